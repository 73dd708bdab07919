package com.rentetia.qingliu.core.protocol;

import io.realm.internal.k;
import io.realm.p;
import io.realm.y;

/**
 * Realm-stored copy of a day's figures. Unlike CountDay, the id is a String, not a Long, and there
 * is no userId.
 */
public class UploadDay extends p implements y {
    private String id;
    private int totalTime;
    private int videoDayTotalTime;
    private int topicDayTotalNumber;
    private int wordDayTotalTime;
    private boolean isUpload;
    private String createTime;
    private String updateTime;

    public UploadDay() {
        // Realm proxy instances need their internal state initialised
        if (this instanceof k) {
            ((k) this).c();
        }
    }

    /**
     * The public getters go through realmGet$ and not through the fields. A Realm proxy subclass
     * overrides those methods to read stored values, so reading the field directly on a managed
     * instance would miss them.
     */
    public String getCreateTime() {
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
     * With the names isUpload()/setUpload(), bean introspection sees a property called upload.
     * CountDay instead exposes isUpload, so copying between them by property name does not pair
     * this flag.
     */
    public boolean isUpload() {
        return realmGet$isUpload();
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
    public boolean realmGet$isUpload() {
        return this.isUpload;
    }

    @Override
    public int realmGet$topicDayTotalNumber() {
        return this.topicDayTotalNumber;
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
    public int realmGet$videoDayTotalTime() {
        return this.videoDayTotalTime;
    }

    @Override
    public int realmGet$wordDayTotalTime() {
        return this.wordDayTotalTime;
    }

    @Override
    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    @Override
    public void realmSet$topicDayTotalNumber(int topicDayTotalNumber) {
        this.topicDayTotalNumber = topicDayTotalNumber;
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
    public void realmSet$videoDayTotalTime(int videoDayTotalTime) {
        this.videoDayTotalTime = videoDayTotalTime;
    }

    @Override
    public void realmSet$wordDayTotalTime(int wordDayTotalTime) {
        this.wordDayTotalTime = wordDayTotalTime;
    }

    /**
     * The setters go through realmSet$ so that a managed proxy stores the value. On a managed
     * instance, Realm only accepts such writes inside a write transaction.
     */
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
