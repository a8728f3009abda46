/*
 * Runs the Car requests and routes their replies to a CarContract.View. Each method builds its
 * call from the RetrofitUtil singleton, subscribes on the io scheduler, observes on the Android
 * main thread and hands the reply to a BaseObserver made with the stored context and true.
 * getCarGoods, getCarPrice and getCarDelet pass data to the view only when retCode is "0000" and
 * otherwise toast retMsg. getCarCheck and getCarNum pass every reply through, and any failure
 * becomes a short toast of the exception message.
 */
package com.dorsatix.app.presenter.car;

import android.content.Context;

import com.dorsatix.app.bean.BaseEntity;
import com.dorsatix.app.bean.CarCheckEntity;
import com.dorsatix.app.bean.CarInsertEntity;
import com.dorsatix.app.bean.CarNumEntity;
import com.dorsatix.app.bean.CarPriceEntity;
import com.dorsatix.app.bean.CarSeletEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CarPresenter implements CarContract.presenter {

    /**
     * Handed to every BaseObserver created here.
     */
    private Context context;
    /**
     * Receives results on the main thread, because every chain calls
     * observeOn(AndroidSchedulers.mainThread()) before subscribing.
     */
    private CarContract.View view;

    /**
     * Both arguments are kept for the presenter's lifetime and used later inside asynchronous
     * callbacks.
     */
    public CarPresenter(Context context, CarContract.View view) {
        this.context = context;
        this.view = view;

    }

    @Override
    public void getCarGoods(Map<String, Object> map) {
        // The request runs on an io thread so the caller is not blocked; without observeOn, the
        // view and toast calls would run off the main thread.
        RetrofitUtil.getInstance().initRetrofit().getCarSelet(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CarSeletEntity>(context, true) {
                    @Override
                    protected void onSuccess(CarSeletEntity mEntity) throws Exception {
                        // The constant is on the left so a null retCode takes the toast branch
                        // instead of throwing; for example, retCode "1001" shows retMsg and leaves
                        // the view untouched.
                        if ("0000".equals(mEntity.getRetCode())) {
                            view.setCarGoods(mEntity);
                        } else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // isNetWorkError is not consulted, so network and server failures look the
                        // same to the user.
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }

    @Override
    public void getCarPrice(Map<String, Object> map) {
        RetrofitUtil.getInstance().initRetrofit().getCarPrice(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CarPriceEntity>(context, true) {
                    @Override
                    protected void onSuccess(CarPriceEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            // Precondition: a "0000" reply carries at least one retData item; only
                            // the first reaches the view and any others are dropped.
                            view.setCarPrice(mEntity.getRetData().get(0));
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
    public void getCarCheck(Map<String, Object> map) {
        RetrofitUtil.getInstance().initRetrofit().getCarCheck(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CarCheckEntity>(context, true) {
                    @Override
                    protected void onSuccess(CarCheckEntity mEntity) throws Exception {
                        // There is no retCode check here: the view gets every parsed reply and
                        // must judge success itself.
                        view.setCarCheck(mEntity);
                    }

                    // Failures here reach the user as a short toast.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }





    @Override
    public void getCarDelet(Map<String, Object> map) {
        // This uses the same pipeline as getCarGoods, with the reply typed as the plain
        // BaseEntity.
        RetrofitUtil.getInstance().initRetrofit().getCarDelet(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(context, true) {
                    @Override
                    protected void onSuccess(BaseEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            view.setCarDelet(mEntity);
                        } else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());

                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // The failure toast is the same for every method here, so the user cannot
                        // tell which request failed.
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }



    @Override
    public void getCarInser(Map<String, Object> map) {
        RetrofitUtil.getInstance().initRetrofit().getCarInsert(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CarInsertEntity>(context, true) {
                    @Override
                    protected void onSuccess(CarInsertEntity mEntity) throws Exception {
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());

                    }
                });
    }

    @Override
    public void getCarNum(Map<String, Object> map) {
        RetrofitUtil.getInstance().initRetrofit().getCarNum(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CarNumEntity>(context, true) {
                    @Override
                    protected void onSuccess(CarNumEntity mEntity) throws Exception {
                            // As in getCarCheck, every reply reaches setCarNum whatever its
                            // retCode.
                            view.setCarNum(mEntity);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }



}
