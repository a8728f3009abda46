/*
 * Shows a group-buy product page: it reads a SKU and an activity id from the launching intent,
 * fetches the product record, and renders prices, banner images or video, coupons, commission
 * hints and a start/end countdown for the activity. loadDate fetches the record on an IO thread
 * and hands the first result to setBean on the main thread. setBean fills every view, then calls
 * pinTunaDate to fetch open groups, which pinLun renders with their own countdowns. The record is
 * kept in mZongBean and passed to the spec, coupon and buy dialogs opened from onViewClicked.
 * Event-bus messages can reload the page for another SKU or replace the record, and both run
 * setBean again; the header countdowns share the timer field, and each group row has its own.
 */
package com.dorsatix.app.ui.activity.details;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import com.dorsatix.app.bean.PinTuanRenBean;
import com.dorsatix.app.bean.SelfDetailEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.adapter.GoodsBannerAdapter;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.base.BasePageAdapter;
import com.dorsatix.app.ui.dialog.CopyDialog;
import com.dorsatix.app.ui.dialog.LingJuanDialog;
import com.dorsatix.app.ui.dialog.PinGuiGeDialog;
import com.dorsatix.app.ui.dialog.PinTuanDialog;
import com.dorsatix.app.ui.fragment.goodsdetail.GoodsCanShuFragment;
import com.dorsatix.app.ui.fragment.goodsdetail.GoodsDetailFragment;
import com.dorsatix.app.ui.view.FlowLayout;
import com.dorsatix.app.ui.view.FullScreenVideoView;
import com.dorsatix.app.ui.view.MyViewFlipper;
import com.dorsatix.app.util.HtmlFormat;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.app.util.TimeUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.PhoneUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.AdvertiseViewPager;
import com.dorsatix.library.view.MyViewPager;
import com.dorsatix.library.view.NoScrollWebView;
import com.dorsatix.library.view.TextAndPictureUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PinTuanActivity extends BaseActivity {

    @Override
    public String pageName() {
        return null;
    }
    /**
     * ButterKnife fills these view fields during the bind call in onCreate, so none of them may be
     * touched before setContentView and bind have run.
     */
    @BindView(R.id.goods_banner)
    AdvertiseViewPager goodsBanner;
    @BindView(R.id.goods_back)
    ImageView goodsBack;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_pintuanren)
    TextView tvPintuanren;
    @BindView(R.id.rl_pintuan)
    MyViewFlipper rlPintuan;
    @BindView(R.id.tv_daojishi)
    TextView tvDaojishi;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.ll_guige)
    RelativeLayout llGuige;
    @BindView(R.id.fragment_details)
    LinearLayout fragmentDetails;
    @BindView(R.id.fragment_canshu)
    LinearLayout fragmentCanshu;
    @BindView(R.id.viewpage)
    MyViewPager viewpage;
    @BindView(R.id.jump_home)
    LinearLayout jumpHome;
    @BindView(R.id.jump_kefu)
    LinearLayout jumpKefu;
    @BindView(R.id.dibu_mai)
    LinearLayout dibuMai;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_chox)
    TextView tvChox;
    @BindView(R.id.tv_xuan)
    TextView tvXuan;
    @BindView(R.id.bofang)
    ImageView bofang;
    @BindView(R.id.goods_banne_num)
    TextView goodsBanneNum;
    @BindView(R.id.goods_banne_allnum)
    TextView goodsBanneAllnum;
    @BindView(R.id.pintuan_jia)
    TextView pintuanJia;
    @BindView(R.id.danmai_jia)
    TextView danmaiJia;
    @BindView(R.id.item_head)
    RoundedImageView itemHead;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_num)
    TextView itemNum;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.item)
    LinearLayout item;
    @BindView(R.id.item_head1)
    RoundedImageView itemHead1;
    @BindView(R.id.item_name1)
    TextView itemName1;
    @BindView(R.id.item_num1)
    TextView itemNum1;
    @BindView(R.id.item_time1)
    TextView itemTime1;
    @BindView(R.id.item_pin1)
    TextView itemPin1;
    @BindView(R.id.item1)
    LinearLayout item1;
    @BindView(R.id.item_pin)
    TextView itemPin;
    @BindView(R.id.ll_pin)
    LinearLayout ll_pin;
    @BindView(R.id.ll_dizhi)
    LinearLayout llDizhi;
    @BindView(R.id.tv_tujian_liyou)
    TextView tvTujianLiyou;
    @BindView(R.id.pinzong)
    LinearLayout pinzong;
    @BindView(R.id.ll_kuaisu)
    LinearLayout llKuaisu;
    @BindView(R.id.dibu_zhuangtai)
    TextView dibuZhuangtai;
    @BindView(R.id.ll_beijing)
    LinearLayout llBeijing;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.bt_juan)
    LinearLayout bt_juan;
    @BindView(R.id.ll_youhui_xinix)
    LinearLayout llYouhuiXinix;
    @BindView(R.id.tv_youhui_xinxi)
    NoScrollWebView tvYouhuiXinxi;
    @BindView(R.id.videoView)
    FullScreenVideoView videoView;
    @BindView(R.id.rl_mpsi)
    RelativeLayout rl_mpsi;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_shegnji_fangfa)
    TextView tvShegnjiFangfa;
    @BindView(R.id.iv_shengji)
    ImageView iv_shengji;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.tv_yuji_zhuan)
    TextView tvYujiZhuan;
    @BindView(R.id.tv_shengji_zhuan)
    TextView tvShengjiZhuan;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.dibu_dandu_mai)
    LinearLayout dibuDanduMai;
    @BindView(R.id.dibu_dandu_qian)
    TextView dibuDanduQian;
    @BindView(R.id.dibu_pin_mai)
    LinearLayout dibuPinMai;
    @BindView(R.id.dibu_pin_qian)
    TextView dibuPinQian;
    @BindView(R.id.flowlayout)
    FlowLayout flowlayout;
    @BindView(R.id.flow_juan)
    FlowLayout flow_juan;
    @BindView(R.id.fl_duihuan)
    FlowLayout fl_duihuan;
    @BindView(R.id.bt_duihuan)
    LinearLayout bt_duihuan;

    /**
     * The two pager pages are created in initView and placed in allFragment in this order, so
     * details is position 0 and parameters is position 1.
     */
    GoodsCanShuFragment mCanShuFragment;
    GoodsDetailFragment mDetailFragment;
    /**
     * Holds the latest product record. It starts as an empty bean rather than null, is replaced by
     * every setBean call, and is handed to the dialogs as their serialized argument.
     */
    SelfDetailEntity.RetDataBean mZongBean = new SelfDetailEntity.RetDataBean();
    /**
     * Holds the open groups from the last pinTunaDate response. It stays empty until a response
     * returns a non-empty list, and the quick-join dialog opens only when it has entries.
     */
    List<PinTuanRenBean.RetDataBean> mRenList = new ArrayList<>();
    private BasePageAdapter mPagerAdapter;


    /**
     * sku编码
     */
    private String skuId = "";
    /**
     * 活动id
     */
    private String activeId = "";
    List<View> views = new ArrayList<>();

    /**
     * Holds the banner image URLs split from the record's comma-separated imgUrls; setBean clears
     * and refills it on each call.
     */
    private List<String> mBanrList = new ArrayList<>();
    /**
     * One-based index of the banner page last reported by the scroll listener. It is 0 until the
     * banner first scrolls, so the counter first reads 0.
     */
    private int currentPosition = 0;
    private ViewPager.OnPageChangeListener mBannerListener;

    /**
     * dibuType parses the activity start, end and server current time into these fields. They are
     * used as milliseconds because they go straight into CountDownTimer lengths. Because they are
     * fields, a blank value on a later record leaves the previous value in place.
     */
    long startTime = 0;

    long endTime = 0;

    long currentTime = 0;

    /**
     * Milliseconds from the server's current time to the activity start; the value is positive
     * only before the start.
     */
    long timeCha = 0;
    //商品详情
    private String xiangQing = "";

    /**
     * Returns the detail HTML that setBean copies from the record before the pager adapter is
     * attached.
     */
    public String getXiangQing() {
        return xiangQing;
    }

    public void setXiangQing(String xiangQing) {
        this.xiangQing = xiangQing;
    }

    //商品参数
    private List<SelfDetailEntity.RetDataBean.SpuPropertyListBean> mSpuList = new ArrayList<>();
    //内容
    private ArrayList<Fragment> allFragment = new ArrayList<>();

    /**
     * Returns the product parameter rows, which setBean also sets before the pages are attached.
     */
    public List<SelfDetailEntity.RetDataBean.SpuPropertyListBean> getmSpuList() {
        return mSpuList;
    }

    public void setmSpuList(List<SelfDetailEntity.RetDataBean.SpuPropertyListBean> mSpuList) {
        this.mSpuList = mSpuList;
    }

    /**
     * pinLun fills these with the group ids of the first and second open groups. The item_pin and
     * item_pin1 clicks use them to open the matching group page, and they stay empty until a group
     * list arrives.
     */
    private String groupBuyId1 = "";
    private String groupBuyId2 = "";
    /**
     * SPU id of the current record, passed to the quick-join dialog along with the activity id.
     */
    private String spuIds = "";
    /**
     * Upgrade link for the tv_shegnji_fangfa click; it is only overwritten when a record carries a
     * non-blank upgrade URL.
     */
    private String shengjiLian = "";
    /**
     * Coupon group ids, gathered afresh from the current record on each bt_juan click.
     */
    private List<String> mJuanListId = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintuan);
        ButterKnife.bind(this);

        // A blank or missing extra leaves skuId or activeId empty, and the request in loadDate
        // still goes out with that value.
        if (!StringUtils.isBlankString(this.getIntent().getStringExtra("skuId"))) {
            skuId = getIntent().getStringExtra("skuId");
        }
        if (!StringUtils.isBlankString(this.getIntent().getStringExtra("activityId"))) {
            activeId = getIntent().getStringExtra("activityId");
        }


        // initView must run before loadDate, because setBean builds the pager adapter from
        // allFragment, which initView fills.
        initView();
        loadDate(skuId);

    }

    private void initView() {

        // Both pages receive the shared pager and the same "02" argument. Their order in
        // allFragment fixes the positions handled in mOnPageChangeListener and in the tab clicks.
        mDetailFragment = new GoodsDetailFragment(viewpage, "02");
        mCanShuFragment = new GoodsCanShuFragment(viewpage, "02");


        // These fragments were just created, so isAdded is false here and both always go into the
        // list.
        if (!mDetailFragment.isAdded()) {
            allFragment.add(mDetailFragment);
        }
        if (!mCanShuFragment.isAdded()) {
            allFragment.add(mCanShuFragment);
        }

        // A long press copies the plain product title to the clipboard and shows a toast.
        // goodsName is filled only by setBean, so a press before the first response is consumed
        // without copying.
        tvGoodsName.setOnLongClickListener(new View.OnLongClickListener() {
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


    /**
     * Requests the product record for the given SKU, passing the user's id, the fixed "10000"
     * argument and activeId. The work runs on an IO thread and the result comes back on the main
     * thread, where views may be changed.
     */
    private void loadDate(String skuId) {
        RetrofitUtil.getInstance().initRetrofit().getPinTuan(skuId, HuangCache.getAgent().userId, "10000", activeId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SelfDetailEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(SelfDetailEntity mEntity) throws Exception {
                        // Only a "0000" return code counts as success, and then the first record
                        // in retData drives the page. Any other code shows the server message as a
                        // toast.
                        if ("0000".equals(mEntity.getRetCode())) {
                            setBean(mEntity.getRetData().get(0));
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
     * Rebuilds the coupon tag row: each coupon's display text becomes a single-line tag whose view
     * tag is its list index. An empty list returns without clearing, so old tags stay; setBean
     * only calls this with a non-empty list.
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
     * Works like setJuan, but for exchange tickets: it fills fl_duihuan from each ticket's display
     * text and keeps the old tags when the list is empty.
     */
    private void setDuiJuan(List<SelfDetailEntity.RetDataBean.UserExchangeTicktBean> mList) {
        if (mList.size() > 0) {
            fl_duihuan.removeAllViews();
            for (int i = 0; i < mList.size(); i++) {
                View tagView = View.inflate(mContext, R.layout.item_juan, null);
                TextView itemTagName = (TextView) tagView.findViewById(R.id.tv_juan);

                itemTagName.setText(mList.get(i).getTicketshow());
                itemTagName.setSingleLine(true);

                itemTagName.setTag(i);
                fl_duihuan.addView(tagView);
            }
            fl_duihuan.specifyLines(1);
        }
    }

    /**
     * Plain title kept for the long-press copy, because the title view's text may carry an icon
     * prefix.
     */
    private String goodsName = "";

    /**
     * Renders one product record into every section of the page and starts the follow-up group
     * fetch. It runs for the first response and again for each reload or spec change, so it resets
     * lists and visibility each time instead of assuming a fresh layout.
     */
    private void setBean(SelfDetailEntity.RetDataBean mEnti) {
        mZongBean = mEnti;
        goodsName = mEnti.getSpuTitle();
        spuIds = mEnti.getSpuId();
        // Starts the open-group request as soon as the SPU id is known. Its result arrives later
        // on the main thread and fills the group rows independently of the rest of this method.
        pinTunaDate(activeId, mEnti.getSpuId());

        // The bottom bar shows the single-buy price and the group price, each prefixed with the
        // yuan sign.
        dibuDanduQian.setText("¥" + mEnti.getSellPrice());
        dibuPinQian.setText("¥" + mEnti.getActivityPrice());

        // The detail HTML and parameter list are stored first, so the getters already return this
        // record's values when the adapter below is attached.
        setXiangQing(mZongBean.getDetailInfo());
        setmSpuList(mZongBean.getSpuPropertyList());
        // A new adapter is built over the same two fragments on every call. An offscreen limit of
        // 2 keeps both pages alive, and resetHeight(0) with the details tab disabled marks details
        // as the current page.
        mPagerAdapter = new BasePageAdapter(getSupportFragmentManager(), allFragment);
        viewpage.setAdapter(mPagerAdapter);
        viewpage.removeOnPageChangeListener(mOnPageChangeListener);
        viewpage.addOnPageChangeListener(mOnPageChangeListener);
        viewpage.setOffscreenPageLimit(2);
        fragmentDetails.setEnabled(false);
        viewpage.resetHeight(0);

        mBanrList.clear();

        // The play button appears only when the record has a video URL.
        if (!StringUtils.isBlankString(mEnti.getMvUrl())) {
            bofang.setVisibility(View.VISIBLE);
        } else {
            bofang.setVisibility(View.GONE);
        }

        // imgUrls is one comma-separated string. For example, "a.jpg,b.jpg" gives two entries, so
        // the counter row below is shown and reads /2; a single image hides it.
        if (!StringUtils.isBlankString(mEnti.getImgUrls())) {
            String[] arrays = mEnti.getImgUrls().split(",");

            for (int i = 0; i < arrays.length; i++) {
                mBanrList.add(arrays[i]);
            }
        }
        if (mBanrList.size() > 1) {
            llNum.setVisibility(View.VISIBLE);
        } else {
            llNum.setVisibility(View.GONE);
        }
        goodsBanneAllnum.setText("/" + mBanrList.size());
        goodsBanneNum.setText(currentPosition + "");
        mBanrList = new ArrayList<>(mBanrList);


        // With no images, the banner gets no new adapter or scroll listener here.
        if (!mBanrList.isEmpty()) {
            goodsBanner.setAdapter(new GoodsBannerAdapter(mBanrList));
            goodsBanner.startTimer();
            //动态添加下标
            goodsBanneNum.setText(currentPosition + "");
            goodsBanneAllnum.setText("/" + mBanrList.size());
            // The listener turns the zero-based pager position into the one-based counter. The
            // play button stays visible only on page 1 and only when the record has a video URL;
            // for example, position 2 sets the counter to 3 and hides the button.
            if (mBannerListener != null) {
                goodsBanner.removeOnPageChangeListener(mBannerListener);
            }
            mBannerListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    int k;
                    k = position + 1;

                    currentPosition = k;
                    goodsBanneNum.setText(currentPosition + "");

                    if (!StringUtils.isBlankString(mEnti.getMvUrl())) {
                        bofang.setVisibility(View.VISIBLE);
                        if (k == 1) {
                            bofang.setVisibility(View.VISIBLE);
                        } else {
                            bofang.setVisibility(View.GONE);
                        }
                    } else {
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
            goodsBanner.addOnPageChangeListener(mBannerListener);
        }
        // Fills the header with the group size, the group price and the single-buy price, the last
        // drawn with a strike-through.
        tvPintuanren.setText(mEnti.getGroupSum() + "人拼团");
        pintuanJia.setText(mEnti.getActivityPrice());
        danmaiJia.setText("单买价¥" + mEnti.getSellPrice());
        danmaiJia.getPaint().setFlags(danmaiJia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//文字加删除线
        if (timer != null) {
            timer.cancel();
        }

        // An activity status of "02" freezes the header at the ended text with the grey background
        // and swaps the buy bar for the ended label, and no countdown starts. Any other status
        // goes through dibuType.
        if ("02".equals(mEnti.getActivityStatus())) {
            tvDaojishi.setText("已结束 : 00:00:00");
            llBeijing.setBackgroundResource(R.drawable.pin_hui);
            dibuMai.setVisibility(View.GONE);
            dibuZhuangtai.setVisibility(View.VISIBLE);
            dibuZhuangtai.setText("已结束");
        } else {
            dibuType(mEnti);
        }
        // The coupon and exchange-ticket rows are shown only when their lists are non-null and
        // non-empty.
        if (mEnti.getCouponList()!=null &&mEnti.getCouponList().size() > 0) {
            setJuan(mEnti.getCouponList());
            bt_juan.setVisibility(View.VISIBLE);
        } else {
            bt_juan.setVisibility(View.GONE);
        }

        if (mEnti.getTicketList()!=null &&mEnti.getTicketList().size() > 0) {
            setDuiJuan(mEnti.getTicketList());
            bt_duihuan.setVisibility(View.VISIBLE);
        } else {
            bt_duihuan.setVisibility(View.GONE);
        }

        // The commission block is hidden for guests (blank user id) and for weight "-1".
        // Otherwise, the upgrade link and the commission amounts decide what shows.
        if (StringUtils.isBlankString(HuangCache.getAgent().userId) || "-1".equals(mEnti.getWeight())) {
            llVip.setVisibility(View.GONE);
        } else {

            if (!StringUtils.isBlankString(mEnti.getUpgradeChannelUrl())) {
                tvShegnjiFangfa.setVisibility(View.VISIBLE);
                iv_shengji.setVisibility(View.VISIBLE);
                tvShegnjiFangfa.setText("升级通道");
                shengjiLian = mEnti.getUpgradeChannelUrl();
            } else {
                tvShegnjiFangfa.setVisibility(View.GONE);
                iv_shengji.setVisibility(View.GONE);
            }


            // A blank or zero-looking commission string ("0", "0.0" or "0.00") hides the block,
            // while "12.50" would show it. Weight "0" gets the upgrade wording and any other
            // weight the expected-earnings wording; the second line always shows
            // upgradeCommission.
            if (!StringUtils.isBlankString(mEnti.getExpectCommission()) && !"0.00".equals(mEnti.getExpectCommission()) && !"0.0".equals(mEnti.getExpectCommission()) && !"0".equals(mEnti.getExpectCommission()) ) {
                llVip.setVisibility(View.VISIBLE);
                if ("0".equals(mEnti.getWeight())) {
                    tvYujiZhuan.setText("升级可赚¥" + mEnti.getExpectCommission());
                } else {
                    tvYujiZhuan.setText("预计可赚¥" + mEnti.getExpectCommission());
                }

                tvShengjiZhuan.setText("可赚¥" + mEnti.getUpgradeCommission());
            } else {
                llVip.setVisibility(View.GONE);
            }
        }

        // memberFlag "01" puts the youya drawable in front of the title through
        // TextAndPictureUtils; any other value shows the plain title.
        if ("01".equals(mEnti.getMemberFlag())) {
            tvGoodsName.setText(TextAndPictureUtils.getInstance()
                    .getText(mContext, mEnti.getSpuTitle(), R.drawable.youya));
        } else {
            tvGoodsName.setText(mEnti.getSpuTitle());
        }

        if (!StringUtils.isBlankString(mEnti.getShareDescription())) {
            tvTujianLiyou.setText(mEnti.getShareDescription());
            tvTujianLiyou.setVisibility(View.VISIBLE);
        } else {
            tvTujianLiyou.setVisibility(View.GONE);
        }
        tvGuige.setText(mEnti.getChannelSkuProperty());

        // Activity info is HTML rendered in a web view. A style block is appended that stretches
        // div, p and img to full width with no margin, then the combined markup goes through
        // HtmlFormat.getNewContent and is loaded as UTF-8 text/html with a null base URL.
        if (!StringUtils.isBlankString(mEnti.getActivityInfo())) {
            llYouhuiXinix.setVisibility(View.VISIBLE);
            tvYouhuiXinxi.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            tvYouhuiXinxi.getSettings().setUseWideViewPort(true);
            tvYouhuiXinxi.getSettings().setDefaultTextEncodingName("UTF-8");
            tvYouhuiXinxi.getSettings().setJavaScriptEnabled(true);
            tvYouhuiXinxi.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            tvYouhuiXinxi.getSettings().setUseWideViewPort(true);
            tvYouhuiXinxi.getSettings().setLoadWithOverviewMode(true);
            tvYouhuiXinxi.getSettings().setBuiltInZoomControls(false);
            tvYouhuiXinxi.getSettings().setSupportZoom(false);
            tvYouhuiXinxi.getSettings().setDisplayZoomControls(false);

            tvYouhuiXinxi.loadDataWithBaseURL(null, HtmlFormat.getNewContent(mEnti.getActivityInfo() + "<style type='text/css'>" + "div,p,img " + "{width:100%;" + "margin:0;}" + "</style>"), "text/html", "utf-8", null);
        } else {
            llYouhuiXinix.setVisibility(View.GONE);
        }
    }


    /**
     * Chooses the bottom bar state and the header countdown from the shelf status, the stock and
     * the three server timestamps. Before the start it counts down to the start and then chains a
     * second timer to the end; after the start it counts to the end directly; past the end it
     * shows the ended state. Each new timer replaces the one in the timer field.
     */
    private void dibuType(SelfDetailEntity.RetDataBean mBean) {
        if (!StringUtils.isBlankString(mBean.getActivityStartTime())) {
            startTime = Long.parseLong(mBean.getActivityStartTime());
        }
        if (!StringUtils.isBlankString(mBean.getActivityEndTime())) {
            endTime = Long.parseLong(mBean.getActivityEndTime());
        }
        if (!StringUtils.isBlankString(mBean.getCurrentTime())) {
            currentTime = Long.parseLong(mBean.getCurrentTime());
        }

        // Example: start 10000 and current 4000 give timeCha 6000, a six-second countdown to the
        // start. Because currentTime + timeCha equals startTime, the chained end timer lasts
        // endTime - startTime, so an end of 16000 gives 6000 ms. If all three times are blank on a
        // first record, everything is 0, the start branch is skipped, and a zero-length end timer
        // starts.
        timeCha = startTime - currentTime;
        // Status "02" shows the off-shelf label and leaves the countdown text as it was.
        if ("02".equals(mBean.getStatus())) {
            dibuMai.setVisibility(View.GONE);
            dibuZhuangtai.setVisibility(View.VISIBLE);
            dibuZhuangtai.setText("已下架");
        } else {
            // Blank or "0" stock keeps the buy bar hidden behind the out-of-stock label in every
            // branch below, but the header still counts down to the start and the end.
            if (StringUtils.isBlankString(mBean.getStock()) || "0".equals(mBean.getStock())) {
                dibuMai.setVisibility(View.GONE);
                dibuZhuangtai.setVisibility(View.VISIBLE);
                dibuZhuangtai.setText("无货");
                if (currentTime < startTime) {//还没开始
                    timer = new CountDownTimer(timeCha, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            llBeijing.setBackgroundResource(R.drawable.pin_hong);
                            tvDaojishi.setText("距开始 " + TimeUtil.timeShi(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            // The last tick can leave "00:00:01" on screen, so the label is set
                            // to the zeroed start text here, and the end timer is chained when
                            // the label reads it.
                            tvDaojishi.setText("距开始 00:00:00");
                            if ("距开始 00:00:00".equals(tvDaojishi.getText().toString())) {
                                timer = new CountDownTimer(endTime - (currentTime + timeCha), 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        llBeijing.setBackgroundResource(R.drawable.pin_hong);
                                        tvDaojishi.setText("距结束 " + TimeUtil.timeShi(millisUntilFinished));
                                    }

                                    @Override
                                    public void onFinish() {
                                        llBeijing.setBackgroundResource(R.drawable.pin_hui);
                                        tvDaojishi.setText("已结束 00:00:00");
                                    }
                                };
                                timer.start();
                            }
                        }
                    };
                    timer.start();
                } else {//已开始
                    // If the activity is already past its end, the header is frozen at the ended
                    // text and no timer starts.
                    if (currentTime > endTime) {
                        tvDaojishi.setText("已结束 : 00:00:00");
                        llBeijing.setBackgroundResource(R.drawable.pin_hui);
                    } else {
                        timer = new CountDownTimer(endTime - currentTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                llBeijing.setBackgroundResource(R.drawable.pin_hong);
                                tvDaojishi.setText("距结束 " + TimeUtil.timeShi(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                llBeijing.setBackgroundResource(R.drawable.pin_hui);
                                tvDaojishi.setText("已结束 00:00:00");
                            }
                        };
                        timer.start();

                    }
                }
            } else {
                // In stock but not yet started: the buy bar is replaced by a coming-soon label
                // naming the start time, and it comes back when the start countdown finishes.
                if (currentTime < startTime) {//还没开始
                    dibuMai.setVisibility(View.GONE);
                    dibuZhuangtai.setVisibility(View.VISIBLE);
                    dibuZhuangtai.setText("即将开始"+ TimeUtil.timeShi1(startTime) +"开售");
                    timer = new CountDownTimer(timeCha, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            llBeijing.setBackgroundResource(R.drawable.pin_hong);
                            tvDaojishi.setText("距开始 " + TimeUtil.timeShi(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            // As in the out-of-stock branch, the label is set to the zeroed start
                            // text, and the switch back to the buy bar and the start of the end
                            // countdown both require the label to read it.
                            tvDaojishi.setText("距开始 00:00:00");
                            if ("距开始 00:00:00".equals(tvDaojishi.getText().toString())) {
                                dibuMai.setVisibility(View.VISIBLE);
                                dibuZhuangtai.setVisibility(View.GONE);

                                timer = new CountDownTimer(endTime - (currentTime + timeCha), 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        llBeijing.setBackgroundResource(R.drawable.pin_hong);
                                        tvDaojishi.setText("距结束 " + TimeUtil.timeShi(millisUntilFinished));
                                    }

                                    @Override
                                    public void onFinish() {
                                        llBeijing.setBackgroundResource(R.drawable.pin_hui);
                                        tvDaojishi.setText("已结束 00:00:00");
                                        // When the end countdown finishes, the buy bar is hidden
                                        // again in favour of the ended label.
                                        dibuMai.setVisibility(View.GONE);
                                        dibuZhuangtai.setVisibility(View.VISIBLE);
                                        dibuZhuangtai.setText("已结束");
                                    }
                                };
                                timer.start();
                            }
                        }
                    };
                    timer.start();
                } else {//已开始
                    // Started and in stock: a time past the end shows the ended state. Otherwise,
                    // the buy bar stays visible while the end countdown runs.
                    if (currentTime > endTime) {
                        tvDaojishi.setText("已结束 : 00:00:00");
                        llBeijing.setBackgroundResource(R.drawable.pin_hui);
                        dibuMai.setVisibility(View.GONE);
                        dibuZhuangtai.setVisibility(View.VISIBLE);
                        dibuZhuangtai.setText("已结束");
                    } else {
                        timer = new CountDownTimer(endTime - currentTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                llBeijing.setBackgroundResource(R.drawable.pin_hong);
                                tvDaojishi.setText("距结束 " + TimeUtil.timeShi(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                llBeijing.setBackgroundResource(R.drawable.pin_hui);
                                tvDaojishi.setText("已结束 00:00:00");
                                dibuMai.setVisibility(View.GONE);
                                dibuZhuangtai.setVisibility(View.VISIBLE);
                                dibuZhuangtai.setText("已结束");
                            }
                        };
                        timer.start();

                    }
                }
            }
        }
    }


    /**
     * Keeps the two tab buttons in step with the pager: both are enabled, then the one for the
     * current page is disabled to mark it, and resetHeight sizes the pager for that page.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            fragmentDetails.setEnabled(true);
            fragmentCanshu.setEnabled(true);
            switch (position) {
                case 0://商品
                    fragmentDetails.setEnabled(false);
                    viewpage.resetHeight(position);
                    viewpage.setCurrentItem(position);
                    break;
                case 1://商品参数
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

    /**
     * Holds the header countdown that dibuType (or its chained end timer) started last. The first
     * and second group rows keep their countdowns from pinLun in itemTimer and itemTimer1.
     */
    private CountDownTimer timer;
    private CountDownTimer itemTimer;
    private CountDownTimer itemTimer1;

    /**
     * The banner's auto-scroll resumes when the page becomes visible and is stopped in onStop;
     * setBean also starts it after loading the images.
     */
    @Override
    public void onStart() {
        super.onStart();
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

    /**
     * Cancels the header countdown and both group-row countdowns when the page is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (itemTimer != null) {
            itemTimer.cancel();
        }
        if (itemTimer1 != null) {
            itemTimer1.cancel();
        }
    }

    /**
     * A single ButterKnife handler covers every listed view. Most purchase and share actions need
     * a non-blank user id and open LoginActivity instead when it is missing.
     */
    @OnClick({R.id.goods_back, R.id.fragment_details, R.id.fragment_canshu, R.id.jump_home, R.id.jump_kefu, R.id.iv_close, R.id.bofang, R.id.item_pin, R.id.item_pin1, R.id.ll_guige, R.id.ll_kuaisu, R.id.iv_share,R.id.dibu_dandu_mai,R.id.dibu_pin_mai,R.id.bt_juan,R.id.tv_shegnji_fangfa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bofang:
                // A return of -1 from getNetWorkInfo is treated as no connection. Otherwise, if
                // the record has a video, the banner is swapped for the player and playback
                // starts.
                if (-1 == PhoneUtil.getNetWorkInfo(mContext)) {
                    ToastUtil.showShortToast("请检查网络链接");
                } else {
                    if (!StringUtils.isBlankString(mZongBean.getMvUrl())) {
                        rl_banner.setVisibility(View.GONE);
                        rl_mpsi.setVisibility(View.VISIBLE);
                        bofangMp(mZongBean.getMvUrl());
                    }
                }
                break;
            // Opens the second or first group's detail page through JumpUtil.isScan, passing the
            // group id set by pinLun and the user's invitation code; a guest is sent to login.
            case R.id.item_pin1:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    JumpUtil.isScan(mContext, "http://h5.groupbuy.example/assemble/assemble-details?groupBuyId=" + groupBuyId2 + "&share_invatation_code="+ HuangCache.getAgent().invatationCode);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            case R.id.item_pin:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    JumpUtil.isScan(mContext, "http://h5.groupbuy.example/assemble/assemble-details?groupBuyId=" + groupBuyId1 + "&share_invatation_code="+ HuangCache.getAgent().invatationCode);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            case R.id.iv_share:
                // Sharing forwards the same skuId and activityId extras this page was opened with
                // to PinShareActivty.
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    Intent intent = new Intent(mContext, PinShareActivty.class);
                    intent.putExtra("skuId", skuId);
                    intent.putExtra("activityId", activeId);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            // Single buy and group buy open the same spec dialog with the record and the activity
            // id, and both set tagFlag "2". Only the "fangshi" argument differs: "dandu" here,
            // "pintuan" below.
            case R.id.dibu_dandu_mai:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    if (null != mZongBean) {
                        PinGuiGeDialog mDialog = new PinGuiGeDialog();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SpecsDialog", mZongBean);
                        bundle.putString("activityId", activeId);
                        bundle.putString("tagFlag", "2");
                        bundle.putString("fangshi", "dandu");
                        mDialog.setArguments(bundle);
                        mDialog.show(getSupportFragmentManager(), mDialog.getClass().getName());
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.dibu_pin_mai:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    if (null != mZongBean) {
                        PinGuiGeDialog mDialog = new PinGuiGeDialog();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SpecsDialog", mZongBean);
                        bundle.putString("activityId", activeId);
                        bundle.putString("tagFlag", "2");
                        bundle.putString("fangshi", "pintuan");
                        mDialog.setArguments(bundle);
                        mDialog.show(getSupportFragmentManager(), mDialog.getClass().getName());
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            // Quick join lists all open groups, and does nothing until pinTunaDate has returned at
            // least one.
            case R.id.ll_kuaisu:
                if (!mRenList.isEmpty()) {
                    PinTuanDialog mlog = new PinTuanDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("pintuan", (Serializable) mRenList);
                    bundle.putString("spuId", spuIds);
                    bundle.putString("activeId",activeId);
                    mlog.setArguments(bundle);
                    mlog.show(getSupportFragmentManager(), mlog.getClass().getName());
                }

                break;
            // Opens the spec dialog without a purchase mode: it gets only the record and the
            // activity id, with no tagFlag or fangshi.
            case R.id.ll_guige:
                if (null != mZongBean) {
                    PinGuiGeDialog mDialog = new PinGuiGeDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SpecsDialog", mZongBean);
                    bundle.putString("activityId", activeId);
                    mDialog.setArguments(bundle);
                    mDialog.show(getSupportFragmentManager(), mDialog.getClass().getName());
                }
                break;
            // Posts a jump_home event through H_EventManager before starting MainActivity and
            // finishing this page.
            case R.id.jump_home:
                EventInfEntity mEntity = new EventInfEntity();
                mEntity.id = R.id.jump_home;
                H_EventManager.getInstance().postEvent(mEntity);
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                break;
            case R.id.jump_kefu:
                JumpUtil.udeskSDKOI(mContext);
                break;

            // The tab clicks jump without animation, and the page change listener then updates the
            // tab states and the pager height.
            case R.id.fragment_canshu:
                viewpage.setCurrentItem(1, false);

                break;
            case R.id.fragment_details:
                viewpage.setCurrentItem(0, false);

                break;
            case R.id.goods_back:
                finish();
                break;
            // Closing the player stops playback and brings the banner back. When playback ends on
            // its own, MyPlayerOnCompletionListener restores the same layout.
            case R.id.iv_close:
                rl_banner.setVisibility(View.VISIBLE);
                rl_mpsi.setVisibility(View.GONE);
                videoView.stopPlayback();
                break;
            // Opens the stored upgrade link. shengjiLian is only set when the record has one, and
            // the label is only visible in that case.
            case R.id.tv_shegnji_fangfa:
                JumpUtil.isScan(mContext, shengjiLian);
                break;
            // Collects every coupon group id from the current record and opens the claim dialog
            // with them. A null record, a null list or an empty list returns without a dialog. The
            // cast is valid because mJuanListId is always the ArrayList created at its
            // declaration.
            case R.id.bt_juan:
                mJuanListId.clear();
                if (null==mZongBean) {
                    return;
                }else{
                    if (null==mZongBean.getCouponList()) {
                        return;
                    }else{
                        if (mZongBean.getCouponList().size()>0) {
                            for (int i= 0 ; i <mZongBean.getCouponList().size();i++) {
                                mJuanListId.add(mZongBean.getCouponList().get(i).getCouponGroupId());
                            }
                        }else{
                            return;
                        }
                    }
                }
                LingJuanDialog mDialog = new LingJuanDialog();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("juan", (ArrayList<String>)mJuanListId);
                mDialog.setArguments(bundle);
                mDialog.show(getSupportFragmentManager(), mDialog.getClass().getName());
                break;
        }
    }

    /**
     * Plays the record's video in videoView with standard media controls; the URL is parsed as
     * given and playback starts at once.
     */
    private void bofangMp(String mpUrl) {
        Uri uri = Uri.parse(mpUrl);
        videoView.setMediaController(new MediaController(mContext));
        videoView.setOnCompletionListener(new MyPlayerOnCompletionListener());
        videoView.setVideoURI(uri);
        videoView.start();
    }
    /**
     * When playback ends, swaps the player container back out for the banner.
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            rl_banner.setVisibility(View.VISIBLE);
            rl_mpsi.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the open groups for the activity and SPU, passing the fixed "10000" argument, and
     * shows or hides the group section depending on whether any came back. A non-"0000" code only
     * shows a toast and leaves the section as it was.
     */
    private void pinTunaDate(String activityId, String spuId) {
        RetrofitUtil.getInstance().initRetrofit().getPinTuanRen(activityId, "10000",spuId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PinTuanRenBean>(mContext, true) {
                    @Override
                    protected void onSuccess(PinTuanRenBean mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            if (mEntity.getRetData().size() > 0) {
                                pinzong.setVisibility(View.VISIBLE);
                                ll_pin.setVisibility(View.VISIBLE);
                                mRenList = mEntity.getRetData();
                                pinLun(mRenList);
                            } else {
                                pinzong.setVisibility(View.GONE);
                                ll_pin.setVisibility(View.GONE);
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
     * Fills the two group rows from the first one or two entries; entries past the second are not
     * shown. Each row gets an avatar, nickname, count and group id, plus a countdown from the
     * entry's current time to its end time.
     */
    private void pinLun(List<PinTuanRenBean.RetDataBean> list) {
        long endTime =0;
        long dangTime = 0;
        long endTime1 =0;
        long dangTime1 = 0;
        // The rows' countdowns from an earlier response stop before new ones start.
        if (itemTimer != null) {
            itemTimer.cancel();
        }
        if (itemTimer1 != null) {
            itemTimer1.cancel();
        }
        if (list.size() > 0) {
            // With one group, the second row is made INVISIBLE, which keeps its space in the
            // layout.
            if (list.size() == 1) {
                item1.setVisibility(View.INVISIBLE);
                RetrofitUtil.getInstance().loadHead(mContext, list.get(0).getUserImage(), itemHead);
                itemName.setText(list.get(0).getUserNick());
                itemNum.setText(list.get(0).getSum());
                groupBuyId1 = list.get(0).getGroupBuyId();
                if (!StringUtils.isBlankString(list.get(0).getCurrentTime())) {
                    dangTime = Long.parseLong(list.get(0).getCurrentTime());
                }
                if (!StringUtils.isBlankString(list.get(0).getEndTimeTxt())) {
                    endTime = Long.parseLong(list.get(0).getEndTimeTxt());
                }
                // Example: current 1000 and end 61000 give a 60-second countdown. Blank times
                // leave both values at 0, which starts a zero-length timer that ends at once with
                // the ended text.
                if (dangTime > endTime) {
                    itemTime.setText("已结束");
                } else {
                    itemTimer = new CountDownTimer(endTime - dangTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                           itemTime.setText("剩余"+ TimeUtil.timeShi(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            itemTime.setText("已结束");
                        }
                    };
                    itemTimer.start();
                }
            } else {
                item1.setVisibility(View.VISIBLE);
                RetrofitUtil.getInstance().loadHead(mContext, list.get(0).getUserImage(), itemHead);
                RetrofitUtil.getInstance().loadHead(mContext, list.get(1).getUserImage(), itemHead1);
                itemName.setText(list.get(0).getUserNick());
                itemName1.setText(list.get(1).getUserNick());
                groupBuyId1 = list.get(0).getGroupBuyId();
                groupBuyId2= list.get(1).getGroupBuyId();
                itemNum.setText(list.get(0).getSum());
                itemNum1.setText(list.get(1).getSum());


                if (!StringUtils.isBlankString(list.get(0).getCurrentTime())) {
                    dangTime = Long.parseLong(list.get(0).getCurrentTime());
                }
                if (!StringUtils.isBlankString(list.get(0).getEndTimeTxt())) {
                    endTime = Long.parseLong(list.get(0).getEndTimeTxt());
                }
                if (dangTime > endTime) {
                    itemTime.setText("已结束");
                } else {
                    itemTimer = new CountDownTimer(endTime - dangTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            itemTime.setText("剩余" + TimeUtil.timeShi(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            itemTime.setText("已结束");
                        }
                    };
                    itemTimer.start();
                }

                if (!StringUtils.isBlankString(list.get(1).getCurrentTime())) {
                    dangTime1 = Long.parseLong(list.get(1).getCurrentTime());
                }
                if (!StringUtils.isBlankString(list.get(1).getEndTimeTxt())) {
                    endTime1 = Long.parseLong(list.get(1).getEndTimeTxt());
                }
                if (dangTime1 > endTime1) {
                    itemTime1.setText("已结束");
                } else {
                    itemTimer1 = new CountDownTimer(endTime1 - dangTime1, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            itemTime1.setText("剩余" + TimeUtil.timeShi(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            itemTime1.setText("已结束");
                        }
                    };
                    itemTimer1.start();
                }


            }
        }
    }

    /**
     * Main-thread event handler: refresh_pin reloads the page for the SKU in str; self_pin updates
     * the spec and quantity labels and re-renders from the record in obj; id 1117 calls
     * CopyDialog.clipBoar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventInfEntity eventBean) {
        switch (eventBean.id) {
            case R.id.refresh_pin:
                String skuIds = eventBean.str;
                loadDate(skuIds);
                break;
            case R.id.self_pin:
                tvGuige.setText(eventBean.str);
                tvChox.setText("已选" + eventBean.str2 + "件");

                // The new record replaces mZongBean and runs through setBean, which also fetches
                // the open groups for its SPU again.
                mZongBean = (SelfDetailEntity.RetDataBean) eventBean.obj;
                setBean(mZongBean);
                break;

            case 1117:
                CopyDialog.clipBoar(mContext);
                break;
        }
    }
}
