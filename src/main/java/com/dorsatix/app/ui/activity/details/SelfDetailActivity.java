/*
 * Shows the detail page of one product identified by skuId: onCreate binds the views, builds the
 * two-tab pager in initView and calls loadDate, which fetches the record on an IO thread and hands
 * the first result to setZiyingDetail on the main thread. setZiyingDetail is the single renderer.
 * It stores the record in zongBean and sets up banners, prices, commission texts, coupons,
 * tickets, the promotion WebView and the buy, sold-out or delisted footer. Click handlers read
 * zongBean, skuId, spuId, shengjiLian and zigousheng, so they depend on setZiyingDetail having
 * run. Event-bus messages can trigger a reload or push a new record straight into setZiyingDetail,
 * and onStart/onStop start and stop the banner timer.
 */
package com.dorsatix.app.ui.activity.details;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.MyUserVIPInfoEntity;
import com.dorsatix.app.bean.SelfDetailEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.CarActivity;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.adapter.DuiHuanAdapter;
import com.dorsatix.app.ui.adapter.GoodsBannerAdapter;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.base.BasePageAdapter;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.app.ui.dialog.CopyDialog;
import com.dorsatix.app.ui.dialog.LingJuanDialog;
import com.dorsatix.app.ui.dialog.SpecsDialog;
import com.dorsatix.app.ui.fragment.goodsdetail.GoodsCanShuFragment;
import com.dorsatix.app.ui.fragment.goodsdetail.GoodsDetailFragment;
import com.dorsatix.app.ui.view.FlowLayout;
import com.dorsatix.app.ui.view.FullScreenVideoView;
import com.dorsatix.app.util.DoubleUtil;
import com.dorsatix.app.util.HtmlFormat;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.PhoneUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.AdvertiseViewPager;
import com.dorsatix.library.view.MyViewPager;
import com.dorsatix.library.view.NoScrollWebView;
import com.dorsatix.library.view.TextAndPictureUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity whose fields are filled by ButterKnife in onCreate; every bound view is null before
 * ButterKnife.bind runs, so no method touching them may be called earlier.
 */
public class SelfDetailActivity extends BaseActivity {

    @BindView(R.id.tv_miaosha)
    TextView tvMiaosha;

    @BindView(R.id.add_shop)
    ImageView addShop;

    @BindView(R.id.goods_banner)
    AdvertiseViewPager mViewPager;
    @BindView(R.id.bofang)
    ImageView bofang;

    @BindView(R.id.goods_banne_num)
    TextView goodsBanneNum;

    @BindView(R.id.fragment_details)
    LinearLayout fragmentDetails;//图文详情

    @BindView(R.id.fragment_canshu)
    LinearLayout fragmentCanshu;//参数

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;//商品名称

    @BindView(R.id.tv_yuji_zhuan)
    TextView tvYujiZhuan;//预计赚XXX

    @BindView(R.id.tv_shengji_zhuan)
    TextView tvShengjiZhuan;//升级可赚XXX

    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;

    @BindView(R.id.rl_mpsi)
    RelativeLayout rl_mpsi;

    @BindView(R.id.videoView)
    FullScreenVideoView videoView;

    @BindView(R.id.bt_duihuan)
    LinearLayout bt_duihuan;

    @BindView(R.id.fl_duihuan)
    RecyclerView fl_duihuan;

    @BindView(R.id.bt_juan)
    LinearLayout bt_juan;

    @BindView(R.id.flow_juan)
    FlowLayout flow_juan;

    @BindView(R.id.tv_is_like)
    TextView tvIsLike;

    @BindView(R.id.tv_mai_price)
    TextView tvMaiPrice;//售价

    @BindView(R.id.tv_huaxian_price)
    TextView tvHuaxianPrice;//划线价

    @BindView(R.id.tv_shegnji_fangfa)
    TextView tvShegnjiFangfa;//升级方法及，升级条件

    @BindView(R.id.tv_yueshou)
    TextView tvYueshou;//月售

    @BindView(R.id.goods_banne_allnum)
    TextView goodsBanneAllnum;//轮播总数量

    @BindView(R.id.ll_vip)
    LinearLayout llVip;//VIP价格

    @BindView(R.id.tv_zui)
    TextView tv_zui;//最

    @BindView(R.id.tv_chox)
    TextView tv_chox;//已选几件商品

    @BindView(R.id.tv_gou_zhuan)
    TextView tv_gou_zhuan;//购买自赚钱

    @BindView(R.id.tv_zhuan)
    TextView tv_zhuan;//直接赚钱

    @BindView(R.id.tv_guige)
    TextView tvGuige;//规格

    @BindView(R.id.ll_guige)
    RelativeLayout llGuige;//规格布局

    @BindView(R.id.flowlayout)
    FlowLayout flowlayout;//服务

    @BindView(R.id.tv_service)
    TextView tvService;//服务

    @BindView(R.id.tv_tujian_liyou)
    TextView tvTujianLiyou;//推荐理由

    @BindView(R.id.ll_car)
    LinearLayout ll_car;//点击购物车
    @BindView(R.id.ll_xiajia)
    LinearLayout ll_xiajia;//下架

    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;//点击收获地址
    @BindView(R.id.ll_dizhi)
    LinearLayout llDizhi;

    @BindView(R.id.tv_youhui_xinxi)
    NoScrollWebView tvYouhuiXinxi;//优惠信息

    @BindView(R.id.ll_youhui_xinix)
    LinearLayout llYouhuiXinix;//优惠信息

    @BindView(R.id.ll_gou)
    LinearLayout llGou;//购买
    @BindView(R.id.ll_wuhuo)
    LinearLayout llWuhuo;//无货
    @BindView(R.id.tv_wuhuo)
    TextView tvWuhuo;//无货

    @BindView(R.id.goods_back)
    ImageView goodsBack;//返回

    @BindView(R.id.goods_share)
    TextView goodsShare;//加入购物车

    @BindView(R.id.bt_is_like)
    LinearLayout btIsLike;

    @BindView(R.id.iv_share)
    TextView ivShare;//分享

    @BindView(R.id.iv_is_like)
    ImageView ivIsLike;//客服图标

    @BindView(R.id.goods_buy)
    TextView goodsBuy;//购买

    @BindView(R.id.viewpage)
    MyViewPager viewpage;

    @BindView(R.id.ll_service)
    LinearLayout llService;//点开服务

    @BindView(R.id.ll_num)
    LinearLayout ll_num;

    @BindView(R.id.iv_shengji)
    ImageView iv_shengji;

    @BindView(R.id.jump_home)
    LinearLayout jumpHome;

    @BindView(R.id.bt_ll_car)
    LinearLayout bt_ll_car;

    @BindView(R.id.bt_ll_share)
    LinearLayout bt_ll_share;

    @BindView(R.id.bt_ll_gou)
    LinearLayout bt_ll_gou;

    /**
     * Three fixed labels that setTags inflates into the service FlowLayout on every render; they
     * do not come from the server record.
     */
    private String[] serviceList = new String[]{"假货包换", "平台发货&售后", "7日内退款"};

    GoodsCanShuFragment mCanShuFragment;

    GoodsDetailFragment mDetailFragment;

    /**
     * Holds the detail text taken from the record. It stays empty until setZiyingDetail runs, and
     * the public getter lets other code holding this activity read it.
     */
    private String xiangQing = "";

    /**
     * Property list of the current record, replaced wholesale by setmSpuList on each render rather
     * than merged.
     */
    private List<SelfDetailEntity.RetDataBean.SpuPropertyListBean> mSpuList = new ArrayList<>();

    public String getXiangQing() {
        return xiangQing;
    }

    public void setXiangQing(String xiangQing) {
        this.xiangQing = xiangQing;
    }

    public List<SelfDetailEntity.RetDataBean.SpuPropertyListBean> getmSpuList() {
        return mSpuList;
    }

    public void setmSpuList(List<SelfDetailEntity.RetDataBean.SpuPropertyListBean> mSpuList) {
        this.mSpuList = mSpuList;
    }

    private BasePageAdapter mPagerAdapter;

    private ArrayList<Fragment> allFragment = new ArrayList<Fragment>();

    /**
     * Current product record shared by rendering, every click handler and the event handler. It
     * starts as an empty bean, so the dialogs opened before the first load receive a bean with no
     * data.
     */
    private SelfDetailEntity.RetDataBean zongBean=new SelfDetailEntity.RetDataBean();

    /**
     * Banner image URLs split from the record's comma-separated imgUrls. It is cleared and
     * refilled on each render.
     */
    private List<String> mBanrList = new ArrayList<String>();

    /**
     * One-based index of the visible banner page, written by the banner scroll callback as
     * position + 1 and shown in goodsBanneNum.
     */
    private int currentPosition = 0;

    /**
     * Target passed to JumpUtil.isScan when the upgrade text is tapped. It is set only when the
     * record has a non-blank upgradeChannelUrl.
     */
    private String shengjiLian="";

    private String skuId;

    /**
     * Passed to every SpecsDialog as "zigousheng". It becomes "shengqian" only in the branch where
     * the expected commission is non-zero and the record's weight is not "0".
     */
    private String zigousheng="";


    /**
     * Parsed from the record's price strings only when both are non-blank, then compared to decide
     * whether the struck-through market price is shown.
     */
    private double marketPrice = 0;
    private double sellPrice = 0;

    /**
     * Coupon group ids collected on each coupon-button tap. It is declared as a List but created
     * as an ArrayList, which lets the click handler cast it for Bundle.putStringArrayList.
     */
    private List<String> mJuanListId=new ArrayList<String>();

    private String goodsName="";
    /**
     * Set from the record in setZiyingDetail and used as the argument of JumpUtil.addShop.
     */
    private String spuId;

    private ViewPager.OnPageChangeListener mBannerListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_detail);
        ButterKnife.bind(this);
        // skuId is taken from the intent only when the extra is non-blank. Otherwise it stays null
        // and loadDate is called with null.
        if (!StringUtils.isBlankString(getIntent().getStringExtra("skuId"))){
            skuId=getIntent().getStringExtra("skuId");
        }
        // initView must run before loadDate because setZiyingDetail hands allFragment to the pager
        // adapter, and that list is filled only in initView.
        initView();
        loadDate(skuId);
    }

    private void initView() {
        ivShare.setVisibility(View.VISIBLE);
        ivIsLike.setBackgroundResource(R.drawable.icon_kefu);
        tvIsLike.setText("联系客服");
        goodsShare.setText("加入购物车");
        // The commission row opens the upgrade page once getUserVIPInfo answers.
        llVip.setOnClickListener(v -> getUserVIPInfo());
        // Both tab fragments get the same MyViewPager and the same "01" argument. Their order in
        // allFragment makes index 0 the detail tab and index 1 the parameter tab, which
        // onViewClicked and mOnPageChangeListener rely on.
        mDetailFragment = new GoodsDetailFragment(viewpage, "01");
        mCanShuFragment = new GoodsCanShuFragment(viewpage, "01");

        if (!mDetailFragment.isAdded()) {
            allFragment.add(mDetailFragment);
        }

        if (!mCanShuFragment.isAdded()) {
            allFragment.add(mCanShuFragment);
        }
        // Long-pressing the title copies goodsName to the clipboard. goodsName is empty until
        // setZiyingDetail runs, so a long press before the data arrives copies nothing and shows
        // no toast.
        tvGoodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!StringUtils.isBlankString(goodsName)) {
                    // 得到剪贴板管理器
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(goodsName);
                    ToastUtil.showShortToast("复制成功");
                }
                // Returning true consumes the long press in both cases, so no ordinary click fires
                // after it.
                return true;
            }
        });
    }

    /**
     * Requests the product by skuId together with the cached user id and the fixed "10000"
     * argument. subscribeOn(io) keeps the request off the UI thread, and observeOn(mainThread)
     * lets the callbacks touch views directly.
     */
    private void loadDate(String skuId) {
        RetrofitUtil.getInstance().initRetrofit().getZiyingDetail(skuId, HuangCache.getAgent().userId,"10000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SelfDetailEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(SelfDetailEntity mEntity) throws Exception {
                        // Only retCode "0000" leads to rendering, and only the first element of
                        // retData is used. Any other code shows the server's retMsg and leaves the
                        // current screen unchanged.
                        if ("0000".equals(mEntity.getRetCode())) {
                            setZiyingDetail(mEntity.getRetData().get(0));
                        } else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A failed request only shows the exception message; nothing is rendered
                        // and no retry is made.
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }
    /**
     * Renders one record into every section of the page. It is called both after loadDate succeeds
     * and from the self_ziying event, so each section sets its visibility in both directions, and
     * a later record fully replaces what an earlier one showed. It runs on the main thread.
     */
    public  void setZiyingDetail(SelfDetailEntity.RetDataBean mEnti) {
        zongBean=mEnti;
        zigousheng="";
        goodsName=mEnti.getSpuTitle();
        mBanrList.clear();
        skuId=mEnti.getSkuId();
        spuId=mEnti.getSpuId();

        // Product type "02" hides the cart button and gives the buy button the share_bt_red
        // background; any other type shows the cart and uses red_banyuan. The commission branch
        // below repeats the "02" case for logged-in users.
        if ("02".equals(mEnti.getProductType())){
            bt_ll_car.setVisibility(View.GONE);
            bt_ll_gou.setBackgroundResource(R.drawable.share_bt_red);
        }else{
            bt_ll_car.setVisibility(View.VISIBLE);
            bt_ll_gou.setBackgroundResource(R.drawable.red_banyuan);
        }
        // Detail text and property list are stored before the pager adapter is built, so they are
        // already in place when the fragments are attached.
        setXiangQing(zongBean.getDetailInfo());
        setmSpuList(zongBean.getSpuPropertyList());
        // A new adapter over the same allFragment list is created on each render, and the tab
        // pager is reset to its first page height with the detail tab disabled as the selected
        // one.
        mPagerAdapter = new BasePageAdapter(getSupportFragmentManager(), allFragment);
        viewpage.setAdapter(mPagerAdapter);
        viewpage.addOnPageChangeListener(mOnPageChangeListener);
        viewpage.setOffscreenPageLimit(2);

        fragmentDetails.setEnabled(false);

        viewpage.resetHeight(0);

        // The play button shows only when the record has a non-blank video URL; the banner scroll
        // callback narrows this further to the first banner page.
        if (!StringUtils.isBlankString(mEnti.getMvUrl())){
            bofang.setVisibility(View.VISIBLE);
        }else{
            bofang.setVisibility(View.GONE);
        }

        // Example: imgUrls "a.jpg,b.jpg" gives two banner entries, the counter row is shown and
        // goodsBanneAllnum reads "/2". With a single URL the counter is hidden, and a blank
        // imgUrls leaves the list empty.
        if (!StringUtils.isBlankString(mEnti.getImgUrls())) {
            String[] arrays = mEnti.getImgUrls().split(",");

            for (int i = 0; i < arrays.length; i++) {
                mBanrList.add(arrays[i]);
            }
        }

        if (mBanrList.size()>1){
            ll_num.setVisibility(View.VISIBLE);
        }else{
            ll_num.setVisibility(View.GONE);
        }
        goodsBanneAllnum.setText("/"+mBanrList.size());
        goodsBanneNum.setText(""+currentPosition);

        // The field is replaced by a fresh copy before that copy is handed to GoodsBannerAdapter,
        // so the adapter and the field share the new list from here on.
        mBanrList = new ArrayList<String>(mBanrList);
        if (!mBanrList.isEmpty()) {

            mViewPager.setAdapter(new GoodsBannerAdapter(mBanrList));
            mViewPager.startTimer();

            goodsBanneNum.setText(""+currentPosition);
            goodsBanneAllnum.setText("/"+mBanrList.size());

            // The banner callback updates the one-based counter on every scroll tick. Example:
            // while page 2 scrolls, position is 2, so the counter reads "3" and the play button is
            // hidden.
            if (mBannerListener != null) {
                mViewPager.removeOnPageChangeListener(mBannerListener);
            }
            mBannerListener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    currentPosition = position+1;
                    goodsBanneNum.setText(""+currentPosition);
                    // The play button stays visible only while position is 0 and a video URL
                    // exists, because the video belongs to the first banner page.
                    if (!StringUtils.isBlankString(mEnti.getMvUrl())){
                        bofang.setVisibility(View.VISIBLE);
                        if (position==0){
                            bofang.setVisibility(View.VISIBLE);
                        }else{
                            bofang.setVisibility(View.GONE);
                        }
                    }else{
                        bofang.setVisibility(View.GONE);
                    }
                }
                @Override
                public void onPageSelected(int position) {

                }
                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            mViewPager.addOnPageChangeListener(mBannerListener);
        }else{
            ll_num.setVisibility(View.GONE);
        }

        tvMaiPrice.setText(zongBean.getSellPrice());//售价
        tvMiaosha.setVisibility(View.GONE);
        // The market price is struck through only when both prices are present and
        // DoubleUtil.compare returns "2". When only the sell price is blank, neither branch runs
        // and the market price view keeps its previous visibility.
        if (!StringUtils.isBlankString(zongBean.getMarketPrice())&&!StringUtils.isBlankString(zongBean.getSellPrice())){
            marketPrice =Double.valueOf(zongBean.getMarketPrice());
            sellPrice = Double.valueOf(zongBean.getSellPrice());
            String compare= DoubleUtil.compare(marketPrice, sellPrice);

            if ("2".equals(compare)){
                tvHuaxianPrice.setText("¥"+zongBean.getMarketPrice());//市售价格
                tvHuaxianPrice.setVisibility(View.VISIBLE);
                tvHuaxianPrice.getPaint().setFlags(tvHuaxianPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间线
            }else{
                tvHuaxianPrice.setVisibility(View.GONE);
            }
        }else if (StringUtils.isBlankString(zongBean.getMarketPrice())){
            tvHuaxianPrice.setVisibility(View.GONE);
        }

        tvYueshou.setText("月售"+zongBean.getSaleNum());//销量
        // A blank cached user id or a record weight of "-1" hides all commission views and uses
        // the plain share and buy labels, whatever the commission value is.
        if (StringUtils.isBlankString(HuangCache.getAgent().userId)||"-1".equals(mEnti.getWeight())){
            llVip.setVisibility(View.GONE);
            tv_gou_zhuan.setVisibility(View.GONE);
            tv_zhuan.setVisibility(View.GONE);
            ivShare.setText("分享好友");
            goodsBuy.setText("立即购买");
        }else{
            // The upgrade entry and its icon appear only with a non-blank upgradeChannelUrl, which
            // is also the only place shengjiLian is written.
            if (!StringUtils.isBlankString(zongBean.getUpgradeChannelUrl())){
                tvShegnjiFangfa.setVisibility(View.VISIBLE);
                iv_shengji.setVisibility(View.VISIBLE);
                tvShegnjiFangfa.setText("升级通道");
                shengjiLian=zongBean.getUpgradeChannelUrl();
            }else{
                tvShegnjiFangfa.setVisibility(View.GONE);
                iv_shengji.setVisibility(View.GONE);
            }
            // A commission counts as zero when it is blank or exactly "0.00", "0.0" or "0". A
            // value such as "0.000" passes the check and is shown.
            if (!StringUtils.isBlankString(zongBean.getExpectCommission()) && !"0.00".equals(zongBean.getExpectCommission()) && !"0.0".equals(zongBean.getExpectCommission()) && !"0".equals(zongBean.getExpectCommission())){
                llVip.setVisibility(View.VISIBLE);
                // Record weight "0" shows the commission as an upgrade amount and keeps the plain
                // buttons; any other weight shows it as the expected earnings on the share and buy
                // buttons.
                if ("0".equals(zongBean.getWeight())){
                    tvYujiZhuan.setText("升级可赚¥"+zongBean.getExpectCommission());
                    tv_gou_zhuan.setVisibility(View.GONE);
                    tv_zhuan.setVisibility(View.GONE);
                    ivShare.setText("分享好友");
                    goodsBuy.setText("立即购买");
                }else{//预计可赚&&自购省
                    tvYujiZhuan.setText("预计可赚¥"+zongBean.getExpectCommission());
                    // For product type "02" the amount goes into the buy button text itself,
                    // because the cart button is hidden. For other types it goes into tv_gou_zhuan
                    // beside a short buy label.
                    if ("02".equals(mEnti.getProductType())){
                        bt_ll_car.setVisibility(View.GONE);
                        bt_ll_gou.setBackgroundResource(R.drawable.share_bt_red);
                        tv_gou_zhuan.setVisibility(View.GONE);
                        goodsBuy.setText("自购省¥"+zongBean.getExpectCommission());
                    }else {
                        tv_gou_zhuan.setVisibility(View.VISIBLE);
                        tv_gou_zhuan.setText("¥" + zongBean.getExpectCommission());
                        goodsBuy.setText("自购省");
                    }
                    tv_zhuan.setText("¥"+zongBean.getExpectCommission());
                    tv_zhuan.setVisibility(View.VISIBLE);
                    ivShare.setText("分享赚");
                    zigousheng="shengqian";
                }
                // The upgrade commission line is filled whenever the expected commission is
                // non-zero, whichever weight branch ran above.
                tvShengjiZhuan.setText("可赚¥"+zongBean.getUpgradeCommission());//升级可赚

            }else{//0
                llVip.setVisibility(View.GONE);
                tv_gou_zhuan.setVisibility(View.GONE);
                tv_zhuan.setVisibility(View.GONE);
                ivShare.setText("分享好友");
                goodsBuy.setText("立即购买");
            }
        }

        // Member flag "01" draws the title with the youya image through TextAndPictureUtils and
        // always hides the add-shop button. Otherwise the button shows only for a logged-in user
        // whose cached weight is not "0".
        if ("01".equals(zongBean.getMemberFlag())) {
            addShop.setVisibility(View.GONE);
            tvGoodsName.setText(TextAndPictureUtils.getInstance().getText(mContext, zongBean.getSpuTitle(), R.drawable.youya));
        } else {
            tvGoodsName.setText(zongBean.getSpuTitle());//名称
            if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                if (!"0".equals(HuangCache.getAgent().weight)) {
                    addShop.setVisibility(View.VISIBLE);
                } else {
                    addShop.setVisibility(View.GONE);
                }
            } else {
                addShop.setVisibility(View.GONE);
            }
        }
        if (!StringUtils.isBlankString(zongBean.getShareDescription())){
            tvTujianLiyou.setText(zongBean.getShareDescription());//推荐理由
            tvTujianLiyou.setVisibility(View.VISIBLE);
        }else{
            tvTujianLiyou.setVisibility(View.GONE);
        }
        // The fixed service labels are re-inflated on every render; setTags removes the old views
        // first.
        setTags(serviceList);

        // The coupon and ticket sections are shown only for non-null, non-empty lists, so a null
        // list from the server hides the section instead of failing.
        if (zongBean.getCouponList() != null && zongBean.getCouponList().size() > 0) {
            setJuan(zongBean.getCouponList());
            bt_juan.setVisibility(View.VISIBLE);
        } else {
            bt_juan.setVisibility(View.GONE);
        }
        if (zongBean.getTicketList() != null && zongBean.getTicketList().size() > 0) {
            setDuiJuan(zongBean.getTicketList());
            bt_duihuan.setVisibility(View.VISIBLE);
        } else {
            bt_duihuan.setVisibility(View.GONE);
        }
        tvGuige.setText(zongBean.getChannelSkuProperty());//规格
        // Promotion info is rendered as HTML in a WebView with zoom disabled and the page fitted
        // to the view width. The appended style forces div, p and img elements to full width with
        // no margin before HtmlFormat.getNewContent processes the string.
        if (!StringUtils.isBlankString(zongBean.getActivityInfo())){
            llYouhuiXinix.setVisibility(View.VISIBLE);
            tvYouhuiXinxi.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            tvYouhuiXinxi.getSettings().setUseWideViewPort(true);// 缩放至屏幕的大小
            tvYouhuiXinxi.getSettings().setDefaultTextEncodingName("UTF-8");
            tvYouhuiXinxi.getSettings().setJavaScriptEnabled(true);
            tvYouhuiXinxi.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            //缩放至屏幕的大小
            tvYouhuiXinxi.getSettings().setUseWideViewPort(true);
            tvYouhuiXinxi.getSettings().setLoadWithOverviewMode(true);
            // 设置不支持缩放
            tvYouhuiXinxi.getSettings().setBuiltInZoomControls(false);
            tvYouhuiXinxi.getSettings().setSupportZoom(false);
            tvYouhuiXinxi.getSettings().setDisplayZoomControls(false);
            // A null base URL loads the HTML with no origin of its own, and the content is
            // declared as UTF-8 text/html.
            tvYouhuiXinxi.loadDataWithBaseURL(null, HtmlFormat.getNewContent(zongBean.getActivityInfo()+"<style type='text/css'>div,p,img {width:100%;margin:0;}</style>"), "text/html", "utf-8", null);
        }else{
            llYouhuiXinix.setVisibility(View.GONE);
        }
        // Status "02" shows only the ll_xiajia footer. Any other status shows the sold-out footer
        // when stock is blank or "0", and the buy footer otherwise; for example, stock "3" shows
        // llGou.
        if ("02".equals(zongBean.getStatus())){
            llWuhuo.setVisibility(View.GONE);
            ll_xiajia.setVisibility(View.VISIBLE);
            llGou.setVisibility(View.GONE);
        }else{
            ll_xiajia.setVisibility(View.GONE);
            if (StringUtils.isBlankString(zongBean.getStock()) || "0".equals(zongBean.getStock())) {
                ll_xiajia.setVisibility(View.GONE);
                llWuhuo.setVisibility(View.VISIBLE);
                llGou.setVisibility(View.GONE);
                tvWuhuo.setText("无货");
            } else {
                ll_xiajia.setVisibility(View.GONE);
                llWuhuo.setVisibility(View.GONE);
                llGou.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Inflates one item_service view per label into flowlayout. The index stored as each view's
     * tag is the label's position, and an empty array leaves the old views in place.
     */
    private void setTags(String[] list) {
        if (list.length > 0) {
            flowlayout.removeAllViews();
            for (int i = 0; i < list.length; i++) {
                View tagView = View.inflate(mContext, R.layout.item_service, null);
                TextView itemTagName = (TextView) tagView.findViewById(R.id.v_click);
                itemTagName.setText(list[i]);
                itemTagName.setSingleLine(true);
                itemTagName.setTag(i);
                flowlayout.addView(tagView);
            }
        }
    }
    /**
     * Builds one item_juan view per coupon showing its couponShow text, then calls specifyLines(1)
     * on the FlowLayout. Old views are removed first, so a re-render does not duplicate coupons.
     */
    private void setJuan(List<SelfDetailEntity.RetDataBean.CouponListBean> mList) {
        if (mList.size() > 0) {
            flow_juan.removeAllViews();
            for (int i = 0; i < mList.size(); i++) {
                View tagView = View.inflate(mContext, R.layout.item_juan, null);
                TextView itemTagName = (TextView) tagView.findViewById(R.id.tv_juan);
                itemTagName.setText(mList.get(i).getCouponShow());
                itemTagName.setSingleLine(true);
                itemTagName.setTag(i);
                flow_juan.addView(tagView);
            }
            flow_juan.specifyLines(1);
        }
    }
    /**
     * Shows the tickets in a horizontally scrolling RecyclerView. A new DuiHuanAdapter and layout
     * manager are installed on each call, so earlier ticket data is replaced and not appended.
     */
    private void setDuiJuan(List<SelfDetailEntity.RetDataBean.UserExchangeTicktBean> mList) {
        if (mList.size() > 0) {
            DuiHuanAdapter mDhAdapter = new DuiHuanAdapter(mContext);
            LinearLayoutManager mManager1 = new LinearLayoutManager(mContext);
            mManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            fl_duihuan.setLayoutManager(mManager1);
            fl_duihuan.setAdapter(mDhAdapter);
            mDhAdapter.setNewData(mList);
        }
    }

    /**
     * A single handler for every clickable view listed in the annotation, dispatching on the view
     * id; ids not covered by a case fall to the default and do nothing.
     */
    @OnClick({R.id.bt_duihuan,R.id.bt_juan,R.id.goods_back,R.id.bt_is_like,R.id.ll_service,R.id.bt_ll_share,R.id.ll_car, R.id.bofang, R.id.add_shop, R.id.bt_ll_gou, R.id.bt_ll_car,R.id.ll_guige,R.id.iv_close, R.id.fragment_details, R.id.fragment_canshu,R.id.jump_home,R.id.tv_shegnji_fangfa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_shop:
                JumpUtil.addShop(mContext,spuId, "04");
                break;
            case R.id.bofang:
                // PhoneUtil.getNetWorkInfo returning -1 stops playback before the banner is
                // swapped for the player, so the user stays on the image banner.
                if (-1 == PhoneUtil.getNetWorkInfo(mContext)) {
                    ToastUtil.showShortToast("请检查网络链接");
                    return;
                }
                // Starting the video hides the banner container and shows the player container;
                // iv_close or the end of the video reverses this.
                if (!StringUtils.isBlankString(zongBean.getMvUrl())) {
                    rl_banner.setVisibility(View.GONE);
                    rl_mpsi.setVisibility(View.VISIBLE);
                    bofangMp(zongBean.getMvUrl());
                }
                break;
            case R.id.bt_ll_gou:
                if (zongBean!=null){
                    // The buy, cart and spec taps all open SpecsDialog with the whole record and
                    // the current zigousheng. Buy and cart pass tagFlag "2" and spec passes "1",
                    // and only the buy tap adds lijimai "1".
                    SpecsDialog mDialog=new SpecsDialog();
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("SpecsDialog",zongBean);
                    bundle.putString("tagFlag","2");
                    bundle.putString("lijimai", "1");
                    bundle.putString("zigousheng", zigousheng);
                    mDialog.setArguments(bundle);
                    mDialog.show(getSupportFragmentManager(),mDialog.getClass().getName());
                }
                break;
            case R.id.bt_ll_car:
                if (zongBean!=null){
                    SpecsDialog mDialog=new SpecsDialog();
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("SpecsDialog",zongBean);
                    bundle.putString("tagFlag","2");
                    bundle.putString("zigousheng", zigousheng);
                    mDialog.setArguments(bundle);
                    mDialog.show(getSupportFragmentManager(),mDialog.getClass().getName());
                }
                break;
            // Closing the video stops playback as well as restoring the banner, unlike the
            // completion listener, which only swaps the containers.
            case R.id.iv_close:
                rl_banner.setVisibility(View.VISIBLE);
                rl_mpsi.setVisibility(View.GONE);
                videoView.stopPlayback();
                break;
            // shengjiLian is empty unless the last rendered record had an upgrade URL, and in that
            // case this view is hidden.
            case R.id.tv_shegnji_fangfa:
                JumpUtil.isScan(mContext, shengjiLian);
                break;
            // The tab buttons map to pager index 1 for parameters and 0 for details, with no
            // scroll animation. mOnPageChangeListener then updates which tab button is disabled.
            case R.id.fragment_canshu:
                viewpage.setCurrentItem(1, false);
                break;
            case R.id.fragment_details:
                viewpage.setCurrentItem(0, false);
                break;
            case R.id.ll_car:
                startActivity(new Intent(mContext, CarActivity.class));
                break;
            case R.id.ll_guige:
                if (zongBean!=null){
                    SpecsDialog mDialog=new SpecsDialog();
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("SpecsDialog",zongBean);
                    bundle.putString("tagFlag","1");
                    bundle.putString("zigousheng", zigousheng);
                    mDialog.setArguments(bundle);
                    mDialog.show(getSupportFragmentManager(),mDialog.getClass().getName());
                }
                break;
            case R.id.ll_service:
                startActivity(new Intent(mContext, SelfServiceActivity.class));
                break;
            case R.id.goods_back:
                finish();
                break;
            case R.id.bt_is_like:
                JumpUtil.udeskSDKOI(mContext);
                break;
            case R.id.bt_ll_share:
                // Sharing needs a logged-in user: with a cached user id it opens
                // ZiYingShareActivty with the current skuId, otherwise it opens LoginActivity.
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)){
                    Intent intent = new Intent(mContext, ZiYingShareActivty.class);
                    intent.putExtra("skuId", skuId);
                    startActivity(intent);
                }else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            case R.id.jump_home:
                // The event is posted with the jump_home id before MainActivity starts, and this
                // activity then finishes so it is not left on the back stack.
                EventInfEntity mEntity=new EventInfEntity();
                mEntity.id= R.id.jump_home;
                H_EventManager.getInstance().postEvent(mEntity);
                startActivity(new Intent(mContext, MainActivity.class));
                this.finish();
                break;
            case R.id.bt_juan:
                // The id list is cleared first so repeated taps do not accumulate ids. One
                // couponGroupId per coupon is collected in list order and passed to LingJuanDialog
                // under the key "juan".
                mJuanListId.clear();
                if (zongBean!=null&&zongBean.getCouponList()!=null&&zongBean.getCouponList().size()>0){
                    for (int i=0;i<zongBean.getCouponList().size();i++){
                        mJuanListId.add(zongBean.getCouponList().get(i).getCouponGroupId());
                    }
                    LingJuanDialog mDialog = new LingJuanDialog();
                    Bundle bundle=new Bundle();
                    bundle.putStringArrayList("juan", (ArrayList<String>)mJuanListId);
                    mDialog.setArguments(bundle);
                    mDialog.show(getSupportFragmentManager(),mDialog.getClass().getName());
                }
                break;
            default:
                break;
        }
    }
    /**
     * Fetches the user's VIP info on an IO thread. With retCode "0000" and status "01" it opens
     * BaseWebActivity on a fixed host prefix joined with linkUrl. Any other status shows
     * messageInfo in a custom toast.
     */
    private void getUserVIPInfo(){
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

                    // Failures are ignored: no toast and no state change.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
    @Override
    public String pageName() {
        // Returns null as this page's name for BaseActivity.
        return null;
    }
    /**
     * When playback ends, the banner comes back and the player container is hidden. The VideoView
     * is not stopped here because it has already finished.
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        public void onCompletion(MediaPlayer mp) {
            rl_banner.setVisibility(View.VISIBLE);
            rl_mpsi.setVisibility(View.GONE);
        }
    }
    /**
     * Attaches a fresh MediaController and the completion listener before setting the URI, then
     * starts playback right away.
     */
    private void bofangMp(String mpUrl) {

        Uri uri = Uri.parse(mpUrl);
        videoView.setMediaController(new MediaController(mContext));
        videoView.setOnCompletionListener(new MyPlayerOnCompletionListener());
        videoView.setVideoURI(uri);
        videoView.start();
    }
    /**
     * The banner timer restarts whenever the activity becomes visible and stops in onStop, so the
     * banner does not auto-scroll while hidden. setZiyingDetail also starts it after each render.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mViewPager != null) {
            mViewPager.startTimer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mViewPager != null) {
            mViewPager.stopTimer();
        }
    }
    /**
     * Event-bus handler run on the main thread. A refresh event reloads the product with the skuId
     * carried in the event, and a self_ziying event renders a record supplied in the event without
     * any network call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventInfEntity eventBean) {
        switch (eventBean.id) {
            case R.id.refresh_detail:
                String skuId=eventBean.str;
                // loadDate only starts the request, so the clipboard check below runs before the
                // new data arrives.
                loadDate(skuId);
                // falls through to the clipboard check
            case 1115:
                CopyDialog.clipBoar(mContext);
                break;
            // tvGuige and tv_chox are set from the event strings first. setZiyingDetail then
            // renders the cast record, which rewrites tvGuige from its own channelSkuProperty but
            // leaves tv_chox alone.
            case R.id.self_ziying:
                tvGuige.setText(eventBean.str);
                tv_chox.setText("已选" + eventBean.str2 + "件");
                zongBean=(SelfDetailEntity.RetDataBean)eventBean.obj;
                setZiyingDetail(zongBean);
                break;
            default:
                break;
        }
    }
    /**
     * Listener for the detail and parameter tab pager. It keeps the tab buttons in step with the
     * visible page and resizes the pager to that page.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }


        @Override
        public void onPageSelected(int position) {
            // Both tab buttons are enabled first and then only the selected one is disabled, so
            // exactly one tab is inactive. Example: selecting page 1 leaves fragmentDetails
            // enabled and fragmentCanshu disabled.
            fragmentDetails.setEnabled(true);
            fragmentCanshu.setEnabled(true);
            switch (position) {
                case 0:
                    fragmentDetails.setEnabled(false);
                    viewpage.resetHeight(position);
                    viewpage.setCurrentItem(position);
                    break;
                case 1:
                    fragmentCanshu.setEnabled(false);
                    viewpage.resetHeight(position);
                    viewpage.setCurrentItem(position);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
}
