/*
 * Runs a product keyword search inside the GoodSeachActivity host and shows the results as a paged
 * list with sort and coupon filters. Each trigger (first load, pull-to-refresh, push-to-load-more,
 * a sort button, the coupon toggle, or a refresh event) sets the page number and calls
 * getPddSeach. getPddSeach builds a request map from the keyword, page, sort_type and isCoupon
 * fields and hands it to PddPresenter. The presenter reports back through setpddSeach, which
 * replaces or appends rows depending on page, or through setpddSeachFail, which rolls page back.
 * The sort buttons share the xiaoType, jiaType and yongType toggle state, and typePaiXu turns it
 * into the sort_type code that every later request reuses.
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
import com.dorsatix.app.bean.PddDetailEntity;
import com.dorsatix.app.bean.PddEntity;
import com.dorsatix.app.bean.PddShareEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.pdd.PddContract;
import com.dorsatix.app.presenter.pdd.PddPresenter;
import com.dorsatix.app.ui.activity.details.PddDetailActivity;
import com.dorsatix.app.ui.activity.seach.GoodSeachActivity;
import com.dorsatix.app.ui.adapter.PddSeacAdapter;
import com.dorsatix.app.ui.base.BaseFragment;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PddSeachFragment extends BaseFragment implements PddContract.View {
    @BindView(R.id.tv_zong)
    TextView tvZong;
    @BindView(R.id.iv_zong)
    ImageView ivZong;
    @BindView(R.id.bt_zong)
    LinearLayout btZong;
    @BindView(R.id.tv_xiao)
    TextView tvXiao;
    @BindView(R.id.iv_xiao)
    ImageView ivXiao;
    @BindView(R.id.bt_xiao)
    LinearLayout btXiao;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.iv_jia)
    ImageView ivJia;
    @BindView(R.id.bt_jia)
    LinearLayout btJia;
    @BindView(R.id.tv_yong)
    TextView tvYong;
    @BindView(R.id.iv_yong)
    ImageView ivYong;
    @BindView(R.id.bt_yong)
    LinearLayout btYong;
    @BindView(R.id.seach_tou)
    LinearLayout seachTou;
    @BindView(R.id.iv_yhj)
    ImageView ivYhj;
    @BindView(R.id.iv_youhuojiua)
    ImageView ivYouhuojiua;
    @BindView(R.id.seach_juan)
    RelativeLayout seachJuan;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.srl_layouts)
    SuperSwipeRefreshLayout srlLayout;
    @BindView(R.id.iv_not_null)
    ImageView ivNotNull;
    @BindView(R.id.v_click)
    TextView vClick;
    @BindView(R.id.not_views)
    LinearLayout notView;

    /**
     * Adapter for the result rows; its data list is what the item click handlers index by
     * position.
     */
    private PddSeacAdapter mAdapter;

    /**
     * Keyword sent with every request; it is read once from the host activity in createView and is
     * not refreshed after that.
     */
    private String seekContent = "";

    /**
     * Page of the most recent request. setpddSeach reads this field, not the argument passed to
     * getPddSeach, to choose between replacing and appending rows.
     */
    private int page = 1;

    PddPresenter mPresenter;
    /**
     * Sent as with_coupon; isYouHui flips it together with isJuan, which holds the matching
     * "you"/"wu" string and decides which way the next toggle goes.
     */
    private boolean isCoupon = false;
    private String isJuan = "wu";
    /**
     * Sort code sent with each request. It starts at "0", and only typePaiXu changes it, so
     * refresh and load-more keep whatever sort was last chosen.
     */
    private String sort_type = "0";
    private String typeFlay = "zonghe";
    /**
     * Each of these three is "01" when the next press on its button should switch to that column's
     * second sort code. Pressing any column clears the other two.
     */
    private String xiaoType = "";
    private String jiaType = "";
    private String yongType = "";

    @Override
    public View createView() {
        // The cast ties this fragment to GoodSeachActivity as its host, and any other host fails
        // here with a ClassCastException.
        seekContent = ((GoodSeachActivity) getActivity()).getSeachString();
        mPresenter = new PddPresenter(mContext, this);
        return mInflater.inflate(R.layout.fragment_pdd, mContainer, false);
    }

    @Override
    protected void initView() {
        // The default sort is already active at startup, so its button starts out unclickable. A
        // "05" reset in typePaiXu re-enables it.
        btZong.setClickable(false);
        View headView = View.inflate(mContext, R.layout.head_loading, null);
        final View footView = View.inflate(mContext, R.layout.foot_loading, null);
        srlLayout.setHeaderView(headView);
        srlLayout.setFooterView(footView);
        srlLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts at page 1 with the current sort and coupon
                // filter, so setpddSeach replaces the list instead of appending.
                page = 1;
                getPddSeach(page, sort_type);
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
                // The load-more indicator is cleared before the page number moves on. If the
                // request fails, setpddSeachFail steps page back.
                srlLayout.setLoadMore(false);
                page++;
                getPddSeach(page, sort_type);
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }
        });
        // The yong sort button appears only for a signed-in agent whose weight is not "0". A blank
        // userId or a weight of "0" hides it.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            if ("0".equals(HuangCache.getAgent().weight)) {
                btYong.setVisibility(View.GONE);
            } else {
                btYong.setVisibility(View.VISIBLE);
            }
        } else {
            btYong.setVisibility(View.GONE);
        }
        mAdapter = new PddSeacAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoodsList.setLayoutManager(layoutManager);
        rvGoodsList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, PddDetailActivity.class);
                // The detail screen receives the tapped row's goods_id under the "goodsId" extra,
                // read from the adapter's current data at that position.
                intent.putExtra("goodsId", mAdapter.getData().get(position).getGoods_id());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JumpUtil.addShop(mContext, mAdapter.getData().get(position).getGoods_id(), "03");
            }
        });

    }

    @Override
    protected void initData() {
        page = 1;
        getPddSeach(page, sort_type);
    }

    /**
     * Each sort button sets the pressed column's state through typePaiXu and resets the other
     * three to their idle look, then reloads from page 1. The resets ("04", "05") never change
     * sort_type, so the order of the calls does not affect the request.
     */
    @OnClick({R.id.bt_zong, R.id.bt_xiao, R.id.bt_jia, R.id.bt_yong, R.id.iv_youhuojiua})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_jia:
                typeFlay = "jia";
                typePaiXu("05", ivZong, tvZong);
                typePaiXu("04", ivXiao, tvXiao);
                typePaiXu(typeFlay, ivJia, tvJia);
                typePaiXu("04", ivYong, tvYong);
                page = 1;
                getPddSeach(page, sort_type);
                break;
            case R.id.bt_xiao:
                typeFlay = "xiao";
                typePaiXu("05", ivZong, tvZong);
                typePaiXu(typeFlay, ivXiao, tvXiao);
                typePaiXu("04", ivJia, tvJia);
                typePaiXu("04", ivYong, tvYong);
                page = 1;
                getPddSeach(page, sort_type);
                break;
            case R.id.bt_yong:
                typeFlay = "yong";
                typePaiXu("05", ivZong, tvZong);
                typePaiXu("04", ivXiao, tvXiao);
                typePaiXu("04", ivJia, tvJia);
                typePaiXu(typeFlay, ivYong, tvYong);
                page = 1;
                getPddSeach(page, sort_type);
                break;
            case R.id.bt_zong:
                // Pressing the default sort disables its own button again until another column's
                // "05" reset re-enables it.
                btZong.setClickable(false);
                typeFlay = "zong";
                typePaiXu(typeFlay, ivZong, tvZong);
                typePaiXu("04", ivXiao, tvXiao);
                typePaiXu("04", ivJia, tvJia);
                typePaiXu("04", ivYong, tvYong);
                page = 1;
                getPddSeach(page, sort_type);
                break;
            case R.id.iv_youhuojiua:
                isYouHui(isJuan);
                break;
        }
    }

    /**
     * Applies one column's state to its icon and label. For the xiao, jia and yong columns,
     * repeated presses switch between two sort codes. For example, with xiaoType empty, a press
     * sets xiaoType "01", sort_type "5" and the up icon, and the next press clears xiaoType and
     * sets sort_type "6" with the down icon. Any type not listed leaves everything unchanged.
     */
    private void typePaiXu(String type, View imageView, TextView textView) {
        switch (type) {
            case "zong":
                xiaoType = "";
                jiaType = "";
                yongType = "";
                sort_type = "0";
                textView.setTextColor(getResources().getColor(R.color.seac_chox));
                imageView.setBackgroundResource(R.mipmap.bottom_sort);
                break;
            case "xiao":
                jiaType = "";
                yongType = "";
                if (TextUtils.isEmpty(xiaoType)) {
                    xiaoType = "01";
                    sort_type = "5";
                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_top_select);
                } else {
                    xiaoType = "";
                    sort_type = "6";
                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_bottom_select);
                }
                break;
            case "jia":
                // Clearing the other two toggles means that switching columns always starts the
                // new column at its first code, e.g. "3" for jia.
                xiaoType = "";
                yongType = "";
                if (TextUtils.isEmpty(jiaType)) {
                    jiaType = "01";
                    sort_type = "3";
                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_top_select);
                } else {
                    jiaType = "";
                    sort_type = "4";
                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_bottom_select);
                }
                break;
            case "yong":
                xiaoType = "";
                jiaType = "";
                if (TextUtils.isEmpty(yongType)) {
                    yongType = "01";
                    sort_type = "13";
                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_top_select);
                } else {
                    yongType = "";
                    sort_type = "14";
                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_bottom_select);
                }

                break;
            case "04":
                textView.setTextColor(getResources().getColor(R.color.seac_moren));
                imageView.setBackgroundResource(R.mipmap.un_sort);
                break;
            case "05":
                textView.setTextColor(getResources().getColor(R.color.seac_moren));
                imageView.setBackgroundResource(R.mipmap.un_bottom_sort);
                // Only the reset of the default column re-enables its button. The other three
                // columns are reset with "04", which does not touch clickability.
                btZong.setClickable(true);
                break;
        }
    }

    /**
     * The page argument goes into the map as an Integer, while page_size, sort_type and the other
     * fixed values go in as strings. with_coupon goes in as a Boolean.
     */
    public void getPddSeach(int page, String sort_type) {

        Map<String, Object> mMap = new HashMap<>();
        mMap.put("dataInter", "01");
        mMap.put("keyword", seekContent);
        mMap.put("page", page);
        mMap.put("page_size", "20");
        mMap.put("sort_type", sort_type);
        mMap.put("tenantId", "10000");
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("with_coupon", isCoupon);
        mPresenter.getpddSeach(mMap, srlLayout);
    }

    @Override
    public void setpddSeach(PddEntity mEntry) {
        // Rows are only touched when retCode equals "0000". Any other code leaves the list and the
        // empty view as they were.
        if ("0000".equals(mEntry.getRetCode())) {
            if (mEntry.getRetData() == null || mEntry.getRetData().size() <= 0) {
                // An empty first page swaps the list for the empty-state view. An empty later page
                // keeps the loaded rows and only shows a toast.
                if (page == 1) {
                    notView.setVisibility(View.VISIBLE);
                    srlLayout.setVisibility(View.GONE);
                } else {
                    ToastUtil.showShortToast("亲！到底了~");
                }
            } else {
                notView.setVisibility(View.GONE);
                srlLayout.setVisibility(View.VISIBLE);
                // Page 1 replaces the adapter data so that a new sort or filter does not mix with
                // old rows. Later pages are appended.
                if (page == 1) {
                    mAdapter.setNewData(mEntry.getRetData());
                } else {
                    mAdapter.addData(mEntry.getRetData());
                }
            }
        }
    }

    @Override
    public void setpddSeachFail() {
        // A failed load-more steps page back, so the next pull asks for the same page again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void setpddDetail(PddDetailEntity mEntry) {

    }

    @Override
    public void setpddShare(PddShareEntity mEntry) {

    }

    /**
     * Toggles the coupon filter from the current isJuan value: "you" turns it off, and anything
     * else turns it on. The search then restarts from page 1.
     */
    private void isYouHui(String isChecked) {
        if ("you".equals(isChecked)) {
            isCoupon = false;
            isJuan = "wu";
            ivYouhuojiua.setBackgroundResource(R.mipmap.un_end_yhj);
        } else {
            isCoupon = true;
            isJuan = "you";
            ivYouhuojiua.setBackgroundResource(R.mipmap.in_start_yhj);
        }
        page = 1;
        getPddSeach(page, sort_type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check skips the reset when the bound layout field has already been cleared.
        // Otherwise both loading indicators are stopped so neither is left spinning.
        if (srlLayout != null) {
            srlLayout.setLoadMore(false);
            srlLayout.setRefreshing(false);
        }
    }

    /**
     * Runs on the main thread and only reacts to the refresh_seach_pdd id. It reloads page 1 with
     * the current sort and coupon filter and redraws the rows already shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventInfEntity eventBean) {
        switch (eventBean.id) {
            case R.id.refresh_seach_pdd:
                page = 1;
                getPddSeach(page, sort_type);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
}
