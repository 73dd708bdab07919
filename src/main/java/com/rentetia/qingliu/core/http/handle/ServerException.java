/*
 * Unchecked exception carrying the server's status code next to the message, so callers can branch
 * on the code.
 */
package com.rentetia.qingliu.core.http.handle;

/**
 * description:服务器返回的状态码不为 2000 时抛出，带着服务器的状态码和消息
 */
public class ServerException extends RuntimeException {

    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
