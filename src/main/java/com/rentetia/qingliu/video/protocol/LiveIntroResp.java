/*
 * Holds the details of one live session as a mutable bean: ids, title and intro text, counts,
 * price, timing values, stream and image addresses, and a nested teacher record. Each getter and
 * setter reads or writes only its own field, with no checks or conversion. Nothing ties the fields
 * to one another, and no call order is needed. Unset int fields read as 0 and unset references
 * read as null, so a caller cannot tell a missing number from a real zero.
 */
package com.rentetia.qingliu.video.protocol;

public class LiveIntroResp {

    private int teacher_id;
    private int room_id;
    private int live_id;
    private String title;
    private String intro;
    /**
     * bought_num is stored exactly as given. Nothing here keeps it in step with is_bought, so
     * marking the current user as a buyer does not change the count.
     */
    private int bought_num;
    /**
     * is_top and is_bought are ints rather than booleans. Code that tests them must decide which
     * values count as set, and both read 0 until a setter runs.
     */
    private int is_top;
    private int admin_id;
    private String poster_url;
    private int duration;
    private int state;
    /**
     * start_at, created_at and updated_at are kept as raw strings. Nothing in this class parses,
     * orders or validates them, so a reader handles any format itself.
     */
    private String start_at;
    /**
     * price is a plain int with no range check. Zero or a negative value is stored and returned
     * unchanged.
     */
    private int price;
    private String cover_url;
    private String created_at;
    private String updated_at;
    /**
     * deleted_at and room_ids are typed Object and accept any value, including null. A reader must
     * check the runtime type before casting, or the cast fails with ClassCastException where the
     * value is used.
     */
    private Object deleted_at;
    private String stream_url;
    /**
     * teacher stays null until setTeacher is called, so chained reads such as
     * getTeacher().getName() need a null check first.
     */
    private TeacherBean teacher;
    private Object room_ids;
    private int is_bought;

    public int getTeacher_id() {
        return teacher_id;
    }

    public int getRoom_id() {
        return room_id;
    }

    public int getLive_id() {
        return live_id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public int getBought_num() {
        return bought_num;
    }

    public int getIs_top() {
        return is_top;
    }

    public int getAdmin_id() {
        return admin_id;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public int getDuration() {
        return duration;
    }

    public int getState() {
        return state;
    }

    public String getStart_at() {
        return start_at;
    }

    public int getPrice() {
        return price;
    }

    public String getCover_url() {
        return cover_url;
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

    public String getStream_url() {
        return stream_url;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public Object getRoom_ids() {
        return room_ids;
    }

    public int getIs_bought() {
        return is_bought;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setBought_num(int bought_num) {
        this.bought_num = bought_num;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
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

    public void setStream_url(String stream_url) {
        this.stream_url = stream_url;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public void setRoom_ids(Object room_ids) {
        this.room_ids = room_ids;
    }

    public void setIs_bought(int is_bought) {
        this.is_bought = is_bought;
    }

    /**
     * This nested teacher record is its own type, distinct from the same-named nested classes in
     * the other response classes. An instance of one cannot be passed where another is expected,
     * even where the fields match.
     */
    public static class TeacherBean {

        private int teacher_id;
        private String name;
        private String avatar_thumb;
        private String intro;

        public int getTeacher_id() {
            return teacher_id;
        }

        public String getName() {
            return name;
        }

        /**
         * avatar_thumb is the only image field on this teacher type. Unlike the live-feed teacher
         * type in VideoResp, it has no avatar_url.
         */
        public String getAvatar_thumb() {
            return avatar_thumb;
        }

        public String getIntro() {
            return intro;
        }

        public void setTeacher_id(int teacher_id) {
            this.teacher_id = teacher_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAvatar_thumb(String avatar_thumb) {
            this.avatar_thumb = avatar_thumb;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }
}
