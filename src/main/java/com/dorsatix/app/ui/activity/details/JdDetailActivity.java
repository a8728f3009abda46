/*
 * Shows one product's detail page and sends the user on to buy, share or like it. The skuId
 * arrives in the intent, JdPresenter fetches the details, and its callback setJdDetail fills the
 * banner, image list, price, coupon, commission and like views; it also caches the strings the
 * click handlers send later. Buying and coupon taps need a logged-in user and a cached Jd pid.
 * With a pid, getJdurl fetches a click URL and getJdJump opens it through the Kepler SDK; without
 * one, getJdShou fetches and caches the pid first and then calls getJdurl. Like taps send add or
 * delete requests, and their replies set isLove and the heart icon.
 */
package com.dorsatix.app.ui.activity.details;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.GoodsLikeEntity;
import com.dorsatix.app.bean.JDEntity;
import com.dorsatix.app.bean.JdDetailEntity;
import com.dorsatix.app.bean.JdShareEntity;
import com.dorsatix.app.bean.JdShowEntity;
import com.dorsatix.app.bean.MyUseInFoEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.jd.JdContract;
import com.dorsatix.app.presenter.jd.JdPresenter;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.adapter.DetailAdapter;
import com.dorsatix.app.ui.adapter.GoodsBannerAdapter;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.dialog.CopyDialog;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.CalendarUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.AdvertiseViewPager;
import com.dorsatix.library.view.TextAndPictureUtil;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 京东详情
 */
public class JdDetailActivity extends BaseActivity implements JdContract.View {

    @BindView(R.id.add_shop)
    ImageView addShop;
    @BindView(R.id.goods_juan_price)
    TextView goodsJuanPrice;
    @BindView(R.id.goods_banner)
    AdvertiseViewPager goodsBanner;
    @BindView(R.id.coupon_yes)
    LinearLayout couponYes;
    @BindView(R.id.coupon_no)
    TextView couponNo;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_describe)
    TextView shopDescribe;
    @BindView(R.id.shop_logistics_service)
    TextView shopLogisticsService;
    @BindView(R.id.shop_seller_service)
    TextView shopSellerService;
    @BindView(R.id.coupon_price)
    TextView couponPrice;
    @BindView(R.id.coupon_time)
    TextView couponTime;
    @BindView(R.id.coupon_bt)
    TextView couponBt;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.goods_buy)
    TextView goodsBuy;
    @BindView(R.id.ry_detail)
    RecyclerView ry_detail;
    @BindView(R.id.goods_back)
    ImageView goodsBack;
    @BindView(R.id.goods_share)
    TextView goodsShare;
    @BindView(R.id.shop_photo)
    ImageView shopPhoto;
    @BindView(R.id.goods_sale)
    TextView goodsSale;
    @BindView(R.id.shop_goods_name)
    TextView shopGoodsName;
    @BindView(R.id.tv_wuhuo)
    TextView tvWuhuo;
    @BindView(R.id.commission_expect)
    TextView commissionExpect;
    @BindView(R.id.commission_highest)
    TextView commissionHighest;
    @BindView(R.id.commission_earn)
    TextView commissionEarn;
    @BindView(R.id.goods_banne_num)
    TextView goodsBanneNum;
    @BindView(R.id.goods_banne_allnum)
    TextView goodsBanneAllnum;
    @BindView(R.id.ll_wuhuo)
    LinearLayout llWuhuo;
    @BindView(R.id.tv_share_zhuan)
    TextView tv_share_zhuan;
    @BindView(R.id.tv_gou_zhuan)
    TextView tv_gou_zhuan;
    @BindView(R.id.tv_xian_juan)
    TextView tvXianJuan;
    @BindView(R.id.ll_xiajia)
    LinearLayout llXiajia;
    @BindView(R.id.iv_shengji)
    ImageView ivShengji;
    @BindView(R.id.ll_kezhuan)
    LinearLayout llKezhuan;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.bt_is_like)
    LinearLayout btIsLike;
    @BindView(R.id.bt_ll_gou)
    LinearLayout bt_ll_gou;
    @BindView(R.id.bt_ll_share)
    LinearLayout bt_ll_share;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_is_like)
    TextView tvIsLike;
    @BindView(R.id.iv_is_like)
    ImageView ivIsLike;
    @BindView(R.id.jump_home)
    LinearLayout jumpHome;
    @BindView(R.id.ll_gou)
    LinearLayout llGou;

    /**
     * Created in onCreate, so it posts to the main thread; mOpenAppAction uses it to move status
     * handling there, so it must exist before any Kepler call is made.
     */
    Handler  mHandler;


    /**
     * Holds the task returned by openAppWebViewPage; mOpenAppAction sets it back to null for every
     * status other than 1.
     */
    KelperTask mKelperTask ;
    private JdPresenter                           mPresenter;
    /**
     * Starts as an empty bean so fields can be read before the reply; setJdDetail replaces it with
     * the first element of the reply.
     */
    JdDetailEntity.RetDataBean mJdDetailEntity      = new JdDetailEntity.RetDataBean  ();
    private DetailAdapter                         mDetailAdapter;
   /**
    * These strings stay empty until setJdDetail fills them (skuId and goodsPhotourl come from the
    * intent). The like-add request sends them as they are, so a tap before the details arrive
    * sends empty values.
    */
   private String skuId = "";
    private String shengjiLian = "";
    private String goodsPhotourl = "";
    private String goodsName = "";
    private String goodsYiPrice = "";
    private String commiSsion = "";
    private String goodsYouPrice = "";
    private String goodsZhePrice = "";
    /**
     * Like state: 0 before details load, 1 when liked, 2 when not; the like button treats every
     * value except 1, including 0, as "add".
     */
    private  int isLove  = 0;
    /**
     * Ids sent under "ids" in the like-delete request; skuId is added to it before each delete.
     */
    private List<String> mList = new ArrayList<>() ;
     /**
      * One-based page number shown beside the banner; starts at 0 and becomes position + 1 while
      * scrolling, so a scroll on index 2 shows "3".
      */
     int currentPosition = 0;
     /**
      * Both are "yyyy-MM-dd HH:mm:ss" strings formatted from the millisecond beginTime and
      * endTime, then compared with the current time to decide whether the coupon applies.
      */
     String startTime = "";
     String endTime = "";
    /**
     * One shared instance passed to every openAppWebViewPage call.
     */
    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter  ();
    @Override
    public String pageName() {
        return null;
    }

    /**
     * Order matters: the handler and view binding come before the presenter and network calls,
     * whose callbacks touch the views. getUseInfo and the detail request run independently and can
     * finish in either order.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler ();
        setContentView(R.layout.activity_jd_detail);
        ButterKnife.bind(this);
        mPresenter = new JdPresenter(mContext, this);
        initView();
        getUseInfo(HuangCache.getAgent().userId,"10000");
        initDate();
    }
    /**
     * Copies skuId and goodsPhotourl only when the extras are non-blank, so a missing extra leaves
     * the empty-string default. The add-shop button is shown only to a logged-in user whose cached
     * weight is not "0".
     */
    private void initView() {

        if (!StringUtils.isBlankString(getIntent().getStringExtra("skuId"))) {
            skuId = getIntent().getStringExtra("skuId");
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("goodsPhotourl"))) {
            goodsPhotourl = getIntent().getStringExtra("goodsPhotourl");
        }
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId) && !"0".equals(HuangCache.getAgent().weight)) {
            addShop.setVisibility(View.VISIBLE);
        }
        shopGoodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        // setOnLongClickListener keeps a single listener, so this one replaces the earlier one. It
        // returns true so the long press is consumed even when goodsName is blank and nothing is
        // copied.
        shopGoodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!StringUtils.isBlankString(goodsName)){
                   ClipboardManager cmb = (ClipboardManager)  getSystemService(CLIPBOARD_SERVICE);
                   cmb.setText(goodsName );
                    ToastUtil.showShortToast("复制成功");
                }
                return true;
            }
        });

    }

    /**
     * Asks for the details of skuId; the presenter delivers the result through setJdDetail.
     */
    private void initDate() {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("skuId", skuId);
        mMap.put("tenantId", "10000");
        mMap.put("userId", HuangCache.getAgent().userId);
        mPresenter.getJdDetail(mMap);

    }
    /**
     * Empty; present only because JdContract.View requires it.
     */
    @Override
    public void setJdSeach(JDEntity mEntry) {

    }

    /**
     * Reads only the first element of retData, so the reply must hold at least one entry. The
     * cached strings set here feed the like-add request later.
     */
    @Override
    public void setJdDetail(JdDetailEntity mEntry) {
        mJdDetailEntity = mEntry.getRetData().get(0);
        goodsName = mJdDetailEntity.getSkuName();
        goodsYiPrice = mJdDetailEntity.getPrice();
        commiSsion = mJdDetailEntity.getCommission();
        goodsYouPrice = mJdDetailEntity.getDiscount();
        goodsZhePrice = mJdDetailEntity.getPostCouponPrice();
        // The "n/total" indicator appears only when there are two or more images.
        if (mJdDetailEntity.getImageList().size() > 1) {
            llNum.setVisibility(View.VISIBLE);
        } else {
            llNum.setVisibility(View.GONE);
        }
        // The banner adapter and its timer are set only when images exist; with none, the
        // indicator stays hidden.
        if (!mJdDetailEntity.getImageList().isEmpty()) {
            goodsBanner.setAdapter(new GoodsBannerAdapter(mJdDetailEntity.getImageList()));
            goodsBanner.startTimer();
            goodsBanneNum.setText(currentPosition + "");
            goodsBanneAllnum.setText("/" + mJdDetailEntity.getImageList().size());
            // onPageScrolled fires repeatedly while a page is dragged, so the counter updates
            // during the scroll, not only when a page settles.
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
            llNum.setVisibility(View.GONE);
        }


        // The same image list also fills the vertical detail list under the banner.
        mDetailAdapter = new DetailAdapter(mContext);
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(mManager.VERTICAL);
        ry_detail.setLayoutManager(mManager);
        ry_detail.setAdapter(mDetailAdapter);
        mDetailAdapter.setList(mJdDetailEntity.getImageList());


        // Prefers the post-coupon price and then shows the original struck through. For example,
        // postCouponPrice "19.9" with price "29.9" shows "19.9" as the main price and "¥29.9"
        // struck through; with no postCouponPrice, the main price is "29.9" and the strike line is
        // hidden.
        if (!StringUtils.isBlankString(mJdDetailEntity.getPostCouponPrice())) {
            goodsPrice.setText(mJdDetailEntity.getPostCouponPrice());
            goodsJuanPrice.setVisibility(View.VISIBLE);
        } else {
            goodsPrice.setText(mJdDetailEntity.getPrice());
            goodsJuanPrice.setVisibility(View.INVISIBLE);
        }
        goodsJuanPrice.setText("¥" + mJdDetailEntity.getPrice());
        //添加中划线
        goodsJuanPrice.getPaint().setFlags(goodsJuanPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        // beginTime and endTime are epoch milliseconds parsed with Long.parseLong; blank values
        // leave startTime and endTime empty.
        if (!StringUtils.isBlankString(mJdDetailEntity.getBeginTime())) {
            startTime = CalendarUtil.getFormatedDateTime("yyyy-MM-dd HH:mm:ss", Long.parseLong(mJdDetailEntity.getBeginTime()));
        }
        if (!StringUtils.isBlankString(mJdDetailEntity.getEndTime())) {
            endTime = CalendarUtil.getFormatedDateTime("yyyy-MM-dd HH:mm:ss", Long.parseLong(mJdDetailEntity.getEndTime()));
        }
        long currentTime = System.currentTimeMillis();
        String timeNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(currentTime);

        // There are three coupon outcomes. With a discount but no full time window, the coupon
        // shows without dates. With a window, it shows only if now falls inside it, else it is
        // marked expired. With no discount, the "buy directly" text shows.
        if (!StringUtils.isBlankString(mJdDetailEntity.getDiscount())) {
            try {
                // If either bound is blank, the coupon is treated as always valid and the date
                // line is hidden.
                if (StringUtils.isBlankString(mJdDetailEntity.getBeginTime())
                        || StringUtils.isBlankString(mJdDetailEntity.getEndTime())) {
                    couponNo.setVisibility(View.GONE);
                    couponYes.setVisibility(View.VISIBLE);
                    couponPrice.setText(mJdDetailEntity.getDiscount());
                    couponTime.setVisibility(View.GONE);
                    couponBt.setText("领取");
                    goodsJuanPrice.setVisibility(StringUtils.isBlankString(mJdDetailEntity.getPostCouponPrice()) ? View.INVISIBLE : View.VISIBLE);
                    tvXianJuan.setText("券后");

                } else {

                    // Compares the three formatted strings. Inside the window, the coupon card
                    // shows an "MM月dd日-MM月dd日" range; outside it, the card is hidden and the
                    // button reads "购买".
                    if(CalendarUtil.hourMinuteBetween(timeNow,startTime, endTime)) {
                        couponNo.setVisibility(View.GONE);
                        couponYes.setVisibility(View.VISIBLE);
                        couponPrice.setText(mJdDetailEntity.getDiscount());
                        couponTime.setText(CalendarUtil.getFormatedDateTime("MM月dd日", Long.parseLong(mJdDetailEntity.getBeginTime())) + "-" + CalendarUtil.getFormatedDateTime("MM月dd日", Long.parseLong(mJdDetailEntity.getEndTime())));
                        couponBt.setText("领取");
                        goodsJuanPrice.setVisibility(StringUtils.isBlankString(mJdDetailEntity.getPostCouponPrice()) ? View.INVISIBLE : View.VISIBLE);
                        tvXianJuan.setText("券后");
                    } else {
                        couponNo.setVisibility(View.VISIBLE);
                        couponYes.setVisibility(View.GONE);
                        couponNo.setText("优惠券已失效");
                        couponBt.setText("购买");
                        goodsJuanPrice.setVisibility(View.GONE);
                        tvXianJuan.setText("抢购");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            couponNo.setVisibility(View.VISIBLE);
            couponYes.setVisibility(View.GONE);
            couponNo.setText("无优惠直接购买");
            couponBt.setText("购买");
            goodsJuanPrice.setVisibility(View.GONE);
            tvXianJuan.setText("抢购");
        }


        goodsSale.setText("月售 " + mJdDetailEntity.getInOrderCount30Days());

        shopGoodsName.setText(TextAndPictureUtil.getInstance().getText(mContext, mJdDetailEntity.getSkuName(), R.drawable.jd_icon));


        shengjiLian = mJdDetailEntity.getUpgradeChannelUrl();
        // Commission and upgrade views appear only when a user is logged in and the detail's
        // weight is not "-1"; otherwise the plain share and buy labels are used.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId) && !("-1" .equals(mJdDetailEntity.getWeight()))) {

            // The upgrade entry shows only when an upgrade URL exists; a tap on commissionEarn
            // then opens shengjiLian.
            if (StringUtils.isBlankString(mJdDetailEntity.getUpgradeChannelUrl())) {
                commissionEarn.setVisibility(View.GONE);
                ivShengji.setVisibility(View.GONE);
            } else {
                commissionEarn.setVisibility(View.VISIBLE);
                ivShengji.setVisibility(View.VISIBLE);
                commissionEarn.setText("升级通道");
                shengjiLian = mJdDetailEntity.getUpgradeChannelUrl();
            }

            // With no commission, the earnings row and the price badges on both bottom buttons are
            // hidden.
            if (StringUtils.isBlank(mJdDetailEntity.getCommission())) {
                llKezhuan.setVisibility(View.GONE);
                tv_share_zhuan.setVisibility(View.GONE);
                tv_gou_zhuan.setVisibility(View.GONE);
                goodsShare.setText("立即分享");
                goodsBuy.setText("立即购买");
            } else {
                llKezhuan.setVisibility(View.VISIBLE);
                // For weight "0", the commission appears only as "升级可赚" and the buttons keep their
                // plain labels. Any other weight shows commiSsion on both share and buy buttons,
                // for example "￥3.5" with commission "3.5".
                if ("0" .equals(mJdDetailEntity.getWeight())) {
                    commissionExpect.setText("升级可赚¥" + mJdDetailEntity.getCommission());
                    tv_share_zhuan.setVisibility(View.GONE);
                    tv_gou_zhuan.setVisibility(View.GONE);
                    goodsShare.setText("立即分享");
                    goodsBuy.setText("立即购买");
                } else {
                    commissionExpect.setText("预计可赚¥" + mJdDetailEntity.getCommission());
                    tv_share_zhuan.setVisibility(View.VISIBLE);
                    tv_gou_zhuan.setVisibility(View.VISIBLE);
                    tv_share_zhuan.setText("￥"+commiSsion);
                    tv_gou_zhuan.setText("￥"+commiSsion);
                    goodsShare.setText("分享赚");
                    goodsBuy.setText("自购省");
                }
                commissionHighest.setText("可赚¥" + mJdDetailEntity.getMaxCommission());
            }
        } else {
            llKezhuan.setVisibility(View.GONE);
            tv_share_zhuan.setVisibility(View.GONE);
            tv_gou_zhuan.setVisibility(View.GONE);
            goodsShare.setText("立即分享");
            goodsBuy.setText("立即购买");
        }

        // Status is compared as the string "true"; anything else, including null, shows the item
        // as not liked and sets isLove to 2.
        if ("true"  .equals(mJdDetailEntity.getStatus())){
            ivIsLike.setBackgroundResource(R.drawable.red_xin);
            isLove = 1;
            tvIsLike.setText("已加喜欢");
        }else{
            ivIsLike.setBackgroundResource(R.drawable.no_love);
            isLove = 2;
            tvIsLike.setText("加入喜欢");
        }

    }

    @Override
    public void setJdShare(JdShareEntity mEntry) {

    }

    /**
     * Restarts the banner timer each time the page becomes visible again; goodsBanner is
     * null-checked in case binding has not happened.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (goodsBanner != null) {
            goodsBanner.startTimer();
        }
    }

    /**
     * Stops the banner timer while the page is not visible, pairing with onStart.
     */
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

    /**
     * One handler for all bound click targets. The like, buy, share and coupon targets send a
     * logged-out user to LoginActivity instead of acting.
     */
    @OnClick({R.id.goods_back,  R.id.bt_is_like, R.id.bt_ll_gou, R.id.bt_ll_share, R.id.commission_earn, R.id.coupon_bt,  R.id.jump_home, R.id.add_shop})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.goods_back:
                finish();
                break;

            case R.id.add_shop:
                JumpUtil.addShop(mContext, skuId, "02");
                break;

            case R.id.bt_is_like:
                if (StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }else{
                    // isLove 1 removes the like, and any other value adds it; the reply, not this
                    // tap, sets the new isLove.
                    if (isLove == 1 ){
                        mList.clear();
                        mList.add(skuId);
                        Map<String, Object> delMap = new HashMap<> ();
                        delMap.put("ids",mList);
                        delMap.put("tenantId", "10000");
                        delMap.put("userId", HuangCache.getAgent().userId);
                     getGoodsLkeDelete(delMap);
                    }else{
                        Map<String, String> mMap = new HashMap<>();
                        mMap.put("createUser", HuangCache.getAgent().nickName);
                        mMap.put("tenantId", "10000");
                        mMap.put("productId", skuId);
                        mMap.put("productImages", goodsPhotourl);
                        mMap.put("productName", goodsName);
                        mMap.put("productProfit", commiSsion);
                        mMap.put("reservePrice", goodsYiPrice);
                        mMap.put("ticketId", goodsZhePrice);
                        mMap.put("ticketPrice", goodsYouPrice);
                        mMap.put("updateUser", "");
                        mMap.put("userId", HuangCache.getAgent().userId);
                        // zkFinalPrice uses the original price when present and falls back to the
                        // post-coupon price; e.g. price "" with post-coupon "19.9" sends "19.9".
                        if (!StringUtils.isBlankString(goodsYiPrice)) {
                            mMap.put("zkFinalPrice", goodsYiPrice);
                        } else {
                            mMap.put("zkFinalPrice", goodsZhePrice);
                        }
                        mMap.put("productType", "02");
                        getGoodsLkeAdd(mMap);
                    }
                }
                break;
            case R.id.bt_ll_gou:
                if (StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // With a cached pid, getJdurl runs at once; without one, getJdShou fetches the
                    // pid and then calls getJdurl itself.
                    if (!StringUtils.isBlankString(HuangCache.getJdPid())){
                        getJdurl();
                    }else{
                        getJdShou();
                    }
                }


                break;
            case R.id.bt_ll_share:
                if (StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // JdShareActivity opens only when a pid is already cached. Without one,
                    // getJdShou fetches it and continues into getJdurl, so the share screen needs
                    // another tap once the pid is stored.
                    if (!StringUtils.isBlankString(HuangCache.getJdPid())){
                        Intent intent = new Intent(mContext, JdShareActivity.class);
                        intent.putExtra("skuId",skuId);
                        startActivity(intent);
                    }else{
                        getJdShou();
                    }

                }
                break;
            case R.id.commission_earn:
                JumpUtil.isScan(mContext, shengjiLian);
                break;

            case R.id.coupon_bt:

                if (StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // The coupon button follows the same path as the buy button.
                    if (!StringUtils.isBlankString(HuangCache.getJdPid())){
                        getJdurl();
                    }else{
                        getJdShou();
                    }
                }
                break;

            case R.id.jump_home:
                // Posts an event whose id is the jump_home view id before opening MainActivity and
                // closing this page.
                EventInfEntity mEntity = new EventInfEntity();
                mEntity.id = R.id.jump_home;
                H_EventManager.getInstance().postEvent(mEntity);

                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                break;

            default:
        }

    }

    /**
     * Runs the request on the io scheduler and handles the reply on the main thread. Only retCode
     * "0000" changes state; a reply status of "true" marks the item liked, and any other retCode
     * shows retMsg.
     */
    public void getGoodsLkeAdd(Map<String, String> map) {
        RetrofitUtil.getInstance().initRetrofit().getGoodsLikeAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsLikeEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(GoodsLikeEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            if ("true" .equals(  mEntity.getRetData().get(0).isStatus())){
                                isLove = 1;
                                ivIsLike.setBackgroundResource(R.drawable.red_xin);
                                tvIsLike.setText("已加喜欢");
                            }else{
                                isLove = 2;
                                ivIsLike.setBackgroundResource(R.drawable.no_love);
                                tvIsLike.setText("加入喜欢");
                            }
                        } else {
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
     * Status meaning is the reverse of the add call: a reply status of "true" here marks the item
     * not liked (isLove 2), and anything else keeps it liked.
     */
    public void getGoodsLkeDelete(Map<String, Object> map) {
        RetrofitUtil.getInstance().initRetrofit().getGoodsLikeDelete(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsLikeEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(GoodsLikeEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {

                            if ("true" .equals(  mEntity.getRetData().get(0).isStatus())){
                                isLove = 2;
                                ivIsLike.setBackgroundResource(R.drawable.no_love);
                                tvIsLike.setText("加入喜欢");
                            }else{
                                isLove = 1;
                                ivIsLike.setBackgroundResource(R.drawable.red_xin);
                                tvIsLike.setText("已加喜欢");
                            }
                        } else {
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
     * Fetches the pid for the cached user and tenant. It stores the first entry's pid and then
     * always calls getJdurl, which reads the pid from the cache, so an empty list leaves the
     * earlier cached value in use.
     */
    public void getJdShou() {
        RetrofitUtil.getInstance().initRetrofit().getJdShou(HuangCache.getAgent().userId,HuangCache.getAgent().tenantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JdShowEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(JdShowEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            if (mEntity.getRetData()!=null&&mEntity.getRetData().size() >0){
                                HuangCache.setJdPid(mContext, mEntity.getRetData().get(0).getpId());
                            }
                            getJdurl();

                        } else {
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
     * positionId is read from HuangCache when the call runs, so it sees a pid stored moments
     * earlier by getJdShou. A non-"0000" reply or an empty list does nothing visible; a failure
     * shows its message.
     */
    public   void getJdurl(){
        Map<String ,Object> mMap= new HashMap<> ();
        mMap.put("skuId",skuId);
        mMap.put("tenantId","10000");
        mMap.put("positionId", HuangCache.getJdPid());
        RetrofitUtil.getInstance().initRetrofit().getJdGoodUrl(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JdShowEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(JdShowEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {

                                   getJdJump(mEntity.getRetData().get(0).getClickUrl());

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
     * A blank click URL shows the "商品已下架" toast and opens nothing; otherwise the Kepler web view
     * service opens the URL, and its status arrives in mOpenAppAction.
     */
    public void getJdJump(String jduRl) {
        if (StringUtils.isBlankString(jduRl)){
            ToastUtil.showShortToast("商品已下架");

        }else{
            mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, jduRl, mKeplerAttachParameter, mOpenAppAction);

        }
    }

    /**
     * 获取个人信息接口
     */
    public void getUseInfo(String uid,String tenId) {
        // On retCode "0000", cleanJidTid first clears the cached ids. Relation and pid are then
        // written back only when non-blank, so a blank pid in the reply leaves none cached and
        // forces getJdShou on the next buy. Failures are ignored.
        RetrofitUtil.getInstance().initRetrofit().getMyUseInfo(uid,tenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyUseInFoEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(MyUseInFoEntity myUseInFoEntity) throws Exception {
                        if ("0000".equals(myUseInFoEntity.getRetCode())) {
                            HuangCache.cleanJidTid(mContext);
                            if (!StringUtils.isBlankString(myUseInFoEntity.getRetData().get(0).getRelationId())) {
                                HuangCache.setRelation(mContext,myUseInFoEntity.getRetData().get(0).getRelationId());
                            }
                            if (!StringUtils.isBlankString(myUseInFoEntity.getRetData().get(0).getJdPid())){
                                HuangCache.setJdPid(mContext,myUseInFoEntity.getRetData().get(0).getJdPid());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });

    }

    /**
     * Eventbus 回调，处理剪贴板事件
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfEntity eventBean) {

        // Only event id 1119 is handled; it opens the clipboard check in CopyDialog, and all other
        // ids are ignored.
        switch (eventBean.id) {
            case 1119:
                CopyDialog.clipBoar(mContext);
                break;
            default:

        }
    }
    /**
     * 跳转外站 ,监听唤醒状态
     */

    OpenAppAction mOpenAppAction=new OpenAppAction() {
        // Work is posted through mHandler, so the UI changes below run on the main thread where
        // the handler was created.
        @Override
        public void onStatus(int status, String url) {
            mHandler.post(new Runnable () {
                @Override
                public void run() {
                    // The task reference is kept only for status 1; every other status clears it.
                    if (status!=1) {
                        mKelperTask=null;
                    }
                    // Status 3 opens the returned url in an ACTION_VIEW intent. Statuses 4, 2 and
                    // -1100 show the same error toast, and any other value has no visible effect.
                    if(status==3){
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                    }else if(status==4){
                        Toast.makeText(mContext,"商品异常无法购买",Toast.LENGTH_SHORT).show();
                    }else if(status==2){
                        Toast.makeText(mContext,"商品异常无法购买",Toast.LENGTH_SHORT).show();
                    }else if(status==-1100){
                        Toast.makeText(mContext,"商品异常无法购买",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    };
}
