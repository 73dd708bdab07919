/*
 * Holds two collected lists, questions as AskResp items and courses as VideoResp.CourseBean items.
 * Each list is set and read whole through plain accessors, with no copying and no null handling.
 */
package com.rentetia.qingliu.personal.protocol;

import com.rentetia.qingliu.ask.protocol.AskResp;
import com.rentetia.qingliu.video.protocol.VideoResp;

import java.util.List;

public class MyCollectResp {


    /**
     * 我收藏的问题
     */

     private List<AskResp> problems;

    /**
     * 我收藏的课程
     */

    private List<VideoResp.CourseBean> courses;


    public List<VideoResp.CourseBean> getCourses() {
        return courses;
    }

    public List<AskResp> getProblems() {
        return problems;
    }

    public void setCourses(List<VideoResp.CourseBean> courses) {
        this.courses = courses;
    }

    public void setProblems(List<AskResp> problems) {
        this.problems = problems;
    }
}
