/*
 * Runs a paged product search for the host activity's keyword and shows the results in a
 * pull-to-refresh list. Every request goes through getJdSeach, which reads the shared fields page,
 * sort, sortName, isCoupon and seekContent. The sort buttons, the coupon toggle, refresh,
 * load-more and the refresh event all set those fields first and then call it. A reply for page 1
 * replaces the list and a later page is appended, while onFailure can roll the page counter back.
 * The sort header keeps one button selected, and per-button flags decide whether the next tap
 * sorts ascending or descending.
 */
package com.dorsatix.app.ui.fragment.seach;

import android.content.Intent;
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
import com.dorsatix.app.bean.JDEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.details.JdDetailActivity;
import com.dorsatix.app.ui.activity.seach.GoodSeachActivity;
import com.dorsatix.app.ui.adapter.JdSeacAdapter;
import com.dorsatix.app.ui.base.BaseFragment;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JdSeachFragment extends BaseFragment {
    @BindView(R.id.tv_xiao)
    TextView tvXiao;
    @BindView(R.id.iv_xiao)
    ImageView ivXiao;
    @BindView(R.id.bt_xiao)
    LinearLayout btXiao;
    @BindView(R.id.tv_zong)
    TextView tvZong;
    @BindView(R.id.iv_zong)
    ImageView ivZong;
    @BindView(R.id.bt_zong)
    LinearLayout btZong;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.iv_jia)
    ImageView ivJia;
    @BindView(R.id.bt_jia)
    LinearLayout btJia;
    @BindView(R.id.iv_yhj)
    ImageView ivYhj;
    @BindView(R.id.iv_youhuojiua)
    ImageView ivYouhuojiua;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.srl_layout)
    SuperSwipeRefreshLayout srlLayout;
    @BindView(R.id.seach_tou)
    LinearLayout seachTou;
    @BindView(R.id.seach_juan)
    RelativeLayout seachJuan;
    @BindView(R.id.not_view)
    LinearLayout not_view;
    @BindView(R.id.tv_yong)
    TextView tvYong;
    @BindView(R.id.iv_yong)
    ImageView ivYong;
    @BindView(R.id.bt_yong)
    LinearLayout btYong;
    private JdSeacAdapter mAdapter;
    /**
     * Keyword sent with every request; read once from the host activity when the view is created.
     */
    private String seekContent = "";
    /**
     * Page asked for last: raised by load-more, set back to 1 by refresh, sort, coupon and event
     * triggers, and lowered again by onFailure.
     */
    private int page = 1;
    private String sort = "";// 升序降序
    private String sortName = ""; // 排序类型
    private String isCoupon = "";// 是否有优惠卷
    private String isJuan = "wu"; // 优惠卷筛选状态 "you"/"wu"
    /**
     * Each of the three flags is "" or "01": "" means the next tap on that button sorts ascending
     * and "01" means descending; choosing one button clears the other two.
     */
    private String xiaoFlagType = ""; // 销量按钮标识
    private String jiaFlagType = ""; // 价格按钮标识
    private String yongFlagType = ""; // 佣金按钮标识

    @Override
    public View createView() {
        // The cast requires the host to be GoodSeachActivity; any other host activity makes this
        // throw ClassCastException.
        seekContent = ((GoodSeachActivity) getActivity()).getSeachString();
        return mInflater.inflate(R.layout.fragment_jd_seach, mContainer, false);
    }

    @Override
    protected void initView() {
        // Composite order is the starting selection, so its button can't be tapped until another
        // sort makes it clickable again through typePaiXu "05".
        btZong.setClickable(false);
        //下拉刷新控件的刷新样式
        View headView = View.inflate(mContext, R.layout.head_loading, null);
        View footView = View.inflate(mContext, R.layout.foot_loading, null);
        srlLayout.setHeaderView(headView);
        srlLayout.setFooterView(footView);
        srlLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onPullEnable(boolean enable) {
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onRefresh() {
                // Back to page 1 so that the reply replaces the list instead of being appended to
                // it.
                page = 1;
                getJdSeach(page, sort, sortName);
            }
        });
        srlLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is stopped at once and page is incremented before the reply arrives. A
                // failed request rolls page back in onFailure, so the next pull retries that page.
                srlLayout.setLoadMore(false);
                page++;
                getJdSeach(page, sort, sortName);
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
            }
        });
        //是否显示佣金排序
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            //会员等级为0时不显示
            if ("0".equals(HuangCache.getAgent().weight)) {
                btYong.setVisibility(View.GONE);
            } else {
                btYong.setVisibility(View.VISIBLE);
            }
        } else {
            btYong.setVisibility(View.GONE);
        }

        mAdapter = new JdSeacAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvGoodsList.setLayoutManager(layoutManager);
        rvGoodsList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent addintent = new Intent(mContext, JdDetailActivity.class);
                // The detail screen gets the tapped item's skuId and image info; position indexes
                // the adapter's current data list.
                addintent.putExtra("skuId", mAdapter.getData().get(position).getSkuId());
                addintent.putExtra("goodsPhotourl", mAdapter.getData().get(position).getImageInfo());
                startActivity(addintent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //skuId 商品skuId 传递此参数
                JumpUtil.addShop(mContext, mAdapter.getData().get(position).getSkuId(), "02");

            }
        });


    }

    @Override
    protected void initData() {
        // First load asks for page 1 with the default empty sort and sortName, which go into the
        // request unchanged.
        page = 1;
        getJdSeach(page, sort, sortName);
    }

    /**
     * 京东搜索数据加载
     * cid1	一级分类
     * cid2	二级分类
     * cid3	三级分类
     * commissionShareEnd	佣金比例区间
     * commissionShareStart	佣金比例区间
     * dataInter	数据源标识 固定为[01]
     * eliteId	频道ID
     * isCoupon	是否是优惠券
     * keyword	搜索关键字
     * pageIndex	页数
     * pageSize	每页数量
     * pricefrom	开始价格
     * priceto	结束价格
     * sort	排序[升序或者降序] 升序：asc，降序：desc
     * sortName	排序表字段
     * tenantId	租户ID，固定参数：10000
     * userId	会员id
     *
     * @param page
     */
    public void getJdSeach(int page, String sort, String sortName) {
        // Filters this screen doesn't use go out as empty strings, dataInter and tenantId are
        // fixed, and a page holds up to 20 items.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("cid1", "");
        mMap.put("cid2", "");
        mMap.put("cid3", "");
        mMap.put("commissionShareEnd", "");
        mMap.put("commissionShareStart", "");
        mMap.put("dataInter", "01");
        mMap.put("eliteId", "");
        mMap.put("isCoupon", isCoupon);
        mMap.put("keyword", seekContent);
        mMap.put("pageIndex", page);
        mMap.put("pageSize", "20");
        mMap.put("pricefrom", "");
        mMap.put("priceto", "");
        mMap.put("sort", sort);
        mMap.put("sortName", sortName);
        mMap.put("tenantId", "10000");
        mMap.put("userId", HuangCache.getAgent().userId);
        // The request runs on an IO thread and its callbacks on the main thread, so they can
        // update views directly.
        RetrofitUtil.getInstance().initRetrofit().getJdSeach(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JDEntity>(mContext, true) {

                    @Override
                    protected void onSuccess(JDEntity mEntity) throws Exception {
                        // The reply can arrive after the view is unbound, when the bound fields
                        // are null, and then it is dropped.
                        if (srlLayout == null || not_view == null) {
                            return;
                        }
                        // Both the refresh and the load-more spinners are stopped on every
                        // success, whichever of them started the call.
                        srlLayout.setLoadMore(false);
                        srlLayout.setRefreshing(false);
                        // Only retCode "0000" updates the list; any other code just stops the
                        // spinners.
                        if ("0000".equals(mEntity.getRetCode())) {
                            if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
                                not_view.setVisibility(View.GONE);
                                srlLayout.setVisibility(View.VISIBLE);
                                // Here page is this call's parameter, not the field, so a reply is
                                // placed by the page it asked for: page 1 replaces the adapter
                                // data, and page 3, for example, appends its items after pages 1
                                // and 2.
                                if (page == 1) {
                                    mAdapter.setNewData(mEntity.getRetData());
                                } else {
                                    mAdapter.addData(mEntity.getRetData());
                                }
                            } else {
                                // No items on page 1 means nothing matched, so the empty view
                                // replaces the list; no items on a later page only shows an
                                // end-of-list toast.
                                if (page == 1) {
                                    not_view.setVisibility(View.VISIBLE);
                                    srlLayout.setVisibility(View.GONE);
                                } else {
                                    ToastUtil.showShortToast("亲！到底了~");
                                }

                            }
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // The field is rolled back only while it still equals the failed page, so
                        // a newer reset isn't overwritten. Example: load-more raises the field to
                        // 3 and that request fails, so it drops to 2; if a refresh set it to 1 in
                        // the meantime, it stays 1. Page 1 is never rolled back.
                        if (page > 1 && JdSeachFragment.this.page == page) {
                            JdSeachFragment.this.page = page - 1;
                        }
                        // The view may already be unbound by the time the reply arrives, which
                        // leaves srlLayout null.
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @OnClick({R.id.iv_youhuojiua, R.id.bt_yong, R.id.bt_zong, R.id.bt_xiao, R.id.bt_jia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_xiao://销量
                page = 1;
                // This key only picks the sales branch in typePaiXu, which then replaces sortName
                // with "inOrderCount30Days" and sets sort, so typePaiXu has to run before
                // getJdSeach.
                sortName = "inOrderComm30Days";
                typePaiXu(sortName, ivXiao, tvXiao);
                // "05" shows composite as unselected and makes it clickable again; "04" resets the
                // other buttons to unselected.
                typePaiXu("05", ivZong, tvZong);
                typePaiXu("04", ivJia, tvJia);
                typePaiXu("04", ivYong, tvYong);
                getJdSeach(page, sort, sortName);
                break;
            case R.id.bt_zong://综合
                // Composite clears sortName and highlights itself, then stays unclickable until
                // another sort is chosen.
                btZong.setClickable(false);
                page = 1;
                sortName = "";
                tvZong.setTextColor(getResources().getColor(R.color.seac_chox));
                ivZong.setBackgroundResource(R.mipmap.bottom_sort);
                typePaiXu("04", ivXiao, tvXiao);
                typePaiXu("04", ivJia, tvJia);
                typePaiXu("04", ivYong, tvYong);
                getJdSeach(page, sort, sortName);
                break;
            case R.id.bt_jia://价格
                page = 1;
                sortName = "price";
                typePaiXu("04", ivXiao, tvXiao);
                typePaiXu("05", ivZong, tvZong);
                typePaiXu(sortName, ivJia, tvJia);
                typePaiXu("04", ivYong, tvYong);
                getJdSeach(page, sort, sortName);
                break;
            case R.id.bt_yong://佣金
                page = 1;
                sortName = "commission";
                typePaiXu("04", ivXiao, tvXiao);
                typePaiXu("05", ivZong, tvZong);
                typePaiXu("04", ivJia, tvJia);
                typePaiXu(sortName, ivYong, tvYong);
                getJdSeach(page, sort, sortName);
                break;
            case R.id.iv_youhuojiua://是否有优惠卷
                // Passes the current filter state; isYouHui flips it and reloads.
                isYouHui(isJuan);
                break;
        }
    }

    /**
     * 排序规则
     *
     * @param type
     * @param imageView
     * @param textView
     */
    private void typePaiXu(String type, View imageView, TextView textView) {
        // Types "04" and "05" only reset a button's look; the three sort keys mark their button
        // selected and toggle the direction.
        switch (type) {
            case "04":
                textView.setTextColor(getResources().getColor(R.color.seac_moren));
                imageView.setBackgroundResource(R.mipmap.un_sort);
                break;
            case "05":
                btZong.setClickable(true);
                textView.setTextColor(getResources().getColor(R.color.seac_moren));
                imageView.setBackgroundResource(R.mipmap.un_bottom_sort);
                break;
            case "inOrderComm30Days":
                jiaFlagType = "";
                yongFlagType = "";
                // Alternates per tap: the first tap moves the flag from "" to "01" and sorts
                // ascending with the up icon, the second moves it back to "" and sorts descending,
                // and a third is ascending again. Because the other two flags are cleared above, a
                // newly chosen sort always starts ascending.
                if (TextUtils.isEmpty(xiaoFlagType)) {
                    xiaoFlagType = "01";
                    sortName = "inOrderCount30Days";
                    sort = "asc";

                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_top_select);

                } else {
                    xiaoFlagType = "";
                    sortName = "inOrderCount30Days";
                    sort = "desc";

                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_bottom_select);
                }
                break;
            // Same toggle as for sales, applied to commission.
            case "commission":
                xiaoFlagType = "";
                jiaFlagType = "";
                if (TextUtils.isEmpty(yongFlagType)) {
                    yongFlagType = "01";
                    sortName = "commission";
                    sort = "asc";

                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_top_select);

                } else {
                    yongFlagType = "";
                    sortName = "commission";
                    sort = "desc";


                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_bottom_select);
                }
                break;
            // Same toggle, applied to price. Example: tap price (asc), tap price again (desc), tap
            // sales (asc), then tap price (asc, because choosing sales cleared jiaFlagType).
            case "price":
                xiaoFlagType = "";
                yongFlagType = "";
                if (TextUtils.isEmpty(jiaFlagType)) {
                    jiaFlagType = "01";
                    sortName = "price";
                    sort = "asc";

                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_top_select);

                } else {
                    jiaFlagType = "";
                    sortName = "price";
                    sort = "desc";

                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_bottom_select);
                }
                break;
        }
    }

    /**
     * 是否有优惠卷
     *
     * @param isChecked 当前优惠卷筛选状态，"you" 表示已开启
     */
    private void isYouHui(String isChecked) {
        // "you" means the filter is on, so this tap turns it off and sends an empty isCoupon; any
        // other state turns it on with isCoupon "1".
        if ("you".equals(isChecked)) {
            isCoupon = "";
            isJuan = "wu";
            ivYouhuojiua.setBackgroundResource(R.mipmap.un_end_yhj);
        } else {
            isCoupon = "1";
            isJuan = "you";
            ivYouhuojiua.setBackgroundResource(R.mipmap.in_start_yhj);
        }
        // Any change of filter restarts from page 1 and keeps the current sort.
        page = 1;
        getJdSeach(page, sort, sortName);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventInfEntity eventBean) {
        // Only events with id refresh_seach_jd are handled; any other id falls through the switch.
        switch (eventBean.id) {
            case R.id.refresh_seach_jd:
                // Reloads page 1 and keeps the current sort and coupon filter.
                page = 1;
                getJdSeach(page, sort, sortName);
                // Redraws the current data at once; the reloaded list replaces it when the reply
                // arrives.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
}
