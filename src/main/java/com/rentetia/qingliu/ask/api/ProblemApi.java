/*
 * Retrofit declarations for the question endpoints. Each method returns an RxJava Observable that
 * emits the server's BaseResp wrapper. Calls that act for a user pass the session token as the
 * "token" header.
 */
package com.rentetia.qingliu.ask.api;

import com.rentetia.qingliu.ask.protocol.AskCollectResp;
import com.rentetia.qingliu.ask.protocol.AskResp;
import com.rentetia.qingliu.core.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ProblemApi {
    /**
     * Sends problem_id as a form field; the response carries the collect state.
     */
    @FormUrlEncoded
    @POST("problem/collect")
    Observable<BaseResp<AskCollectResp>> collectProblem(@Header("token")String token, @Field("problem_id") int problemId);

    /**
     * userId is a nullable Integer, and Retrofit leaves out a null query parameter.
     */
    @GET("problem/detail")
    Observable<BaseResp<AskResp>> getProblemDetail(@Header("token")String token, @Query("user_id")Integer userId, @Query("problem_id") int problemId);


    /**
     * Every entry of req is sent as a separate form field.
     */
    @FormUrlEncoded
    @POST("problem/ask")
    Observable<BaseResp> askProblem(@Header("token") String token, @FieldMap Map<String, Object> req);

    /**
     * Carries no token header, so it can list questions without a session.
     */
    @GET("problem/lists")
    Observable<BaseResp<List<AskResp>>> listProblems(@Query("page") int page, @Query("limit") int limit, @Query("user_id") Integer userId);

    /**
     * state is sent as a query parameter, unlike the optional userId of listProblems.
     */
    @GET("problem/mine")
    Observable<BaseResp<List<AskResp>>> listMineProblems(@Header("token") String token, @Query("page") int page, @Query("limit") int limit, @Query("user_id") int userId, @Query("state") int state);

    @FormUrlEncoded
    @POST("problem/uncollect")
    Observable<BaseResp<AskCollectResp>> uncollectProblem(@Header("token") String token, @Field("problem_id") int problemId);
}
