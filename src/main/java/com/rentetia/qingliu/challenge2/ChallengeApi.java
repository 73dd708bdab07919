/*
 * Retrofit declarations for uploading challenge and video progress data, each sending form-encoded
 * fields with the session token as the "token" header.
 */
package com.rentetia.qingliu.challenge2;

import com.rentetia.qingliu.core.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ChallengeApi {
    /**
     * type and time are sent as integer form fields.
     */
    @FormUrlEncoded
    @POST("challenge/current/upload")
    Observable<BaseResp> uploadCurrentChallenge(@Header("token") String token, @Field("type") int type, @Field("time") int time);

    /**
     * The fixed user_id and version fields are sent together with every entry of req.
     */
    @FormUrlEncoded
    @POST("challenge/total/upload")
    Observable<BaseResp> uploadTotalChallenge(@Header("token") String token, @Field("user_id") int userId, @Field("version") int version, @FieldMap Map<String, Object> req);

    /**
     * content is sent as a single string field.
     */
    @FormUrlEncoded
    @POST("challenge/daily/upload")
    Observable<BaseResp> uploadDailyChallenge(@Header("token") String token, @Field("content") String content);

    /**
     * Reports the viewing progress for one video id.
     */
    @FormUrlEncoded
    @POST("video/view/update")
    Observable<BaseResp> updateVideoProgress(@Header("token") String token, @Field("video_id") int videoId, @Field("progress") int progress);
}
