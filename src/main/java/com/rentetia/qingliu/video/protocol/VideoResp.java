/*
 * Models a feed with four sections: a list of banners, a single live entry, a list of studio
 * videos and a list of courses. Each section has its own nested bean type, and each bean that has
 * a teacher uses its own nested teacher type. The outer accessors pass lists through without
 * copying, so a section that was never set stays null rather than empty. CourseBean also acts as
 * an item in a multi-type list, where getItemType maps its type field onto one of two view types.
 * When the data is read with Gson, TeacherBeanX accepts either of two keys for its name.
 */
package com.rentetia.qingliu.video.protocol;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoResp {

    private List<BannerBean> banner;
    /**
     * live is one object rather than a list, so at most one live entry comes with a feed. It is
     * null when absent.
     */
    private LiveBean live;
    private List<StudioBean> studio;
    private List<CourseBean> course;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public LiveBean getLive() {
        return live;
    }

    public List<StudioBean> getStudio() {
        return studio;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public void setStudio(List<StudioBean> studio) {
        this.studio = studio;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    /**
     * A banner entry. refer_type is a free string and refer_id an int, and nothing here checks
     * that they match or that refer_type is from a known set.
     */
    public static class BannerBean {

        private int banner_id;
        private String image;
        private String refer_type;
        private int refer_id;

        public int getBanner_id() {
            return banner_id;
        }

        public String getImage() {
            return image;
        }

        public String getRefer_type() {
            return refer_type;
        }

        public int getRefer_id() {
            return refer_id;
        }

        public void setBanner_id(int banner_id) {
            this.banner_id = banner_id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setRefer_type(String refer_type) {
            this.refer_type = refer_type;
        }

        public void setRefer_id(int refer_id) {
            this.refer_id = refer_id;
        }
    }

    /**
     * This live entry is a smaller, separate type from LiveIntroResp and has no stream address or
     * price. Moving data between the two means copying fields one at a time.
     */
    public static class LiveBean {

        private int teacher_id;
        private int room_id;
        private int live_id;
        private String title;
        private String intro;
        private int bought_num;
        private int is_top;
        private String cover_url;
        private String start_at;
        private int state;
        private TeacherBean teacher;
        /**
         * is_bought and is_top are ints defaulting to 0, so callers decide which values count as
         * true.
         */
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

        public String getCover_url() {
            return cover_url;
        }

        public String getStart_at() {
            return start_at;
        }

        public int getState() {
            return state;
        }

        public TeacherBean getTeacher() {
            return teacher;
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

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setStart_at(String start_at) {
            this.start_at = start_at;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public void setIs_bought(int is_bought) {
            this.is_bought = is_bought;
        }

        /**
         * This teacher type has both avatar_url and avatar_thumb, each set independently. Either
         * may be null while the other holds a value.
         */
        public static class TeacherBean {

            private int teacher_id;
            private String name;
            private String avatar_url;
            private String avatar_thumb;
            private String intro;

            public int getTeacher_id() {
                return teacher_id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar_url() {
                return avatar_url;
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

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public void setAvatar_thumb(String avatar_thumb) {
                this.avatar_thumb = avatar_thumb;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }
        }
    }

    /**
     * A studio entry stores teacher_id both on itself and inside teacher. Separate setters let the
     * two differ, and teacher may be null while teacher_id is non-zero.
     */
    public static class StudioBean {

        private int teacher_id;
        private int video_id;
        private String title;
        private String cover_url;
        private int duration;
        private TeacherBeanX teacher;

        public int getTeacher_id() {
            return teacher_id;
        }

        public int getVideo_id() {
            return video_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_url() {
            return cover_url;
        }

        public int getDuration() {
            return duration;
        }

        public TeacherBeanX getTeacher() {
            return teacher;
        }

        public void setTeacher_id(int teacher_id) {
            this.teacher_id = teacher_id;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setTeacher(TeacherBeanX teacher) {
            this.teacher = teacher;
        }

        public static class TeacherBeanX {

            private int teacher_id;
            /**
             * When read with Gson, a JSON object may supply this value under "name" or
             * "nick_name", and either one fills name. If both keys appear, the one read last wins,
             * and output writes only "name".
             */
            @SerializedName(value = "name", alternate = {"nick_name"})
            private String name;

            public int getTeacher_id() {
                return teacher_id;
            }

            public String getName() {
                return name;
            }

            public void setTeacher_id(int teacher_id) {
                this.teacher_id = teacher_id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    public static class CourseBean implements MultiItemEntity {
        /**
         * These are view-type values for a multi-type list. getItemType returns only FIRST_TYPE or
         * COURSE_TYPE, and it maps SECOND_TYPE, like any value other than FIRST_TYPE, to
         * COURSE_TYPE.
         */
        public final static int FIRST_TYPE = -1;
        public final static int SECOND_TYPE = 2;
        public final static int COURSE_TYPE = 3;

        private int course_id;
        /**
         * is_new and is_locked are int flags defaulting to 0. Nothing here checks their values.
         */
        private int is_new;
        private int is_locked;
        private int teacher_id;
        private int video_id;
        private String title;
        private String cover_url;
        private String subject;
        private int duration;
        private TeacherBean teacher;
        /**
         * type has a setter but no getter, and getItemType is its only reader here. It defaults to
         * 0, which getItemType reports as COURSE_TYPE, so entries whose type is never set count as
         * courses.
         */
        private int type;

        public int getCourse_id() {
            return course_id;
        }

        public int getIs_new() {
            return is_new;
        }

        public int getIs_locked() {
            return is_locked;
        }

        public int getTeacher_id() {
            return teacher_id;
        }

        public int getVideo_id() {
            return video_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_url() {
            return cover_url;
        }

        public int getDuration() {
            return duration;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public void setIs_locked(int is_locked) {
            this.is_locked = is_locked;
        }

        public void setTeacher_id(int teacher_id) {
            this.teacher_id = teacher_id;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        /**
         * Pass FIRST_TYPE (-1) to make this entry report the first view type. Every other value is
         * reported as COURSE_TYPE.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        @Override
        public int getItemType() {
            return type == FIRST_TYPE ? FIRST_TYPE : COURSE_TYPE;
        }

        /**
         * This course teacher type holds only an id and a name, with no avatar or intro, and is
         * separate from the other teacher types in this file.
         */
        public static class TeacherBean {

            private int teacher_id;
            private String name;

            public int getTeacher_id() {
                return teacher_id;
            }

            public String getName() {
                return name;
            }

            public void setTeacher_id(int teacher_id) {
                this.teacher_id = teacher_id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
