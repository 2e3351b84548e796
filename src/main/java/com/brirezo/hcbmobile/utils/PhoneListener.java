/*
 * Callback that receives a phone number string; HelpPop passes the number that was tapped.
 */
package com.brirezo.hcbmobile.utils;

public interface PhoneListener {
    void Phone(String phone);
}
