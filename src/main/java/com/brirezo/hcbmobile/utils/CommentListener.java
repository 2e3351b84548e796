package com.brirezo.hcbmobile.utils;

public interface CommentListener {
    void Commont(String type, String title, String content);
}
