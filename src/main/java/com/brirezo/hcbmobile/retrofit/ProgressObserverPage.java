/*
 * Same dialog lifecycle as ProgressObserver, but built on BaseObserverPage, so subscribers receive
 * the page content rather than the raw paged response. The dialog appears on subscribe and is
 * dismissed on complete or error.
 */
package com.brirezo.hcbmobile.retrofit;

import android.content.Context;

import com.brirezo.hcbmobile.utils.ProgressDialogHandle;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * des 带进度条的Observer
 */

public abstract class ProgressObserverPage<T> extends BaseObserverPage<T> {

    /**
     * Held only so onSubscribe can create the dialog against it.
     */
    private Context mContext;
    /**
     * Null until a live subscription arrives, and both dismissal methods depend on that null
     * check.
     */
    private ProgressDialogHandle progressDialogHandle;
    private String mLoadingText;

    public ProgressObserverPage(Context context){
        // Passes null so onSubscribe picks the default loading message.
        this(context, null);
    }

    public ProgressObserverPage(Context context, String loadingText){
        this.mContext = context;
        this.mLoadingText = loadingText;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        // The dialog is created only for a live subscription; if disposal already happened,
        // progressDialogHandle stays null and no dialog appears.
        if(!disposable.isDisposed()){
            progressDialogHandle = new ProgressDialogHandle(mContext, true);
            progressDialogHandle.initProgressDialog(mLoadingText == null ? "正在加载中..." : mLoadingText);
        }
    }

    @Override
    public void onComplete() {
        if(progressDialogHandle != null) {
            // Runs after onNext, so onSuccess has already received the page content when the
            // dialog closes.
            progressDialogHandle.dismissProgressDialog();
        }
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        // onFailure in BaseObserverPage is called first, so the dialog is still visible while the
        // failure is handled, then it is closed.
        super.onError(throwable);
        if(progressDialogHandle != null){
            progressDialogHandle.dismissProgressDialog();
        }
    }

}
