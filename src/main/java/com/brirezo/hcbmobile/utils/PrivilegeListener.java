/*
 * Callback interface with one no-argument method, Confirm.
 */
package com.brirezo.hcbmobile.utils;

public interface PrivilegeListener {
    void Confirm();
}
