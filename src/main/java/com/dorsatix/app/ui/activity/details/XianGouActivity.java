/*
 * Shows one time-limited activity product. The activity reads a sku id and an activity id from its
 * Intent, requests the detail record on an IO thread, and hands the first record to setBean on the
 * main thread. setBean renders the image banner, prices, coupon and exchange-ticket rows, the VIP
 * commission row, the activity HTML, and a two-page ViewPager of detail and parameter fragments.
 * dibuType compares the server's start, end and current times to drive the bottom bar and a chain
 * of CountDownTimers kept in the single timer field, which onDestroy cancels. Click handlers open
 * the spec, coupon and share screens, sending the user to LoginActivity when no user id is cached,
 * and EventBus events either replace the record after a spec choice or reload it for another sku.
 */
package com.dorsatix.app.ui.activity.details;

import android.content.ClipboardManager;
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
import com.dorsatix.app.bean.SelfDetailEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.CarActivity;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.adapter.GoodsBannerAdapter;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.base.BasePageAdapter;
import com.dorsatix.app.ui.dialog.CopyDialog;
import com.dorsatix.app.ui.dialog.LingJuanDialog;
import com.dorsatix.app.ui.dialog.XianGuiDialog;
import com.dorsatix.app.ui.fragment.goodsdetail.GoodsCanShuFragment;
import com.dorsatix.app.ui.fragment.goodsdetail.GoodsDetailFragment;
import com.dorsatix.app.ui.view.FlowLayout;
import com.dorsatix.app.ui.view.FullScreenVideoView;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XianGouActivity extends BaseActivity {
    @BindView(R.id.goods_banner)
    AdvertiseViewPager goodsBanner;
    @BindView(R.id.bt_juan)
    LinearLayout bt_juan;
    @BindView(R.id.bofang)
    ImageView bofang;
    @BindView(R.id.goods_back)
    ImageView goodsBack;
    @BindView(R.id.fragment_details)
    LinearLayout fragmentDetails;
    @BindView(R.id.fragment_canshu)
    LinearLayout fragmentCanshu;
    @BindView(R.id.goods_banne_num)
    TextView goodsBanneNum;
    @BindView(R.id.goods_banne_allnum)
    TextView goodsBanneAllnum;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.ll_beijing)
    LinearLayout llBeijing;
    @BindView(R.id.pintuan_jia)
    TextView pintuanJia;
    @BindView(R.id.tv_daojishi)
    TextView tvDaojishi;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_tujian_liyou)
    TextView tvTujianLiyou;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.ll_youhui_xinix)
    LinearLayout llYouhuiXinix;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.danmai_jia)
    TextView danmaiJia;
    @BindView(R.id.fl_duihuan)
    FlowLayout fl_duihuan;
    @BindView(R.id.flow_juan)
    FlowLayout flow_juan;
    @BindView(R.id.videoView)
    FullScreenVideoView videoView;
    @BindView(R.id.rl_mpsi)
    RelativeLayout rl_mpsi;
    @BindView(R.id.bt_duihuan)
    LinearLayout bt_duihuan;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.dibu_mai)
    LinearLayout dibuMai;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.dibu_zhuangtai)
    TextView dibuZhuangtai;
    @BindView(R.id.tv_xuan)
    TextView tvXuan;
    @BindView(R.id.ll_car)
    LinearLayout ll_car;
    @BindView(R.id.flowlayout)
    FlowLayout flowlayout;
    @BindView(R.id.dibu_dandu_mai)
    LinearLayout dibuDanduMai;
    @BindView(R.id.dibu_pin_mai)
    LinearLayout dibuPinMai;//立即购买
    @BindView(R.id.iv_shengji)
    ImageView iv_shengji;
    @BindView(R.id.tv_shegnji_fangfa)
    TextView tvShegnjiFangfa;
    @BindView(R.id.tv_shengji_zhuan)
    TextView tvShengjiZhuan;
    @BindView(R.id.tv_yuji_zhuan)
    TextView tvYujiZhuan;
    @BindView(R.id.viewpage)
    MyViewPager viewpage;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.ll_guige)
    RelativeLayout llGuige;
    @BindView(R.id.tv_youhui_xinxi)
    NoScrollWebView tvYouhuiXinxi;
    @BindView(R.id.jump_home)
    LinearLayout jumpHome;
    @BindView(R.id.jump_kefu)
    LinearLayout jumpKefu;
    @BindView(R.id.tv_pintuanren)
    TextView tvPintuanren;
    @BindView(R.id.tv_chox)
    TextView tvChox;
    /**
     * Holds the record currently on screen. It starts as an empty bean, is replaced by setBean and
     * by the spec-selection event, and is passed whole as a Serializable argument to the spec
     * dialog.
     */
    SelfDetailEntity.RetDataBean mZongBean = new SelfDetailEntity.RetDataBean();
    @BindView(R.id.ll_dizhi)
    LinearLayout llDizhi;

    /**
     * Both fragments are built in initView with the same pager and the same "03" argument, and
     * they become pages 0 and 1 of the adapter made in setBean.
     */
    GoodsCanShuFragment mCanShuFragment;
    GoodsDetailFragment mDetailFragment;

    /**
     * A new adapter is created on every setBean call, always wrapping the same two fragments.
     */
    private BasePageAdapter mPagerAdapter;
    /**
     * This is the only handle to the running countdown. Each chained stage is stored here in turn,
     * so onDestroy cancels whichever stage is active at that moment.
     */
    CountDownTimer timer;

    /**
     * These are parsed from the record in dibuType and passed straight to CountDownTimer as
     * durations, so they are in milliseconds. When the server string is blank, a field keeps its
     * previous value, which is 0 on the first call.
     */
    long startTime = 0;
    long endTime = 0;
    long currentTime = 0;
    /**
     * Set to startTime - currentTime: the wait until the sale opens, and the length of the first
     * countdown.
     */
    long timeCha = 0;
    private String xiangQing = "";
    private List<SelfDetailEntity.RetDataBean.SpuPropertyListBean> mSpuList = new ArrayList<>();
    /**
     * The list order is the page index: 0 is details, 1 is parameters. onPageSelected and the two
     * tab clicks rely on this order.
     */
    private ArrayList<Fragment> allFragment = new ArrayList<>();
    /**
     * Rebuilt on every coupon click. The cast to ArrayList in the bt_juan case works because this
     * field is created as an ArrayList.
     */
    private List<String> mJuanListId = new ArrayList<>();
    /**
     * Defaults to "" when the extra is blank. The share button sends this field, not any sku id
     * that a later reload used.
     */
    private String skuId = "";
    private String activeId = "";
    /**
     * Set only when the record has an upgrade URL. Otherwise the upgrade text is hidden, and the
     * field keeps whatever value it had before.
     */
    private String shengjiLian = "";
    /**
     * Copied to the clipboard by the long press on the title.
     */
    private String goodsName = "";


    @Override
    public String pageName() {
        return null;
    }

    /**
     * These public accessors expose the detail info and property list that setBean stores from the
     * current record.
     */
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangou);
        // Binding must come before initView, which uses bound views. initView must come before
        // loadDate, because setBean puts allFragment into the pager adapter.
        ButterKnife.bind(this);
        // A blank extra leaves the field at its default "", and that empty value is then sent in
        // the request.
        if (!StringUtils.isBlankString(getIntent().getStringExtra("skuId"))) {
            skuId = getIntent().getStringExtra("skuId");
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("activityId"))) {
            activeId = getIntent().getStringExtra("activityId");
        }
        initView();
        loadDate(skuId);
    }

    private void initView() {
        ll_car.setVisibility(View.VISIBLE);
        // The fragments are only listed here; they are attached to the pager later, when setBean
        // sets the adapter.
        mDetailFragment = new GoodsDetailFragment(viewpage, "03");
        mCanShuFragment = new GoodsCanShuFragment(viewpage, "03");
        // A freshly constructed fragment is not yet added, so both checks pass and both pages are
        // always listed, details first.
        if (!mDetailFragment.isAdded()) {
            allFragment.add(mDetailFragment);
        }
        if (!mCanShuFragment.isAdded()) {
            allFragment.add(mCanShuFragment);
        }
        // A long press copies goodsName when it is non-blank. It returns true to consume the press
        // even when nothing was copied.
        tvGoodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!StringUtils.isBlankString(goodsName)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setText(goodsName);
                    ToastUtil.showShortToast("复制成功");
                }
                return true;
            }
        });
    }

    private void loadDate(String skuId) {
        // Sends the sku id, the cached user id, the fixed "10000" and activeId. The request runs
        // on an IO thread and the result is delivered on the main thread, where views may be
        // changed.
        RetrofitUtil.getInstance().initRetrofit()
                .getXianGou(skuId, HuangCache.getAgent().userId, "10000", activeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SelfDetailEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(SelfDetailEntity mEntity) throws Exception {
                        // Only retCode "0000" counts as success, and then only the first element
                        // of retData is rendered. Any other code shows the server's retMsg as a
                        // toast.
                        if ("0000".equals(mEntity.getRetCode())) {
                            setBean(mEntity.getRetData().get(0));
                        } else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network and other failures show the exception message as a toast and
                        // leave the screen as it was.
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * Rebuilds the coupon row from scratch: one item_juan view per coupon showing its couponShow
     * text, tagged with its index, then limited to one line by specifyLines(1). An empty list
     * leaves the old views untouched, but setBean only calls this with a non-empty list.
     */
    private void setJuan(List<SelfDetailEntity.RetDataBean.CouponListBean> mList) {
        if (mList.size() > 0) {
            flow_juan.removeAllViews();
            for (int i = 0; i < mList.size(); i++) {
                View tagView = View.inflate(mContext, R.layout.item_juan, null);
                TextView itemTagName = tagView.findViewById(R.id.tv_juan);
                itemTagName.setText(mList.get(i).getCouponShow());
                itemTagName.setSingleLine(true);
                itemTagName.setTag(i);
                flow_juan.addView(tagView);
            }
            flow_juan.specifyLines(1);
        }
    }

    /**
     * Same procedure as setJuan, but for exchange tickets, using each ticket's getTicketshow text
     * and the fl_duihuan row.
     */
    private void setDuiJuan(List<SelfDetailEntity.RetDataBean.UserExchangeTicktBean> mList) {
        if (mList.size() > 0) {
            fl_duihuan.removeAllViews();
            for (int i = 0; i < mList.size(); i++) {
                View tagView = View.inflate(mContext, R.layout.item_juan, null);
                TextView itemTagName = tagView.findViewById(R.id.tv_juan);
                itemTagName.setText(mList.get(i).getTicketshow());
                itemTagName.setSingleLine(true);
                itemTagName.setTag(i);
                fl_duihuan.addView(tagView);
            }
            fl_duihuan.specifyLines(1);
        }
    }

    private void setBean(SelfDetailEntity.RetDataBean mEnti) {
        // The record is stored first, because click handlers and the dialogs read mZongBean rather
        // than the argument.
        mZongBean = mEnti;
        goodsName = mEnti.getSpuTitle();
        setXiangQing(mZongBean.getDetailInfo());
        setmSpuList(mZongBean.getSpuPropertyList());
        mPagerAdapter = new BasePageAdapter(getSupportFragmentManager(), allFragment);
        viewpage.setAdapter(mPagerAdapter);
        viewpage.removeOnPageChangeListener(mOnPageChangeListener);
        viewpage.addOnPageChangeListener(mOnPageChangeListener);
        // A limit of 2 keeps both fragments alive while the user switches between the two pages.
        viewpage.setOffscreenPageLimit(2);
        // Starts in the page-0 state: the details tab is disabled to mark it as current and the
        // pager height is reset for position 0, matching what onPageSelected does for position 0.
        fragmentDetails.setEnabled(false);
        viewpage.resetHeight(0);
        // The banner list is cleared before refilling, so a repeated call does not append to the
        // previous images.
        mBanrList.clear();
        if (!StringUtils.isBlankString(mEnti.getMvUrl())) {
            bofang.setVisibility(View.VISIBLE);
        } else {
            bofang.setVisibility(View.GONE);
        }
        if (!StringUtils.isBlankString(mEnti.getImgUrls())) {
            // The image URLs are split on commas. For example, "a.jpg,b.jpg,c.jpg" gives three
            // entries, makes llNum visible, and sets the total text to "/3"; a single URL hides
            // the counter.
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
        // currentPosition starts at 0 and changes only in the scroll callback below, which stores
        // position + 1, so the counter shows "0" until the first callback and "1" for page 0 after
        // it.
        goodsBanneNum.setText(currentPosition + "");
        // Replaces the field with a fresh copy, so the list handed to the new adapter is a
        // separate object from the one cleared and filled above.
        mBanrList = new ArrayList<>(mBanrList);
        if (!mBanrList.isEmpty()) {
            GoodsBannerAdapter bannerAdapter = new GoodsBannerAdapter(mBanrList);
            goodsBanner.setAdapter(bannerAdapter);
            goodsBanner.startTimer();
            goodsBanneNum.setText(currentPosition + "");
            goodsBanneAllnum.setText("/" + mBanrList.size());
            // This callback runs during scrolling, not only on selection. It keeps the 1-based
            // counter current and shows the play button only on page 0, and only when the record
            // has a video URL.
            if (mBannerListener != null) {
                goodsBanner.removeOnPageChangeListener(mBannerListener);
            }
            mBannerListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    currentPosition = position + 1;
                    goodsBanneNum.setText(currentPosition + "");
                    if (!StringUtils.isBlankString(mEnti.getMvUrl())) {
                        bofang.setVisibility(View.VISIBLE);
                        if (position == 0) {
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
        } else {
            llNum.setVisibility(View.GONE);
        }
        // The activity price is shown exactly as received, while the sell price gets a ¥ prefix
        // and is drawn with a strike-through.
        pintuanJia.setText(mEnti.getActivityPrice());
        danmaiJia.setText("¥" + mEnti.getSellPrice());
        danmaiJia.getPaint().setFlags(danmaiJia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间一条横线
        if (timer != null) {
            timer.cancel();
        }
        // Activity status "02" goes straight to the ended state (grey background, zero timer, buy
        // bar hidden, status text) without starting any timer. Every other status is handled by
        // dibuType.
        if ("02".equals(mEnti.getActivityStatus())) {
            llBeijing.setBackgroundResource(R.drawable.qiang_hui);
            tvDaojishi.setText("已结束 00:00:00");
            dibuMai.setVisibility(View.GONE);
            dibuZhuangtai.setVisibility(View.VISIBLE);
            dibuZhuangtai.setText("已结束");
        } else {
            dibuType(mEnti);
        }
        // The coupon and ticket buttons appear only when their lists are non-null and non-empty;
        // otherwise they are hidden and their rows are not rebuilt.
        if (mEnti.getCouponList() != null && mEnti.getCouponList().size() > 0) {
            setJuan(mEnti.getCouponList());
            bt_juan.setVisibility(View.VISIBLE);
        } else {
            bt_juan.setVisibility(View.GONE);
        }
        if (mEnti.getTicketList() != null && mEnti.getTicketList().size() > 0) {
            setDuiJuan(mEnti.getTicketList());
            bt_duihuan.setVisibility(View.VISIBLE);
        } else {
            bt_duihuan.setVisibility(View.GONE);
        }
        //VIP会员
        if (StringUtils.isBlankString(HuangCache.getAgent().userId) || "-1".equals(mEnti.getWeight())) {
            // The VIP row is hidden when no user id is cached or when weight is "-1", regardless
            // of the commission values.
            llVip.setVisibility(View.GONE);
        } else {
            // The upgrade entry appears only with a non-blank upgrade URL, and that URL is stored
            // for the tv_shegnji_fangfa click.
            if (!StringUtils.isBlankString(mEnti.getUpgradeChannelUrl())) {
                tvShegnjiFangfa.setVisibility(View.VISIBLE);
                iv_shengji.setVisibility(View.VISIBLE);
                tvShegnjiFangfa.setText("升级通道");
                shengjiLian = mEnti.getUpgradeChannelUrl();
            } else {
                tvShegnjiFangfa.setVisibility(View.GONE);
                iv_shengji.setVisibility(View.GONE);
            }
            // Commission strings "0", "0.0" and "0.00" count as zero and hide the row; a value
            // such as "12.50" shows it. Weight "0" selects the upgrade wording and any other
            // weight selects the expected wording, while the second line always shows the upgrade
            // commission.
            if (!StringUtils.isBlankString(mEnti.getExpectCommission())
                    && !"0.00".equals(mEnti.getExpectCommission())
                    && !"0.0".equals(mEnti.getExpectCommission())
                    && !"0".equals(mEnti.getExpectCommission())) {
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
        if ("01".equals(mEnti.getMemberFlag())) {
            // With memberFlag "01", the title is built by TextAndPictureUtils together with the
            // youya drawable; any other flag shows plain title text.
            tvGoodsName.setText(TextAndPictureUtils.getInstance().getText(mContext, mEnti.getSpuTitle(), R.drawable.youya));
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
        // The activity info is rendered as HTML in the NoScrollWebView with a wide viewport,
        // overview-mode fitting, zoom turned off and JavaScript enabled. When the info is blank,
        // the whole block is hidden.
        if (!StringUtils.isBlankString(mEnti.getActivityInfo())) {
            llYouhuiXinix.setVisibility(View.VISIBLE);
            tvYouhuiXinxi.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            tvYouhuiXinxi.getSettings().setUseWideViewPort(true);
            tvYouhuiXinxi.getSettings().setDefaultTextEncodingName("UTF-8");
            tvYouhuiXinxi.getSettings().setJavaScriptEnabled(true);
            tvYouhuiXinxi.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            tvYouhuiXinxi.getSettings().setUseWideViewPort(true);                                                                                                                                                                                                                                                                                                                                                                           //设置此属性，可任意比例缩放。
            tvYouhuiXinxi.getSettings().setLoadWithOverviewMode(true);                                                                                                                                                                                                                                                                                                                                                                          //缩放至屏幕的大小
            tvYouhuiXinxi.getSettings().setBuiltInZoomControls(false);                                                                                                                                                                                                                                                                                                                                                                          //不显示缩放按钮
            tvYouhuiXinxi.getSettings().setSupportZoom(false);                                                                                                                                                                                                                                                                                                                                                                                  //不支持缩放
            tvYouhuiXinxi.getSettings().setDisplayZoomControls(false);                                                                                                                                                                                                                                                                                                                                                                          //不显示缩放按钮
            // A style block is appended so that div, p and img fill the full width with no margin.
            // The result then passes through HtmlFormat.getNewContent and is loaded with a null
            // base URL as UTF-8 HTML.
            tvYouhuiXinxi.loadDataWithBaseURL(null, HtmlFormat.getNewContent(mEnti.getActivityInfo() + "<style type='text/css'>div,p,img {width:100%;margin:0;}</style>"), "text/html", "utf-8", null);
        } else {
            llYouhuiXinix.setVisibility(View.GONE);
        }
    }

    private void dibuType(SelfDetailEntity.RetDataBean mBean) {
        // A blank time string leaves the matching field at its previous value instead of resetting
        // it.
        if (!StringUtils.isBlankString(mBean.getActivityStartTime())) {
            startTime = Long.parseLong(mBean.getActivityStartTime());
        }
        if (!StringUtils.isBlankString(mBean.getActivityEndTime())) {
            endTime = Long.parseLong(mBean.getActivityEndTime());
        }
        if (!StringUtils.isBlankString(mBean.getCurrentTime())) {
            currentTime = Long.parseLong(mBean.getCurrentTime());
        }
        // Example: start 10,000, current 4,000 and end 70,000 give timeCha 6,000, which becomes
        // the length of the first countdown.
        timeCha = startTime - currentTime;
        // Item status "02" shows the removed text with the buy bar hidden, and no timer is
        // started.
        if ("02".equals(mBean.getStatus())) {
            dibuMai.setVisibility(View.GONE);
            dibuZhuangtai.setVisibility(View.VISIBLE);
            dibuZhuangtai.setText("已下架");
        } else {
            // A stock string that is non-blank and not "0" counts as in stock; a blank or "0"
            // stock falls through to the no-stock branch.
            if (!StringUtils.isBlankString(mBean.getStock()) && !"0".equals(mBean.getStock())) {
                // A current time equal to the start time is treated as already started and goes to
                // the else branch. Before the start, the buy bar is hidden, the status shows the
                // start time via timeShi1, and the first countdown runs on the qiang_fen
                // background.
                if (currentTime < startTime) {
                    dibuMai.setVisibility(View.GONE);
                    dibuZhuangtai.setVisibility(View.VISIBLE);
                    dibuZhuangtai.setText("即将开始" + TimeUtil.timeShi1(startTime) + "开售");
                    timer = new CountDownTimer(timeCha, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            llBeijing.setBackgroundResource(R.drawable.qiang_fen);
                            tvDaojishi.setText("距开始 " + TimeUtil.timeShi(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            // The last tick can leave "00:00:01" on screen, so the label is set
                            // to "距开始 00:00:00" here, and the end countdown is chained when the
                            // label reads it.
                            tvDaojishi.setText("距开始 00:00:00");
                            if ("距开始 00:00:00".equals(tvDaojishi.getText().toString())) {
                                // At the start time, the buy bar appears and the status text hides
                                // before the second stage begins.
                                dibuMai.setVisibility(View.VISIBLE);
                                dibuZhuangtai.setVisibility(View.GONE);
                                // endTime - (currentTime + timeCha) equals endTime - startTime,
                                // the length of the sale. With the example numbers, 70,000 -
                                // (4,000 + 6,000) = 60,000.
                                timer = new CountDownTimer(endTime - (currentTime + timeCha), 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        llBeijing.setBackgroundResource(R.drawable.qiang_fen);
                                        tvDaojishi.setText("距结束 " + TimeUtil.timeShi(millisUntilFinished));
                                    }

                                    @Override
                                    public void onFinish() {
                                        // When the sale ends, the screen switches to the same
                                        // ended state that setBean shows for activity status "02".
                                        llBeijing.setBackgroundResource(R.drawable.qiang_hui);
                                        tvDaojishi.setText("已结束 00:00:00");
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
                } else {
                    // After the start, a current time past the end shows the ended state at once.
                    // Otherwise a single countdown runs for the remaining time; for example,
                    // current 30,000 and end 70,000 give 40,000.
                    if (currentTime > endTime) {
                        tvDaojishi.setText("已结束 : 00:00:00");
                        llBeijing.setBackgroundResource(R.drawable.qiang_hui);
                        dibuMai.setVisibility(View.GONE);
                        dibuZhuangtai.setVisibility(View.VISIBLE);
                        dibuZhuangtai.setText("已结束");
                    } else {
                        timer = new CountDownTimer(endTime - currentTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                llBeijing.setBackgroundResource(R.drawable.qiang_fen);
                                tvDaojishi.setText("距结束 " + TimeUtil.timeShi(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                llBeijing.setBackgroundResource(R.drawable.qiang_hui);
                                tvDaojishi.setText("已结束 00:00:00");
                                dibuMai.setVisibility(View.GONE);
                                dibuZhuangtai.setVisibility(View.VISIBLE);
                                dibuZhuangtai.setText("已结束");
                            }
                        };
                        timer.start();
                    }
                }
            } else {
                // Out of stock, the buy bar stays hidden with the no-stock text. The timers below
                // only update the header with the pin_hong and pin_hui backgrounds and never show
                // the buy bar.
                dibuMai.setVisibility(View.GONE);
                dibuZhuangtai.setVisibility(View.VISIBLE);
                dibuZhuangtai.setText("无货");
                if (currentTime < startTime) {
                    timer = new CountDownTimer(timeCha, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            llBeijing.setBackgroundResource(R.drawable.pin_hong);
                            tvDaojishi.setText("距开始 " + TimeUtil.timeShi(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            tvDaojishi.setText("距开始 00:00:00");
                            if ("距开始 00:00:00".equals(tvDaojishi.getText().toString())) {
                                // Same chained length as the in-stock case: endTime - startTime,
                                // running once the start countdown has finished.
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
                } else {
                    // Past the end, the header shows the ended text on pin_hui, and no timer is
                    // started.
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
            }
        }
    }


    /**
     * 轮播图
     */
    private List<String> mBanrList = new ArrayList<>();
    /**
     * Holds the 1-based index of the visible banner page, written by the banner scroll callback in
     * setBean.
     */
    private int currentPosition = 0;
    private ViewPager.OnPageChangeListener mBannerListener;

    @Override
    public void onStart() {
        // Banner auto-scrolling runs only while the activity is visible: it is started here and
        // stopped in onStop.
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
     * Details pager listener. It re-enables both tabs, then disables the tab of the selected page,
     * so the disabled tab always marks the current page and resetHeight receives the page index.
     * Positions other than 0 and 1 change nothing.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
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
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }


        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer's ticks write to this activity's views, so the active stage is cancelled when
        // the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick({R.id.goods_back, R.id.iv_share, R.id.fragment_details, R.id.jump_kefu, R.id.fragment_canshu,
            R.id.ll_guige, R.id.bofang, R.id.ll_car, R.id.iv_close, R.id.bt_juan,
            R.id.jump_home, R.id.dibu_dandu_mai, R.id.dibu_pin_mai, R.id.tv_shegnji_fangfa
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_back:
                finish();
                break;
            case R.id.fragment_details:
                // Passing false switches pages without smooth scrolling; the tab state is still
                // updated through mOnPageChangeListener.
                viewpage.setCurrentItem(0, false);
                break;
            case R.id.fragment_canshu:
                viewpage.setCurrentItem(1, false);
                break;
            case R.id.ll_car:
                startActivity(new Intent(mContext, CarActivity.class));
                break;
            case R.id.jump_home://回到首页
                // Posts an EventInfEntity with id jump_home through H_EventManager before starting
                // MainActivity and closing this screen.
                EventInfEntity mEntity = new EventInfEntity();
                mEntity.id = R.id.jump_home;
                H_EventManager.getInstance().postEvent(mEntity);
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                break;
            case R.id.ll_guige:  //规格切换
                // Opens XianGuiDialog with the whole record under "SpecsDialog" plus the activity
                // id. No user id is required here, unlike the two buy buttons.
                if (mZongBean != null) {
                    XianGuiDialog mDialog = new XianGuiDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SpecsDialog", mZongBean);
                    bundle.putString("activityId", activeId);
                    mDialog.setArguments(bundle);
                    mDialog.show(getSupportFragmentManager(), mDialog.getClass().getName());
                }
                break;
            case R.id.dibu_dandu_mai:
                // Both buy buttons need a cached user id; without one, LoginActivity opens. Both
                // send "tagFlag" "2", and dibu_pin_mai also adds "lijimai" "1".
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    if (mZongBean != null && mZongBean != null) {
                        XianGuiDialog mDialog = new XianGuiDialog();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SpecsDialog", mZongBean);
                        bundle.putString("tagFlag", "2");
                        bundle.putString("activityId", activeId);
                        mDialog.setArguments(bundle);
                        mDialog.show(getSupportFragmentManager(), mDialog.getClass().getName());
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.dibu_pin_mai:///立即购买
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    if (mZongBean != null) {
                        XianGuiDialog mDialog = new XianGuiDialog();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SpecsDialog", mZongBean);
                        bundle.putString("tagFlag", "2");
                        bundle.putString("lijimai", "1");
                        bundle.putString("activityId", activeId);
                        mDialog.setArguments(bundle);
                        mDialog.show(getSupportFragmentManager(), mDialog.getClass().getName());
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.tv_shegnji_fangfa: //升级方法
                // Passes the stored upgrade link, which is still "" if no record has provided an
                // upgrade URL.
                JumpUtil.isScan(mContext, shengjiLian);
                break;
            case R.id.jump_kefu:
                //进入Udesk客户中心界面
                JumpUtil.udeskSDKOI(mContext);
                break;
            case R.id.iv_close:
                // Closing the video reverses the bofang click: the banner comes back, the video
                // container hides, and playback stops.
                rl_banner.setVisibility(View.VISIBLE);
                rl_mpsi.setVisibility(View.GONE);
                videoView.stopPlayback();
                break;
            case R.id.bt_juan:
                //领券
                mJuanListId.clear();
                // Collects the couponGroupId of every coupon in order and passes them as the
                // "juan" list to LingJuanDialog. With no coupons, no dialog opens.
                if (mZongBean != null && mZongBean.getCouponList() != null && mZongBean.getCouponList().size() > 0) {
                    for (int i = 0; i < mZongBean.getCouponList().size(); i++) {
                        mJuanListId.add(mZongBean.getCouponList().get(i).getCouponGroupId());
                    }
                    LingJuanDialog mDialog = new LingJuanDialog();
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("juan", (ArrayList<String>) mJuanListId);
                    mDialog.setArguments(bundle);
                    mDialog.show(getSupportFragmentManager(), mDialog.getClass().getName());
                }
                break;
            case R.id.bofang:
                // getNetWorkInfo returning -1 is treated as having no network, and only a toast is
                // shown.
                if (-1 == PhoneUtil.getNetWorkInfo(mContext)) {
                    ToastUtil.showShortToast("请检查网络链接");
                } else {
                    // Swaps the banner for the video container and starts playback, but only when
                    // the record has a video URL.
                    if (!StringUtils.isBlankString(mZongBean.getMvUrl())) {
                        rl_banner.setVisibility(View.GONE);
                        rl_mpsi.setVisibility(View.VISIBLE);
                        bofangMp(mZongBean.getMvUrl());
                    }
                }
                break;
            case R.id.iv_share:
                // Sharing needs a cached user id. It passes the skuId field and activeId to
                // XianShareActivty.
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    Intent intent = new Intent(mContext, XianShareActivty.class);
                    intent.putExtra("skuId", skuId);
                    intent.putExtra("activityId", activeId);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * 播放MP
     */
    private void bofangMp(String url) {
        // The controller and the completion listener are set before start, so the view returns to
        // the banner when playback ends on its own.
        Uri uri = Uri.parse(url);
        videoView.setMediaController(new MediaController(mContext));                                                                                                                                                                                 //设置视频控制器
        videoView.setOnCompletionListener(new MyPlayerOnCompletionListener());                                                                                                                                                                             //播放完成回调
        videoView.setVideoURI(uri);                                                                                                                                                                                                                            //设置视频路径
        videoView.start();                                                                                                                                                                                                                          //开始播放视频
    }

    /**
     * 监听音视频是否播放完成
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            rl_banner.setVisibility(View.VISIBLE);
            rl_mpsi.setVisibility(View.GONE);
        }
    }

    /**
     * 更新
     */
    @Subscribe
    (threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventInfEntity eventBean) {
        // ThreadMode.MAIN delivers these events on the main thread, so each branch can update
        // views directly.
        switch (eventBean.id) {
            case R.id.self_xian:
                // Spec selection: the event carries the spec text in str, the count in str2 and
                // the new record in obj. setBean then re-renders everything and runs dibuType
                // again, which stores a new timer in the field.
                tvGuige.setText(eventBean.str);
                tvChox.setText("已选" + eventBean.str2 + "件");
                mZongBean = (SelfDetailEntity.RetDataBean) eventBean.obj;
                setBean(mZongBean);
                break;
            case R.id.refresh_xiangou:
                // Reloads using the sku id from the event. Only the request uses it; the skuId
                // field keeps the Intent value.
                String skuIds = eventBean.str;
                loadDate(skuIds);
                break;
            case 1116:
                CopyDialog.clipBoar(mContext);
                break;
        }
    }
}
