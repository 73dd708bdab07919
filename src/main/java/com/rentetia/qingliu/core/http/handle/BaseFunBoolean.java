/*
 * Same status check as BaseFun, for responses whose data is not needed. On success the payload is
 * dropped and true is emitted instead.
 */
package com.rentetia.qingliu.core.http.handle;

import com.rentetia.qingliu.core.protocol.BaseResp;

import io.reactivex.functions.Function;

/**
 * description:对接口数据成功时返回的数据进行统一处理
 */
public class BaseFunBoolean implements Function<BaseResp, Boolean> {
    @Override
    public Boolean apply(BaseResp resp) {
        if (resp.getStatus_code() != 2000) {
            throw new ServerException(resp.getStatus_code(), resp.getMessage());
        }
        return true;
    }
}
