/*
 * Runs the product-detail screen's network requests and routes each successful reply to one
 * TJPContract.View setter. Every method follows the same path: a Retrofit call subscribed on the
 * IO scheduler and observed on the main thread, then a retCode check. A code of "0000" calls the
 * view; anything else toasts retMsg. No state is kept beyond the context and view, so requests are
 * independent and replies arrive in whatever order the server answers.
 */
package com.dorsatix.app.presenter.tjpinfo;

import android.content.Context;

import com.dorsatix.app.bean.GoodsDetCouponEntity;
import com.dorsatix.app.bean.GoodsLikeEntity;
import com.dorsatix.app.bean.TaoBaoShouEntity;
import com.dorsatix.app.bean.TaoJdPddDetailEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class TJPPresenter implements TJPContract.presenter{
    private TJPContract.View view;
    private Context context;
    /**
     * The context is handed to each BaseObserver and the view to each callback. Callbacks
     * dereference view, so it must be non-null when a reply arrives.
     */
    public TJPPresenter(Context mContext, TJPContract.View view) {
        this.context = mContext;
        this.view = view;
    }

    @Override
    public void getInfo(Map<String, Object> mMap) {
        RetrofitUtil.getInstance().initRetrofit().getTJPInfo(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaoJdPddDetailEntity>(context,true) {
                    @Override
                    protected void onSuccess(TaoJdPddDetailEntity InFoEntity) throws Exception {
                        if ("0000".equals(InFoEntity.getRetCode())){
                            // The null test runs before size() so a missing list never has its
                            // size read; for example, a retData of length 0 ends in the toast.
                            if (InFoEntity.getRetData()!=null&&InFoEntity.getRetData().size()>0){
                                view.setInfo(InFoEntity);
                            }else{
                                ToastUtil.showShortToast("商品已失效");
                            }

                        }else{
                            ToastUtil.showShortToast(InFoEntity.getRetMsg());
                        }
                    }

                    // Failures show nothing here or in the two like requests; only
                    // getGoodsCouponUrl and getBCurl toast the error message.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }

    /**
     * 选中商品列表添加猜你喜欢
     *
     * @param map
     */
    @Override
    public void getGoodsLkeAdd(Map<String, String> map) {
        // Posts the map to getGoodsLikeAdd and passes a successful GoodsLikeEntity to
        // setGoodsLkeAdd.
        RetrofitUtil.getInstance().initRetrofit().getGoodsLikeAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsLikeEntity>(context,true) {
                    @Override
                    protected void onSuccess(GoodsLikeEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())){
                           view.setGoodsLkeAdd(mEntity);
                        }else{
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }

    /**
     * 选中商品列表删除猜你喜欢
     *
     * @param map
     */
    @Override
    public void getGoodsLkeDelete(Map<String, Object> map) {
        // Works like getGoodsLkeAdd, but takes a Map<String, Object> and reports to
        // setGoodsLkeDelete. An add and a delete for the same item may complete in either order.
        RetrofitUtil.getInstance().initRetrofit().getGoodsLikeDelete(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsLikeEntity>(context,true) {
                    @Override
                    protected void onSuccess(GoodsLikeEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())){
                           view.setGoodsLkeDelete(mEntity);
                        }else{
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }

    /**
     * Calls getGoodsCoupon with tenantId, userId, itemId and flag in that order. str is not sent
     * and only travels to the callback. A caller passing flag "1" and str "a" gets (entity, "1",
     * "a") back on success.
     */
    @Override
    public void getGoodsCouponUrl(String tenantId, String userId, String itemId, String flag, String str) {
        RetrofitUtil.getInstance().initRetrofit().getGoodsCoupon(tenantId,userId,itemId,flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetCouponEntity>(context,true) {
                    @Override
                    protected void onSuccess(GoodsDetCouponEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())){
                            view.setGoodsCouponUrl(mEntity,flag,str);
                        }else{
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
        // Takes no arguments. A successful TaoBaoShouEntity goes to setBCurl; error codes and
        // failures toast their message.
        RetrofitUtil.getInstance().initRetrofit().getBCurl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaoBaoShouEntity>(context,true) {
                    @Override
                    protected void onSuccess(TaoBaoShouEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())){
                            view.setBCurl(mEntity);
                        }else{
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }
}
