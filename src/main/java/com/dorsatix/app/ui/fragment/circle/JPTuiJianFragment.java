/*
 * Shows a paged list of items from getMiQuanJingPin in a RecyclerView inside a
 * SuperSwipeRefreshLayout, and acts on taps on each row. Pull-to-refresh resets page to 1 and
 * push-to-load raises it. Both then call initData, which replaces the list for page 1 and appends
 * for later pages. Row taps check HuangCache, then call getUrl, getTbkl or shengHai. Sharing takes
 * two steps: an iv_share tap stores the row in shareBean and asks MQConvertUtil to draw a picture,
 * and a later weixins_share EventBus event carrying a Bitmap opens the share dialog for that
 * stored row.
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
import com.dorsatix.app.ui.adapter.JPTJAdapter;
import com.dorsatix.app.ui.base.BaseFragment;
import com.dorsatix.app.ui.dialog.TuPianShareDialog;
import com.dorsatix.app.ui.view.MQConvertUtil;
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

public class JPTuiJianFragment extends BaseFragment implements MiQuanContract.View {

    @BindView(R.id.srl_layout)
    SuperSwipeRefreshLayout srlLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    private JPTJAdapter mAdapter;
    /**
     * The page number sent with the next list request. It starts at 1, is reset to 1 by refresh
     * and raised by load-more, and onFailure lowers it again when a later page fails.
     */
    private int page = 1;
    MiQuanPresenter mPresenter;
    View v;
    /**
     * Holds the first entry returned by the last successful shengHai request with a non-empty
     * result.
     */
    MQhaiEntity.RetDataBean mQhaiEntity = new MQhaiEntity.RetDataBean();
    @BindView(R.id.ll)
    LinearLayout ll_bt;
    TuPianShareDialog mDialog;
    /**
     * The row whose share icon was tapped last. dialog reads its image list and copyRemark. It
     * starts as an empty bean, and the null and blank checks in dialog cover that state.
     */
    MQJPTJianEntity.RetDataBean shareBean = new MQJPTJianEntity.RetDataBean();
    /**
     * Reused for each dialog call: it is cleared, refilled from shareBean and handed to the dialog
     * in its arguments.
     */
    List<String> urlImage = new ArrayList<>();

    @Override
    public View createView() {
        // The presenter is built with this fragment as its view before the layout is inflated.
        mPresenter=new MiQuanPresenter(mContext,this);
        // attachToRoot is false because the fragment framework attaches the returned view to
        // mContainer itself.
        return mInflater.inflate(R.layout.fragment_jptj,mContainer,false);
    }

    @Override
    protected void initView() {
        View headView = View.inflate(mContext, R.layout.head_loading, null);
        View footView = View.inflate(mContext, R.layout.foot_loading, null);
        srlLayout.setHeaderView(headView);
        srlLayout.setFooterView(footView);
        srlLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // page is reset before initData so that the response is treated as page 1 and
                // replaces the whole list.
                page = 1;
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
                // The footer is cleared before the request starts, and page is raised at once.
                // onFailure rolls it back, so a failed load-more asks for the same page again.
                srlLayout.setLoadMore(false);
                page++;
                initData();
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }
        });
        // The adapter starts empty and is filled only by initData responses.
        mAdapter = new JPTJAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // ll_goods and iv_goumai share one branch. A blank userId opens LoginActivity. A
                // blank relation goes to JumpUtil.tuiChu. A request is sent only when both values
                // are present.
                switch (view.getId()) {
                    case R.id.ll_goods:
                    case R.id.iv_goumai:
                        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                            if (!StringUtils.isBlankString(HuangCache.getRelation())) {
                                // The row is found by adapter position, so the goods id comes from
                                // the data the adapter currently shows.
                                getUrl(mAdapter.getData().get(position).getGoodsId(), HuangCache.getAgent().userId, "10000");
                            } else {
                                JumpUtil.tuiChu(mContext);
                            }
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                        break;
                    case R.id.tv_copy:
                        // Unlike the other branches, copying checks only userId and never the
                        // relation value.
                        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                            getTbkl(mAdapter.getData().get(position).getGoodsId() , HuangCache.getAgent().userId, "10000");
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                        break;
                    case R.id.iv_share:
                        v = view;
                        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                            if (!StringUtils.isBlankString(HuangCache.getRelation())) {
                                // shareBean is set before the request so that the later
                                // weixins_share event builds the dialog from this same row.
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
        // Each call sends the current page, a fixed tenantId and the cached userId.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("page", page);
        // The page is captured at request time so the callbacks still know which page was asked
        // for if page changes before the reply. For example, if load-more raises page from 2 to 3,
        // reqPage stays 3 for that reply.
        final int reqPage = page;
        mMap.put("tenantId", "10000");
        mMap.put("userId",HuangCache.getAgent().userId);
        RetrofitUtil.getInstance().initRetrofit().getMiQuanJingPin(mMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MQJPTJianEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(MQJPTJianEntity mEntity) throws Exception {
                        // This guards against srlLayout being null when a late response arrives.
                        // Both the footer and the header spinner are stopped whatever the response
                        // holds.
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                        // Any other retCode leaves the list unchanged and shows nothing.
                        if ("0000".equals(mEntity.getRetCode())) {
                            if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
                                // Page 1 replaces the old data; a later page is added below it.
                                if (reqPage == 1) {
                                    mAdapter.setNewData(mEntity.getRetData());
                                } else {
                                    mAdapter.addData(mEntity.getRetData());
                                }
                            } else if (reqPage > 1) {
                                ToastUtil.showShortToast("没有更多啦");
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // The rollback happens only for a page above 1 and only if nothing has
                        // changed page since. For example, a failed page 3 with page still 3 sets
                        // page to 2. If a refresh has already set page to 1, it stays 1.
                        if (reqPage > 1 && page == reqPage) {
                            page--;
                        }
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

    /**
     * These view callbacks are left empty. The list is loaded directly in initData, not through
     * the presenter.
     */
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
     * Asks getMiQuanCha about one goods id and opens the shortUrl of the first returned entry
     * through JumpUtil.shouWeb. getTbkl calls the same endpoint with the same arguments.
     */
    public void getUrl(String goodsId , String userId, String tenantId) {
        RetrofitUtil.getInstance().initRetrofit().getMiQuanCha(goodsId , userId, tenantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetCouponEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(GoodsDetCouponEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode()) && mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
                            // Only the first entry of retData is used. A success code with an
                            // empty list shows the server message instead.
                            JumpUtil.shouWeb(mContext,mEntity.getRetData().get(0).getShortUrl());
                        } else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure the exception message is shown as a toast.
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * Calls the same getMiQuanCha endpoint as getUrl but uses the tpwd of the first entry. It
     * wraps tpwd in a fixed text, puts it on the clipboard and shows a centred toast.
     */
    public void getTbkl(String goodsId , String userId, String tenantId) {
        RetrofitUtil.getInstance().initRetrofit().getMiQuanCha(goodsId , userId, tenantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetCouponEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(GoodsDetCouponEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            // A blank tpwd produces no clipboard change and no toast, even on
                            // success.
                            if (!StringUtils.isBlankString(mEntity.getRetData().get(0).getTpwd())) {
                                // getActivity() returns null once the fragment is detached, and a
                                // late response is then dropped here.
                                if (getActivity() == null) {
                                    return;
                                }
                                android.content.ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);//获取剪贴板管理器：
                                // The clipboard gets the fixed text with tpwd inserted inside the
                                // parentheses.
                                cmb.setText("復製评论(" + mEntity.getRetData().get(0).getTpwd() + ")然后咑开手[闪电]机掏宝即可领券");
                                Toast toast = Toast.makeText(getActivity(), "淘口令已复制", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0); //显示的效果
                                toast.show();
                            }
                        } else {
                            // For a retCode other than "0000", the server's retMsg is shown as the
                            // toast text.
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
     * Requests the share data for one item with flag "05". The first entry returned is drawn into
     * a picture from ll_bt by MQConvertUtil. Error codes are ignored; a failure shows its message.
     */
    public void shengHai(MQJPTJianEntity.RetDataBean mBean) {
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
                                // ll_bt is the layout passed for drawing, and the data is the
                                // first share entry together with the tapped row.
                                MQConvertUtil.makeECGReportPicture(mContext, ll_bt, mEntity.getRetData().get(0), mBean);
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
     * Only events with id weixins_share are handled here. Every event is passed to the base class
     * first. The event's obj is cast straight to Bitmap, so that event must carry one.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfEntity event) {
        super.onEventMainThread(event);
        switch (event.id) {
            case R.id.weixins_share:
                Log.e("是不否--->" , "走了");
                Bitmap bitmap = (Bitmap) event.obj ;
                dialog(bitmap);
                break;
        }
    }

    /**
     * Builds the share dialog for shareBean. It copies the row's image URLs into urlImage and puts
     * copyRemark on the clipboard with a centred toast when it is not blank. It then passes the
     * URL list as "photo" and the bitmap as "bitmap" in the dialog's arguments.
     */
    public void dialog(Bitmap bitmap){
        urlImage.clear();
        if (shareBean.getImgList() != null && shareBean.getImgList().size() > 0) {
            // The URLs are copied one by one into the reused list, so images from an earlier share
            // do not remain after the clear above.
            for (int i = 0; i < shareBean.getImgList().size(); i++) {
                urlImage.add(shareBean.getImgList().get(i));
            }
        }
        if (!StringUtils.isBlankString(shareBean.getCopyRemark())) {
            android.content.ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);//获取剪贴板管理器：
            cmb.setText(shareBean.getCopyRemark());
            Toast toast = Toast.makeText(getActivity(), "文案已复制，分享后可长按粘贴。", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0); //显示的效果
            toast.show();
        }
        mDialog = new TuPianShareDialog();
        Bundle bundle = new Bundle();
        // The cast is valid because urlImage is an ArrayList, which is Serializable.
        bundle.putSerializable("photo", (Serializable) urlImage);
        bundle.putParcelable("bitmap", bitmap);
        mDialog.setArguments(bundle);
        // The dialog is shown with the child fragment manager, so this fragment hosts it, and its
        // class name serves as the tag.
        mDialog.show(getChildFragmentManager(), mDialog.getClass().getName());
    }

}
