/*
 * Stores a day's counters as a Realm object with the same daily fields as CountDay, except that it
 * has no userId and its id is a String. Every public getter and setter delegates to a matching
 * realmGet$ or realmSet$ accessor instead of touching the field. Those accessors are the only code
 * that reads or writes the fields directly.
 */
package com.rentetia.qingliu.core.protocol;

import io.realm.RealmObject;

public class UploadDay extends RealmObject {
    /**
     * A String id, unlike the Long id of CountDay, so moving an id between the two takes an
     * explicit conversion.
     */
    private String id;
    private int totalTime;
    private int videoDayTotalTime;
    private int topicDayTotalNumber;
    private int wordDayTotalTime;
    private boolean isUpload;
    private String createTime;
    private String updateTime;

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public UploadDay() {
    }

    public String getCreateTime() {
        // Going through realmGet$ rather than the field lets a Realm-managed instance supply the
        // stored value; on an unmanaged instance the call just returns the field.
        return realmGet$createTime();
    }

    public String getId() {
        return realmGet$id();
    }

    public int getTopicDayTotalNumber() {
        return realmGet$topicDayTotalNumber();
    }

    public int getTotalTime() {
        return realmGet$totalTime();
    }

    public String getUpdateTime() {
        return realmGet$updateTime();
    }

    public int getVideoDayTotalTime() {
        return realmGet$videoDayTotalTime();
    }

    public int getWordDayTotalTime() {
        return realmGet$wordDayTotalTime();
    }

    /**
     * The flag is read with isUpload here, not getIsUpload as on CountDay.
     */
    public boolean isUpload() {
        return realmGet$isUpload();
    }

    /**
     * Each realmGet$ accessor returns its field as is, and each realmSet$ accessor overwrites it.
     * The public methods map onto them one to one.
     */
    public String realmGet$createTime() {
        return this.createTime;
    }

    public String realmGet$id() {
        return this.id;
    }

    public boolean realmGet$isUpload() {
        return this.isUpload;
    }

    public int realmGet$topicDayTotalNumber() {
        return this.topicDayTotalNumber;
    }

    public int realmGet$totalTime() {
        return this.totalTime;
    }

    public String realmGet$updateTime() {
        return this.updateTime;
    }

    public int realmGet$videoDayTotalTime() {
        return this.videoDayTotalTime;
    }

    public int realmGet$wordDayTotalTime() {
        return this.wordDayTotalTime;
    }

    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$isUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    public void realmSet$topicDayTotalNumber(int topicDayTotalNumber) {
        this.topicDayTotalNumber = topicDayTotalNumber;
    }

    public void realmSet$totalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void realmSet$updateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void realmSet$videoDayTotalTime(int videoDayTotalTime) {
        this.videoDayTotalTime = videoDayTotalTime;
    }

    public void realmSet$wordDayTotalTime(int wordDayTotalTime) {
        this.wordDayTotalTime = wordDayTotalTime;
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setTopicDayTotalNumber(int topicDayTotalNumber) {
        realmSet$topicDayTotalNumber(topicDayTotalNumber);
    }

    public void setTotalTime(int totalTime) {
        realmSet$totalTime(totalTime);
    }

    public void setUpdateTime(String updateTime) {
        realmSet$updateTime(updateTime);
    }

    /**
     * Named setUpload, so code copying values from CountDay's setIsUpload must map the name by
     * hand.
     */
    public void setUpload(boolean isUpload) {
        realmSet$isUpload(isUpload);
    }

    public void setVideoDayTotalTime(int videoDayTotalTime) {
        realmSet$videoDayTotalTime(videoDayTotalTime);
    }

    public void setWordDayTotalTime(int wordDayTotalTime) {
        realmSet$wordDayTotalTime(wordDayTotalTime);
    }
}
