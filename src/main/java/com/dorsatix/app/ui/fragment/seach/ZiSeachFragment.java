/*
 * Shows the self-operated product search results for the keyword taken from the hosting activity,
 * with paging, pull-to-refresh, three sort buttons and a price-range filter. Every load goes
 * through loadDate, which builds the request from the shared fields (keyword, price range, sort
 * type and direction, page). A successful response goes to setZiSeach, which replaces the list on
 * page 1 and appends on later pages. The sort buttons cycle their state in typePaiXu and restart
 * at page 1, and EventBus events on the main thread set a new price range or force a reload.
 * Tapping an item opens a detail screen chosen by its product type, and a child click adds the
 * item's SPU to the purchase order via JumpUtil.
 */
package com.dorsatix.app.ui.fragment.seach;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.ZiSeachEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.goods.self.SelfSeachContract;
import com.dorsatix.app.presenter.goods.self.SelfSeachPresenter;
import com.dorsatix.app.ui.activity.details.PinTuanActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.XianGouActivity;
import com.dorsatix.app.ui.activity.seach.GoodSeachActivity;
import com.dorsatix.app.ui.adapter.ZiAdapter;
import com.dorsatix.app.ui.base.BaseFragment;
import com.dorsatix.app.ui.dialog.ScreenDialog;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自营商品搜索结果
 */
public class ZiSeachFragment extends BaseFragment implements SelfSeachContract.View {

    @BindView(R.id.goods_list)
    RecyclerView goodsList;
    @BindView(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @BindView(R.id.bt_jia)
    RelativeLayout btJia;
    @BindView(R.id.bt_xiao)
    RelativeLayout btXiao;
    @BindView(R.id.bt_yong)
    RelativeLayout btYong;
    @BindView(R.id.iv_jia)
    ImageView ivJia;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.iv_xiao)
    ImageView ivXiao;
    @BindView(R.id.tv_xiao)
    TextView tvXiao;
    @BindView(R.id.iv_yong)
    ImageView ivYong;
    @BindView(R.id.tv_yong)
    TextView tvYong;
    @BindView(R.id.bt_screen)
    LinearLayout btScreen;
    @BindView(R.id.tv_shai)
    TextView tv_shai;
    @BindView(R.id.vushuju)
    RelativeLayout vushuju;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * The presenter is created with this fragment as its view, while the loads below call
     * RetrofitUtil directly.
     */
    private SelfSeachPresenter mPresenter;
    private ZiAdapter mAdapter;
    private String seekContent = "";//商品名称

    /**
     * These three cycle flags record which sort button is active and in which direction; because
     * each active case in typePaiXu clears the other two, at most one of them is non-empty.
     */
    private String xiaoFlagType = "";//销量(01 / 02 / 空 不显示)
    private String jiaFlagType = "";//价格(01 / 02 / 空 不显示)
    private String yongFlagType = "";//用户权重日升幅度(01 / 02 / 空 不显示)
    private String highPrice = "";// 最高价
    private String lowPrice = "";//最低价
    /**
     * typePaiXu writes sortType and sortAsc together from the active button; when both are empty,
     * loadDate requests the default order.
     */
    private String sortAsc = "";//排序方向 01 / 02 / 空
    private String sortType = "";//空 默认 01销量 02价格 03用户权重
    /**
     * Shared by loadDate, its onFailure and setZiSeach. It is reset to 1 by refresh, by every sort
     * press and by both events, and raised only by load-more.
     */
    private int currPage = 1;//页码

    @Override
    public View createView() {
        mPresenter = new SelfSeachPresenter(mContext, this);
        // This fragment must be hosted by GoodSeachActivity, because the cast throws otherwise.
        // The keyword is read once here; GoodSeachActivity never changes it afterwards.
        seekContent = ((GoodSeachActivity) getActivity()).getSeachString();
        return mInflater.inflate(R.layout.fragment_zi_seach, mContainer, false);
    }

    @Override
    protected void initView() {
        //初始化头尾布局
        final View headView = View.inflate(mContext, R.layout.head_loading, null);
        final View footView = View.inflate(mContext, R.layout.foot_loading, null);
        // The inflated header and footer are the views the refresh layout shows while the list is
        // pulled down or pushed up.
        refresh.setHeaderView(headView);
        refresh.setFooterView(footView);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                currPage = 1;//重置页码 刷新数据
                // Reloads with the current sort and price range, so a refresh keeps the user's
                // ordering; setZiSeach then replaces the list because currPage is 1.
                loadDate(sortType, sortAsc, currPage);
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
            }
        });
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The footer is hidden before the request starts, and the page is advanced before
                // the request; onFailure in loadDate steps it back if that request fails.
                refresh.setLoadMore(false);
                currPage++;
                loadDate(sortType, sortAsc, currPage);
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
            }
        });

        // The weight sort button is shown only for a logged-in agent (non-blank userId) whose
        // weight is not "0"; without a userId it is always hidden.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            if ("0".equals(HuangCache.getAgent().weight)) {
                btYong.setVisibility(View.GONE);
            } else {
                btYong.setVisibility(View.VISIBLE);
            }
        } else {
            btYong.setVisibility(View.GONE);
        }

            mAdapter = new ZiAdapter(mContext);
            LinearLayoutManager mManager = new LinearLayoutManager(mContext);
            mManager.setOrientation(RecyclerView.VERTICAL);
            goodsList.setLayoutManager(mManager);
            goodsList.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The product type code picks the screen: "01" passes only the SKU id, "02"
                    // and "03" also pass the activity id, "04" only shows a toast, and any other
                    // code does nothing.
                    switch (mAdapter.getData().get(position).getProductType()) {
                        case "01"://普通商品   skuid
                            Intent intent = new Intent(mContext, SelfDetailActivity.class);
                            intent.putExtra("skuId", mAdapter.getData().get(position).getSkuId());
                            startActivity(intent);
                            break;
                        case "02"://限购商品   skuid
                            Intent intent2 = new Intent(mContext, XianGouActivity.class);
                            intent2.putExtra("skuId", mAdapter.getData().get(position).getSkuId());
                            intent2.putExtra("activityId", mAdapter.getData().get(position).getActiveId());
                            startActivity(intent2);
                            break;
                        case "03"://拼团商品   skuid
                            Intent intent3 = new Intent(mContext, PinTuanActivity.class);
                            intent3.putExtra("skuId", mAdapter.getData().get(position).getSkuId());
                            intent3.putExtra("activityId", mAdapter.getData().get(position).getActiveId());
                            startActivity(intent3);
                            break;
                        case "04"://秒杀商品
                            ToastUtil.showShortToast("呀,没有秒杀奥");
                            break;
                    }
                }
            });

            //自营加入采购单
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Passes the SPU id, not the SKU id, together with the fixed code "04".
                    JumpUtil.addShop(mContext,mAdapter.getData().get(position).getSpuId(),"04");
                }
            });

    }

    @Override
    protected void initData() {
        // Starts in the default order with both sort fields empty; currPage is not reset here, so
        // it keeps its current value, which is 1 on first creation.
        sortAsc = "";
        sortType = "";
        loadDate(sortType, sortAsc, currPage);
    }


    /**
     * The parameters shadow the fields of the same names. The page passed in is the one requested,
     * and onFailure compares it with the field to decide whether to roll back.
     */
    private void loadDate(String sortType, String sortAsc, int currPage) {

        Map<String, Object> mMap = new HashMap<>();
        // Price bounds are sent exactly as held, so they are empty strings when no range has been
        // set.
        mMap.put("beginPrice", lowPrice);
        mMap.put("endPrice", highPrice);
        mMap.put("currPage", currPage);
        mMap.put("pageSize", "20");
        mMap.put("productName", seekContent);
        mMap.put("sortAsc", sortAsc);
        mMap.put("sortType", sortType);
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("tenantId", "10000");

        RetrofitUtil.getInstance().initRetrofit().getSearchZiying(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZiSeachEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(ZiSeachEntity goodsDetailInfoEntity) throws Exception {
                        // The refresh layout is null-checked before its indicators are stopped,
                        // because the response can arrive after the views are no longer bound.
                        if (refresh != null) {
                            refresh.setLoadMore(false);
                            refresh.setRefreshing(false);
                        }
                        // Only retCode "0000" is treated as success; any other code shows retMsg
                        // and leaves the list unchanged.
                        if ("0000".equals(goodsDetailInfoEntity.getRetCode())) {
                            // setZiSeach reads the currPage field, not this request's page, when
                            // it chooses between replacing and appending.
                            setZiSeach(goodsDetailInfoEntity);
                        } else {
                            ToastUtil.showShortToast(goodsDetailInfoEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                        // Rolls back a failed load-more so the same page is asked for again, but
                        // only if no newer request has moved the page in the meantime. Example:
                        // load-more to page 3 fails while the field is still 3, so the field
                        // becomes 2 and the next push requests page 3 again. A failed page-1 load
                        // never changes the field.
                        if (currPage > 1 && ZiSeachFragment.this.currPage == currPage) {
                            ZiSeachFragment.this.currPage = currPage - 1;
                        }
                        if (refresh != null) {
                            refresh.setLoadMore(false);
                            refresh.setRefreshing(false);
                        }
                    }
                });

    }


    @OnClick({R.id.bt_jia, R.id.bt_xiao, R.id.bt_yong, R.id.bt_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_jia:
                // When no price range is active, pressing a sort button returns the filter label
                // to its default color.
                if (StringUtils.isBlankString(lowPrice) && StringUtils.isBlankString(highPrice)) {
                    tv_shai.setTextColor(getResources().getColor(R.color.seac_moren));
                }
                // sortType is set here only so that typePaiXu takes its price case. typePaiXu then
                // writes the real sortType and sortAsc for the request, and both are empty after
                // the third press.
                sortType = "02";
                currPage = 1;
                // The other two buttons only get the "04" style reset. Their cycle flags are
                // cleared inside the active case of typePaiXu, so returning to one of them
                // restarts at ascending.
                typePaiXu("04", ivXiao, tvXiao);
                typePaiXu(sortType, ivJia, tvJia);
                typePaiXu("04", ivYong, tvYong);
                // Uses the values typePaiXu has just set and always requests page 1.
                loadDate(sortType, sortAsc, currPage);
                break;
            case R.id.bt_xiao:
                if (StringUtils.isBlankString(lowPrice) && StringUtils.isBlankString(highPrice)) {
                    tv_shai.setTextColor(getResources().getColor(R.color.seac_moren));
                }
                sortType = "01";
                currPage = 1;
                typePaiXu(sortType, ivXiao, tvXiao);
                typePaiXu("04", ivJia, tvJia);
                typePaiXu("04", ivYong, tvYong);
                loadDate(sortType, sortAsc, currPage);
                break;
            case R.id.bt_yong:
                if (StringUtils.isBlankString(lowPrice) && StringUtils.isBlankString(highPrice)) {
                    tv_shai.setTextColor(getResources().getColor(R.color.seac_moren));
                }
                // Follows the same pattern as the price button, here for the weight sort "03".
                sortType = "03";
                currPage = 1;
                typePaiXu("04", ivXiao, tvXiao);
                typePaiXu("04", ivJia, tvJia);
                typePaiXu(sortType, ivYong, tvYong);
                loadDate(sortType, sortAsc, currPage);
                break;
            case R.id.bt_screen:
                // The filter label is highlighted when the dialog opens, and the current bounds
                // are passed to the dialog as its arguments.
                tv_shai.setTextColor(getResources().getColor(R.color.seac_chox));
                ScreenDialog mDialog = new ScreenDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable( "dijia", lowPrice);
                bundle.putString("gaojia", highPrice);
                mDialog.setArguments(bundle);
                mDialog.show(getChildFragmentManager(), ScreenDialog.class.getSimpleName());
                break;
        }
    }

    /**
     * 排序
     * 每次点击依次切换 01 -> 02 -> 空(不排序)，"04" 恢复默认样式
     */
    private void typePaiXu(String type, View imageView, TextView textView) {
        // Worked example for price: the first press sets jiaFlagType and sortAsc to "01" and
        // sortType to "02" with the up arrow. The second press sets all three to "02" with the
        // down arrow. The third press clears all three, so the next load uses the default order.
        // Entering any of the three cases clears the other two flags.
        switch (type) {
            case "01"://销量
                jiaFlagType = "";
                yongFlagType = "";
                if (TextUtils.isEmpty(xiaoFlagType)) {
                    xiaoFlagType = "01";
                    sortAsc = "01";
                    sortType = "01";

                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_top_select);
                } else if (TextUtils.equals("01", xiaoFlagType)) {
                    xiaoFlagType = "02";
                    sortAsc = "02";
                    sortType = "01";

                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_bottom_select);
                } else if (TextUtils.equals("02", xiaoFlagType)) {
                    xiaoFlagType = "";
                    sortAsc = "";

                    textView.setTextColor(getResources().getColor(R.color.seac_moren));
                    imageView.setBackgroundResource(R.mipmap.un_sort);
                    sortType = "";
                }
                break;
            case "02"://价格
                xiaoFlagType = "";
                yongFlagType = "";
                if (TextUtils.isEmpty(jiaFlagType)) {
                    jiaFlagType = "01";
                    sortAsc = "01";
                    sortType = "02";

                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_top_select);
                } else if (TextUtils.equals("01", jiaFlagType)) {
                    jiaFlagType = "02";
                    sortAsc = "02";
                    sortType = "02";

                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_bottom_select);
                } else if (TextUtils.equals("02", jiaFlagType)) {
                    jiaFlagType = "";
                    sortAsc = "";

                    textView.setTextColor(getResources().getColor(R.color.seac_moren));
                    imageView.setBackgroundResource(R.mipmap.un_sort);
                    sortType = "";
                }
                break;
            case "03"://用户权重日升幅度
                xiaoFlagType = "";
                jiaFlagType = "";
                if (TextUtils.isEmpty(yongFlagType)) {
                    yongFlagType = "01";
                    sortAsc = "01";
                    sortType = "03";

                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_top_select);
                } else if (TextUtils.equals("01", yongFlagType)) {
                    yongFlagType = "02";
                    sortAsc = "02";
                    sortType = "03";

                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_bottom_select);
                } else if (TextUtils.equals("02", yongFlagType)) {
                    yongFlagType = "";
                    sortAsc = "";

                    textView.setTextColor(getResources().getColor(R.color.seac_moren));
                    imageView.setBackgroundResource(R.mipmap.un_sort);
                    sortType = "";
                }
                break;
            // Only restyles the button; it leaves every flag and sort field untouched.
            case "04"://恢复默认
                textView.setTextColor(getResources().getColor(R.color.seac_moren));
                imageView.setBackgroundResource(R.mipmap.un_sort);
                break;
        }
    }


    @Override
    public void setZiSeach(ZiSeachEntity mEntity) {
        // A non-empty page always shows the sort bar and the list and hides the empty view. Page 1
        // replaces the adapter data, and later pages append to it.
        if (!mEntity.getRetData().isEmpty()) {
            ll.setVisibility(View.VISIBLE);
            vushuju.setVisibility(View.GONE);
            goodsList.setVisibility(View.VISIBLE);
            if (currPage == 1) {
                mAdapter.setNewData(mEntity.getRetData());
            } else {
                mAdapter.addData(mEntity.getRetData());
            }
        } else {
            // An empty first page shows the empty view and hides the list. The sort bar stays
            // visible only when a lower or upper price bound is set, and is hidden otherwise.
            if (currPage == 1) {
                //判断当前价格区间值
                if (!StringUtils.isBlankString(lowPrice) || !StringUtils.isBlankString(highPrice)) {
                    ll.setVisibility(View.VISIBLE);
                    vushuju.setVisibility(View.VISIBLE);
                    goodsList.setVisibility(View.GONE);
                } else {
                    ll.setVisibility(View.GONE);
                    vushuju.setVisibility(View.VISIBLE);
                    goodsList.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                // An empty later page leaves the list as it is and only shows the end-of-list
                // toast.
                ToastUtil.showShortToast("亲！到底了~");
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventInfEntity eventBean) {
        // Runs on the main thread because both cases update views and start a load.
        switch (eventBean.id) {
            case R.id.refresh_seach_zi:
                currPage = 1;
                // Reloads from page 1 with the current sort and price range kept.
                loadDate(sortType, sortAsc, currPage);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.self_price:
                // The event carries the new lower bound in str and the upper bound in str2; a
                // blank value clears that side of the range for the next request.
                lowPrice = eventBean.str;
                highPrice = eventBean.str2;
                //判断当前价格区间值
                if (StringUtils.isBlankString(lowPrice) && StringUtils.isBlankString(highPrice)) {
                    tv_shai.setTextColor(getResources().getColor(R.color.seac_moren));
                }
                // A new range always restarts at page 1 and keeps the current sort.
                currPage = 1;
                loadDate(sortType, sortAsc, currPage);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
}
