/*
 * Shows the detail page for one Taobao-side product and starts buying, sharing or liking it.
 * onCreate reads item_id, title and platform from the launching intent, refreshes the cached
 * Taobao relation and JD pid, and asks the presenter for the product. setInfo fills the banner,
 * prices, coupon block, shop labels, detail images, like state and commission buttons, and copies
 * key values into fields that the click handlers reuse later. Buy, share and coupon taps need a
 * logged-in user and a stored relation. Platform "01" gets its link through the presenter and
 * other platforms through getUrl, and both paths end in the sharing screen or shouWeb. A missing
 * relation triggers a Baichuan logout and re-login, and a successful login fetches a link that
 * opens in TaoBaoWebActivity.
 */
package com.dorsatix.app.ui.activity.details;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.GoodsDetCouponEntity;
import com.dorsatix.app.bean.GoodsLikeEntity;
import com.dorsatix.app.bean.MyUseInFoEntity;
import com.dorsatix.app.bean.TaoBaoShouEntity;
import com.dorsatix.app.bean.TaoJdPddDetailEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.tjpinfo.TJPContract;
import com.dorsatix.app.presenter.tjpinfo.TJPPresenter;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.adapter.DetailAdapter;
import com.dorsatix.app.ui.adapter.GoodsBannerAdapter;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.base.TaoBaoWebActivity;
import com.dorsatix.app.ui.dialog.CopyDialog;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.app.util.ToolsShare;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.CalendarUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.AdvertiseViewPager;
import com.dorsatix.library.view.TextAndPictureUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TBInfoDetailActivity extends BaseActivity implements TJPContract.View {
    @BindView(R.id.add_shop)
    ImageView addShop;
    @BindView(R.id.bt_is_like)
    LinearLayout btIsLike;
    @BindView(R.id.bt_ll_gou)
    LinearLayout btLlGou;
    @BindView(R.id.bt_ll_share)
    LinearLayout btLlShare;
    @BindView(R.id.commission_earn)
    TextView commissionEarn;
    @BindView(R.id.commission_expect)
    TextView commissionExpect;
    @BindView(R.id.commission_highest)
    TextView commissionHighest;
    @BindView(R.id.coupon_bt)
    TextView couponBt;
    @BindView(R.id.coupon_no)
    TextView couponNo;
    @BindView(R.id.coupon_price)
    TextView couponPrice;
    @BindView(R.id.coupon_time)
    TextView couponTime;
    @BindView(R.id.coupon_yes)
    LinearLayout couponYes;
    @BindView(R.id.goods_back)
    ImageView goodsBack;
    @BindView(R.id.goods_banne_allnum)
    TextView goodsBanneAllnum;
    @BindView(R.id.goods_banne_num)
    TextView goodsBanneNum;
    @BindView(R.id.goods_banner)
    AdvertiseViewPager goodsBanner;
    @BindView(R.id.goods_buy)
    TextView goodsBuy;
    @BindView(R.id.goods_juan_price)
    TextView goodsJuanPrice;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.goods_sale)
    TextView goodsSale;
    @BindView(R.id.goods_share)
    TextView goodsShare;
    @BindView(R.id.iv_is_like)
    ImageView ivIsLike;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_shengji)
    ImageView ivShengji;
    @BindView(R.id.jump_home)
    LinearLayout jumpHome;
    @BindView(R.id.ll_gou)
    LinearLayout llGou;
    @BindView(R.id.ll_kezhuan)
    LinearLayout llKezhuan;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.ll_tuijian)
    LinearLayout llTuijian;
    @BindView(R.id.recommend_list)
    RecyclerView recommendList;
    @BindView(R.id.ry_detail)
    RecyclerView ryDetail;
    @BindView(R.id.shop_describe)
    TextView shopDescribe;
    @BindView(R.id.shop_goods_name)
    TextView shopGoodsName;
    @BindView(R.id.shop_logistics_service)
    TextView shopLogisticsService;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_seller_service)
    TextView shopSellerService;
    @BindView(R.id.tv_gou_zhuan)
    TextView tvGouZhuan;
    @BindView(R.id.tv_is_like)
    TextView tvIsLike;
    @BindView(R.id.tv_share_zhuan)
    TextView tvShareZhuan;
    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    @BindView(R.id.tv_xian_juan)
    TextView tvXianJuan;

    /**
     * Banner counter shown in goods_banne_num. It stays 0 until the first scroll, then holds the
     * 1-based page index.
     */
    int currentPosition = 0;
    /**
     * startTime and endTime keep "" unless setInfo gets non-blank values. They are only read by
     * the coupon time-window check.
     */
    String startTime = "";
    String endTime = "";
    /**
     * Starts as an empty bean so it is never null before setInfo replaces it with the first
     * returned record.
     */
    private TaoJdPddDetailEntity.RetDataBean mInfoBean = new TaoJdPddDetailEntity.RetDataBean();
    private String item_id = "";
    private String title = "";
    private String tuijian = "";

    /**
     * Like state: 0 before setInfo runs, 1 when liked, 2 when not liked. The like click treats
     * every value except 1 as "add".
     */
    private int isLove = 0;
    /**
     * Ids sent under "ids" when a like is removed.
     */
    private List<String> mList = new ArrayList<>();
    private TJPPresenter mPresenter;

    private String goodsName = "";
    private String goodsYiPrice = "";
    /**
     * Upgrade link, set only when setInfo finds a non-blank upgrade URL. The commission_earn view
     * that opens it is shown only in that case.
     */
    private String shengjiLian = "";

    private String commiSsion = "";

    private String goodsYouPrice = "";
    private String goodsZhePrice = "";
    private String goodsPhotourl = "";
    /**
     * Coupon link from the product record. It is the input for the platform "01" link request and
     * the "url" extra of the sharing screen.
     */
    private String url = "";

    /**
     * Default "01" applies when the intent carries no platform. The value is sent as "flag" in the
     * info request and decides which link request a buy tap uses.
     */
    private String platform = "01";//标识,商品列表接口用

    private DetailAdapter mDetailAdapter;

    @Override
    public String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        // The presenter must exist before initDate, which calls mPresenter.getInfo.
        mPresenter = new TJPPresenter(mContext, this);
        initView();
        // The user-info and product requests both run asynchronously, so the relation may be
        // stored after the product appears. Buy taps read HuangCache.getRelation at tap time, not
        // here.
        getUseInfo(HuangCache.getAgent().userId, "10000");     /* 查询淘宝和京东以及拼多多的用户标识 id relation emial 等 */
        initDate();
    }

    public void initView() {
        //判断字段是否为空
        if (!StringUtils.isBlankString(getIntent().getStringExtra("item_id"))) {
            item_id = getIntent().getStringExtra("item_id");
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("title"))) {
            title = getIntent().getStringExtra("title");
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("platform"))) {
            platform = getIntent().getStringExtra("platform");   //标记商品详情来源
        }

        Log.e("宝贝id---->", platform);

        //长按复制推荐理由
        tvTuijian.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Blank text copies nothing. Returning true consumes the long press either way.
                if (!StringUtils.isBlankString(tvTuijian.getText().toString())) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(tvTuijian.getText().toString());
                    ToastUtil.showShortToast("复制成功");
                }
                return true;
            }
        });
        //长按复制标题
        shopGoodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies goodsName, the plain title, rather than the label text, which has an
                // inline platform icon.
                if (!StringUtils.isBlankString(goodsName)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(goodsName);
                    ToastUtil.showShortToast("复制成功");
                }
                return true;
            }
        });
        // Shown only for a logged-in user whose cached weight is not "0". Otherwise this code
        // leaves the view with its layout visibility.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId) && !"0".equals(HuangCache.getAgent().weight)) {
            addShop.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.jump_home, R.id.goods_back, R.id.commission_earn, R.id.add_shop, R.id.bt_is_like, R.id.bt_ll_gou, R.id.bt_ll_share, R.id.coupon_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jump_home:
                // The jump_home event is posted before MainActivity starts and this screen
                // finishes.
                EventInfEntity mEntity = new EventInfEntity();
                mEntity.id = R.id.jump_home;
                H_EventManager.getInstance().postEvent(mEntity);
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                break;

            case R.id.goods_back:
                finish();
                break;

            case R.id.commission_earn:  /* 展示升级连接 */
                // shengjiLian is "" until setInfo finds an upgrade URL, but the view is hidden in
                // that case.
                JumpUtil.isScan(mContext, shengjiLian);
                break;
            case R.id.add_shop:    /* 加入选品 */
                // Always adds with product type "01", whatever the platform field holds.
                JumpUtil.addShop(mContext, item_id, "01");   /* 通过id入库 */
                break;
            case R.id.bt_is_like:      /* 加入或删除喜欢 */
                // A logged-out user is sent to LoginActivity. Otherwise isLove picks delete (1) or
                // add (0 or 2), and the result comes back through setGoodsLkeDelete or
                // setGoodsLkeAdd.
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {     /* 登录状态 */
                    if (isLove == 1) {     /* 已加喜欢 */
                        // mList holds just this item id, sent as "ids".
                        mList.clear();
                        mList.add(item_id);
                        Map<String, Object> delMap = new HashMap<>();
                        delMap.put("ids", mList);
                        delMap.put("tenantId", "10000");
                        delMap.put("userId", HuangCache.getAgent().userId);
                        mPresenter.getGoodsLkeDelete(delMap);
                    } else {          /* 加入喜欢 */
                        // The map is filled from fields that setInfo set. Before setInfo runs they
                        // are all "" and item_id comes from the intent.
                        Map<String, String> mMap = new HashMap<>();
                        mMap.put("createUser", HuangCache.getAgent().nickName);
                        mMap.put("tenantId", "10000");
                        mMap.put("productId", item_id);
                        mMap.put("productImages", goodsPhotourl);
                        mMap.put("productName", goodsName);
                        mMap.put("productProfit", commiSsion);              /* 佣金 */
                        mMap.put("reservePrice", goodsYiPrice);             /* 一口价 */
                        mMap.put("ticketId", goodsZhePrice);                /* 券后价 */
                        mMap.put("ticketPrice", goodsYouPrice);             /* 优惠券面额 */
                        mMap.put("updateUser", "");
                        mMap.put("userId", HuangCache.getAgent().userId);     /* 用户id */
                        if (!StringUtils.isBlankString(goodsYiPrice)) {
                            mMap.put("zkFinalPrice", goodsYiPrice);         /* 有原价则存入原价,否则存入券后价 */
                        } else {
                            mMap.put("zkFinalPrice", goodsZhePrice);
                        }
                        mMap.put("productType", "01");  /* 平台 */
                        mPresenter.getGoodsLkeAdd(mMap);
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            // Buy, share and coupon share one gate: logged in, then a stored relation, then a
            // split by platform. Only the last argument differs: "share" opens the sharing screen,
            // and "" opens the purchase link.
            case R.id.bt_ll_gou:       /* 购买赚n元 */
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {     /* 登录状态 */
                    if (!StringUtils.isBlankString(HuangCache.getRelation())) {     /* 已授权 */
                        // With platform "01" the coupon link url goes to the presenter and the
                        // answer arrives in setGoodsCouponUrl. With any other value, such as "02",
                        // item_id goes to getUrl.
                        if ("01".equals(platform)) {
                            mPresenter.getGoodsCouponUrl(url, HuangCache.getAgent().userId, "10000", platform, "");
                        } else {
                            getUrl(item_id, HuangCache.getAgent().userId, "10000", "");
                        }
                    } else {
                        // A blank relation means no Taobao authorization, so the Baichuan session
                        // is dropped and login is shown again.
                        tuiChu();
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.bt_ll_share:      /* 分享赚n元 */
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {     /* 登录状态 */
                    if (!StringUtils.isBlankString(HuangCache.getRelation())) {     /* 已授权 */
                        if ("01".equals(platform)) {
                            mPresenter.getGoodsCouponUrl(url, HuangCache.getAgent().userId, "10000", platform, "share");
                        } else {
                            getUrl(item_id, HuangCache.getAgent().userId, "10000", "share");
                        }

                    } else {
                        tuiChu();
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            // Same flow as the buy case, passing "" as the share flag.
            case R.id.coupon_bt:       /* 领券或购买 */
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {     /* 登录状态 */
                    if (!StringUtils.isBlankString(HuangCache.getRelation())) {     /* 已授权 */
                        if ("01".equals(platform)) {
                            mPresenter.getGoodsCouponUrl(url, HuangCache.getAgent().userId, "10000", platform, "");
                        } else {
                            getUrl(item_id, HuangCache.getAgent().userId, "10000", "");
                        }

                    } else {
                        tuiChu();
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Builds the product request. userId may be blank for a logged-out user, and the answer is
     * delivered to setInfo.
     */
    private void initDate() {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("flag", platform);
        mMap.put("item_id", item_id);
        mMap.put("title", title);
        mMap.put("tenantId", "10000");
        mMap.put("userId", HuangCache.getAgent().userId);
        mPresenter.getInfo(mMap);
    }

    @Override
    public void setInfo(TaoJdPddDetailEntity mEntry) {
        // A null or empty result changes nothing: views keep their layout state, and the copied
        // fields stay "".
        if (mEntry.getRetData() != null && mEntry.getRetData().size() > 0) {
            // Only the first record is used. Later taps read the fields copied from it.
            mInfoBean = mEntry.getRetData().get(0);
            goodsName = mInfoBean.getTitle();
            goodsYiPrice = mInfoBean.getPrice();
            commiSsion = mInfoBean.getCommission();
            goodsYouPrice = mInfoBean.getDiscount();
            goodsZhePrice = mInfoBean.getPostCouponPrice();
            url = mInfoBean.getCouponLink();
            goodsPhotourl = mInfoBean.getMainPic();
            // The counter row is shown only for two or more images. For one image the banner still
            // runs, but without a counter.
            if (mInfoBean.getImageList().size() > 1) {
                llNum.setVisibility(View.VISIBLE);
            } else {
                llNum.setVisibility(View.GONE);
            }
            //轮播图
            if (!mInfoBean.getImageList().isEmpty()) {
                goodsBanner.setAdapter(new GoodsBannerAdapter(mInfoBean.getImageList()));
                goodsBanner.startTimer();
                // Shows "0" until the first scroll, because currentPosition starts at 0.
                goodsBanneNum.setText("" + currentPosition);
                goodsBanneAllnum.setText("/" + mInfoBean.getImageList().size());
                // A new listener is added every time setInfo runs.
                goodsBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // onPageScrolled reports the leftmost visible page during a drag, so
                        // position 2 displays "3". onPageSelected does not update the counter.
                        currentPosition = position + 1;
                        goodsBanneNum.setText("" + currentPosition);
                    }

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            } else {
                llNum.setVisibility(View.GONE);
            }
            //商品金额卷前和卷后
            if (!StringUtils.isBlankString(mInfoBean.getPostCouponPrice())) {
                goodsPrice.setText(mInfoBean.getPostCouponPrice());
                goodsJuanPrice.setVisibility(View.VISIBLE);
                goodsJuanPrice.setText("¥" + mInfoBean.getPrice());
                goodsJuanPrice.getPaint().setFlags(goodsJuanPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                goodsPrice.setText(mInfoBean.getPrice());
                goodsJuanPrice.setVisibility(View.INVISIBLE);
            }
            if (!StringUtils.isBlankString(mInfoBean.getBeginTime())) {
                startTime = mInfoBean.getBeginTime();
            }
            if (!StringUtils.isBlankString(mInfoBean.getEndTime())) {
                endTime = mInfoBean.getEndTime();
            }
            // The current time is formatted as yyyy-MM-dd HH:mm:ss and passed as a string to
            // CalendarUtil.hourMinuteBetween with the stored begin and end times.
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String timeNow = formatter.format(currentTime);

            // A non-blank discount means a coupon exists. Its display then depends on whether
            // begin and end times are present and whether now falls between them.
            if (!StringUtils.isBlank(mInfoBean.getDiscount())) {

                // If the time comparison throws, the trace is printed, and the coupon views keep
                // their layout state for that branch.
                try {
                    //有起止时间和有券
                    if (!StringUtils.isBlankString(mInfoBean.getBeginTime()) && !StringUtils.isBlankString(mInfoBean.getEndTime())) {
                        // Inside the window the coupon amount and its begin-end range are shown
                        // and the button says "领取". Outside it the coupon is marked expired, the
                        // button says "购买", and the struck original price is hidden.
                        if (CalendarUtil.hourMinuteBetween(timeNow, startTime, endTime)) {
                            couponNo.setVisibility(View.GONE);
                            couponYes.setVisibility(View.VISIBLE);
                            couponPrice.setText(mInfoBean.getDiscount());
                            couponTime.setText(mInfoBean.getBeginTime() + "-" + mInfoBean.getEndTime());
                            couponBt.setText("领取");
                            goodsJuanPrice.setVisibility(View.VISIBLE);
                            tvXianJuan.setText("券后");
                        } else {
                            couponNo.setVisibility(View.VISIBLE);
                            couponYes.setVisibility(View.GONE);
                            couponNo.setText("优惠券已失效");
                            couponBt.setText("购买");
                            goodsJuanPrice.setVisibility(View.GONE);
                            tvXianJuan.setText("抢购");
                        }
                    } else {
                        // No begin or end time: the coupon is shown as valid, with its time row
                        // hidden.
                        couponNo.setVisibility(View.GONE);
                        couponYes.setVisibility(View.VISIBLE);
                        couponPrice.setText(mInfoBean.getDiscount());
                        couponTime.setVisibility(View.GONE);
                        couponBt.setText("领取");
                        goodsJuanPrice.setVisibility(View.VISIBLE);
                        tvXianJuan.setText("券后");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // No discount at all: a "buy directly" message, no struck price, and "抢购" in place
                // of "券后".
                couponNo.setVisibility(View.VISIBLE);
                couponYes.setVisibility(View.GONE);
                couponNo.setText("无优惠直接购买");
                couponBt.setText("购买");
                goodsJuanPrice.setVisibility(View.GONE);
                tvXianJuan.setText("抢购");
            }
            //已售多少
            goodsSale.setText("月售 " + mInfoBean.getVolume());
            //店铺及商品名称
            if ("1".equals(mInfoBean.getUser_type())) {             /* 天猫类型 */
                shopName.setText(TextAndPictureUtil.getInstance().getText(mContext, mInfoBean.getShopName(), R.drawable.icon_tianmao));
                shopGoodsName.setText(TextAndPictureUtil.getInstance().getText(mContext, mInfoBean.getTitle(), R.drawable.icon_tianmao));
            } else {
                shopName.setText(TextAndPictureUtil.getInstance().getText(mContext, mInfoBean.getShopName(), R.drawable.icon_taoba));
                shopGoodsName.setText(TextAndPictureUtil.getInstance().getText(mContext, mInfoBean.getTitle(), R.drawable.icon_taoba));
            }
            // tuijian is set only here, so the sharing screen gets "" when the record has no
            // description.
            if (!StringUtils.isBlankString(mInfoBean.getDesc())) {                   /* banner下面推荐理由 */
                tvTuijian.setText("推荐理由:" + mInfoBean.getDesc());
                tuijian = mInfoBean.getDesc();
                tvTuijian.setVisibility(View.VISIBLE);
            } else {
                tvTuijian.setVisibility(View.GONE);
            }
            // The detail-image adapter is created only when pictures exist. Otherwise ryDetail has
            // no adapter.
            if (mInfoBean.getDetailPics() != null && mInfoBean.getDetailPics().size() > 0) {                /* 展开图片列表 */
                mDetailAdapter = new DetailAdapter(mContext);
                LinearLayoutManager mManager = new LinearLayoutManager(mContext);
                mManager.setOrientation(LinearLayoutManager.VERTICAL);
                ryDetail.setLayoutManager(mManager);
                ryDetail.setAdapter(mDetailAdapter);
                mDetailAdapter.setList(mInfoBean.getDetailPics());
            }

            // Only the string "true" counts as liked. Any other value, including null, sets isLove
            // to 2.
            if ("true".equals(mInfoBean.getStatus())) {      /* 已加喜欢 */
                ivIsLike.setBackgroundResource(R.drawable.red_xin);
                isLove = 1;
            } else {
                ivIsLike.setBackgroundResource(R.drawable.no_love);
                isLove = 2;
            }


            /* 已登录且用户等级不为-1时展示赚钱相关按钮 */
            if (!StringUtils.isBlankString(HuangCache.getAgent().userId) && !"-1".equals(mInfoBean.getWeight())) {
                //提升等级展示
                if (!StringUtils.isBlankString(mInfoBean.getUpgradeChannelUrl())) {     /* 展示升级通道 */
                    // This block runs only for a logged-in user whose record weight is not "-1".
                    // It uses the weight from the product record, not the cached weight checked in
                    // initView.
                    commissionEarn.setVisibility(View.VISIBLE);
                    ivShengji.setVisibility(View.VISIBLE);
                    commissionEarn.setText("升级通道");
                    //升级跳转的链接
                    shengjiLian = mInfoBean.getUpgradeChannelUrl();
                } else {
                    commissionEarn.setVisibility(View.GONE);
                    ivShengji.setVisibility(View.GONE);
                }
                /* 判断佣金 */
                if (StringUtils.isBlank(mInfoBean.getCommission())) {        /* 无佣金 */
                    llKezhuan.setVisibility(View.GONE);
                    tvShareZhuan.setVisibility(View.GONE);
                    tvGouZhuan.setVisibility(View.GONE);
                    goodsShare.setText("立即分享");
                    goodsBuy.setText("立即购买");
                } else {             /* 佣金存在 */
                    llKezhuan.setVisibility(View.VISIBLE);
                    // Weight "0" shows the commission as an upgrade hint and hides the per-button
                    // amounts. Any other weight shows "预计可赚" and puts the amount on both buttons.
                    if ("0".equals(mInfoBean.getWeight())) {           /* 等级为0,提示升级 */
                        commissionExpect.setText("升级可赚¥" + mInfoBean.getCommission());
                        tvShareZhuan.setVisibility(View.GONE);
                        tvGouZhuan.setVisibility(View.GONE);
                        goodsShare.setText("立即分享");
                        goodsBuy.setText("立即购买");
                    } else {      /* 可赚钱 */
                        commissionExpect.setText("预计可赚¥" + mInfoBean.getCommission());
                        tvShareZhuan.setVisibility(View.VISIBLE);
                        tvGouZhuan.setVisibility(View.VISIBLE);
                        // commiSsion was copied from getCommission in this call, so both buttons
                        // show the same figure as commissionExpect.
                        tvShareZhuan.setText("￥" + commiSsion);
                        tvGouZhuan.setText("￥" + commiSsion);
                        goodsShare.setText("分享赚");
                        goodsBuy.setText("自购省");
                    }
                    // The maximum commission is shown in both weight branches whenever a
                    // commission exists.
                    commissionHighest.setText("可赚¥" + mInfoBean.getMaxCommission());
                }
            } else {
                // A logged-out user, or record weight "-1", gets plain share and buy labels and no
                // commission row.
                llKezhuan.setVisibility(View.GONE);
                tvShareZhuan.setVisibility(View.GONE);
                tvGouZhuan.setVisibility(View.GONE);
                goodsShare.setText("立即分享");
                goodsBuy.setText("立即购买");
            }
        }
    }

    /* 添加喜欢 */
    @Override
    public void setGoodsLkeAdd(GoodsLikeEntity mEntity) {
        // Success is read as the string "true" on the first result record. Any other value leaves
        // the item marked not liked, with isLove 2.
        if ("true".equals(mEntity.getRetData().get(0).isStatus())) {
            isLove = 1;
            ivIsLike.setBackgroundResource(R.drawable.red_xin);
            tvIsLike.setText("已加喜欢");
        } else {
            isLove = 2;
            ivIsLike.setBackgroundResource(R.drawable.no_love);
            tvIsLike.setText("加入喜欢");
        }
    }

    /* 删除喜欢 */
    @Override
    public void setGoodsLkeDelete(GoodsLikeEntity mEntity) {
        // A successful delete sets isLove to 2. A failure keeps the liked look and isLove 1.
        if ("true".equals(mEntity.getRetData().get(0).isStatus())) {
            isLove = 2;
            ivIsLike.setBackgroundResource(R.drawable.no_love);
            tvIsLike.setText("加入喜欢");
        } else {
            isLove = 1;
            ivIsLike.setBackgroundResource(R.drawable.red_xin);
            tvIsLike.setText("已加喜欢");
        }
    }

    @Override
    public void setGoodsCouponUrl(GoodsDetCouponEntity mEntity, String type, String share) {
        // "share" ignores the response and opens the sharing screen with fields from setInfo. The
        // goodsPrice extra is the displayed main price, which is the post-coupon price when one
        // exists. Any other flag opens the URL from the first response record.
        if ("share".equals(share)) {
            Intent intent = new Intent(mContext, CommoditySharingAct.class);
            intent.putExtra("logo", goodsPhotourl);
            intent.putExtra("num_iids", item_id);
            intent.putExtra("text", goodsName);
            intent.putExtra("url", url);
            intent.putExtra("coupon_amount", goodsYouPrice);
            intent.putExtra("goodsPrice", goodsPrice.getText().toString());
            intent.putExtra("goodsPrice", goodsPrice.getText().toString());
            intent.putExtra("commiSsion", commiSsion);
            intent.putExtra("tuijian", tuijian);
            intent.putExtra("flag", platform);
            startActivity(intent);
        } else {
            shouWeb(mEntity.getRetData().get(0).getUrl());
        }

    }

    @Override
    public void setBCurl(TaoBaoShouEntity mEntity) {
        // The returned URL is extended with the user id and "-10000". For a user id "42", base +
        // "42-10000" is loaded in TaoBaoWebActivity.
        String url = mEntity.getRetData().get(0).getUrl() + HuangCache.getAgent().userId + "-10000";
        //跳转商城页面
        Intent intent = new Intent(mContext, TaoBaoWebActivity.class);
        intent.putExtra("web_url", url);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner timer runs only while the activity is visible: it starts here and stops in
        // onStop. The null check covers a lifecycle call before the views are bound.
        if (goodsBanner != null) {
            goodsBanner.startTimer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (goodsBanner != null) {
            goodsBanner.stopTimer();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventInfEntity eventBean) {
        // Runs on the main thread. A taobao_cun event refetches user info so a newly stored
        // relation becomes available, and id 1112 calls CopyDialog.clipBoar.
        switch (eventBean.id) {
            case R.id.taobao_cun:
                getUseInfo(HuangCache.getAgent().userId, "10000");     /* 查询淘宝和京东以及拼多多的用户标识 id relation emial 等 */
                break;
            case 1112:
                CopyDialog.clipBoar(mContext);     /* 贴口令 */
                break;
        }
    }

    private void tuiChu() {
        // The login is shown again whether logout succeeds or fails, so buy taps always reach
        // authorization.
        AlibcLogin alibcLogin = AlibcLogin.getInstance(); /* 先注销  然后重新登录 */
        alibcLogin.logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i, String s, String s1) {     /* 注销成功 */
                showLogin();
            }

            @Override
            public void onFailure(int i, String s) {          /* 注销失败也重新授权 */
                showLogin();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to CallbackContext, and no other result handling is done
        // here.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 进行淘宝授权登录，成功后获取授权页面链接
     */
    public void showLogin() {
        // On success getBCurl is requested, and its answer opens in setBCurl. On failure only a
        // toast appears and nothing is cached.
        final AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {

            @Override
            public void onSuccess(int result, String userId, String nick) {
                mPresenter.getBCurl();
            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(TBInfoDetailActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    //打开淘宝优惠劵链接
    public void shouWeb(String url) {
        if (!ToolsShare.isAppAvilible(mContext, "com.taobao.taobao")) {    /* 没有安装淘宝 */
            Uri uri = Uri.parse("https:" + url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else {       /* 通过百川唤起淘宝 */
            AlibcShowParams showParams = new AlibcShowParams();
            // Tries to open the link in the Taobao client and falls back to the browser if native
            // opening fails.
            showParams.setOpenType(OpenType.Native);
            showParams.setClientType("taobao");
            showParams.setBackUrl("");
            //当唤起失败的时候使用h5跳转到当前页
            showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpBROWER);
            // 淘客信息对象
            AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
            // The pid comes from HuangCache, and the other taoke fields are left as "".
            taokeParams.setPid(HuangCache.getTBpId());   /* 淘客id */
            // 扩展信息，可选
            Map < String, String > trackParams = new HashMap<>();
            AlibcTrade.openByUrl(this, "", url, null,
                    new WebViewClient(), new WebChromeClient(), showParams, taokeParams, trackParams,
                    new AlibcTradeCallback() {
                        @Override
                        public void onTradeSuccess(AlibcTradeResult tradeResult) {
                            AlibcLogger.i("MainActivity", "request success");
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            AlibcLogger.e("MainActivity", "code=" + code + ", msg=" + msg);
                            // Only code -1 shows its message to the user. Every failure is logged.
                            if (code == -1) {
                                Toast.makeText(TBInfoDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }


    /* 获取用户的标识,淘宝和京东的还不一样,可能只有一个 */
    public void getUseInfo(String uid, String tenId) {
        // Runs on the IO scheduler and delivers on the main thread, so onSuccess can touch the
        // cache and UI directly.
        RetrofitUtil
                .getInstance()
                .initRetrofit()
                .getMyUseInfo(uid, tenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyUseInFoEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(MyUseInFoEntity myUseInFoEntity) throws Exception {
                        // Only retCode "0000" changes the cache. cleanJidTid runs first, and
                        // afterwards only non-blank relation and JD pid values are written back.
                        if ("0000".equals(myUseInFoEntity.getRetCode())) {
                            HuangCache.cleanJidTid(mContext);
                            if (!StringUtils.isBlankString(myUseInFoEntity.getRetData().get(0).getRelationId())) {         /* 判断淘宝权限 */
                                HuangCache.setRelation(mContext, myUseInFoEntity.getRetData().get(0).getRelationId());
                            }
                            if (!StringUtils.isBlankString(myUseInFoEntity.getRetData().get(0).getJdPid())) {     /* 存储京东pid 找在缓存中 */
                                HuangCache.setJdPid(mContext, myUseInFoEntity.getRetData().get(0).getJdPid());
                            }
                        }
                    }

                    // Failures are ignored, so the cache keeps whatever it held before.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }


    /* 获取自定义url */
    public void getUrl(String item_id, String userId, String tenantId, String share) {
        // Used for platforms other than "01". It requests a link by item id instead of by coupon
        // URL.
        RetrofitUtil
                .getInstance()
                .initRetrofit()
                .getGoodsCoupon2(item_id, userId, tenantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetCouponEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(GoodsDetCouponEntity mEntity) throws Exception {
                        // On "0000" a "share" flag opens the sharing screen with the coupon link
                        // field url, not the returned link. Otherwise the returned short URL goes
                        // to shouWeb.
                        if ("0000".equals(mEntity.getRetCode())) {
                            if ("share".equals(share)) {
                                Intent intent = new Intent(mContext, CommoditySharingAct.class);
                                intent.putExtra("logo", goodsPhotourl);
                                intent.putExtra("num_iids", item_id);
                                intent.putExtra("text", goodsName);
                                intent.putExtra("url", TBInfoDetailActivity.this.url);
                                intent.putExtra("coupon_amount", goodsYouPrice);
                                intent.putExtra("goodsPrice", goodsPrice.getText().toString());
                                intent.putExtra("goodsPrice", goodsPrice.getText().toString());
                                intent.putExtra("commiSsion", commiSsion);
                                intent.putExtra("tuijian", tuijian);
                                intent.putExtra("flag", platform);
                                startActivity(intent);
                            } else {
                                shouWeb(mEntity.getRetData().get(0).getShortUrl());    /* 短链接 */
                            }
                        } else {
                            // Any other retCode shows the server message. A request failure shows
                            // the exception message.
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }
}
