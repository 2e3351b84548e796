/*
 * Plain holder for the server envelope; Gson fills its public fields by name, and status -1 marks
 * a failure.
 */
package com.brirezo.hcbmobile.retrofit;

/**
 * 服务器返回 {status, msg, data}，status为-1表示失败
 */
public class Response<T> {

    public int status;
    public String msg;
    public T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
