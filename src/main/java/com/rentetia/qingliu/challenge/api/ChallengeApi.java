/*
 * Retrofit interface in which each method maps to one HTTP endpoint under the client's base URL
 * and returns an RxJava Observable of the decoded BaseResp envelope. No request is sent until the
 * Observable is subscribed. Calls that take a token send it as a "token" header. @Query values are
 * appended to the URL. @Field values go into a form-encoded body, which is why every POST here
 * also carries @FormUrlEncoded.
 */
package com.rentetia.qingliu.challenge.api;

import com.rentetia.qingliu.challenge.protocol.ChallengeRecordResp;
import com.rentetia.qingliu.challenge.protocol.ChallengeReviewResp;
import com.rentetia.qingliu.challenge.protocol.ChallengeSelectResp;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.challenge.protocol.CourseCategoryResp;
import com.rentetia.qingliu.challenge.protocol.IndexResp;
import com.rentetia.qingliu.challenge.protocol.QuotesResp;
import com.rentetia.qingliu.challenge.protocol.WrongResp;
import com.rentetia.qingliu.core.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChallengeApi {
    /**
     * Sends no token header, unlike most calls here.
     */
    @GET("challenge/quotes")
    Observable<BaseResp<QuotesResp>> getQuotes();

    @GET("challenge/index")
    Observable<BaseResp<IndexResp>> getIndex(@Header("token") String token,
                                             @Query("user_id") int user_id);

    /**
     * Paging is controlled by the caller through page and limit, with results filtered by
     * category_id.
     */
    @GET("challenge/lists")
    Observable<BaseResp<List<ChallengeSelectResp>>> getChallengeLists(@Header("token") String token,
                                                                      @Query("page") int page,
                                                                      @Query("limit") int limit,
                                                                      @Query("category_id") int category_id);

    @FormUrlEncoded
    @POST("challenge/review")
    Observable<BaseResp<ChallengeReviewResp>> getReview(@Header("token") String token,
                                                        @Field("record_id") int record_id);


    @GET("course/category/lists")
    Observable<BaseResp<List<CourseCategoryResp>>> getCourseCategories(@Header("token") String token);

    @GET("challenge/vocabulary/lists")
    Observable<BaseResp<List<ChallengeStartResp.VocabularyBean>>> getVocabularyLists(@Header("token") String token);

    /**
     * Takes a bare question id and no token.
     */
    @GET("question/detail")
    Observable<BaseResp<ChallengeStartResp.QuestionsBean>> getQuestionDetail(@Query("question_id") int question_id);

    /**
     * category_id travels as a String, unlike the int category ids used elsewhere in this
     * interface.
     */
    @GET("challenge/practice")
    Observable<BaseResp<List<ChallengeStartResp.QuestionsBean>>> getPracticeList(
            @Header("token") String token,
            @Query("category_id") String category_id);

    /**
     * These parameters are boxed Integers so a caller can pass null; Retrofit then leaves that
     * query parameter out of the URL.
     */
    @GET("challenge/start")
    Observable<BaseResp<ChallengeStartResp>> startChallenge(@Header("token") String token,
                                                            @Query("code") Integer code,
                                                            @Query("detail_id") Integer detail_id,
                                                            @Query("challenge_id") Integer challenge_id);

    /**
     * category_ids is passed as a single String query value.
     */
    @GET("question/wrong/lists")
    Observable<BaseResp<WrongResp>> getWrongLists(@Header("token") String token,
                                                  @Query("page") int page,
                                                  @Query("limit") int limit,
                                                  @Query("category_ids") String category_ids);

    /**
     * Posting a score returns a ChallengeStartResp envelope, the same payload type that
     * startChallenge returns.
     */
    @FormUrlEncoded
    @POST("challenge/score")
    Observable<BaseResp<ChallengeStartResp>> submitScore(@Header("token") String token,
                                                         @Field("detail_id") int detail_id,
                                                         @Field("challenge_id") int challenge_id,
                                                         @Field("category_id") int category_id,
                                                         @Field("progress") int progress,
                                                         @Field("used_time") int used_time,
                                                         @Field("answers") String answers,
                                                         @Field("accuracy") int accuracy
    );

    /**
     * Tip lookup by id, sent with no token header.
     */
    @GET("tip/detail")
    Observable<BaseResp<ChallengeStartResp.TipsBean>> getTipDetail(@Query("tip_id") int tip_id);

    /**
     * Returns the raw BaseResp with no payload type, so subscribers get only the envelope.
     */
    @FormUrlEncoded
    @POST("question/wrong/delete")
    Observable<BaseResp> deleteWrongQuestion(@Header("token") String token,
                                             @Field("wrong_id") int wrong_id);


    //挑战记录
    @GET("challenge/record/lists")
    Observable<BaseResp<List<ChallengeRecordResp>>> getRecordLists(@Header("token") String token,
                                                                 @Query("page") int page,
                                                                 @Query("limit") int limit,
                                                                 @Query("state") int state);
}
