package com.rentetia.qingliu.user.api;

import com.rentetia.qingliu.core.protocol.BaseResp;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.user.LoginResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Account endpoints. Every call is a form POST; a null Integer field is left out of the form.
 */
public interface UserApi {
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseResp<UserResp>> login(@Field("mobile") String account, @Field("password") String password);

    /**
     * account is the third-party openid; type 0 is WeChat, 1 is QQ.
     */
    @FormUrlEncoded
    @POST("user/ex/login")
    Observable<BaseResp<LoginResult>> exLogin(@Field("openid") String account, @Field("type") int type);

    /**
     * type "0" sends a code for registering, "2" for resetting the password.
     */
    @FormUrlEncoded
    @POST("sms/send")
    Observable<BaseResp> getCaptcha(@Field("mobile") String account, @Field("type") String type);

    @FormUrlEncoded
    @POST("user/password/reset")
    Observable<BaseResp> resetPassword(@Field("mobile") String account, @Field("password") String password, @Field("code") String code);

    /**
     * bindId is the third-party account to join to the new user, or null.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseResp<UserResp>> register(@Field("mobile") String account, @Field("password") String password, @Field("code") String code,
                                            @Field("bind_id") Integer bindId, @Field("avatar_url") String avatarUrl, @Field("nick_name") String nickName);

    @FormUrlEncoded
    @POST("user/bind")
    Observable<BaseResp<UserResp>> bindAccount(@Field("bind_id") int bindId, @Field("mobile") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/complete")
    Observable<BaseResp<UserResp>> completeInfo(@Field("id") String id, @Field("user_id") int userId, @Field("avatar_url") String avatarUrl,
                                                @Field("nick_name") String nickName, @Field("province") int provinceId, @Field("sex") int sex,
                                                @Field("invitation_code") String invitationCode);
}
