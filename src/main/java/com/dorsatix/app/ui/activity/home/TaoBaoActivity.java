/*
 * Builds one screen from a server-side template and fills it with product lists that page as the
 * user pulls. initViews reads the "templateId" extra and asks the presenter for the template,
 * setHomeMoBan sends that template back to fetch its component contents, and setHomeNeiRong walks
 * the returned components in order, inflating one child view per component into baseView.
 * Product-list components call seachDate, which posts the component's productGroup map with paging
 * keys and fills a list, two-column grid or horizontal adapter. The Page, lashuju and mObjecBean
 * fields are shared by the first load and the pull-up listener set in xiaLaJia, and pull-down
 * refresh clears baseView and restarts from page 1.
 */
package com.dorsatix.app.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.PddRuEntity;
import com.dorsatix.app.bean.home.HomeMoEntity;
import com.dorsatix.app.bean.home.HomeNeiEntity;
import com.dorsatix.app.bean.home.HomeOneClassEntity;
import com.dorsatix.app.bean.home.HomeSelectEntity;
import com.dorsatix.app.bean.home.HomeSelfEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.home.HomeContract;
import com.dorsatix.app.presenter.home.HomePresenter;
import com.dorsatix.app.ui.activity.details.JdDetailActivity;
import com.dorsatix.app.ui.activity.details.PddDetailActivity;
import com.dorsatix.app.ui.activity.details.PinTuanActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.TBInfoDetailActivity;
import com.dorsatix.app.ui.activity.details.XianGouActivity;
import com.dorsatix.app.ui.adapter.HomeSiAdapter;
import com.dorsatix.app.ui.adapter.HomeWuAdapter;
import com.dorsatix.app.ui.adapter.jingxuan.HomeSeachTwoAdapter;
import com.dorsatix.app.ui.adapter.jingxuan.HomeSelectedAdapter;
import com.dorsatix.app.ui.adapter.jingxuan.HomeThreeAdapter;
import com.dorsatix.app.ui.base.BaseTitleActivity;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.util.H_log;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.NoScrollWebView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des  通过点击入口来点对点展示页面
 */

public class TaoBaoActivity extends BaseTitleActivity implements HomeContract.View {
    /**
     * Outer layout whose background colour is taken from the 1001 component, or falls back to the
     * bac_color resource when that component gives no colour.
     */
    @BindView(R.id.scroll)
    LinearLayout scroll;
    /**
     * Container that receives one inflated child per component, appended in the order the server
     * lists them; a pull-down refresh empties it before the reload.
     */
    @BindView(R.id.base_view)
    LinearLayout baseView;
    /**
     * Pull-to-refresh layout; pull-down reloads the whole template, and its single pull-up
     * listener is replaced by every xiaLaJia call, so only the last registered product list
     * receives later pages.
     */
    @BindView(R.id.home_swipre)
    SuperSwipeRefreshLayout homeSwipre;
    /**
     * Page number sent as page_no for product lists; set to 1 on start and refresh, raised by each
     * pull-up, and lowered again when a request above page 1 fails while it is still current.
     */
    private int Page = 1;
    /**
     * Presenter that delivers results back through the HomeContract.View callbacks of this
     * activity; it is created in setContentView.
     */
    HomePresenter mPresenter;
    /**
     * Component list of the latest content response; each setHomeNeiRong call replaces it rather
     * than merging.
     */
    List<HomeNeiEntity.RetDataBean> mZongList = new ArrayList<>();
    /**
     * Adverts of the most recent 1003 component; a later carousel component in the same response
     * overwrites it.
     */
    List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> mBannerList = new ArrayList<>();
    /**
     * Adverts of the most recent 1005 component, split by index into two horizontal rows when
     * rendered.
     */
    List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> mGridList = new ArrayList<>();
    /**
     * Carousel view of the last 1003 component rendered; each new carousel component replaces this
     * reference.
     */
    MZBannerView homeBanner;
    /**
     * Request map (productGroup) of the last component when that component is a 1007 style 06
     * list; pull-up loading reuses it for pages 2 and later.
     */
    private Object mObjecBean6;
    /**
     * Request map of the last component when it is a 1007 style 07 grid; used the same way as
     * mObjecBean6.
     */
    private Object mObjecBean7;
    private String xiala = "";
    /**
     * Style of the list that pull-up loading feeds: "06", "07" or "". With "" a pull-up only
     * raises Page and sends no request, and seachDate appends a later page only when this still
     * matches the list's style.
     */
    private String lashuju = "";
    /**
     * Template id from the launching intent; kept so a pull-down refresh can request the same
     * template again.
     */
    private String templateId = "";
    private ArrayList<PddRuEntity> mRangList = new ArrayList<>();

    /**
     * Creates the presenter with this activity as its view, then returns the inflated
     * activity_taoba layout as the page content.
     */
    @Override
    protected View setContentView() {
        mPresenter = new HomePresenter(mContext, this);
        return View.inflate(mContext, R.layout.activity_taoba, null);
    }

    /**
     * Only makes the left title button visible; the centre title text is filled in later by the
     * 1001 component in setHomeNeiRong.
     */
    @Override
    protected void handleTitleViews() {
        //左边一直都是显示的
        titleLeftButton.setVisibility(View.VISIBLE);

    }

    /**
     * Starts the first load and installs the pull-down handler. The request chain runs
     * getHomeMoBan, then setHomeMoBan, then getHomeNeiRong, then setHomeNeiRong, and the product
     * lists are then fetched per component.
     */
    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // No null check: a missing extra leaves templateId null, and that null is passed on to the
        // presenter unchanged.
        templateId = intent.getStringExtra("templateId");
        // Page and lashuju are reset before the first request so the first list fetch asks for
        // page 1 and no pull-up target is set until a response names one.
        Page = 1;
        lashuju = "";
        mPresenter.getHomeMoBan(templateId);
        // Loading views shown by SuperSwipeRefreshLayout while a pull-down refresh or a pull-up
        // load is in progress.
        View headView = View.inflate(mContext, R.layout.head_loading, null);
        View footView = View.inflate(mContext, R.layout.foot_loading, null);
        homeSwipre.setHeaderView(headView);
        homeSwipre.setFooterView(footView);
        // Pull-down refresh repeats the start-up sequence; the distance and enable callbacks are
        // left empty.
        homeSwipre.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // setHomeNeiRong only ever adds views, so the old component views must be removed
                // first or the reloaded template would appear below the old one.
                baseView.removeAllViews();
                // Page goes back to 1 so the reloaded lists call setNewData rather than appending,
                // and lashuju is cleared until the new response sets it again.
                Page = 1;
                lashuju = "";
                mPresenter.getHomeMoBan(templateId);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });

    }



    /**
     * Part of HomeContract.View; this screen does nothing with the top-level class data.
     */
    @Override
    public void setHomeTop(HomeOneClassEntity mEntity) {

    }

    /**
     * Part of HomeContract.View; class details are not shown on this screen.
     */
    @Override
    public void setHomeClassDetail(HomeSelfEntity mEntity) {

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Receives the template layout and requests its contents. Both swipe indicators are stopped
     * first because this response ends the start-up or refresh request. mEntity is read without a
     * null check.
     */
    @Override
    public void setHomeMoBan(HomeMoEntity.RetDataBean mEntity) {
        if (homeSwipre != null) {
            homeSwipre.setLoadMore(false);
            homeSwipre.setRefreshing(false);
        }
        // Request body for the content call: the template id and its front component list, passed
        // as they came from the template response.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("templateId", mEntity.getTemplateId());
        mMap.put("templateComponentFrontList", mEntity.getTemplateComponentFrontList());
        // The answer to this call arrives in setHomeNeiRong, which renders the page.
        mPresenter.getHomeNeiRong(mMap);

    }

    /**
     * Renders every component of the response in list order. For each index it first checks
     * whether the last component is a pageable product list, then appends a view for the component
     * at index i, chosen by its componentCode. Codes not handled below add nothing. An empty list
     * renders nothing and leaves lashuju as it was.
     */
    @Override
    public void setHomeNeiRong(HomeNeiEntity mEntity) {
        // The whole component list is replaced; views already in baseView are not removed here,
        // only by the refresh handler.
        mZongList = mEntity.getRetData();
        for (int i = 0; i < mZongList.size(); i++) {
            //得到是数组中的最后一个数据
            int b = mEntity.getRetData().size() - 1;
            // The pull-up target is set only when the last component is a 1007 list. For example,
            // components [1001, 1003, 1007/"07"] give lashuju "07" and mObjecBean7 set to the
            // group at index 2, while a trailing 1007/"08" sets neither field. componentStyle must
            // be non-null here, because a switch on a null String throws NullPointerException.
            if ("1007".equals(mEntity.getRetData().get(b).getComponentCode())) {
                switch (mEntity.getRetData().get(b).getComponentStyle()) {
                    case "06":
                        lashuju = "06";
                        mObjecBean6 = mZongList.get(b).getProductGroup();
                        break;
                    case "07":
                        lashuju = "07";
                        mObjecBean7 = mZongList.get(b).getProductGroup();
                        break;
                }
            }
//------------------------结束上拉加载请求----------------------------
            // 根据组件
            switch (mEntity.getRetData().get(i).getComponentCode()) {
                case "1001": //用户栏
                    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException for any other text, so a badly formed colour from
                    // the server ends rendering here.
                    if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                        scroll.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                    } else {
                        scroll.setBackgroundColor(getResources().getColor(R.color.bac_color));
                    }
                    // The title of this component becomes the centre title of the screen.
                    titleCenter.setText(mEntity.getRetData().get(i).getTitle());
                    break;
                case "1003": //轮播广告
                    // A null advert list skips both carousel set-ups below, but the empty carousel
                    // view is still added to the page.
                    mBannerList = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
                    View bannerView = LayoutInflater.from(mContext).inflate(R.layout.tao_lun, baseView, false);
                    baseView.addView(bannerView);
                    homeBanner = (MZBannerView) bannerView.findViewById(R.id.home_banner);
                    // Any non-empty advert list starts the carousel with a 3000 ms interval and
                    // the star and circle indicator drawables.
                    if (mBannerList != null && mBannerList.size() > 0) {
                        homeBanner.setPages(mBannerList, new MZHolderCreator() {
                            @Override
                            public BannerViewHolder createViewHolder() {
                                return new BannerViewHolder();
                            }
                        });
                        //设置轮播间隔（ms）
                        homeBanner.setDelayedTime(3000);
                        //设置指示器的图片
                        homeBanner.setIndicatorRes(R.drawable.start_star1, R.drawable.start_cicle1);

                        homeBanner.start();
                    }
                    //如果多图是只有一条的话
                    if (mBannerList != null && mBannerList.size() == 1) {
                        homeBanner.setPages(mBannerList, new MZHolderCreator() {
                            @Override
                            public BannerViewHolder createViewHolder() {
                                return new BannerViewHolder();
                            }
                        });
                        //设置轮播间隔（ms）
                        homeBanner.setDelayedTime(300000000);
                        //设置指示器的图片
                        homeBanner.setIndicatorRes(R.drawable.start_star1, R.drawable.start_cicle1);
                        homeBanner.start();
                    }
                    break;
                case "1004": //广告图
                    // Advert component; componentStyle "01" to "05" chooses a layout with a fixed
                    // set of image slots, and each slot is filled by the advert whose advertCode
                    // names it. Other styles add nothing.
                    switch (mEntity.getRetData().get(i).getComponentStyle()) {
                        case "01": //一图模式
                            List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> iVurl = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
                            View tuYiYi = LayoutInflater.from(mContext).inflate(R.layout.a_a_tu_yi, baseView, false);
                            RoundedImageView ivYiYi = tuYiYi.findViewById(R.id.yi_iv_yi);
                            ImageView bac_iv = tuYiYi.findViewById(R.id.bac_iv);
                            baseView.addView(tuYiYi);
                            // The background image has priority; the colour is used only when the
                            // image is blank, and when both are blank the layout keeps its own
                            // background. The same rule is used in every advert style below.
                            if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                                RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), bac_iv);
                            } else {
                                if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                                    bac_iv.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                                }
                            }

                            // Only the advert coded 1004-01-01 is used, and the break stops at its
                            // first match. If no advert carries that code the slot stays empty and
                            // has no click listener.
                            for (int a = 0; a < iVurl.size(); a++) {
                                if ("1004-01-01".equals(iVurl.get(a).getAdvertCode())) { //第一张图
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl.get(a).getAdvertUrl(), ivYiYi);
                                    // The link is copied into a final local so the listener can
                                    // capture it; a blank link makes the click do nothing.
                                    final String yiurl = iVurl.get(a).getAdvertLink();
                                    ivYiYi.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(yiurl)) {
                                                JumpUtil.isScan(mContext, yiurl);
                                            }

                                        }
                                    });
                                    break;
                                }
                            }

                            break;
                        // Two slots, coded 1004-02-01 and 1004-02-02. The loop has no break, so
                        // when two adverts share a code the later one replaces the image and click
                        // target of that slot.
                        case "02": //二图模式
                            List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> iVurl1 = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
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

                            // Adverts with codes other than the two slot codes are ignored; a slot
                            // with no matching advert stays empty and cannot be clicked.
                            for (int a = 0; a < iVurl1.size(); a++) {
                                if ("1004-02-01".equals(iVurl1.get(a).getAdvertCode())) { //第一张图
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl1.get(a).getAdvertUrl(), ivYiErYi);
                                    final String erurl = iVurl1.get(a).getAdvertLink();
                                    ivYiErYi.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(erurl)) {
                                                JumpUtil.isScan(mContext, erurl);
                                            }
                                        }
                                    });
                                } else if ("1004-02-02".equals(iVurl1.get(a).getAdvertCode())) { // 第二张图
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl1.get(a).getAdvertUrl(), ivYiErEr);
                                    final String sanurl = iVurl1.get(a).getAdvertLink();
                                    ivYiErEr.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(sanurl)) {
                                                JumpUtil.isScan(mContext, sanurl);
                                            }
                                        }
                                    });
                                }
                            }

                            break;
                        // Three slots, one on the left and two on the right, matched by codes
                        // 1004-03-01 to 1004-03-03; a repeated code means the last matching advert
                        // wins.
                        case "03": // 三图模式
                            List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> iVurl2 = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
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
                            // iVurl2 must be non-null; a null advert list throws
                            // NullPointerException at size().
                            for (int a = 0; a < iVurl2.size(); a++) { // 第一排
                                if ("1004-03-01".equals(iVurl2.get(a).getAdvertCode())) { //第一张图
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl2.get(a).getAdvertUrl(), ivZuoYi);
                                    final String siurl = iVurl2.get(a).getAdvertLink();
                                    ivZuoYi.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(siurl)) {
                                                JumpUtil.isScan(mContext, siurl);
                                            }
                                        }
                                    });
                                } else if ("1004-03-02".equals(iVurl2.get(a).getAdvertCode())) { //第二张图
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl2.get(a).getAdvertUrl(), ivYouYi);
                                    final String wuurl = iVurl2.get(a).getAdvertLink();
                                    ivYouYi.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(wuurl)) {
                                                JumpUtil.isScan(mContext, wuurl);
                                            }
                                        }
                                    });
                                } else if ("1004-03-03".equals(iVurl2.get(a).getAdvertCode())) { // 第三张图
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl2.get(a).getAdvertUrl(), ivYouEr);
                                    final String liuurl = iVurl2.get(a).getAdvertLink();
                                    ivYouEr.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(liuurl)) {
                                                JumpUtil.isScan(mContext, liuurl);
                                            }
                                        }
                                    });
                                }
                            }

                            break;
                        // This style binds three image slots, matched by codes 1004-04-01,
                        // 1004-04-02 and 1004-04-03, with iv2 as the background.
                        case "04": //四图模式
                            List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> iVurl3 = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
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
                            // Same matching as the other styles: each advert is compared with
                            // every slot code, and unmatched slots stay blank.
                            for (int a = 0; a < iVurl3.size(); a++) {
                                if ("1004-04-01".equals(iVurl3.get(a).getAdvertCode())) { //第一张图
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl3.get(a).getAdvertUrl(), ivSanYi);
                                    final String qiurl = iVurl3.get(a).getAdvertLink();
                                    ivSanYi.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(qiurl)) {
                                                JumpUtil.isScan(mContext, qiurl);
                                            }
                                        }
                                    });
                                } else if ("1004-04-02".equals(iVurl3.get(a).getAdvertCode())) {//第二张图
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl3.get(a).getAdvertUrl(), ivSanYiEr);
                                    final String baurl = iVurl3.get(a).getAdvertLink();
                                    ivSanYiEr.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(baurl)) {
                                                JumpUtil.isScan(mContext, baurl);
                                            }
                                        }
                                    });
                                } else if ("1004-04-03".equals(iVurl3.get(a).getAdvertCode())) {//第三张图
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl3.get(a).getAdvertUrl(), ivSanYiSan);
                                    final String jiuurl = iVurl3.get(a).getAdvertLink();
                                    ivSanYiSan.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(jiuurl)) {
                                                JumpUtil.isScan(mContext, jiuurl);
                                            }

                                        }
                                    });
                                }
                            }
                            break;
                        // Four image slots matched by codes 1004-05-01 to 1004-05-04, with iv3 as
                        // the background.
                        case "05":
                            List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> iVurl4 = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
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

                            // The loop bound reads the advert list from the entity again; it is
                            // the same list as iVurl4, so the bound and the indexed reads agree.
                            for (int a = 0; a < mEntity.getRetData().get(i).getTemplatecomponentAdvertList().size(); a++) {
                                if ("1004-05-01".equals(iVurl4.get(a).getAdvertCode())) { //第一张图
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl4.get(a).getAdvertUrl(), ivSiYi);
                                    final String shiurl = iVurl4.get(a).getAdvertLink();
                                    ivSiYi.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(shiurl)) {
                                                JumpUtil.isScan(mContext, shiurl);
                                            }
                                        }
                                    });
                                } else if ("1004-05-02".equals(iVurl4.get(a).getAdvertCode())) { //第二张图
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl4.get(a).getAdvertUrl(), ivSiEr);
                                    final String shiyiurl = iVurl4.get(a).getAdvertLink();
                                    ivSiEr.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(shiyiurl)) {
                                                JumpUtil.isScan(mContext, shiyiurl);
                                            }
                                        }
                                    });
                                } else if ("1004-05-03".equals(iVurl4.get(a).getAdvertCode())) { // 第三张图
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl4.get(a).getAdvertUrl(), ivSiSan);
                                    final String shierurl = iVurl4.get(a).getAdvertLink();
                                    ivSiSan.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(shierurl)) {
                                                JumpUtil.isScan(mContext, shierurl);
                                            }
                                        }
                                    });
                                } else if ("1004-05-04".equals(iVurl4.get(a).getAdvertCode())) { // 第四张图
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl4.get(a).getAdvertUrl(), ivSiSi);
                                    final String shisanurl = iVurl4.get(a).getAdvertLink();
                                    ivSiSi.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isBlankString(shisanurl)) {
                                                JumpUtil.isScan(mContext, shisanurl);
                                            }
                                        }
                                    });
                                }
                            }
                            break;
                    }
                    break;
                // Grid component: the adverts are split by index parity into two horizontal rows.
                // Five adverts, indexes 0 to 4, put 0, 2 and 4 in the ji row and 1 and 3 in the ou
                // row. A null list throws at size(), and an empty list leaves both RecyclerViews
                // without an adapter.
                case "1005": // 九宫图
                    mGridList = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
                    // Style "09" renders the rows with HomeSiAdapter and every other style uses
                    // HomeWuAdapter; the parity split is the same in both branches.
                    String stye = mEntity.getRetData().get(i).getComponentStyle();
                    View wuView = LayoutInflater.from(mContext).inflate(R.layout.si_jiu_item, baseView, false);
                    baseView.addView(wuView);
                    ImageView iv4 = wuView.findViewById(R.id.iv4);
                    // The background rule is the same as for adverts: the image first, then the
                    // colour, otherwise the layout's own background.
                    if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                        RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), iv4);
                    } else {
                        if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                            iv4.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                        }
                    }
                    RelativeLayout jiLL = wuView.findViewById(R.id.ji_ll);
                    RelativeLayout ouLL = wuView.findViewById(R.id.ou_ll);
                    RecyclerView jiRv = jiLL.findViewById(R.id.ji_rv);
                    RecyclerView ouRv = ouLL.findViewById(R.id.ou_rv);
                    // These lists are local to this component, so each grid component in one
                    // response gets its own pair of rows.
                    List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> jiList = new ArrayList<>();
                    List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> ouList = new ArrayList<>();
                    if (mGridList.size() > 0) {
                        if ("09".equals(stye)) {
                            for (int x = 0; x < mGridList.size(); x++) {
                                HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean mBean = mGridList.get(x);
                                if (x % 2 == 0) {
                                    jiList.add(mBean);
                                } else {
                                    ouList.add(mBean);
                                }
                            }
                            HomeSiAdapter siJiAdapterer = new HomeSiAdapter(mContext);
                            LinearLayoutManager mManager1 = new LinearLayoutManager(mContext);
                            mManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                            // Nested scrolling is turned off on the horizontal row so it does not
                            // take part in the vertical scrolling around it; the same is done for
                            // the other rows below.
                            jiRv.setNestedScrollingEnabled(false);
                            jiRv.setLayoutManager(mManager1);
                            jiRv.setAdapter(siJiAdapterer);
                            siJiAdapterer.setNewData(jiList);
                            // position indexes the adapter's own list, the split row, so a tap on
                            // the second item of the ji row opens the advert at original index 2.
                            siJiAdapterer.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (!StringUtils.isBlankString(siJiAdapterer.getData().get(position).getAdvertLink())) {
                                        JumpUtil.isScan(mContext, siJiAdapterer.getData().get(position).getAdvertLink());
                                    }

                                }
                            });
                            // The odd-index row is set up exactly like the even one but with its
                            // own adapter and its own click handler.
                            HomeSiAdapter siouAdapterer = new HomeSiAdapter(mContext);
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
                            for (int z = 0; z < mGridList.size(); z++) {
                                HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean mBean = mGridList.get(z);
                                if (z % 2 == 0) {
                                    jiList.add(mBean);
                                } else {
                                    ouList.add(mBean);
                                }
                            }
                            // Same layout as the "09" branch, but the rows are bound with
                            // HomeWuAdapter.
                            HomeWuAdapter wuJiAdapterer = new HomeWuAdapter(mContext);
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
                            HomeWuAdapter wuouAdapterer = new HomeWuAdapter(mContext);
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
                // Title component: a background image shows only the image view, and a background
                // colour fills the image view and hides the text.
                case "1006": //标题栏
                    View biatiView = LayoutInflater.from(mContext).inflate(R.layout.a_a_biaoti, baseView, false);
                    baseView.addView(biatiView);
                    TextView tvBiaoTi = biatiView.findViewById(R.id.tv_biaoti);
                    ImageView iv_biaoti = biatiView.findViewById(R.id.iv_baioti);
                    LinearLayout layout = biatiView.findViewById(R.id.ll_biaoti);
                    ImageView view1 = biatiView.findViewById(R.id.iv5);
                    // A non-blank image wins over the colour and the text; loadGoodsPic draws it
                    // into iv_biaoti.
                    if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                        tvBiaoTi.setVisibility(View.GONE);
                        iv_biaoti.setVisibility(View.VISIBLE);
                        RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), iv_biaoti);
                    } else {
                        // With a background colour, the title text is hidden and the image view
                        // shows the colour. The text and word colour are used only when neither
                        // an image nor a colour is given.
                        if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                            tvBiaoTi.setVisibility(View.GONE);
                            iv_biaoti.setVisibility(View.VISIBLE);
                            iv_biaoti.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                        } else {
                            tvBiaoTi.setVisibility(View.VISIBLE);
                            iv_biaoti.setVisibility(View.GONE);
                            tvBiaoTi.setText(mEntity.getRetData().get(i).getComponentContent());
                            // The word colour applies only on the text branch; a blank value keeps
                            // the layout's text colour.
                            if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentWordColor())) {
                                tvBiaoTi.setTextColor(Color.parseColor(mEntity.getRetData().get(i).getComponentWordColor()));
                            }
                        }
                    }
                    // Styles "11", "12" and "13" align the text left, centre and right; any other
                    // style keeps the layout's gravity. Gravity is set even when the text view is
                    // hidden.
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

                // Product-list component. Each style inflates its own container and creates the
                // adapter that shows the list; seachDate takes all three adapter types but only
                // uses the one that matches numType, so the others are passed as new unused
                // instances.
                case "1007": //商品列表模板
                    switch (mZongList.get(i).getComponentStyle()) {
                        case "06": //列表商品展示模式
                            View shangPinView = LayoutInflater.from(mContext).inflate(R.layout.a_a_listview, baseView, false);
                            baseView.addView(shangPinView);
                            RecyclerView rv = shangPinView.findViewById(R.id.rv);
                            ImageView iv6 = shangPinView.findViewById(R.id.iv6);
                            // For product lists the colour is the only background; the background
                            // image is used as a header picture instead.
                            if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgColor())) {
                                iv6.setBackgroundColor(Color.parseColor(mZongList.get(i).getComponentBgColor()));
                            }
                            // componentBgLink is the click target of the header image that
                            // seachDate adds on page 1.
                            String urlLink = mEntity.getRetData().get(i).getComponentBgLink();
                            HomeSelectedAdapter baseOneAdapter = new HomeSelectedAdapter(mContext);
                            LinearLayoutManager mManager = new LinearLayoutManager(mContext);
                            mManager.setOrientation(LinearLayoutManager.VERTICAL);
                            rv.setLayoutManager(mManager);
                            rv.setNestedScrollingEnabled(false);
                            rv.setAdapter(baseOneAdapter);
                            // Registers this list for pull-up loading. Each call replaces the
                            // swipe layout's single listener, so with several 06 or 07 lists only
                            // the one rendered last receives later pages.
                            xiaLaJia(baseOneAdapter, new HomeSeachTwoAdapter(mContext), rv);
                            // Page is the field's value, 1 on a first load or refresh, so this
                            // call replaces the adapter data and may add the header.
                            seachDate(Page, urlLink, mZongList.get(i).getComponentBgImage(), rv, baseOneAdapter, new HomeSeachTwoAdapter(mContext), new HomeThreeAdapter(mContext), mZongList.get(i).getProductGroup(), "06");
                            break;

                        case "07": //两列网格展示模式
                            View shangPinView1 = LayoutInflater.from(mContext).inflate(R.layout.a_a_shangpin, baseView, false);
                            baseView.addView(shangPinView1);
                            RecyclerView rv2 = shangPinView1.findViewById(R.id.rv2);
                            ImageView iv7 = shangPinView1.findViewById(R.id.iv7);
                            if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgColor())) {
                                iv7.setBackgroundColor(Color.parseColor(mZongList.get(i).getComponentBgColor()));
                            }
                            String twourlLink = mEntity.getRetData().get(i).getComponentBgLink();
                            HomeSeachTwoAdapter twoAdapter = new HomeSeachTwoAdapter(mContext);
                            // Two-column grid; the header view, when added, sits above the grid as
                            // its first row.
                            rv2.setLayoutManager(new GridLayoutManager(mContext, 2));
                            rv2.setNestedScrollingEnabled(false);
                            rv2.setAdapter(twoAdapter);
                            xiaLaJia(new HomeSelectedAdapter(mContext), twoAdapter, rv2);
                            seachDate(Page, twourlLink, mZongList.get(i).getComponentBgImage(), rv2, new HomeSelectedAdapter(mContext), twoAdapter, new HomeThreeAdapter(mContext), mZongList.get(i).getProductGroup(), "07");
                            break;

                        // Horizontal row with an optional lead image from componentBgImage. No
                        // pull-up listener is registered, and seachDate's "08" branch always
                        // replaces the data.
                        case "08": //横向排列，多出一个头图模式
                            View shangPinView2 = LayoutInflater.from(mContext).inflate(R.layout.a_heng_listview, baseView, false);
                            baseView.addView(shangPinView2);
                            RecyclerView rv3 = shangPinView2.findViewById(R.id.rv4);
                            ImageView iv8 = shangPinView2.findViewById(R.id.iv8);
                            if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgColor())) {
                                iv8.setBackgroundColor(Color.parseColor(mZongList.get(i).getComponentBgColor()));
                            }
                            RoundedImageView hengIm1 = shangPinView2.findViewById(R.id.iv_zhu);
                            String threurlLink = mEntity.getRetData().get(i).getComponentBgLink();
                            if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                                hengIm1.setVisibility(View.VISIBLE);
                                RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), hengIm1);
                            } else {
                                hengIm1.setVisibility(View.GONE);
                            }
                            HomeThreeAdapter threeAdapter = new HomeThreeAdapter(mContext);
                            LinearLayoutManager mManager1 = new LinearLayoutManager(mContext);
                            mManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rv3.setLayoutManager(mManager1);
                            rv3.setAdapter(threeAdapter);
                            seachDate(Page, threurlLink, mZongList.get(i).getComponentBgImage(), rv3, new HomeSelectedAdapter(mContext), new HomeSeachTwoAdapter(mContext), threeAdapter, mZongList.get(i).getProductGroup(), "08");
                            break;

                        default:
                            H_log.i("内部错误");
                            break;
                    }
                    break;
                // Custom component: componentContent is shown as HTML in a NoScrollWebView over a
                // coloured background.
                case "1009": //自定义
                    View ziDingView = LayoutInflater.from(mContext).inflate(R.layout.taobao_ziding, baseView, false);
                    baseView.addView(ziDingView);NoScrollWebView txt = ziDingView.findViewById(R.id.txt);
                    ImageView iv9 = ziDingView.findViewById(R.id.iv9);
                    if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                        iv9.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                    }
                    // Single-column layout together with overview mode and a wide viewport fit the
                    // content to the view width, and zoom controls are turned off.
                    WebSettings settings = txt.getSettings();
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    settings.setDefaultTextEncodingName("UTF-8");
                    settings.setJavaScriptEnabled(true);
                    settings.setJavaScriptCanOpenWindowsAutomatically(true);
                    settings.setLoadWithOverviewMode(true);
                    txt.getSettings().setBuiltInZoomControls(false);
                    txt.getSettings().setSupportZoom(false);
                    txt.getSettings().setUseWideViewPort(true);
                    settings.setDisplayZoomControls(false);
                    String data = mEntity.getRetData().get(i).getComponentContent();
                    // The wrapper removes borders, margins and padding and sets widths to 100% so
                    // the content fills the width. A null componentContent becomes the text
                    // "null", because Java string concatenation turns null into "null".
                    data = "<html><head><style>*,body,html,div,p,img{border:0;margin:0;padding:0;width:100%;}</style></head><body style='margin:0;padding:0'>" + data + "</body></html>";
                    // With a null base URL, relative links and image paths in the content have no
                    // base to resolve against.
                    txt.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

                    break;
            }
        }

    }

    /**
     * 获取头部的View
     */
    private View getHeaderView(final String urlLink, int type, String zhutu, RecyclerView rv) { //type为1是列表，为2是两列，为3是三列
        final View view;
        final RoundedImageView imageView;
        if (type == 1) {
            view = getLayoutInflater().inflate(R.layout.head_view, (ViewGroup) rv.getParent(), false);
            imageView = (RoundedImageView) view.findViewById(R.id.iv_zhu);
            // zhutu is loaded through loadGoodsPic; callers pass it only when it is not blank.
            RetrofitUtil.getInstance().loadGoodsPic(mContext, zhutu, imageView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isBlankString(urlLink)) {
                        JumpUtil.isScan(mContext, urlLink);
                    }
                }
            });
        } else if (type == 2){
            view = getLayoutInflater().inflate(R.layout.head_view, (ViewGroup) rv.getParent(), false);
            imageView = (RoundedImageView) view.findViewById(R.id.iv_zhu);
            RetrofitUtil.getInstance().loadGoodsPic(mContext, zhutu, imageView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isBlankString(urlLink)) {
                        JumpUtil.isScan(mContext, urlLink);
                    }
                }
            });
        }else{
            view = getLayoutInflater().inflate(R.layout.head_view, (ViewGroup) rv.getParent(), false);
            imageView = (RoundedImageView) view.findViewById(R.id.iv_zhu);
            RetrofitUtil.getInstance().loadGoodsPic(mContext, zhutu, imageView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isBlankString(urlLink)) {
                        JumpUtil.isScan(mContext, urlLink);
                    }
                }
            });
        }

        return view;
    }

    /**
     * Installs the pull-up handler for one product list. The listener captures this rv and these
     * adapters, but it reads lashuju, Page and mObjecBean6/7 when it fires, so the style of the
     * last component decides which request is sent.
     */
    private void xiaLaJia(HomeSelectedAdapter oneAdapter, HomeSeachTwoAdapter twoAdapter, final RecyclerView rv) {
        homeSwipre.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The footer is hidden at once; the page request still goes ahead, and the
                // response stops the indicators again.
                homeSwipre.setLoadMore(false);
                // Page is raised before the request. For example, after page 1 of a "06" list a
                // pull sends page_no 2 and its items are appended. When lashuju is "" no case
                // matches, so Page rises but nothing is requested.
                Page++;
                switch (lashuju) {
                    case "06":
                        // urlLink and toubu are empty because the header is added only on page 1;
                        // the unused adapter parameters get new instances.
                        seachDate(Page, "", "", rv, oneAdapter, new HomeSeachTwoAdapter(mContext), new HomeThreeAdapter(mContext), mObjecBean6, "06");
                        break;
                    case "07":
                        // The grid branch passes the captured twoAdapter and the group stored for
                        // style "07".
                        seachDate(Page, "", "", rv, new HomeSelectedAdapter(mContext), twoAdapter, new HomeThreeAdapter(mContext), mObjecBean7, "07");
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

    /**
     * Carousel page holder. createView inflates one page and keeps its image view, and onBind
     * loads that advert's image and click link into it, so createView must run before onBind. The
     * class is static and holds no reference to the activity.
     */
    public static class BannerViewHolder implements MZViewHolder<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> {
        private RoundedImageView imageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_yuan_banner, null);
            imageView = (RoundedImageView) view.findViewById(R.id.item_gallary_iv);
            return view;
        }

        @Override
        public void onBind(final Context context, int position, final HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean data) {
            // 数据绑定
            RetrofitUtil.getInstance().loadGoodsPic(context, data.getAdvertUrl(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is read from data when the tap happens; a blank link does nothing,
                    // otherwise it goes to JumpUtil.isScan.
                    if (!StringUtils.isBlankString(data.getAdvertLink())) {
                        JumpUtil.isScan(context, data.getAdvertLink());
                    }
                }
            });
        }
    }

    /**
     * 淘宝页面请求的数据
     */
    private void seachDate(final int Page, final String urlLink, final String toubu, final RecyclerView baseRv, final HomeSelectedAdapter baseOneAdapter, final HomeSeachTwoAdapter twoAdapter, final HomeThreeAdapter threeAdapter, final Object mBean, String numType) {
        Map<String, Object> mMap = (Map) mBean;
        // tenantId and page_size are fixed strings, the user id comes from HuangCache's agent, and
        // page_no is the boxed int parameter, not the field.
        mMap.put("tenantId", "10000");
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("operation", "02");
        mMap.put("page_no", Page);
        mMap.put("page_size", "10");
        // The request runs on the io scheduler and the callbacks run on the Android main thread,
        // so they may touch the views.
        RetrofitUtil.getInstance().initRetrofit().getHomeSeach(mMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<HomeSelectEntity>(mContext, false) {
            @Override
            protected void onSuccess(final HomeSelectEntity mEntity) throws Exception {
                // The swipe layout is checked for null before both indicators are stopped, for
                // refresh and for pull-up alike.
                if (homeSwipre != null) {
                    homeSwipre.setLoadMore(false);
                    homeSwipre.setRefreshing(false);
                }
                // Items are bound only when retCode is "0000" and the list is not empty. An empty
                // later page adds nothing and Page stays raised, so the next pull asks for the
                // page after it.
                if ("0000".equals(mEntity.getRetCode()) && !mEntity.getRetData().isEmpty()) {
                    switch (numType) {
                        case "06": //列表模式
                            // Page 1 replaces the list and then adds the header picture if one
                            // exists; later pages are appended only while lashuju is still "06".
                            if (Page == 1) {
                                baseOneAdapter.setNewData(mEntity.getRetData());
                                if (!StringUtils.isBlankString(toubu)) {
                                    baseOneAdapter.addHeaderView(getHeaderView(urlLink, 1, toubu, baseRv));
                                }
                            } else {
                                if ("06".equals(lashuju)) {
                                    baseOneAdapter.addData(mEntity.getRetData());
                                }
                            }
                            // Listeners are set again on every page response and replace the
                            // earlier ones. They read the adapter's data when tapped, so appended
                            // items are covered. For add_shop, platforms "01" and "05" both send
                            // "01", "02" and "03" send their own code, "04" sends only when
                            // productType is "04", and other platforms do nothing.
                            baseOneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.add_shop:
                                            // 加入到购物车
                                            switch (baseOneAdapter.getData().get(position).getPlatform()) {
                                                case "01":
                                                case "05":
                                                    //淘宝或者天猫
                                                    JumpUtil.addShop(mContext, baseOneAdapter.getData().get(position).getGoods_id(), "01");
                                                    break;
                                                case "02":
                                                    JumpUtil.addShop(mContext, baseOneAdapter.getData().get(position).getGoods_id(), baseOneAdapter.getData().get(position).getPlatform());
                                                    break;
                                                case "03":
                                                    JumpUtil.addShop(mContext, baseOneAdapter.getData().get(position).getGoods_id(), baseOneAdapter.getData().get(position).getPlatform());
                                                    break;
                                                case "04":
                                                    if ("04".equals(baseOneAdapter.getData().get(position).getProductType())) {
                                                        JumpUtil.addShop(mContext, baseOneAdapter.getData().get(position).getGoods_id(), "04");
                                                    }
                                                    break;
                                            }
                                            break;
                                    }

                                }
                            });
                            // Opens the detail screen for the platform of the tapped item: "01"
                            // and "05" open TBInfoDetailActivity with item_id, title and that
                            // platform code, "02" opens JdDetailActivity, and "03" opens
                            // PddDetailActivity. "04" is routed again by productType. The other
                            // productType cases only log, and an unknown platform shows a toast.
                            baseOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                // A single Intent field is reused by every tap on this listener;
                                // each case assigns a new Intent before starting it.
                                Intent intent;

                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (baseOneAdapter.getData().get(position).getPlatform()) {
                                        case "01":
                                            //淘宝
                                            intent = new Intent(mContext, TBInfoDetailActivity.class);
                                            intent.putExtra("item_id", baseOneAdapter.getData().get(position).getGoods_id());
                                            intent.putExtra("title", baseOneAdapter.getData().get(position).getGoods_name());
                                            intent.putExtra("platform", "01");
                                            startActivity(intent);
                                            break;
                                        case "02":
                                            //京东
                                            intent = new Intent(mContext, JdDetailActivity.class);
                                            intent.putExtra("skuId", baseOneAdapter.getData().get(position).getGoods_id());
                                            intent.putExtra("goodsPhotourl", baseOneAdapter.getData().get(position).getImage_url());
                                            startActivity(intent);
                                            break;
                                        case "03":
                                            //拼多多
                                            intent = new Intent(mContext, PddDetailActivity.class);
                                            intent.putExtra("goodsId", baseOneAdapter.getData().get(position).getGoods_id());
                                            startActivity(intent);
                                            break;
                                        // For productType "01" only skuId is passed; "02" and "03"
                                        // also pass activityId from getActiveId.
                                        case "04":
                                            //自建商品
                                            switch (baseOneAdapter.getData().get(position).getProductType()) {
                                                case "01":
                                                    //普通住建商品
                                                    intent = new Intent(mContext, SelfDetailActivity.class);
                                                    intent.putExtra("skuId", baseOneAdapter.getData().get(position).getSkuId());
                                                    startActivity(intent);
                                                    break;
                                                case "02":
                                                    //限购商品
                                                    intent = new Intent(mContext, XianGouActivity.class);
                                                    intent.putExtra("skuId", baseOneAdapter.getData().get(position).getSkuId());
                                                    intent.putExtra("activityId", baseOneAdapter.getData().get(position).getActiveId());
                                                    startActivity(intent);
                                                    break;
                                                case "03":
                                                    //拼团活动
                                                    intent = new Intent(mContext, PinTuanActivity.class);
                                                    intent.putExtra("skuId", baseOneAdapter.getData().get(position).getSkuId());
                                                    intent.putExtra("activityId", baseOneAdapter.getData().get(position).getActiveId());
                                                    startActivity(intent);
                                                    break;
                                                case "04":
                                                    //秒杀商品
                                                    H_log.i("内部错误秒杀");
                                                    break;
                                                default:
                                                    H_log.i("内部错误");
                                                    break;
                                            }

                                            break;
                                        case "05": //天猫
                                            intent = new Intent(mContext, TBInfoDetailActivity.class);
                                            intent.putExtra("item_id", baseOneAdapter.getData().get(position).getGoods_id());
                                            intent.putExtra("title", baseOneAdapter.getData().get(position).getGoods_name());
                                            intent.putExtra("platform", "05");
                                            startActivity(intent);
                                            break;
                                        default:
                                            ToastUtil.showShortToast("内部异常");
                                            break;
                                    }
                                }
                            });

                            break;

                        // Grid pages follow the list rule, except that on page 1 the header is
                        // added before setNewData; later pages are appended only while lashuju is
                        // "07".
                        case "07":
                            if (Page == 1) {
                                if (!StringUtils.isBlankString(toubu)) {
                                    twoAdapter.addHeaderView(getHeaderView(urlLink, 2, toubu, baseRv));
                                }
                                twoAdapter.setNewData(mEntity.getRetData());
                            } else {
                                if ("07".equals(lashuju)) {
                                    twoAdapter.addData(mEntity.getRetData());
                                }
                            }

                            // Routing is the same as for the "06" list, read from twoAdapter's
                            // data; the grid has no add_shop child-click handler.
                            twoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                Intent intent;

                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (twoAdapter.getData().get(position).getPlatform()) {
                                        case "01":
                                            //淘宝
                                            intent = new Intent(mContext, TBInfoDetailActivity.class);
                                            intent.putExtra("item_id", twoAdapter.getData().get(position).getGoods_id());
                                            intent.putExtra("title", twoAdapter.getData().get(position).getGoods_name());
                                            intent.putExtra("platform", "01");
                                            startActivity(intent);
                                            break;
                                        case "02":
                                            //京东
                                            intent = new Intent(mContext, JdDetailActivity.class);
                                            intent.putExtra("skuId", twoAdapter.getData().get(position).getGoods_id());
                                            intent.putExtra("goodsPhotourl", twoAdapter.getData().get(position).getImage_url());
                                            startActivity(intent);
                                            break;
                                        case "03":
                                            //拼多多
                                            intent = new Intent(mContext, PddDetailActivity.class);
                                            intent.putExtra("goodsId", twoAdapter.getData().get(position).getGoods_id());
                                            startActivity(intent);
                                            break;
                                        case "04":
                                            //自建商品
                                            switch (twoAdapter.getData().get(position).getProductType()) {
                                                case "01":
                                                    //普通住建商品
                                                    intent = new Intent(mContext, SelfDetailActivity.class);
                                                    intent.putExtra("skuId", twoAdapter.getData().get(position).getSkuId());
                                                    startActivity(intent);
                                                    break;
                                                case "02":
                                                    //限购商品
                                                    intent = new Intent(mContext, XianGouActivity.class);
                                                    intent.putExtra("skuId", twoAdapter.getData().get(position).getSkuId());
                                                    intent.putExtra("activityId", twoAdapter.getData().get(position).getActiveId());
                                                    startActivity(intent);
                                                    break;
                                                case "03":
                                                    //拼团活动
                                                    intent = new Intent(mContext, PinTuanActivity.class);
                                                    intent.putExtra("skuId", twoAdapter.getData().get(position).getSkuId());
                                                    intent.putExtra("activityId", twoAdapter.getData().get(position).getActiveId());
                                                    startActivity(intent);
                                                    break;
                                                case "04":
                                                    //秒杀商品
                                                    H_log.i("内部错误秒杀");
                                                    break;
                                                default:
                                                    H_log.i("内部错误");
                                                    break;
                                            }

                                            break;
                                        case "05": //天猫
                                            intent = new Intent(mContext, TBInfoDetailActivity.class);
                                            intent.putExtra("item_id", twoAdapter.getData().get(position).getGoods_id());
                                            intent.putExtra("title", twoAdapter.getData().get(position).getGoods_name());
                                            intent.putExtra("platform", "05");
                                            startActivity(intent);
                                            break;
                                        default:
                                            ToastUtil.showShortToast("内部异常");
                                            break;
                                    }
                                }
                            });

                            break;

                        // The horizontal row never pages: each response replaces its data whatever
                        // Page is, and no header view is added because its lead image sits in the
                        // layout.
                        case "08" :
                            threeAdapter.setNewData(mEntity.getRetData());
                            // Routing is the same as in the other two styles, read from
                            // threeAdapter's data.
                            threeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                Intent intent;

                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (threeAdapter.getData().get(position).getPlatform()) {
                                        case "01":
                                            //淘宝
                                            intent = new Intent(mContext, TBInfoDetailActivity.class);
                                            intent.putExtra("item_id", threeAdapter.getData().get(position).getGoods_id());
                                            intent.putExtra("title", threeAdapter.getData().get(position).getGoods_name());
                                            intent.putExtra("platform", "01");
                                            startActivity(intent);
                                            break;
                                        case "02":
                                            //京东
                                            intent = new Intent(mContext, JdDetailActivity.class);
                                            intent.putExtra("skuId", threeAdapter.getData().get(position).getGoods_id());
                                            intent.putExtra("goodsPhotourl", threeAdapter.getData().get(position).getImage_url());
                                            startActivity(intent);
                                            break;
                                        case "03":
                                            //拼多多
                                            intent = new Intent(mContext, PddDetailActivity.class);
                                            intent.putExtra("goodsId", threeAdapter.getData().get(position).getGoods_id());
                                            startActivity(intent);
                                            break;
                                        case "04":
                                            //自建商品
                                            switch (threeAdapter.getData().get(position).getProductType()) {
                                                case "01":
                                                    //普通住建商品
                                                    intent = new Intent(mContext, SelfDetailActivity.class);
                                                    intent.putExtra("skuId", threeAdapter.getData().get(position).getSkuId());
                                                    startActivity(intent);
                                                    break;
                                                case "02":
                                                    //限购商品
                                                    intent = new Intent(mContext, XianGouActivity.class);
                                                    intent.putExtra("skuId", threeAdapter.getData().get(position).getSkuId());
                                                    intent.putExtra("activityId", threeAdapter.getData().get(position).getActiveId());
                                                    startActivity(intent);
                                                    break;
                                                case "03":
                                                    //拼团活动
                                                    intent = new Intent(mContext, PinTuanActivity.class);
                                                    intent.putExtra("skuId", threeAdapter.getData().get(position).getSkuId());
                                                    intent.putExtra("activityId", threeAdapter.getData().get(position).getActiveId());
                                                    startActivity(intent);
                                                    break;
                                                case "04":
                                                    //秒杀商品
                                                    H_log.i("内部错误秒杀");
                                                    break;
                                                default:
                                                    H_log.i("内部错误");
                                                    break;
                                            }

                                            break;
                                        case "05": //天猫
                                            intent = new Intent(mContext, TBInfoDetailActivity.class);
                                            intent.putExtra("item_id", threeAdapter.getData().get(position).getGoods_id());
                                            intent.putExtra("title", threeAdapter.getData().get(position).getGoods_name());
                                            intent.putExtra("platform", "05");
                                            startActivity(intent);
                                            break;
                                        default:
                                            ToastUtil.showShortToast("内部异常");
                                            break;
                                    }
                                }
                            });

                            break;
                    }

                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // On failure the indicators are stopped. The adapter keeps its data, and a page
                // raised by a pull is stepped back so the next pull asks for it again.
                if (homeSwipre != null) {
                    homeSwipre.setLoadMore(false);
                    homeSwipre.setRefreshing(false);
                }
                // The captured page is compared with the field so that only the latest pull is
                // rolled back. For example, a field at 3 with a failed request for 3 goes back to
                // 2, and the next pull asks for 3 again. If a refresh has meanwhile reset the
                // field to 1, the values differ and nothing changes. The Page > 1 test keeps page
                // 1 from dropping to 0.
                if (Page > 1 && TaoBaoActivity.this.Page == Page) {
                    TaoBaoActivity.this.Page--;
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
