/*
 * Fetches one SelfDetailEntity from the Retrofit service and hands it to the view. The request
 * subscribes on the io scheduler and is observed on the Android main thread, so the view callback
 * and every toast run on the UI thread. A response counts as success only when its retCode equals
 * "0000". Any other code toasts the server's retMsg, and a failed request toasts the Throwable's
 * message.
 */
package com.dorsatix.app.presenter.goods.self;

import android.content.Context;

import com.dorsatix.app.bean.SelfDetailEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SelfDetailsPresenter implements SelfDetailsContract.presenter {

    private Context context;
    private SelfDetailsContract.View view;

    public SelfDetailsPresenter(Context context, SelfDetailsContract.View view) {

        this.context = context;
        this.view = view;

    }
    @Override
    public void getZiyingDetail(String skuId, String usid, String tenantId) {
        RetrofitUtil.getInstance().initRetrofit().getZiyingDetail(skuId, usid, tenantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SelfDetailEntity>(context,true) {
                    @Override
                    protected void onSuccess(SelfDetailEntity mEntity) throws Exception {
                        // The constant is compared first, so a null retCode falls into the toast
                        // branch instead of throwing.
                        if ("0000".equals(mEntity.getRetCode())) {
                            view.setZiyingDetail(mEntity);
                        } else {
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
