/*
 * Maps any throwable to an AppException with a code and a user message written in Chinese. HTTP
 * failures, server status errors, JSON or text parse failures, connection failures and everything
 * else each take their own branch. Server errors keep the server's code; the other branches get a
 * local code from ERROR, numbered upward from 10000.
 */
package com.rentetia.qingliu.core.http.handle;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * description:错误对应类
 */
public class ErrorHandle {


    /**
     * 服务器错误码
     */
    public class SERVER_ERROR {
        /**
         * TOKEN_BLACK (1001) and TOKEN_EXPIRED (1007) have the same values as the literals that
         * ErrorHandleSubscriber checks to force a new login.
         */
        public static final int TOKEN_BLACK = 1001;
        private static final int PARAMETER_ERROR = 1002;
        private static final int DATA_NOT_FOUND = 1004;
        public static final int TOKEN_EXPIRED = 1007;
        private static final int FAIL_TO_SIGN_IN = 2002;
        private static final int USER_ALREADY_EXIST = 2003;
        private static final int USER_NOT_EXIST = 2004;
        public static final int ACCOUNT_PASSWORD_ERROR = 2001;
        private static final int VERIFY_CODE_ERROR = 2005;
        private static final int USER_HAVE_BEEN_BIND = 2006;
    }

    /**
     * 本地错误码
     */
    public class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 10000;
        /**
         * 解析错误
         */
        private static final int PARSE_ERROR = UNKNOWN + 1;
        /**
         * 网络错误
         */
        public static final int NETWORK_ERROR = PARSE_ERROR + 1;
        /**
         * 协议出错
         */
        private static final int HTTP_ERROR = NETWORK_ERROR + 1;

    }

    public static AppException handleErrorProcess(Throwable e) {

        AppException ex;
        String msg;
        if (e instanceof HttpException) {
            // HTTP_ERROR works out to 10003: UNKNOWN is 10000, PARSE_ERROR 10001 and NETWORK_ERROR
            // 10002.
            ex = new AppException(e, ERROR.HTTP_ERROR);
            msg = "网络错误";
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            ex = new AppException(resultException, resultException.getCode());
            // Only the message is chosen here; the code stays the server's. For example, 2001
            // yields an AppException with code 2001 and the wrong-account-or-password message.
            switch (resultException.getCode()) {
                case SERVER_ERROR.ACCOUNT_PASSWORD_ERROR:
                    msg = "账号密码错误";
                    break;
                case SERVER_ERROR.PARAMETER_ERROR:
                    msg = "参数错误";
                    break;
                case SERVER_ERROR.FAIL_TO_SIGN_IN:
                    msg = "注册失败";
                    break;
                case SERVER_ERROR.USER_NOT_EXIST:
                    msg = "用户不存在";
                    break;
                case SERVER_ERROR.VERIFY_CODE_ERROR:
                    msg = "验证码错误";
                    break;

                // Sets the message and returns straight away, which gives the same result as the
                // cases that break.
                case SERVER_ERROR.USER_HAVE_BEEN_BIND:
                    msg = "用户已绑定";
                    ex.setMessage(msg);
                    return ex;

                case SERVER_ERROR.DATA_NOT_FOUND:
                    msg = "数据不存在";
                    break;
                case SERVER_ERROR.USER_ALREADY_EXIST:
                    msg = "用户已存在";
                    break;
                case SERVER_ERROR.TOKEN_EXPIRED:
                    msg = "token已过期";
                    break;
                case SERVER_ERROR.TOKEN_BLACK:
                    msg = "Token被加入黑名单";
                    break;
                default:
                    // An unlisted server code, such as 1003, returns here with its code kept but
                    // no message set, so getMessage on the result is null.
                    return ex;
            }
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            // Gson, org.json and java.text parse failures all share PARSE_ERROR, which is 10001.
            ex = new AppException(e, ERROR.PARSE_ERROR);
            msg = "解析错误";
        } else if (e instanceof ConnectException) {
            ex = new AppException(e, ERROR.NETWORK_ERROR);
            msg = "连接失败";

        } else {
            // Anything unmatched gets UNKNOWN (10000), including socket timeouts, since those are
            // not ConnectException.
            ex = new AppException(e, ERROR.UNKNOWN);
            msg = "未知错误";

        }
        ex.setMessage(msg);
        return ex;
    }
}
