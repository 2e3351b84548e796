/*
 * Reports the user's policy consent to UMConfigure and then initializes the SDK for a phone
 * device.
 */
package com.brirezo.hcbmobile.umeng;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟初始化：用户同意隐私协议后调用
 */
public class PushHelper {

    public static void init(Context context) {
        // Consent is submitted before init, so the SDK starts with the grant recorded.
        UMConfigure.submitPolicyGrantResult(context, true);
        UMConfigure.init(context, null, "移动化成", UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
