/*
 * Screen titled "服务介绍" that lists service entries in a vertical RecyclerView. initViews builds the
 * adapter and list, then requests the service data and hands it to the adapter only when the
 * return code is "0000".
 */
package com.dorsatix.app.ui.activity.details;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.ServiceEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.ui.adapter.ServiceAdapter;
import com.dorsatix.app.ui.base.BaseTitleActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 自营店铺服务
 */

public class SelfServiceActivity extends BaseTitleActivity {

    /**
     * Created in initViews before the request is started, so the success callback always finds it
     * set.
     */
    private ServiceAdapter mAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    public String pageName() {
        // Returns null, so the screen reports no page name to whatever the base class uses it for.
        return null;
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_service, null);
    }

    @Override
    protected void handleTitleViews() {
        titleCenter.setText("服务介绍");
        titleLeftButton.setVisibility(View.VISIBLE);
        titleRightImgButton.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        mAdapter = new ServiceAdapter(mContext);
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(mManager);
        rv.setAdapter(mAdapter);
        // The request runs on an IO thread, and the result is delivered on the main thread because
        // the adapter is changed inside onSuccess.
        RetrofitUtil.getInstance().initRetrofit()
                .getZiyingService()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ServiceEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(ServiceEntity serviceEntity) throws Exception {
                        // Any other return code leaves the list empty and shows nothing to the
                        // user here.
                        if ("0000".equals(serviceEntity.getRetCode())){
                            mAdapter.setNewData(serviceEntity.getRetData());
                        }
                    }

                    // Empty on purpose: after a failure the list keeps whatever it had, which on
                    // first load is nothing.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });

    }
}
