/* Stand-in for Aliyun OSS's ServiceException: the store refused the upload. */
package com.alibaba.sdk.android.oss;

/**
 * Holds only an error code and raw message; the OSS SDK class also carries a status code, request
 * id and host id.
 */
public class ServiceException extends Exception {
    private final String errorCode;
    private final String rawMessage;

    public ServiceException(String errorCode, String rawMessage) {
        super(rawMessage);
        this.errorCode = errorCode;
        this.rawMessage = rawMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRawMessage() {
        return rawMessage;
    }
}
