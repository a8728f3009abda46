/*
 * Builds a shop home screen out of components that the server describes, and keeps it refreshed.
 * loadType fetches the type record and gives the first entry's self template to the presenter.
 * setHomeMoBan, the only contract callback here with a body, then clears baseView and requests the
 * component list. setHomeNeiRong(HomeNeiBean) turns that list into views, one per entry, picked by
 * component code and style. Product sections fill their lists through loadOne. Page, xiala and
 * mBean1, mBean4 and mBean7 let the pull-up listener from xiaLaJia append further pages to the
 * last product section. Pull-down refresh and initData both reset Page and xiala and start again
 * at loadType.
 */
package com.dorsatix.app.ui.fragment.selfshoping;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.ZiSeachEntity;
import com.dorsatix.app.bean.home.HomeMoEntity;
import com.dorsatix.app.bean.home.HomeNeiBean;
import com.dorsatix.app.bean.home.HomeNeiEntity;
import com.dorsatix.app.bean.home.HomeOneClassEntity;
import com.dorsatix.app.bean.home.HomeSelfEntity;
import com.dorsatix.app.bean.home.TypeBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.home.HomeContract;
import com.dorsatix.app.presenter.home.HomePresenter;
import com.dorsatix.app.ui.activity.details.PinTuanActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.XianGouActivity;
import com.dorsatix.app.ui.activity.home.MessageCenterAct;
import com.dorsatix.app.ui.activity.sacn.CaptureActivityNew;
import com.dorsatix.app.ui.activity.seach.SeachHistoryActivity;
import com.dorsatix.app.ui.adapter.HengAdapter;
import com.dorsatix.app.ui.adapter.HomeSierAdapter;
import com.dorsatix.app.ui.adapter.HomeWuerAdapter;
import com.dorsatix.app.ui.adapter.OneTwoAdapter;
import com.dorsatix.app.ui.adapter.jingxuan.SeachOneAdapter;
import com.dorsatix.app.ui.base.BaseFragment;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.app.util.HtmlFormat;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.NoScrollWebView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as a HomeContract.View. setHomeTop, setHomeClassDetail and setHomeNeiRong(HomeNeiEntity)
 * are overridden with empty bodies, so only setHomeMoBan reacts to the presenter. All rendering
 * goes through the HomeNeiBean overload of setHomeNeiRong, which setHomeMoBan calls itself once
 * its own request succeeds.
 */
public class SelfShopingFragment extends BaseFragment implements HomeContract.View {


    /**
     * Not bound by ButterKnife. It is assigned each time a 1003 component is rendered, so it
     * refers to the most recently inflated banner, and it stays null until the first one appears.
     */
    MZBannerView homeBanner;

    
    @BindView(R.id.iv_sao)
    LinearLayout ivSao;
    
    @BindView(R.id.ll_seach)
    LinearLayout llSeach;
    
    @BindView(R.id.seach_tishi)
    TextView seachTishi;
    
    @BindView(R.id.iv_dian)
    ImageView ivDian;
    
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    
    /**
     * Receives the page background colour from a 1001 component. It is a different view from
     * scrow, the scroll container below.
     */
    @BindView(R.id.scroll)
    LinearLayout scroll;

    
    /**
     * Its vertical offset decides whether iv_top is shown, and iv_top's click resets that offset
     * to zero.
     */
    @BindView(R.id.scrow)
    NestedScrollView scrow;

    
    /**
     * Holds every component view, added in the order of the response list. setHomeMoBan empties it
     * before each new load, so views from an earlier template never pile up.
     */
    @BindView(R.id.base_view)
    LinearLayout baseView;
    
    @BindView(R.id.home_swipre)
    SuperSwipeRefreshLayout homeSwipre;
    /**
     * One page counter shared by every product section. Refresh and initData reset it to 1, and
     * each pull-up adds one before the request goes out. The first loadOne call of each section
     * passes it as currPage, so a section built right after a reset always asks for page 1.
     */
    private int Page = 1;

    
    @BindView(R.id.iv_top)
    ImageView iv_top;
    private View mView;
    /**
     * Created in createView with this fragment as its view. Its getHomeMoBan call in loadType is
     * the step between the type request and the component request.
     */
    HomePresenter mPresenter;
    /**
     * Replaced, not merged, by the advert list of each 1003 component as it is rendered. After a
     * full pass it holds the list of the last banner.
     */
    List<HomeNeiBean.RetDataBean.TemplatecomponentAdvertListBean> mBannerList = new ArrayList<>();
    /**
     * Kept only when the last component is a 1007 of style 06 whose product source is 01. A
     * pull-up with xiala "01" sends this same product group again with the next page number.
     */
    private HomeNeiBean.RetDataBean.ProductGroupBean mBean1;
    /**
     * The style 07 counterpart of mBean1, read by pull-up when xiala is "04".
     */
    private HomeNeiBean.RetDataBean.ProductGroupBean mBean4;
    /**
     * The style 08 counterpart of mBean1, read by pull-up when xiala is "07".
     */
    private HomeNeiBean.RetDataBean.ProductGroupBean mBean7;
    /**
     * Points at the advert list of the most recent 1005 component. The split into two rows reads
     * it during that same loop pass.
     */
    List<HomeNeiBean.RetDataBean.TemplatecomponentAdvertListBean> mGridList = new ArrayList<>();
    /**
     * Holds the whole retData list of the latest component response, assigned at the start of
     * rendering.
     */
    List<HomeNeiBean.RetDataBean> mZongList = new ArrayList<>();
    /**
     * Names the section that can page. "" means none, "01" the style 06 list, "04" the style 07
     * grid and "07" the style 08 horizontal list. The pull-up listener switches on it, and loadOne
     * appends a later page only when it matches that section.
     */
    private String xiala = "";


    @Override
    public View createView() {
        // The presenter is created before the layout is inflated, so it exists before initView or
        // initData can call into it.
        mPresenter = new HomePresenter(mContext, this);
        // The layout is inflated with mContainer supplying layout parameters but not attached,
        // because the returned view is handed back to the caller.
        mView = mInflater.inflate(R.layout.self_shopp, mContainer, false);
        return mView;
    }


    @Override
    protected void initView() {
        // Tapping the back-to-top button jumps the scroll container to offset 0. The scroll
        // listener below then sees scrollY drop to 0 and hides the button again.
        iv_top.setOnClickListener(new View.OnClickListener() {//实例化监听器
            @Override
            public void onClick(View v) {
                scrow.scrollTo(0,0);
            }
        });
        // The header and footer are the pull-down and push-up indicators. They are inflated
        // without a parent because SuperSwipeRefreshLayout is given them directly.
        View headView = View.inflate(mContext, R.layout.head_loading, null);
        View footView = View.inflate(mContext, R.layout.foot_loading, null);
        homeSwipre.setHeaderView(headView);
        homeSwipre.setFooterView(footView);

        homeSwipre.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down resets the page counter and the paging section before reloading. A
                // later page from an earlier template can then no longer be appended, since
                // loadOne checks xiala before addData, until the new response sets xiala again.
                Page = 1;
                xiala = "";
                loadType("01");
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });

        scrow.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is 500 pixels of vertical scroll. At scrollY 600 the button shows,
                // at 400 it hides, and at exactly 500 it also hides, because the test is strictly
                // greater.
                if (scrollY > 500) {
                    iv_top.setVisibility(View.VISIBLE);
                } else {
                    iv_top.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Installs the pull-up listener for a product section. Of the three adapters passed in, each
     * case uses only the one that matches its section. The other two go into loadOne as fresh
     * adapters that are never attached to a view. rv is passed on only so a header could be
     * inflated, and load-more calls send an empty image, so none is.
     */
    private void xiaLaJia(SeachOneAdapter mOneAdapter, OneTwoAdapter twoAdapter, HengAdapter hengAdapter, RecyclerView rv) {
        homeSwipre.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The footer spinner is stopped at once. loadOne's callbacks stop it again when
                // the response arrives.
                homeSwipre.setLoadMore(false);
                // The counter goes up before the request is built, so the first pull-up after a
                // reset asks for page 2. If xiala matches no case, the counter still rises and no
                // request is made.
                Page++;
                // The saved product group and template code depend on xiala. For example, with
                // xiala "04" and Page now 2, loadOne sends mBean4 with currPage 2 and template
                // "07", and the result is appended to twoAdapter.
                switch (xiala) {
                    case "01":
                        // The image argument is "", so loadOne adds no header on load-more pages,
                        // and since currPage is above 1 the rows are appended with addData.
                        loadOne(mOneAdapter, new OneTwoAdapter(mContext), new HengAdapter(mContext),
                                "", mBean1, Page, "06", rv);
                        break;
                    case "04":
                        loadOne(new SeachOneAdapter(mContext), twoAdapter, new HengAdapter(mContext),
                                "", mBean4, Page, "07", rv);
                        break;
                    case "07":
                        loadOne(new SeachOneAdapter(mContext), new OneTwoAdapter(mContext), hengAdapter, "", mBean7, Page, "08", rv);
                        break;
                }
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }
        });
    }


    @Override
    protected void initData() {
        // Same reset as pull-down refresh, so a first load and a refresh take the same path: Page
        // 1, no paging section, then loadType with code "01".
        Page = 1;
        xiala = "";
        loadType("01");
    }

    /**
     * Requests the type record for the given code on the io scheduler and handles the reply on the
     * main thread. The reply leads on to setHomeMoBan, and from there to rendering.
     */
    protected void loadType(String tpye) {
        RetrofitUtil.getInstance().initRetrofit().getHomeType(tpye)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TypeBean>(mContext, false) {
                    @Override
                    protected void onSuccess(TypeBean mEntity) throws Exception {
                        // Both indicators are stopped before retCode is checked, so any reply ends
                        // the refresh. The null check covers a reply that arrives after the bound
                        // views are gone.
                        if (homeSwipre != null) {
                            homeSwipre.setLoadMore(false);
                            homeSwipre.setRefreshing(false);
                        }
                        if ("0000".equals(mEntity.getRetCode())) {
                            // Reads only the first entry of retData and needs at least one. Its
                            // self template is what the presenter is given.
                            mPresenter.getHomeMoBan(mEntity.getRetData().get(0).getSelfTemplate());
                        } else {
                            if (homeSwipre != null) {
                                homeSwipre.setLoadMore(false);
                                homeSwipre.setRefreshing(false);
                            }
                            // On a retCode other than "0000" the server's retMsg is shown as a
                            // short toast, and the screen keeps whatever it showed before.
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A failed request only stops the indicators. No message is shown and Page
                        // is left unchanged.
                        if (homeSwipre != null) {
                            homeSwipre.setLoadMore(false);
                            homeSwipre.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void setHomeTop(HomeOneClassEntity mEntity) {

    }

    @Override
    public void setHomeClassDetail(HomeSelfEntity mEntity) {

    }

    @Override
    public void setHomeMoBan(HomeMoEntity.RetDataBean mEntity) {
        // The request body carries two keys: the template id and the component front list, taken
        // unchanged from the template entry.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("templateId", mEntity.getTemplateId());
        mMap.put("templateComponentFrontList", mEntity.getTemplateComponentFrontList());
        // Old component views are removed before the request goes out. The screen stays empty
        // while the reply is pending, and it stays empty if the reply fails or carries a
        // non-"0000" code.
        baseView.removeAllViews();
        RetrofitUtil.getInstance().initRetrofit().getHomeNeiRongs(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeNeiBean>(mContext, true) {
                    @Override
                    protected void onSuccess(HomeNeiBean mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            // Only a "0000" reply is rendered. Any other code shows retMsg, and
                            // onFailure below does nothing at all.
                            setHomeNeiRong(mEntity);
                        } else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void setHomeNeiRong(HomeNeiEntity mEntity) {

    }

    /**
     * Rebuilds every component view from one response. The last entry of the list decides which
     * product section gets load-more paging, and it is checked once, on the last pass of the loop,
     * so only the final component's style sets xiala and the matching mBean.
     */
    public void setHomeNeiRong(HomeNeiBean mEntity) {
        // The reference to the response list is kept. The loop below reads the same list through
        // the entity.
        mZongList = mEntity.getRetData();
        for (int i = 0; i < mEntity.getRetData().size(); i++) {
            // b is the index of the last entry. With four components b is 3, so the paging check
            // runs only on the pass where i is 3.
            int b = mEntity.getRetData().size() - 1;
            // A last component with code 1007 but a style other than 06, 07 or 08 shows the toast
            // once, on the last loop pass.
            if (i == b && "1007".equals(mEntity.getRetData().get(b).getComponentCode())) {
                // This runs before the rendering switch of the same pass. xiala and the matching
                // mBean are therefore already set when the last section's first loadOne request
                // starts, and load-more can work as soon as that section is on screen.
                switch (mEntity.getRetData().get(b).getComponentStyle()) {
                    case "06":
                        if ("01".equals(mEntity.getRetData().get(b).getProductGroup().getProductSource())) {
                            xiala = "01";
                            mBean1 = mEntity.getRetData().get(b).getProductGroup();
                        }

                        break;
                    case "07":
                        if ("01".equals(mEntity.getRetData().get(b).getProductGroup().getProductSource())) {
                            xiala = "04";
                            mBean4 = mEntity.getRetData().get(b).getProductGroup();
                        }
                        break;
                    case "08":
                        if ("01".equals(mEntity.getRetData().get(b).getProductGroup().getProductSource())) {
                            xiala = "07";
                            mBean7 = mEntity.getRetData().get(b).getProductGroup();
                        }
                        break;
                    default:
                        ToastUtil.showShortToast("接口出问题了");


                }

            }

            // Each entry is rendered by its component code. A code with no case here adds nothing
            // to baseView and does not stop the loop.
            switch (mEntity.getRetData().get(i).getComponentCode()) {
                case "1001":
                    // A 1001 component adds no view; it only colours the scroll layout. A blank
                    // colour falls back to the bac_color resource. A non-blank value must be a
                    // string Color.parseColor accepts, such as #RRGGBB, or that call throws.
                    if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                        scroll.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                    } else {
                        scroll.setBackgroundColor(getResources().getColor(R.color.bac_color));
                    }
                    break;
                case "1003":
                    mBannerList = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
                    // The banner layout is added even when the advert list is null or empty. In
                    // that case no pages are set and it stays blank.
                    View bannerView = LayoutInflater.from(mContext).inflate(R.layout.zi_lun, baseView, false);
                    baseView.addView(bannerView);
                    homeBanner = bannerView.findViewById(R.id.home_banner);
                    if (mBannerList != null && mBannerList.size() > 0) {
                        homeBanner.setPages(mBannerList, new MZHolderCreator() {
                            @Override
                            public BannerViewHolder createViewHolder() {
                                return new BannerViewHolder();
                            }
                        });
                        // With two or more adverts, pages turn every 3000 ms, and the two
                        // drawables serve as the selected and unselected indicator dots.
                        homeBanner.setDelayedTime(3000);
                        homeBanner.setIndicatorRes(R.drawable.start_star1, R.drawable.start_cicle1);
                        homeBanner.start();
                    }

                    // A one-item list passes both tests, so this second block runs after the first
                    // one. It sets the pages again with a delay of 300000000 ms, about 83 hours,
                    // so a single advert in practice does not turn.
                    if (mBannerList != null && mBannerList.size()==1) {
                        homeBanner.setPages(mBannerList, new MZHolderCreator() {
                            @Override
                            public BannerViewHolder createViewHolder() {
                                return new BannerViewHolder();
                            }
                        });
                        homeBanner.setDelayedTime(300000000);
                        homeBanner.setIndicatorRes(R.drawable.start_star1, R.drawable.start_cicle1);
                        homeBanner.start();
                    }

                    break;
                case "1004":
                    switch (mEntity.getRetData().get(i).getComponentStyle()) {
                        case "01":
                            // Style 01 has one image slot. The layout is added before any image is
                            // loaded into it.
                            List<HomeNeiBean.RetDataBean.TemplatecomponentAdvertListBean> iVurl = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
                            View tuYiYi = LayoutInflater.from(mContext).inflate(R.layout.a_a_tu_yi, baseView, false);
                            RoundedImageView ivYiYi = tuYiYi.findViewById(R.id.yi_iv_yi);
                            ImageView bac_iv = tuYiYi.findViewById(R.id.bac_iv);
                            baseView.addView(tuYiYi);
                            // Background rule shared by every 1004 style and by 1005: a non-blank
                            // image wins and is loaded into the background view; otherwise a
                            // non-blank colour is set as that view's background; with neither, the
                            // layout's own look stays.
                            if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                                RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), bac_iv);
                            } else {
                                if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                                    bac_iv.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                                }
                            }
                            
                            // The first advert whose code is 1004-01-01 fills the slot, and the
                            // break ends the loop, so later adverts are never looked at. If no
                            // advert matches, the slot keeps its layout image and has no click
                            // listener.
                            for ( int a = 0; a < iVurl.size();a++){
                                if ("1004-01-01".equals(iVurl.get(a).getAdvertCode())){
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext,iVurl.get(a).getAdvertUrl(),ivYiYi);
                                    final String yiurl = iVurl.get(a).getAdvertLink();
                                    // A tap opens BaseWebActivity with the captured link under
                                    // web_url. A blank link makes the tap do nothing.
                                    ivYiYi.setOnClickListener(new View.OnClickListener() {//实例化监听器
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(yiurl)){
                                                Intent intent=new Intent(mContext, BaseWebActivity.class);
                                                intent.putExtra("web_url",yiurl);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                    break;
                                }
                            }
                            
                            

                            break;
                        case "02":
                            List<HomeNeiBean.RetDataBean.TemplatecomponentAdvertListBean> iVurl1 = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
                            View tuYiEr = LayoutInflater.from(mContext).inflate(R.layout.a_a_tu_yi_er, baseView, false);
                            RoundedImageView ivYiErYi = tuYiEr.findViewById(R.id.yi_iv_er_yi);
                            RoundedImageView ivYiErEr = tuYiEr.findViewById(R.id.yi_iv_er_er);
                            ImageView bac = tuYiEr.findViewById(R.id.bac);
                            baseView.addView(tuYiEr);
                            if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                                RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), bac);
                            } else {
                                if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                                    bac.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                                }
                            }
                            
                            // Style 02 fills two slots, matched by codes 1004-02-01 and
                            // 1004-02-02. The loop does not stop at a match. A later advert with
                            // the same code loads over the earlier image and sets a new listener,
                            // which replaces the earlier one because a view has one click
                            // listener. Adverts with other codes are skipped.
                            for ( int a = 0; a < iVurl1.size();a++){
                                if ("1004-02-01".equals(iVurl1.get(a).getAdvertCode())){
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext,iVurl1.get(a).getAdvertUrl(),ivYiErYi);
                                    final String erurl = iVurl1.get(a).getAdvertLink();
                                    ivYiErYi.setOnClickListener(new View.OnClickListener() {//实例化监听器
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(erurl)){
                                                Intent intent=new Intent(mContext, BaseWebActivity.class);
                                                intent.putExtra("web_url",erurl);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }else if ("1004-02-02".equals(iVurl1.get(a).getAdvertCode())){
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext,iVurl1.get(a).getAdvertUrl(),ivYiErEr);
                                    final String sanurl = iVurl1.get(a).getAdvertLink();
                                    ivYiErEr.setOnClickListener(new View.OnClickListener() {//实例化监听器
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(sanurl)){
                                                Intent intent=new Intent(mContext, BaseWebActivity.class);
                                                intent.putExtra("web_url",sanurl);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }
                            }
                           

                            break;
                        case "03":
                            List<HomeNeiBean.RetDataBean.TemplatecomponentAdvertListBean> iVurl2 = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
                            // Style 03 has three slots, filled from codes 1004-03-01, 1004-03-02
                            // and 1004-03-03. The full-list scan, the overwrite on duplicate codes
                            // and the blank-link rule work as in style 02.
                            View tuZuoYiYouEr = LayoutInflater.from(mContext).inflate(R.layout.a_a_yi_er, baseView, false);
                            RoundedImageView ivZuoYi = tuZuoYiYouEr.findViewById(R.id.iv_zuo_yi);
                            RoundedImageView ivYouYi = tuZuoYiYouEr.findViewById(R.id.iv_you_yi);
                            RoundedImageView ivYouEr = tuZuoYiYouEr.findViewById(R.id.iv_you_er);
                            ImageView iv1 = tuZuoYiYouEr.findViewById(R.id.iv1);
                            baseView.addView(tuZuoYiYouEr);
                            if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                                RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), iv1);
                            } else {
                                if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                                    iv1.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                                }
                            }
                            
                            for (int a = 0; a < iVurl2.size();a++){
                                if ("1004-03-01".equals(iVurl2.get(a).getAdvertCode())){
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext,iVurl2.get(a).getAdvertUrl(),ivZuoYi);
                                    final String siurl = iVurl2.get(a).getAdvertLink();
                                    ivZuoYi.setOnClickListener(new View.OnClickListener() {//实例化监听器
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(siurl)){
                                                Intent intent=new Intent(mContext, BaseWebActivity.class);
                                                intent.putExtra("web_url",siurl);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }else if ("1004-03-02".equals(iVurl2.get(a).getAdvertCode())){
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext,iVurl2.get(a).getAdvertUrl(),ivYouYi);
                                    final String wuurl = iVurl2.get(a).getAdvertLink();
                                    ivYouYi.setOnClickListener(new View.OnClickListener() {//实例化监听器
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(wuurl)){
                                                Intent intent=new Intent(mContext, BaseWebActivity.class);
                                                intent.putExtra("web_url",wuurl);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }else if ("1004-03-03".equals(iVurl2.get(a).getAdvertCode())){
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext,iVurl2.get(a).getAdvertUrl(),ivYouEr);
                                    final String liuurl = iVurl2.get(a).getAdvertLink();
                                    ivYouEr.setOnClickListener(new View.OnClickListener() {//实例化监听器
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(liuurl)){
                                                Intent intent=new Intent(mContext, BaseWebActivity.class);
                                                intent.putExtra("web_url",liuurl);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }
                            }
                            
                            break;
                        case "04":
                            List<HomeNeiBean.RetDataBean.TemplatecomponentAdvertListBean> iVurl3 = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
                            // Style 04 also has three slots, matched by codes 1004-04-01 to
                            // 1004-04-03, with the same scan and click rules as the earlier
                            // styles.
                            View tuYiSan = LayoutInflater.from(mContext).inflate(R.layout.a_a_tu_yi_san, baseView, false);
                            RoundedImageView ivSanYi = tuYiSan.findViewById(R.id.yi_iv_san_yi);
                            RoundedImageView ivSanYiEr = tuYiSan.findViewById(R.id.yi_iv_san_er);
                            RoundedImageView ivSanYiSan = tuYiSan.findViewById(R.id.yi_iv_san_san);
                            ImageView iv2 = tuYiSan.findViewById(R.id.iv2);
                            baseView.addView(tuYiSan);
                            if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                                RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), iv2);
                            } else {
                                if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                                    iv2.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                                }
                            }
                            
                            for (int a = 0;a < iVurl3.size(); a++){
                                if ("1004-04-01".equals(iVurl3.get(a).getAdvertCode())){
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext,iVurl3.get(a).getAdvertUrl(),ivSanYi);
                                    final String qiurl = iVurl3.get(a).getAdvertLink();
                                    ivSanYi.setOnClickListener(new View.OnClickListener() {//实例化监听器
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(qiurl)){
                                                Intent intent=new Intent(mContext, BaseWebActivity.class);
                                                intent.putExtra("web_url",qiurl);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }else if ("1004-04-02".equals(iVurl3.get(a).getAdvertCode())){
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext,iVurl3.get(a).getAdvertUrl(),ivSanYiEr);
                                    final String baurl = iVurl3.get(a).getAdvertLink();
                                    ivSanYiEr.setOnClickListener(new View.OnClickListener() {//实例化监听器
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(baurl)){
                                                Intent intent=new Intent(mContext, BaseWebActivity.class);
                                                intent.putExtra("web_url",baurl);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }else if ("1004-04-03".equals(iVurl3.get(a).getAdvertCode())){
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext,iVurl3.get(a).getAdvertUrl(),ivSanYiSan);
                                    final String jiuurl = iVurl3.get(a).getAdvertLink();
                                    ivSanYiSan.setOnClickListener(new View.OnClickListener() {//实例化监听器
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(jiuurl)){
                                                Intent intent=new Intent(mContext, BaseWebActivity.class);
                                                intent.putExtra("web_url",jiuurl);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }
                            }
                            

                            break;
                        case "05":
                            List<HomeNeiBean.RetDataBean.TemplatecomponentAdvertListBean> iVurl4 = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
                            // Style 05 has four slots, matched by codes 1004-05-01 to 1004-05-04.
                            // The loop bound reads the list's size from the entity again instead
                            // of from iVurl4.
                            View tuYiSi = LayoutInflater.from(mContext).inflate(R.layout.a_a_tu_yi_si, baseView, false);
                            RoundedImageView ivSiYi = tuYiSi.findViewById(R.id.yi_iv_si_yi);
                            RoundedImageView ivSiEr = tuYiSi.findViewById(R.id.yi_iv_si_er);
                            RoundedImageView ivSiSan = tuYiSi.findViewById(R.id.yi_iv_si_san);
                            RoundedImageView ivSiSi = tuYiSi.findViewById(R.id.yi_iv_si_si);
                            ImageView iv3 = tuYiSi.findViewById(R.id.iv3);
                            baseView.addView(tuYiSi);
                            if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                                RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), iv3);
                            } else {
                                if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                                    iv3.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                                }
                            }
                            for (int a = 0; a < mEntity.getRetData().get(i).getTemplatecomponentAdvertList().size(); a++){
                                if ("1004-05-01".equals(iVurl4.get(a).getAdvertCode())){
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext,iVurl4.get(a).getAdvertUrl(),ivSiYi);
                                    final String shiurl = iVurl4.get(a).getAdvertLink();
                                    ivSiYi.setOnClickListener(new View.OnClickListener() {//实例化监听器
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(shiurl)){
                                                Intent intent=new Intent(mContext, BaseWebActivity.class);
                                                intent.putExtra("web_url",shiurl);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }else if ("1004-05-02".equals(iVurl4.get(a).getAdvertCode())){
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext,iVurl4.get(a).getAdvertUrl(),ivSiEr);
                                    final String shiyiurl = iVurl4.get(a).getAdvertLink();
                                    ivSiEr.setOnClickListener(new View.OnClickListener() {//实例化监听器
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(shiyiurl)){
                                                Intent intent=new Intent(mContext, BaseWebActivity.class);
                                                intent.putExtra("web_url",shiyiurl);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }else if ("1004-05-03".equals(iVurl4.get(a).getAdvertCode())){
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext,iVurl4.get(a).getAdvertUrl(),ivSiSan);
                                    final String shierurl = iVurl4.get(a).getAdvertLink();
                                    ivSiSan.setOnClickListener(new View.OnClickListener() {//实例化监听器
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(shierurl)){
                                                Intent intent=new Intent(mContext, BaseWebActivity.class);
                                                intent.putExtra("web_url",shierurl);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }else if ("1004-05-04".equals(iVurl4.get(a).getAdvertCode())){
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext,iVurl4.get(a).getAdvertUrl(),ivSiSi);
                                    final String shisanurl = iVurl4.get(a).getAdvertLink();
                                    ivSiSi.setOnClickListener(new View.OnClickListener() {//实例化监听器
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(shisanurl)){
                                                Intent intent=new Intent(mContext, BaseWebActivity.class);
                                                intent.putExtra("web_url",shisanurl);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }
                            }
                            break;
                    }
                    // A 1004 component whose style is none of 01 to 05 adds no view.
                    break;
                case "1005":
                    mGridList = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
                    // The style only decides which adapter class draws the two rows. The split of
                    // the adverts is the same for every style.
                    String stye = mEntity.getRetData().get(i).getComponentStyle();
                    final View wuView = LayoutInflater.from(mContext).inflate(R.layout.si_jiu_item, baseView, false);
                    baseView.addView(wuView);
                    ImageView iv4 = wuView.findViewById(R.id.iv4);
                    if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                        RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), iv4);
                    } else {
                        if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                            iv4.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                        }
                    }

                    // The two rows are looked up inside their own containers. jiList feeds the
                    // first row and ouList the second.
                    RelativeLayout jiLL = wuView.findViewById(R.id.ji_ll);
                    RelativeLayout ouLL = wuView.findViewById(R.id.ou_ll);
                    RecyclerView jiRv = jiLL.findViewById(R.id.ji_rv);
                    RecyclerView ouRv = ouLL.findViewById(R.id.ou_rv);
                    List<HomeNeiBean.RetDataBean.TemplatecomponentAdvertListBean> jiList = new ArrayList<>();
                    List<HomeNeiBean.RetDataBean.TemplatecomponentAdvertListBean> ouList = new ArrayList<>();
                    // An empty advert list leaves the inflated layout on screen with two empty,
                    // unconfigured recyclers.
                    if (mGridList.size() > 0) {
                        if ("09".equals(stye)) {
                            for (int x = 0; x < mGridList.size(); x++) {
                                HomeNeiBean.RetDataBean.TemplatecomponentAdvertListBean mBean = mGridList.get(x);
                                // Adverts alternate between the rows by index. Five adverts at
                                // indexes 0 to 4 put 0, 2 and 4 in jiList and 1 and 3 in ouList,
                                // so the first row holds one more when the count is odd.
                                if (x % 2 == 0) {
                                    jiList.add(mBean);
                                } else {
                                    ouList.add(mBean);
                                }
                            }
                            final HomeSierAdapter siJiAdapterer = new HomeSierAdapter(mContext);
                            LinearLayoutManager mManager1 = new LinearLayoutManager(mContext);
                            mManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                            // Each row scrolls horizontally. Nested scrolling is turned off so it
                            // does not take part in nested scrolling with the outer
                            // NestedScrollView.
                            jiRv.setNestedScrollingEnabled(false);
                            jiRv.setLayoutManager(mManager1);
                            jiRv.setAdapter(siJiAdapterer);
                            siJiAdapterer.setNewData(jiList);
                            // The listener reads the advert from the adapter's data at tap time
                            // and passes a non-blank link to JumpUtil.isScan. A blank link is
                            // ignored.
                            siJiAdapterer.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (!StringUtils.isBlankString(siJiAdapterer.getData().get(position).getAdvertLink())) {
                                        JumpUtil.isScan(mContext, siJiAdapterer.getData().get(position).getAdvertLink());
                                    }
                                }
                            });

                            final HomeSierAdapter siouAdapterer = new HomeSierAdapter(mContext);
                            LinearLayoutManager mManager2 = new LinearLayoutManager(mContext);
                            mManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                            ouRv.setNestedScrollingEnabled(false);
                            ouRv.setLayoutManager(mManager2);
                            ouRv.setAdapter(siouAdapterer);
                            siouAdapterer.setNewData(ouList);
                            siouAdapterer.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (!StringUtils.isBlankString(siouAdapterer.getData().get(position).getAdvertLink())) {
                                        JumpUtil.isScan(mContext, siouAdapterer.getData().get(position).getAdvertLink());
                                    }
                                }
                            });
                        } else {
                            // Any style other than 09 uses the same even/odd split but draws both
                            // rows with HomeWuerAdapter.
                            for (int z = 0; z < mGridList.size(); z++) {
                                HomeNeiBean.RetDataBean.TemplatecomponentAdvertListBean mBean = mGridList.get(z);
                                if (z % 2 == 0) {
                                    jiList.add(mBean);
                                } else {
                                    ouList.add(mBean);
                                }
                            }
                            final HomeWuerAdapter wuJiAdapterer = new HomeWuerAdapter(mContext);
                            LinearLayoutManager mManager1 = new LinearLayoutManager(mContext);
                            mManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                            jiRv.setNestedScrollingEnabled(false);
                            jiRv.setLayoutManager(mManager1);
                            jiRv.setAdapter(wuJiAdapterer);
                            wuJiAdapterer.setNewData(jiList);
                            wuJiAdapterer.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (!StringUtils.isBlankString(wuJiAdapterer.getData().get(position).getAdvertLink())) {
                                        JumpUtil.isScan(mContext, wuJiAdapterer.getData().get(position).getAdvertLink());
                                    }
                                }
                            });

                            final HomeWuerAdapter wuouAdapterer = new HomeWuerAdapter(mContext);
                            LinearLayoutManager mManager2 = new LinearLayoutManager(mContext);
                            mManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                            ouRv.setNestedScrollingEnabled(false);
                            ouRv.setLayoutManager(mManager2);
                            ouRv.setAdapter(wuouAdapterer);
                            wuouAdapterer.setNewData(ouList);
                            wuouAdapterer.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (!StringUtils.isBlankString(wuouAdapterer.getData().get(position).getAdvertLink())) {
                                        JumpUtil.isScan(mContext, wuouAdapterer.getData().get(position).getAdvertLink());
                                    }
                                }
                            });
                        }
                    }
                    break;
                case "1006":
                    // A 1006 component is a title bar. Its background and text rules come next,
                    // then the text alignment.
                    View biatiView = LayoutInflater.from(mContext).inflate(R.layout.a_a_biaoti, baseView, false);
                    baseView.addView(biatiView);
                    TextView tvBiaoTi = biatiView.findViewById(R.id.tv_biaoti);
                    ImageView iv_biaoti = biatiView.findViewById(R.id.iv_baioti);
                    LinearLayout layout = biatiView.findViewById(R.id.ll_biaoti);
                    ImageView view1 = biatiView.findViewById(R.id.iv5);
                    // Precedence: a background image hides the text and shows the image; a colour
                    // hides the text and shows the colour on the image view; only with neither is
                    // the text shown.
                    if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                        tvBiaoTi.setVisibility(View.GONE);
                        iv_biaoti.setVisibility(View.VISIBLE);
                        RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), iv_biaoti);
                    } else {
                        if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                            tvBiaoTi.setVisibility(View.GONE);
                            iv_biaoti.setVisibility(View.VISIBLE);
                            iv_biaoti.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                        } else {
                            tvBiaoTi.setVisibility(View.VISIBLE);
                            iv_biaoti.setVisibility(View.GONE);
                            tvBiaoTi.setText(mEntity.getRetData().get(i).getComponentContent());
                            if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentWordColor())) {
                                tvBiaoTi.setTextColor(Color.parseColor(mEntity.getRetData().get(i).getComponentWordColor()));
                            }
                        }
                    }
                    // Style 11 aligns the text left, 12 centres it and 13 aligns it right. Any
                    // other style keeps the layout's gravity. Gravity is set even when the text
                    // view is hidden by an image or colour.
                    switch (mEntity.getRetData().get(i).getComponentStyle()) {
                        case "11":
                            tvBiaoTi.setGravity(Gravity.LEFT);
                            break;
                        case "12":
                            tvBiaoTi.setGravity(Gravity.CENTER);
                            break;
                        case "13":
                            tvBiaoTi.setGravity(Gravity.RIGHT);
                            break;

                    }
                    break;

                case "1007":
                    // A 1007 component is a product section. Style 06 is a vertical list, 07 a
                    // two-column grid and 08 a horizontal list. Any other style adds no view here,
                    // and if it is the last component it already triggered the toast above.
                    switch (mEntity.getRetData().get(i).getComponentStyle()) {
                        case "06":
                            final View shangPinView = LayoutInflater.from(mContext).inflate(R.layout.a_a_listview, baseView, false);
                            baseView.addView(shangPinView);
                            RecyclerView rv = shangPinView.findViewById(R.id.rv);
                            ImageView iv6 = shangPinView.findViewById(R.id.iv6);
                            // In product sections only the colour goes to the background view. A
                            // background image is not used there; it becomes the header picture
                            // instead.
                            if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                                iv6.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                            }
                            // Only product source 01 gets an adapter, a load-more listener and a
                            // request. Any other source leaves the inflated section with an empty
                            // recycler.
                            if ("01".equals(mEntity.getRetData().get(i).getProductGroup().getProductSource())) {
                                final SeachOneAdapter mOneAdapter = new SeachOneAdapter(mContext);
                                LinearLayoutManager mManager = new LinearLayoutManager(mContext);
                                mManager.setOrientation(LinearLayoutManager.VERTICAL);
                                rv.setLayoutManager(mManager);
                                rv.setNestedScrollingEnabled(false);
                                rv.setAdapter(mOneAdapter);
                                // The listener is installed with this section's adapter, and the
                                // two unused adapters are created only to fill the other
                                // parameters. Which section actually pages is decided by xiala,
                                // which only the last component sets.
                                xiaLaJia(mOneAdapter, new OneTwoAdapter(mContext), new HengAdapter(mContext), rv);
                                // The first request uses the shared Page, which is 1 after a
                                // reset. The component's background image is passed as the header
                                // picture, added above the rows when it is non-blank.
                                loadOne(mOneAdapter, new OneTwoAdapter(mContext), new HengAdapter(mContext),
                                        mEntity.getRetData().get(i).getComponentBgImage(),
                                        mEntity.getRetData().get(i).getProductGroup(), Page, "06", rv);

                            }
                            break;
                        case "07":
                            final View shangPinView1 = LayoutInflater.from(mContext).inflate(R.layout.a_a_shangpin, baseView, false);
                            baseView.addView(shangPinView1);
                            RecyclerView rv2 = shangPinView1.findViewById(R.id.rv2);
                            ImageView iv7 = shangPinView1.findViewById(R.id.iv7);
                            if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                                iv7.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                            }
                            if ("01".equals(mEntity.getRetData().get(i).getProductGroup().getProductSource())) {
                                final OneTwoAdapter twoAdapter = new OneTwoAdapter(mContext);
                                // Rows are laid out two per line. Otherwise the steps match style
                                // 06, including the header picture taken from the background
                                // image.
                                rv2.setLayoutManager(new GridLayoutManager(mContext, 2));
                                rv2.setNestedScrollingEnabled(false);
                                rv2.setAdapter(twoAdapter);
                                xiaLaJia(new SeachOneAdapter(mContext), twoAdapter, new HengAdapter(mContext), rv2);
                                loadOne(new SeachOneAdapter(mContext), twoAdapter, new HengAdapter(mContext),
                                        mEntity.getRetData().get(i).getComponentBgImage(),
                                        mEntity.getRetData().get(i).getProductGroup(), Page, "07", rv2);
                            }
                            break;
                        case "08":
                            final View shangPinView2 = LayoutInflater.from(mContext).inflate(R.layout.a_heng_listview, baseView, false);
                            baseView.addView(shangPinView2);
                            RecyclerView rv3 = shangPinView2.findViewById(R.id.rv4);
                            ImageView iv8 = shangPinView2.findViewById(R.id.iv8);
                            if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                                iv8.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                            }
                            if ("01".equals(mEntity.getRetData().get(i).getProductGroup().getProductSource())) {
                                // Style 08 shows its picture in a view that is part of the layout,
                                // not as an adapter header. A blank background image hides that
                                // view.
                                RoundedImageView hengIm1 = shangPinView2.findViewById(R.id.iv_zhu);
                                if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                                    hengIm1.setVisibility(View.VISIBLE);
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), hengIm1);
                                } else {
                                    hengIm1.setVisibility(View.GONE);

                                }
                                // Unlike the other two product styles, this recycler keeps nested
                                // scrolling on.
                                final HengAdapter hengAdapter = new HengAdapter(mContext);
                                LinearLayoutManager mManager1 = new LinearLayoutManager(mContext);
                                mManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                                rv3.setLayoutManager(mManager1);
                                rv3.setAdapter(hengAdapter);
                                xiaLaJia(new SeachOneAdapter(mContext), new OneTwoAdapter(mContext), hengAdapter, rv3);
                                loadOne(new SeachOneAdapter(mContext), new OneTwoAdapter(mContext), hengAdapter,
                                        mEntity.getRetData().get(i).getComponentBgImage(),
                                        mEntity.getRetData().get(i).getProductGroup(), Page, "08", rv3);
                            }
                            break;
                    }
                    break;

                case "1009":
                    // A 1009 component shows free-form HTML content from the component in a web
                    // view, over an optional colour background.
                    View ziDingView = LayoutInflater.from(mContext).inflate(R.layout.zidingyi, baseView, false);
                    baseView.addView(ziDingView);
                    NoScrollWebView txt = ziDingView.findViewById(R.id.txt);
                    ImageView iv9 = ziDingView.findViewById(R.id.iv9);
                    if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                        iv9.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                    }
                    // The settings render the page in a single column at wide-viewport scale,
                    // allow JavaScript and window opening, and turn off zoom and zoom controls.
                    // setUseWideViewPort is set twice with the same value.
                    txt.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    txt.getSettings().setUseWideViewPort(true);
                    txt.getSettings().setDefaultTextEncodingName("UTF-8");
                    txt.getSettings().setJavaScriptEnabled(true);
                    txt.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    txt.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放
                    txt.getSettings().setLoadWithOverviewMode(true);
                    txt.getSettings().setBuiltInZoomControls(false);//隐藏缩放按钮
                    txt.getSettings().setSupportZoom(false);//禁用放大缩小功能
                    txt.getSettings().setDisplayZoomControls(false);
                    // A style rule giving div, p and img elements full width and no margin is
                    // appended to the content before HtmlFormat.getNewContent processes it. The
                    // result is loaded as UTF-8 text/html with no base URL and no history URL.
                    txt.loadDataWithBaseURL(null, HtmlFormat.
                            getNewContent(mEntity.getRetData().get(i).getComponentContent() + "<style type='text/css'>div,p,img {width:100%;margin:0;}</style>"), "text/html", "utf-8", null);
                    break;
            }
        }
    }

    /**
     * Builds the header picture placed above a product list. The three type branches run the same
     * steps, so the type does not change the result. The view is inflated with the recycler's
     * parent supplying layout parameters, gets the picture at zhutu, and has a click listener that
     * does nothing.
     */
    private View getHeaderView(int type, String zhutu, RecyclerView rv) {
        View view = null;
        if (type == 1) {
            view = getLayoutInflater().inflate(R.layout.head_view, (ViewGroup) rv.getParent(), false);
            RoundedImageView imageView = view.findViewById(R.id.iv_zhu);
            RetrofitUtil.getInstance().loadGoodsPic(mContext, zhutu, imageView);
            view.setOnClickListener(new View.OnClickListener() {//实例化监听器
                @Override
                public void onClick(View v) {
                }
            });
        } else if (type == 2) {
            view = getLayoutInflater().inflate(R.layout.head_view, (ViewGroup) rv.getParent(), false);
            RoundedImageView imageView = view.findViewById(R.id.iv_zhu);
            RetrofitUtil.getInstance().loadGoodsPic(mContext, zhutu, imageView);
            view.setOnClickListener(new View.OnClickListener() {//实例化监听器
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            view = getLayoutInflater().inflate(R.layout.head_view, (ViewGroup) rv.getParent(), false);
            RoundedImageView imageView = view.findViewById(R.id.iv_zhu);
            RetrofitUtil.getInstance().loadGoodsPic(mContext, zhutu, imageView);
            view.setOnClickListener(new View.OnClickListener() {//实例化监听器
                @Override
                public void onClick(View v) {
                }
            });
        }
        return view;
    }

    /**
     * Requests one page of products for a product group and puts the rows into whichever adapter
     * the template code picks: 06 uses mOneAdapter, 07 twoAdapter and 08 hengAdapter. The other
     * two adapters are ignored. zhutu is used only on page 1, and recyclerView only to inflate the
     * header.
     */
    private void loadOne(SeachOneAdapter mOneAdapter, OneTwoAdapter twoAdapter, HengAdapter hengAdapter, String zhutu,
                         HomeNeiBean.RetDataBean.ProductGroupBean mBean, int currPage, String moban, RecyclerView recyclerView) {
        List<String> result = new ArrayList<>();
        // Category ids come as one comma-separated string. "12,34" becomes the list ["12", "34"].
        // A blank value sends an empty list. The ids are not trimmed, so "12, 34" would send "
        // 34".
        if (!StringUtils.isBlankString(mBean.getProductClassifyId())) {
            result = Arrays.asList(mBean.getProductClassifyId().split(","));
        }
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("beginCommission", mBean.getCommissionRangeFrom());
        mMap.put("endCommission", mBean.getCommissionRangeTo());
        mMap.put("beginPrice", mBean.getPriceRangeFrom());
        mMap.put("endPrice", mBean.getPriceRangeTo());
        mMap.put("categoryList", result);
        mMap.put("currPage", currPage);
        mMap.put("memberFlag", mBean.getMemberFlagStr());
        // Every request asks for pages of 10 items, sent as a string, with empty sort fields and a
        // fixed tenantId. userId comes from the cached agent at the moment of the call.
        mMap.put("pageSize", "10");
        mMap.put("productName", mBean.getKeyWords());
        mMap.put("sortAsc", "");
        mMap.put("sortType", "");
        mMap.put("spuList", mBean.getProductSpuIds());
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("tenantId", "10000");
        RetrofitUtil.getInstance().initRetrofit().getSeachOne(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZiSeachEntity>(mContext, false) {
                    @Override
                    protected void onSuccess(ZiSeachEntity mEntity) throws Exception {
                        // Both indicators stop on any reply, whether this was the first page or a
                        // pull-up.
                        if (homeSwipre != null) {
                            homeSwipre.setLoadMore(false);
                            homeSwipre.setRefreshing(false);
                        }
                        // A reply with any other retCode changes nothing and shows no message.
                        if ("0000".equals(mEntity.getRetCode())) {
                            // An empty page changes nothing. When it is not the first page, the
                            // user gets the end-of-list toast instead, which is how paging ends.
                            if (!mEntity.getRetData().isEmpty()) {
                                switch (moban) {
                                    case "06":
                                        // Page 1 replaces the adapter's rows. A later page is
                                        // appended only while xiala names this section ("01"
                                        // here), so a reply for a section that no longer pages is
                                        // dropped.
                                        if (currPage == 1) {
                                            mOneAdapter.setNewData(mEntity.getRetData());
                                            if (!StringUtils.isBlankString(zhutu)) {
                                                // The header is added after the rows are set, and
                                                // only on page 1 with a non-blank picture.
                                                mOneAdapter.addHeaderView(getHeaderView(1, zhutu, recyclerView));
                                            }

                                        } else if ("01".equals(xiala)) {
                                            mOneAdapter.addData(mEntity.getRetData());
                                        }

                                        // These listeners are set again after every non-empty
                                        // page. Taps read the row from the adapter's current data,
                                        // so rows appended by later pages are covered. The
                                        // add_shop child works only for product type 01, which
                                        // goes to JumpUtil.addShop with the spuId and the source
                                        // code "04".
                                        mOneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                switch (view.getId()) {
                                                    case R.id.add_shop:
                                                        if ("01".equals(mOneAdapter.getData().get(position).getProductType())) {
                                                            JumpUtil.addShop(mContext, mOneAdapter.getData().get(position).getSpuId(), "04");
                                                        }

                                                        break;
                                                }
                                            }
                                        });
                                        mOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                // Product type picks the screen. 01 opens
                                                // SelfDetailActivity with skuId. 02 opens
                                                // XianGouActivity and 03 opens PinTuanActivity, both
                                                // with skuId and activityId. 04 only shows a toast.
                                                // Any other type does nothing.
                                                switch (mOneAdapter.getData().get(position).getProductType()) {
                                                    case "01":
                                                        Intent intent = new Intent(mContext, SelfDetailActivity.class);
                                                        intent.putExtra("skuId", mOneAdapter.getData().get(position).getSkuId());
                                                        startActivity(intent);
                                                        break;
                                                    case "02":
                                                        Intent intent1 = new Intent(mContext, XianGouActivity.class);
                                                        intent1.putExtra("skuId", mOneAdapter.getData().get(position).getSkuId());
                                                        intent1.putExtra("activityId", mOneAdapter.getData().get(position).getActiveId());
                                                        startActivity(intent1);
                                                        break;
                                                    case "03":
                                                        Intent intent2 = new Intent(mContext, PinTuanActivity.class);
                                                        intent2.putExtra("skuId", mOneAdapter.getData().get(position).getSkuId());
                                                        intent2.putExtra("activityId", mOneAdapter.getData().get(position).getActiveId());
                                                        startActivity(intent2);
                                                        break;
                                                    case "04":
                                                        ToastUtil.showShortToast("呀,没有秒杀奥");
                                                        break;
                                                }
                                            }
                                        });

                                        break;
                                    case "07":
                                        // The grid follows the same page-1 replace and gated
                                        // append rules, gated on xiala "04", and its header is
                                        // built with type 2. This style sets no child click
                                        // listener.
                                        if (currPage == 1) {

                                            twoAdapter.setNewData(mEntity.getRetData());
                                            if (!StringUtils.isBlankString(zhutu)) {
                                                twoAdapter.addHeaderView(getHeaderView(2, zhutu, recyclerView));
                                            }

                                        } else if ("04".equals(xiala)) {
                                            twoAdapter.addData(mEntity.getRetData());
                                        }

                                        // Same type-to-screen mapping as in the style 06 list.
                                        twoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                switch (twoAdapter.getData().get(position).getProductType()) {
                                                    case "01":
                                                        Intent intent = new Intent(mContext, SelfDetailActivity.class);
                                                        intent.putExtra("skuId", twoAdapter.getData().get(position).getSkuId());
                                                        startActivity(intent);
                                                        break;
                                                    case "02":
                                                        Intent intent1 = new Intent(mContext, XianGouActivity.class);
                                                        intent1.putExtra("skuId", twoAdapter.getData().get(position).getSkuId());
                                                        intent1.putExtra("activityId", twoAdapter.getData().get(position).getActiveId());
                                                        startActivity(intent1);
                                                        break;
                                                    case "03":
                                                        Intent intent2 = new Intent(mContext, PinTuanActivity.class);
                                                        intent2.putExtra("skuId", twoAdapter.getData().get(position).getSkuId());
                                                        intent2.putExtra("activityId", twoAdapter.getData().get(position).getActiveId());

                                                        startActivity(intent2);
                                                        break;
                                                    case "04":
                                                        ToastUtil.showShortToast("呀,没有秒杀奥");
                                                        break;
                                                }
                                            }
                                        });
                                        break;
                                    case "08":
                                        // The horizontal list replaces on page 1 and appends only
                                        // while xiala is "07". It never gets an adapter header,
                                        // since its picture belongs to the layout.
                                        if (currPage == 1) {
                                            hengAdapter.setNewData(mEntity.getRetData());

                                        } else if ("07".equals(xiala)) {
                                            hengAdapter.addData(mEntity.getRetData());
                                        }
                                        // Same type-to-screen mapping as the other two product
                                        // styles.
                                        hengAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                switch (hengAdapter.getData().get(position).getProductType()) {
                                                    case "01":
                                                        Intent intent = new Intent(mContext, SelfDetailActivity.class);
                                                        intent.putExtra("skuId", hengAdapter.getData().get(position).getSkuId());
                                                        startActivity(intent);
                                                        break;
                                                    case "02":
                                                        Intent intent1 = new Intent(mContext, XianGouActivity.class);
                                                        intent1.putExtra("skuId", hengAdapter.getData().get(position).getSkuId());
                                                        intent1.putExtra("activityId", hengAdapter.getData().get(position).getActiveId());
                                                        startActivity(intent1);
                                                        break;
                                                    case "03":
                                                        Intent intent2 = new Intent(mContext, PinTuanActivity.class);
                                                        intent2.putExtra("skuId", hengAdapter.getData().get(position).getSkuId());
                                                        intent2.putExtra("activityId", hengAdapter.getData().get(position).getActiveId());
                                                        startActivity(intent2);
                                                        break;
                                                    case "04":
                                                        ToastUtil.showShortToast("呀,没有秒杀奥");
                                                        break;
                                                }
                                            }
                                        });

                                        break;
                                }
                            } else {
                                if (currPage != 1) {
                                    ToastUtil.showShortToast("已经到底啦");
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A failed page only stops the indicators. Page has already been raised by
                        // the pull-up, and no message is shown.
                        if (homeSwipre != null) {
                            homeSwipre.setLoadMore(false);
                            homeSwipre.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Handles the scan, message and search entries in the top bar, all bound through ButterKnife.
     */
    @OnClick({R.id.iv_sao, R.id.rl_msg,R.id.ll_seach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sao:
                // 检查是否有拍照权限
                if (ContextCompat.checkSelfPermission((Activity) mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 判断用户是否 点击了不再提醒。(检测该权限是否还可以申请)
                    boolean b = ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.CAMERA);
                    // The rationale check is true when the camera was denied before without "don't
                    // ask again". Only in that case is the hint toast shown. The permission
                    // request with code 100 follows either way, and the scanner opens only when
                    // the permission is already granted.
                    if (b) {
                        Toast.makeText(mContext, "请允许调用摄像机功能", Toast.LENGTH_SHORT).show();
                    }
                    // 去申请拍照权限
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA},
                            100);

                } else {
                    // 有权限直接打开扫码页面
                    Intent intent = new Intent(mContext, CaptureActivityNew.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_msg:
                // The message centre is opened through JumpUtil.isLogin, which is handed a new
                // MessageCenterAct instance.
                JumpUtil.isLogin(mContext, new MessageCenterAct());
                break;
            case R.id.ll_seach:
                Intent intent = new Intent(mContext, SeachHistoryActivity.class);
                // The search history screen is opened with tag "4".
                intent.putExtra("tag", "4");
                startActivity(intent);
                break;
        }
    }

    /**
     * These lifecycle overrides only call the superclass and add no steps of their own.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onEventMainThread(EventInfEntity event) {
        // The switch has no cases, so every event that reaches this fragment is ignored.
        switch (event.id) {
        }
    }

    /**
     * One holder per banner page, made by the MZHolderCreator passed to setPages, which returns a
     * new holder on each call. It is static, so it holds no reference to the fragment.
     */
    public static class BannerViewHolder implements MZViewHolder<HomeNeiBean.RetDataBean.TemplatecomponentAdvertListBean> {
        private RoundedImageView imageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_yuan_banner, null);
            // The image view is kept for onBind, so createView must run on a holder before onBind
            // does.
            imageView = view.findViewById(R.id.item_gallary_iv);
            return view;
        }

        @Override
        public void onBind(final Context context, int position, final HomeNeiBean.RetDataBean.TemplatecomponentAdvertListBean data) {
            // Banner images load through loadlunBo, whereas the other pictures on this screen use
            // loadGoodsPic.
            RetrofitUtil.getInstance().loadlunBo(context, data.getAdvertUrl(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap with a non-blank link opens BaseWebActivity with web_url, started from
                    // the context the banner gives to onBind. A blank link makes the tap do
                    // nothing.
                    if (!StringUtils.isBlankString(data.getAdvertLink())) {
                        context.startActivity(new Intent(context, BaseWebActivity.class).putExtra("web_url", data.getAdvertLink()));
                    }
                }
            });
        }
    }
}
