/*
 * Supplies a transformer that subscribes upstream on the IO scheduler and delivers results on the
 * Android main thread.
 */
package com.brirezo.hcbmobile.retrofit;

import android.content.Context;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    //网络请求在io线程，结果回到主线程
    public static <T> ObservableTransformer<Response<T>, Response<T>> observableIO2Main(Context context) {
        // Apply it with compose before subscribe, so observer callbacks can touch views.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
