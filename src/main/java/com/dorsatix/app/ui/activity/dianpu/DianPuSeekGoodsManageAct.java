/*
 * Lets the user search a paged list of shop products by name, open a product's detail screen and
 * switch a product between two statuses. Typing a query in etText, the search button,
 * pull-to-refresh, load-more and the coupon toggle all end in getGoodsData. getGoodsData posts the
 * shared fields goodsName, pageStart, productType, type and couponType together with ids from
 * HuangCache, then fills the adapter on the main thread. Page 1 replaces the list and later pages
 * append to it, so every new search must set pageStart to 1 before calling getGoodsData. Status
 * changes from goodsTopBottom and the empty-result link in helpAddDianPu are separate requests
 * that run the same way: on an io thread, reporting back on the main thread.
 */
package com.dorsatix.app.ui.activity.dianpu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.BaseEntity;
import com.dorsatix.app.bean.SearchShopProductBean;
import com.dorsatix.app.bean.home.TypeBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.details.JdDetailActivity;
import com.dorsatix.app.ui.activity.details.PddDetailActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.TBInfoDetailActivity;
import com.dorsatix.app.ui.adapter.dianpu.DianPuManageAdp;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.app.ui.fenlei.view.DividerItemDecoration1;
import com.dorsatix.library.base.BaseTextWatcher;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.ClearSeachEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class DianPuSeekGoodsManageAct extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_text)
    ClearSeachEditText etText;
    @BindView(R.id.rl_start_seek)
    RelativeLayout rlStartSeek;
    @BindView(R.id.rv_fans)
    RecyclerView rvFans;
    @BindView(R.id.tv_start_seek)
    TextView tvStartSeek;
    @BindView(R.id.rl_seek)
    RelativeLayout rlSeek;
    @BindView(R.id.rl_top_seek)
    RelativeLayout rlTopSeek;
    @BindView(R.id.srl_layout)
    SuperSwipeRefreshLayout srlLayout;
    @BindView(R.id.iv_kg)
    ImageView ivKg;
    @BindView(R.id.rl_kg)
    RelativeLayout rlKg;
    @BindView(R.id.iv_yhj)
    ImageView ivYhj;

    private DianPuManageAdp adp;
    /**
     * Page number sent as currPage. It starts at 1, is reset to 1 for each new query, refresh or
     * filter change, and is raised by one on load-more. A response for page 1 replaces the adapter
     * data, and any higher page is appended.
     */
    private int pageStart = 1;
    /**
     * Sent as shopProductStatus in every search; no code in this class reassigns it, so every
     * request posts the initial value.
     */
    private String type = "";
    /**
     * Current query text. The text watcher copies the raw text on every edit, while the keyboard
     * search action stores a trimmed copy, so whichever of the two ran last decides what is sent.
     */
    private String goodsName = "";
    /**
     * Read from the launching intent's productType extra and passed to the adapter and to each
     * search; only the value 01 makes the rlKg row visible.
     */
    private String productType = "";
    /**
     * Paired with couponType: true while couponType is 01, false while it is 02. kgImageView
     * always flips both together.
     */
    private boolean isKG = true;
    private String sort = "";
    private String isYouHuiQuan = "false";
    /**
     * Sent as couponType in every search; starts at 01 and is toggled by tapping iv_kg.
     */
    private String couponType = "01";
    @BindView(R.id.tv_large)
    TextView tvLarge;
    @BindView(R.id.rl_seek_out)
    RelativeLayout rlSeekOut;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dianpu_goodsmanage_seek);
        ButterKnife.bind(this);
        // initView reads the bound views, so it must run after ButterKnife.bind or every @BindView
        // field would still be null.
        initView();
    }

    protected void initView() {
        // getStringExtra returns null when the extra is absent; that null is then passed on as is,
        // and rlKg stays hidden because only 01 shows it.
        productType = getIntent().getStringExtra("productType");
        View headView = View.inflate(this, R.layout.head_loading, null);
        View footView = View.inflate(this, R.layout.foot_loading, null);

        // The inflated header and footer views become the pull and push indicators of the swipe
        // layout.
        srlLayout.setHeaderView(headView);
        srlLayout.setFooterView(footView);
        //下拉刷新
        srlLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                // Refresh restarts at the first page so that the response replaces the list
                // instead of being appended to it.
                pageStart = 1;
                getGoodsData(goodsName);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        //上拉加载

        srlLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Clears the load-more indicator at once. The page number is raised before the
                // request so that getGoodsData appends: after two pages are loaded, pageStart goes
                // from 2 to 3.
                srlLayout.setLoadMore(false);
                pageStart = pageStart + 1;
                getGoodsData(goodsName);
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }
        });
        StringUtils.setEditTextInputSpace(etText);

        etText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; a blank or whitespace-only
                // field shows a toast instead.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!etText.getText().toString().trim().isEmpty()) {
                        goodsName = v.getText().toString().trim();
                        pageStart = 1;
                        getGoodsData(goodsName);
                    } else {
                        ToastUtil.showShortToast("请输入搜索内容");
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        etText.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps goodsName untrimmed. Typing " shoe " stores " shoe ", which the search
                // button sends unchanged, whereas the keyboard action would send "shoe".
                goodsName = s.toString();
            }
        });

        // The adapter receives productType at construction, so it is built after the extra has
        // been read.
        adp = new DianPuManageAdp(this, productType);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFans.addItemDecoration(new DividerItemDecoration1(0, 20));
        rvFans.setLayoutManager(layoutManager);
        rvFans.setAdapter(adp);
        adp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only items whose status is 01 or 02 open a detail screen; any other status shows
                // a toast. The target screen is chosen by productSource, and a source outside 01
                // to 05 does nothing.
                if ("01".equals(adp.getData().get(position).getStatus()) || "02".equals(adp.getData().get(position).getStatus())) {
                    switch (adp.getData().get(position).getProductSource()) {
                        case "01":
                            // Sources 01 and 05 open the same TBInfoDetailActivity with item_id,
                            // title and the source itself as platform.
                            Intent intent1 = new Intent(mContext, TBInfoDetailActivity.class);
                            intent1.putExtra("item_id", adp.getData().get(position).getGoodsId());
                            intent1.putExtra("title", adp.getData().get(position).getGoodsName());
                            intent1.putExtra("platform", adp.getData().get(position).getProductSource());
                            startActivity(intent1);
                            break;
                        case "02":
                            // JdDetailActivity receives the goods id under the key skuId, plus the
                            // image URL.
                            Intent intent2 = new Intent(mContext, JdDetailActivity.class);
                            intent2.putExtra("skuId", adp.getData().get(position).getGoodsId());
                            intent2.putExtra("goodsPhotourl", adp.getData().get(position).getImageUrl());
                            startActivity(intent2);
                            break;
                        case "03":
                            Intent intent3 = new Intent(mContext, PddDetailActivity.class);
                            intent3.putExtra("goodsId", adp.getData().get(position).getGoodsId());
                            startActivity(intent3);
                            break;
                        case "04":
                            Intent intent = new Intent(mContext, SelfDetailActivity.class);
                            // Source 04 is the only branch that passes getSkuId instead of
                            // getGoodsId.
                            intent.putExtra("skuId", adp.getData().get(position).getSkuId());
                            startActivity(intent);
                            break;
                        case "05":
                            Intent intent5 = new Intent(mContext, TBInfoDetailActivity.class);
                            intent5.putExtra("item_id", adp.getData().get(position).getGoodsId());
                            intent5.putExtra("title", adp.getData().get(position).getGoodsName());
                            intent5.putExtra("platform", adp.getData().get(position).getProductSource());
                            startActivity(intent5);
                            break;

                    }

                } else {
                    ToastUtil.showShortToast("商品已失效");
                }

            }
        });
        adp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only tv_content changes data, by passing the row's shopProductId and current
                // status to goodsTopBottom; tv_delete_order only shows a toast.
                switch (view.getId()) {
                    case R.id.tv_delete_order:
                        ToastUtil.showShortToast("删除");


                        break;
                    case R.id.tv_content:
                        goodsTopBottom(adp.getData().get(position).getShopProductId(), adp.getData().get(position).getStatus());
                        break;


                }
            }
        });
    }


    @Override
    public String pageName() {
        return "店铺商品管理搜索";
    }

    @OnClick({R.id.rl_back, R.id.rl_start_seek, R.id.iv_kg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_start_seek:
                // The button checks the trimmed text but sends goodsName as the text watcher
                // stored it, untrimmed.
                if (!etText.getText().toString().trim().isEmpty()) {
                    pageStart = 1;
                    getGoodsData(goodsName);
                } else {
                    ToastUtil.showShortToast("请输入搜索内容");
                }
                break;
            case R.id.iv_kg:
                // Passes the current isKG so kgImageView can flip it and refetch.
                kgImageView(isKG);
                break;


        }
    }

    /***
     * 开关和优惠卷的图片显示
     *
     * @param kg
     */
    private void kgImageView(boolean kg) {
        // Flips the coupon filter and reloads from page 1. Starting from isKG true, a first tap
        // sets couponType 02, isKG false and the in_start_yhj image; a second tap restores 01,
        // true and un_end_yhj.
        if (kg) {
            couponType = "02";
            isKG = false;
            ivKg.setBackgroundResource(R.mipmap.in_start_yhj);
        } else {
            couponType = "01";
            isKG = true;
            ivKg.setBackgroundResource(R.mipmap.un_end_yhj);
        }
        // Resetting the page first makes the filtered result replace the list instead of being
        // appended to it.
        pageStart = 1;
        getGoodsData(goodsName);


    }

    /**
     * 设置商品上架或下架
     *
     * @param shopProductId
     */
    private void goodsTopBottom(String shopProductId, String status) {
        // Builds the request from the product id plus the agent's tenantId, token and userId taken
        // from HuangCache.
        Map<String, Object> map = new HashMap<>();
        map.put("shopProductId", shopProductId);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("pageSize", "20");
        map.put("token", HuangCache.getAgent().token);
        map.put("userId", HuangCache.getAgent().userId);
        // Status 01 calls getGoodsBottom and status 02 calls getGoodsTop; for any other status no
        // request is made.
        if (TextUtils.equals("01", status)) {
            RetrofitUtil.getInstance().initRetrofit()
                    .getGoodsBottom(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity>(mContext, true) {
                        @Override
                        protected void onSuccess(BaseEntity bean) throws Exception {
                            // On a 0000 result the list is reloaded with the current query from
                            // page 1 so the changed status shows. Any other code, or a failure,
                            // leaves the list as it is.
                            if ("0000".equals(bean.getRetCode())) {
                                pageStart = 1;
                                getGoodsData(goodsName);
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        }
                    });
        } else if (TextUtils.equals("02", status)) {
            RetrofitUtil.getInstance().initRetrofit()
                    .getGoodsTop(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity>(mContext, true) {
                        @Override
                        protected void onSuccess(BaseEntity bean) throws Exception {
                            if ("0000".equals(bean.getRetCode())) {
                                pageStart = 1;
                                getGoodsData(goodsName);
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        }
                    });
        }
    }


    /**
     * 获取搜索的商品
     */
    public void getGoodsData(String goodsName) {
        // Every request carries a page size of 20 and currPage as a string built from pageStart,
        // together with the shop, user and tenant ids from HuangCache.
        Map<String, Object> map = new HashMap<>();
        map.put("currPage", pageStart + "");
        map.put("goodsName", goodsName);
        map.put("productType", productType);
        map.put("pageSize", "20");
        map.put("shopId", HuangCache.getAgent().shopId);
        map.put("userId", HuangCache.getAgent().userId);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("shopProductStatus", type);
        map.put("couponType", couponType);

        RetrofitUtil.getInstance().initRetrofit()
                .getSearchShopProduct(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SearchShopProductBean>(mContext, true) {

                    @Override
                    protected void onSuccess(SearchShopProductBean bean) throws Exception {
                        // Both indicators stop before the result code is checked, so they also
                        // stop when the code is not 0000.
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                        if ("0000".equals(bean.getRetCode())) {
                            // For a non-empty page, rlKg is shown only for productType 01. Page 1
                            // then replaces the adapter data and later pages append: page 3 adds
                            // up to 20 rows after the existing 40.
                            if (bean.getRetData().get(0).getDateList() != null && bean.getRetData().get(0).getDateList().size() > 0) {
                                if ("01".equals(productType)) {
                                    rlKg.setVisibility(View.VISIBLE);
                                } else {
                                    rlKg.setVisibility(View.GONE);
                                }
                                if (pageStart == 1) {
                                    adp.setNewData(bean.getRetData().get(0).getDateList());
                                } else {
                                    adp.addData(bean.getRetData().get(0).getDateList());
                                }
                            } else {
                                // For an empty result on page 1, the list is cleared and an empty
                                // view is set whose dian_tv link calls helpAddDianPu. On later
                                // pages the loaded rows stay and only an end-of-list toast
                                // appears.
                                if (pageStart == 1) {
                                    if ("01".equals(productType)) {
                                        rlKg.setVisibility(View.VISIBLE);
                                    } else {
                                        rlKg.setVisibility(View.GONE);
                                    }

                                    adp.setNewData(bean.getRetData().get(0).getDateList());
                                    View view = LayoutInflater.from(mContext).inflate(
                                            R.layout.goods_not_null, (ViewGroup) rvFans.getParent(), false);
                                    LinearLayout item_goods_null = (LinearLayout) view.findViewById(R.id.item_goods_null);
                                    item_goods_null.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
                                    TextView v_click = (TextView) view.findViewById(R.id.v_click);
                                    TextView dian_tv = (TextView) view.findViewById(R.id.dian_tv);
                                    dian_tv.setVisibility(View.VISIBLE);
                                    v_click.setText("没有搜索到商品");
                                    dian_tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            helpAddDianPu();
                                        }
                                    });

                                    adp.setEmptyView(view);
                                    // Forces a redraw so the cleared list gives way to the empty
                                    // view at once.
                                    adp.notifyDataSetChanged();
                                } else {
                                    ToastUtil.showShortToast("亲！到底了~");

                                }


                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure, rlKg visibility follows the same productType rule and both
                        // indicators stop; the displayed list is not touched. A failed later page
                        // lowers pageStart again so the next load-more asks for it once more.
                        if (pageStart > 1) {
                            pageStart = pageStart - 1;
                        }
                        if ("01".equals(productType)) {
                            rlKg.setVisibility(View.VISIBLE);
                        } else {
                            rlKg.setVisibility(View.GONE);
                        }
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                    }
                });

    }

    /**
     * 帮我加店铺
     */
    private void helpAddDianPu() {
        // Requests getHomeType with 01 and, when the first entry has a non-blank noProductLinks,
        // opens that link in BaseWebActivity under the key web_url.
        RetrofitUtil.getInstance().initRetrofit()
                .getHomeType("01")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TypeBean>(mContext, true) {
                    @Override
                    protected void onSuccess(TypeBean mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            // An empty retData or a blank link does nothing; a code other than
                            // 0000 shows the server's retMsg as a toast.
                            if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0 &&
                                    !StringUtils.isBlankString(mEntity.getRetData().get(0).getNoProductLinks())) {
                                Intent intent = new Intent(mContext, BaseWebActivity.class);
                                intent.putExtra("web_url", mEntity.getRetData().get(0).getNoProductLinks());
                                startActivity(intent);
                            }
                        } else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
}
