package com.rentetia.qingliu.core.protocol;

import io.realm.aa;
import io.realm.internal.k;
import io.realm.p;

/**
 * Realm-stored copy of the running totals held in Count, with a String id in place of Count's
 * Long.
 */
public class UploadTotal extends p implements aa {
    private String id;
    /**
     * Unlike UploadDay, this class keeps userId, so stored totals can be told apart by user.
     */
    private int userId;
    private int totalTime;
    private int videoTime;
    private int wordTime;
    private int subjectNum;
    private int version;
    private boolean isWord;
    private boolean isVideo;
    private String updateTime;
    private String createTime;

    public UploadTotal() {
        // Realm proxy instances need their internal state initialised
        if (this instanceof k) {
            ((k) this).c();
        }
    }

    /**
     * Every public getter delegates to realmGet$. On a managed instance, the Realm proxy's
     * override supplies the stored value, and these fields are left unread.
     */
    public String getCreateTime() {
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

    /**
     * With isVideo()/setVideo() and isWord()/setWord(), bean introspection sees properties called
     * video and word. Count exposes isVideo and isWord, so copying between the two by property
     * name leaves these flags unset.
     */
    public boolean isVideo() {
        return realmGet$isVideo();
    }

    public boolean isWord() {
        return realmGet$isWord();
    }

    @Override
    public String realmGet$createTime() {
        return this.createTime;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public boolean realmGet$isVideo() {
        return this.isVideo;
    }

    @Override
    public boolean realmGet$isWord() {
        return this.isWord;
    }

    @Override
    public int realmGet$subjectNum() {
        return this.subjectNum;
    }

    @Override
    public int realmGet$totalTime() {
        return this.totalTime;
    }

    @Override
    public String realmGet$updateTime() {
        return this.updateTime;
    }

    @Override
    public int realmGet$userId() {
        return this.userId;
    }

    @Override
    public int realmGet$version() {
        return this.version;
    }

    @Override
    public int realmGet$videoTime() {
        return this.videoTime;
    }

    @Override
    public int realmGet$wordTime() {
        return this.wordTime;
    }

    @Override
    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    @Override
    public void realmSet$isWord(boolean isWord) {
        this.isWord = isWord;
    }

    @Override
    public void realmSet$subjectNum(int subjectNum) {
        this.subjectNum = subjectNum;
    }

    @Override
    public void realmSet$totalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    @Override
    public void realmSet$updateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$version(int version) {
        this.version = version;
    }

    @Override
    public void realmSet$videoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    @Override
    public void realmSet$wordTime(int wordTime) {
        this.wordTime = wordTime;
    }

    /**
     * The setters route through realmSet$ so that a managed proxy stores the value. On a managed
     * instance, Realm only accepts these writes inside a write transaction, and an unmanaged
     * instance just keeps them in its fields.
     */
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

    public void setVideo(boolean video) {
        realmSet$isVideo(video);
    }

    public void setVideoTime(int videoTime) {
        realmSet$videoTime(videoTime);
    }

    public void setWord(boolean word) {
        realmSet$isWord(word);
    }

    public void setWordTime(int wordTime) {
        realmSet$wordTime(wordTime);
    }
}
