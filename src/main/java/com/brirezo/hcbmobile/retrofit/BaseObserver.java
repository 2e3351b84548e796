/*
 * Unwraps the {status, msg, data} envelope so subclasses receive either the data or an error.
 * onNext splits results by status, and onError turns transport failures into a readable message
 * through RxExceptionUtil.
 */
package com.brirezo.hcbmobile.retrofit;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * description 返回结果已经脱壳的Observer
 */
public abstract class BaseObserver<T> implements Observer<Response<T>> {

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
    }

    @Override
    public final void onNext(@NonNull Response<T> response) {
        //状态为-1表示失败
        if (response.getStatus() == -1) {
            // Only status -1 counts as failure; any other value goes to onSuccess, where data may
            // be null.
            onFailure(new Exception(response.getMsg()), response.getMsg());
        } else {
            onSuccess(response.getData());
        }
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        // Failures that never produced an envelope, such as timeouts or HTTP errors, arrive here
        // instead of in onNext.
        onFailure(throwable, RxExceptionUtil.exceptionHandler(throwable));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(Throwable throwable, String errorMsg);
}
