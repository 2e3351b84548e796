/*
 * Callback interface with one method, Close, which receives an int position.
 */
package com.brirezo.hcbmobile.utils;

public interface ClearEditTextAdapterListener {
    void Close(int position);
}
