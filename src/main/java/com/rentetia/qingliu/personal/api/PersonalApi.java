/*
 * Declares the Retrofit endpoints for the personal section. Every call puts the session token in a
 * "token" header and returns an RxJava Observable of a BaseResp that wraps the payload; the
 * collect list is paged through page, limit and type query parameters.
 */
package com.rentetia.qingliu.personal.api;

import com.rentetia.qingliu.core.protocol.BaseResp;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.personal.protocol.MyCollectResp;
import com.rentetia.qingliu.personal.protocol.RankResp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PersonalApi {

    @GET("mine/collect/lists")
    Observable<BaseResp<MyCollectResp>> getMyCollects(@Header("token") String token, @Query("page") int page, @Query("limit") int limit, @Query("type") int type);

    @GET("mine/achievement/lists")
    Observable<BaseResp<int[][]>> getAchievements(@Header("token")String token);

    @GET("challenge/charts")
    Observable<BaseResp<RankResp>> getChallengeCharts(@Header("token")String token, @Query("type")int type);


    /**
     * Sent as a form-encoded POST, so each map entry becomes one form field next to the token
     * header.
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<BaseResp<UserResp>> updateUser(@Header("token") String token, @FieldMap Map<String,Object> map);
}
