/*
 * Stores and reads one boolean, whether the privacy agreement was accepted, in the private
 * umeng_preferences file.
 */
package com.brirezo.hcbmobile.umeng;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存用户是否同意隐私协议
 */
public class MyPreferences {

    private static final String KEY_AGREE = "agree_privacy_agreement";
    private final SharedPreferences preferences;

    private MyPreferences(Context context) {
        // The application context is used, so the wrapper never holds an Activity.
        preferences = context.getApplicationContext().getSharedPreferences("umeng_preferences", Context.MODE_PRIVATE);
    }

    public static MyPreferences getInstance(Context context) {
        // Each call returns a new wrapper, not a shared singleton.
        return new MyPreferences(context);
    }

    public boolean hasAgreePrivacyAgreement() {
        // Returns false until the flag has been set.
        return preferences.getBoolean(KEY_AGREE, false);
    }

    public void setAgreePrivacyAgreement(boolean agree) {
        // apply writes to disk in the background, but the new value can be read at once.
        preferences.edit().putBoolean(KEY_AGREE, agree).apply();
    }
}
