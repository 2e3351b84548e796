/*
 * Callback for a submitted popup form; what its three strings mean depends on which popup calls
 * it.
 */
package com.brirezo.hcbmobile.utils;

public interface CommentListener {
    void Comment(String type, String title, String content);
}
