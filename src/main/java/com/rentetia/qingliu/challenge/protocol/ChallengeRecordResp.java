/*
 * Describes one challenge record shown as a list row: names, timestamps kept as strings, accuracy,
 * time used and a progress count, plus loosely typed Object fields for detail_id, completed_at and
 * star_sum. Through MultiItemEntity from BaseRecyclerViewAdapterHelper, it tells a multi-type
 * adapter which row layout to use, based only on progress.
 */
package com.rentetia.qingliu.challenge.protocol;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChallengeRecordResp implements MultiItemEntity {

    private String created_at;
    private String updated_at;
    private String challenge_name;
    private String comment;
    /**
     * Object-typed fields accept any value, including null; callers have to check the runtime type
     * before use.
     */
    private Object detail_id;
    private Object completed_at;
    private int record_id;
    private Object star_sum;
    private String category_name;
    /**
     * accuracy is kept as text, so any numeric use needs parsing by the caller.
     */
    private String accuracy;
    private int used_time;
    private int progress;

    /**
     * View type codes returned by getItemType; 0 and 1 are the values the adapter receives.
     */
    public static final int ONE_ITEM_ASK = 0;
    public static final int TWO_ITEM_ASK = 1;

    public String getAccuracy() {
        return accuracy;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getChallenge_name() {
        return challenge_name;
    }

    public String getComment() {
        return comment;
    }

    public Object getCompleted_at() {
        return completed_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Object getDetail_id() {
        return detail_id;
    }

    /**
     * A progress of 4 or more gives TWO_ITEM_ASK (1), and anything lower gives ONE_ITEM_ASK (0):
     * progress 3 gives 0, progress 4 gives 1, and the default 0 or any negative value gives 0.
     */
    @Override
    public int getItemType() {
        if (progress >=4){
            return TWO_ITEM_ASK;
        }
        return ONE_ITEM_ASK;
    }

    public int getProgress() {
        return progress;
    }

    public int getRecord_id() {
        return record_id;
    }

    public Object getStar_sum() {
        return star_sum;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setChallenge_name(String challenge_name) {
        this.challenge_name = challenge_name;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCompleted_at(Object completed_at) {
        this.completed_at = completed_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDetail_id(Object detail_id) {
        this.detail_id = detail_id;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public void setStar_sum(Object star_sum) {
        this.star_sum = star_sum;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }
}
