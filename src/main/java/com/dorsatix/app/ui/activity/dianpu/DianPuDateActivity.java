/*
 * Shows statistics and a product list for the cached agent's shop. It drives three ShopPresenter
 * requests in a chain: initViews asks for the shop by the agent's invatationCode, setShopDate
 * stores the first shop's id and asks for statistics, and each statistics reply in
 * setShopTongJiDate asks for the product list that setShopLiuLanDate displays. Two tab groups hold
 * the query state in visitType and productType. A visit-type tab changes visitType and reruns the
 * statistics request, which then reloads the list, while a product-type tab swaps in a new adapter
 * and reloads only the list. Tapping a row opens a detail screen chosen by that row's product
 * source code.
 */
package com.dorsatix.app.ui.activity.dianpu;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.ShopDateEntity;
import com.dorsatix.app.bean.ShopLiuEntity;
import com.dorsatix.app.bean.ShopTongJiEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.presenter.shop.ShopContract;
import com.dorsatix.app.presenter.shop.ShopPresenter;
import com.dorsatix.app.ui.activity.details.JdDetailActivity;
import com.dorsatix.app.ui.activity.details.PddDetailActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.TBInfoDetailActivity;
import com.dorsatix.app.ui.activity.use.LookHistoryAct;
import com.dorsatix.app.ui.adapter.ShopDateAdapter;
import com.dorsatix.app.ui.base.BaseTitleActivity;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.util.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 店铺数据
 */
public class DianPuDateActivity extends BaseTitleActivity implements ShopContract.View {

    /**
     * Every view field is filled by DianPuDateActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.shop_photo)
    RoundedImageView shopPhoto;
    @BindView(R.id.shop_name)
    TextView shopName;
    /**
     * itemJin, itemZuo and itemQi form the visit-type tab group, paired with the underlines
     * lineJin, lineZuo and lineQi. Exactly one item is disabled at a time, and because a disabled
     * view fires no click, the selected tab cannot resend its own request.
     */
    @BindView(R.id.item_jin)
    LinearLayout itemJin;
    @BindView(R.id.item_zuo)
    LinearLayout itemZuo;
    @BindView(R.id.item_qi)
    LinearLayout itemQi;
    /**
     * itemRexiao and itemLiu form the product-type group, paired with lineRe and lineLiu, and
     * follow the same one-disabled rule.
     */
    @BindView(R.id.item_rexiao)
    LinearLayout itemRexiao;
    @BindView(R.id.item_liu)
    LinearLayout itemLiu;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.line_jin)
    ImageView lineJin;
    @BindView(R.id.line_zuo)
    ImageView lineZuo;
    @BindView(R.id.line_qi)
    ImageView lineQi;
    @BindView(R.id.tv_fang_ci)
    TextView tvFangCi;
    @BindView(R.id.tv_fang_ren)
    TextView tvFangRen;
    @BindView(R.id.tv_yugu_price)
    TextView tvYuguPrice;
    @BindView(R.id.tv_cheng_dan)
    TextView tvChengDan;
    @BindView(R.id.tv_cheng_price)
    TextView tvChengPrice;
    @BindView(R.id.line_re)
    ImageView lineRe;
    @BindView(R.id.line_liu)
    ImageView lineLiu;
    /**
     * Shown in place of rv whenever a product list reply has no rows.
     */
    @BindView(R.id.not_view)
    LinearLayout not_view;
    @BindView(R.id.chengjiao)
    LinearLayout chengjiao;

    /**
     * Replaced with a new instance on every product-type tab click, so code must read this field
     * at the moment of use rather than keep an older reference.
     */
    private ShopDateAdapter mAdapter;
    /**
     * shopId stays empty until the first shop reply arrives. The defaults "01" and "02" match the
     * tabs that initViews marks as selected.
     */
    private String shopId = "", productType = "01", visitType = "02";
    private ShopPresenter mPresenter;

    @Override
    protected View setContentView() {
        // The presenter is created before the layout is inflated because initViews uses mPresenter
        // to send the first request.
        mPresenter = new ShopPresenter(mContext, this);
        return View.inflate(mContext, R.layout.activity_dianpu_date, null);
    }

    @Override
    protected void handleTitleViews() {

        titleLeftButton.setVisibility(View.VISIBLE);
        titleCenter.setText("店铺数据");
    }

    @Override
    protected void initViews() {
        // Disabling itemJin and itemRexiao and showing their underlines makes the initial tab
        // state agree with the defaults visitType "02" and productType "01".
        itemJin.setEnabled(false);
        lineJin.setVisibility(View.VISIBLE);
        itemRexiao.setEnabled(false);
        lineRe.setVisibility(View.VISIBLE);
        // Starts the request chain. Nothing else loads until setShopDate receives a shop.
        mPresenter.getShopDate(HuangCache.getAgent().invatationCode);

        // ShopDateAdapter is given productType only at construction, which is why the product-type
        // tabs build a fresh adapter instead of reusing this one.
        mAdapter = new ShopDateAdapter(mContext, productType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mAdapter);
    }

    @Override
    public void setShopDate(ShopDateEntity mEntry) {
        // Only the first shop in the reply is used. A null or empty list leaves shopId empty and
        // sends no further request, so the counters and the product list are never filled.
        if (mEntry.getRetData() != null && mEntry.getRetData().size() > 0) {
            shopId = mEntry.getRetData().get(0).getShopId();
            // shopId is stored in the field before the request so that later tab clicks can reuse
            // it.
            shopTongJiDate(shopId, visitType);
            shopName.setText(mEntry.getRetData().get(0).getShopName());
            RetrofitUtil.getInstance().loadHead(mContext, mEntry.getRetData().get(0).getShopLogo(), shopPhoto);

        }
    }

    /**
     * 统计查询
     *
     * @param shopId
     * @param visitType
     */
    private void shopTongJiDate(String shopId, String visitType) {
        // The statistics query sends a fixed tenantId and the agent's userId and token along with
        // the shop and visit type.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("shopId", shopId);
        mMap.put("tenantId", "10000");
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("token", HuangCache.getAgent().token);
        mMap.put("visitType", visitType);
        // When shopId is blank no request goes out, so a visit-type tab clicked before the shop
        // loads only changes the tab highlight and never reloads the list.
        if (!StringUtils.isBlankString(shopId)) {
            mPresenter.getShopTongJiDate(mMap);
        }
    }

    @Override
    public void setShopTongJiDate(ShopTongJiEntity mEntity) {
        // The product list reloads after every statistics reply. An empty reply sets the five
        // counters to "0".
        loadDate(visitType, productType);
        // Each of the five counters falls back to "0" on its own when its value is blank. For
        // example, a reply with visitNum "12" and an empty tradingNum shows 12 and 0.
        if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
            if (!StringUtils.isBlankString(mEntity.getRetData().get(0).getVisitNum())) {//访次
                tvFangCi.setText(mEntity.getRetData().get(0).getVisitNum());
            } else {
                tvFangCi.setText("0");
            }
            if (!StringUtils.isBlankString(mEntity.getRetData().get(0).getVisitorNum())) {//访客
                tvFangRen.setText(mEntity.getRetData().get(0).getVisitorNum());
            } else {
                tvFangRen.setText("0");
            }
            if (!StringUtils.isBlankString(mEntity.getRetData().get(0).getEstimateGains())) {//预估收益
                tvYuguPrice.setText(mEntity.getRetData().get(0).getEstimateGains());
            } else {
                tvYuguPrice.setText("0");
            }
            if (!StringUtils.isBlankString(mEntity.getRetData().get(0).getTradingNum())) {//成交单量
                tvChengDan.setText(mEntity.getRetData().get(0).getTradingNum());
            } else {
                tvChengDan.setText("0");
            }
            if (!StringUtils.isBlankString(mEntity.getRetData().get(0).getTradingAmount())) {//成交金额
                tvChengPrice.setText(mEntity.getRetData().get(0).getTradingAmount());
            } else {
                tvChengPrice.setText("0");
            }

        } else {
            tvFangCi.setText("0");
            tvFangRen.setText("0");
            tvYuguPrice.setText("0");
            tvChengDan.setText("0");
            tvChengPrice.setText("0");
        }
    }

    /**
     * 加载商品数据
     *
     * @param visitType
     * @param productType
     */
    private void loadDate(String visitType, String productType) {
        // The listener is registered again on every load so that, after a product-type tab
        // replaces mAdapter, the new adapter also opens detail screens.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from mAdapter at click time, and source codes with no case do
                // nothing. Codes "01" and "05" both open TBInfoDetailActivity and pass the code
                // itself as "platform". Code "04" sends the row's skuId, while "02" and "03" send
                // goodsId under different extra keys.
                switch (mAdapter.getData().get(position).getProductSource()) {
                    case "02":
                        Intent jd = new Intent(mContext, JdDetailActivity.class);
                        jd.putExtra("skuId", mAdapter.getData().get(position).getGoodsId());
                        jd.putExtra("goodsPhotourl", mAdapter.getData().get(position).getImageUrl());
                        startActivity(jd);
                        break;
                    case "01":
                        Intent intent = new Intent(mContext, TBInfoDetailActivity.class);
                        intent.putExtra("item_id", mAdapter.getData().get(position).getGoodsId());//商品详情
                        intent.putExtra("title", mAdapter.getData().get(position).getGoodsName());
                        intent.putExtra("platform", mAdapter.getData().get(position).getProductSource());
                        startActivity(intent);
                        break;
                    case "04":
                        startActivity(new Intent(mContext, SelfDetailActivity.class)
                                .putExtra("skuId", mAdapter.getData().get(position).getSkuId()));
                        break;
                    case "03":
                        startActivity(new Intent(mContext, PddDetailActivity.class)
                                .putExtra("goodsId", mAdapter.getData().get(position).getGoodsId()));
                        break;
                    case "05":
                        Intent pmutInt = new Intent(mContext, TBInfoDetailActivity.class);
                        pmutInt.putExtra("item_id", mAdapter.getData().get(position).getGoodsId());//商品详情
                        pmutInt.putExtra("title", mAdapter.getData().get(position).getGoodsName());
                        pmutInt.putExtra("platform", mAdapter.getData().get(position).getProductSource());
                        startActivity(pmutInt);
                        break;
                }
            }
        });

        // Only the first page of ten rows is requested. shopId comes from the field, not from a
        // parameter.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("currPage", 1);
        mMap.put("pageSize", "10");
        mMap.put("shopId", shopId);
        mMap.put("tenantId", "10000");
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("productType", productType);
        mMap.put("visitType", visitType);
        mPresenter.getShopLiuLanDate(mMap);
    }

    @Override
    public void setShopLiuLanDate(ShopLiuEntity mEntity) {
        // A null or empty row list shows not_view and hides rv.
        if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
            not_view.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            // setNewData replaces the adapter's whole list with this reply's rows.
            mAdapter.setNewData(mEntity.getRetData());
        } else {
            not_view.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.item_jin, R.id.item_zuo, R.id.item_qi, R.id.item_rexiao, R.id.item_liu, R.id.chengjiao})
    public void onViewClicked(View view) {
        // Visit-type cases set visitType and go through shopTongJiDate, so both the counters and
        // the list refresh. For example, clicking itemQi sets "03", disables itemQi, shows only
        // lineQi, and requests statistics for visit type "03".
        switch (view.getId()) {
            case R.id.item_jin:
                visitType = "02";
                itemJin.setEnabled(false);
                itemZuo.setEnabled(true);
                itemQi.setEnabled(true);
                lineJin.setVisibility(View.VISIBLE);
                lineZuo.setVisibility(View.INVISIBLE);
                lineQi.setVisibility(View.INVISIBLE);
                shopTongJiDate(shopId, visitType);
                break;
            case R.id.item_zuo:
                visitType = "01";
                itemJin.setEnabled(true);
                itemZuo.setEnabled(false);
                itemQi.setEnabled(true);
                lineJin.setVisibility(View.INVISIBLE);
                lineZuo.setVisibility(View.VISIBLE);
                lineQi.setVisibility(View.INVISIBLE);
                shopTongJiDate(shopId, visitType);

                break;
            case R.id.item_qi:
                visitType = "03";
                itemJin.setEnabled(true);
                itemZuo.setEnabled(true);
                itemQi.setEnabled(false);
                lineJin.setVisibility(View.INVISIBLE);
                lineZuo.setVisibility(View.INVISIBLE);
                lineQi.setVisibility(View.VISIBLE);
                shopTongJiDate(shopId, visitType);
                break;
            case R.id.item_rexiao:
                // Product-type cases keep the current visitType and call loadDate directly, which
                // skips the statistics request. The new adapter is needed because productType is
                // fixed at its construction.
                productType = "01";
                itemRexiao.setEnabled(false);
                itemLiu.setEnabled(true);
                lineRe.setVisibility(View.VISIBLE);
                lineLiu.setVisibility(View.INVISIBLE);
                mAdapter = new ShopDateAdapter(mContext, productType);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(OrientationHelper.VERTICAL);
                rv.setLayoutManager(layoutManager);
                rv.setAdapter(mAdapter);
                loadDate(visitType, productType);
                break;
            case R.id.item_liu:
                productType = "02";
                itemRexiao.setEnabled(true);
                itemLiu.setEnabled(false);
                lineRe.setVisibility(View.INVISIBLE);
                lineLiu.setVisibility(View.VISIBLE);
                mAdapter = new ShopDateAdapter(mContext, productType);
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
                layoutManager2.setOrientation(OrientationHelper.VERTICAL);
                rv.setLayoutManager(layoutManager2);
                rv.setAdapter(mAdapter);
                loadDate(visitType, productType);
                break;
            case R.id.chengjiao:
                // Hands a new LookHistoryAct instance to JumpUtil.isLogin, with the activity
                // context, to decide what happens on this click.
                JumpUtil.isLogin(mContext, new LookHistoryAct());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
