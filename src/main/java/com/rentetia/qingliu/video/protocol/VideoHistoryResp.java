/*
 * Holds one viewing-history entry: a course id, title and cover, a progress value and timestamps,
 * plus a date string and a boolean flag. Each accessor reads or writes a single field without
 * checks or conversion.
 */
package com.rentetia.qingliu.video.protocol;

public class VideoHistoryResp {

    private int view_id;
    private int user_id;
    private int course_id;
    /**
     * progress is an int with no range check, so negative or very large values are stored as
     * given.
     */
    private int progress;
    /**
     * deleted_at and teacher are typed Object. A reader must check the runtime type before
     * casting, and both are null until set.
     */
    private Object deleted_at;
    private String created_at;
    private String updated_at;
    private Object teacher;
    private String course_title;
    private String cover_url;
    /**
     * date is independent of created_at and updated_at. Nothing here fills it from them.
     */
    private String date;
    /**
     * isDate defaults to false. Its accessor pair is isDate() and setIsDate(), and it is not tied
     * to whether date holds a value.
     */
    private boolean isDate;

    public int getView_id() {
        return view_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getProgress() {
        return progress;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public Object getTeacher() {
        return teacher;
    }

    public String getCourse_title() {
        return course_title;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getDate() {
        return date;
    }

    public boolean isDate() {
        return isDate;
    }

    public void setIsDate(boolean isDate) {
        this.isDate = isDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setView_id(int view_id) {
        this.view_id = view_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setTeacher(Object teacher) {
        this.teacher = teacher;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }
}
