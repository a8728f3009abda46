/*
 * Fetches the material categories, the material list and two listings for the material screens,
 * and routes each "0000" reply to its view setter. Every request runs on the IO scheduler and is
 * observed on the Android main thread. Only the material-list request manages a refresh layout and
 * reports a failure back to the view. The other three ignore failures and non-"0000" codes alike,
 * and none of these handlers shows a toast.
 */
package com.dorsatix.app.presenter.miquan;

import android.content.Context;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.bean.FQSCEntity;
import com.dorsatix.app.bean.MQJPTJianEntity;
import com.dorsatix.app.bean.MiQuanTypeBean;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MiQuanPresenter implements MiQuanContract.presenter {
    /**
     * Set once in the constructor, so the same view receives every reply. Subscriptions are not
     * kept, so pending replies are never cancelled here.
     */
    private Context context;
    private MiQuanContract.View view;

    public MiQuanPresenter(Context context, MiQuanContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getMQSCType(Map<String, Object> map) {
        // Unlike the other requests here, this observer is built with false as its second
        // argument; what that flag changes lives in BaseObserver.
        RetrofitUtil.getInstance().initRetrofit().getMiQuanSuCaiType(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MiQuanTypeBean>(context, false) {
                    @Override
                    protected void onSuccess(MiQuanTypeBean mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            view.setMQSCType(mEntity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void getMQSC(Map<String, Object> map, SuperSwipeRefreshLayout refreshLayout) {
        RetrofitUtil.getInstance().initRetrofit().getMiQuanSuCai(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FQSCEntity>(context, true) {
                    @Override
                    protected void onSuccess(FQSCEntity mEntity) throws Exception {
                        // The indicators are reset before the retCode check, so a reply with a
                        // code other than "0000" still stops the spinner even though setMQSC is
                        // not called.
                        if (refreshLayout != null) {
                            refreshLayout.setLoadMore(false);
                            refreshLayout.setRefreshing(false);
                        }
                        // A non-"0000" code calls neither setMQSC nor setMQSCFail, so a screen
                        // that advanced its page before asking is not told to step back in that
                        // case.
                        if ("0000".equals(mEntity.getRetCode())) {
                            view.setMQSC(mEntity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Failure clears the same indicators and then calls setMQSCFail. Its
                        // default does nothing, so only views that override it react.
                        if (refreshLayout != null) {
                            refreshLayout.setLoadMore(false);
                            refreshLayout.setRefreshing(false);
                        }
                        view.setMQSCFail();
                    }
                });

    }

    @Override
    public void getJPTJian(Map<String, Object> map) {
        RetrofitUtil.getInstance().initRetrofit().getMiQuanJingPin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MQJPTJianEntity>(context, true) {
                    @Override
                    protected void onSuccess(MQJPTJianEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            view.setJPTJian(mEntity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void getBaoKuan(Map<String, Object> map) {
        // Returns the same MQJPTJianEntity type as getJPTJian but from a different endpoint, and
        // the reply goes to setBaoKuan instead.
        RetrofitUtil.getInstance().initRetrofit().getMiQuanBaoKuan(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MQJPTJianEntity>(context, true) {
                    @Override
                    protected void onSuccess(MQJPTJianEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            view.setBaoKuan(mEntity);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
}
