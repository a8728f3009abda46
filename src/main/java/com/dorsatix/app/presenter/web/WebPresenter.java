/*
 * Loads account information for a user and tenant and passes it to the view. The request runs on
 * the IO scheduler and its result is delivered on the main thread. Only a retCode of "0000"
 * reaches setUseInfo.
 */
package com.dorsatix.app.presenter.web;

import android.content.Context;

import com.dorsatix.app.bean.MyUseInFoEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WebPresenter implements WebContract.presenter {

    private WebContract.View view;
    private Context context;

    public WebPresenter(Context mContext, WebContract.View view) {
        this.context = mContext;
        this.view = view;

    }

    @Override
    public void getUseInfo(String userId, String tenantId) {//获取账号信息
        RetrofitUtil.getInstance().initRetrofit().getMyUseInfo(userId, tenantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyUseInFoEntity>(context,false) {
                    @Override
                    protected void onSuccess(MyUseInFoEntity myUseInFoEntity) throws Exception {
                        // Unlike the other presenters, a non-success code shows no toast and
                        // failures are ignored too, so the view simply stays as it was.
                        if ("0000".equals(myUseInFoEntity.getRetCode())){
                            //赋值
                            view.setUseInfo(myUseInFoEntity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

}
