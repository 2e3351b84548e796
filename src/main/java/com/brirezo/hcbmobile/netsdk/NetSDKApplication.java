package com.brirezo.hcbmobile.netsdk;

import android.app.Application;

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
        instance = this;
    }
}
