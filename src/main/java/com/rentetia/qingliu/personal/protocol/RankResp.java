/*
 * Carries a ranking result: one UserCurrentBean for the current user and a list of UserListBean
 * rows, both filled through setters and read back through getters. Both nested beans have seq,
 * accuracy, nick_name, question_num and avatar_url. Only the row type also has user_id, date, type
 * and timestamp fields. No method checks or derives a value, so unset ints read as 0 and unset
 * references as null.
 */
package com.rentetia.qingliu.personal.protocol;

import java.util.List;

public class RankResp {

    /**
     * Null until setUserCurrent is called, so readers must check it before using its fields.
     */
    private UserCurrentBean userCurrent;
    private List<UserListBean> userList;

    public UserCurrentBean getUserCurrent() {
        return userCurrent;
    }

    /**
     * Returns the held list itself, so edits made by the caller change this response.
     */
    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserCurrent(UserCurrentBean userCurrent) {
        this.userCurrent = userCurrent;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * Holds only display fields for the current user; with no user_id, it cannot be matched to a
     * row by id using these fields alone.
     */
    public static class UserCurrentBean {

        /**
         * A plain int; nothing here keeps seq in order or unique.
         */
        private int seq;
        private int accuracy;
        private String nick_name;
        private int question_num;
        private String avatar_url;

        public int getSeq() {
            return seq;
        }

        public int getAccuracy() {
            return accuracy;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getQuestion_num() {
            return question_num;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public void setAccuracy(int accuracy) {
            this.accuracy = accuracy;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setQuestion_num(int question_num) {
            this.question_num = question_num;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }
    }

    /**
     * One ranked row. This class sorts nothing, so the list order is the order given to
     * setUserList.
     */
    public static class UserListBean {

        private int seq;
        private int accuracy;
        private int user_id;
        /**
         * date, created_at and updated_at stay raw strings; no parsing or format check happens
         * here.
         */
        private String date;
        private int type;
        private String nick_name;
        private int question_num;
        private String avatar_url;
        private String created_at;
        private String updated_at;
        /**
         * Typed Object, so any value, including null, is held as is, and readers must test its
         * type before use.
         */
        private Object deleted_at;

        public int getSeq() {
            return seq;
        }

        public int getAccuracy() {
            return accuracy;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getDate() {
            return date;
        }

        public int getType() {
            return type;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getQuestion_num() {
            return question_num;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public Object getDeleted_at() {
            return deleted_at;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public void setAccuracy(int accuracy) {
            this.accuracy = accuracy;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setQuestion_num(int question_num) {
            this.question_num = question_num;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setDeleted_at(Object deleted_at) {
            this.deleted_at = deleted_at;
        }
    }
}
