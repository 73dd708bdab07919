/*
 * Holds one day's counters for a user as a mutable bean: a total time, daily video and word times,
 * a daily topic count, an upload flag and two timestamp strings. Values are stored exactly as
 * given, with no range checks. Nothing links totalTime to the per-kind daily figures.
 */
package com.rentetia.qingliu.core.protocol;

public class CountDay {
    /**
     * Null until set, since it is a boxed Long; after the no-argument constructor the int counters
     * start at 0 and isUpload at false.
     */
    private Long id;
    private int userId;
    private int totalTime;
    private int videoDayTotalTime;
    private int topicDayTotalNumber;
    private int wordDayTotalTime;
    /**
     * Exposed as getIsUpload and setIsUpload, so these accessor names differ from the isUpload and
     * setUpload pair on UploadDay.
     */
    private boolean isUpload;
    private String createTime;
    private String updateTime;

    public CountDay() {
    }

    /**
     * As in Count, updateTime comes before createTime in the parameter list, so passing the two
     * Strings in declaration order silently swaps them.
     */
    public CountDay(Long id, int userId, int totalTime, int videoDayTotalTime, int topicDayTotalNumber, int wordDayTotalTime, boolean isUpload, String updateTime, String createTime) {
        this.id = id;
        this.userId = userId;
        this.totalTime = totalTime;
        this.videoDayTotalTime = videoDayTotalTime;
        this.topicDayTotalNumber = topicDayTotalNumber;
        this.wordDayTotalTime = wordDayTotalTime;
        this.isUpload = isUpload;
        this.updateTime = updateTime;
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsUpload() {
        return this.isUpload;
    }

    public int getTopicDayTotalNumber() {
        return this.topicDayTotalNumber;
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

    public int getVideoDayTotalTime() {
        return this.videoDayTotalTime;
    }

    public int getWordDayTotalTime() {
        return this.wordDayTotalTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    public void setTopicDayTotalNumber(int topicDayTotalNumber) {
        this.topicDayTotalNumber = topicDayTotalNumber;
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

    public void setVideoDayTotalTime(int videoDayTotalTime) {
        this.videoDayTotalTime = videoDayTotalTime;
    }

    public void setWordDayTotalTime(int wordDayTotalTime) {
        this.wordDayTotalTime = wordDayTotalTime;
    }
}
