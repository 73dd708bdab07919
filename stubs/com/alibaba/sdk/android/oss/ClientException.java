/* Stand-in for Aliyun OSS's ClientException: the upload failed on the client side. */
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
