/*
 * Adapts an RxJava Observer into two callbacks, onSuccess and onFailure, and can wrap the request
 * in a loading dialog. When isLoad is true, the constructor shows the dialog, onSubscribe sets its
 * text, and onComplete or onError dismisses it. Exceptions thrown by onSuccess go into onError,
 * which separates connection errors from the rest before calling onFailure.
 */
package com.dorsatix.app.network.rxjava.basenet;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;

import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.library.util.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * 请求接口方法封装
 */
public abstract class BaseObserver<T> implements Observer<T> {

    protected Context mContext;
    /**
     * Fixed at construction, this flag gates every loading-dialog step.
     */
    private boolean isLoad;
    private LoadingDialog loadingDialog;
    /**
     * Optional dialog text. When it is null or empty, the default loading message is used.
     */
    private String labelTxt;

    /**
     * With isLoad true, the dialog appears on the constructing thread, before subscription starts.
     */
    public BaseObserver(Context mContext, boolean isLoad) {
        this.mContext = mContext;
        this.isLoad = isLoad;
        if (isLoad) {
            showLoadingDialog();
        }
    }

    public BaseObserver(Context mContext, boolean isLoad,String labelTxt) {
        this.mContext = mContext;
        this.isLoad = isLoad;
        this.labelTxt =labelTxt;
        if (isLoad) {
            showLoadingDialog();
        }
    }
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        if (isLoad)
            onRequestStart();
    }

    @Override
    public void onNext(@NonNull T t) {
        try {
            // Any exception from onSuccess is treated as a request failure, so subclasses can
            // throw to reach onFailure.
            onSuccess(t);
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);

        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (isLoad) {
            onRequestEnd();
        }
        try {
            // Four connection-related exception types pass isNetWorkError as true and show the
            // same toast. Everything else, including exceptions from onSuccess, passes false with
            // no toast.
            if (e instanceof ConnectException) {
                onFailure(e, true);
                ToastUtil.showShortToast("请检查网络链接");
            } else if (e instanceof TimeoutException) {
                onFailure(e, true);
                ToastUtil.showShortToast("请检查网络链接");
            } else if (e instanceof NetworkErrorException) {
                onFailure(e, true);
                ToastUtil.showShortToast("请检查网络链接");
            } else if (e instanceof UnknownHostException) {
                onFailure(e, true);
                ToastUtil.showShortToast("请检查网络链接");
            } else {
                onFailure(e, false);
            }
        } catch (Exception e1) {
            // Exceptions thrown by onFailure are printed and swallowed here, so they never
            // propagate back into RxJava.
            e1.printStackTrace();
        }
    }
    @Override
    public void onComplete() {
        if (isLoad) {
            onRequestEnd();
        }
    }
    protected void onRequestStart() {
        if (loadingDialog != null) {
            if (!TextUtils.isEmpty(labelTxt)){
                loadingDialog.getTv_content().setText(labelTxt);
            }else {
                loadingDialog.getTv_content().setText("正在加载中,稍等片刻...");
            }
        }
    }

    protected void onRequestEnd() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes later calls no-ops, so dismissing twice is harmless, as
            // when onNext's error path is followed by onComplete.
            loadingDialog = null;
        }
    }

    /**
     * 成功后的回调方法
     *
     * @param data
     */
    protected abstract void onSuccess(T data) throws Exception;


    /**
     * 失败后的回调方法
     *
     * @param e
     */
    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;
}
