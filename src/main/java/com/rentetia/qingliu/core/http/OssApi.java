/*
 * Retrofit endpoint that fetches an OSS token with a GET to oss/token, passing the user id as a
 * query parameter and receiving a BaseResp wrapper.
 */
package com.rentetia.qingliu.core.http;

import com.rentetia.qingliu.core.protocol.BaseResp;
import com.rentetia.qingliu.core.protocol.OssResp;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OssApi {
    /**
     * 获取 OSS 服务 token
     *
     * @param user_id 用户id
     */
    @GET("oss/token")
    Call<BaseResp<OssResp>> getOssToken(@Query("user_id") int user_id);
}
