/*
 * Callback interface with one method, ClickItem, which receives a position and an int type.
 */
package com.brirezo.hcbmobile.utils;

public interface FxPopListener {
    void ClickItem(int position, int type);
}
