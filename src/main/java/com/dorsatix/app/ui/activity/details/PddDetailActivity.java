/*
 * Shows one Pdd goods item: onCreate binds the views and asks PddPresenter for the detail, and the
 * presenter answers through setpddDetail, which caches key strings and fills the banner, gallery
 * list, price, coupon, commission and like sections. Later clicks read that cached state. Buy and
 * share first make sure a Pdd pid is cached in HuangCache, fetching one through getPddShou when it
 * is missing; getPddurl then converts the goods into a link and opens it. The like button toggles
 * through getGoodsLkeAdd and getGoodsLkeDelete, whose responses keep isLove, the heart drawable
 * and its label in step. Buy, share and like need a logged-in user and otherwise open
 * LoginActivity.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.GoodsLikeEntity;
import com.dorsatix.app.bean.JdShowEntity;
import com.dorsatix.app.bean.PddDetailEntity;
import com.dorsatix.app.bean.PddEntity;
import com.dorsatix.app.bean.PddShareEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.pdd.PddContract;
import com.dorsatix.app.presenter.pdd.PddPresenter;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼多多详情界面
 */
public class PddDetailActivity extends BaseActivity implements PddContract.View{
    @BindView(R.id.goods_back)
    ImageView goodsBack;
    @BindView(R.id.goods_banner)
    AdvertiseViewPager goodsBanner;
    @BindView(R.id.goods_banne_num)
    TextView goodsBanneNum;
    @BindView(R.id.goods_banne_allnum)
    TextView goodsBanneAllnum;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.ry_detail)
    RecyclerView ry_detail;
    @BindView(R.id.goods_sale)
    TextView goodsSale;
    @BindView(R.id.goods_buy)
    TextView goodsBuy;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.goods_juan_price)
    TextView goodsJuanPrice;
    @BindView(R.id.shop_goods_name)
    TextView shopGoodsName;
    @BindView(R.id.tv_gou_zhuan)
    TextView tvGouZhuan;
    @BindView(R.id.tv_share_zhuan)
    TextView tvShareZhuan;
    @BindView(R.id.ll_kezhuan)
    LinearLayout llKezhuan;
    @BindView(R.id.ll_wuhuo)
    LinearLayout llWuhuo;
    @BindView(R.id.ll_gou)
    LinearLayout llGou;
    @BindView(R.id.commission_expect)
    TextView commissionExpect;
    @BindView(R.id.commission_earn)
    TextView commissionEarn;
    @BindView(R.id.commission_highest)
    TextView commissionHighest;
    @BindView(R.id.iv_shengji)
    ImageView ivShengji;
    @BindView(R.id.shop_photo)
    ImageView shopPhoto;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_describe)
    TextView shopDescribe;
    @BindView(R.id.shop_logistics_service)
    TextView shopLogisticsService;
    @BindView(R.id.shop_seller_service)
    TextView shopSellerService;
    @BindView(R.id.coupon_yes)
    LinearLayout couponYes;
    @BindView(R.id.coupon_no)
    TextView couponNo;
    @BindView(R.id.goods_share)
    TextView goodsShare;
    @BindView(R.id.bt_ll_gou)
    LinearLayout btLlGou;
    @BindView(R.id.bt_ll_share)
    LinearLayout btLlShare;
    @BindView(R.id.tv_xian_juan)
    TextView tvXianJuan;
    @BindView(R.id.coupon_bt)
    TextView couponBt;
    @BindView(R.id.coupon_price)
    TextView couponPrice;
    @BindView(R.id.coupon_time)
    TextView couponTime;
    @BindView(R.id.jump_home)
    LinearLayout jumpHome;
    @BindView(R.id.tv_is_like)
    TextView tvIsLike;

    /**
     * Created in onCreate with this activity as its view. It reports back through the
     * PddContract.View callbacks below, and of those only setpddDetail does any work.
     */
    private PddPresenter mPresenter;
    private DetailAdapter mDetailAdapter;
    /**
     * Holds the first element of the detail response. It starts as an empty bean so it is never
     * null before setpddDetail runs, and it is replaced only when the response list is non-empty.
     */
    PddDetailEntity.RetDataBean mPddDetailEntity = new PddDetailEntity.RetDataBean();
    /**
     * Taken from the launching Intent's goodsId extra. It keeps the empty default when the extra
     * is null or blank, and is then sent with every request (detail, link conversion, share, like,
     * add_shop).
     */
    private String goodsId = "";

    @BindView(R.id.tv_wuhuo)
    TextView tvWuhuo;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.bt_is_like) //是否喜欢
            LinearLayout btIsLike;
    @BindView(R.id.iv_is_like)
    ImageView ivIsLike;
    @BindView(R.id.ll_xiajia)
    LinearLayout llXiajia;
    @BindView(R.id.add_shop)
    ImageView addShop;
    /**
     * The upgrade link opened by the commission_earn click; it stays empty until setpddDetail
     * copies getUpgradeChannelUrl into it.
     */
    private String shengjiLian = "";//升级连接
    /**
     * These strings are copied from the detail response so the like request can be built later;
     * before the detail arrives they are all empty.
     */
    private String goodsPhotourl = "";//图片
    private String goodsName = "";//标题
    private String goodsYiPrice = "";//原价
    private String commiSsion = "";//预计佣金
    private String goodsYouPrice = "";//优惠券
    private String goodsZhePrice = "";//折后
    /**
     * Like state: 0 before the detail arrives, 1 when liked and 2 when not. Only the value 1 makes
     * a click delete, so both 0 and 2 send an add request.
     */
    private int isLove = 0;//是否加入喜欢
    /**
     * Id list sent under the ids key of the delete request; goodsId is appended to it on each
     * delete click.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * The 1-based page number shown in goodsBanneNum, updated from the banner's onPageScrolled.
     */
    int currentPosition = 0;

    @Override
    public String pageName() {
        return null;
    }

    /**
     * The order matters: views must be bound before initView touches them, and the presenter must
     * exist before initDate sends the detail request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdd_detail);
        ButterKnife.bind(this);
        mPresenter = new PddPresenter(mContext,this);
        initView();
        initDate();
    }

    private void initView() {
        // Reads the extra once and keeps the empty default when it is null or blank.
        if (!StringUtils.isBlankString(getIntent().getStringExtra("goodsId"))) {
            goodsId = getIntent().getStringExtra("goodsId");
        }
        // The add_shop button is made visible only for a logged-in user whose agent weight is not
        // "0"; otherwise it keeps the visibility set in the layout.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId) && !"0".equals(HuangCache.getAgent().weight)){
            addShop.setVisibility(View.VISIBLE);
        }

        // A long press copies the cached goodsName. Before the detail loads that name is empty, so
        // nothing is copied, and the listener still returns true to consume the event.
        shopGoodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!StringUtils.isBlankString(goodsName)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(goodsName);
                    ToastUtil.showShortToast("复制成功");
                }
                return true;
            }
        });
    }

    private void initDate() {
        // Requests the detail for goodsId with the cached user id and the literal "10000", the
        // same value the like requests send as tenantId. The presenter answers through
        // setpddDetail.
        mPresenter.getpddDetail(goodsId, HuangCache.getAgent().userId, "10000");
    }

    @Override
    public void setpddSeach(PddEntity mEntry) {

    }

    /**
     * Presenter callback that renders the detail. When retData is null or empty, nothing changes:
     * the page keeps its layout defaults and isLove stays 0.
     */
    @Override
    public void setpddDetail(PddDetailEntity mEntry) {
        if (mEntry.getRetData() != null && mEntry.getRetData().size() > 0) {
            mPddDetailEntity = mEntry.getRetData().get(0);
            goodsPhotourl = mPddDetailEntity.getGoodsImageUrl();
            goodsName = mPddDetailEntity.getGoodsName();
            goodsYiPrice = mPddDetailEntity.getMarketPrice();
            commiSsion = mPddDetailEntity.getExpectCommission();
            goodsYouPrice = mPddDetailEntity.getCouponDiscount();
            goodsZhePrice = mPddDetailEntity.getSellPrice();
            // The page counter is shown only when there are two or more gallery images; with
            // exactly one image there is nothing to page through.
            if (mPddDetailEntity.getGoodsGalleryUrls().size() > 1) {
                llNum.setVisibility(View.VISIBLE);
            } else {
                llNum.setVisibility(View.GONE);
            }

            // With images, the banner gets an adapter and starts auto-scrolling, and the total is
            // shown as "/" plus the count; for example, three urls give "/3".
            if (!mPddDetailEntity.getGoodsGalleryUrls().isEmpty()) {//轮播
                goodsBanner.setAdapter(new GoodsBannerAdapter(mPddDetailEntity.getGoodsGalleryUrls()));
                goodsBanner.startTimer();
                goodsBanneNum.setText("" + currentPosition);
                goodsBanneAllnum.setText("/" + mPddDetailEntity.getGoodsGalleryUrls().size());
                goodsBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                        // The counter updates from onPageScrolled, not from onPageSelected, and
                        // turns the 0-based position into a 1-based label: position 1 shows "2".
                        currentPosition = position + 1;
                        goodsBanneNum.setText("" + currentPosition);
                    }

                    @Override
                    public void onPageSelected(final int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(final int state) {
                    }
                });

            } else {
                llNum.setVisibility(View.GONE);
            }

            //详情图
            mDetailAdapter = new DetailAdapter(mContext);
            // The detail list reuses the gallery urls as a vertical image list. The adapter and
            // the layout manager are created again on each call.
            LinearLayoutManager mManager = new LinearLayoutManager(mContext);
            mManager.setOrientation(LinearLayoutManager.VERTICAL);
            ry_detail.setLayoutManager(mManager);
            ry_detail.setAdapter(mDetailAdapter);

            mDetailAdapter.setList(mPddDetailEntity.getGoodsGalleryUrls());

            //价格
            if ("1".equals(mPddDetailEntity.getCouponType())) {
                goodsPrice.setText(mPddDetailEntity.getSellPrice());
                goodsJuanPrice.setVisibility(View.VISIBLE);
            } else {
                goodsPrice.setText(mPddDetailEntity.getSellPrice());
                goodsJuanPrice.setVisibility(View.INVISIBLE);
            }
            goodsJuanPrice.setText("¥" + mPddDetailEntity.getMarketPrice());
            //中划线
            goodsJuanPrice.getPaint().setFlags(goodsJuanPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            //抢购
            if ("1".equals(mPddDetailEntity.getCouponType())) {//有优惠券
                couponNo.setVisibility(View.GONE);
                couponYes.setVisibility(View.VISIBLE);
                couponPrice.setText(mPddDetailEntity.getCouponDiscount());
                // The coupon date range is written only when a start time is present; otherwise
                // couponTime keeps its layout text.
                if (!StringUtils.isBlankString(mPddDetailEntity.getCouponStartTime())) {
                    couponTime.setText(CalendarUtil.numberDateFormat(mPddDetailEntity.getCouponStartTime(), "MM月dd日-"
                            + CalendarUtil.numberDateFormat(mPddDetailEntity.getCouponEndTime(), "MM月dd日")));
                }
                couponBt.setText("领取");
                goodsJuanPrice.setVisibility(View.VISIBLE);
                tvXianJuan.setText("券后");
            } else if ("0".equals(mPddDetailEntity.getCouponType())) {//无优惠券
                couponNo.setVisibility(View.VISIBLE);
                couponYes.setVisibility(View.GONE);
                couponNo.setText("无优惠直接购买");
                couponBt.setText("购买");
                goodsJuanPrice.setVisibility(View.GONE);
                tvXianJuan.setText("抢购");
            } else {//优惠券失效
                couponNo.setVisibility(View.VISIBLE);
                couponYes.setVisibility(View.GONE);
                couponNo.setText("优惠券已失效");
                couponBt.setText("购买");
                goodsJuanPrice.setVisibility(View.GONE);
                tvXianJuan.setText("抢购");
            }
            goodsSale.setText("已售 " + mPddDetailEntity.getSalesTip());
            // The title is rendered through TextAndPictureUtil together with the icon_pinduoduo
            // drawable.
            shopGoodsName.setText(TextAndPictureUtil.getInstance().getText(mContext, mPddDetailEntity.getGoodsName(), R.drawable.icon_pinduoduo));//标题

            // Copied before the branch so the upgrade link is kept even when the commission
            // section is hidden.
            shengjiLian = mPddDetailEntity.getUpgradeChannelUrl();
            //赚钱
            if (StringUtils.isBlankString(HuangCache.getAgent().userId) || "-1".equals(mPddDetailEntity.getWeight())) {
                llKezhuan.setVisibility(View.GONE);
                tvShareZhuan.setVisibility(View.GONE);
                tvGouZhuan.setVisibility(View.GONE);
                goodsShare.setText("立即分享");
                goodsBuy.setText("立即购买");
            } else {
                // The upgrade entry and its icon appear only when the response carries an upgrade
                // url.
                if (!StringUtils.isBlankString(mPddDetailEntity.getUpgradeChannelUrl())) {
                    commissionEarn.setVisibility(View.VISIBLE);
                    ivShengji.setVisibility(View.VISIBLE);
                    commissionEarn.setText("升级通道");
                    shengjiLian = mPddDetailEntity.getUpgradeChannelUrl();
                } else {
                    commissionEarn.setVisibility(View.GONE);
                    ivShengji.setVisibility(View.GONE);
                }


                // A blank expected commission hides the earning block, in the same way as the
                // logged-out case.
                if (StringUtils.isBlankString(mPddDetailEntity.getExpectCommission())) {//预计可赚
                    llKezhuan.setVisibility(View.GONE);
                    tvShareZhuan.setVisibility(View.GONE);
                    tvGouZhuan.setVisibility(View.GONE);
                    goodsShare.setText("立即分享");
                    goodsBuy.setText("立即购买");
                } else {//预计可赚
                    llKezhuan.setVisibility(View.VISIBLE);

                    // Weight "0" shows the commission as an upgrade prompt without amounts on the
                    // buttons. Any other weight also shows the amount on the share and buy
                    // buttons, taken from commiSsion, which holds the same expected commission.
                    if ("0".equals(mPddDetailEntity.getWeight())) {
                        commissionExpect.setText("升级可赚¥" + mPddDetailEntity.getExpectCommission());
                        tvShareZhuan.setVisibility(View.GONE);
                        tvGouZhuan.setVisibility(View.GONE);
                        goodsShare.setText("立即分享");
                        goodsBuy.setText("立即购买");
                    } else {
                        commissionExpect.setText("预计可赚¥" + mPddDetailEntity.getExpectCommission());
                        tvShareZhuan.setVisibility(View.VISIBLE);
                        tvGouZhuan.setVisibility(View.VISIBLE);
                        tvShareZhuan.setText("￥"+ commiSsion);
                        tvGouZhuan.setText("￥"+ commiSsion);
                        goodsShare.setText("分享赚");
                        goodsBuy.setText("自购省");
                    }
                    // The highest-earning line always uses the upgrade commission, whatever the
                    // weight.
                    commissionHighest.setText("可赚¥" + mPddDetailEntity.getUpgradeCommission());

                }
            }
            // Only "1" counts as liked. Any other isLiked value, including null, sets isLove to 2,
            // so the next click sends an add request.
            if ("1".equals(mPddDetailEntity.getIsLiked())){
                //已加入喜欢
                ivIsLike.setBackgroundResource(R.drawable.red_xin);
                isLove = 1;
                tvIsLike.setText("已加喜欢");
            }else {
                //未加入
                ivIsLike.setBackgroundResource(R.drawable.no_love);
                isLove = 2;
                tvIsLike.setText("加入喜欢");
            }


        }


    }

    @Override
    public void setpddShare(PddShareEntity mEntry) {

    }


    /**
     * A single click handler for all the bound buttons. Buy, share and like check for a non-blank
     * userId first and otherwise open LoginActivity.
     */
    @OnClick({R.id.goods_back, R.id.coupon_bt, R.id.bt_ll_share, R.id.bt_ll_gou, R.id.jump_home, R.id.commission_earn,R.id.bt_is_like,R.id.add_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_back:
                finish();
                break;
            case R.id.jump_home:

                // Posts an event carrying the jump_home id through H_EventManager for its
                // subscribers, then opens MainActivity and finishes this page.
                EventInfEntity mEntity = new EventInfEntity();
                mEntity.id = R.id.jump_home;
                H_EventManager.getInstance().postEvent(mEntity);

                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                break;
            // The coupon and buy buttons share one path. With a cached pid the link is converted
            // at once; otherwise getPddShou fetches and caches a pid and then calls getPddurl
            // itself.
            case R.id.coupon_bt://抢购
            case R.id.bt_ll_gou://购买
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    if (!StringUtils.isBlankString(HuangCache.getPinPid())) {
                        //是否已有拼多多的pid
                        getPddurl();
                    } else {
                        getPddShou();
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.bt_ll_share:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    // With a cached pid, share opens PddShareActivity and passes goodsId as the
                    // skuId extra. Without one, it runs the same getPddShou path as buying.
                    if (!StringUtils.isBlankString(HuangCache.getPinPid())) {
                        //是否已有拼多多的pid
                        Intent intent = new Intent(mContext, PddShareActivity.class);
                        intent.putExtra("skuId", goodsId);
                        startActivity(intent);
                    } else {
                        getPddShou();
                    }

                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;

            case R.id.commission_earn:
                // Opens the upgrade link through JumpUtil.isScan; shengjiLian is empty if the
                // detail has not loaded.
                JumpUtil.isScan(mContext, shengjiLian);
                break;
            case R.id.bt_is_like:
                //判断是否登录
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    // isLove 1 means liked, so the click deletes; 0 or 2 builds an add request
                    // instead.
                    if (isLove == 1){
                        mList.clear();
                        mList.add(goodsId);
                        Map<String, Object> delMap = new HashMap<>();
                        delMap.put("ids",mList);
                        delMap.put("tenantId","10000");
                        delMap.put("userId",HuangCache.getAgent().userId);
                        getGoodsLkeDelete(delMap);
                    }else {
                        // The add request is filled from the strings cached in setpddDetail,
                        // together with the user's nickName and id from HuangCache.
                        Map<String, String> mMap = new HashMap<>();
                        mMap.put("createUser", HuangCache.getAgent().nickName);
                        mMap.put("tenantId", "10000");
                        mMap.put("productId", goodsId);
                        mMap.put("productImages", goodsPhotourl);
                        mMap.put("productName", goodsName);
                        mMap.put("productProfit", commiSsion);
                        // When the market price is blank, reservePrice and ticketId are sent as
                        // empty strings instead.
                        if (!StringUtils.isBlank(goodsYiPrice)) {
                            mMap.put("reservePrice", goodsYiPrice);
                            mMap.put("ticketId", goodsYiPrice);
                        } else {
                            mMap.put("reservePrice", "");
                            mMap.put("ticketId", "");
                        }
                        mMap.put("ticketPrice", goodsYouPrice);
                        mMap.put("updateUser", "");
                        mMap.put("userId", HuangCache.getAgent().userId);
                        // zkFinalPrice takes the market price when one is present and otherwise
                        // falls back to the sell price.
                        if (!StringUtils.isBlank(goodsYiPrice)) {
                            mMap.put("zkFinalPrice", goodsYiPrice);
                        } else {
                            mMap.put("zkFinalPrice", goodsZhePrice);
                        }
                        mMap.put("productType", "03");
                        getGoodsLkeAdd(mMap);
                    }

                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.add_shop:
                // Passes goodsId with product type "03", the same type that the like add request
                // sends.
                JumpUtil.addShop(mContext,goodsId,"03");
                break;
            default:
                break;
        }
    }

    /**
     * 拼多多授权pid
     */
    public void getPddShou() {
        // Asks the server for a pid for the current user and tenant. On "0000" it caches the first
        // returned pid and then continues to getPddurl. Any other code toasts the server message,
        // and a failure toasts the exception message.
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getPddShou(HuangCache.getAgent().userId, HuangCache.getAgent().tenantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JdShowEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(JdShowEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
                                // When retData is empty no pid is stored, but getPddurl still runs
                                // with whatever HuangCache.getPinPid returns.
                                HuangCache.setPinPid(mContext, mEntity.getRetData().get(0).getpId());
                            }
                            getPddurl();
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
     * 拼多多转链
     */
    public void getPddurl() {
        // Converts goodsId with the cached pid into links. A code other than "0000" or an empty
        // retData leads to no action.
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getPddZhuan(goodsId, HuangCache.getPinPid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JdShowEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(JdShowEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
                                // A blank mobile url shows the off-shelf toast; otherwise one of
                                // the returned links is opened.
                                if (!StringUtils.isBlankString(mEntity.getRetData().get(0).getMobileUrl())) {
                                    // If the package checked by isAvilible is installed, the app
                                    // url is sent as an ACTION_VIEW intent. Otherwise the mobile
                                    // url is opened by whatever handles that link.
                                    if (StringUtils.isAvilible(mContext, "com.xunmeng.pinduoduo")) {
                                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(mEntity.getRetData().get(0).getAppMobileUrl()));
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse(mEntity.getRetData().get(0).getMobileUrl());
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    }
                                } else {
                                    ToastUtil.showShortToast("商品已下架");
                                }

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
     * 添加喜欢
     */
    public void getGoodsLkeAdd(Map<String, String> map) {
        // Sends the add request. On "0000" the returned status sets the state: "true" marks the
        // item liked, and anything else resets it to not liked, so isLove, the drawable and the
        // label change together.
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getGoodsLikeAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsLikeEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(GoodsLikeEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            if ("true".equals(mEntity.getRetData().get(0).isStatus())) {
                                isLove = 1;
                                ivIsLike.setBackgroundResource(R.drawable.red_xin);
                                tvIsLike.setText("已加喜欢");
                            } else {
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
     * 删除喜欢
     */
    public void getGoodsLkeDelete(Map<String, Object> map) {
        // Mirrors the add path. Status "true" after a delete marks the item not liked, and
        // anything else leaves it liked; other codes and failures are toasted.
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getGoodsLikeDelete(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsLikeEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(GoodsLikeEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            if ("true".equals(mEntity.getRetData().get(0).isStatus())) {
                                isLove = 2;
                                ivIsLike.setBackgroundResource(R.drawable.no_love);
                                tvIsLike.setText("加入喜欢");
                            } else {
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
     * EventBus subscriber that runs on the main thread. Only id 1118 is handled, by calling
     * CopyDialog.clipBoar with this context; all other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventInfEntity eventBean) {
        switch (eventBean.id) {
            case 1118:
                CopyDialog.clipBoar(mContext);
                break;
            default:
                break;
        }
    }
}
