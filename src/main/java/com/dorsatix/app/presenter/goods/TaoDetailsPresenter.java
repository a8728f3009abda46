/*
 * Runs the TaoDetails requests and routes replies to a TaoDetailsContract.View. Every method
 * follows one pipeline: a call from the RetrofitUtil singleton, work on the io scheduler, delivery
 * on the Android main thread, and a BaseObserver built with the stored context and true. All six
 * success handlers pass data to the view only when retCode equals "0000" and otherwise toast
 * retMsg, and every failure toasts the exception message. getGoodsCouponUrl also carries two
 * request arguments through to its view callback.
 */
package com.dorsatix.app.presenter.goods;

import android.content.Context;

import com.dorsatix.app.bean.GoodsDetCouponEntity;
import com.dorsatix.app.bean.GoodsDetRecomEntity;
import com.dorsatix.app.bean.GoodsDetailInfoEntity;
import com.dorsatix.app.bean.GoodsLikeEntity;
import com.dorsatix.app.bean.TaoBaoShouEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class TaoDetailsPresenter implements TaoDetailsContract.presenter {

    /**
     * Shared by all six observers created here.
     */
    private Context context;
    /**
     * Called only from success handlers, which run on the main thread.
     */
    private TaoDetailsContract.View view;

    /**
     * Neither argument is checked; both are used later from asynchronous callbacks.
     */
    public TaoDetailsPresenter(Context context, TaoDetailsContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getGoodsInfo(Map<String, String> map) {
        // The info, recommend, like-add and like-delete requests differ only in Retrofit method,
        // entity type and view setter.
        RetrofitUtil.getInstance().initRetrofit().getGoodsInfo(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailInfoEntity>(context, true) {
                    @Override
                    protected void onSuccess(GoodsDetailInfoEntity mEntity) throws Exception {
                        // Writing "0000".equals keeps a null retCode from throwing; for example, a
                        // reply with retCode "0002" shows its retMsg and skips setGoodsInfo.
                        if ("0000".equals(mEntity.getRetCode())) {
                            view.setGoodsInfo(mEntity);
                        } else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // isNetWorkError is ignored, so every kind of failure gives the same short
                        // toast.
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });

    }

    @Override
    public void getGoodsRecommend(Map<String, String> map) {
        RetrofitUtil.getInstance().initRetrofit().getGoodsRecommend(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetRecomEntity>(context, true) {
                    @Override
                    protected void onSuccess(GoodsDetRecomEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            view.setGoodsRecommend(mEntity);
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

    /**
     * The parameter names differ from the contract's key, lot and number, but the values are
     * positional, so flag is whatever the caller passed fourth.
     */
    @Override
    public void getGoodsCouponUrl(String url, String userId, String tenantId, String flag, String tpwd) {
        // tpwd is not sent with the request; it stays captured in the observer until the reply
        // arrives.
        RetrofitUtil.getInstance().initRetrofit().getGoodsCoupon(url, userId,tenantId,flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetCouponEntity>(context, true) {
                    @Override
                    protected void onSuccess(GoodsDetCouponEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            // For example, getGoodsCouponUrl(u, "7", "3", "1", "abc") gives
                            // setGoodsCouponUrl(entity, "1", "abc") on a "0000" reply.
                            view.setGoodsCouponUrl(mEntity, flag, tpwd);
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

    @Override
    public void getGoodsLkeAdd(Map<String, String> map) {
        // This takes a String map, while the delete call below takes Object values, matching the
        // contract.
        RetrofitUtil.getInstance().initRetrofit().getGoodsLikeAdd(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsLikeEntity>(context, true) {
                    @Override
                    protected void onSuccess(GoodsLikeEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            view.setGoodsLkeAdd(mEntity);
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

    @Override
    public void getGoodsLkeDelete(Map<String, Object> map) {
        // The success rule is the same as in the add call, but the view is told through
        // setGoodsLkeDelete.
        RetrofitUtil.getInstance().initRetrofit().getGoodsLikeDelete(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsLikeEntity>(context, true) {
                    @Override
                    protected void onSuccess(GoodsLikeEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            view.setGoodsLkeDelete(mEntity);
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


    @Override
    public void getBCurl() {
        // This is the only request here without parameters.
        RetrofitUtil.getInstance().initRetrofit().getBCurl().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaoBaoShouEntity>(context, true) {
                    @Override
                    protected void onSuccess(TaoBaoShouEntity mEntity) throws Exception {
                        // On "0000" the whole TaoBaoShouEntity reaches setBCurl; other codes
                        // surface retMsg.
                        if ("0000".equals(mEntity.getRetCode())) {
                            view.setBCurl(mEntity);
                        } else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Failure handling is the same as in the other five methods.
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }



}
