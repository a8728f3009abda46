/*
 * Sends search, detail and share requests built from caller maps and forwards non-empty results to
 * the view. Each request runs on the io scheduler and is observed on the Android main thread. A
 * result reaches the view only when retCode is "0000" and retData is non-null with at least one
 * element. The three methods differ in what they do otherwise, and all three do nothing in
 * onFailure.
 */
package com.dorsatix.app.presenter.jd;

import android.content.Context;

import com.dorsatix.app.bean.JDEntity;
import com.dorsatix.app.bean.JdDetailEntity;
import com.dorsatix.app.bean.JdShareEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class JdPresenter implements JdContract.presenter {
    private Context context;
    private JdContract.View view;

    public JdPresenter(Context context, JdContract.View view) {

        this.context = context;
        this.view = view;

    }

    @Override
    public void getJdSeach(Map<String, Object> mMap) {
        RetrofitUtil.getInstance().initRetrofit().getJdSeach(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JDEntity>(context, true) {
                    @Override
                    protected void onSuccess(JDEntity mEntity) throws Exception {

                        // 结果为空时不提示
                        if ("0000".equals(mEntity.getRetCode())) {
                            // A null or empty retData is dropped without a toast, and a non-"0000"
                            // code is silent too, so a search with no hits leaves the view
                            // unchanged.
                            if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
                                view.setJdSeach(mEntity);
                            }
                        }

                    }

                    // Empty, so network and parsing errors give the user no message from this
                    // presenter.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void getJdDetail(Map<String, Object> mMap) {
        RetrofitUtil.getInstance().initRetrofit().getJdDetail(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JdDetailEntity>(context, true) {
                    @Override
                    protected void onSuccess(JdDetailEntity jdDetailEntity) throws Exception {
                        if ("0000".equals(jdDetailEntity.getRetCode())) {
                            // Uses the same non-empty check as search, but here a null or empty
                            // retData shows the fixed 商品已失效 toast, while a non-"0000" code still
                            // shows nothing.
                            if (jdDetailEntity.getRetData() != null && jdDetailEntity.getRetData().size() > 0) {
                                view.setJdDetail(jdDetailEntity);}


                                else ToastUtil.showShortToast("商品已失效");

                        }
                    }
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }


                });
    }

    @Override
    public void getJdShare(Map<String, Object> mMap) {
        RetrofitUtil.getInstance().initRetrofit().getJdShare(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JdShareEntity>(context, true) {
                    @Override
                    protected void onSuccess(JdShareEntity jdShareEntity) throws Exception {
                        if ("0000".equals(jdShareEntity.getRetCode())) {
                            // Follows the search pattern: empty data and error codes are both
                            // silent, and only a populated result calls setJdShare.
                            if (jdShareEntity.getRetData() != null && jdShareEntity.getRetData().size() > 0) {
                                view.setJdShare(jdShareEntity);
                            }
                            }
                    }
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });

    }
}
