/*
 * Sends three requests through the shared RetrofitUtil client and routes each parsed result to the
 * view given at construction. Every request is subscribed on the RxJava io scheduler and observed
 * on the Android main thread, so the callbacks may touch the view directly. For getOrderOk and
 * getZhiFu, a retCode of "0000" goes to the matching view setter and other codes become toasts;
 * getMoRenCity passes its result through unchecked.
 */
package com.dorsatix.app.presenter.order;

import android.content.Context;

import com.dorsatix.app.bean.OrderOkEntity;
import com.dorsatix.app.bean.ReceivingAddrEntity;
import com.dorsatix.app.bean.ZhiFuBean;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OrderPresenter implements OrderContract.presenter {

    /**
     * Passed to every BaseObserver this presenter creates.
     */
    private Context context;
    /**
     * Target of every success callback; it is set once in the constructor and never reassigned.
     */
    private OrderContract.View view;

    public OrderPresenter(Context context, OrderContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getMoRenCity(Map<String, Object> map) {
        // Unlike the other two requests, the result is handed to the view without a retCode check,
        // so setMoRenCity receives any parsed entity whatever its retCode.
        RetrofitUtil.getInstance().initRetrofit()
                .getMoRenCity(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ReceivingAddrEntity>(context,true) {
                    @Override
                    protected void onSuccess(ReceivingAddrEntity receivingAddrEntity) throws Exception {
                        view.setMoRenCity(receivingAddrEntity);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Shows the throwable's message for network and non-network failures
                        // alike, since isNetWorkError is not consulted.
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }

    @Override
    public void getOrderOk(Map<String, Object> map) {
        RetrofitUtil.getInstance().initRetrofit()
                .getOrderOk(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderOkEntity>(context,true) {
                    @Override
                    protected void onSuccess(OrderOkEntity mEntity) throws Exception {
                        // Only "0000" counts as success. Any other code, e.g. "0001", shows the
                        // server's retMsg as a toast and the view is not called. Comparing from
                        // the literal sends a null retCode to the toast branch as well.
                        if ("0000".equals(mEntity.getRetCode())){
                            view.setOrderOk(mEntity);
                        }else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }

    @Override
    public void getZhiFu(Map<String, Object> map) {
        // The service method is getZhiFuOk, and its result is checked by the same retCode rule as
        // getOrderOk.
        RetrofitUtil.getInstance().initRetrofit()
                .getZhiFuOk(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZhiFuBean>(context,true) {
                    @Override
                    protected void onSuccess(ZhiFuBean zhiFuBean) throws Exception {
                        if ("0000".equals(zhiFuBean.getRetCode())){
                            view.setZhiFu(zhiFuBean);
                        }else {
                            ToastUtil.showShortToast(zhiFuBean.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }
}
