/*
 * Callback interface with one method, ClickItem, which receives an int position.
 */
package com.brirezo.hcbmobile.utils;

public interface DepthPopListener {
    void ClickItem(int position);
}
