/*
 * Observer for paged responses that unwraps two layers before handing data to subclasses. A status
 * of -1 is passed to onFailure with the server's message. Any other status passes the page's
 * content to onSuccess. Transport and parse errors also reach onFailure, with a readable message
 * produced by RxExceptionUtil.
 */
package com.brirezo.hcbmobile.retrofit;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * description 返回结果已经脱壳的Observer
 */
//要求传入返回值T
public abstract class BaseObserverPage<T> implements Observer<ResponsePage<T>> {

    /**
     * Does nothing here; ProgressObserverPage overrides it to show its dialog.
     */
    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
    }

    /**
     * Final, so subclasses can only react through onSuccess and onFailure, and the status check
     * cannot be skipped.
     */
    @Override
    public final void onNext(@NonNull ResponsePage<T> response) {
        //状态为-1表示失败
        if (response.getStatus() == -1) {
            //会回调onFailure
            onFailure(new Exception(response.getMsg()), response.getMsg());
        } else {
            // Any status other than -1 counts as success, and getData() must then be non-null, or
            // a NullPointerException is thrown inside onNext.
            onSuccess(response.getData().getContent());
        }
    }

    /**
     * Not final, so subclasses may add cleanup, but they must call super to keep the onFailure
     * callback.
     */
    @Override
    public void onError(@NonNull Throwable throwable) {
        // Both paths end in onFailure: a -1 status passes the server message twice, and an error
        // passes the original throwable plus a translated message.
        onFailure(throwable, RxExceptionUtil.exceptionHandler(throwable));
    }

    /**
     * Empty here; the progress subclasses use it to dismiss their dialog after onSuccess has run.
     */
    @Override
    public void onComplete() {

    }

    //返回T
    public abstract void onSuccess(T response);

    //提示语
    public abstract void onFailure(Throwable throwable, String errorMsg);

}
