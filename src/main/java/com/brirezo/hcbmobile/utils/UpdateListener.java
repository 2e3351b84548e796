/*
 * Single callback that takes a text content and an integer id.
 */
package com.brirezo.hcbmobile.utils;

public interface UpdateListener {
    void Update交接班(String content, int id);
}
