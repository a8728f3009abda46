/*
 * Loads the four parts of the home screen through one Retrofit service and forwards each result to
 * the matching view setter. Each method builds its own request, runs it on the io scheduler and
 * delivers it on the Android main thread. The calls share no state beyond context and view, so
 * they may finish in any order. Every success handler checks retCode against "0000" and toasts
 * retMsg otherwise. The onFailure bodies are empty, so a failed request produces no toast here.
 */
package com.dorsatix.app.presenter.home;

import android.content.Context;

import com.dorsatix.app.bean.home.HomeMoEntity;
import com.dorsatix.app.bean.home.HomeNeiEntity;
import com.dorsatix.app.bean.home.HomeOneClassEntity;
import com.dorsatix.app.bean.home.HomeSelfEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class HomePresenter implements HomeContract.presenter {

    private Context context;
    private HomeContract.View view;

    /**
     * Keeps the context for each BaseObserver and the view for result callbacks; both are held for
     * the presenter's lifetime.
     */
    public HomePresenter(Context context, HomeContract.View view) {

        this.context = context;
        this.view = view;

    }

    @Override
    public void getHomeTop() {
        RetrofitUtil.getInstance().initRetrofit().getHomeOneClass()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeOneClassEntity>(context,true) {
                    @Override
                    protected void onSuccess(HomeOneClassEntity mEntity) throws Exception {
                        // The constant is compared first, so a null retCode lands in the toast
                        // branch instead of throwing.
                        if ("0000".equals(mEntity.getRetCode())){
                            view.setHomeTop(mEntity);
                        }else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }


                    }

                    // Empty, so a failed request never reaches the view, and the screen keeps
                    // whatever it showed before.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });


    }

    @Override
    public void getHomeClassDetail(String navigationId,String groupIds) {
        // Both ids go straight to the service, and after the retCode check the whole entity is
        // passed to setHomeClassDetail.
        RetrofitUtil.getInstance().initRetrofit().getHomeClassDetail(navigationId,groupIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeSelfEntity>(context,true) {
                    @Override
                    protected void onSuccess(HomeSelfEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())){
                            view.setHomeClassDetail(mEntity);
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
    public void getHomeMoBan(String templateId) {
        // Unlike the other three calls, this one builds its BaseObserver with false instead of
        // true as the second argument.
        RetrofitUtil.getInstance().initRetrofit().getHomeMoBan(templateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeMoEntity>(context,false) {
                    @Override
                    protected void onSuccess(HomeMoEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())){
                            // Expects retData to hold at least one element; only index 0 is passed
                            // on and any later elements are ignored.
                            view.setHomeMoBan(mEntity.getRetData().get(0));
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
    public void getHomeNeiRong(Map<String, Object> mMap) {
        // The parameter map is forwarded as received, so the caller supplies all query keys for
        // the content request.
        RetrofitUtil.getInstance().initRetrofit().getHomeNeiRong(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeNeiEntity>(context,true) {
                    @Override
                    protected void onSuccess(HomeNeiEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())){
                            view.setHomeNeiRong(mEntity);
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
