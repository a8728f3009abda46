/*
 * Shows one product group's goods as a paged, sortable list, switching between a combined search
 * and one search per source. The group bean arrives through the fragment arguments, and initData
 * first fills baseOneAdapter through the combined search. After that, the sort columns, the coupon
 * toggle and the price dialog route to ZYSeach for product source 01, or to the search that
 * matches the bean's platform code. Each platform search installs a new adapter of its own when
 * page 1 returns, and seachShown uses that adapter's identity to decide which search a refresh or
 * load-more repeats. Sort keys, coupon flags, price range and currPage are fields shared by every
 * search, so each trigger sets them and resets currPage to 1 before it calls a search.
 */
package com.dorsatix.app.ui.fragment.seach;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.dorsatix.app.bean.GoodsListEntity;
import com.dorsatix.app.bean.ItemNavigateRightBean;
import com.dorsatix.app.bean.JDEntity;
import com.dorsatix.app.bean.PddEntity;
import com.dorsatix.app.bean.PddRuEntity;
import com.dorsatix.app.bean.ZiSeachEntity;
import com.dorsatix.app.bean.home.HomeSelectEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.ShuaiLinter;
import com.dorsatix.app.ui.activity.details.JdDetailActivity;
import com.dorsatix.app.ui.activity.details.PddDetailActivity;
import com.dorsatix.app.ui.activity.details.PinTuanActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.TBInfoDetailActivity;
import com.dorsatix.app.ui.activity.details.XianGouActivity;
import com.dorsatix.app.ui.adapter.JdAdapter;
import com.dorsatix.app.ui.adapter.PddAdapter;
import com.dorsatix.app.ui.adapter.ZiSeachAdapter;
import com.dorsatix.app.ui.adapter.jingxuan.HomeSelectedAdapter;
import com.dorsatix.app.ui.adapter.seek.GoodsListAdp;
import com.dorsatix.app.ui.base.BaseFragment2;
import com.dorsatix.app.ui.dialog.ScreenDialog;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.util.H_log;
import com.dorsatix.library.util.MapUtil;
import com.dorsatix.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeachFragment extends BaseFragment2 {

    /**
     * Holds whichever adapter the latest non-empty page 1 installed. seachShown compares this
     * adapter by reference to pick the search to repeat.
     */
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    /**
     * Pull-to-refresh and push-to-load container. Every search callback turns off both its
     * spinners, and an empty page 1 hides it in favour of vushuju.
     */
    @BindView(R.id.srl_layout)
    SuperSwipeRefreshLayout homeSwipre;
    @BindView(R.id.bt_zong)
    LinearLayout btZong;
    @BindView(R.id.iv_zong)
    ImageView ivZong;
    @BindView(R.id.tv_zong)
    TextView tvZong;
    @BindView(R.id.bt_jia)
    LinearLayout btJia;
    @BindView(R.id.iv_jia)
    ImageView ivJia;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.bt_xiao)
    LinearLayout btXiao;
    @BindView(R.id.iv_xiao)
    ImageView ivXiao;
    @BindView(R.id.tv_xiao)
    TextView tvXiao;
    @BindView(R.id.bt_screen)
    LinearLayout btScreen;
    @BindView(R.id.tv_shai)
    TextView tvShai;
    @BindView(R.id.iv_youhuojiua)
    ImageView ivYouhuojiua;
    @BindView(R.id.seach_tou)
    LinearLayout seachTou;
    /**
     * Row holding the coupon toggle; initView hides it for self-run groups, whose search sends no
     * coupon flag.
     */
    @BindView(R.id.seach_juan)
    RelativeLayout seachJuan;
    @BindView(R.id.bt_yong)
    LinearLayout btYong;
    /**
     * No-data view, shown in place of homeSwipre when page 1 of any search comes back empty.
     */
    @BindView(R.id.vushuju)
    RelativeLayout vushuju;
    @BindView(R.id.tv_yong)
    TextView tvYong;
    @BindView(R.id.iv_yhj)
    ImageView ivYhj;
    @BindView(R.id.iv_yong)
    ImageView ivYong;
    /**
     * Adapter for the combined list from seachDate. It is the first adapter set on the goods list,
     * and seachShown falls back to seachDate while it is the one shown.
     */
    HomeSelectedAdapter baseOneAdapter;
    /**
     * Default instance only; onCreate replaces it with the bean from the arguments, and every
     * search reads its keywords, ranges and codes from that bean.
     */
    ItemNavigateRightBean.RetDataBean.SeclistBean.ProductGroupsBean mBean = new ItemNavigateRightBean.RetDataBean.SeclistBean.ProductGroupsBean();
    /**
     * One-based page shared by all searches. Page 1 replaces the list or installs a new adapter,
     * larger pages append, and PDDSeach also turns it into an offset.
     */
    private int currPage = 1;
    /**
     * Per-search adapters, each made anew when its own search gets a non-empty page 1, so addData
     * on later pages relies on that first response having arrived.
     */
    private ZiSeachAdapter mZYAdapter;
    /**
     * TBAdapter serves TBSeach and TBGAdapter serves TBGuanSeach. Both have the same type, so
     * seachShown can only tell them apart by instance.
     */
    private GoodsListAdp TBAdapter;
    private GoodsListAdp TBGAdapter;
    private PddAdapter mPDDdapter;
    private JdAdapter mJDAdapter;
    /**
     * Coupon value for JDSeach, sent as text: empty or 1, flipped by isYouHui.
     */
    private String isCoupon = "";
    /**
     * Coupon flags sent as booleans: with_coupon for PDDSeach, has_coupon for both TB searches.
     */
    private boolean isPddCoupon = false;
    private boolean isTBCoupon = false;
    /**
     * Toggle state handed to isYouHui: wu while the coupon filter is off and you while it is on;
     * each toggle flips it together with the flag of the group's platform.
     */
    private String isJuan = "wu";
    /**
     * Price-range dialog for self-run groups, made once in initView and shown again on each
     * bt_screen tap.
     */
    ScreenDialog mDialog;
    /**
     * JD sort direction (asc or desc) and JD sort field (inOrderCount30Days, price or commission),
     * both written by typePaiXu.
     */
    private String sort = "";
    private String sortName = "";
    /**
     * PDD sort code; typePaiXu writes 3 to 6, 13 or 14 by column and direction, and bt_zong
     * restores 0.
     */
    private String sort_type = "0";
    /**
     * TB sort key such as price_asc or total_sales_des; empty means the default order.
     */
    private String sortTb = "";
    /**
     * Self-run direction and field: typePaiXu pairs 01 with ascending and 02 with descending, and
     * uses field 01 for sales, 02 for price and 03 for commission; 04 is the starting field.
     */
    private String sortAsc = "01";
    private String sortType = "04";
    /**
     * Direction flags for the sales, price and commission columns. A flag is 01 after an ascending
     * tap and empty otherwise, so the next tap on the same column sorts descending.
     */
    private String xiaoFlagType = "";
    private String jiaFlagType = "";
    private String yongFlagType = "";
    /**
     * Price bounds reported by ScreenDialog; only ZYSeach sends them, as beginPrice and endPrice,
     * and both stay empty until the dialog reports.
     */
    private String highPrice = "";
    private String lowPrice = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments holding a serializable group bean under
        // postBean, because the code reads that bean without any null check.
        mBean = (ItemNavigateRightBean.RetDataBean.SeclistBean.ProductGroupsBean) getArguments().getSerializable("postBean");
    }

    @Override
    public View createView() {
        return mInflater.inflate(R.layout.fragment_type, mContainer, false);
    }

    @Override
    protected void initView() {

        // While sortType still has its field default of 04, a group with data mode 02 starts with
        // empty self-run sort values, and every other group starts with 01 and 04.
        if ("02".equals(mBean.getDataMode()) && sortType.equals("04")) {
            sortAsc = "";
            sortType = "";
        } else {
            sortAsc = "01";
            sortType = "04";
        }


        // One dialog instance serves every bt_screen tap; its callback below writes the chosen
        // bounds into lowPrice and highPrice before reloading.
        mDialog = new ScreenDialog();

        mDialog.setmLinter(new ShuaiLinter() {
            @Override
            public void linterId(String di, String gao) {
                lowPrice = di;
                highPrice = gao;
                //筛选取值完成
                if (StringUtils.isBlankString(lowPrice) && StringUtils.isBlankString(highPrice)){
                    // The screen label only returns to the default colour when both bounds are
                    // blank; otherwise it keeps the chosen colour that bt_screen gave it.
                    tvShai.setTextColor(getResources().getColor(R.color.seac_moren));
                }
                // Applying a price range reloads through ZYSeach, the self-run search that sends
                // it (only self-run groups show the screen button). currPage goes back to 1 so
                // the filtered results replace the list.
                currPage = 1;
                ZYSeach(mBean, sortAsc, sortType);

            }
        });
        //商品列表  头部布局选择

        btZong.setClickable(false);
        // Sales and price columns always show, and comprehensive starts unclickable because it is
        // the active order; a 05 call to typePaiXu makes it clickable again. The commission column
        // shows only when HuangCache holds a non-blank agent userId.
        btXiao.setVisibility(View.VISIBLE);
        btJia.setVisibility(View.VISIBLE);

        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            btYong.setVisibility(View.VISIBLE);
        } else {
            btYong.setVisibility(View.GONE);

        }
        // Self-run groups, with source 01, sort through ZYSeach and filter by price, so they lose
        // the comprehensive column and the coupon row but get the screen button; all other groups
        // get the reverse.
        if ("01".equals(mBean.getProductSource())) {
            //自营
            btZong.setVisibility(View.GONE);
            btScreen.setVisibility(View.VISIBLE);
            seachJuan.setVisibility(View.GONE);

        } else {
            //全网
            btZong.setVisibility(View.VISIBLE);
            btScreen.setVisibility(View.GONE);
            seachJuan.setVisibility(View.VISIBLE);
        }
        //刷新
        View headView = View.inflate(mContext, R.layout.head_loading, null);
        View footView = View.inflate(mContext, R.layout.foot_loading, null);
        // The loading layouts become the pull header and the push footer of the refresh container.
        homeSwipre.setHeaderView(headView);
        homeSwipre.setFooterView(footView);
        homeSwipre.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads page 1 of whichever search the goods list currently shows.
                currPage = 1;
                seachShown();

            }

            @Override
            public void onPullDistance(int i) {

            }

            @Override
            public void onPullEnable(boolean b) {

            }
        });

        //加载
        homeSwipre.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The footer is stopped at once, and the callback of the next search stops it
                // again, whatever the result.
                homeSwipre.setLoadMore(false);
                // currPage moves ahead before the call so the result is appended. If that page is
                // empty, currPage stays advanced and the end-of-list toast shows.
                currPage++;
                seachShown();

            }

            @Override
            public void onPushDistance(int i) {

            }

            @Override
            public void onPushEnable(boolean b) {

            }
        });

        //精选
        baseOneAdapter = new HomeSelectedAdapter(mContext);
        // Vertical list; initView sets baseOneAdapter first, and platform searches swap it out
        // later.
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoodsList.setLayoutManager(mManager);
        rvGoodsList.setAdapter(baseOneAdapter);

        //子条目加入购物车
        baseOneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the add_shop child view is handled; every other child click is ignored.
                switch (view.getId()) {
                    case R.id.add_shop:
                        // Platforms 01 and 05 both go into the cart under code 01, while 02 and 03
                        // pass their own platform code.
                        switch (baseOneAdapter.getData().get(position).getPlatform()) {
                            case "01"://淘宝
                            case "05"://天猫
                                //添加物品到购物车
                                JumpUtil.addShop(mContext, baseOneAdapter.getData().get(position).getGoods_id(), "01");

                                break;

                            case "02"://京东
                                //添加物品到购物车
                                JumpUtil.addShop(mContext, baseOneAdapter.getData().get(position).getGoods_id(), baseOneAdapter.getData().get(position).getPlatform());

                                break;

                            case "03"://拼多多
                                //添加物品到购物车
                                JumpUtil.addShop(mContext, baseOneAdapter.getData().get(position).getGoods_id(), baseOneAdapter.getData().get(position).getPlatform());

                                break;

                            case "04"://自营
                                // Among self-run items only product type 04 is added; any other
                                // type does nothing on this tap.
                                if ("04".equals(baseOneAdapter.getData().get(position).getProductType())){
                                    JumpUtil.addShop(mContext, baseOneAdapter.getData().get(position).getGoods_id(), "04");
                                }
                                break;

                            default:
                                break;
                        }
                        break;

                    default:
                        break;

                }
            }
        });


        //条目跳转
        baseOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // A single Intent field serves every click; each case builds a new Intent before it
            // starts an activity.
            Intent intent;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The platform code chooses the detail screen and its extras: 01 and 05 send
                // item_id, title and platform, 02 sends skuId and goodsPhotourl, and 03 sends
                // goodsId. Self-run items branch on product type, and unknown codes only show a
                // toast.
                switch (baseOneAdapter.getData().get(position).getPlatform()) {

                    case "01"://淘宝

                    case "05"://天猫
                        intent = new Intent(mContext, TBInfoDetailActivity.class);
                        intent.putExtra("item_id", baseOneAdapter.getData().get(position).getGoods_id());
                        intent.putExtra("title", baseOneAdapter.getData().get(position).getGoods_name());
                        intent.putExtra("platform", baseOneAdapter.getData().get(position).getPlatform());
                        startActivity(intent);


                        break;

                    case "02"://京东
                        intent = new Intent(mContext, JdDetailActivity.class);
                        intent.putExtra("skuId", baseOneAdapter.getData().get(position).getGoods_id());
                        intent.putExtra("goodsPhotourl", baseOneAdapter.getData().get(position).getImage_url());
                        startActivity(intent);
                        break;

                    case "03"://拼多多
                        intent = new Intent(mContext, PddDetailActivity.class);
                        intent.putExtra("goodsId", baseOneAdapter.getData().get(position).getGoods_id());
                        startActivity(intent);
                        break;

                    case "04"://自营

                        // Self-run types 01, 02 and 03 pass the item's skuId, and 02 and 03 also
                        // pass activityId from getActiveId. Type 04 and any other type only write
                        // a log line.
                        switch (baseOneAdapter.getData().get(position).getProductType()) {
                            //自营分三种   普通，秒杀，拼团

                            case "01"://普通商品
                                intent = new Intent(mContext, SelfDetailActivity.class);
                                intent.putExtra("skuId", baseOneAdapter.getData().get(position).getSkuId());

                                startActivity(intent);
                                break;

                            case "02": //秒杀商品
                                intent = new Intent(mContext, XianGouActivity.class);
                                intent.putExtra("skuId", baseOneAdapter.getData().get(position).getSkuId());
                                intent.putExtra("activityId", baseOneAdapter.getData().get(position).getActiveId());

                                startActivity(intent);
                                break;

                            case "03"://拼团
                                intent = new Intent(mContext, PinTuanActivity.class);
                                intent.putExtra("skuId", baseOneAdapter.getData().get(position).getSkuId());
                                intent.putExtra("activityId", baseOneAdapter.getData().get(position).getActiveId());

                                startActivity(intent);
                                break;

                            case "04":
                                H_log.i("内部错误秒杀");
                                break;

                            default:
                                H_log.i("内部错误");

                                break;
                        }


                        break;


                    default:
                        ToastUtil.showShortToast("内部异常");
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load always uses the combined search, whatever the group's source, so the list
        // starts in baseOneAdapter.
        seachDate(mBean);
    }

    /**
     * Runs again, for the page in currPage, the search whose adapter the goods list shows, with
     * its current sort and coupon values; the combined search while its own list is shown.
     */
    private void seachShown() {
        RecyclerView.Adapter shown = rvGoodsList.getAdapter();
        if (shown == mZYAdapter) {
            ZYSeach(mBean, sortAsc, sortType);
        } else if (shown == TBAdapter) {
            TBSeach(mBean, isTBCoupon, sortTb);
        } else if (shown == TBGAdapter) {
            TBGuanSeach(mBean, isTBCoupon, sortTb);
        } else if (shown == mJDAdapter) {
            JDSeach(mBean, isCoupon, sort, sortName);
        } else if (shown == mPDDdapter) {
            PDDSeach(mBean, isPddCoupon, sort_type);
        } else {
            seachDate(mBean);
        }
    }


    //优惠券切换
    private void isYouHui(String isChecked) {
        // Only groups that are not self-run toggle a coupon filter, and platform codes other than
        // 01, 02 and 03 do nothing here.
        if (!"01".equals(mBean.getProductSource())){
            // Platform 01 picks its search by dataInter, the same way the sort buttons do: 01 goes
            // to TBSeach and any other value goes to TBGuanSeach.
            if ("01".equals(mBean.getPlatform())) {
                if ("01".equals(mBean.getDataInter())) {
                    // isChecked is the current isJuan. Example: the first tap arrives with wu,
                    // takes the else branch, sets isTBCoupon true and isJuan you, and shows the
                    // active icon; the next tap reverses all three.
                    if ("you".equals(isChecked)) {
                        isTBCoupon = false;
                        isJuan = "wu";
                        ivYouhuojiua.setBackgroundResource(R.mipmap.un_end_yhj);
                    } else {
                        isTBCoupon = true;
                        isJuan = "you";
                        ivYouhuojiua.setBackgroundResource(R.mipmap.in_start_yhj);
                    }
                    // currPage returns to 1 so the filtered page 1 installs a new adapter instead
                    // of appending.
                    currPage = 1;
                    TBSeach(mBean, isTBCoupon, sortTb);
                } else {
                    if ("you".equals(isChecked)) {
                        isTBCoupon = false;
                        isJuan = "wu";
                        ivYouhuojiua.setBackgroundResource(R.mipmap.un_end_yhj);
                    } else {
                        isTBCoupon = true;
                        isJuan = "you";
                        ivYouhuojiua.setBackgroundResource(R.mipmap.in_start_yhj);
                    }
                    currPage = 1;
                    TBGuanSeach(mBean, isTBCoupon, sortTb);
                }

            } else if ("02".equals(mBean.getPlatform())) {
                if ("you".equals(isChecked)) {
                    //isCoupon为空时为全部商品, isCoupon为1时为有券商品

                    isCoupon = "";
                    isJuan = "wu";
                    ivYouhuojiua.setBackgroundResource(R.mipmap.un_end_yhj);
                } else {

                    // JD takes its coupon filter as the text 1, not as a boolean.
                    isCoupon = "1";
                    isJuan = "you";
                    ivYouhuojiua.setBackgroundResource(R.mipmap.in_start_yhj);
                }
                currPage = 1;
                JDSeach(mBean, isCoupon, sort, sortName);

            } else if ("03".equals(mBean.getPlatform())) {
                if ("you".equals(isChecked)) {
                    isPddCoupon = false;
                    isJuan = "wu";
                    ivYouhuojiua.setBackgroundResource(R.mipmap.un_end_yhj);
                } else {
                    isPddCoupon = true;
                    isJuan = "you";
                    ivYouhuojiua.setBackgroundResource(R.mipmap.in_start_yhj);
                }
                currPage = 1;
                // The current PDD sort code is kept, so toggling the coupon filter does not reset
                // the order.
                PDDSeach(mBean, isPddCoupon, sort_type);
            }

        }


    }


    /**
     * Builds the keyword search for platform 01 from the bean's keyword, category, price,
     * commission, rating and shipping settings plus the current page, coupon flag and sort key,
     * then loads one page through getSeachTwo.
     */
    private void TBSeach(ItemNavigateRightBean.RetDataBean.SeclistBean.ProductGroupsBean mTbBean, boolean isTBCoupon, String sortTb) {
        Map<String, Object> mMap = new HashMap<>();
        // Page size goes as the text 10, while page_no is the int currPage.
        mMap.put("page_size", "10");
        mMap.put("adzone_id", "YOUR_ADZONE_ID");
        mMap.put("has_coupon", isTBCoupon);
        mMap.put("page_no", currPage);
        mMap.put("q", mTbBean.getKeyWords());
        mMap.put("sort", sortTb);
        mMap.put("cat", mTbBean.getProductClassifyId());
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("tenantId", "10000");
        mMap.put("end_price", mTbBean.getPriceRangeTo());
        mMap.put("end_tk_rate", mTbBean.getCommissionRangeTo());
        // Each bean flag equal to 01 maps to a true value and anything else to false. need_prepay
        // is sent as a boolean, the other three as text.
        if ("01".equals(mTbBean.getIncludeGoodRateStr())) {
            mMap.put("include_good_rate", "True");
        } else {
            mMap.put("include_good_rate", "false");
        }
        if ("01".equals(mTbBean.getProductType())) {
            mMap.put("is_tmall", "true");
        } else {
            mMap.put("is_tmall", "false");
        }
        if ("01".equals(mTbBean.getFreeShippingStr())) {
            mMap.put("need_free_shipment", "true");
        } else {
            mMap.put("need_free_shipment", "false");
        }
        if ("01".equals(mTbBean.getNeedPrepayStr())) {
            mMap.put("need_prepay", true);
        } else {
            mMap.put("need_prepay", false);
        }
        mMap.put("npx_level", mTbBean.getNpxLevel());
        mMap.put("start_dsr", mTbBean.getStartDsr());
        mMap.put("start_price", mTbBean.getPriceRangeFrom());
        mMap.put("start_tk_rate", mTbBean.getCommissionRangeFrom());
        // The request runs on the io scheduler and the callback is delivered on the main thread,
        // where it updates the views.
        RetrofitUtil.getInstance().initRetrofit()
                .getSeachTwo(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GoodsListEntity>(mContext, true) {
            @Override
            protected void onSuccess(GoodsListEntity mEntity) throws Exception {
                // Both spinners stop on every reply, even when the code is not 0000.
                if (homeSwipre != null) {
                    homeSwipre.setLoadMore(false);
                    homeSwipre.setRefreshing(false);
                }
                // A return code other than 0000 leaves the list unchanged and shows no message.
                if ("0000".equals(mEntity.getRetCode())) {


                    // A missing or empty list with code "0000" shows the no-data view on page 1
                    // and the end toast on later pages.
                    if (!"0000".equals(mEntity.getRetCode())) {

                    } else {
                        if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
                            vushuju.setVisibility(View.GONE);
                            homeSwipre.setVisibility(View.VISIBLE);
                            // Page 1 installs a new TBAdapter, which makes later refreshes and
                            // load-more calls route back to this search; later pages append to it.
                            // Example: a price tap loads page 1, and the next push asks for page
                            // 2, which is appended.
                            if (currPage == 1) {
                                // the Taobao results have their own adapter in the goods list
                                TBAdapter = new GoodsListAdp(mContext);
                                rvGoodsList.setAdapter(TBAdapter);
                                TBAdapter.setNewData(mEntity.getRetData());
                            } else {
                                TBAdapter.addData(mEntity.getRetData());
                            }
                        } else {
                            if (currPage == 1) {
                                vushuju.setVisibility(View.VISIBLE);
                                homeSwipre.setVisibility(View.GONE);
                            } else {
                                ToastUtil.showShortToast("亲！到底了~");
                            }
                        }
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (homeSwipre != null) {
                    homeSwipre.setLoadMore(false);
                    homeSwipre.setRefreshing(false);
                }
                // A failed request also stops both spinners, then shows a toast; the list keeps
                // its previous content.
                ToastUtil.showShortToast("接口请求有问题,请联系后台" + "\uD83D\uDE42");
            }
        });
    }

    /**
     * Loads a material or favourites list for platform 01 groups whose dataInter is not 01,
     * sending material id, favourites id, dataInter, coupon flag and sort key through
     * getSeachThree.
     */
    private void TBGuanSeach(ItemNavigateRightBean.RetDataBean.SeclistBean.ProductGroupsBean mTBGBean, boolean isTBCoupon, String sortTb) {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("page_size", "10");
        mMap.put("material_id", mTBGBean.getMaterialId());
        mMap.put("page_no", currPage);
        mMap.put("has_coupon", isTBCoupon);
        mMap.put("dataInter", mTBGBean.getDataInter());
        // When StringUtils reports the favourites id as blank, the map gets an empty string under
        // favorites_id.
        if (StringUtils.isBlankString(mTBGBean.getFavoritesId())) {
            mMap.put("favorites_id", "");
        } else {
            mMap.put("favorites_id", mTBGBean.getFavoritesId());
        }

        mMap.put("sort", sortTb);
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("tenantId", "10000");
        RetrofitUtil.getInstance().initRetrofit()
                .getSeachThree(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GoodsListEntity>(mContext, true) {
            @Override
            protected void onSuccess(GoodsListEntity mEntity) throws Exception {

                if (homeSwipre != null) {
                    homeSwipre.setLoadMore(false);
                    homeSwipre.setRefreshing(false);
                }
                if ("0000".equals(mEntity.getRetCode())) {
                    if (!"0000".equals(mEntity.getRetCode())) {

                    } else {
                        if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
                            vushuju.setVisibility(View.GONE);
                            homeSwipre.setVisibility(View.VISIBLE);
                            // Same page handling as TBSeach, but with TBGAdapter, so seachShown
                            // routes this list back to TBGuanSeach.
                            if (currPage == 1) {
                                TBGAdapter = new GoodsListAdp(mContext);
                                rvGoodsList.setAdapter(TBGAdapter);
                                TBGAdapter.setNewData(mEntity.getRetData());
                            } else {
                                TBGAdapter.addData(mEntity.getRetData());
                            }
                        } else {
                            if (currPage == 1) {
                                vushuju.setVisibility(View.VISIBLE);
                                homeSwipre.setVisibility(View.GONE);
                            } else {
                                ToastUtil.showShortToast("亲！到底了~");
                            }
                        }
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (homeSwipre != null) {
                    homeSwipre.setLoadMore(false);
                    homeSwipre.setRefreshing(false);
                }
                ToastUtil.showShortToast("接口请求有问题,请联系后台" + "\uD83D\uDE42");
            }
        });

    }

    /**
     * Searches platform 02 with the bean's categories, owner type, commission and price ranges,
     * keyword and material id as eliteId, plus the current page, coupon value and sort pair,
     * through getJdSeach.
     */
    private void JDSeach(ItemNavigateRightBean.RetDataBean.SeclistBean.ProductGroupsBean mJDBean, String isCoupon, String sort, String sortName) {
        Map<String, Object> mMap = new HashMap<>();
        // Category ids map to cid1, cid2 and cid3 by position. Example: a list of two ids sends
        // cid1 and cid2 and leaves out cid3; a null or empty list sends none of them.
        if (mJDBean.getProductClassifyIdList() != null && mJDBean.getProductClassifyIdList().size() > 0) {
            mMap.put("cid1", mJDBean.getProductClassifyIdList().get(0));
        }
        if (mJDBean.getProductClassifyIdList() != null && mJDBean.getProductClassifyIdList().size() > 1) {
            mMap.put("cid2", mJDBean.getProductClassifyIdList().get(1));
        }
        if (mJDBean.getProductClassifyIdList() != null && mJDBean.getProductClassifyIdList().size() > 2) {
            mMap.put("cid3", mJDBean.getProductClassifyIdList().get(2));
        }
        mMap.put("owner", mJDBean.getProductType());
        mMap.put("commissionShareEnd", mJDBean.getCommissionRangeTo());
        mMap.put("commissionShareStart", mJDBean.getCommissionRangeFrom());
        mMap.put("dataInter", mJDBean.getDataInter());
        mMap.put("eliteId", mJDBean.getMaterialId());
        mMap.put("isCoupon", isCoupon);
        mMap.put("keyword", mJDBean.getKeyWords());
        mMap.put("pageIndex", currPage);
        mMap.put("pageSize", "10");
        mMap.put("pricefrom", mJDBean.getPriceRangeFrom());
        mMap.put("priceto", mJDBean.getPriceRangeTo());
        // sort carries the direction and sortName the field. After bt_zong, sortName is empty and
        // sort is empty too.
        mMap.put("sort", sort);
        mMap.put("sortName", sortName);
        mMap.put("tenantId", "10000");
        mMap.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance().initRetrofit()
                .getJdSeach(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<JDEntity>(mContext, true) {
            @Override
            protected void onSuccess(JDEntity jdEntity) throws Exception {
                if (homeSwipre != null) {
                    homeSwipre.setLoadMore(false);
                    homeSwipre.setRefreshing(false);
                }
                if ("0000".equals(jdEntity.getRetCode())) {
                    if (jdEntity.getRetData() != null && jdEntity.getRetData().size() > 0) {
                        vushuju.setVisibility(View.GONE);
                        homeSwipre.setVisibility(View.VISIBLE);
                        // Page 1 installs a new JdAdapter; later pages append to it.
                        if (currPage == 1) {
                            mJDAdapter = new JdAdapter(mContext);
                            rvGoodsList.setAdapter(mJDAdapter);
                            mJDAdapter.setNewData(jdEntity.getRetData());
                        } else {
                            mJDAdapter.addData(jdEntity.getRetData());
                        }
                    } else {
                        if (currPage == 1) {
                            vushuju.setVisibility(View.VISIBLE);
                            homeSwipre.setVisibility(View.GONE);
                        } else {
                            ToastUtil.showShortToast("亲！到底了~");
                        }
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (homeSwipre != null) {
                    homeSwipre.setLoadMore(false);
                    homeSwipre.setRefreshing(false);
                }
                ToastUtil.showShortToast("接口请求有问题,请联系后台" + "\uD83D\uDE42");
            }
        });
    }

    /**
     * Searches platform 03 with the bean's keyword, merchant type, category and material id, the
     * current page, coupon flag and sort code, and four from/to ranges, through getPddSeach.
     */
    private void PDDSeach(ItemNavigateRightBean.RetDataBean.SeclistBean.ProductGroupsBean mPDDBean, boolean isPddCoupon, String sort_type) {
        // Each range entry pairs an id with a from/to pair from the bean. In order they are the
        // price range, commission range, coupon price range and commission price range, under ids
        // 1, 2, 3 and 6.
        List<PddRuEntity> mRangList = new ArrayList<>();
        PddRuEntity mEnt = new PddRuEntity();
        mEnt.setRange_id("1");
        mEnt.setRange_from(mPDDBean.getPriceRangeFrom());
        mEnt.setRange_to(mPDDBean.getPriceRangeTo());
        mRangList.add(mEnt);
        PddRuEntity mEnt1 = new PddRuEntity();
        mEnt1.setRange_id("2");
        mEnt1.setRange_from(mPDDBean.getCommissionRangeFrom());
        mEnt1.setRange_to(mPDDBean.getCommissionRangeTo());
        mRangList.add(mEnt1);
        PddRuEntity mEnt2 = new PddRuEntity();
        mEnt2.setRange_id("3");
        mEnt2.setRange_from(mPDDBean.getCouponPriceFrom());
        mEnt2.setRange_to(mPDDBean.getCouponPriceTo());
        mRangList.add(mEnt2);
        PddRuEntity mEnt3 = new PddRuEntity();
        mEnt3.setRange_id("6");
        mEnt3.setRange_from(mPDDBean.getCommissionPriceFrom());
        mEnt3.setRange_to(mPDDBean.getCommissionPriceTo());
        mRangList.add(mEnt3);
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("dataInter", mPDDBean.getDataInter());
        // The same page goes both as an offset with a limit of 10 and as page with page_size 10.
        // Example: page 3 gives offset (3 - 1) * 10 = 20.
        mMap.put("offset", (currPage - 1) * 10);
        mMap.put("limit", "10");
        mMap.put("sort_type", sort_type);
        mMap.put("keyword", mPDDBean.getKeyWords());
        mMap.put("merchant_type", mPDDBean.getProductType());
        mMap.put("opt_id", mPDDBean.getProductClassifyId());
        mMap.put("page", currPage);
        mMap.put("page_size", "10");
        // The bean's material id goes into both theme_id and sort_type_top.
        mMap.put("theme_id", mPDDBean.getMaterialId());
        mMap.put("sort_type_top", mPDDBean.getMaterialId());
        mMap.put("tenantId", "10000");
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("with_coupon", isPddCoupon);
        mMap.put("range_list", mRangList);

        RetrofitUtil.getInstance().initRetrofit()
                .getPddSeach(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<PddEntity>(mContext, true) {
            @Override
            protected void onSuccess(PddEntity mEntity) throws Exception {
                if (homeSwipre != null) {
                    homeSwipre.setLoadMore(false);
                    homeSwipre.setRefreshing(false);
                }
                if ("0000".equals(mEntity.getRetCode())) {
                    if (!"0000".equals(mEntity.getRetCode())) {

                    } else {
                        if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
                            vushuju.setVisibility(View.GONE);
                            homeSwipre.setVisibility(View.VISIBLE);
                            // Page 1 installs a new PddAdapter; later pages append to it.
                            if (currPage == 1) {
                                mPDDdapter = new PddAdapter(mContext);
                                rvGoodsList.setAdapter(mPDDdapter);
                                mPDDdapter.setNewData(mEntity.getRetData());
                            } else {
                                mPDDdapter.addData(mEntity.getRetData());
                            }
                        } else {
                            if (currPage == 1) {
                                vushuju.setVisibility(View.VISIBLE);
                                homeSwipre.setVisibility(View.GONE);
                            } else {
                                ToastUtil.showShortToast("亲！到底了~");
                            }
                        }
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (homeSwipre != null) {
                    homeSwipre.setLoadMore(false);
                    homeSwipre.setRefreshing(false);
                }
                ToastUtil.showShortToast("接口请求有问题,请联系后台" + "\uD83D\uDE42");
            }
        });

    }

    /**
     * Searches the self-run catalogue with the bean's category ids, commission range, member flag,
     * keyword and SPU ids, the dialog's price bounds, and the passed self-run sort pair, through
     * getSeachOne.
     */
    private void ZYSeach(ItemNavigateRightBean.RetDataBean.SeclistBean.ProductGroupsBean mZYBean, String sortAsc, String sortType) {

        // A blank category id sends an empty list. Example: the text 12,34 is split on commas into
        // the list 12, 34.
        List<String> result = new ArrayList<>();
        if (!StringUtils.isBlankString(mZYBean.getProductClassifyId())) {
            result = Arrays.asList(mZYBean.getProductClassifyId().split(","));
        }

        Map<String, Object> mMap = new HashMap<>();
        mMap.put("beginCommission", mZYBean.getCommissionRangeFrom());
        mMap.put("endCommission", mZYBean.getCommissionRangeTo());
        // Price bounds come from the dialog fields, not from the bean's price range, so they stay
        // empty until ScreenDialog reports.
        mMap.put("beginPrice", lowPrice);
        mMap.put("endPrice", highPrice);
        //品类Id列表，由逗号分隔的字符串拆分
        mMap.put("categoryList", result);
        mMap.put("currPage", currPage);
        mMap.put("memberFlag", mZYBean.getMemberFlagStr());
        mMap.put("pageSize", "10");
        mMap.put("productName", mZYBean.getKeyWords());
        mMap.put("sortAsc", sortAsc);
        mMap.put("sortType", sortType);
        mMap.put("spuList", mZYBean.getProductSpuIds());
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("tenantId", "10000");
        RetrofitUtil.getInstance().initRetrofit()
                .getSeachOne(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ZiSeachEntity>(mContext, true) {
            @Override
            protected void onSuccess(ZiSeachEntity mEntity) throws Exception {
                if (homeSwipre != null) {
                    homeSwipre.setLoadMore(false);
                    homeSwipre.setRefreshing(false);
                }
                if ("0000".equals(mEntity.getRetCode())) {
                    // An empty result counts as no data: page 1 shows vushuju, and later pages
                    // show the end-of-list toast.
                    if (!mEntity.getRetData().isEmpty()) {
                        vushuju.setVisibility(View.GONE);
                        homeSwipre.setVisibility(View.VISIBLE);
                        // Page 1 installs a new ZiSeachAdapter, so refresh and load-more come back
                        // here; later pages append.
                        if (currPage == 1) {
                            // the self-run results have their own adapter in the goods list
                            mZYAdapter = new ZiSeachAdapter(mContext);
                            rvGoodsList.setAdapter(mZYAdapter);
                            mZYAdapter.setNewData(mEntity.getRetData());

                        } else {
                            mZYAdapter.addData(mEntity.getRetData());

                        }
                    } else {
                        if (currPage == 1) {
                            vushuju.setVisibility(View.VISIBLE);
                            homeSwipre.setVisibility(View.GONE);
                        } else {
                            ToastUtil.showShortToast("亲！到底了~");
                        }
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (homeSwipre != null) {
                    homeSwipre.setLoadMore(false);
                    homeSwipre.setRefreshing(false);
                }
                ToastUtil.showShortToast("接口请求有问题,请联系后台" + "\uD83D\uDE42");

            }
        });
    }

    /**
     * Sends every property that MapUtil reads from the group bean, plus tenant, user, operation 02
     * and paging, through getHomeSeach, and fills baseOneAdapter.
     */
    private void seachDate(ItemNavigateRightBean.RetDataBean.SeclistBean.ProductGroupsBean mBean) {
        Map<String, Object> mMap = null;
        try {
            mMap = MapUtil.objectoMap(mBean);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Tenant, user, operation and paging are added after the bean's properties, so they
        // replace any bean property with the same key.
        mMap.put("tenantId", "10000");
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("operation", "02");
        mMap.put("page_no", currPage);
        mMap.put("page_size", "10");

        RetrofitUtil.getInstance()
                .initRetrofit()
                .getHomeSeach(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<HomeSelectEntity>(mContext, false) {
            @Override
            protected void onSuccess(HomeSelectEntity mEntity) throws Exception {
                if (homeSwipre != null) {
                    homeSwipre.setLoadMore(false);
                    homeSwipre.setRefreshing(false);
                }
                if ("0000".equals(mEntity.getRetCode())) {
                    //加载商品列表
                    if (!mEntity.getRetData().isEmpty()) {
                        vushuju.setVisibility(View.GONE);
                        homeSwipre.setVisibility(View.VISIBLE);
                        if (currPage == 1) {
                            // The existing baseOneAdapter is reused rather than replaced, so the
                            // goods list shows this data only while that adapter is set.
                            baseOneAdapter.setNewData(mEntity.getRetData());

                        } else {
                            baseOneAdapter.addData(mEntity.getRetData());

                        }
                    } else {
                        if (currPage == 1) {
                            vushuju.setVisibility(View.VISIBLE);
                            homeSwipre.setVisibility(View.GONE);
                        } else {
                            ToastUtil.showShortToast("亲！到底了~");

                        }
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // On failure the spinners stop but, unlike the platform searches, no toast is
                // shown.
                if (homeSwipre != null) {
                    homeSwipre.setLoadMore(false);
                    homeSwipre.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops both spinners when the view goes away, so none is left running for the next view.
        if (homeSwipre != null) {
            homeSwipre.setLoadMore(false);
            homeSwipre.setRefreshing(false);
        }
    }


    /**
     * For xiaoliang, jiage and yongjin, clears the other two direction flags, flips this column's
     * flag, and writes matching values into sort, sortName, sort_type, sortTb, sortAsc and
     * sortType together, so whichever search runs next finds its key set. The codes 04 and 05 only
     * restyle a column.
     */
    private void typePaiXu(String type, View imageView, TextView textView) {

        switch (type) {
            case "xiaoliang":
                jiaFlagType = "";
                yongFlagType = "";
                // An empty flag means ascending next. Example: a first sales tap gives
                // total_sales_asc, 5 and 01/01; a second gives total_sales_des, 6 and 02/01; a
                // third goes back to ascending.
                if (TextUtils.isEmpty(xiaoFlagType)) {
                    xiaoFlagType = "01";
                    sortName = "inOrderCount30Days";
                    sort = "asc";
                    sort_type = "5";
                    sortTb = "total_sales_asc";
                    sortAsc = "01";
                    sortType = "01";
                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_top_select);
                } else {
                    xiaoFlagType = "";
                    sortName = "inOrderCount30Days";
                    sort = "desc";
                    sort_type = "6";
                    sortTb = "total_sales_des";
                    sortAsc = "02";
                    sortType = "01";
                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_bottom_select);
                }
                break;

            case "jiage":
                xiaoFlagType = "";
                yongFlagType = "";
                // Price works like sales, with field price, PDD codes 3 and 4, TB keys price_asc
                // and price_des, and self-run field 02.
                if (TextUtils.isEmpty(jiaFlagType)) {
                    jiaFlagType = "01";

                    sortName = "price";
                    sort = "asc";
                    sort_type = "3";
                    sortTb = "price_asc";
                    sortAsc = "01";
                    sortType = "02";
                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_top_select);
                } else {
                    jiaFlagType = "";
                    sortName = "price";
                    sort = "desc";
                    sort_type = "4";
                    sortTb = "price_des";
                    sortAsc = "02";
                    sortType = "02";
                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_bottom_select);
                }
                break;

            case "yongjin":

                xiaoFlagType = "";
                jiaFlagType = "";
                // Commission works the same way, with field commission, PDD codes 13 and 14, TB
                // keys tk_total_commi_asc and tk_total_commi_des, and self-run field 03.
                if (TextUtils.isEmpty(yongFlagType)) {
                    yongFlagType = "01";
                    sortName = "commission";
                    sort = "asc";
                    sort_type = "13";
                    sortTb = "tk_total_commi_asc";
                    sortAsc = "01";
                    sortType = "03";
                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_top_select);
                } else {
                    yongFlagType = "";
                    sortName = "commission";
                    sort = "desc";
                    sort_type = "14";
                    sortTb = "tk_total_commi_des";
                    sortAsc = "02";
                    sortType = "03";
                    textView.setTextColor(getResources().getColor(R.color.seac_chox));
                    imageView.setBackgroundResource(R.mipmap.in_bottom_select);
                }
                break;

            // Restyles a column as unsorted and leaves every sort field and flag alone.
            case "04":
                //恢复默认样式
                textView.setTextColor(getResources().getColor(R.color.seac_moren));
                imageView.setBackgroundResource(R.mipmap.un_sort);

                break;

            // Restyles the comprehensive column as inactive and makes it clickable again, since
            // another column now holds the order.
            case "05":
                //恢复综合按钮默认样式
                textView.setTextColor(getResources().getColor(R.color.seac_moren));
                imageView.setBackgroundResource(R.mipmap.un_bottom_sort);
                btZong.setClickable(true);


                break;


            default:
                break;

        }
    }

    /**
     * Dispatches the sort columns, the screen button and the coupon toggle; every branch that
     * searches resets currPage to 1 first.
     */
    @OnClick({R.id.bt_zong, R.id.bt_xiao, R.id.bt_jia, R.id.bt_yong, R.id.bt_screen, R.id.iv_youhuojiua})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_zong:
                // Comprehensive stays unclickable while it is the active order; typePaiXu 05
                // re-enables it when another column is chosen.
                btZong.setClickable(false);
                tvZong.setTextColor(getResources().getColor(R.color.seac_chox));
                ivZong.setBackgroundResource(R.mipmap.bottom_sort);
                // The other columns get their style reset and their flags cleared. The platform
                // sort key (sortTb, sortName or sort_type) is cleared on the Taobao, JD
                // and PDD paths.
                typePaiXu("04", ivXiao, tvXiao);
                typePaiXu("04", ivJia, tvJia);
                typePaiXu("04", ivYong, tvYong);
                xiaoFlagType = "";
                jiaFlagType = "";
                yongFlagType = "";

                // Self-run groups reach no reload here; initView hides btZong for them.
                if (!"01".equals(mBean.getProductSource())){
                    if ("01".equals(mBean.getPlatform())) {
                        if ("01".equals(mBean.getDataInter())) {
                            currPage = 1;
                            sort = "";
                            sortTb = "";
                            TBSeach(mBean, isTBCoupon, sortTb);
                        } else {
                            currPage = 1;
                            sort = "";
                            sortTb = "";
                            TBGuanSeach(mBean, isTBCoupon, sortTb);
                        }

                    } else if ("02".equals(mBean.getPlatform())) {
                        currPage = 1;
                        sortName = "";
                        JDSeach(mBean, isCoupon, sort, sortName);
                    } else if ("03".equals(mBean.getPlatform())) {
                        currPage = 1;
                        // sort_type 0 is the PDD order used when no column is chosen.
                        sort_type = "0";
                        PDDSeach(mBean, isPddCoupon, sort_type);
                    }

                }

                break;

            case R.id.bt_xiao:

                // Only the xiaoliang call changes the sort fields; the 05 and 04 calls only
                // restyle the other columns.
                typePaiXu("xiaoliang", ivXiao, tvXiao);
                typePaiXu("05", ivZong, tvZong);
                typePaiXu("04", ivJia, tvJia);
                typePaiXu("04", ivYong, tvYong);

                // Self-run groups reload through ZYSeach with sortAsc and sortType. Other groups
                // go to their platform's search with that platform's key, starting from page 1.
                if ("01".equals(mBean.getProductSource())){
                    currPage = 1;
                    ZYSeach(mBean,sortAsc,sortType);
                }else {
                    if ("01".equals(mBean.getPlatform())) {
                        if ("01".equals(mBean.getDataInter())) {
                            currPage = 1;
                            TBSeach(mBean, isTBCoupon, sortTb);
                        } else {
                            currPage = 1;
                            TBGuanSeach(mBean, isTBCoupon, sortTb);
                        }

                    } else if ("02".equals(mBean.getPlatform())) {
                        currPage = 1;
                        JDSeach(mBean, isCoupon, sort, sortName);
                    } else if ("03".equals(mBean.getPlatform())) {
                        currPage = 1;
                        PDDSeach(mBean, isPddCoupon, sort_type);
                    }
                }



                break;

            case R.id.bt_jia:

                typePaiXu("04", ivXiao, tvXiao);
                typePaiXu("05", ivZong, tvZong);
                // Same routing as the sales column, with the price keys written by the jiage call.
                typePaiXu("jiage", ivJia, tvJia);
                typePaiXu("04", ivYong, tvYong);

                if ("01".equals(mBean.getProductSource())){
                    currPage = 1;
                    ZYSeach(mBean,sortAsc,sortType);
                }else {

                    if ("01".equals(mBean.getPlatform())) {
                        if ("01".equals(mBean.getDataInter())) {
                            currPage = 1;
                            TBSeach(mBean, isTBCoupon, sortTb);
                        } else {
                            currPage = 1;
                            TBGuanSeach(mBean, isTBCoupon, sortTb);
                        }

                    } else if ("02".equals(mBean.getPlatform())) {
                        currPage = 1;
                        JDSeach(mBean, isCoupon, sort, sortName);
                    } else if ("03".equals(mBean.getPlatform())) {
                        currPage = 1;
                        PDDSeach(mBean, isPddCoupon, sort_type);
                    }

                }

                break;

            case R.id.bt_yong:

                typePaiXu("04", ivXiao, tvXiao);
                typePaiXu("05", ivZong, tvZong);
                typePaiXu("04", ivJia, tvJia);
                // Same routing again, with the commission keys written by the yongjin call.
                typePaiXu("yongjin", ivYong, tvYong);

                if ("01".equals(mBean.getProductSource())){
                    currPage = 1;
                    ZYSeach(mBean,sortAsc,sortType);

                }else {
                    if ("01".equals(mBean.getPlatform())) {
                        if ("01".equals(mBean.getDataInter())) {
                            currPage = 1;
                            TBSeach(mBean, isTBCoupon, sortTb);
                        } else {
                            currPage = 1;
                            TBGuanSeach(mBean, isTBCoupon, sortTb);
                        }

                    } else if ("02".equals(mBean.getPlatform())) {
                        currPage = 1;
                        JDSeach(mBean, isCoupon, sort, sortName);
                    } else if ("03".equals(mBean.getPlatform())) {
                        currPage = 1;
                        PDDSeach(mBean, isPddCoupon, sort_type);
                    }
                }

                break;

            case R.id.bt_screen:
                //筛选
                tvShai.setTextColor(getResources().getColor(R.color.seac_chox));
                Bundle bundle = new Bundle();
                // The current bounds go to the dialog under dijia and gaojia each time it opens.
                bundle.putSerializable("dijia", lowPrice);
                bundle.putString("gaojia", highPrice);
                mDialog.setArguments(bundle);
                mDialog.show(getChildFragmentManager(), ScreenDialog.class.getSimpleName());
                break;

            case R.id.iv_youhuojiua:
                //切换优惠券
                isYouHui(isJuan);
                break;

            default:
                break;

        }
    }


}
