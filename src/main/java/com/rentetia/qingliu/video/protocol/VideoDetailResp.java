/*
 * Carries the detail of one video: ids, text, duration, several video address strings, like and
 * collect flags, the teacher, and a list of related videos. Every accessor reads or assigns one
 * field directly, without copying. The list passed to setRelations is therefore the same object
 * that getRelations returns, and changes made to it through either reference show through the
 * other. Ints default to 0 and references to null until set.
 */
package com.rentetia.qingliu.video.protocol;

import java.util.List;

public class VideoDetailResp {

    private int category_id;
    private int video_id;
    private String title;
    private String intro;
    private int duration;
    /**
     * video_sd, video_ld, video_fd and video_url are four independent strings. Nothing here picks
     * one of them or falls back when one is null, so the caller chooses which address to use.
     */
    private String video_sd;
    private String video_ld;
    private String video_fd;
    private String cover_url;
    private String updated_at;
    private String video_url;
    /**
     * is_liked and is_collected are ints defaulting to 0. Changing one locally takes only its
     * setter call, and no other field is updated with it.
     */
    private int is_liked;
    private int is_collected;
    private TeacherBean teacher;
    /**
     * relations stays null, not empty, when never set, so check for null before iterating.
     */
    private List<RelationsBean> relations;

    public int getCategory_id() {
        return category_id;
    }

    public int getVideo_id() {
        return video_id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public int getDuration() {
        return duration;
    }

    public String getVideo_sd() {
        return video_sd;
    }

    public String getVideo_ld() {
        return video_ld;
    }

    public String getVideo_fd() {
        return video_fd;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public int getIs_collected() {
        return is_collected;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    /**
     * The live list is returned, not a copy, so adding or removing entries changes this response's
     * own data.
     */
    public List<RelationsBean> getRelations() {
        return relations;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setVideo_sd(String video_sd) {
        this.video_sd = video_sd;
    }

    public void setVideo_ld(String video_ld) {
        this.video_ld = video_ld;
    }

    public void setVideo_fd(String video_fd) {
        this.video_fd = video_fd;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public void setRelations(List<RelationsBean> relations) {
        this.relations = relations;
    }

    /**
     * This teacher record is separate from the nested TeacherBean classes in LiveIntroResp and
     * VideoResp, even though it has the same four fields as the LiveIntroResp one.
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

    /**
     * A related-video entry carries only an id, title, cover, subject and duration. It has no
     * video addresses and no teacher.
     */
    public static class RelationsBean {

        private int video_id;
        private String title;
        private String cover_url;
        private String subject;
        private int duration;

        public int getVideo_id() {
            return video_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getSubject() {
            return subject;
        }

        public int getDuration() {
            return duration;
        }

        /**
         * video_id here is set independently of the outer video_id. Nothing stops an entry from
         * holding the same id as the video it is listed under.
         */
        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
