/*
 * Exception carrying a numeric status code, a user-facing message and the original cause. The
 * message stays unset until setMessage is called, so getMessage returns null on a fresh instance
 * rather than the cause's message.
 */
package com.rentetia.qingliu.core.http.handle;

public class AppException extends Exception {

    private int status_code;
    private String message;
    private Throwable throwable;

    AppException(Throwable throwable, int status_code) {
        super(throwable);
        this.throwable = throwable;
        this.status_code = status_code;
    }


    public int getCode() {
        return status_code;
    }

    public void setCode(int status_code) {
        this.status_code = status_code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

}
