/*
 * Builds a home feed whose sections the server chooses at run time. A pull to refresh asks for a
 * template type, the presenter turns that into a template, and the template's content list is
 * rendered into baseView as one view per component, chosen by the component's code and then its
 * style. Code 1007 sections are product lists: style 06, 07 or 08 picks a vertical list, a
 * two-column grid or a horizontal row, and the product group's productSource and dataInter flags
 * pick loadOne, loadTwo or loadThree to fill it. Paging state is shared by all lists: Page is the
 * page number, while xiala and mBean1 to mBean9 record which list and which product group the
 * load-more listener from xiaLaJia should extend. Page 1 replaces an adapter's data, and later
 * pages are appended only while xiala still names that list. Taps on banners, images, grid cells
 * and headers pass the item's link to JumpUtil.isScan, and taps on products open a detail
 * activity.
 */
package com.dorsatix.app.ui.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.GoodsListEntity;
import com.dorsatix.app.bean.ZiSeachEntity;
import com.dorsatix.app.bean.home.HomeMoEntity;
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
import com.dorsatix.app.ui.activity.details.TaoBaoDetailActivity;
import com.dorsatix.app.ui.activity.details.XianGouActivity;
import com.dorsatix.app.ui.adapter.HengAdapter;
import com.dorsatix.app.ui.adapter.HengOneAdapter;
import com.dorsatix.app.ui.adapter.HomeSiAdapter;
import com.dorsatix.app.ui.adapter.HomeWuAdapter;
import com.dorsatix.app.ui.adapter.OneTwoAdapter;
import com.dorsatix.app.ui.adapter.OneTwoOneAdapter;
import com.dorsatix.app.ui.adapter.jingxuan.SeachOneAdapter;
import com.dorsatix.app.ui.adapter.jingxuan.SeachTwoAdapter;
import com.dorsatix.app.ui.view.CycleIndexView;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.base.BaseFragment2;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.BannerView;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the HomeContract.View of the HomePresenter it creates, so template and content results
 * come back through setHomeMoBan and setHomeNeiRong. Product pages do not go through the
 * presenter: loadOne, loadTwo and loadThree call RetrofitUtil directly and fill the adapters
 * themselves.
 */
public class HomeJingXuanFragment extends BaseFragment2 implements HomeContract.View {

    /**
     * Hosts both pull-to-refresh and push-to-load-more. Every network callback in this class stops
     * both its refreshing and loading indicators, on success and on failure, after checking that
     * this reference is not null.
     */
    @BindView(R.id.home_swipre)
    SuperSwipeRefreshLayout homeSwipre;
    /**
     * Receives one inflated view per rendered component, in the order the server lists them.
     * setHomeMoBan empties it before each content request, so a refresh rebuilds the feed instead
     * of adding a second copy under the first.
     */
    @BindView(R.id.base_view)
    LinearLayout baseView;
    /**
     * Set from the "name" argument, or to a fixed placeholder text when that argument is missing.
     */
    private String name;
    /**
     * Holds the "inDex" argument. It stays 0 when the key is absent, because Bundle.getInt returns
     * 0 for a missing key.
     */
    private int posTion = 0;
    private View mView;
    /**
     * Created in createView. The success handler in loadType and the setHomeMoBan callback both
     * call it, so it must be set before the first template response arrives.
     */
    HomePresenter mPresenter;
    /**
     * One-based page number shared by every product list. Refresh and initData reset it to 1, and
     * each push-to-load-more adds one before it sends a request. The first load of each list in
     * setHomeNeiRong also reads it. For example, after two load-more pushes Page is 3 and page 3
     * is requested.
     */
    private int Page = 1;
    @BindView(R.id.home_scroll)
    NestedScrollView homeScroll;

    /**
     * Null until a component with code 1003 is rendered, and the scroll listener does nothing
     * while it is null. Each rendered banner replaces this reference, so only the banner rendered
     * last is started and stopped by scrolling.
     */
    BannerView homeBanner;
    /**
     * Rebound together with homeBanner each time a banner component is rendered, and linked to
     * that banner's pager.
     */
    CycleIndexView homeBannerIndex;
    /**
     * Root layout whose background color the 1001 component sets.
     */
    @BindView(R.id.scroll)
    LinearLayout scroll;
    /**
     * iv_banner is tinted with the selected banner page's color. hengIm1 is reassigned for every
     * style-08 list, so each list's own image is also kept as a tag on its RecyclerView for the
     * loaders to find.
     */
    private RoundedImageView iv_banner, hengIm1;

    /**
     * Adverts of the banner rendered most recently. The BannerAdapter and the page-change listener
     * both read from this list by position.
     */
    List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> mBannerList = new ArrayList<>();
    /**
     * Adverts of the 1005 grid rendered most recently, before setHomeNeiRong splits them into two
     * rows.
     */
    List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> mGridList = new ArrayList<>();
    /**
     * The whole content list from the latest setHomeNeiRong call. It is replaced on every call.
     */
    List<HomeNeiEntity.RetDataBean> mZongList = new ArrayList<>();
    /**
     * One product group per list slot, numbered like xiala. mBean1 to mBean3 are style 06 lists
     * for the three sources (productSource 01, dataInter 01, or neither), mBean4 to mBean6 are
     * style 07 and mBean7 to mBean9 are style 08. The load-more listener passes the slot's bean
     * back to its loader, so page N is requested with the same filters as page 1.
     */
    private HomeNeiEntity.RetDataBean.ProductGroupBean mBean1,mBean2,mBean3, mBean4, mBean5, mBean6, mBean7, mBean8, mBean9;

    /**
     * Slot code 01 to 09 naming the list that load-more extends. It is set only when the last
     * content component is a 1007 list. It is empty after refresh or initData until such a
     * component arrives, and while it is empty the load-more switch matches no case. The loaders
     * also compare it before appending any page after the first.
     */
    private String xiala = "";
    /**
     * Reads the fragment's arguments straight from the bundle, so arguments must have been set on
     * the fragment before it is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        name = bundle.getString("name");
        posTion = bundle.getInt("inDex");
        if (name == null) {
            name = "参数非法";
        }
    }

    @Override
    public View createView() {
        // The presenter receives this fragment as its view before the layout is inflated. Later
        // callbacks depend on mPresenter having been assigned here.
        mPresenter = new HomePresenter(mContext, this);
        mView = mInflater.inflate(R.layout.fragment_home_one, mContainer, false);
        return mView;
    }

    /**
     * Installs the refresh header and footer views, the pull listener and the scroll listener. The
     * load-more listener is not set here; xiaLaJia sets it once a product list is rendered.
     */
    @Override
    protected void initView() {
        // Both views are inflated without a parent and then handed to SuperSwipeRefreshLayout,
        // which shows them as its pull and push indicators.
        View headView = View.inflate(mContext, R.layout.head_loading, null);
        View footView = View.inflate(mContext, R.layout.foot_loading, null);
        homeSwipre.setHeaderView(headView);
        homeSwipre.setFooterView(footView);
        homeSwipre.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
            }

            // A pull restarts the whole chain from the template type, so every section is rebuilt,
            // not only the product lists.
            @Override
            public void onRefresh() {
                // Page and xiala are reset before the request, so the first load of each rebuilt
                // list asks for page 1 (which replaces data), and load-more stays inactive until a
                // new final 1007 list sets xiala.
                Page = 1;
                xiala = "";
                loadType("01");
            }
        });

        // Pauses banner auto-scroll once the vertical scroll position passes 300 pixels, and
        // resumes it when the position is back at 300 or less. For example, scrollY 450 stops the
        // timer and scrollY 120 starts it again.
        homeScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Before any banner component has been rendered there is no timer to control, so
                // the event is ignored.
                if (homeBanner == null) {
                    return;
                }
                if (scrollY > 300) {
                    homeBanner.stopTimer();
                } else {
                    homeBanner.startTimer();
                }
            }
        });
    }

    /**
     * Installs the push-to-load-more listener for one product list. It takes all nine adapter
     * roles, but only the argument for the calling list's slot is the adapter shown on screen; the
     * other eight are new adapters attached to nothing. Each call replaces the previous listener,
     * so after setHomeNeiRong finishes, the listener holds the adapters and rv of the last 1007
     * list rendered.
     */
    private void xiaLaJia(final SeachOneAdapter mOneAdapter, final OneTwoAdapter twoAdapter, final HengAdapter hengAdapter
            , final SeachTwoAdapter mTwoAdapteryi, final OneTwoOneAdapter twoOneAdapter, final HengOneAdapter hengAdapteryi
            , final SeachTwoAdapter mTwoAdapterer, final OneTwoOneAdapter twoTwoAdapter, final HengOneAdapter hengAdapterer
            ,RecyclerView rv) {
        /** 上拉加载更多
         */
        homeSwipre.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }

            // Advances Page by one and requests that page for the slot named by xiala. It passes
            // an empty link and an empty header image, because headers are added only on page 1.
            @Override
            public void onLoadMore() {
                // Clears the footer indicator at once. The loader's callbacks clear it again when
                // the response or the failure arrives.
                homeSwipre.setLoadMore(false);
                // Page is advanced before the request and is never rolled back. After a failure,
                // the next push asks for the page after the failed one.
                Page++;
                // The slot code picks the loader and the style. Codes 01, 04 and 07 use loadOne
                // with styles 06, 07 and 08; codes 02, 05 and 08 use loadTwo; codes 03, 06 and 09
                // use loadThree. For example, xiala 05 calls loadTwo with the captured
                // twoOneAdapter, mBean5 and style 07. If xiala matches no case, for example when
                // it is empty, nothing is requested even though Page has already increased.
                switch (xiala){
                    // Style 06 lists: the captured vertical adapter is the one that is filled, and
                    // the other adapters passed are never shown.
                    case "01":
                        loadOne("", mOneAdapter, new OneTwoAdapter(mContext), new HengAdapter(mContext),"", mBean1, Page,"06",rv);
                        break;
                    case "02":
                        loadTwo("", mTwoAdapteryi, new OneTwoOneAdapter(mContext), new HengOneAdapter(mContext),"", mBean2, Page,"06",rv);
                        break;
                    case "03":
                        loadThree("", mTwoAdapterer, new OneTwoOneAdapter(mContext), new HengOneAdapter(mContext),"", mBean3, Page,"06",rv);
                        break;
                    // Style 07 lists: the captured grid adapter is the one the loader reads when
                    // the style is 07.
                    case "04":
                        loadOne("", new SeachOneAdapter(mContext), twoAdapter, new HengAdapter(mContext),"", mBean4, Page,"07",rv);
                        break;
                    case "05":
                        loadTwo("", new SeachTwoAdapter(mContext), twoOneAdapter, new HengOneAdapter(mContext),"", mBean5, Page,"07",rv);
                        break;
                    case "06":
                        loadThree("", new SeachTwoAdapter(mContext), twoTwoAdapter, new HengOneAdapter(mContext),"", mBean6, Page,"07",rv);
                        break;
                    // Style 08 lists: the captured horizontal adapter is the one filled. The
                    // header image is found through the tag on rv, not through these arguments.
                    case "07":
                        loadOne("", new SeachOneAdapter(mContext), new OneTwoAdapter(mContext), hengAdapter,"", mBean7, Page,"08",rv);
                        break;
                    case "08":
                        loadTwo("", new SeachTwoAdapter(mContext), new OneTwoOneAdapter(mContext), hengAdapteryi,"", mBean8, Page,"08",rv);
                        break;
                    case "09":
                        loadThree("", new SeachTwoAdapter(mContext), new OneTwoOneAdapter(mContext), hengAdapterer,"", mBean9, Page,"08",rv);
                        break;
                }
            }
        });
    }

    /**
     * First load of the screen. It does the same reset and template request as a pull to refresh.
     */
    @Override
    protected void initData() {
        // The reset makes a reload of this fragment behave like a fresh start, with page 1 and no
        // load-more slot.
        Page = 1;
        xiala = "";
        loadType("01");
    }

    /** 进行网络接口回调
     * @param tpye 类型
     */
    protected void loadType(String tpye) {
        //模板
        RetrofitUtil.getInstance().initRetrofit().
                getHomeType(tpye).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<TypeBean>(mContext, false) {

                    // Handles the template-type response. The code passed is "01" from every
                    // caller shown here. Indicators are stopped before the return code is checked,
                    // so they also stop when the server reports an error.
                    @Override
                    protected void onSuccess(TypeBean mEntity) throws Exception {
                        if (homeSwipre != null) {
                            homeSwipre.setLoadMore(false);
                            homeSwipre.setRefreshing(false);
                        }
                        // "0000" marks success in every response handled in this class. Any other
                        // code here shows the server's retMsg as a toast.
                        if ("0000".equals(mEntity.getRetCode())) {
                            // Only the first entry's indexTemplate is used, so a successful
                            // response must contain at least one entry in retData.
                            mPresenter.getHomeMoBan(mEntity.getRetData().get(0).getIndexTemplate());
                        } else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    // A failed type request only stops the indicators. The current feed stays on
                    // screen unchanged.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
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

    /**
     * Second stage of the chain: it scans the template's component list for the top section, then
     * asks the presenter for content using the template id and the same component list.
     */
    @Override
    public void setHomeMoBan(HomeMoEntity.RetDataBean mEntity) {
        // Every component with code 1002 triggers a separate top-section request and posts an
        // event keyed by R.id.shua_tou for listeners elsewhere. If several entries have code 1002,
        // both actions happen once for each entry.
        for (int i = 0; i < mEntity.getTemplateComponentFrontList().size(); i++) {
            if ("1002".equals(mEntity.getTemplateComponentFrontList().get(i).getComponentCode())){
                mPresenter.getHomeTop();
                //通知刷新头部
                EventInfEntity mposEntity = new EventInfEntity();
                mposEntity.id = R.id.shua_tou;
                H_EventManager.getInstance().postEvent(mposEntity);
            }
        }
        // The content request carries the template id together with its complete component list,
        // under the keys templateId and templateComponentFrontList.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("templateId", mEntity.getTemplateId());
        mMap.put("templateComponentFrontList", mEntity.getTemplateComponentFrontList());
        // Existing component views are removed before the content request, so the area stays empty
        // until setHomeNeiRong adds the new views.
        baseView.removeAllViews();
        mPresenter.getHomeNeiRong(mMap);
    }

    /**
     * Final stage: walks the content list in order and appends views to baseView, switching first
     * on component code and then on style. Code 1001 changes only the root background, and codes
     * the switch does not match add nothing.
     */
    @Override
    public void setHomeNeiRong(HomeNeiEntity mEntity) {
        // Stored before the null check below, so it is replaced on every call.
        mZongList = mEntity.getRetData();
        if (mEntity != null && mEntity.getRetData().size() > 0) {
            for (int i = 0; i < mEntity.getRetData().size(); i++) {
                // b is the index of the last component on every pass, so the slot block reads only
                // the final entry whatever i is. For a list of four components, b is 3 on each
                // pass.
                int b = mEntity.getRetData().size() - 1;
                // When the final component is a 1007 list, its style and source set xiala and the
                // mBean slot that stores its product group, crossing three styles with three
                // sources. Example: style 08 with productSource not 01 but dataInter 01 gives
                // xiala 08 and stores the group in mBean8.
                if ("1007".equals(mEntity.getRetData().get(b).getComponentCode())) {
                    switch (mEntity.getRetData().get(b).getComponentStyle()) {
                        case "06":
                            // The order of the tests matters: productSource 01 is checked before
                            // dataInter 01, so a group with both flags set counts as the first
                            // source.
                            if ("01".equals(mEntity.getRetData().get(b).getProductGroup().getProductSource())) {
                                xiala = "01";
                                mBean1 = mEntity.getRetData().get(b).getProductGroup();
                            } else if ("01".equals(mEntity.getRetData().get(b).getProductGroup().getDataInter())) {
                                //淘宝
                                xiala = "02";
                                mBean2 = mEntity.getRetData().get(b).getProductGroup();
                            } else {
                                xiala = "03";
                                mBean3 = mEntity.getRetData().get(b).getProductGroup();
                            }
                            break;
                        // Style 07 maps the three sources to slots 04, 05 and 06.
                        case "07":
                            if ("01".equals(mEntity.getRetData().get(b).getProductGroup().getProductSource())) {
                                xiala = "04";
                                mBean4 = mEntity.getRetData().get(b).getProductGroup();
                            } else if ("01".equals(mEntity.getRetData().get(b).getProductGroup().getDataInter())) {
                                //淘宝
                                xiala = "05";
                                mBean5 = mEntity.getRetData().get(b).getProductGroup();
                            } else {
                                xiala = "06";
                                mBean6 = mEntity.getRetData().get(b).getProductGroup();
                            }
                            break;
                        // Style 08 maps the three sources to slots 07, 08 and 09.
                        case "08":
                            if ("01".equals(mEntity.getRetData().get(b).getProductGroup().getProductSource())) {
                                xiala = "07";
                                mBean7 = mEntity.getRetData().get(b).getProductGroup();
                            } else if ("01".equals(mEntity.getRetData().get(b).getProductGroup().getDataInter())) {
                                //淘宝
                                xiala = "08";
                                mBean8 = mEntity.getRetData().get(b).getProductGroup();
                            } else {
                                xiala = "09";
                                mBean9 = mEntity.getRetData().get(b).getProductGroup();
                            }
                            break;
                        // Any other style on a final 1007 list shows a fixed error toast and
                        // leaves xiala and the mBean slots as they were.
                        default:
                            ToastUtil.showShortToast("接口出问题了");
                            break;
                    }
                }
                //各模块代码
                switch (mEntity.getRetData().get(i).getComponentCode()) {
                    // Background component: sets the root scroll's color from a string that
                    // Color.parseColor accepts, such as "#RRGGBB". A non-empty string that
                    // parseColor cannot read makes it throw IllegalArgumentException, as in every
                    // other color field in this method.
                    case "1001"://背景

                        if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                            scroll.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                        }else {
                            // A blank color falls back to the bac_color resource, so a refresh
                            // never keeps an old background color.
                            scroll.setBackgroundColor(getResources().getColor(R.color.bac_color));
                        }
                        break;
                    // Banner component: inflates a carousel and rebinds homeBanner,
                    // homeBannerIndex and iv_banner to the new view. The adapter and timer are set
                    // up only when the advert list has entries; with no entries the inflated
                    // carousel stays empty and no timer starts.
                    case "1003"://轮播
                        mBannerList = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
                        // Inflated with baseView as the layout parent but not attached to it, then
                        // added explicitly, which gives it baseView's layout parameters. Every
                        // component below is inflated the same way.
                        View bannerView = LayoutInflater.from(mContext).inflate(R.layout.home_a_lunbo, baseView, false);
                        baseView.addView(bannerView);
                        homeBanner = (BannerView) bannerView.findViewById(R.id.home_banner);
                        homeBannerIndex = (CycleIndexView) bannerView.findViewById(R.id.home_banner_index);
                        iv_banner = (RoundedImageView) bannerView.findViewById(R.id.iv_banner);
                        if (mBannerList.size() > 0 && mBannerList != null) {

                            // The adapter keeps mBannerList as it was passed, so the pages and the
                            // selection listener read the same entries by position.
                            BannerAdapter adapter = new BannerAdapter(mBannerList);
                            homeBanner.setAdapter(adapter);
                            // Links the page indicator to this banner so its dots follow page
                            // changes.
                            homeBannerIndex.setViewPager(homeBanner);
                            // Auto-scroll starts at once. The scroll listener then stops or
                            // restarts it depending on scroll position.
                            homeBanner.startTimer();
                            homeBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                                @Override
                                public void onPageSelected(int position) {

                                    // On each page selection, an event with id R.id.home_banner
                                    // carries the advert's background color string, which may be
                                    // blank, to listeners elsewhere.
                                    EventInfEntity mEntity = new EventInfEntity();
                                    mEntity.id = R.id.home_banner;
                                    mEntity.bannerBac = mBannerList.get(position).getAdvertBgColor();
                                    H_EventManager.getInstance().postEvent(mEntity);

                                    // iv_banner takes the selected advert's color, or a fixed
                                    // fallback color when that advert has none.
                                    if (!StringUtils.isBlankString(mBannerList.get(position).getAdvertBgColor())) {
                                        iv_banner.setBackgroundColor(Color.parseColor(mBannerList.get(position).getAdvertBgColor()));
                                    }else{
                                        iv_banner.setBackgroundColor(Color.parseColor("#B90C09"));
                                    }
                                }

                                @Override
                                public void onPageScrolled(int arg0, float arg1, int arg2) {

                                }

                                @Override
                                public void onPageScrollStateChanged(int arg0) {

                                }
                            });
                        }

                        break;
                    // Image component: style 01 to 05 selects a layout with one to four image
                    // slots. Each advert goes into the slot whose advertCode carries that style
                    // and slot number; for example, 1004-03-02 goes into the second slot of style
                    // 03. Adverts with other codes are ignored, and a slot with no matching advert
                    // stays empty with no click listener. A style outside 01 to 05 adds nothing.
                    case "1004"://图
                        switch (mEntity.getRetData().get(i).getComponentStyle()) {
                            case "01"://一图一
                                List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> iVurl = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
                                View tuYiYi = LayoutInflater.from(mContext).inflate(R.layout.a_a_tu_yi, baseView, false);
                                RoundedImageView ivYiYi = (RoundedImageView) tuYiYi.findViewById(R.id.yi_iv_yi);
                                ImageView bac_iv = (ImageView) tuYiYi.findViewById(R.id.bac_iv);
                                baseView.addView(tuYiYi);
                                // Background order used by the image, grid and title components: a
                                // non-blank background image is used first, otherwise a non-blank
                                // color is applied, otherwise the layout's own background stays.
                                if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), bac_iv);
                                } else {
                                    if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                                        bac_iv.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                                    }
                                }
                                // Scans the adverts for the one code this single-slot layout uses.
                                for (int a = 0; a < iVurl.size(); a++) {
                                    // Only the first advert with code 1004-01-01 is used, because
                                    // the loop breaks right after it.
                                    if ("1004-01-01".equals(iVurl.get(a).getAdvertCode())) {
                                        RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl.get(a).getAdvertUrl(), ivYiYi);
                                        //各个模块内容的链接
                                        String yiurl = iVurl.get(a).getAdvertLink();
                                        // The link is captured when the view is bound. A tap with
                                        // a blank link does nothing; otherwise the link goes to
                                        // JumpUtil.isScan.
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
                            // Style 02 fills two slots from codes 1004-02-01 and 1004-02-02.
                            case "02"://一图二
                                List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> iVurl1 = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
                                View tuYiEr = LayoutInflater.from(mContext).inflate(R.layout.a_a_tu_yi_er, baseView, false);
                                RoundedImageView ivYiErYi = (RoundedImageView) tuYiEr.findViewById(R.id.yi_iv_er_yi);
                                RoundedImageView ivYiErEr = (RoundedImageView) tuYiEr.findViewById(R.id.yi_iv_er_er);
                                ImageView bac = (ImageView) tuYiEr.findViewById(R.id.bac);
                                baseView.addView(tuYiEr);
                                if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), bac);
                                } else {
                                    if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                                        bac.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                                    }
                                }
                                // Unlike style 01, this loop does not break. If two adverts share
                                // a slot code, the later one's image and click listener replace
                                // the earlier one's. The same holds for styles 03 to 05.
                                for (int a = 0; a < iVurl1.size(); a++) {
                                    if ("1004-02-01".equals(iVurl1.get(a).getAdvertCode())) {
                                        RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl1.get(a).getAdvertUrl(), ivYiErYi);
                                        //各个模块内容的链接
                                        String erurl = iVurl1.get(a).getAdvertLink();
                                        ivYiErYi.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!StringUtils.isBlankString(erurl)) {
                                                    JumpUtil.isScan(mContext, erurl);
                                                }
                                            }
                                        });
                                    } else if ("1004-02-02".equals(iVurl1.get(a).getAdvertCode())) {
                                        RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl1.get(a).getAdvertUrl(), ivYiErEr);
                                        //各个模块内容的链接
                                        String sanurl = iVurl1.get(a).getAdvertLink();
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
                            // Style 03 fills ivZuoYi, ivYouYi and ivYouEr from codes 1004-03-01,
                            // 1004-03-02 and 1004-03-03.
                            case "03"://一图三
                                List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> iVurl2 = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
                                View tuZuoYiYouEr = LayoutInflater.from(mContext).inflate(R.layout.a_a_yi_er, baseView, false);
                                RoundedImageView ivZuoYi = (RoundedImageView) tuZuoYiYouEr.findViewById(R.id.iv_zuo_yi);
                                RoundedImageView ivYouYi = (RoundedImageView) tuZuoYiYouEr.findViewById(R.id.iv_you_yi);
                                RoundedImageView ivYouEr = (RoundedImageView) tuZuoYiYouEr.findViewById(R.id.iv_you_er);
                                ImageView iv1 = (ImageView) tuZuoYiYouEr.findViewById(R.id.iv1);
                                baseView.addView(tuZuoYiYouEr);
                                if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), iv1);
                                } else {
                                    if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                                        iv1.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                                    }
                                }
                                for (int a = 0; a < iVurl2.size(); a++) {
                                    if ("1004-03-01".equals(iVurl2.get(a).getAdvertCode())) {
                                        RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl2.get(a).getAdvertUrl(), ivZuoYi);
                                        //各个模块内容的链接
                                        String siurl = iVurl2.get(a).getAdvertLink();
                                        ivZuoYi.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!StringUtils.isBlankString(siurl)) {
                                                    JumpUtil.isScan(mContext, siurl);
                                                }
                                            }
                                        });
                                    } else if ("1004-03-02".equals(iVurl2.get(a).getAdvertCode())) {
                                        RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl2.get(a).getAdvertUrl(), ivYouYi);
                                        //各个模块内容的链接
                                        String wuurl = iVurl2.get(a).getAdvertLink();
                                        ivYouYi.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!StringUtils.isBlankString(wuurl)) {
                                                    JumpUtil.isScan(mContext, wuurl);
                                                }
                                            }
                                        });
                                    } else if ("1004-03-03".equals(iVurl2.get(a).getAdvertCode())) {
                                        RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl2.get(a).getAdvertUrl(), ivYouEr);
                                        //各个模块内容的链接
                                        String liuurl = iVurl2.get(a).getAdvertLink();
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
                            // Style 04 fills three slots from codes 1004-04-01 to 1004-04-03, with
                            // iv2 as the background.
                            case "04"://一图四
                                List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> iVurl3 = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
                                View tuYiSan = LayoutInflater.from(mContext).inflate(R.layout.a_a_tu_yi_san, baseView, false);
                                RoundedImageView ivSanYi = (RoundedImageView) tuYiSan.findViewById(R.id.yi_iv_san_yi);
                                RoundedImageView ivSanYiEr = (RoundedImageView) tuYiSan.findViewById(R.id.yi_iv_san_er);
                                RoundedImageView ivSanYiSan = (RoundedImageView) tuYiSan.findViewById(R.id.yi_iv_san_san);
                                ImageView iv2 = (ImageView) tuYiSan.findViewById(R.id.iv2);
                                baseView.addView(tuYiSan);

                                if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), iv2);
                                } else {
                                    if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                                        iv2.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                                    }
                                }

                                for (int a = 0; a < iVurl3.size(); a++) {
                                    if ("1004-04-01".equals(iVurl3.get(a).getAdvertCode())) {
                                        RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl3.get(a).getAdvertUrl(), ivSanYi);
                                        //各个模块内容的链接
                                        String qiurl = iVurl3.get(a).getAdvertLink();
                                        ivSanYi.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!StringUtils.isBlankString(qiurl)) {
                                                    JumpUtil.isScan(mContext, qiurl);
                                                }
                                            }
                                        });
                                    } else if ("1004-04-02".equals(iVurl3.get(a).getAdvertCode())) {
                                        RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl3.get(a).getAdvertUrl(), ivSanYiEr);
                                        //各个模块内容的链接
                                        String baurl = iVurl3.get(a).getAdvertLink();
                                        ivSanYiEr.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!StringUtils.isBlankString(baurl)) {
                                                    JumpUtil.isScan(mContext, baurl);
                                                }
                                            }
                                        });
                                    } else if ("1004-04-03".equals(iVurl3.get(a).getAdvertCode())) {
                                        RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl3.get(a).getAdvertUrl(), ivSanYiSan);
                                        //各个模块内容的链接
                                        String jiuurl = iVurl3.get(a).getAdvertLink();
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
                            // Style 05 fills four slots from codes 1004-05-01 to 1004-05-04, with
                            // iv3 as the background.
                            case "05"://一图五
                                List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> iVurl4 = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
                                View tuYiSi = LayoutInflater.from(mContext).inflate(R.layout.a_a_tu_yi_si, baseView, false);
                                RoundedImageView ivSiYi = (RoundedImageView) tuYiSi.findViewById(R.id.yi_iv_si_yi);
                                RoundedImageView ivSiEr = (RoundedImageView) tuYiSi.findViewById(R.id.yi_iv_si_er);
                                RoundedImageView ivSiSan = (RoundedImageView) tuYiSi.findViewById(R.id.yi_iv_si_san);
                                RoundedImageView ivSiSi = (RoundedImageView) tuYiSi.findViewById(R.id.yi_iv_si_si);
                                ImageView iv3 = (ImageView) tuYiSi.findViewById(R.id.iv3);
                                baseView.addView(tuYiSi);
                                if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), iv3);
                                } else {
                                    if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                                        iv3.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                                    }
                                }
                                // The bound is the size of the same advert list that iVurl4 holds,
                                // so each index read below is within range.
                                for (int a = 0; a < mEntity.getRetData().get(i).getTemplatecomponentAdvertList().size(); a++) {
                                    if ("1004-05-01".equals(iVurl4.get(a).getAdvertCode())) {
                                        RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl4.get(a).getAdvertUrl(), ivSiYi);
                                        //各个模块内容的链接
                                        String shiurl = iVurl4.get(a).getAdvertLink();
                                        ivSiYi.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!StringUtils.isBlankString(shiurl)) {
                                                    JumpUtil.isScan(mContext, shiurl);
                                                }
                                            }
                                        });
                                    } else if ("1004-05-02".equals(iVurl4.get(a).getAdvertCode())) {
                                        RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl4.get(a).getAdvertUrl(), ivSiEr);
                                        //各个模块内容的链接
                                        String shiyiurl = iVurl4.get(a).getAdvertLink();
                                        ivSiEr.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!StringUtils.isBlankString(shiyiurl)) {
                                                    JumpUtil.isScan(mContext, shiyiurl);
                                                }
                                            }
                                        });
                                    } else if ("1004-05-03".equals(iVurl4.get(a).getAdvertCode())) {
                                        RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl4.get(a).getAdvertUrl(), ivSiSan);
                                        //各个模块内容的链接
                                        String shierurl = iVurl4.get(a).getAdvertLink();
                                        ivSiSan.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!StringUtils.isBlankString(shierurl)) {
                                                    JumpUtil.isScan(mContext, shierurl);
                                                }
                                            }
                                        });
                                    } else if ("1004-05-04".equals(iVurl4.get(a).getAdvertCode())) {
                                        RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl4.get(a).getAdvertUrl(), ivSiSi);
                                        //各个模块内容的链接
                                        String shisanurl = iVurl4.get(a).getAdvertLink();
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
                    // Grid component: entries are dealt in turn into two horizontal rows, even
                    // positions to jiRv and odd positions to ouRv. With five entries, positions 0,
                    // 2 and 4 go to the first row and 1 and 3 to the second.
                    case "1005"://方格type
                        mGridList = mEntity.getRetData().get(i).getTemplatecomponentAdvertList();
                        // Style 09 shows both rows with HomeSiAdapter; any other style shows them
                        // with HomeWuAdapter.
                        final String stye = mEntity.getRetData().get(i).getComponentStyle();
                        View wuView = LayoutInflater.from(mContext).inflate(R.layout.si_jiu_item, baseView, false);
                        baseView.addView(wuView);
                        ImageView iv4 = (ImageView) wuView.findViewById(R.id.iv4);
                        if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                            RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), iv4);
                        } else {
                            if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                                iv4.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                            }
                        }
                        // jiRv and ouRv are looked up inside their own containers, so each row
                        // keeps its own background and layout from the grid layout.
                        final RelativeLayout jiLL = (RelativeLayout) wuView.findViewById(R.id.ji_ll);
                        RelativeLayout ouLL = (RelativeLayout) wuView.findViewById(R.id.ou_ll);
                        final RecyclerView jiRv = (RecyclerView) jiLL.findViewById(R.id.ji_rv);
                        RecyclerView ouRv = (RecyclerView) ouLL.findViewById(R.id.ou_rv);
                        // Built fresh for each grid, so rows from an earlier grid component never
                        // gain entries from a later one.
                        final List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> jiList = new ArrayList<>();
                        final List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> ouList = new ArrayList<>();
                        // With no entries neither row gets a layout manager or an adapter, and the
                        // inflated grid shows only its background.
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

                                // Two separate adapters, so taps in each row resolve positions
                                // against that row's own list.
                                final HomeSiAdapter siJiAdapterer = new HomeSiAdapter(mContext);
                                LinearLayoutManager mManager1 = new LinearLayoutManager(mContext);
                                mManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                                //自适应高度（关于嵌套滑动的问题）
                                jiRv.setNestedScrollingEnabled(false);
                                jiRv.setLayoutManager(mManager1);
                                jiRv.setAdapter(siJiAdapterer);
                                siJiAdapterer.setNewData(jiList);
                                siJiAdapterer.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // The tapped entry is read from the adapter's own data, so
                                        // row position 1 in the second row means original grid
                                        // position 3. A blank link does nothing.
                                        if (!StringUtils.isBlankString(siJiAdapterer.getData().get(position).getAdvertLink())) {
                                            JumpUtil.isScan(mContext, siJiAdapterer.getData().get(position).getAdvertLink());
                                        }
                                    }
                                });

                                final HomeSiAdapter siouAdapterer = new HomeSiAdapter(mContext);
                                LinearLayoutManager mManager2 = new LinearLayoutManager(mContext);
                                mManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                                //自适应高度（关于嵌套滑动的问题）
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
                                // Same split into even and odd positions as style 09; only the
                                // adapter class differs.
                                for (int z = 0; z < mGridList.size(); z++) {
                                    HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean mBean = mGridList.get(z);
                                    if (z % 2 == 0) {
                                        jiList.add(mBean);
                                    } else {
                                        ouList.add(mBean);
                                    }
                                }
                                // HomeWuAdapter replaces HomeSiAdapter, with the same click
                                // handling through each entry's advertLink.
                                final HomeWuAdapter wuJiAdapterer = new HomeWuAdapter(mContext);
                                LinearLayoutManager mManager1 = new LinearLayoutManager(mContext);
                                mManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                                //自适应高度（关于嵌套滑动的问题）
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

                                final HomeWuAdapter wuouAdapterer = new HomeWuAdapter(mContext);
                                LinearLayoutManager mManager2 = new LinearLayoutManager(mContext);
                                mManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                                //自适应高度（关于嵌套滑动的问题）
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
                    // Title component: fills background iv5 by the usual image-then-color order,
                    // then shows the title either as an image or as text.
                    case "1006"://标题
                        View biatiView = LayoutInflater.from(mContext).inflate(R.layout.a_a_biaoti, baseView, false);
                        baseView.addView(biatiView);
                        TextView tvBiaoTi = (TextView) biatiView.findViewById(R.id.tv_biaoti);
                        RoundedImageView iv_biaoti = (RoundedImageView) biatiView.findViewById(R.id.iv_baioti);
                        LinearLayout layout = (LinearLayout) biatiView.findViewById(R.id.ll_biaoti);
                        ImageView iv5 = (ImageView) biatiView.findViewById(R.id.iv5);

                        if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                            RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), iv5);
                        } else {
                            if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                                iv5.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                            }
                        }

                        // A non-blank background image switches the title to image mode:
                        // componentContent is then loaded as a picture rather than shown as text.
                        if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                            tvBiaoTi.setVisibility(View.GONE);
                            iv_biaoti.setVisibility(View.VISIBLE);
                            RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentContent(), iv_biaoti);
                        } else {
                            // In text mode componentContent is displayed as text, with
                            // componentWordColor applied only when it is not blank.
                            tvBiaoTi.setVisibility(View.VISIBLE);
                            iv_biaoti.setVisibility(View.GONE);
                            tvBiaoTi.setText(mEntity.getRetData().get(i).getComponentContent());

                            if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentWordColor())) {
                                tvBiaoTi.setTextColor(Color.parseColor(mEntity.getRetData().get(i).getComponentWordColor()));
                            }
                        }

                        // Styles 11, 12 and 13 set the text's gravity to left, center and right;
                        // other styles keep the layout's gravity. Gravity is set even when the
                        // text view is hidden in image mode.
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
                    // Product list component: style 06 is a vertical list, 07 a two-column grid
                    // and 08 a horizontal row. Within each style, productSource 01 uses loadOne,
                    // else dataInter 01 uses loadTwo, else loadThree. Each branch binds one
                    // adapter, registers it with xiaLaJia, and loads the page held in Page. Any
                    // other style adds nothing here.
                    case "1007"://列表

                        switch (mEntity.getRetData().get(i).getComponentStyle()) {
                            case "06":
                                // Style 06 list: only a background color is applied to iv6; a
                                // background image is not used as a background here, because the
                                // loaders turn it into the list header.
                                View shangPinView = LayoutInflater.from(mContext).inflate(R.layout.a_a_listview, baseView, false);
                                baseView.addView(shangPinView);
                                RecyclerView rv = (RecyclerView) shangPinView.findViewById(R.id.rv);
                                ImageView iv6 = (ImageView) shangPinView.findViewById(R.id.iv6);

                                if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                                    iv6.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                                }

                                // The same source order as in the slot block, so the adapter bound
                                // here is the one the load-more switch uses when this list is the
                                // last component.
                                if ("01".equals(mEntity.getRetData().get(i).getProductGroup().getProductSource())) {
                                    // For styles 06 and 07, componentBgLink and componentBgImage
                                    // become the tap target and picture of the header built by
                                    // getHeaderView on page 1. Style 08 puts the image in hengIm1
                                    // and does not use the link.
                                    final String urlLink = mEntity.getRetData().get(i).getComponentBgLink();
                                    final SeachOneAdapter mOneAdapter = new SeachOneAdapter(mContext);
                                    LinearLayoutManager mManager = new LinearLayoutManager(mContext);
                                    mManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    rv.setLayoutManager(mManager);
                                    //自适应高度（关于嵌套滑动的问题）
                                    rv.setNestedScrollingEnabled(false);
                                    rv.setAdapter(mOneAdapter);

                                    // This list's adapter fills the first argument slot, the one
                                    // the load-more switch reads for xiala 01. The other eight
                                    // arguments are new adapters that are never attached.
                                    xiaLaJia(mOneAdapter, new OneTwoAdapter(mContext), new HengAdapter(mContext)
                                            , new SeachTwoAdapter(mContext), new OneTwoOneAdapter(mContext), new HengOneAdapter(mContext)
                                            , new SeachTwoAdapter(mContext), new OneTwoOneAdapter(mContext), new HengOneAdapter(mContext),rv);

                                    // Page is read from the field, so right after a refresh it is
                                    // 1, and the loader replaces the adapter's data and adds the
                                    // header.
                                    loadOne(urlLink, mOneAdapter, new OneTwoAdapter(mContext), new HengAdapter(mContext),mEntity.getRetData().get(i).getComponentBgImage() ,mEntity.getRetData().get(i).getProductGroup(), Page, "06",rv);
                                } else if ("01".equals(mEntity.getRetData().get(i).getProductGroup().getDataInter())) {
                                    // dataInter 01 source: the adapter fills the fourth slot,
                                    // which the load-more switch reads for xiala 02.
                                    final String urlLink = mEntity.getRetData().get(i).getComponentBgLink();
                                    final SeachTwoAdapter mTwoAdapteryi = new SeachTwoAdapter(mContext);
                                    LinearLayoutManager mManager = new LinearLayoutManager(mContext);
                                    mManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    rv.setLayoutManager(mManager);
                                    //自适应高度（关于嵌套滑动的问题）
                                    rv.setNestedScrollingEnabled(false);
                                    rv.setAdapter(mTwoAdapteryi);

                                    xiaLaJia(new SeachOneAdapter(mContext), new OneTwoAdapter(mContext), new HengAdapter(mContext)
                                            , mTwoAdapteryi, new OneTwoOneAdapter(mContext), new HengOneAdapter(mContext)
                                            , new SeachTwoAdapter(mContext), new OneTwoOneAdapter(mContext), new HengOneAdapter(mContext),rv);

                                    loadTwo(urlLink, mTwoAdapteryi, new OneTwoOneAdapter(mContext), new HengOneAdapter(mContext),mEntity.getRetData().get(i).getComponentBgImage() ,mEntity.getRetData().get(i).getProductGroup(), Page, "06",rv);
                                } else {
                                    // Neither flag set: the adapter fills the seventh slot, which
                                    // the load-more switch reads for xiala 03.
                                    final String urlLink = mEntity.getRetData().get(i).getComponentBgLink();
                                    final SeachTwoAdapter mTwoAdapterer = new SeachTwoAdapter(mContext);
                                    LinearLayoutManager mManager = new LinearLayoutManager(mContext);
                                    mManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    rv.setLayoutManager(mManager);
                                    //自适应高度（关于嵌套滑动的问题）
                                    rv.setNestedScrollingEnabled(false);
                                    rv.setAdapter(mTwoAdapterer);

                                    xiaLaJia(new SeachOneAdapter(mContext), new OneTwoAdapter(mContext), new HengAdapter(mContext)
                                            , new SeachTwoAdapter(mContext), new OneTwoOneAdapter(mContext), new HengOneAdapter(mContext)
                                            , mTwoAdapterer, new OneTwoOneAdapter(mContext), new HengOneAdapter(mContext),rv);

                                    loadThree(urlLink, mTwoAdapterer, new OneTwoOneAdapter(mContext), new HengOneAdapter(mContext),mEntity.getRetData().get(i).getComponentBgImage() ,mEntity.getRetData().get(i).getProductGroup(), Page, "06",rv);
                                }
                                break;
                            // Style 07 grid: the same three source branches, each with a
                            // GridLayoutManager of two columns and header type 2 in the loaders.
                            case "07":
                                View shangPinView1 = LayoutInflater.from(mContext).inflate(R.layout.a_a_shangpin, baseView, false);
                                baseView.addView(shangPinView1);
                                RecyclerView rv2 = (RecyclerView) shangPinView1.findViewById(R.id.rv2);
                                ImageView iv7 = (ImageView) shangPinView1.findViewById(R.id.iv7);

                                if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                                    iv7.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                                }


                                // twoAdapter fills the second argument slot, the one the load-more
                                // switch reads for xiala 04.
                                if ("01".equals(mEntity.getRetData().get(i).getProductGroup().getProductSource())) {
                                    final String urlLink = mEntity.getRetData().get(i).getComponentBgLink();
                                    final OneTwoAdapter twoAdapter = new OneTwoAdapter(mContext);
                                    rv2.setLayoutManager(new GridLayoutManager(mContext, 2));
                                    //自适应高度（关于嵌套滑动的问题）
                                    rv2.setNestedScrollingEnabled(false);
                                    rv2.setAdapter(twoAdapter);

                                    xiaLaJia(new SeachOneAdapter(mContext), twoAdapter, new HengAdapter(mContext)
                                            , new SeachTwoAdapter(mContext), new OneTwoOneAdapter(mContext), new HengOneAdapter(mContext)
                                            , new SeachTwoAdapter(mContext), new OneTwoOneAdapter(mContext), new HengOneAdapter(mContext),rv2);

                                    // Style 07 passes a new SeachOneAdapter, which loadOne ignores
                                    // because its moban switch reads twoAdapter for style 07.
                                    loadOne(urlLink, new SeachOneAdapter(mContext), twoAdapter, new HengAdapter(mContext),mEntity.getRetData().get(i).getComponentBgImage() ,mEntity.getRetData().get(i).getProductGroup(), Page, "07",rv2);
                                } else if ("01".equals(mEntity.getRetData().get(i).getProductGroup().getDataInter())) {
                                    final String urlLink = mEntity.getRetData().get(i).getComponentBgLink();
                                    final OneTwoOneAdapter twoOneAdapter = new OneTwoOneAdapter(mContext);
                                    rv2.setLayoutManager(new GridLayoutManager(mContext, 2));
                                    //自适应高度（关于嵌套滑动的问题）
                                    rv2.setNestedScrollingEnabled(false);
                                    rv2.setAdapter(twoOneAdapter);

                                    xiaLaJia(new SeachOneAdapter(mContext), new OneTwoAdapter(mContext), new HengAdapter(mContext)
                                            , new SeachTwoAdapter(mContext), twoOneAdapter, new HengOneAdapter(mContext)
                                            , new SeachTwoAdapter(mContext), new OneTwoOneAdapter(mContext), new HengOneAdapter(mContext),rv2);

                                    loadTwo(urlLink, new SeachTwoAdapter(mContext), twoOneAdapter, new HengOneAdapter(mContext),mEntity.getRetData().get(i).getComponentBgImage() ,mEntity.getRetData().get(i).getProductGroup(), Page, "07",rv2);
                                } else {
                                    final String urlLink = mEntity.getRetData().get(i).getComponentBgLink();
                                    final OneTwoOneAdapter twoTwoAdapter = new OneTwoOneAdapter(mContext);
                                    rv2.setLayoutManager(new GridLayoutManager(mContext, 2));
                                    //自适应高度（关于嵌套滑动的问题）
                                    rv2.setNestedScrollingEnabled(false);
                                    rv2.setAdapter(twoTwoAdapter);

                                    xiaLaJia(new SeachOneAdapter(mContext), new OneTwoAdapter(mContext), new HengAdapter(mContext)
                                            , new SeachTwoAdapter(mContext), new OneTwoOneAdapter(mContext), new HengOneAdapter(mContext)
                                            , new SeachTwoAdapter(mContext), twoTwoAdapter, new HengOneAdapter(mContext),rv2);

                                    loadThree(urlLink, new SeachTwoAdapter(mContext), twoTwoAdapter, new HengOneAdapter(mContext),mEntity.getRetData().get(i).getComponentBgImage() ,mEntity.getRetData().get(i).getProductGroup(), Page, "07",rv2);
                                }
                                break;
                            // Style 08 row: instead of an adapter header, the layout has its own
                            // image view iv_zhu beside the horizontal list.
                            case "08":
                                View shangPinView2 = LayoutInflater.from(mContext).inflate(R.layout.a_heng_listview, baseView, false);
                                baseView.addView(shangPinView2);
                                RecyclerView rv3 = (RecyclerView) shangPinView2.findViewById(R.id.rv4);
                                // hengIm1 is reassigned here each time a style-08 component is
                                // rendered, so it points only at the most recent one.
                                hengIm1 = (RoundedImageView) shangPinView2.findViewById(R.id.iv_zhu);
                                // Stored as a tag on the RecyclerView under R.id.iv_zhu, so the
                                // loader callback, which receives only the RecyclerView, finds
                                // this list's own image even after a later style-08 component
                                // reassigns hengIm1.
                                rv3.setTag(R.id.iv_zhu, hengIm1);
                                ImageView iv8 = (ImageView) shangPinView2.findViewById(R.id.iv8);

                                if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgColor())) {
                                    iv8.setBackgroundColor(Color.parseColor(mEntity.getRetData().get(i).getComponentBgColor()));
                                }

                                // Nested scrolling is left enabled on this horizontal row, unlike
                                // the vertical and grid lists above.
                                if ("01".equals(mEntity.getRetData().get(i).getProductGroup().getProductSource())) {
                                    final String urlLink = mEntity.getRetData().get(i).getComponentBgLink();
                                    final HengAdapter hengAdapter = new HengAdapter(mContext);
                                    LinearLayoutManager mManager1 = new LinearLayoutManager(mContext);
                                    mManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    rv3.setLayoutManager(mManager1);
                                    rv3.setAdapter(hengAdapter);

                                    // hengAdapter fills the third argument slot, the one the
                                    // load-more switch reads for xiala 07.
                                    xiaLaJia(new SeachOneAdapter(mContext), new OneTwoAdapter(mContext), hengAdapter
                                            , new SeachTwoAdapter(mContext), new OneTwoOneAdapter(mContext), new HengOneAdapter(mContext)
                                            , new SeachTwoAdapter(mContext), new OneTwoOneAdapter(mContext), new HengOneAdapter(mContext),rv3);

                                    loadOne(urlLink, new SeachOneAdapter(mContext), new OneTwoAdapter(mContext), hengAdapter,mEntity.getRetData().get(i).getComponentBgImage() ,mEntity.getRetData().get(i).getProductGroup(), Page, "08",rv3);
                                } else if ("01".equals(mEntity.getRetData().get(i).getProductGroup().getDataInter())) {
                                    final String urlLink = mEntity.getRetData().get(i).getComponentBgLink();
                                    final HengOneAdapter hengAdapteryi = new HengOneAdapter(mContext);
                                    LinearLayoutManager mManager2 = new LinearLayoutManager(mContext);
                                    mManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    rv3.setLayoutManager(mManager2);
                                    rv3.setAdapter(hengAdapteryi);

                                    xiaLaJia(new SeachOneAdapter(mContext), new OneTwoAdapter(mContext), new HengAdapter(mContext)
                                            , new SeachTwoAdapter(mContext), new OneTwoOneAdapter(mContext), hengAdapteryi
                                            , new SeachTwoAdapter(mContext), new OneTwoOneAdapter(mContext), new HengOneAdapter(mContext),rv3);

                                    loadTwo(urlLink, new SeachTwoAdapter(mContext), new OneTwoOneAdapter(mContext), hengAdapteryi,mEntity.getRetData().get(i).getComponentBgImage() ,mEntity.getRetData().get(i).getProductGroup(), Page, "08",rv3);
                                } else {
                                    final String urlLink = mEntity.getRetData().get(i).getComponentBgLink();
                                    final HengOneAdapter hengAdapterer = new HengOneAdapter(mContext);
                                    LinearLayoutManager mManager1 = new LinearLayoutManager(mContext);
                                    mManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    rv3.setLayoutManager(mManager1);
                                    rv3.setAdapter(hengAdapterer);

                                    xiaLaJia(new SeachOneAdapter(mContext), new OneTwoAdapter(mContext), new HengAdapter(mContext)
                                            , new SeachTwoAdapter(mContext), new OneTwoOneAdapter(mContext), new HengOneAdapter(mContext)
                                            , new SeachTwoAdapter(mContext), new OneTwoOneAdapter(mContext), hengAdapterer,rv3);

                                    loadThree(urlLink, new SeachTwoAdapter(mContext), new OneTwoOneAdapter(mContext), hengAdapterer,mEntity.getRetData().get(i).getComponentBgImage() ,mEntity.getRetData().get(i).getProductGroup(), Page, "08",rv3);
                                }
                                break;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Builds a header view for a list adapter. It inflates head_view, loads zhutu into its iv_zhu
     * image, and makes the whole header open urlLink through JumpUtil.isScan when the link is not
     * blank. The three type branches build the same header; the loaders pass 1 for style 06 and 2
     * for style 07.
     */
    private View getHeaderView(final String urlLink, int type, String zhutu,RecyclerView recyclerView) {
        View view;
        RoundedImageView imageView;
        if (type == 1) {
            // The RecyclerView's parent is given as the layout parent with attachToRoot false. The
            // header gets layout parameters for that parent type but is not added to it; the
            // adapter adds it as a header.
            view = getLayoutInflater().inflate(R.layout.head_view, (ViewGroup) recyclerView.getParent(), false);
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
        } else if (type == 2) {
            view = getLayoutInflater().inflate(R.layout.head_view, (ViewGroup) recyclerView.getParent(), false);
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
        } else {
            view = getLayoutInflater().inflate(R.layout.head_view, (ViewGroup) recyclerView.getParent(), false);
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
        // A new view is returned on every call, so each page-1 load adds a fresh header object.
        return view;
    }

    /**
     * Pager adapter that creates one page per advert and returns the page view itself as the key
     * object, which is why isViewFromObject compares by identity.
     */
    public class BannerAdapter extends PagerAdapter {
        /**
         * Pages currently instantiated: added in instantiateItem and removed in destroyItem, so
         * the list matches what the pager holds.
         */
        private ArrayList<View> views;
        private List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> mList = new ArrayList<>();

        /**
         * The given list is kept as it was passed, replacing the empty list the field starts with.
         */
        public BannerAdapter(List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> mList) {
            this.mList = mList;
            views = new ArrayList<View>();
        }

        /**
         * The page count equals the advert count, with no extra pages for wrap-around. An empty
         * list gives zero pages.
         */
        @Override
        public int getCount() {
            return mList.size();
        }

        /**
         * True only for the exact view that instantiateItem returned for a page.
         */
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * Removes the page from the container and from the views list, undoing both additions made
         * in instantiateItem.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object
                object) {
            container.removeView((View) object);
            views.remove(object);
        }

        /**
         * Creates and adds the page for one position. PagerAdapter expects this method to add the
         * view to the container itself.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without a parent and added to the container below, so the container decides
            // its layout.
            View view = View.inflate(container.getContext(), R.layout.home_item_banner, null);
            RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.item_gallary_iv);
            // Banner images go through loadlunBo rather than loadGoodsPic, which the other images
            // in this class use.
            RetrofitUtil.getInstance().loadlunBo(container.getContext(), mList.get(position).getAdvertUrl(), imageView);
            // The tap reads mList at tap time using the page's position. A blank advert link makes
            // the tap do nothing.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isBlankString(mList.get(position).getAdvertLink())) {
                        JumpUtil.isScan(container.getContext(), mList.get(position).getAdvertLink());
                    }
                }
            });
            // Adding the page and recording it in views must both happen here, because destroyItem
            // undoes both.
            container.addView(view);
            views.add(view);
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Fetches one page of products for productSource 01 lists and fills the adapter named by
     * moban: mOneAdapter for 06, twoAdapter for 07, hengAdapter for 08. The query is built from
     * the group's commission, price, category, member, keyword and spu filters, asks for ten items
     * per page, and includes the user id from HuangCache.getAgent().
     */
    private void loadOne(final String urlLink, final SeachOneAdapter mOneAdapter, final OneTwoAdapter twoAdapter, final HengAdapter hengAdapter,final String zhutu
            , HomeNeiEntity.RetDataBean.ProductGroupBean mBean, final int currPage, final String moban,final RecyclerView recyclerView) {
        // Starts as an empty list, so a group with no category id sends an empty categoryList
        // rather than omitting the key.
        List<String> result = new ArrayList<String>();
        // productClassifyId is a comma-separated list split into categoryList. For "12,34" the
        // list is ["12","34"]; a blank value leaves the empty list.
        if (!StringUtils.isBlankString(mBean.getProductClassifyId())){
            String[] arr = mBean.getProductClassifyId().split(",");
            result = Arrays.asList(arr);
        }
        // Every key is always put, even when the group's value is null or blank, so the request
        // keeps the same set of fields on every page.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("beginCommission",mBean.getCommissionRangeFrom());
        mMap.put("endCommission",mBean.getCommissionRangeTo());
        mMap.put("beginPrice",mBean.getPriceRangeFrom());
        mMap.put("endPrice",mBean.getPriceRangeTo());
        mMap.put("categoryList",result);
        // currPage is sent as a number, while pageSize is the string ten.
        mMap.put("currPage",currPage);
        mMap.put("memberFlag",mBean.getMemberFlagStr());
        mMap.put("pageSize","10");
        mMap.put("productName",mBean.getKeyWords());
        // Both sort fields are sent empty.
        mMap.put("sortAsc","");
        mMap.put("sortType","");
        mMap.put("spuList",mBean.getProductSpuIds());
        mMap.put("userId",HuangCache.getAgent().userId);
        mMap.put("tenantId", "10000");
        RetrofitUtil.getInstance().initRetrofit().
                getSeachOne(mMap).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ZiSeachEntity>(mContext, false) {

                    // A non-0000 code or an empty retData changes nothing except the indicators.
                    // No toast is shown here, unlike in loadTwo and loadThree.
                    @Override
                    protected void onSuccess(ZiSeachEntity mEntity) throws Exception {
                        if (homeSwipre != null) {
                            homeSwipre.setLoadMore(false);
                            homeSwipre.setRefreshing(false);
                        }
                        if ("0000".equals(mEntity.getRetCode())) {
                            if (!mEntity.getRetData().isEmpty()) {
                                // moban decides which of the three adapters the response fills;
                                // the other two arguments are not touched.
                                switch (moban){
                                    case "06":
                                        // Page 1 replaces the data and adds a header when zhutu is
                                        // not blank. A later page is appended only while xiala is
                                        // still 01, so a response that arrives after a refresh has
                                        // cleared xiala is dropped.
                                        if (currPage == 1){
                                            mOneAdapter.setNewData(mEntity.getRetData());
                                            if (!StringUtils.isBlankString(zhutu)){
                                                mOneAdapter.addHeaderView(getHeaderView(urlLink, 1,zhutu,recyclerView));
                                            }
                                        }else {
                                            if ("01".equals(xiala)){
                                                mOneAdapter.addData(mEntity.getRetData());
                                            }
                                        }
                                        // The click listener is set again on every successful
                                        // page. It reads the tapped item from the adapter's
                                        // current data at the given position.
                                        mOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                // productType picks the detail screen. 01 opens
                                                // SelfDetailActivity with skuId; 02 opens
                                                // XianGouActivity and 03 opens PinTuanActivity, both
                                                // with skuId and activityId; 04 shows a fixed toast;
                                                // any other value does nothing.
                                                switch (mOneAdapter.getData().get(position).getProductType()){
                                                    case "01":
                                                        Intent intent = new Intent(mContext,SelfDetailActivity.class);
                                                        intent.putExtra("skuId",mOneAdapter.getData().get(position).getSkuId());
                                                        startActivity(intent);
                                                        break;
                                                    // activityId comes from the item's activeId, which
                                                    // the 02 and 03 screens receive along with the sku.
                                                    case "02":
                                                        Intent intent1 = new Intent(mContext,XianGouActivity.class);
                                                        intent1.putExtra("skuId",mOneAdapter.getData().get(position).getSkuId());
                                                        intent1.putExtra("activityId",mOneAdapter.getData().get(position).getActiveId());
                                                        startActivity(intent1);
                                                        break;
                                                    case "03":
                                                        Intent intent2 = new Intent(mContext,PinTuanActivity.class);
                                                        intent2.putExtra("skuId",mOneAdapter.getData().get(position).getSkuId());
                                                        intent2.putExtra("activityId",mOneAdapter.getData().get(position).getActiveId());
                                                        startActivity(intent2);
                                                        break;
                                                    case "04":
                                                        ToastUtil.showShortToast("呀,没有秒杀奥");
                                                        break;
                                                }
                                            }
                                        });
                                        break;
                                    // Style 07 follows the same rules for twoAdapter, with header
                                    // type 2. Later pages are appended while xiala is 04.
                                    case "07":
                                        if (currPage == 1){
                                            twoAdapter.setNewData(mEntity.getRetData());
                                            if (!StringUtils.isBlankString(zhutu)){
                                                twoAdapter.addHeaderView(getHeaderView(urlLink, 2,zhutu,recyclerView));
                                            }
                                        }else {
                                            if ("04".equals(xiala)){
                                                twoAdapter.addData(mEntity.getRetData());
                                            }
                                        }
                                        twoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                // Same productType routing as style 06, reading from
                                                // twoAdapter's data.
                                                switch (twoAdapter.getData().get(position).getProductType()){
                                                    case "01":
                                                        Intent intent = new Intent(mContext,SelfDetailActivity.class);
                                                        intent.putExtra("skuId",twoAdapter.getData().get(position).getSkuId());
                                                        startActivity(intent);
                                                        break;
                                                    case "02":
                                                        Intent intent1 = new Intent(mContext,XianGouActivity.class);
                                                        intent1.putExtra("skuId",twoAdapter.getData().get(position).getSkuId());
                                                        intent1.putExtra("activityId",twoAdapter.getData().get(position).getActiveId());
                                                        startActivity(intent1);
                                                        break;
                                                    case "03":
                                                        Intent intent2 = new Intent(mContext,PinTuanActivity.class);
                                                        intent2.putExtra("skuId",twoAdapter.getData().get(position).getSkuId());
                                                        intent2.putExtra("activityId",twoAdapter.getData().get(position).getActiveId());
                                                        startActivity(intent2);
                                                        break;
                                                    case "04":
                                                        ToastUtil.showShortToast("呀,没有秒杀奥");
                                                        break;
                                                }
                                            }
                                        });
                                        break;
                                    // Style 08 has no adapter header. Its image is the one stored
                                    // as a tag on this RecyclerView by setHomeNeiRong.
                                    case "08":
                                        RoundedImageView hengIm1 = (RoundedImageView) recyclerView.getTag(R.id.iv_zhu);
                                        // On page 1 the image shows zhutu, or is hidden when zhutu
                                        // is blank. Later pages leave it as it is and are appended
                                        // while xiala is 07.
                                        if (currPage == 1){
                                            hengAdapter.setNewData(mEntity.getRetData());
                                            if (!StringUtils.isBlankString(zhutu)){
                                                hengIm1.setVisibility(View.VISIBLE);
                                                RetrofitUtil.getInstance().loadGoodsPic(mContext, zhutu, hengIm1);
                                            }else{
                                                hengIm1.setVisibility(View.GONE);
                                            }
                                        }else {
                                            if ("07".equals(xiala)){
                                                hengAdapter.addData(mEntity.getRetData());
                                            }
                                        }
                                        hengAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                // Same productType routing as the other styles,
                                                // reading from hengAdapter's data.
                                                switch (hengAdapter.getData().get(position).getProductType()){
                                                    case "01":
                                                        Intent intent = new Intent(mContext,SelfDetailActivity.class);
                                                        intent.putExtra("skuId",hengAdapter.getData().get(position).getSkuId());
                                                        startActivity(intent);
                                                        break;
                                                    case "02":
                                                        Intent intent1 = new Intent(mContext,XianGouActivity.class);
                                                        intent1.putExtra("skuId",hengAdapter.getData().get(position).getSkuId());
                                                        intent1.putExtra("activityId",hengAdapter.getData().get(position).getActiveId());
                                                        startActivity(intent1);
                                                        break;
                                                    case "03":
                                                        Intent intent2 = new Intent(mContext,PinTuanActivity.class);
                                                        intent2.putExtra("skuId",hengAdapter.getData().get(position).getSkuId());
                                                        intent2.putExtra("activityId",hengAdapter.getData().get(position).getActiveId());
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
                            }
                        }
                    }

                    // A failure only stops the indicators. Page has already been advanced by
                    // load-more and is not restored.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (homeSwipre != null) {
                            homeSwipre.setLoadMore(false);
                            homeSwipre.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Fetches a page for dataInter 01 lists through getSeachTwo, using a query built from the same
     * product group fields under different keys, and fills mTwoAdapteryi, twoOneAdapter or
     * hengAdapteryi according to moban. Taps open TaoBaoDetailActivity straight from the tapped
     * item's own fields.
     */
    private void loadTwo(final String urlLink, final SeachTwoAdapter mTwoAdapteryi, final OneTwoOneAdapter twoOneAdapter, final HengOneAdapter hengAdapteryi,String zhutu
            , HomeNeiEntity.RetDataBean.ProductGroupBean mBean, final int currPage, final String moban, final RecyclerView recyclerView) {
        Map<String, Object> mMap = new HashMap<>();
        // Paging uses page_no and page_size instead of loadOne's currPage and pageSize.
        mMap.put("page_size", "10");
        mMap.put("adzone_id", "YOUR_ADZONE_ID");
        mMap.put("has_coupon", "true");
        // Takes currPage, so a load-more call asks for the Page value that xiaLaJia has just
        // advanced.
        mMap.put("page_no", currPage);
        mMap.put("q", mBean.getKeyWords());
        mMap.put("sort", "");
        // cat carries productClassifyId as the raw comma-separated string, not split into a list
        // as in loadOne.
        mMap.put("cat", mBean.getProductClassifyId());
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("tenantId", "10000");
        mMap.put("end_price", mBean.getPriceRangeTo());
        mMap.put("end_tk_rate", mBean.getCommissionRangeTo());
        // Each group flag equal to 01 becomes a true value, and anything else, including blank or
        // null, becomes false. For example, getFreeShippingStr 01 sends need_free_shipment "true".
        if ("01".equals(mBean.getIncludeGoodRateStr())){
            mMap.put("include_good_rate", "True");
        }else{
            mMap.put("include_good_rate", "false");
        }
        // is_tmall follows the group's productType, not a separate flag.
        if ("01".equals(mBean.getProductType())){
            mMap.put("is_tmall", "true");
        }else{
            mMap.put("is_tmall", "false");
        }
        if ("01".equals(mBean.getFreeShippingStr())){
            mMap.put("need_free_shipment", "true");
        }else{
            mMap.put("need_free_shipment", "false");
        }
        // need_prepay is stored as a Boolean value, while the other flags are stored as strings.
        if ("01".equals(mBean.getNeedPrepayStr())){
            mMap.put("need_prepay", true);
        }else{
            mMap.put("need_prepay", false);
        }
        // npx_level and start_dsr pass the group's values through unchanged.
        mMap.put("npx_level", mBean.getNpxLevel());
        mMap.put("start_dsr", mBean.getStartDsr());
        mMap.put("start_price", mBean.getPriceRangeFrom());
        mMap.put("start_tk_rate", mBean.getCommissionRangeFrom());
        RetrofitUtil.getInstance().initRetrofit().
                getSeachTwo(mMap).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<GoodsListEntity>(mContext, false) {

                    // Indicators stop first. Then a 0000 code with a non-empty retData fills the
                    // adapter for moban, and any other code shows retMsg.
                    @Override
                    protected void onSuccess(GoodsListEntity mEntity) throws Exception {
                        if (homeSwipre != null) {
                            homeSwipre.setLoadMore(false);
                            homeSwipre.setRefreshing(false);
                        }
                        if ("0000".equals(mEntity.getRetCode())) {
                            if (!mEntity.getRetData().isEmpty()) {
                                switch (moban){
                                    case "06":
                                        if (!StringUtils.isBlankString(zhutu)) {
                                            getHeaderView(urlLink, 1,zhutu,recyclerView);
                                        }
                                        // Page 1 replaces the data and adds the header when zhutu
                                        // is set. Later pages are appended only while xiala is 02.
                                        if (currPage == 1){
                                            mTwoAdapteryi.setNewData(mEntity.getRetData());
                                            if (!StringUtils.isBlankString(zhutu)) {
                                                mTwoAdapteryi.addHeaderView(getHeaderView(urlLink, 1,zhutu,recyclerView));
                                            }
                                        }else {
                                            if ("02".equals(xiala)){
                                                mTwoAdapteryi.addData(mEntity.getRetData());
                                            }
                                        }
                                        // Taps open TaoBaoDetailActivity with the commission,
                                        // maxCommission, coupon id, item id, coupon share url,
                                        // item url and url of the tapped item.
                                        mTwoAdapteryi.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                Intent intent = new Intent(mContext, TaoBaoDetailActivity.class);

                                                intent.putExtra("commission",mTwoAdapteryi.getData().get(position).getCommission());
                                                intent.putExtra("maxCommission",mTwoAdapteryi.getData().get(position).getMaxCommission());
                                                intent.putExtra("coupon_id", mTwoAdapteryi.getData().get(position).getCoupon_id());
                                                intent.putExtra("item_id",mTwoAdapteryi.getData().get(position).getItem_id());
                                                intent.putExtra("coupon_share_url", mTwoAdapteryi.getData().get(position).getCoupon_share_url());
                                                intent.putExtra("item_url", mTwoAdapteryi.getData().get(position).getItem_url());
                                                intent.putExtra("url", mTwoAdapteryi.getData().get(position).getUrl());
                                                startActivity(intent);
                                            }
                                        });
                                        break;
                                    case "07":
                                        // Style 07 uses twoOneAdapter with header type 2, and
                                        // later pages are appended while xiala is 05.
                                        if (currPage == 1){
                                            twoOneAdapter.setNewData(mEntity.getRetData());
                                            if (!StringUtils.isBlankString(zhutu)) {
                                                twoOneAdapter.addHeaderView(getHeaderView(urlLink, 2,zhutu,recyclerView));
                                            }
                                        }else {
                                            if ("05".equals(xiala)){
                                                twoOneAdapter.addData(mEntity.getRetData());
                                            }
                                        }
                                        // Same detail extras as style 06, read from
                                        // twoOneAdapter's data.
                                        twoOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                Intent intent = new Intent(mContext, TaoBaoDetailActivity.class);

                                                intent.putExtra("commission",twoOneAdapter.getData().get(position).getCommission());
                                                intent.putExtra("maxCommission",twoOneAdapter.getData().get(position).getMaxCommission());
                                                intent.putExtra("coupon_id", twoOneAdapter.getData().get(position).getCoupon_id());
                                                intent.putExtra("item_id",twoOneAdapter.getData().get(position).getItem_id());
                                                intent.putExtra("coupon_share_url", twoOneAdapter.getData().get(position).getCoupon_share_url());
                                                intent.putExtra("item_url", twoOneAdapter.getData().get(position).getItem_url());
                                                intent.putExtra("url", twoOneAdapter.getData().get(position).getUrl());
                                                startActivity(intent);
                                            }
                                        });
                                        break;
                                    case "08":
                                        // Style 08 uses the tagged image as in loadOne: it is
                                        // shown with zhutu or hidden on page 1, and later pages
                                        // are appended while xiala is 08.
                                        RoundedImageView hengIm1 = (RoundedImageView) recyclerView.getTag(R.id.iv_zhu);
                                        if (currPage == 1){
                                            hengAdapteryi.setNewData(mEntity.getRetData());
                                            if (!StringUtils.isBlankString(zhutu)){
                                                hengIm1.setVisibility(View.VISIBLE);
                                                RetrofitUtil.getInstance().loadGoodsPic(mContext,zhutu,hengIm1);
                                            }else{
                                                hengIm1.setVisibility(View.GONE);
                                            }
                                        }else {
                                            if ("08".equals(xiala)){
                                                hengAdapteryi.addData(mEntity.getRetData());
                                            }
                                        }
                                        // Same detail extras as the other styles, read from
                                        // hengAdapteryi's data.
                                        hengAdapteryi.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                Intent intent = new Intent(mContext, TaoBaoDetailActivity.class);

                                                intent.putExtra("commission",hengAdapteryi.getData().get(position).getCommission());
                                                intent.putExtra("maxCommission",hengAdapteryi.getData().get(position).getMaxCommission());
                                                intent.putExtra("coupon_id", hengAdapteryi.getData().get(position).getCoupon_id());
                                                intent.putExtra("item_id",hengAdapteryi.getData().get(position).getItem_id());
                                                intent.putExtra("coupon_share_url", hengAdapteryi.getData().get(position).getCoupon_share_url());
                                                intent.putExtra("item_url", hengAdapteryi.getData().get(position).getItem_url());
                                                intent.putExtra("url", hengAdapteryi.getData().get(position).getUrl());
                                                startActivity(intent);
                                            }
                                        });
                                        break;
                                }
                            }
                        } else {
                            // A non-0000 code shows the server's message. A 0000 code with an
                            // empty retData changes nothing.
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (homeSwipre != null) {
                            homeSwipre.setLoadMore(false);
                            homeSwipre.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Fetches a page for lists where neither productSource nor dataInter is 01, asking
     * getSeachThree by material_id and favorites_id, and fills mTwoAdapterer, twoTwoAdapter or
     * hengAdapterer. Unlike loadTwo, a tap does not open details from the list data. It runs a new
     * search by the item's title and opens details from the result whose item_id matches.
     */
    private void loadThree(final String urlLink, final SeachTwoAdapter mTwoAdapterer, final OneTwoOneAdapter twoTwoAdapter, final HengOneAdapter hengAdapterer, String zhutu,
                           HomeNeiEntity.RetDataBean.ProductGroupBean mBean, final int currPage, final String moban, final RecyclerView recyclerView) {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("page_size", "10");
        // The query holds only paging, material, dataInter, favorites and the ids; price,
        // commission and keyword filters are not sent.
        mMap.put("material_id", mBean.getMaterialId());
        // currPage is the page requested, the same value load-more has just advanced.
        mMap.put("page_no", currPage);
        mMap.put("dataInter", mBean.getDataInter());
        // favorites_id is always sent, as an empty string when the group has none.
        if (StringUtils.isBlankString(mBean.getFavoritesId())) {
            mMap.put("favorites_id", "");
        } else {
            mMap.put("favorites_id", mBean.getFavoritesId());
        }
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("tenantId", "10000");
        // Same response flow as loadTwo: indicators stop, 0000 with data fills the adapter named
        // by moban, and any other code shows retMsg.
        RetrofitUtil.getInstance().initRetrofit().
                getSeachThree(mMap).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<GoodsListEntity>(mContext, false) {

                    @Override
                    protected void onSuccess(GoodsListEntity mEntity) throws Exception {
                        if (homeSwipre != null) {
                            homeSwipre.setLoadMore(false);
                            homeSwipre.setRefreshing(false);
                        }
                        if ("0000".equals(mEntity.getRetCode())) {
                            if (!mEntity.getRetData().isEmpty()) {
                                switch (moban){
                                    case "06":
                                        // Page 1 replaces the data and adds a header when zhutu is
                                        // set. Later pages are appended only while xiala is 03.
                                        if (currPage == 1){
                                            mTwoAdapterer.setNewData(mEntity.getRetData());
                                            if (!StringUtils.isBlankString(zhutu)) {
                                                mTwoAdapterer.addHeaderView(getHeaderView(urlLink, 1,zhutu,recyclerView));
                                            }
                                        }else {
                                            if ("03".equals(xiala)){
                                                mTwoAdapterer.addData(mEntity.getRetData());
                                            }
                                        }
                                        // Each tap starts a separate lookup request, so the detail
                                        // screen opens only after that request returns.
                                        mTwoAdapterer.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                                                // The lookup searches page 1 by the tapped item's
                                                // title, with the tenant id and user id from
                                                // HuangCache.
                                                Map<String,String> map = new HashMap<>();
                                                map.put("adzone_id", "YOUR_ADZONE_ID");
                                                // has_coupon is "true" only when coupon_remain_count
                                                // is not blank and is not the string "0". For
                                                // example, 25 gives "true"; 0 or blank gives
                                                // "false".
                                                if (!StringUtils.isBlankString(mTwoAdapterer.getData().get(position).getCoupon_remain_count()) && !TextUtils.equals("0", mTwoAdapterer.getData().get(position).getCoupon_remain_count())){
                                                    map.put("has_coupon", "true");
                                                }else{
                                                    map.put("has_coupon", "false");
                                                }
                                                map.put("page_no", "1");
                                                map.put("q",mTwoAdapterer.getData().get(position).getTitle());
                                                map.put("sort", "");
                                                map.put("tenantId", HuangCache.getAgent().tenantId);
                                                map.put("userId", HuangCache.getAgent().userId);
                                                // This observer is created with true as its second
                                                // argument, while the list loaders pass false.
                                                RetrofitUtil.getInstance().initRetrofit().
                                                        getSearch(map).subscribeOn(Schedulers.io()).
                                                        observeOn(AndroidSchedulers.mainThread()).
                                                        subscribe(new BaseObserver<GoodsListEntity>(mContext, true) {
                                                            @Override
                                                            protected void onSuccess(GoodsListEntity goodsListEntity) throws Exception {
                                                                // Results are used only with a 0000 code and at
                                                                // least one entry; either miss shows the same fixed
                                                                // toast.
                                                                if ("0000".equals(goodsListEntity.getRetCode())) {
                                                                    if (goodsListEntity.getRetData().size() > 0) {
                                                                        for (int i = 0; i < goodsListEntity.getRetData().size(); i++) {
                                                                            // Every result with the same item_id as the tapped
                                                                            // item opens TaoBaoDetailActivity with that result's
                                                                            // fields. If no result matches, nothing opens and no
                                                                            // toast is shown.
                                                                            if (mTwoAdapterer.getData().get(position).getItem_id().equals(goodsListEntity.getRetData().get(i).getItem_id())) {
                                                                                Intent intent = new Intent(mContext, TaoBaoDetailActivity.class);
                                                                                intent.putExtra("commission",goodsListEntity.getRetData().get(i).getCommission());
                                                                                intent.putExtra("maxCommission",goodsListEntity.getRetData().get(i).getMaxCommission());
                                                                                intent.putExtra("coupon_id", goodsListEntity.getRetData().get(i).getCoupon_id());
                                                                                intent.putExtra("item_id",goodsListEntity.getRetData().get(i).getItem_id());
                                                                                intent.putExtra("coupon_share_url", goodsListEntity.getRetData().get(i).getCoupon_share_url());
                                                                                intent.putExtra("item_url", goodsListEntity.getRetData().get(i).getItem_url());
                                                                                intent.putExtra("url", goodsListEntity.getRetData().get(i).getUrl());

                                                                                startActivity(intent);
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // An empty result list, like a non-0000 code, shows
                                                                        // a fixed toast to the user.
                                                                        ToastUtil.showShortToast("商品已下架");
                                                                    }
                                                                } else {
                                                                    ToastUtil.showShortToast("商品已下架");
                                                                }
                                                            }

                                                            // A failed lookup does nothing: no toast and no
                                                            // navigation.
                                                            @Override
                                                            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                                                            }
                                                        });
                                            }
                                        });
                                        break;
                                    // Style 07 uses twoTwoAdapter with header type 2, and later
                                    // pages are appended while xiala is 06.
                                    case "07":
                                        if (currPage == 1){
                                            twoTwoAdapter.setNewData(mEntity.getRetData());
                                            if (!StringUtils.isBlankString(zhutu)) {
                                                twoTwoAdapter.addHeaderView(getHeaderView(urlLink, 2,zhutu,recyclerView));
                                            }
                                        }else {
                                            if ("06".equals(xiala)){
                                                twoTwoAdapter.addData(mEntity.getRetData());
                                            }
                                        }
                                        // Tapping runs the same title lookup as style 06, reading
                                        // the title, coupon count and item id from twoTwoAdapter's
                                        // data.
                                        twoTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                                                Map<String,String> map = new HashMap<>();
                                                map.put("adzone_id", "YOUR_ADZONE_ID");
                                                if (!StringUtils.isBlankString(twoTwoAdapter.getData().get(position).getCoupon_remain_count()) && !TextUtils.equals("0",
                                                        twoTwoAdapter.getData().get(position).getCoupon_remain_count())){
                                                    map.put("has_coupon", "true");
                                                }else{
                                                    map.put("has_coupon", "false");
                                                }
                                                map.put("page_no", "1");
                                                map.put("q",twoTwoAdapter.getData().get(position).getTitle());
                                                map.put("sort", "");
                                                map.put("tenantId", HuangCache.getAgent().tenantId);
                                                map.put("userId", HuangCache.getAgent().userId);
                                                RetrofitUtil.getInstance().initRetrofit().
                                                        getSearch(map).subscribeOn(Schedulers.io()).
                                                        observeOn(AndroidSchedulers.mainThread()).
                                                        subscribe(new BaseObserver<GoodsListEntity>(mContext, true) {
                                                            @Override
                                                            protected void onSuccess(GoodsListEntity goodsListEntity) throws Exception {
                                                                if ("0000".equals(goodsListEntity.getRetCode())) {
                                                                    if (goodsListEntity.getRetData().size() > 0) {
                                                                        for (int i = 0; i < goodsListEntity.getRetData().size(); i++) {
                                                                            // Matching is by item_id against the item tapped in
                                                                            // twoTwoAdapter, with the same behavior when nothing
                                                                            // matches.
                                                                            if (twoTwoAdapter.getData().get(position).getItem_id().equals(goodsListEntity.getRetData().get(i).getItem_id())) {
                                                                                Intent intent = new Intent(mContext, TaoBaoDetailActivity.class);
                                                                                intent.putExtra("commission",goodsListEntity.getRetData().get(i).getCommission());
                                                                                intent.putExtra("maxCommission",goodsListEntity.getRetData().get(i).getMaxCommission());
                                                                                intent.putExtra("coupon_id", goodsListEntity.getRetData().get(i).getCoupon_id());
                                                                                intent.putExtra("item_id",goodsListEntity.getRetData().get(i).getItem_id());
                                                                                intent.putExtra("coupon_share_url", goodsListEntity.getRetData().get(i).getCoupon_share_url());
                                                                                intent.putExtra("item_url", goodsListEntity.getRetData().get(i).getItem_url());
                                                                                intent.putExtra("url", goodsListEntity.getRetData().get(i).getUrl());

                                                                                startActivity(intent);
                                                                            }
                                                                        }

                                                                    } else {
                                                                        ToastUtil.showShortToast("商品已下架");
                                                                    }
                                                                } else {
                                                                    ToastUtil.showShortToast("商品已下架");
                                                                }
                                                            }

                                                            @Override
                                                            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                                                            }
                                                        });
                                            }
                                        });
                                        break;
                                    // Style 08 uses the image stored as a tag by setHomeNeiRong
                                    // rather than an adapter header.
                                    case "08":
                                        RoundedImageView hengIm1 = (RoundedImageView) recyclerView.getTag(R.id.iv_zhu);
                                        // zhutu is loaded into the image on every page where it is
                                        // not blank, but the image's visibility changes only on
                                        // page 1.
                                        if (!StringUtils.isBlankString(zhutu)) {
                                            RetrofitUtil.getInstance().loadGoodsPic(mContext,zhutu, hengIm1);
                                        }
                                        if (currPage == 1){
                                            hengAdapterer.setNewData(mEntity.getRetData());
                                            if (!StringUtils.isBlankString(zhutu)){
                                                hengIm1.setVisibility(View.VISIBLE);
                                            }else{
                                                hengIm1.setVisibility(View.GONE);
                                            }
                                        }else {
                                            // Later pages are appended while xiala is 09.
                                            if ("09".equals(xiala)){
                                                hengAdapterer.addData(mEntity.getRetData());
                                            }
                                        }
                                        // Tapping runs the title lookup, reading from
                                        // hengAdapterer's data.
                                        hengAdapterer.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                                                Map<String,String> map = new HashMap<>();
                                                map.put("adzone_id", "YOUR_ADZONE_ID");
                                                // For style 08 the lookup sends has_coupon as an
                                                // empty string instead of deriving it from the
                                                // coupon count.
                                                map.put("has_coupon", "");
                                                map.put("page_no", "1");
                                                map.put("q",hengAdapterer.getData().get(position).getTitle());
                                                map.put("sort", "");
                                                map.put("tenantId", HuangCache.getAgent().tenantId);
                                                map.put("userId", HuangCache.getAgent().userId);
                                                RetrofitUtil.getInstance().initRetrofit().
                                                        getSearch(map).subscribeOn(Schedulers.io()).
                                                        observeOn(AndroidSchedulers.mainThread()).
                                                        subscribe(new BaseObserver<GoodsListEntity>(mContext, true) {
                                                            @Override
                                                            protected void onSuccess(GoodsListEntity goodsListEntity) throws Exception {
                                                                if ("0000".equals(goodsListEntity.getRetCode())) {
                                                                    if (goodsListEntity.getRetData().size() > 0) {
                                                                        for (int i = 0; i < goodsListEntity.getRetData().size(); i++) {
                                                                            // Same item_id matching as the other styles. Each
                                                                            // match opens the detail screen with that result's
                                                                            // fields.
                                                                            if (hengAdapterer.getData().get(position).getItem_id().equals(goodsListEntity.getRetData().get(i).getItem_id())) {
                                                                                Intent intent = new Intent(mContext, TaoBaoDetailActivity.class);
                                                                                intent.putExtra("commission",goodsListEntity.getRetData().get(i).getCommission());
                                                                                intent.putExtra("maxCommission",goodsListEntity.getRetData().get(i).getMaxCommission());
                                                                                intent.putExtra("coupon_id", goodsListEntity.getRetData().get(i).getCoupon_id());
                                                                                intent.putExtra("item_id",goodsListEntity.getRetData().get(i).getItem_id());
                                                                                intent.putExtra("coupon_share_url", goodsListEntity.getRetData().get(i).getCoupon_share_url());
                                                                                intent.putExtra("item_url", goodsListEntity.getRetData().get(i).getItem_url());
                                                                                intent.putExtra("url", goodsListEntity.getRetData().get(i).getUrl());

                                                                                startActivity(intent);
                                                                            }
                                                                        }

                                                                    } else {
                                                                        ToastUtil.showShortToast("商品已下架");
                                                                    }
                                                                } else {
                                                                    ToastUtil.showShortToast("商品已下架");
                                                                }
                                                            }

                                                            @Override
                                                            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                                                            }
                                                        });
                                            }
                                        });
                                        break;
                                }
                            }
                        } else {
                            // A non-0000 code shows the server's message. A 0000 code with an
                            // empty retData changes nothing.
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    // A failure only stops the indicators, and Page stays at the page that was
                    // requested.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (homeSwipre != null) {
                            homeSwipre.setLoadMore(false);
                            homeSwipre.setRefreshing(false);
                        }
                    }
                });
    }
}
