/*
 * Issues three requests through RetrofitUtil, runs each on the io scheduler, and delivers the
 * results to the view on the Android main thread. A result reaches the view only when its retCode
 * is "0000", and detail and share also need a non-empty retData list. The search request stops the
 * swipe layout's indicators and reports failures. Detail and share drop failures and rejected
 * results without any callback.
 */
package com.dorsatix.app.presenter.pdd;

import android.content.Context;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.bean.PddDetailEntity;
import com.dorsatix.app.bean.PddEntity;
import com.dorsatix.app.bean.PddShareEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PddPresenter implements PddContract.presenter {

    private Context context;
    private PddContract.View view;

    public PddPresenter(Context context, PddContract.View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The observer captures the layout, so the same instance is reset whichever way the request
     * ends.
     */
    @Override
    public void getpddSeach(Map<String, Object> map, SuperSwipeRefreshLayout srlLayout) {
        RetrofitUtil.getInstance().initRetrofit()
                .getPddSeach(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PddEntity>(context,true) {
                    @Override
                    protected void onSuccess(PddEntity mEntity) throws Exception {
                        // Indicators are cleared before the retCode check, so a rejected result
                        // still ends the spinner. The null check lets callers without a swipe
                        // layout use the same method.
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                        // A code other than "0000" reaches neither setpddSeach nor
                        // setpddSeachFail, so the view gets no signal in that case.
                        if ("0000".equals(mEntity.getRetCode())){
                            view.setpddSeach(mEntity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                        // Called only from onFailure, after the indicators have been reset.
                        view.setpddSeachFail();
                    }
                });
    }

    @Override
    public void getpddDetail(String useId, String pNoStr, String tenantId) {
        RetrofitUtil.getInstance().initRetrofit()
                .getPddDetail(useId,pNoStr,tenantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PddDetailEntity>(context,true) {
                    @Override
                    protected void onSuccess(PddDetailEntity mEntity) throws Exception {
                        // Example: retCode "0000" with an empty retData list fails the size check,
                        // so setpddDetail is not called. The null check comes first, so size() is
                        // never called on null.
                        if ("0000".equals(mEntity.getRetCode()) && mEntity.getRetData() != null && mEntity.getRetData().size() > 0){
                            view.setpddDetail(mEntity);
                        }
                    }

                    // Errors are ignored here, so the view gets no callback when the request
                    // fails.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void getpddShare(String goodsId, String userId, String tenantId, String pId) {
        RetrofitUtil.getInstance().initRetrofit()
                .getPddShare(goodsId,userId,tenantId,pId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PddShareEntity>(context,true) {
                    @Override
                    protected void onSuccess(PddShareEntity mEntity) throws Exception {
                        // Same acceptance rule as the detail request: the success code plus at
                        // least one retData element.
                        if ("0000".equals(mEntity.getRetCode()) && mEntity.getRetData() != null && mEntity.getRetData().size() > 0){
                            view.setpddShare(mEntity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
}
