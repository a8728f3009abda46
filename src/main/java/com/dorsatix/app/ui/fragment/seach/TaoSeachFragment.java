/*
 * Shows search results for the query held by the host GoodSeachActivity as a paged list. A tab bar
 * picks the sort order, and an image toggle restricts the results to coupon items. Tab clicks,
 * pull-to-refresh, push-to-load-more and a refresh event all end in getGoodsData. That method
 * sends the query, page_no, the given sort and the coupon flag to the search endpoint, then
 * replaces or appends to the adapter's list on the main thread. The shared fields page_no, sort
 * and isYouHuiQuan must be set before each call, and requestSeq lets only the newest request's
 * reply update the screen.
 */
package com.dorsatix.app.ui.fragment.seach;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.GoodsListEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.details.TBInfoDetailActivity;
import com.dorsatix.app.ui.activity.seach.GoodSeachActivity;
import com.dorsatix.app.ui.adapter.TaoBaoSeachAdapter;
import com.dorsatix.app.ui.base.BaseFragment;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.util.StringUtils;
import com.hmy.popwindow.PopWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaoSeachFragment extends BaseFragment {
    @BindView(R.id.bt_yong)
    LinearLayout btYong;
    @BindView(R.id.tv_yong)
    TextView tvYong;
    @BindView(R.id.iv_yong)
    ImageView ivYong;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.iv_xl)
    ImageView ivXl;
    @BindView(R.id.tv_xl)
    TextView tvXl;
    @BindView(R.id.ll_xl)
    LinearLayout llXl;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_tab_sel)
    LinearLayout llTabSel;
    @BindView(R.id.iv_kg)
    ImageView ivKg;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.srl_layout)
    SuperSwipeRefreshLayout srlLayout;
    @BindView(R.id.iv_yhj)
    ImageView ivYhj;
    /**
     * Assigned each time the order popup is built; paiXuTextColor colors them and is only called
     * while that popup exists.
     */
    private TextView tv_final_positive_sequence, tv_last_reverse_order;

    /**
     * Values 1 to 4 select the order, sales, price and commission tabs in switchTextColor.
     */
    private int topTabIndex = 1;
    /**
     * isSelectAllTitle becomes true once a sales, price or commission tab is chosen, so the next
     * order-tab tap resets the sort instead of opening the popup. isViewXL, isViewPrice and
     * isViewYONG each record whether that tab's next tap sorts descending. isKG holds the argument
     * kgImageView will receive next.
     */
    private boolean isSelectAllTitle = false, isViewXL = false, isViewPrice = false, isViewYONG = false, isKG = false;
    private TaoBaoSeachAdapter adp;
    private PopWindow popWindow;
    private String sort = "", isYouHuiQuan = "false";
    /**
     * 0 until a popup option is picked, then 100 or 200 for the option last chosen, which the
     * popup highlights when reopened.
     */
    private int paiXuPosition = 0;
    /**
     * 1-based page sent to the server; a reply for page 1 replaces the list and any other page is
     * appended.
     */
    private int page_no = 1;
    /**
     * Incremented by every getGoodsData call; a reply whose captured id no longer matches this
     * value is ignored.
     */
    private int requestSeq = 0;
    private String seekContent = "";

    @Override
    public View createView() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        // seekContent is assigned only here, so every request from this fragment uses this query.
        seekContent = ((GoodSeachActivity) getActivity()).getSeachString();
        return mInflater.inflate(R.layout.fragment_tao_seach, mContainer, false);
    }

    @Override
    protected void initView() {
        // The commission tab shows only when userId is non-blank and the agent's weight is not
        // "0".
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            if ("0".equals(HuangCache.getAgent().weight)) {
                btYong.setVisibility(View.GONE);
            } else {
                btYong.setVisibility(View.VISIBLE);
            }
        } else {
            btYong.setVisibility(View.GONE);
        }
        // With isKG starting false, this call sends has_coupon=false and sets isKG to true, so the
        // first tap on iv_kg turns the coupon filter on.
        kgImageView(isKG);
        ItemLoadData();
    }

    @Override
    protected void initData() {
        // Starts from page 1 so the reply replaces whatever the list holds.
        page_no = 1;
        getGoodsData(sort);
    }

    private void ItemLoadData() {
        View headView = View.inflate(mContext, R.layout.head_loading, null);
        View footView = View.inflate(mContext, R.layout.foot_loading, null);
        srlLayout.setHeaderView(headView);
        srlLayout.setFooterView(footView);
        srlLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                page_no = 1;
                getGoodsData(sort);
            }

            @Override
            public void onPullDistance(int i) {
            }

            @Override
            public void onPullEnable(boolean b) {
            }
        });
        srlLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The load-more indicator is stopped and page_no advanced before the request is
                // sent; a failed reply steps page_no back in onFailure.
                srlLayout.setLoadMore(false);
                page_no++;
                getGoodsData(sort);
            }

            @Override
            public void onPushDistance(int i) {
            }

            @Override
            public void onPushEnable(boolean b) {
            }
        });

        adp = new TaoBaoSeachAdapter(mContext);
        LinearLayoutManager managerLine = new LinearLayoutManager(mContext);
        managerLine.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoodsList.setLayoutManager(managerLine);
        rvGoodsList.setAdapter(adp);
        adp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent1 = new Intent(mContext, TBInfoDetailActivity.class);
                intent1.putExtra("item_id", adp.getData().get(position).getItem_id());
                intent1.putExtra("title", adp.getData().get(position).getTitle());
                // Uses the same platform code "01" that the child-click handler passes to
                // JumpUtil.addShop.
                intent1.putExtra("platform", "01");
                startActivity(intent1);
            }
        });
        adp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JumpUtil.addShop(mContext, adp.getData().get(position).getItem_id(), "01");
            }
        });
    }

    @OnClick({R.id.bt_yong, R.id.ll_order, R.id.ll_xl, R.id.ll_price, R.id.iv_kg})
    public void onClick(View view) {
        // Every tap here restarts at page 1, including the coupon toggle, so the next reply
        // replaces the list rather than extending it.
        page_no = 1;
        switch (view.getId()) {
            case R.id.bt_yong:
                isSelectAllTitle = true;
                topTabIndex = 4;
                // switchTextColor must run before getGoodsData because it writes the new sort into
                // the field passed on the next line.
                switchTextColor(topTabIndex);
                getGoodsData(sort);
                break;
            case R.id.ll_order:
                // The first order-tab tap after another tab returns to the default sort and
                // reloads. A tap while the order tab is already selected opens the popup, which
                // loads only when an option is picked.
                if (isSelectAllTitle) {
                    topTabIndex = 1;
                    switchTextColor(topTabIndex);
                    sort = "";
                    getGoodsData(sort);
                    isSelectAllTitle = false;
                } else {
                    showScreenListPopup();
                    topTabIndex = 1;
                    switchTextColor(topTabIndex);
                }
                break;
            case R.id.ll_xl:
                isSelectAllTitle = true;
                topTabIndex = 2;
                switchTextColor(topTabIndex);
                getGoodsData(sort);
                break;
            case R.id.ll_price:
                isSelectAllTitle = true;
                topTabIndex = 3;
                switchTextColor(topTabIndex);
                getGoodsData(sort);
                break;
            case R.id.iv_kg:
                // Passes the current isKG; kgImageView stores the opposite value and reloads, so
                // successive taps alternate has_coupon between "true" and "false".
                kgImageView(isKG);
                break;
        }
    }

    /**
     * kg true turns the coupon filter on and kg false turns it off. Either way the opposite value
     * is stored in isKG, the icon is swapped and page page_no is requested.
     */
    private void kgImageView(boolean kg) {
        if (kg) {
            isYouHuiQuan = "true";
            isKG = false;
            ivKg.setBackgroundResource(R.mipmap.in_start_yhj);
        } else {
            isYouHuiQuan = "false";
            isKG = true;
            ivKg.setBackgroundResource(R.mipmap.un_end_yhj);
        }
        getGoodsData(sort);
    }

    /**
     * Builds a new popup view on every call, so the two option fields always point at the visible
     * popup. Each option dismisses the popup, records its position, sets a sales sort and reloads.
     */
    private void showScreenListPopup() {
        View popupView = View.inflate(mContext, R.layout.customer_filter_window, null);
        tv_final_positive_sequence = popupView.findViewById(R.id.tv_final_positive_sequence);
        tv_final_positive_sequence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                paiXuPosition = 100;
                paiXuTextColor(paiXuPosition);
                sort = "tk_total_sales_des";
                getGoodsData(sort);
            }
        });
        tv_last_reverse_order = popupView.findViewById(R.id.tv_last_reverse_order);
        tv_last_reverse_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                paiXuPosition = 200;
                paiXuTextColor(paiXuPosition);
                sort = "total_sales_des";
                getGoodsData(sort);
            }
        });
        // Restores the highlight for the option picked last time, or none while paiXuPosition is
        // still 0.
        paiXuTextColor(paiXuPosition);
        // mContext is cast to Activity for the builder. The popup drops down under llOrder, with
        // ivOrder given the two rotate animations.
        popWindow = new PopWindow.Builder((Activity) mContext)
                .setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(popupView)
                .setControlViewAnim(ivOrder, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true)
                .show(llOrder);
    }

    /**
     * Greys all four labels and resets the order arrow, then highlights the label for positon.
     * isXl gets 100 for the chosen tab, which flips its direction and writes sort, and 200 for the
     * others, which only shows the neutral icon. The chosen tab's own flag is not reset, so
     * tapping it again reverses its direction. For positon 1 no icon gets 100, so sort is left
     * unchanged.
     */
    private void switchTextColor(int positon) {
        int in_color = getResources().getColor(R.color.colorLightRed);
        int un_color = getResources().getColor(R.color.color_999999);
        ivOrder.setBackgroundResource(R.mipmap.un_bottom_sort);
        tvOrder.setTextColor(un_color);
        tvXl.setTextColor(un_color);
        tvPrice.setTextColor(un_color);
        tvYong.setTextColor(un_color);

        switch (positon) {
            case 1:
                tvOrder.setTextColor(in_color);
                ivOrder.setBackgroundResource(R.mipmap.bottom_sort);
                isViewXL = false;
                isViewPrice = false;
                isViewYONG = false;
                isXl(ivXl, 200);
                isXl(ivPrice, 200);
                isXl(ivYong, 200);
                break;
            case 2:
                tvXl.setTextColor(in_color);
                isViewPrice = false;
                isViewYONG = false;
                isXl(ivXl, 100);
                isXl(ivPrice, 200);
                isXl(ivYong, 200);
                break;
            case 3:
                tvPrice.setTextColor(in_color);
                isViewXL = false;
                isViewYONG = false;
                isXl(ivXl, 200);
                isXl(ivPrice, 100);
                isXl(ivYong, 200);
                break;
            case 4:
                tvYong.setTextColor(in_color);
                isViewXL = false;
                isViewPrice = false;
                isXl(ivYong, 100);
                isXl(ivXl, 200);
                isXl(ivPrice, 200);
                break;
        }
    }

    /**
     * Highlights the first popup option for 100 and the second for 200; any other value, such as
     * the starting 0, leaves both grey.
     */
    private void paiXuTextColor(int paiXuPosition) {
        int in_color = getResources().getColor(R.color.colorLightRed);
        int un_color = getResources().getColor(R.color.color_999999);
        tv_final_positive_sequence.setTextColor(un_color);
        tv_last_reverse_order.setTextColor(un_color);
        if (100 == paiXuPosition) {
            tv_final_positive_sequence.setTextColor(in_color);
        } else if (200 == paiXuPosition) {
            tv_last_reverse_order.setTextColor(in_color);
        }
    }

    /**
     * Only 100 and 200 are acted on. With 100, for example on the sales tab, isViewXL false gives
     * total_sales_asc with the up icon and sets the flag true; the next tap gives total_sales_des
     * with the down icon and clears it.
     */
    private void isXl(View view, int positon) {
        if (100 == positon) {
            switch (view.getId()) {
                case R.id.iv_xl:
                    if (!isViewXL) {
                        sort = "total_sales_asc";
                        view.setBackgroundResource(R.mipmap.in_top_select);
                    } else {
                        sort = "total_sales_des";
                        view.setBackgroundResource(R.mipmap.in_bottom_select);
                    }
                    isViewXL = isViewXL ? false : true;
                    break;
                case R.id.iv_price:
                    if (!isViewPrice) {
                        sort = "price_asc";
                        view.setBackgroundResource(R.mipmap.in_top_select);
                    } else {
                        sort = "price_des";
                        view.setBackgroundResource(R.mipmap.in_bottom_select);
                    }
                    isViewPrice = isViewPrice ? false : true;
                    break;
                case R.id.iv_yong:
                    if (!isViewYONG) {
                        sort = "tk_total_commi_asc";
                        view.setBackgroundResource(R.mipmap.in_top_select);
                    } else {
                        sort = "tk_total_commi_des";
                        view.setBackgroundResource(R.mipmap.in_bottom_select);
                    }
                    isViewYONG = isViewYONG ? false : true;
                    break;
            }
        }
        if (200 == positon) {
            view.setBackgroundResource(R.mipmap.un_sort);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Captures page_no and a fresh request id before sending, so the reply is judged against the
     * page it asked for even if page_no changes while it is in flight. The call runs on the IO
     * scheduler and its result is delivered on the main thread.
     */
    public void getGoodsData(String sort) {
        final int requestPage = page_no;
        final int requestId = ++requestSeq;
        Map<String, String> map = new HashMap<>();
        map.put("adzone_id", "YOUR_ADZONE_ID");
        map.put("has_coupon", isYouHuiQuan);
        map.put("page_no", page_no + "");
        map.put("q", seekContent);
        map.put("sort", sort);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getSearch(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsListEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(GoodsListEntity goodsListEntity) throws Exception {
                        // A newer call has started since this one, so the reply is dropped without
                        // touching the list or the indicators; only the newest reply stops them.
                        if (requestId != requestSeq) {
                            return;
                        }
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                        // Without the refresh layout there are no views left to update.
                        if (srlLayout == null) {
                            return;
                        }
                        // Only code "0000" changes the list; any other code just ends the
                        // indicators.
                        if ("0000".equals(goodsListEntity.getRetCode())) {
                            if (goodsListEntity.getRetData() != null && goodsListEntity.getRetData().size() > 0) {
                                llTabSel.setVisibility(View.VISIBLE);
                                if (requestPage == 1) {
                                    adp.setNewData(goodsListEntity.getRetData());
                                } else {
                                    adp.addData(goodsListEntity.getRetData());
                                }
                            } else {
                                // An empty first page clears the list, shows the empty view and
                                // hides the tab bar. An empty later page only shows a toast and
                                // leaves the loaded rows in place.
                                if (requestPage == 1) {
                                    adp.getData().clear();
                                    View empty = LayoutInflater.from(mContext).inflate(R.layout.goods_not_null, (ViewGroup) rvGoodsList.getParent(), false);
                                    adp.setEmptyView(empty);
                                    adp.notifyDataSetChanged();
                                    llTabSel.setVisibility(View.GONE);
                                } else {
                                    ToastUtil.showShortToast("亲！到底了~");
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (requestId != requestSeq) {
                            return;
                        }
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                        // Steps back a failed load-more page so the next push asks for it again.
                        // For example, if page 3 fails while page_no is still 3, it becomes 2 and
                        // the next push requests 3. Page 1 is never decremented, and nothing
                        // changes if page_no has moved since the request.
                        if (requestPage > 1 && page_no == requestPage) {
                            page_no--;
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventInfEntity eventBean) {
        // Only the refresh_seach_tao id is handled. It reloads page 1 with the current sort and
        // coupon filter; the notifyDataSetChanged call runs before the reply arrives, so it only
        // redraws the current list.
        switch (eventBean.id) {
            case R.id.refresh_seach_tao:
                page_no = 1;
                getGoodsData(sort);
                adp.notifyDataSetChanged();
                break;
        }
    }
}
