/*
 * Sends the four login-screen requests through the shared Retrofit service and routes each reply
 * to the view. Each method builds the same chain: the request runs on the IO scheduler, the result
 * is delivered on the Android main thread, and a BaseObserver subclass checks the reply's retCode.
 * Only a retCode of "0000" reaches a view setter. The server's retMsg is toasted too, except in
 * registration, where it is shown only when the code differs.
 */
package com.dorsatix.app.presenter.login;

import android.content.Context;

import com.dorsatix.app.bean.BaseEntity;
import com.dorsatix.app.bean.LoginEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LoginPresenter implements LoginContract.presenter {
    /**
     * Both references are set at construction and never replaced, so every reply this presenter
     * handles goes to the same view.
     */
    private Context context;
    private LoginContract.View view;

    public LoginPresenter(Context context, LoginContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getCode(Map<String, String> map) {
        // Switching to the main thread before subscribe lets onSuccess update the view and show
        // toasts on the UI thread. The subscription is not stored, so nothing here cancels a
        // pending request, and its reply reaches the view whenever it arrives.
        RetrofitUtil.getInstance().initRetrofit().getSendCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(context, true) {
                    @Override
                    protected void onSuccess(BaseEntity baseEntry) throws Exception {
                        // The toast below runs whatever the code is, so a failed send still shows
                        // the server's message, and a success shows it alongside the view update.
                        if ("0000".equals(baseEntry.getRetCode())) {
                            view.setCode(baseEntry);
                        }
                        ToastUtil.showShortToast(baseEntry.getRetMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void getLogin(Map<String, String> map) {
        RetrofitUtil.getInstance().initRetrofit().getLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginEntity>(context, true) {
                    @Override
                    protected void onSuccess(LoginEntity loginEntityBaseEntity) throws Exception {
                        // Any code other than exactly "0000" leaves the view untouched, and the
                        // user only sees the toasted retMsg.
                        if ("0000".equals(loginEntityBaseEntity.getRetCode())) {
                            view.setLogin(loginEntityBaseEntity);
                        }
                        ToastUtil.showShortToast(loginEntityBaseEntity.getRetMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void getRegisterCode(Map<String, String> map) {
        RetrofitUtil.getInstance().initRetrofit().getRegisterCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(context, true) {
                    @Override
                    protected void onSuccess(BaseEntity baseEntry) throws Exception {
                        if ("0000".equals(baseEntry.getRetCode())) {
                            view.setRegisterCode(baseEntry);
                        }
                        ToastUtil.showShortToast(baseEntry.getRetMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void getRegister(Map<String, String> map) {

        RetrofitUtil.getInstance().initRetrofit().getRegister(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginEntity>(context, true) {
                    @Override
                    protected void onSuccess(LoginEntity baseEntry) throws Exception {
                        // Unlike the other three requests, success here calls setRegister with no
                        // toast; retMsg is toasted only when the code is not "0000".
                        if ("0000".equals(baseEntry.getRetCode())) {
                            view.setRegister(baseEntry);
                        } else {
                            ToastUtil.showShortToast(baseEntry.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
}
