/*
 * Shows a pull-to-refresh list of goods and handles taps on each row's goods area, buy button and
 * share button. initView wires the refresh layout and adapter, and initData fetches the list with
 * the userId from HuangCache; a pull-down gesture runs initData again. Goods and buy taps go
 * through getUrl, while share taps store the row in shareBean and call shengHai, which hands the
 * response, the row and ll_bt to MQBConvertUtil. When an event with id weixins_share_mi later
 * brings a Bitmap, dialog reads shareBean to copy its text and fill a TuPianShareDialog, so that
 * event relies on a share tap having set shareBean first.
 */
package com.dorsatix.app.ui.fragment.circle;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.FQSCEntity;
import com.dorsatix.app.bean.GoodsDetCouponEntity;
import com.dorsatix.app.bean.MQJPTJianEntity;
import com.dorsatix.app.bean.MQhaiEntity;
import com.dorsatix.app.bean.MiQuanTypeBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.miquan.MiQuanContract;
import com.dorsatix.app.presenter.miquan.MiQuanPresenter;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.adapter.BaoKuanAdapter;
import com.dorsatix.app.ui.base.BaseFragment;
import com.dorsatix.app.ui.dialog.TuPianShareDialog;
import com.dorsatix.app.ui.view.MQBConvertUtil;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MQBaoKuanFragment extends BaseFragment implements MiQuanContract.View {
    @BindView(R.id.ll)
    LinearLayout ll_bt;
    @BindView(R.id.srl_layout)
    SuperSwipeRefreshLayout srlLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    BaoKuanAdapter mAdapter;
    MiQuanPresenter mPresenter;

    @Override
    public View createView() {

        // The presenter receives this fragment as its MiQuanContract.View, but the four set*
        // callbacks of that view are empty here; the list is filled by initData's own request
        // instead.
        mPresenter = new MiQuanPresenter(mContext, this);

        return mInflater.inflate(R.layout.fragment_baokuan, mContainer, false);
    }

    @Override
    protected void initView() {

        final View headView = View.inflate(mContext, R.layout.head_loading, null);
        final View footView = View.inflate(mContext, R.layout.foot_loading, null);

        srlLayout.setHeaderView(headView);
        srlLayout.setFooterView(footView);

        srlLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down re-runs the same request as the first load; the spinner is stopped
                // in that request's callbacks.
                initData();
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {


            }
        });
        srlLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Push-to-load-more fetches nothing: it only stops both indicators, so the list
                // holds just what initData last set.
                srlLayout.setLoadMore(false);
                srlLayout.setRefreshing(false);
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {
            }
        });

        mAdapter = new BaoKuanAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mAdapter);

        // Each child tap is gated the same way: with a blank cached userId the login screen opens,
        // with a userId but a blank relation JumpUtil.tuiChu is called, and only when both are
        // present does the action run.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Goods-area and buy-button taps take the same path: the row's goodsId, the
                    // cached userId and the tenant literal "10000" go to getUrl.
                    case R.id.ll_goods://单品详情
                        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                            if (!StringUtils.isBlankString(HuangCache.getRelation())) {
                                getUrl(mAdapter.getData().get(position).getGoodsId(), HuangCache.getAgent().userId, "10000");
                            } else {
                                JumpUtil.tuiChu(mContext);
                            }
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                        break;
                    case R.id.iv_goumai:
                        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                            if (!StringUtils.isBlankString(HuangCache.getRelation())) {
                                getUrl(mAdapter.getData().get(position).getGoodsId(), HuangCache.getAgent().userId, "10000");
                            } else {
                                JumpUtil.tuiChu(mContext);
                            }
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                        break;
                    case R.id.iv_share:
                        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                            if (!StringUtils.isBlankString(HuangCache.getRelation())) {
                                // The tapped row is kept in shareBean because dialog, run later
                                // from the share event, reads its images and copy text from there.
                                shareBean = mAdapter.getData().get(position);
                                shengHai(shareBean);
                            } else {
                                JumpUtil.tuiChu(mContext);
                            }
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The same tenant literal and the cached userId form the request; no login check is made
        // here, so the current userId is sent as it is.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("tenantId", "10000");
        mMap.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance().initRetrofit().getMiQuanBaoKuan(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MQJPTJianEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(MQJPTJianEntity mEntity) throws Exception {
                        // Both indicators are stopped before the result is checked, and only when
                        // srlLayout is non-null, so a response arriving after the view field is
                        // gone does not throw.
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                        // The adapter is replaced only for retCode "0000" with a non-empty list;
                        // an empty list or any other code leaves the rows already shown in place,
                        // with no message.
                        if ("0000".equals(mEntity.getRetCode())) {
                            if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
                                mAdapter.setNewData(mEntity.getRetData());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure only the indicators are reset and the current rows stay.
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setMQSCType(MiQuanTypeBean mBean) {

    }

    @Override
    public void setMQSC(FQSCEntity mBean) {

    }

    @Override
    public void setJPTJian(MQJPTJianEntity mBean) {

    }

    @Override
    public void setBaoKuan(MQJPTJianEntity mBean) {

    }

    /**
     * Requests data for one goods id on an io thread and handles the result on the main thread; a
     * failed call toasts the exception message.
     */
    public void getUrl(String goodsId, String userId, String tenantId) {
        RetrofitUtil.getInstance().initRetrofit().getMiQuanCha(goodsId, userId, tenantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetCouponEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(GoodsDetCouponEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode()) && mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
                            // On retCode "0000" with a non-empty data list, the first entry's
                            // short URL is opened.
                            JumpUtil.shouWeb(mContext, mEntity.getRetData().get(0).getShortUrl());
                        } else {
                            // This branch covers both a code other than "0000" and a "0000" with
                            // null or empty data, so the toast shows whatever retMsg came with
                            // that response.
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
     * Holds the first entry of the latest successful shengHai response; it starts as an empty
     * bean.
     */
    MQhaiEntity.RetDataBean mQhaiEntity = new MQhaiEntity.RetDataBean();
    /**
     * Row chosen by the last share tap; it starts as an empty bean so dialog can call its getters
     * even before any share tap.
     */
    MQJPTJianEntity.RetDataBean shareBean = new MQJPTJianEntity.RetDataBean();

    /**
     * Sends flag "05", the row's goodsId as num_iids, the tenant literal and the cached userId; on
     * "0000" with data, the first entry is stored in mQhaiEntity and passed with the row and ll_bt
     * to MQBConvertUtil.makeECGReportPicture. Other codes and empty lists are ignored silently,
     * while failures toast.
     */
    public void shengHai(final MQJPTJianEntity.RetDataBean mBean) {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("flag", "05");
        mMap.put("num_iids", mBean.getGoodsId());
        mMap.put("tenantId", "10000");
        mMap.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance().initRetrofit().getMiQuanHai(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MQhaiEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(MQhaiEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
                                mQhaiEntity = mEntity.getRetData().get(0);
                                MQBConvertUtil.makeECGReportPicture(mContext, ll_bt, mEntity.getRetData().get(0), mBean);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * The dialog is rebuilt on each dialog call, but urlImage is one list reused across calls.
     */
    TuPianShareDialog mDialog;
    List<String> urlImage = new ArrayList<>();

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfEntity event) {
        super.onEventMainThread(event);
        // Only the weixins_share_mi id is handled; its obj must be a Bitmap or the cast throws
        // ClassCastException.
        switch (event.id) {
            case R.id.weixins_share_mi:
                Log.e("是不否--->", "走了");
                Bitmap bitmap = (Bitmap) event.obj;
                dialog(bitmap);
                break;
            default:
                break;
        }
    }

    public void dialog(Bitmap bitmap) {
        // Cleared first so images from an earlier share do not pile up; a null or empty image list
        // leaves it empty.
        urlImage.clear();
        if (shareBean.getImgList() != null && shareBean.getImgList().size() > 0) {
            for (int i = 0; i < shareBean.getImgList().size(); i++) {
                urlImage.add(shareBean.getImgList().get(i));
            }
        }

        //获取剪贴板管理器：
        if (!StringUtils.isBlankString(shareBean.getCopyRemark())) {
            // Copy text goes to the clipboard only when non-blank, followed by a centred toast;
            // getActivity() must be non-null here, which holds while the fragment is attached.
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // 复制文案到剪贴板
            cmb.setText(shareBean.getCopyRemark());
            Toast toast = Toast.makeText(getActivity(), "文案已复制，分享后可长按粘贴。", Toast.LENGTH_SHORT);
            //显示方式
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        }

        mDialog = new TuPianShareDialog();
        Bundle bundle = new Bundle();
        // The list can be stored as Serializable because urlImage is an ArrayList; the bitmap goes
        // in as a Parcelable, and the dialog is shown through the child fragment manager, tagged
        // with its class name.
        bundle.putSerializable("photo", (Serializable) urlImage);
        bundle.putParcelable("bitmap", bitmap);
        mDialog.setArguments(bundle);
        mDialog.show(getChildFragmentManager(), mDialog.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
