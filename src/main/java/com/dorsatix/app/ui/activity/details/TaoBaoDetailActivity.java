/*
 * Shows one product's detail screen and routes the user on to buying, sharing, liking or
 * upgrading. onCreate copies product and coupon ids from the launching Intent into fields and asks
 * TaoDetailsPresenter for the details. The presenter answers through setGoodsInfo, which fills the
 * banner, price, commission, coupon and shop-rating views and sets the like state. Button clicks
 * in onViewClicked need a cached user id (otherwise LoginActivity opens), and buy/share also need
 * a cached relation (otherwise the Alibc login flow runs and ends in setBCurl). Presenter
 * callbacks then open a web page, the native app or the sharing screen. Fields set by setGoodsInfo
 * stay empty strings until that callback arrives, so clicks made earlier send blanks.
 */
package com.dorsatix.app.ui.activity.details;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.dorsatix.app.bean.GoodsDetRecomEntity;
import com.dorsatix.app.bean.GoodsDetailInfoEntity;
import com.dorsatix.app.bean.GoodsLikeEntity;
import com.dorsatix.app.bean.MyUseInFoEntity;
import com.dorsatix.app.bean.MyUserVIPInfoEntity;
import com.dorsatix.app.bean.TaoBaoShouEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.goods.TaoDetailsContract;
import com.dorsatix.app.presenter.goods.TaoDetailsPresenter;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.adapter.GoodsBannerAdapter;
import com.dorsatix.app.ui.adapter.GoodsRecomAdapter;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.app.ui.base.TaoBaoWebActivity;
import com.dorsatix.app.util.DoubleUtil;
import com.dorsatix.app.util.ToolsShare;
import com.dorsatix.library.base.BaseActivity;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.CalendarUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.AdvertiseViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaoBaoDetailActivity extends BaseActivity implements TaoDetailsContract.View {

    @BindView(R.id.goods_back)
    ImageView goodsBack;
    @BindView(R.id.goods_banner)
    AdvertiseViewPager goodsBanner;
    @BindView(R.id.goods_banne_num)
    TextView goodsBanneNum;
    @BindView(R.id.goods_banne_allnum)
    TextView goodsBanneAllnum;
    @BindView(R.id.shop_photo)
    ImageView shopPhoto;
    @BindView(R.id.shop_logo)
    ImageView shopLogo;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_describe)
    TextView shopDescribe;
    @BindView(R.id.shop_seller_service)
    TextView shopSellerService;
    @BindView(R.id.shop_logistics_service)
    TextView shopLogisticsService;
    @BindView(R.id.goods_juan_price)
    TextView goodsJuanPrice;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.goods_buy)
    TextView goodsBuy;
    @BindView(R.id.commission_expect)
    TextView commissionExpect;
    @BindView(R.id.commission_earn)
    TextView commissionEarn;
    @BindView(R.id.commission_highest)
    TextView commissionHighest;
    @BindView(R.id.goods_share)
    TextView goodsShare;
    @BindView(R.id.coupon_price)
    TextView couponPrice;
    @BindView(R.id.coupon_time)
    TextView couponTime;
    @BindView(R.id.coupon_bt)
    TextView couponBt;
    @BindView(R.id.coupon_no)
    TextView couponNo;
    @BindView(R.id.iv_is_like)
    ImageView ivIsLike;
    @BindView(R.id.bt_is_like)
    LinearLayout btIsLike;
    @BindView(R.id.jump_home)
    LinearLayout jumpHome;
    @BindView(R.id.shop_goods_name)
    TextView shopGoodsName;
    @BindView(R.id.coupon_yes)
    LinearLayout couponYes;
    @BindView(R.id.tv_is_like)
    TextView tvIsLike;
    @BindView(R.id.iv_shengji)
    ImageView iv_shengji;
    @BindView(R.id.ll_num)
    LinearLayout ll_num;
    @BindView(R.id.recommend_list)
    RecyclerView recommendList;
    @BindView(R.id.ll_tuijian)
    LinearLayout ll_tuijian;
    @BindView(R.id.goods_sale)
    TextView goodsSale;
    @BindView(R.id.ll_kezhuan)
    LinearLayout ll_kezhuan;
    @BindView(R.id.tv_xian_juan)
    TextView tv_xian_juan;
    //优惠券数量
    private int couponNum = 0;
    //优惠券开始时间
    private String couponStartTime = "";
    //优惠券结束时间
    private String couponEndTime = "";
    /**
     * Created in onCreate before initView and initDate; every network request and every View
     * callback below goes through it.
     */
    private TaoDetailsPresenter mPresenter;
    /**
     * Replaced wholesale by the server's image list in setGoodsInfo; the initial empty list only
     * matters before that callback.
     */
    private List<String> mBannerlist = new ArrayList<>();
    private GoodsRecomAdapter mAdapter;
    /**
     * One-based page number shown in the banner counter; it stays 0 until the first onPageScrolled
     * call.
     */
    int currentPosition = 0;
    /**
     * 0 before details load, 1 when liked, 2 when not. The like click treats every value but 1 as
     * "add", so a click before setGoodsInfo sends an add request.
     */
    private int isLove = 0;
    /**
     * These four strings are copied from the first detail entry and reused as fields of the
     * like-add request and the share Intent.
     */
    private String goodsPhotourl = "";
    private String goodsName = "";
    private String goodsYiPrice = "";
    //优惠券价格
    private String goodsYouPrice = "";
    private String goodsZhePrice = "";
    // 佣金
    private String commiSsion = "";
    //最高佣金
    private String maxCommission = "";
    //促销优惠券id
    private String coupon_id = "";
    //商品id
    private String item_id = "";
    //优惠券分享地址
    private String coupon_share_url = "";
    //商品链接
    private String item_url = "";
    //转链地址
    private String url = "";
    /**
     * Passed as "ids" in the like-delete request; item_id is appended to it on every delete click.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Numeric forms of the final price and the coupon amount; they are only used to compute
     * zongprice, the after-coupon price text.
     */
    private double zk_final_price = 0.00;
    private double coupon_amount = 0.00;
    private String zongprice = "";

    @Override
    public String pageName() {
        // Fixed label this screen returns through BaseActivity's pageName hook.
        return "淘宝商品详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in it.
        setContentView(R.layout.activity_goods_detail);
        // 绑定ButterKnife到Activity
        ButterKnife.bind(this);
        // initView must run after bind because it configures recommendList. initDate must follow
        // initView because it sends the coupon_id and item_id that initView copies from the
        // extras.
        mPresenter = new TaoDetailsPresenter(mContext, this);
        initView();
        initDate();
    }

    public void initView() {
        // Each extra is copied only when non-blank, so a missing extra leaves the field at ""
        // rather than null. Later isBlankString checks and request maps rely on that.
        if (!StringUtils.isBlankString(getIntent().getStringExtra("commission"))) {
            commiSsion = getIntent().getStringExtra("commission");
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("maxCommission"))) {
            maxCommission = getIntent().getStringExtra("maxCommission");
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("coupon_id"))) {
            coupon_id = getIntent().getStringExtra("coupon_id");
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("item_id"))) {
            item_id = getIntent().getStringExtra("item_id");
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("coupon_share_url"))) {
            coupon_share_url = getIntent().getStringExtra("coupon_share_url");
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("item_url"))) {
            item_url = getIntent().getStringExtra("item_url");
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("url"))) {
            url = getIntent().getStringExtra("url");
        }
        // The recommendation list scrolls horizontally. setGoodsRecommend is empty, so the adapter
        // never receives data here.
        mAdapter = new GoodsRecomAdapter(mContext);
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendList.setLayoutManager(mManager);
        recommendList.setAdapter(mAdapter);
    }

    @OnClick({R.id.goods_back, R.id.jump_home, R.id.bt_is_like, R.id.goods_buy, R.id.goods_share,
            R.id.commission_earn,R.id.coupon_bt})
    public void onViewClicked(final View view) {
        // Dispatches the ids listed in @OnClick. Buy, share and coupon all gate on the cached user
        // id first, then on the cached relation.
        switch (view.getId()) {
            case R.id.goods_back:
                finish();
                break;
            case R.id.jump_home:
                // The event carrying jump_home is posted before MainActivity starts, so
                // subscribers receive it; this screen then finishes.
                EventInfEntity mEntity = new EventInfEntity();
                mEntity.id = (R.id.jump_home);
                H_EventManager.getInstance().postEvent(mEntity);
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                break;
            case R.id.commission_earn:
                // The upgrade link opens only after the VIP-info request answers, not directly.
                getUserVIPInfo();
                break;
            case R.id.bt_is_like:
                // Liking requires a logged-in user. isLove == 1 sends a delete; otherwise it sends
                // an add built from fields filled in setGoodsInfo. Every request in this class
                // uses tenantId "10000".
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    if (isLove == 1) {
                        mList.clear();
                        mList.add(item_id);
                        Map<String, Object> delMap = new HashMap<>();
                        delMap.put("ids", mList);
                        delMap.put("tenantId", "10000");
                        delMap.put("userId", HuangCache.getAgent().userId);
                        mPresenter.getGoodsLkeDelete(delMap);
                    } else {
                        Map<String, String> mMap = new HashMap<>();
                        mMap.put("createUser", HuangCache.getAgent().nickName);
                        mMap.put("tenantId", "10000");
                        mMap.put("productId", item_id);
                        mMap.put("productImages", goodsPhotourl);
                        mMap.put("productName", goodsName);
                        mMap.put("productProfit", commiSsion);
                        mMap.put("reservePrice", goodsYiPrice);
                        mMap.put("ticketId", coupon_id);
                        mMap.put("ticketPrice", goodsYouPrice);
                        mMap.put("updateUser", "");
                        mMap.put("userId", HuangCache.getAgent().userId);
                        mMap.put("zkFinalPrice", goodsZhePrice);
                        mPresenter.getGoodsLkeAdd(mMap);
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.goods_buy:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    if (!StringUtils.isBlankString(HuangCache.getRelation())) {
                        // The coupon button's label, set in setGoodsInfo, picks the request. 购买
                        // (set when there is no usable coupon) sends the converted url with type
                        // "2"; any other label sends coupon_share_url with type "1". The type
                        // comes back as couponType in setGoodsCouponUrl.
                        if ("购买".equals(couponBt.getText().toString())) {
                            mPresenter.getGoodsCouponUrl(url, HuangCache.getAgent().userId, "10000", "2", "");
                        } else {
                            mPresenter.getGoodsCouponUrl(coupon_share_url, HuangCache.getAgent().userId, "10000", "1", "");
                        }
                    } else {
                        // No relation is cached, so the Alibc session is reset and login is shown.
                        // A successful login then fetches the URL handled in setBCurl.
                        tuiChu();
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.goods_share:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    if (!StringUtils.isBlankString(HuangCache.getRelation())) {
                        // Every branch sends url. The type is "1" whenever coupon_share_url is
                        // non-blank and "2" when only url is set. If both are blank, no request is
                        // sent and nothing happens. The "share" tag makes setGoodsCouponUrl open
                        // the sharing screen.
                        if (!StringUtils.isBlankString(coupon_share_url) && StringUtils.isBlankString(url)) {
                            mPresenter.getGoodsCouponUrl(url, HuangCache.getAgent().userId, "10000", "1", "share");
                        } else if (!StringUtils.isBlankString(url) && StringUtils.isBlankString(coupon_share_url)) {
                            mPresenter.getGoodsCouponUrl(url, HuangCache.getAgent().userId, "10000", "2", "share");
                        } else if (!StringUtils.isBlankString(coupon_share_url) && !StringUtils.isBlankString(url)) {
                            mPresenter.getGoodsCouponUrl(url, HuangCache.getAgent().userId, "10000", "1", "share");
                        }
                    } else {
                        tuiChu();
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.coupon_bt:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    if (!StringUtils.isBlankString(HuangCache.getRelation())) {
                        // Same choice as the buy button: the 购买 label means url with type "2", any
                        // other label means coupon_share_url with type "1".
                        if ("购买".equals(couponBt.getText().toString())) {
                            mPresenter.getGoodsCouponUrl(url, HuangCache.getAgent().userId, "10000", "2", "");
                        } else {
                            mPresenter.getGoodsCouponUrl(coupon_share_url, HuangCache.getAgent().userId, "10000", "1", "");
                        }
                    } else {
                        tuiChu();
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }
    /**
     * Runs the request on the IO scheduler and delivers the result on the main thread. Only
     * retCode "0000" is handled, and only its first entry. Status "01" opens BaseWebActivity at
     * the returned linkUrl appended to a fixed base address; any other status shows the server's
     * messageInfo as a toast. Failures are ignored.
     */
    private void getUserVIPInfo() {
        RetrofitUtil.getInstance().initRetrofit().getUserVIPInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyUserVIPInfoEntity>(mContext, true) {

                    @Override
                    protected void onSuccess(MyUserVIPInfoEntity myUseInFoEntity) throws Exception {
                        if ("0000".equals(myUseInFoEntity.getRetCode())) {
                            MyUserVIPInfoEntity.RetDataBean dataBean = myUseInFoEntity.getRetData().get(0);
                            if (dataBean != null) {
                                if (TextUtils.equals("01", dataBean.getStatus())) {
                                    startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("web_url", "http://h5.shop.example" + dataBean.getLinkUrl()));
                                } else {
                                    ToastUtil.showCustomToast(mContext, dataBean.getMessageInfo());
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
    @Override
    public void onStart() {
        super.onStart();
        // The banner's auto-scroll timer runs only while the screen is started; onStop stops it
        // and this restarts it.
        if (goodsBanner != null) {
            goodsBanner.startTimer();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart so the timer does not keep scrolling an invisible banner.
        if (goodsBanner != null) {
            goodsBanner.stopTimer();
        }
    }

    /**
     * Requests the details with item_id sent both as item_id and as num_iids, platform "2" and the
     * cached userId. The userId may be blank for a user who is not logged in.
     */
    private void initDate() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("coupon_id", coupon_id);
        mMap.put("tenantId", "10000");
        mMap.put("ip", "172.21.8.67");
        mMap.put("item_id", item_id);
        mMap.put("num_iids", item_id);
        mMap.put("platform", "2");
        mMap.put("userId", HuangCache.getAgent().userId);
        mPresenter.getGoodsInfo(mMap);
    }

    @Override
    public void setGoodsInfo(GoodsDetailInfoEntity mEntity) {
        goodsPhotourl = mEntity.getRetData().get(0).getPict_url();
        goodsName = mEntity.getRetData().get(0).getTitle();
        goodsYiPrice = mEntity.getRetData().get(0).getReserve_price();
        goodsYouPrice = mEntity.getRetData().get(0).getCoupon_amount();
        goodsZhePrice = mEntity.getRetData().get(0).getZk_final_price();
        mBannerlist = mEntity.getRetData().get(0).getSmall_images();
        // The commission block shows only for a logged-in user whose weight is not "-1" and only
        // when a commission was passed in. Weight "0" shows the upgrade link and 升级可赚 text; other
        // weights show 预计可赚 and hide the link.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId) && !"-1".equals(mEntity.getRetData().get(0).getWeight())) {
            if (StringUtils.isBlankString(commiSsion)) {
                ll_kezhuan.setVisibility(View.GONE);
            } else {
                ll_kezhuan.setVisibility(View.VISIBLE);
                if ("0".equals(mEntity.getRetData().get(0).getWeight())) {
                    commissionEarn.setVisibility(View.VISIBLE);
                    iv_shengji.setVisibility(View.VISIBLE);
                    commissionEarn.setText("升级通道");
                    commissionExpect.setText("升级可赚¥" + commiSsion);
                } else {
                    commissionEarn.setVisibility(View.GONE);
                    iv_shengji.setVisibility(View.GONE);
                    commissionExpect.setText("预计可赚¥" + commiSsion);
                }
                commissionHighest.setText("可赚¥" + maxCommission);
            }
        } else {
            ll_kezhuan.setVisibility(View.GONE);
        }
        //商品图片
        if (mBannerlist.size() > 1) {
            ll_num.setVisibility(View.VISIBLE);
        } else {
            ll_num.setVisibility(View.GONE);
        }
        if (!mBannerlist.isEmpty()) {
            goodsBanner.setAdapter(new GoodsBannerAdapter(mBannerlist));
            goodsBanner.startTimer();
            // The counter starts at currentPosition (0). onPageScrolled fires during a drag with
            // the left-hand page index, so while dragging from the second page position is 1 and
            // the counter reads 2.
            goodsBanneNum.setText(currentPosition + "");
            goodsBanneAllnum.setText("/" + mBannerlist.size());
            goodsBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    currentPosition = position + 1;
                    goodsBanneNum.setText(currentPosition + "");

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            ll_num.setVisibility(View.GONE);
        }
        // If either price is blank, the raw final price is shown and the struck-through price is
        // hidden. Otherwise both must parse as numbers, since Double.valueOf throws on anything
        // else, and the displayed price is the DoubleUtil.sub result of the final price and the
        // coupon amount.
        if(StringUtils.isBlankString(goodsZhePrice) || StringUtils.isBlankString(goodsYouPrice)){
            goodsPrice.setText(goodsZhePrice);
            goodsJuanPrice.setVisibility(View.INVISIBLE);
        }else{
            zk_final_price = Double.valueOf(goodsZhePrice.toString());
            coupon_amount = Double.valueOf(goodsYouPrice.toString());
            zongprice = (DoubleUtil.sub(zk_final_price,coupon_amount))+"";
            goodsPrice.setText(zongprice);
            goodsJuanPrice.setVisibility(View.VISIBLE);
        }
        //价格
        goodsJuanPrice.setText("¥" + goodsZhePrice);
        goodsJuanPrice.getPaint().setFlags(goodsJuanPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //月销量
        goodsSale.setText("月售: " + mEntity.getRetData().get(0).getVolume());
        //店铺
        if ("1".equals(mEntity.getRetData().get(0).getUser_type())) {
            shopLogo.setBackgroundResource(R.drawable.icon_tianmao);
            shopPhoto.setBackgroundResource(R.drawable.icon_tianmao);
        } else {
            shopLogo.setBackgroundResource(R.drawable.icon_taoba);
            shopPhoto.setBackgroundResource(R.drawable.icon_taoba);
        }
        couponNum = mEntity.getRetData().get(0).getCoupon_remain_count();
        if (!StringUtils.isBlankString(mEntity.getRetData().get(0).getCoupon_start_time())) {
            couponStartTime = mEntity.getRetData().get(0).getCoupon_start_time();
        }
        if (!StringUtils.isBlankString(mEntity.getRetData().get(0).getCoupon_end_time())) {
            couponEndTime = mEntity.getRetData().get(0).getCoupon_end_time();
        }
        // Current time is formatted as yyyy-MM-dd HH:mm:ss and passed with the coupon's start and
        // end strings to CalendarUtil.hourMinuteBetween. Any exception there is only printed,
        // which leaves the coupon views and button label unchanged.
        long currentTime = System.currentTimeMillis();
        String timeNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(currentTime);
        // No coupon id shows the no-coupon label. A remaining count of 0 shows the sold-out label.
        // Otherwise the time check decides between showing the coupon and showing it as expired.
        // Only the in-window case sets the button label to 领取, which routes clicks to
        // coupon_share_url.
        if (!StringUtils.isBlankString(coupon_id)) {
            if (couponNum == 0) {
                couponNo.setVisibility(View.VISIBLE);
                couponYes.setVisibility(View.GONE);
                couponNo.setText("优惠券被领完啦");
                couponBt.setText("购买");
                goodsJuanPrice.setVisibility(View.GONE);
                tv_xian_juan.setText("抢购");
            } else {
                try {
                    if (CalendarUtil.hourMinuteBetween(timeNow, couponStartTime, couponEndTime)) {
                        couponNo.setVisibility(View.GONE);
                        couponYes.setVisibility(View.VISIBLE);
                        couponPrice.setText(goodsYouPrice);
                        couponTime.setText(couponStartTime + "-" + couponEndTime);
                        couponBt.setText("领取");
                        goodsJuanPrice.setVisibility(View.VISIBLE);
                        tv_xian_juan.setText("券后");
                    } else {
                        couponNo.setVisibility(View.VISIBLE);
                        couponYes.setVisibility(View.GONE);
                        couponNo.setText("优惠券已失效");
                        couponBt.setText("购买");
                        goodsJuanPrice.setVisibility(View.GONE);
                        tv_xian_juan.setText("抢购");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            couponNo.setVisibility(View.VISIBLE);
            couponYes.setVisibility(View.GONE);
            couponNo.setText("无优惠直接购买");
            couponBt.setText("购买");
            goodsJuanPrice.setVisibility(View.GONE);
            tv_xian_juan.setText("抢购");
        }
        shopGoodsName.setText(goodsName);
        shopName.setText(mEntity.getRetData().get(0).getNick());
        // The three shop ratings share one mapping: blank gives 平, "true" gives 高, any other text
        // gives 低.
        if (!StringUtils.isBlankString(mEntity.getRetData().get(0).getI_rfd_rate())) {
            if ("true".equals(mEntity.getRetData().get(0).getI_rfd_rate())) {
                shopDescribe.setText("高");
            } else {
                shopDescribe.setText("低");
            }
        } else {
            shopDescribe.setText("平");
        }
        if (!StringUtils.isBlankString(mEntity.getRetData().get(0).getH_good_rate())) {
            if ("true".equals(mEntity.getRetData().get(0).getH_good_rate())) {
                shopSellerService.setText("高");
            } else {
                shopSellerService.setText("低");
            }
        } else {
            shopSellerService.setText("平");
        }
        if (!StringUtils.isBlankString(mEntity.getRetData().get(0).getH_pay_rate30())) {
            if ("true".equals(mEntity.getRetData().get(0).getH_pay_rate30())) {
                shopLogisticsService.setText("高");
            } else {
                shopLogisticsService.setText("低");
            }
        } else {
            shopLogisticsService.setText("平");
        }
        // Sets the heart icon and isLove from the server's status. tvIsLike's text is not changed
        // here, only in the like callbacks.
        if ("true".equals(mEntity.getRetData().get(0).getStatus())) {
            ivIsLike.setBackgroundResource(R.drawable.red_xin);
            isLove = 1;
        } else {
            ivIsLike.setBackgroundResource(R.drawable.no_love);
            isLove = 2;
        }

    }

    @Override
    public void setGoodsRecommend(GoodsDetRecomEntity mEntity) {

    }

    @Override
    public void setGoodsCouponUrl(GoodsDetCouponEntity mEntity, String couponType, String share) {
        if ("share".equals(share)) {
            Intent intent = new Intent(mContext, CommoditySharingAct.class);
            intent.putExtra("logo", goodsPhotourl);
            intent.putExtra("num_iids", item_id);
            intent.putExtra("text", goodsName);
            if (StringUtils.isBlankString(coupon_share_url)) {
                intent.putExtra("url", url);
            } else {
                intent.putExtra("url", coupon_share_url);
            }
            intent.putExtra("coupon_amount", goodsYouPrice);
            // The price extra carries the text currently shown, meaning the after-coupon price
            // when both prices were present.
            intent.putExtra("goodsPrice", goodsPrice.getText().toString());
            intent.putExtra("goodsPrice", goodsPrice.getText().toString());
            intent.putExtra("commiSsion", commiSsion);
            startActivity(intent);
        } else {
            if ("1".equals(couponType)) {
                shouWeb(mEntity.getRetData().get(0).getUrl(), "1");

            } else {
                shouWeb(mEntity.getRetData().get(0).getUrl(), "2");
            }
        }

    }

    @Override
    public void setGoodsLkeAdd(GoodsLikeEntity mEntity) {
        // 添加喜欢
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

    @Override
    public void setGoodsLkeDelete(GoodsLikeEntity mEntity) {
        // 取消喜欢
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
    public void setBCurl(TaoBaoShouEntity mEntity) {
        String url = mEntity.getRetData().get(0).getUrl() + HuangCache.getAgent().userId + "-10000";
        Intent intent = new Intent(mContext, TaoBaoWebActivity.class);
        intent.putExtra("web_url", url);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On a successful Alibc login the presenter requests the URL later handled by setBCurl; on
     * failure a toast appears.
     */
    public void showLogin() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {

            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                mPresenter.getBCurl();
            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(TaoBaoDetailActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Logs out of Alibc and then shows login whether or not the logout succeeded, so the user
     * always sees the login prompt.
     */
    private void tuiChu() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int result, String userId, String nick) {
                showLogin();
            }

            @Override
            public void onFailure(int code, String msg) {
                showLogin();
            }
        });
    }

    /**
     * If the package checked by ToolsShare.isAppAvilible is absent, the URL is opened with
     * ACTION_VIEW after prefixing "https:". Otherwise Alibc opens it natively and falls back to
     * the browser if native opening fails. openType "3" skips the prefix; the callers here pass
     * only "1" or "2".
     */
    public void shouWeb(String url, String openType) {
        if (!ToolsShare.isAppAvilible(mContext, "com.taobao.taobao")) {
            Uri uri = Uri.parse("https:" + url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else {
            //初始化展示参数
            AlibcShowParams showParams = new AlibcShowParams();
            showParams.setOpenType(OpenType.Native);
            showParams.setClientType("taobao");
            showParams.setBackUrl("");
            showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpBROWER);
            AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
            taokeParams.setPid("YOUR_TAOKE_PID");
            Map<String, String> trackParams = new HashMap<>();
            String url2;
            if ("3".equals(openType)) {
                url2 = url;
            } else {
                url2 = "https:" + url;
            }
            // Trade success is only logged. Failures are logged, and code -1 also shows the SDK's
            // message as a toast.
            AlibcTrade.openByUrl(this, "", url2, null, new WebViewClient(), new WebChromeClient(), showParams, taokeParams, trackParams, new AlibcTradeCallback() {
                        @Override
                        public void onTradeSuccess(AlibcTradeResult tradeResult) {
                            AlibcLogger.i("MainActivity", "request success");
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            AlibcLogger.e("MainActivity", "code=" + code + ", msg=" + msg);
                            if (code == -1) {
                                Toast.makeText(TaoBaoDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
            );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Delivered on the main thread. Only the taobao_cun event is handled: it reloads user info so
     * the relation id cached for the buy and share checks gets refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventInfEntity eventBean) {
        switch (eventBean.id) {
            case R.id.taobao_cun:
                getUseInfo(HuangCache.getAgent().userId,"10000");
                break;
        }
    }
    public void getUseInfo(String uid, String tenId) {
        // Same threading as getUserVIPInfo. With retCode "0000" it stores the first entry's
        // relationId through HuangCache.setRelation, which the buy and share clicks read; failures
        // are ignored.
        RetrofitUtil.getInstance().initRetrofit().getMyUseInfo(uid, tenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyUseInFoEntity>(mContext, true) {

                    @Override
                    protected void onSuccess(MyUseInFoEntity myUseInFoEntity) throws Exception {
                        if ("0000".equals(myUseInFoEntity.getRetCode())) {
                            HuangCache.setRelation(mContext, myUseInFoEntity.getRetData().get(0).getRelationId());
                        }
                    }
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }
}
