/*
 * Holds one question entry, with nested holders for its teacher, tags and answer parts. Through
 * MultiItemEntity, a BaseQuickAdapter multi-type adapter can pick a layout per entry. getItemType
 * returns whatever setType last stored. AnswerBean is also a MultiItemEntity and turns its string
 * type into one of three integer view types. Every getter returns the stored field or reference
 * directly.
 */
package com.rentetia.qingliu.ask.protocol;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AskResp implements MultiItemEntity {

    /**
     * These are values callers can pass to setType. getItemType does not limit type to them.
     */
    public static final int ONE_ITEM_ASK = 1;
    public static final int TWO_ITEM_ASK = 2;

    private int problem_id;
    private String title;
    private String content;
    private int user_id;
    /**
     * Stored as an int rather than a boolean, with no range check.
     */
    private int is_collected;
    private int collect_num;
    /**
     * Typed Object, so any value can be held, and callers must cast what getDeleted_at returns.
     */
    private Object deleted_at;
    private TeacherBean teacher;
    private int star;
    private int top;
    private int category_id;
    private int state;
    private String created_at;
    private String updated_at;
    /**
     * Each of the three lists stays null until its setter is called, and the getters hand out the
     * same list reference.
     */
    private List<String> images;
    private List<TagsBean> tags;
    private List<AnswerBean> answer;
    /**
     * Only readable through getItemType. It is 0 when never set, which matches neither
     * ONE_ITEM_ASK nor TWO_ITEM_ASK.
     */
    private int type;

    public List<AnswerBean> getAnswer() {
        return answer;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public List<String> getImages() {
        return images;
    }

    public int getIs_collected() {
        return is_collected;
    }

    @Override
    public int getItemType() {
        // Returns the raw type field, so the view type is whatever setType stored, with a default
        // of 0.
        return type;
    }

    public int getProblem_id() {
        return problem_id;
    }

    public int getStar() {
        return star;
    }

    public int getState() {
        return state;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public String getTitle() {
        return title;
    }

    public int getTop() {
        return top;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAnswer(List<AnswerBean> answer) {
        this.answer = answer;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    public void setProblem_id(int problem_id) {
        this.problem_id = problem_id;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Holds the teacher's numeric id, name and avatar URL string.
     */
    public static class TeacherBean {

        private int teacher_id;
        private String name;
        private String avatar_url;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getName() {
            return name;
        }

        public int getTeacher_id() {
            return teacher_id;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTeacher_id(int teacher_id) {
            this.teacher_id = teacher_id;
        }
    }

    public static class TagsBean {

        /**
         * Both id and tag_id are strings, held side by side without any link between them.
         */
        private String id;
        private String name;
        private String tag_id;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTag_id() {
            return tag_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTag_id(String tag_id) {
            this.tag_id = tag_id;
        }
    }

    /**
     * Holds one part of an answer, such as text or an image with size and dimensions. The string
     * type chooses the view type.
     */
    public static class AnswerBean implements MultiItemEntity {
        /**
         * These are the three values getItemType can return.
         */
        public static final int TEXT_TYPE = 1;
        public static final int IMAGE_TYPE = 2;
        public static final int THREE_TYPE = 3;
        private String type;
        private String url;
        /**
         * Width and height are stored as given, with no check for zero or negative values.
         */
        private int w;
        private int h;
        private String size;
        private String content;

        public String getContent() {
            return content;
        }

        public int getH() {
            return h;
        }

        @Override
        public int getItemType() {
            // Maps "no" to 3, "text" to 1, and any other string, such as "image" or "", to 2. A
            // null type throws NullPointerException because equals is called on it.
            return type.equals("no") ? THREE_TYPE : (type.equals("text") ? TEXT_TYPE : IMAGE_TYPE);
        }

        public String getSize() {
            return size;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getW() {
            return w;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setH(int h) {
            this.h = h;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setW(int w) {
            this.w = w;
        }
    }
}
