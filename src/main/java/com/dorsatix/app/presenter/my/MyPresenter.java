/*
 * Loads the personal page's user info, a second profile reply typed as LoginEntity, and earnings,
 * each through the shared Retrofit service. Requests run on the IO scheduler and are observed on
 * the Android main thread, so setters can update widgets directly. A reply reaches its setter only
 * when retCode is "0000". Other codes and failures produce no view call and no toast.
 */
package com.dorsatix.app.presenter.my;

import android.content.Context;

import com.dorsatix.app.bean.LoginEntity;
import com.dorsatix.app.bean.MyUseInFoEntity;
import com.dorsatix.app.bean.MyUserShouYiEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyPresenter implements MyContract.presenter {
    private Context context;
    private MyContract.View view;

    public MyPresenter(Context context, MyContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getUseInfo(String uid, String tenId) {
        // uid and tenId go to the service as separate arguments rather than in a map, so adding a
        // parameter here means changing the contract signature as well.
        RetrofitUtil.getInstance().initRetrofit().getMyUseInfo(uid, tenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyUseInFoEntity>(context, true) {
                    @Override
                    protected void onSuccess(MyUseInFoEntity myUseInFoEntity) throws Exception {
                        if ("0000".equals(myUseInFoEntity.getRetCode())) {
                            view.setUseInfo(myUseInFoEntity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void getInfo(Map<String, Object> map) {
        // This reply is a LoginEntity, the same type the login and register requests return, and
        // it goes to setInfo rather than setUseInfo.
        RetrofitUtil.getInstance().initRetrofit().getMyUseInfo2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginEntity>(context, true) {
                    @Override
                    protected void onSuccess(LoginEntity myUseInFoEntity) throws Exception {
                        if ("0000".equals(myUseInFoEntity.getRetCode())) {
                            view.setInfo(myUseInFoEntity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void getShouYi(Map<String, Object> map) {
        // As with its siblings, the subscription is discarded, so a late reply still calls
        // setShouYi on the view stored at construction.
        RetrofitUtil.getInstance().initRetrofit().getMyUseShouYi(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyUserShouYiEntity>(context, true) {
                    @Override
                    protected void onSuccess(MyUserShouYiEntity myUseInFoEntity) throws Exception {
                        if ("0000".equals(myUseInFoEntity.getRetCode())) {
                            view.setShouYi(myUseInFoEntity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });

    }
}
