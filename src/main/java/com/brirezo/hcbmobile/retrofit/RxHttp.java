/*
 * Lazily builds one Retrofit client whose Api all requests share. The base URL is http, the
 * server_host string resource and port 9999. Gson parses dates in the yyyy-MM-dd HH:mm:ss pattern,
 * and calls return RxJava2 types.
 */
package com.brirezo.hcbmobile.retrofit;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.netsdk.NetSDKApplication;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RxHttp {

    private static RxHttp instance;
    private final String baseUrl;
    private final Api api;

    private RxHttp() {
        //服务器地址在 res/values/strings.xml 的 server_host
        baseUrl = "http://" + NetSDKApplication.getInstance().getString(R.string.server_host) + ":9999/";
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * synchronized, so two threads calling this first cannot each build a client.
     */
    public static synchronized RxHttp getInstance() {
        if (instance == null) {
            instance = new RxHttp();
        }
        return instance;
    }

    public Api getApi() {
        return api;
    }

    public String getImgUrl() {
        // Image paths resolve under pic/ below the same base URL.
        return baseUrl + "pic/";
    }
}
