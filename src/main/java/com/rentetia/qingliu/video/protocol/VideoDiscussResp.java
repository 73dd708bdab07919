/*
 * Pairs one comment, carrying its author record, with a separate comment count. Accessors copy
 * values and references straight into fields. comment_num is not derived from comment and is not
 * kept in step when comment changes.
 */
package com.rentetia.qingliu.video.protocol;

public class VideoDiscussResp {

    private CommentBean comment;
    /**
     * comment_num is stored as given. Setting a new comment does not touch it, so a caller that
     * adds a comment locally has to update both fields.
     */
    private int comment_num;

    public CommentBean getComment() {
        return comment;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public static class CommentBean {

        private int id;
        private int user_id;
        /**
         * refer_type is a free string and refer_id an int. Nothing here checks them against each
         * other or against a fixed set of values.
         */
        private String refer_type;
        private int refer_id;
        private String content;
        /**
         * state is a plain int defaulting to 0, and no values are defined or checked in this
         * class.
         */
        private int state;
        private String updated_at;
        private String created_at;
        /**
         * user holds its own user_id beside the outer user_id. Each has a separate setter, so the
         * two can disagree.
         */
        private UserBean user;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getRefer_type() {
            return refer_type;
        }

        public int getRefer_id() {
            return refer_id;
        }

        public String getContent() {
            return content;
        }

        public int getState() {
            return state;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public UserBean getUser() {
            return user;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setRefer_type(String refer_type) {
            this.refer_type = refer_type;
        }

        public void setRefer_id(int refer_id) {
            this.refer_id = refer_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * The author record is nested two levels deep, so outside code names it
         * VideoDiscussResp.CommentBean.UserBean.
         */
        public static class UserBean {

            private int user_id;
            private String name;
            private String avatar_url;

            public int getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }
        }
    }
}
