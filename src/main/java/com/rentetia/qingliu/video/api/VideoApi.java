/*
 * Declares the Retrofit endpoints of the video feature: the home index, paged lists of studios,
 * lives, courses, comments and viewing history, single video and live details, course categories,
 * and the like, dislike, collect, uncollect and comment actions. Each method returns an RxJava
 * Observable of a BaseResp whose payload type matches the endpoint, and the request runs when that
 * Observable is subscribed. Paged lists pass page and limit as query parameters, while write
 * actions post form fields and send the token as a request header.
 */
package com.rentetia.qingliu.video.api;

import com.rentetia.qingliu.core.protocol.BaseResp;
import com.rentetia.qingliu.challenge.protocol.CourseCategoryResp;
import com.rentetia.qingliu.video.protocol.LiveIntroResp;
import com.rentetia.qingliu.video.protocol.VideoDetailResp;
import com.rentetia.qingliu.video.protocol.VideoDiscussResp;
import com.rentetia.qingliu.video.protocol.VideoHistoryResp;
import com.rentetia.qingliu.video.protocol.VideoResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoApi {

    @GET("video/index")
    Observable<BaseResp<VideoResp>> getVideoIndex();

    @GET("video/studio/lists")
    Observable<BaseResp<List<VideoResp.StudioBean>>> getStudioList(
            @Query("page") int page,
            @Query("limit") int limit
    );

    @GET("live/lists")
    Observable<BaseResp<List<VideoResp.LiveBean>>> getLiveList(
            @Query("user_id") int userId,
            @Query("page") int page,
            @Query("limit") int limit
    );

    /**
     * categoryId is a boxed Integer so it can be null, and Retrofit then leaves category_id out of
     * the query; for example page 1, limit 10 and a null category sends only user_id, page and
     * limit.
     */
    @GET("course/lists")
    Observable<BaseResp<List<VideoResp.CourseBean>>> getCourseList(
            @Query("user_id") int userId,
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("category_id") Integer categoryId
    );

    /**
     * FormUrlEncoded is required by the Field parameter, so video_id goes in a form body while the
     * token travels as a header; the reply is a raw BaseResp with no typed payload.
     */
    @FormUrlEncoded
    @POST("video/like")
    Observable<BaseResp> likeVideo(
            @Header("token") String token,
            @Field("video_id") int videoId
    );

    /**
     * A GET that still carries the token header; a null userId drops user_id from the query.
     */
    @GET("video/detail")
    Observable<BaseResp<VideoDetailResp>> getVideoDetail(
            @Header("token") String token,
            @Query("video_id") int videoId,
            @Query("user_id") Integer userId
    );

    @FormUrlEncoded
    @POST("video/comment/add")
    Observable<BaseResp<VideoDiscussResp>> addComment(
            @Header("token") String token,
            @Field("video_id") int videoId,
            @Field("content") String content
    );

    @GET("course/category/lists")
    Observable<BaseResp<List<CourseCategoryResp>>> getCourseCategories();

    @GET("live/detail")
    Observable<BaseResp<LiveIntroResp>> getLiveDetail(
            @Query("live_id") int liveId,
            @Query("user_id") int userId
    );

    @GET("video/comment/lists")
    Observable<BaseResp<List<VideoDiscussResp.CommentBean>>> getCommentList(
            @Query("video_id") int videoId,
            @Query("page") int page,
            @Query("limit") int limit
    );

    @FormUrlEncoded
    @POST("video/dislike")
    Observable<BaseResp> dislikeVideo(
            @Header("token") String token,
            @Field("video_id") int videoId
    );

    @GET("video/view/lists")
    Observable<BaseResp<List<VideoHistoryResp>>> getViewHistory(
            @Query("user_id") int userId,
            @Query("page") int page,
            @Query("limit") int limit
    );

    @FormUrlEncoded
    @POST("video/collect")
    Observable<BaseResp> collectVideo(
            @Header("token") String token,
            @Field("video_id") int videoId
    );

    @FormUrlEncoded
    @POST("video/uncollect")
    Observable<BaseResp> uncollectVideo(
            @Header("token") String token,
            @Field("video_id") int videoId
    );
}
