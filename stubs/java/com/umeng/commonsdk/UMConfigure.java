// Stand-in for the Umeng common SDK (its served AAR fails bytecode verification under Robolectric; push is an outside service,
// not rebuilt here): takes the privacy grant and the initialisation that PushHelper hands it, and does nothing with them.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
