/*
 * Fetches three kinds of data through RetrofitUtil, running each request on the io scheduler and
 * observing it on the Android main thread before the view is touched. A retCode of "0000" passes
 * the entity to the matching mView setter, and any other code shows the server's retMsg as a short
 * toast. The onFailure overrides are empty, so this class produces no toast and no view call on
 * transport errors.
 */
package com.dorsatix.app.presenter.shop;

import android.content.Context;

import com.dorsatix.app.bean.ShopDateEntity;
import com.dorsatix.app.bean.ShopLiuEntity;
import com.dorsatix.app.bean.ShopTongJiEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ShopPresenter implements ShopContract .presenter{
    private Context context;
    /**
     * Set once in the constructor and used only from main-thread callbacks.
     */
    private ShopContract .View mView;

    public ShopPresenter(Context context, ShopContract .View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getShopDate(String sId) {

        // sId is passed as the whole request, unlike the map-based calls below.
        RetrofitUtil.getInstance().initRetrofit()
                .getShopDate(sId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopDateEntity>(context,true) {
                    @Override
                    protected void onSuccess(ShopDateEntity mEntity) throws Exception {
                        // Comparing from the literal keeps a null retCode out of the success
                        // branch. It falls to the toast instead, which shows whatever retMsg
                        // holds.
                        if ("0000".equals(mEntity.getRetCode())){
                            mView.setShopDate(mEntity);
                        }else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    // Left empty, so this request fails silently here.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void getShopTongJiDate(Map<String,Object> map) {
        // Follows the same retCode rule as getShopDate; only the service call and the entity type
        // differ.
        RetrofitUtil.getInstance().initRetrofit()
                .getShopTongJi(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopTongJiEntity>(context,true) {
                    @Override
                    protected void onSuccess(ShopTongJiEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())){
                            mView.setShopTongJiDate(mEntity);
                        }else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void getShopLiuLanDate(Map<String,Object> map) {
        // The service method is getShopLiuLan. Results are accepted or toasted as in the two
        // methods above, and failures are again ignored.
        RetrofitUtil.getInstance().initRetrofit()
                .getShopLiuLan(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopLiuEntity>(context,true) {
                    @Override
                    protected void onSuccess(ShopLiuEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())){
                            mView.setShopLiuLanDate(mEntity);
                        }else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
}
