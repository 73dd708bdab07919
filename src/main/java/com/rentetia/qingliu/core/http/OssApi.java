package com.rentetia.qingliu.core.http;

import com.rentetia.qingliu.core.protocol.BaseResp;
import com.rentetia.qingliu.core.protocol.OssResp;

import retrofit2.b.f;
import retrofit2.b.t;
import retrofit2.b_2;

/**
 * Responses come wrapped in BaseResp. BaseFun unwraps them and rejects any status other than 2000.
 */
public interface OssApi {
    /**
     * 获取 OSS 服务 token
     *
     * @param user_id 用户id
     */
    @f(a = "oss/token")
    b_2<BaseResp<OssResp>> getOssToken(@t(a = "user_id") int user_id);
}
