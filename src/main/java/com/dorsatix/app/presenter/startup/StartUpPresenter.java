/*
 * Fetches start-up advertisements for a code and hands the result to the view on the main thread.
 * The request runs on the IO scheduler. Only a response whose retCode is "0000" reaches
 * setHomeAdv; any other code, or a failure, is shown as a short toast.
 */
package com.dorsatix.app.presenter.startup;

import android.content.Context;

import com.dorsatix.app.bean.StartUpEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StartUpPresenter implements StartUpContract.presenter {

    private StartUpContract.View view;
    private Context context;

    /**
     * Both arguments are stored as given and used only inside request callbacks. No request starts
     * until getHomeAdv is called.
     */
    public StartUpPresenter(Context mContext, StartUpContract.View view) {
        this.context = mContext;
        this.view = view;

    }

    @Override
    public void getHomeAdv(String advertCode) {
        RetrofitUtil.getInstance().initRetrofit().getHomeAdv(advertCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StartUpEntity>(context,false) {
                    @Override
                    protected void onSuccess(StartUpEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())){
                            view.setHomeAdv(mEntity);
                        }else{
                            // Non-success codes show the server's retMsg instead of calling the
                            // view, so the view only ever sees successful entities.
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }
}
