/*
 * Callback interface with one no-argument method, startCamera.
 */
package com.brirezo.hcbmobile.utils;

public interface PhotoListener {
    void startCamera();
}
