/*
 * Holds one user's cumulative counters as a plain mutable bean: total, video and word time, a
 * subject count, a version number, two flags and two timestamp strings. Every field is read and
 * written only through its own getter and setter, with no checks. Nothing ties totalTime to the
 * sum of videoTime and wordTime.
 */
package com.rentetia.qingliu.core.protocol;

public class Count {
    /**
     * The id is a boxed Long, so it stays null until set, while the int fields default to 0 and
     * the flags to false.
     */
    private Long id;
    private int userId;
    private int totalTime;
    private int videoTime;
    private int wordTime;
    private int subjectNum;
    private int version;
    /**
     * The boolean fields are read through getIsWord and getIsVideo rather than the usual isWord
     * form.
     */
    private boolean isWord;
    private boolean isVideo;
    /**
     * Timestamps are kept as unparsed strings; no format is checked or enforced here.
     */
    private String updateTime;
    private String createTime;

    public Count() {
    }

    /**
     * Parameters run updateTime before createTime, the reverse of the field declarations. Both are
     * Strings, so swapping them at a call site still compiles.
     */
    public Count(Long id, int userId, int totalTime, int videoTime, int wordTime, int subjectNum, int version, boolean isWord, boolean isVideo, String updateTime, String createTime) {
        this.id = id;
        this.userId = userId;
        this.totalTime = totalTime;
        this.videoTime = videoTime;
        this.wordTime = wordTime;
        this.subjectNum = subjectNum;
        this.version = version;
        this.isWord = isWord;
        this.isVideo = isVideo;
        this.updateTime = updateTime;
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsVideo() {
        return this.isVideo;
    }

    public boolean getIsWord() {
        return this.isWord;
    }

    public int getSubjectNum() {
        return this.subjectNum;
    }

    public int getTotalTime() {
        return this.totalTime;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public int getUserId() {
        return this.userId;
    }

    public int getVersion() {
        return this.version;
    }

    public int getVideoTime() {
        return this.videoTime;
    }

    public int getWordTime() {
        return this.wordTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public void setIsWord(boolean isWord) {
        this.isWord = isWord;
    }

    public void setSubjectNum(int subjectNum) {
        this.subjectNum = subjectNum;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public void setWordTime(int wordTime) {
        this.wordTime = wordTime;
    }
}
