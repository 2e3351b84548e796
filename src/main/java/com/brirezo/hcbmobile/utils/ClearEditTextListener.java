/*
 * Callback that ClearEditText calls with its stored position after the clear icon empties it.
 */
package com.brirezo.hcbmobile.utils;

public interface ClearEditTextListener {
    void Close(int position);
}
