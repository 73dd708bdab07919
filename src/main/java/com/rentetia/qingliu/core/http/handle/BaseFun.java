/*
 * Used as the map step in RxSchedulers. A non-success response becomes an error in the stream, and
 * only the data payload reaches subscribers.
 */
package com.rentetia.qingliu.core.http.handle;

import com.rentetia.qingliu.core.protocol.BaseResp;

import io.reactivex.functions.Function;

/**
 * 状态码不为 2000 时抛出 ServerException,否则返回数据
 */
public class BaseFun<T> implements Function<BaseResp<T>, T> {
    @Override
    public T apply(BaseResp<T> resp) {
        if (resp.getStatus_code() != 2000) {
            throw new ServerException(resp.getStatus_code(), resp.getMessage());
        }
        return resp.getData();
    }
}
