/*
 * Application subclass that exposes itself through a static getInstance and, at startup, copies
 * PubConst.getIP() into PubConst.ip.
 */
package com.brirezo.hcbmobile.netsdk;

import android.app.Application;

import com.brirezo.hcbmobile.utils.PubConst;

public class NetSDKApplication extends Application {

    //是否外网（登录时ping内网地址判断）
    public static boolean is外网 = false;

    private static NetSDKApplication instance;

    public static NetSDKApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run, and RxHttp reads resources through it,
        // so no request may be built before onCreate.
        instance = this;
        //访问埋点的地址部分
        PubConst.ip = PubConst.getIP();
    }
}
