/*
 * Generic envelope: T is the caller's payload type, and there are no setters, so values come only
 * from parsing.
 */
package com.rentetia.qingliu.core.protocol;

/**
 * 服务器统一的返回结构：{status_code, message, data}，status_code 为 2000 时成功
 */
public class BaseResp<T> {
    private int status_code;
    private String message;
    private T data;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
