/*
 * Stores a user's cumulative counters as a Realm object, mirroring the fields of Count but with a
 * String id. Each public getter and setter forwards to a realmGet$ or realmSet$ accessor of the
 * same property, and only those accessors touch the fields. A Realm-managed instance can therefore
 * serve values from the store, while an unmanaged one uses plain fields.
 */
package com.rentetia.qingliu.core.protocol;

import io.realm.RealmObject;

public class UploadTotal extends RealmObject {
    /**
     * Kept as a String while Count uses a Long, so an id copied between them has to be converted.
     */
    private String id;
    private int userId;
    private int totalTime;
    private int videoTime;
    private int wordTime;
    private int subjectNum;
    /**
     * Stored and returned as given; nothing here increments or compares it.
     */
    private int version;
    /**
     * Read through isWord and isVideo and written through setWord and setVideo, unlike getIsWord
     * and setIsWord on Count.
     */
    private boolean isWord;
    private boolean isVideo;
    private String updateTime;
    private String createTime;

    /**
     * Realm needs this public no-argument constructor to build instances. Fields start at null, 0
     * or false.
     */
    public UploadTotal() {
    }

    public String getCreateTime() {
        // Routes through realmGet$createTime so a managed instance can return the stored value
        // instead of the field.
        return realmGet$createTime();
    }

    public String getId() {
        return realmGet$id();
    }

    public int getSubjectNum() {
        return realmGet$subjectNum();
    }

    public int getTotalTime() {
        return realmGet$totalTime();
    }

    public String getUpdateTime() {
        return realmGet$updateTime();
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public int getVersion() {
        return realmGet$version();
    }

    public int getVideoTime() {
        return realmGet$videoTime();
    }

    public int getWordTime() {
        return realmGet$wordTime();
    }

    public boolean isVideo() {
        return realmGet$isVideo();
    }

    public boolean isWord() {
        return realmGet$isWord();
    }

    /**
     * Each realmGet$ returns its field unchanged and each realmSet$ overwrites it. The public
     * getters and setters call these rather than the fields.
     */
    public String realmGet$createTime() {
        return this.createTime;
    }

    public String realmGet$id() {
        return this.id;
    }

    public boolean realmGet$isVideo() {
        return this.isVideo;
    }

    public boolean realmGet$isWord() {
        return this.isWord;
    }

    public int realmGet$subjectNum() {
        return this.subjectNum;
    }

    public int realmGet$totalTime() {
        return this.totalTime;
    }

    public String realmGet$updateTime() {
        return this.updateTime;
    }

    public int realmGet$userId() {
        return this.userId;
    }

    public int realmGet$version() {
        return this.version;
    }

    public int realmGet$videoTime() {
        return this.videoTime;
    }

    public int realmGet$wordTime() {
        return this.wordTime;
    }

    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$isVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public void realmSet$isWord(boolean isWord) {
        this.isWord = isWord;
    }

    public void realmSet$subjectNum(int subjectNum) {
        this.subjectNum = subjectNum;
    }

    public void realmSet$totalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void realmSet$updateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    public void realmSet$version(int version) {
        this.version = version;
    }

    public void realmSet$videoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public void realmSet$wordTime(int wordTime) {
        this.wordTime = wordTime;
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setSubjectNum(int subjectNum) {
        realmSet$subjectNum(subjectNum);
    }

    public void setTotalTime(int totalTime) {
        realmSet$totalTime(totalTime);
    }

    public void setUpdateTime(String updateTime) {
        realmSet$updateTime(updateTime);
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    public void setVersion(int version) {
        realmSet$version(version);
    }

    /**
     * Writes isVideo. The parameter is named video, so the method and parameter names differ from
     * the property name.
     */
    public void setVideo(boolean video) {
        realmSet$isVideo(video);
    }

    public void setVideoTime(int videoTime) {
        realmSet$videoTime(videoTime);
    }

    /**
     * Likewise writes isWord through realmSet$isWord.
     */
    public void setWord(boolean word) {
        realmSet$isWord(word);
    }

    public void setWordTime(int wordTime) {
        realmSet$wordTime(wordTime);
    }
}
