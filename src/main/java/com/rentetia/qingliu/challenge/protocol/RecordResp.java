/*
 * Holds a paged response of challenge records: a total count and a list of DataBean rows, each
 * with ids, names, a progress number and timestamps kept as plain strings. The object also acts as
 * a list item for the adapter library's multi-type lists. getItemType reports whatever value
 * setType last stored.
 */
package com.rentetia.qingliu.challenge.protocol;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RecordResp implements MultiItemEntity {

    private int total;
    private List<DataBean> data;
    /**
     * Candidate item-type values for setType. Nothing in this class reads them, so the adapter
     * that registers layouts decides what each one means.
     */
    public static final int ONE_ITEM_ASK = 1;
    public static final int TWO_ITEM_ASK = 2;

    /**
     * Starts at 0 until setType is called, and 0 is neither of the two constants above.
     */
    private int type ;
    public List<DataBean> getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<DataBean> datas) {
        this.data = datas;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One record row with plain getters and setters. Nothing checks progress against a range, and
     * the timestamps are never parsed.
     */
    public static class DataBean {

        private int record_id;
        private String category_name;
        private String challenge_name;
        private int progress;
        private String created_at;
        private String updated_at;
        private String completed_at;

        public String getCategory_name() {
            return category_name;
        }

        public String getChallenge_name() {
            return challenge_name;
        }

        public String getCompleted_at() {
            return completed_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getProgress() {
            return progress;
        }

        public int getRecord_id() {
            return record_id;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setChallenge_name(String challenge_name) {
            this.challenge_name = challenge_name;
        }

        public void setCompleted_at(String completed_at) {
            this.completed_at = completed_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
