/*
 * Runs a search with a caller-built parameter map and passes the ZiSeachEntity result to the view.
 * The call subscribes on the io scheduler and observes on the Android main thread, so view updates
 * and toasts happen on the UI thread. The view gets the entity only when retCode is "0000".
 * Otherwise the server's retMsg is toasted, and on failure the Throwable's message is toasted.
 */
package com.dorsatix.app.presenter.goods.self;

import android.content.Context;

import com.dorsatix.app.bean.ZiSeachEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SelfSeachPresenter implements SelfSeachContract.presenter {

    private Context context;
    private SelfSeachContract.View view;

    public SelfSeachPresenter(Context context, SelfSeachContract.View view) {

        this.context = context;
        this.view = view;

    }

    @Override
    public void getZiSeach(Map<String, Object> map) {
        // The map goes to getSearchZiying as received, so the caller decides every query key and
        // value.
        RetrofitUtil.getInstance().initRetrofit().getSearchZiying(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZiSeachEntity>(context, true) {
                    @Override
                    protected void onSuccess(ZiSeachEntity goodsDetailInfoEntity) throws Exception {
                        if ("0000".equals(goodsDetailInfoEntity.getRetCode())) {
                            view.setZiSeach(goodsDetailInfoEntity);
                        } else {
                            ToastUtil.showShortToast(goodsDetailInfoEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());

                    }
                });
    }
}
