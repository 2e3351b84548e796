/*
 * Turns a Throwable into a message for the user. It checks, in order, for timeouts, connection or
 * host failures, HTTP status errors and JSON parse errors.
 */
package com.brirezo.hcbmobile.retrofit;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class RxExceptionUtil {

    public static String exceptionHandler(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请检查您的网络状态";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接异常，请检查您的网络状态";
        } else if (e instanceof HttpException) {
            // The message includes the HTTP status code, for example 404 or 500.
            return "网络异常(" + ((HttpException) e).code() + ")，请稍后重试";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        // Any other error falls through to here; a null message is appended as the text "null".
        return "未知错误：" + e.getMessage();
    }
}
