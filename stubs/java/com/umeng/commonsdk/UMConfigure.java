// Stand-in for the Umeng common SDK (its served AAR fails bytecode verification under Robolectric; push is an outside service):
// records the privacy grant and the initialisation that PushHelper asks for.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String sAppkey;
    public static String sChannel;
    public static boolean isInit;
    private static boolean policyGranted;

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        sAppkey = appkey;
        sChannel = channel;
        isInit = policyGranted;
    }

    public static boolean getInitStatus() {
        return isInit;
    }
}
