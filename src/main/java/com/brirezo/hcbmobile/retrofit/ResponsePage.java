/*
 * Envelope for paged replies, where the payload sits one level deeper under data.content. Gson
 * fills the private fields by name.
 */
package com.brirezo.hcbmobile.retrofit;

/**
 * 分页返回 {status, msg, data:{content, ...}}
 */
public class ResponsePage<T> {

    private int status;
    private String msg;
    private Page<T> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Page<T> getData() {
        return data;
    }

    /**
     * Only content is mapped; Gson ignores any other page fields in the JSON.
     */
    public static class Page<T> {
        private T content;

        public T getContent() {
            return content;
        }
    }
}
