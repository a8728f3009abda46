/*
 * Builds one home-page tab from a server-side template and keeps it current. initData and
 * pull-down refresh call loadType, whose result hands a template to the presenter. setHomeMoBan
 * then clears baseView and asks for the template's content, and setHomeNeiRong inflates one view
 * per content component into baseView in list order. Product-list components start their own page
 * requests through seachDate, whose responses fill the adapters and link item clicks to detail
 * screens. The fields currPage, lashuju, mObjecBean6 and mObjecBean7 are shared by refresh,
 * pull-up loading and these response handlers, so a later page is requested with the last list
 * component's product group.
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
import android.util.Log;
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
import com.dorsatix.app.bean.home.HomeMoEntity;
import com.dorsatix.app.bean.home.HomeNeiEntity;
import com.dorsatix.app.bean.home.HomeOneClassEntity;
import com.dorsatix.app.bean.home.HomeSelectEntity;
import com.dorsatix.app.bean.home.HomeSelfEntity;
import com.dorsatix.app.bean.home.TypeBean;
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
import com.dorsatix.app.ui.base.BaseFragment2;
import com.dorsatix.app.ui.view.CycleIndexView;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.H_log;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.BannerView;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页精选
 */
public class HomeSelectedFragment extends BaseFragment2 implements HomeContract.View {
    /**
     * Component list of the latest content response. setHomeNeiRong points it at the response's
     * list and renders one view per entry, so the list order is the on-screen order.
     */
    List<HomeNeiEntity.RetDataBean> mZongList = new ArrayList<>();
    /**
     * Adverts of the most recently rendered 1003 banner component. The page-change listener reads
     * this field when a page is selected, not a list captured at build time. If one response holds
     * two banners, the first banner's listener therefore reads the second banner's adverts.
     */
    List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> mBannerList = new ArrayList<>();
    /**
     * Adverts of the most recently rendered 1005 grid component; read only while that component is
     * being built.
     */
    List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> mGridList = new ArrayList<>();
    /**
     * Parent of every component view. setHomeMoBan empties it before it requests content, and
     * setHomeNeiRong only appends, so each new template starts from an empty container.
     */
    @BindView(R.id.base_view)
    LinearLayout baseView;
    /**
     * Its scroll listener's vertical offset decides whether iv_top is shown, and a tap on iv_top
     * scrolls it back to the top.
     */
    @BindView(R.id.home_scroll)
    NestedScrollView homeScroll;
    /**
     * Hosts both pull-down refresh and pull-up loading. Each success and failure handler in this
     * class switches off both its refreshing and its load-more indicator.
     */
    @BindView(R.id.home_swipre)
    SuperSwipeRefreshLayout homeSwipre;
    /**
     * Found inside the latest inflated banner layout and replaced each time a 1003 component is
     * rendered, so it refers to the last banner built.
     */
    BannerView homeBanner;
    /**
     * Bound to homeBanner through setViewPager, but only when the banner has at least one advert.
     */
    CycleIndexView homeBannerIndex;
    /**
     * Read from the "name" argument in onCreate, with a fixed fallback text when the key is
     * absent.
     */
    private String name;
    //页卡内容
    private View mView;
    /**
     * Created in createView with this fragment as its HomeContract.View, so it is null until
     * createView has run.
     */
    HomePresenter mPresenter;
    /**
     * Read from the "inDex" argument; Bundle.getInt returns 0 when the key is missing.
     */
    private int posTion = 0;
    /**
     * Back-to-top button, shown only while the scroll offset is above 500 pixels.
     */
    @BindView(R.id.iv_top)
    ImageView iv_top;

    /**
     * Background strip inside the latest banner layout; its colour follows the selected advert's
     * background colour.
     */
    private RoundedImageView iv_banner;

    /**
     * Outer layout whose background comes from the 1001 component's colour, or from bac_color when
     * that colour is blank.
     */
    @BindView(R.id.scroll)
    LinearLayout scroll;

    /**
     * Needs fragment arguments. getArguments() is dereferenced directly, so a fragment created
     * without a Bundle throws NullPointerException here. A missing "name" falls back to a fixed
     * text, and a missing "inDex" gives 0.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        name = bundle.getString("name");
        posTion = bundle.getInt("inDex");
        if(name==null){
            name="参数非法";
        }
    }

    /**
     * Creates the presenter before inflating the layout and gives it this fragment as its view.
     * The returned root is not attached to mContainer.
     */
    @Override
    public View createView() {
        mPresenter = new HomePresenter(mContext, this);
        mView = mInflater.inflate(R.layout.fragment_home_one, mContainer, false);
        return mView;
    }

    /**
     * Uses iv_top, homeSwipre and homeScroll, so view binding must have run first. Registering for
     * events here pairs with the unregister in onDestroyView, so the fragment registers once per
     * created view.
     */
    @Override
    protected void initView() {
        H_EventManager.getInstance().registerEvent(this);

        //返回顶部
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps straight to the top with no animation. The scroll listener then hides the
                // button because y drops to 0.
                homeScroll.scrollTo(0,0);

            }
        });
        // Inflated with no parent and handed to the swipe layout as the pull-down header and the
        // pull-up footer.
        View headView = View.inflate(mContext, R.layout.head_loading, null);//添加到父类中或setHeaderView(headView)
        View footView = View.inflate(mContext, R.layout.foot_loading, null);//添加到父类中或setFooterView(footView)
        homeSwipre.setHeaderView(headView);
        homeSwipre.setFooterView(footView);
        //下拉刷新
        homeSwipre.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            // Pull-down resets paging to page 1 and clears lashuju, then reloads the whole chain
            // from the template. Until the new content response sets lashuju again, pull-up
            // loading matches no branch.
            @Override
            public void onRefresh() {
                currPage = 1;
                lashuju = "";
                loadType("01");
            }

            // Pull distance and enable changes are not used by this tab.
            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        //返回顶部
        homeScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Called on each scroll step; only the new vertical offset y is used.
            @Override
            public void onScrollChange(NestedScrollView view, int x, int y, int xo, int yo) {
                // The comparison is strict: y = 501 shows the button and y = 500 hides it.
                if (y > 500) {
                    iv_top.setVisibility(View.VISIBLE);
                } else {
                    iv_top.setVisibility(View.GONE);
                }
            }
        });

    }

    //上拉加载
    private void xiaLaJia(final HomeSelectedAdapter oneAdapter, final HomeSeachTwoAdapter twoAdapter, final RecyclerView rv) {

        homeSwipre.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The indicator is switched off at once; seachDate's handlers switch it off again
                // when the response arrives.
                homeSwipre.setLoadMore(false);
                // The page advances before the request is sent. If the request fails, seachDate's
                // failure handler sets currPage one below the requested page, so the same page is
                // asked for on the next pull.
                currPage++;
                //上拉加载完成
                switch (lashuju) {
                    case "07":
                        // An empty link and empty header image, together with a page above 1, mean
                        // no header is added. Only twoAdapter, captured from the 07 component,
                        // receives the appended page; the new HomeSelectedAdapter and
                        // HomeThreeAdapter passed here are not touched by the 07 branch.
                        seachDate(currPage, "", "", rv, new HomeSelectedAdapter(mContext), twoAdapter, new HomeThreeAdapter(mContext), mObjecBean7, "07");
                        break;
                    case "06":
                        // Same for style 06: the captured oneAdapter receives the page, and
                        // mObjecBean6 supplies the request map.
                        seachDate(currPage, "", "", rv, oneAdapter, new HomeSeachTwoAdapter(mContext), new HomeThreeAdapter(mContext), mObjecBean6, "06");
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
     * 加载样式
     */
    protected void loadType(String tpye) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getHomeType(tpye)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TypeBean>(mContext, false) {
                    @Override
                    protected void onSuccess(TypeBean mEntity) throws Exception {
                        //关掉状态
                        if (homeSwipre != null) {
                            homeSwipre.setLoadMore(false);
                            homeSwipre.setRefreshing(false);
                        }
                        // "0000" is the success code; seachDate checks the same value.
                        if ("0000".equals(mEntity.getRetCode())) {
                            mPresenter.getHomeMoBan(mEntity.getRetData().get(0).getIndexTemplate());
                        } else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    // A failed template request only stops the indicators. The current views stay
                    // and no message is shown here.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        //关掉状态
                        if (homeSwipre != null) {
                            homeSwipre.setLoadMore(false);
                            homeSwipre.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        loadType("01");
    }
    //***********************************接口返回参数*********************************************

    @Override  //首页-顶部返回信息
    public void setHomeTop(HomeOneClassEntity mEntity) {

    }

    @Override //首页一级分类详情
    public void setHomeClassDetail(HomeSelfEntity mEntity) {

    }

    @Override //首页 页卡模板
    public void setHomeMoBan(HomeMoEntity.RetDataBean mEntity) {
        // Every component is checked, not only the first one with code 1002.
        for (int i = 0; i < mEntity.getTemplateComponentFrontList().size(); i++) {
            if ("1002".equals(mEntity.getTemplateComponentFrontList().get(i).getComponentCode())) {
                //接受 顶部刷新
                mPresenter.getHomeTop();
                // The event carries only the shua_tou id; whichever subscriber matches that id
                // decides what happens next.
                EventInfEntity mposEntity = new EventInfEntity();
                mposEntity.id = R.id.shua_tou;
                H_EventManager.getInstance().postEvent(mposEntity);

            }
        }
        // templateId and templateComponentFrontList are the fields the content request receives
        // through the presenter. The container is emptied before that request is sent, so the
        // response always appends to an empty baseView.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("templateId", mEntity.getTemplateId());
        mMap.put("templateComponentFrontList", mEntity.getTemplateComponentFrontList());

        //移除所有内容
        baseView.removeAllViews();
        //请求内容
        mPresenter.getHomeNeiRong(mMap);
    }

    @Override //首页 页卡内容
    public void setHomeNeiRong(HomeNeiEntity mEntity) {
        if (mEntity != null && mEntity.getRetData().size() > 0) {
            // The field now holds the response's list, and the loop below indexes it.
            mZongList = mEntity.getRetData();

            //首页字段为1007的是最后一个，所以接收最后一个地址
            for (int i = 0; i < mZongList.size(); i++) {
                // b is always the last index, so this check looks at the same final component on
                // every pass and has already set lashuju and the matching mObjecBean before the
                // first component is drawn. For a list of four entries whose last is a 1007 of
                // style 07, pass i = 0 sets lashuju to "07" and mObjecBean7 to entry 3's product
                // group. A last component with any other code or style leaves lashuju as it was.
                int b = mEntity.getRetData().size() - 1;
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
                // Each component code selects one view builder. The code must not be null, because
                // a switch on a null String throws NullPointerException.
                switch (mZongList.get(i).getComponentCode()) {
                    case "1001":
                        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                        // IllegalArgumentException on text it cannot parse. The same holds for
                        // every colour string parsed below.
                        if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgColor())) {
                            scroll.setBackgroundColor(Color.parseColor(mZongList.get(i).getComponentBgColor()));
                        } else {
                            scroll.setBackgroundColor(getResources().getColor(R.color.bac_color));
                        }
                        break;
                    case "1003":
                        // The banner fields are replaced by this component's adverts and views, so
                        // later code sees only the latest banner.
                        mBannerList = mZongList.get(i).getTemplatecomponentAdvertList();
                        // Inflated with baseView as parent only for layout parameters, then added
                        // explicitly. Each component builder below follows the same pattern.
                        View bannerView = LayoutInflater.from(mContext).inflate(R.layout.home_a_lunbo, baseView, false);
                        baseView.addView(bannerView);
                        homeBanner = bannerView.findViewById(R.id.home_banner);
                        homeBannerIndex = bannerView.findViewById(R.id.home_banner_index);
                        iv_banner = bannerView.findViewById(R.id.iv_banner);
                        // A null or empty advert list leaves the banner layout on screen with no
                        // adapter, no indicator and no timer.
                        if (mBannerList != null && mBannerList.size() > 0) {
                            final BannerAdapter adapter = new BannerAdapter(mBannerList);
                            homeBanner.setAdapter(adapter);
                            homeBannerIndex.setViewPager(homeBanner);
                            // The timer starts only after the adapter and the indicator are set.
                            homeBanner.startTimer();
                            // Attached to the pager created for this component, so each rendered
                            // banner gets its own listener.
                            homeBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int i, float v, int i1) {
                                }

                                @Override
                                public void onPageSelected(int pos) {
                                    // This local mEntity hides the method parameter of the same
                                    // name. The selected advert's background colour is posted
                                    // under the home_banner id, even when it is blank.
                                    EventInfEntity mEntity = new EventInfEntity();
                                    mEntity.id = R.id.home_banner;
                                    mEntity.bannerBac = mBannerList.get(pos).getAdvertBgColor();
                                    H_EventManager.getInstance().postEvent(mEntity);
                                    // A blank colour falls back to a fixed colour, so the strip is
                                    // never left uncoloured by a selection.
                                    if (!StringUtils.isBlankString(mBannerList.get(pos).getAdvertBgColor())) {
                                        iv_banner.setBackgroundColor(Color.parseColor(mBannerList.get(pos).getAdvertBgColor()));
                                    } else {
                                        iv_banner.setBackgroundColor(Color.parseColor("#B90C09"));
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int i) {

                                }
                            });
                        }

                        break;
                    case "1005":
                        // The adverts are spread over two horizontal rows, ji_rv and ou_rv.
                        mGridList = mZongList.get(i).getTemplatecomponentAdvertList();
                        // Style "09" builds both rows with HomeSiAdapter. Any other style, null
                        // included, uses HomeWuAdapter.
                        final String stye = mZongList.get(i).getComponentStyle();
                        View wuView = LayoutInflater.from(mContext).inflate(R.layout.si_jiu_item, baseView, false);
                        baseView.addView(wuView);
                        ImageView iv4 = wuView.findViewById(R.id.iv4);

                        // A background image wins over a background colour. With neither, iv4
                        // keeps its layout default.
                        if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgImage())) {
                            RetrofitUtil.getInstance().loadGoodsPic(mContext, mZongList.get(i).getComponentBgImage(), iv4);
                        } else if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgColor())) {
                            iv4.setBackgroundColor(Color.parseColor(mZongList.get(i).getComponentBgColor()));
                        }

                        RelativeLayout jiLL = wuView.findViewById(R.id.ji_ll);
                        RelativeLayout ouLL = wuView.findViewById(R.id.ou_ll);
                        final RecyclerView jiRv = jiLL.findViewById(R.id.ji_rv);
                        final RecyclerView ouRv = ouLL.findViewById(R.id.ou_rv);

                        // Even positions go to the ji row and odd positions to the ou row: adverts
                        // [a, b, c, d, e] give ji = [a, c, e] and ou = [b, d].
                        final List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> jiList = new ArrayList<>();
                        final List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> ouList = new ArrayList<>();
                        // size() is called on mGridList, so it must not be null. An empty list
                        // leaves both rows without layout managers or adapters.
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
                                // Each row gets its own adapter and horizontal layout manager; the
                                // two rows differ only in their data.
                                final HomeSiAdapter siJiAdapterer = new HomeSiAdapter(mContext);
                                LinearLayoutManager mManager1 = new LinearLayoutManager(mContext);
                                mManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                                // Nested scrolling is switched off so the rows do not take part in
                                // the outer NestedScrollView's scrolling.
                                jiRv.setNestedScrollingEnabled(false);
                                jiRv.setLayoutManager(mManager1);
                                jiRv.setAdapter(siJiAdapterer);
                                siJiAdapterer.setNewData(jiList);
                                //单击
                                siJiAdapterer.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // The advert is read from the adapter's current data at
                                        // the clicked position. A blank link does nothing;
                                        // otherwise JumpUtil.isScan receives the link.
                                        if (!StringUtils.isBlankString(((HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean) siJiAdapterer.getData().get(position)).getAdvertLink())) {
                                            JumpUtil.isScan(mContext, ((HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean) siJiAdapterer.getData().get(position)).getAdvertLink());
                                        }
                                    }
                                });

                                final HomeSiAdapter siouAdapterer = new HomeSiAdapter(mContext);
                                LinearLayoutManager mManager2 = new LinearLayoutManager(mContext);
                                mManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                                ouRv.setNestedScrollingEnabled(false);
                                ouRv.setLayoutManager(mManager2);
                                ouRv.setAdapter(siouAdapterer);
                                siouAdapterer.setNewData(ouList);
                                //单击
                                siouAdapterer.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        if (!StringUtils.isBlankString(((HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean) siouAdapterer.getData().get(position)).getAdvertLink())) {
                                            JumpUtil.isScan(mContext, ((HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean) siouAdapterer.getData().get(position)).getAdvertLink());
                                        }
                                    }
                                });
                            } else {
                                // Same even/odd split as the 09 branch; only the adapter class
                                // differs.
                                for (int z = 0; z < mGridList.size(); z++) {
                                    HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean mBean = mGridList.get(z);
                                    if (z % 2 == 0) {
                                        jiList.add(mBean);
                                    } else {
                                        ouList.add(mBean);
                                    }
                                }
                                // The rows are set up as in the 09 branch, but each with its own
                                // HomeWuAdapter.
                                final HomeWuAdapter wuJiAdapterer = new HomeWuAdapter(mContext);
                                LinearLayoutManager mManager1 = new LinearLayoutManager(mContext);
                                mManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                                jiRv.setNestedScrollingEnabled(false);
                                jiRv.setLayoutManager(mManager1);
                                jiRv.setAdapter(wuJiAdapterer);
                                wuJiAdapterer.setNewData(jiList);
                                //单击
                                wuJiAdapterer.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        if (!StringUtils.isBlankString(((HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean) wuJiAdapterer.getData().get(position)).getAdvertLink())) {
                                            JumpUtil.isScan(mContext, ((HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean) wuJiAdapterer.getData().get(position)).getAdvertLink());
                                        }
                                    }
                                });
                                final HomeWuAdapter wuouAdapterer = new HomeWuAdapter(mContext);
                                LinearLayoutManager mManager2 = new LinearLayoutManager(mContext);
                                mManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                                ouRv.setNestedScrollingEnabled(false);
                                ouRv.setLayoutManager(mManager2);
                                ouRv.setAdapter(wuouAdapterer);
                                wuouAdapterer.setNewData(ouList);
                                wuouAdapterer.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        if (!StringUtils.isBlankString(((HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean) wuouAdapterer.getData().get(position)).getAdvertLink())) {
                                            JumpUtil.isScan(mContext, ((HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean) wuouAdapterer.getData().get(position)).getAdvertLink());
                                        }
                                    }
                                });
                            }

                        }
                        break;
                    case "1006":
                        // Title row for a 1006 component.
                        View biatiView = LayoutInflater.from(mContext).inflate(R.layout.a_a_biaoti, baseView, false);
                        baseView.addView(biatiView);
                        TextView tvBiaoTi = biatiView.findViewById(R.id.tv_biaoti);
                        ImageView iv_biaoti = biatiView.findViewById(R.id.iv_baioti);
                        LinearLayout layout = biatiView.findViewById(R.id.ll_biaoti);
                        ImageView view1 = biatiView.findViewById(R.id.iv5);
                        // A background image hides the title text; a background colour hides the
                        // text and shows the colour on the image view;
                        // otherwise the text is shown with the optional word colour.
                        if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgImage())) {
                            tvBiaoTi.setVisibility(View.GONE);
                            iv_biaoti.setVisibility(View.VISIBLE);
                            RetrofitUtil.getInstance().loadGoodsPic(mContext, mZongList.get(i).getComponentBgImage(), iv_biaoti);
                        } else if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgColor())) {
                            tvBiaoTi.setVisibility(View.GONE);
                            iv_biaoti.setVisibility(View.VISIBLE);
                            iv_biaoti.setBackgroundColor(Color.parseColor(mZongList.get(i).getComponentBgColor()));
                        } else {
                            tvBiaoTi.setVisibility(View.VISIBLE);
                            iv_biaoti.setVisibility(View.GONE);
                            tvBiaoTi.setText(mZongList.get(i).getComponentContent());
                            if (!StringUtils.isBlankString(mZongList.get(i).getComponentWordColor())) {
                                tvBiaoTi.setTextColor(Color.parseColor(mZongList.get(i).getComponentWordColor()));
                            }
                        }
                        // Alignment comes from the style even when the text is hidden: 11 left, 12
                        // centre, 13 right. Any other style is only logged.
                        switch (mZongList.get(i).getComponentStyle()) {
                            case "11":
                                tvBiaoTi.setGravity(Gravity.LEFT);
                                break;
                            case "12":
                                tvBiaoTi.setGravity(Gravity.CENTER);
                                break;
                            case "13":
                                tvBiaoTi.setGravity(Gravity.RIGHT);
                                break;
                            default:
                                H_log.i("内部错误");
                                break;
                        }
                        break;
                    case "1004":
                        // Image blocks: style 01 has one image slot, 02 two, 03 three, 04 three
                        // and 05 four. Each advert is placed by its advertCode, and other styles
                        // add no view.
                        switch (mZongList.get(i).getComponentStyle()) {
                            case "01":

                                final List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> iVurl = mZongList.get(i).getTemplatecomponentAdvertList();

                                //单张
                                View tuYiYi = LayoutInflater.from(mContext).inflate(R.layout.a_a_tu_yi, baseView, false);
                                // The slot is looked up before the block is added to baseView;
                                // findViewById works on the detached view.
                                RoundedImageView ivYiYi = tuYiYi.findViewById(R.id.yi_iv_yi);
                                ImageView bac_iv = tuYiYi.findViewById(R.id.bac_iv);
                                baseView.addView(tuYiYi);
                                //设置背景图片
                                if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgImage())) {
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, mZongList.get(i).getComponentBgImage(), bac_iv);
                                } else if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgColor())) {
                                    bac_iv.setBackgroundColor(Color.parseColor(mZongList.get(i).getComponentBgColor()));
                                }
                                // Only the first advert with code 1004-01-01 is used, because the
                                // loop breaks after it. Other adverts are ignored and nothing is
                                // logged.
                                for (int a = 0; a < iVurl.size(); a++) {
                                    if ("1004-01-01".equals(iVurl.get(a).getAdvertCode())) {
                                        RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl.get(a).getAdvertUrl(), ivYiYi);
                                        // The link is copied into a final local so the click
                                        // listener can capture it; a blank link makes the click do
                                        // nothing.
                                        final String yiurl = iVurl.get(a).getAdvertLink();
                                        ivYiYi.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (!StringUtils.isBlankString(yiurl)) {
                                                    JumpUtil.isScan(mContext, yiurl);
                                                }
                                            }
                                        });
                                        break;
                                    }
                                }

                                break;
                            case "02":

                                final List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> iVurl1 = mZongList.get(i).getTemplatecomponentAdvertList();

                                //两张
                                View tuYiEr = LayoutInflater.from(mContext).inflate(R.layout.a_a_tu_yi_er, baseView, false);
                                RoundedImageView ivYiErYi = tuYiEr.findViewById(R.id.yi_iv_er_yi);
                                RoundedImageView ivYiErEr = tuYiEr.findViewById(R.id.yi_iv_er_er);
                                ImageView bac = tuYiEr.findViewById(R.id.bac);
                                baseView.addView(tuYiEr);
                                //设置背景图片
                                if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgImage())) {
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, mZongList.get(i).getComponentBgImage(), bac);
                                } else if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgColor())) {
                                    bac.setBackgroundColor(Color.parseColor(mZongList.get(i).getComponentBgColor()));
                                }

                                for (int a = 0; a < iVurl1.size(); a++) {


                                    // Each advert goes to the slot named by its code. A repeated
                                    // code loads into the same slot again, and the later link
                                    // replaces the earlier listener. A code that matches no slot
                                    // is only logged. A slot with no advert stays empty and gets
                                    // no click listener. A null code throws, as any switch on a
                                    // null String does.
                                    switch (iVurl1.get(a).getAdvertCode()) {
                                        case "1004-02-01":

                                            RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl1.get(a).getAdvertUrl(), ivYiErYi);
                                            final String erurl = iVurl1.get(a).getAdvertLink();
                                            ivYiErYi.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (!StringUtils.isBlankString(erurl)) {
                                                        JumpUtil.isScan(mContext, erurl);
                                                    }
                                                }
                                            });
                                            break;
                                        case "1004-02-02":

                                            RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl1.get(a).getAdvertUrl(), ivYiErEr);
                                            final String sanurl = iVurl1.get(a).getAdvertLink();
                                            ivYiErEr.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (!StringUtils.isBlankString(sanurl)) {
                                                        JumpUtil.isScan(mContext, sanurl);
                                                    }
                                                }
                                            });
                                            break;
                                        default:
                                            H_log.i("内部错误");
                                            break;
                                    }
                                }
                                break;
                            case "03":

                                final List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> iVurl2 = mZongList.get(i).getTemplatecomponentAdvertList();

                                //一大两小
                                View tuZuoYiYouEr = LayoutInflater.from(mContext).inflate(R.layout.a_a_yi_er, baseView, false);
                                RoundedImageView ivZuoYi = tuZuoYiYouEr.findViewById(R.id.iv_zuo_yi);
                                RoundedImageView ivYouYi = tuZuoYiYouEr.findViewById(R.id.iv_you_yi);
                                RoundedImageView ivYouEr = tuZuoYiYouEr.findViewById(R.id.iv_you_er);
                                ImageView iv1 = tuZuoYiYouEr.findViewById(R.id.iv1);

                                baseView.addView(tuZuoYiYouEr);

                                //设置背景图片
                                if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgImage())) {
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, mZongList.get(i).getComponentBgImage(), iv1);
                                } else if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgColor())) {
                                    iv1.setBackgroundColor(Color.parseColor(mZongList.get(i).getComponentBgColor()));
                                }
                                for (int a = 0; a < iVurl2.size(); a++) {

                                    // Three slots: 1004-03-01 fills iv_zuo_yi, 02 fills iv_you_yi
                                    // and 03 fills iv_you_er. The same rules as the two-image
                                    // block apply.
                                    switch (iVurl2.get(a).getAdvertCode()) {
                                        case "1004-03-01":

                                            RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl2.get(a).getAdvertUrl(), ivZuoYi);
                                            final String siurl = iVurl2.get(a).getAdvertLink();
                                            ivZuoYi.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (!StringUtils.isBlankString(siurl)) {
                                                        JumpUtil.isScan(mContext, siurl);
                                                    }
                                                }
                                            });
                                            break;
                                        case "1004-03-02":

                                            RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl2.get(a).getAdvertUrl(), ivYouYi);
                                            final String wuurl = iVurl2.get(a).getAdvertLink();
                                            ivYouYi.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (!StringUtils.isBlankString(wuurl)) {
                                                        JumpUtil.isScan(mContext, wuurl);
                                                    }
                                                }
                                            });
                                            break;
                                        case "1004-03-03":

                                            RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl2.get(a).getAdvertUrl(), ivYouEr);
                                            final String liuurl = iVurl2.get(a).getAdvertLink();
                                            ivYouEr.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (!StringUtils.isBlankString(liuurl)) {
                                                        JumpUtil.isScan(mContext, liuurl);
                                                    }
                                                }
                                            });
                                            break;
                                        default:
                                            H_log.i("内部错误");
                                            break;
                                    }
                                }
                                break;
                            case "04":

                                final List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> iVurl3 = mZongList.get(i).getTemplatecomponentAdvertList();

                                //三张
                                View tuYiSan = LayoutInflater.from(mContext).inflate(R.layout.a_a_tu_yi_san, baseView, false);
                                RoundedImageView ivSanYi = tuYiSan.findViewById(R.id.yi_iv_san_yi);
                                RoundedImageView ivSanYiEr = tuYiSan.findViewById(R.id.yi_iv_san_er);
                                RoundedImageView ivSanYiSan = tuYiSan.findViewById(R.id.yi_iv_san_san);
                                ImageView iv2 = tuYiSan.findViewById(R.id.iv2);
                                baseView.addView(tuYiSan);

                                //设置背景图片
                                if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgImage())) {
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, mZongList.get(i).getComponentBgImage(), iv2);
                                } else if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgColor())) {
                                    iv2.setBackgroundColor(Color.parseColor(mZongList.get(i).getComponentBgColor()));
                                }
                                for (int a = 0; a < iVurl3.size(); a++) {

                                    // Codes 1004-04-01 to 1004-04-03 fill the three san slots in
                                    // order.
                                    switch (iVurl3.get(a).getAdvertCode()) {
                                        case "1004-04-01":

                                            RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl3.get(a).getAdvertUrl(), ivSanYi);
                                            final String qiurl = iVurl3.get(a).getAdvertLink();
                                            ivSanYi.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (!StringUtils.isBlankString(qiurl)) {
                                                        JumpUtil.isScan(mContext, qiurl);
                                                    }
                                                }
                                            });
                                            break;
                                        case "1004-04-02":

                                            RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl3.get(a).getAdvertUrl(), ivSanYiEr);
                                            final String baurl = iVurl3.get(a).getAdvertLink();
                                            ivSanYiEr.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (!StringUtils.isBlankString(baurl)) {
                                                        JumpUtil.isScan(mContext, baurl);
                                                    }
                                                }
                                            });
                                            break;
                                        case "1004-04-03":

                                            RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl3.get(a).getAdvertUrl(), ivSanYiSan);
                                            final String jiuurl = iVurl3.get(a).getAdvertLink();
                                            ivSanYiSan.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (!StringUtils.isBlankString(jiuurl)) {
                                                        JumpUtil.isScan(mContext, jiuurl);
                                                    }
                                                }
                                            });
                                            break;
                                        default:
                                            H_log.i("内部错误");
                                            break;
                                    }
                                }
                                break;
                            case "05":

                                //四张图
                                final List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> iVurl4 = mZongList.get(i).getTemplatecomponentAdvertList();

                                View tuYiSi = LayoutInflater.from(mContext).inflate(R.layout.a_a_tu_yi_si, baseView, false);
                                RoundedImageView ivSiYi = tuYiSi.findViewById(R.id.yi_iv_si_yi);
                                RoundedImageView ivSiEr = tuYiSi.findViewById(R.id.yi_iv_si_er);
                                RoundedImageView ivSiSan = tuYiSi.findViewById(R.id.yi_iv_si_san);
                                RoundedImageView ivSiSi = tuYiSi.findViewById(R.id.yi_iv_si_si);
                                ImageView iv3 = tuYiSi.findViewById(R.id.iv3);
                                baseView.addView(tuYiSi);

                                //设置背景图片
                                if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgImage())) {
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, mZongList.get(i).getComponentBgImage(), iv3);
                                } else if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgColor())) {
                                    iv3.setBackgroundColor(Color.parseColor(mZongList.get(i).getComponentBgColor()));
                                }
                                // The loop bound comes from calling getTemplatecomponentAdvertList
                                // again, while each entry is read from iVurl4.
                                for (int a = 0; a < mZongList.get(i).getTemplatecomponentAdvertList().size(); a++) {

                                    // Codes 1004-05-01 to 1004-05-04 fill the four si slots in
                                    // order.
                                    switch (iVurl4.get(a).getAdvertCode()) {
                                        case "1004-05-01":

                                            RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl4.get(a).getAdvertUrl(), ivSiYi);
                                            final String shiurl = iVurl4.get(a).getAdvertLink();
                                            ivSiYi.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (!StringUtils.isBlankString(shiurl)) {
                                                        JumpUtil.isScan(mContext, shiurl);
                                                    }
                                                }
                                            });
                                            break;
                                        case "1004-05-02":

                                            RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl4.get(a).getAdvertUrl(), ivSiEr);
                                            final String shiyiurl = iVurl4.get(a).getAdvertLink();
                                            ivSiEr.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (!StringUtils.isBlankString(shiyiurl)) {
                                                        JumpUtil.isScan(mContext, shiyiurl);
                                                    }
                                                }
                                            });
                                            break;
                                        case "1004-05-03":

                                            RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl4.get(a).getAdvertUrl(), ivSiSan);
                                            final String shierurl = iVurl4.get(a).getAdvertLink();
                                            ivSiSan.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (!StringUtils.isBlankString(shierurl)) {
                                                        JumpUtil.isScan(mContext, shierurl);
                                                    }
                                                }
                                            });
                                            break;
                                        case "1004-05-04":

                                            RetrofitUtil.getInstance().loadGoodsPic(mContext, iVurl4.get(a).getAdvertUrl(), ivSiSi);
                                            final String shisanurl = iVurl4.get(a).getAdvertLink();
                                            ivSiSi.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (!StringUtils.isBlankString(shisanurl)) {
                                                        JumpUtil.isScan(mContext, shisanurl);
                                                    }
                                                }
                                            });
                                            break;
                                        default:
                                            H_log.i("内部错误");
                                            break;
                                    }
                                }
                                break;
                            default:
                                break;
                        }

                        break;
                    case "1007":
                        switch (mZongList.get(i).getComponentStyle()) {
                            // Style 06: a vertical list filled by seachDate. On page 1 the
                            // component's background link and image become the list header.
                            case "06":


                                //只有标题
                                View shangPinView = LayoutInflater.from(mContext).inflate(R.layout.a_a_listview, baseView, false);
                                baseView.addView(shangPinView);
                                RecyclerView rv = shangPinView.findViewById(R.id.rv);
                                ImageView iv6 = shangPinView.findViewById(R.id.iv6);
                                if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgColor())) {
                                    iv6.setBackgroundColor(Color.parseColor(mZongList.get(i).getComponentBgColor()));
                                }
                                final String urlLink = mEntity.getRetData().get(i).getComponentBgLink();

                                final HomeSelectedAdapter baseOneAdapter = new HomeSelectedAdapter(mContext);
                                LinearLayoutManager mManager = new LinearLayoutManager(mContext);
                                mManager.setOrientation(LinearLayoutManager.VERTICAL);
                                rv.setLayoutManager(mManager);
                                rv.setNestedScrollingEnabled(false);
                                rv.setAdapter(baseOneAdapter);

                                //加载更多
                                xiaLaJia(baseOneAdapter, new HomeSeachTwoAdapter(mContext), rv);
                                // Passes the current currPage, which both refresh paths set to 1.
                                // The product group is the object seachDate treats as its request
                                // map.
                                seachDate(currPage, urlLink, mZongList.get(i).getComponentBgImage(), rv, baseOneAdapter, new HomeSeachTwoAdapter(mContext), new HomeThreeAdapter(mContext), mZongList.get(i).getProductGroup(), "06");

                                break;
                            case "07":

                                //图文一体
                                View shangPinView1 = LayoutInflater.from(mContext).inflate(R.layout.a_a_shangpin, baseView, false);
                                baseView.addView(shangPinView1);
                                RecyclerView rv2 = shangPinView1.findViewById(R.id.rv2);
                                ImageView iv7 = shangPinView1.findViewById(R.id.iv7);
                                if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgColor())) {
                                    iv7.setBackgroundColor(Color.parseColor(mZongList.get(i).getComponentBgColor()));
                                }
                                final String twourlLink = mEntity.getRetData().get(i).getComponentBgLink();

                                final HomeSeachTwoAdapter twoAdapter = new HomeSeachTwoAdapter(mContext);

                                // Style 07 shows its products in a two-column grid.
                                rv2.setLayoutManager(new GridLayoutManager(mContext, 2));
                                rv2.setNestedScrollingEnabled(false);
                                rv2.setAdapter(twoAdapter);
                                //加载更多
                                xiaLaJia(new HomeSelectedAdapter(mContext), twoAdapter, rv2);
                                seachDate(currPage, twourlLink, mZongList.get(i).getComponentBgImage(), rv2, new HomeSelectedAdapter(mContext), twoAdapter, new HomeThreeAdapter(mContext), mZongList.get(i).getProductGroup(), "07");

                                break;
                            case "08":

                                //横向滑动
                                View shangPinView2 = LayoutInflater.from(mContext).inflate(R.layout.a_heng_listview, baseView, false);
                                baseView.addView(shangPinView2);
                                RecyclerView rv3 = shangPinView2.findViewById(R.id.rv4);
                                ImageView iv8 = shangPinView2.findViewById(R.id.iv8);
                                if (!StringUtils.isBlankString(mZongList.get(i).getComponentBgColor())) {
                                    iv8.setBackgroundColor(Color.parseColor(mZongList.get(i).getComponentBgColor()));
                                }
                                RoundedImageView hengIm1 = shangPinView2.findViewById(R.id.iv_zhu);
                                final String threurlLink = mEntity.getRetData().get(i).getComponentBgLink();

                                // hengIm1 is shown only when the component has a background image,
                                // and hidden otherwise.
                                if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getComponentBgImage())) {
                                    hengIm1.setVisibility(View.VISIBLE);
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(i).getComponentBgImage(), hengIm1);
                                } else {
                                    hengIm1.setVisibility(View.GONE);
                                }
                                final HomeThreeAdapter threeAdapter = new HomeThreeAdapter(mContext);
                                LinearLayoutManager mManager1 = new LinearLayoutManager(mContext);
                                mManager1.setOrientation(LinearLayoutManager.HORIZONTAL);

                                rv3.setLayoutManager(mManager1);
                                rv3.setAdapter(threeAdapter);
                                // seachDate receives the link and image here too, but its 08
                                // branch only uses threeAdapter.
                                seachDate(currPage, threurlLink, mZongList.get(i).getComponentBgImage(), rv3, new HomeSelectedAdapter(mContext), new HomeSeachTwoAdapter(mContext), threeAdapter, mZongList.get(i).getProductGroup(), "08");
                                break;
                            default:
                                H_log.i("内部错误");
                                break;
                        }
                        break;
                    default:
                        H_log.i("内部错误");
                        break;
                }
            }

        }
    }

    //上拉加载，保存最后一次数据
    private int currPage = 1;//上拉加载
    /**
     * Style of the last 1007 component of the latest content response ("06" or "07"), or empty
     * after pull-down refresh. It selects the pull-up branch and decides whether seachDate appends
     * a later page.
     */
    private String lashuju = "";
    /**
     * Product-group object of the last 06 component, reused as the request map for that list's
     * next pages. seachDate casts it to a map and writes paging keys into it.
     */
    private Object mObjecBean6;
    /**
     * Same as mObjecBean6, for the last 07 component.
     */
    private Object mObjecBean7;

    //头布局
    private View getHeaderView(final String urlLink, int type, String zhutu, RecyclerView rv) {
        View view;
        if (type == 1) {
            view = getLayoutInflater().inflate(R.layout.head_view, (ViewGroup) rv.getParent(), false);
            RoundedImageView imageView = view.findViewById(R.id.iv_zhu);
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
            view = getLayoutInflater().inflate(R.layout.head_view, (ViewGroup) rv.getParent(), false);
            RoundedImageView imageView = view.findViewById(R.id.iv_zhu);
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
            view = getLayoutInflater().inflate(R.layout.head_view, (ViewGroup) rv.getParent(), false);
            RoundedImageView imageView = view.findViewById(R.id.iv_zhu);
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

    //首页条目点击后获取商品详情
    private void seachDate(int currPage, final String urlLink, final String toubu, final RecyclerView baseRv, final HomeSelectedAdapter baseOneAdapter, final HomeSeachTwoAdapter twoAdapter, final HomeThreeAdapter threeAdapter, Object mBean, final String numType) {
        // mBean must be a Map<String, Object>, or the cast throws ClassCastException. The cast
        // does not copy, so the keys below are written into the caller's object: after page 3 of a
        // 06 list, mObjecBean6 still holds page_no 3 until the next request overwrites it.
        Map<String, Object> mMap = (Map<String, Object>) mBean;
        // A fixed tenant id and operation, the cached agent's user id, the page number as an int
        // and a page size of 10 as a string are sent along with the product group's own fields.
        mMap.put("tenantId", "10000");
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("operation", "02");
        mMap.put("page_no", currPage);
        mMap.put("page_size", "10");


        RetrofitUtil.getInstance()
                .initRetrofit()
                .getHomeSeach(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeSelectEntity>(mContext, false) {
                    @Override
                    protected void onSuccess(HomeSelectEntity mEntity) throws Exception {
                        //关掉状态
                        if (homeSwipre != null) {
                            // The indicators are stopped first, whatever the result.
                            homeSwipre.setLoadMore(false);
                            homeSwipre.setRefreshing(false);
                        }
                        // Only a success with at least one row changes an adapter. An empty page
                        // is ignored and does not roll currPage back, so after an empty page 4 the
                        // next pull asks for page 5.
                        if ("0000".equals(mEntity.getRetCode()) && !mEntity.getRetData().isEmpty()) {

                            switch (numType) {
                                case "06":
                                    //商品列表样式


                                    if (currPage == 1) {
                                        baseOneAdapter.setNewData(mEntity.getRetData());
                                        if (!StringUtils.isBlankString(toubu)) {
                                            baseOneAdapter.addHeaderView(getHeaderView(urlLink, 1, toubu, baseRv));
                                        }

                                    } else {
                                        // A later page is appended only while lashuju is still
                                        // "06"; if a newer content response changed lashuju, the
                                        // page is dropped.
                                        if ("06".equals(lashuju)) {
                                            baseOneAdapter.addData(mEntity.getRetData());
                                        }
                                    }

                                    //单击
                                    baseOneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            switch (view.getId()) {
                                                case R.id.add_shop:
                                                    switch (baseOneAdapter.getData().get(position).getPlatform()) {
                                                        case "01":
                                                            //淘宝
                                                        case "05":
                                                            //天猫
                                                            JumpUtil.addShop(mContext, baseOneAdapter.getData().get(position).getGoods_id(), "01");
                                                            break;
                                                        case "02":
                                                            //京东
                                                            JumpUtil.addShop(mContext, baseOneAdapter.getData().get(position).getGoods_id(), baseOneAdapter.getData().get(position).getPlatform());
                                                            break;
                                                        case "03":
                                                            //拼多多
                                                            JumpUtil.addShop(mContext, baseOneAdapter.getData().get(position).getGoods_id(), baseOneAdapter.getData().get(position).getPlatform());
                                                            break;
                                                        case "04":
                                                            //自营
                                                            JumpUtil.addShop(mContext, baseOneAdapter.getData().get(position).getGoods_id(), "04");
                                                            break;
                                                    }
                                                    break;
                                            }
                                        }
                                    });

                                    // One Intent field per listener, reassigned on each click.
                                    baseOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        Intent intent;

                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Opens a detail screen chosen by platform code. 01
                                            // and 05 fall through to one screen with item id,
                                            // title and platform; 02 gets the goods id as skuId
                                            // plus the image URL; 03 gets goodsId; 04 branches on
                                            // productType. Unknown platforms show a toast, and a
                                            // null platform throws, as any switch on a null String
                                            // does.
                                            switch (baseOneAdapter.getData().get(position).getPlatform()) {
                                                case "01":
                                                    //淘宝
                                                case "05":
                                                    //天猫
                                                    Log.e("宝贝id-1--->", baseOneAdapter.getData().get(position).getPlatform());

                                                    intent = new Intent(mContext, TBInfoDetailActivity.class);
                                                    intent.putExtra("item_id", baseOneAdapter.getData().get(position).getGoods_id());
                                                    intent.putExtra("title", baseOneAdapter.getData().get(position).getGoods_name());
                                                    intent.putExtra("platform", baseOneAdapter.getData().get(position).getPlatform());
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
                                                case "04":
                                                    //自营
                                                    switch (baseOneAdapter.getData().get(position).getProductType()) {
                                                        case "01":
                                                            //自营
                                                            intent = new Intent(mContext, SelfDetailActivity.class);
                                                            intent.putExtra("skuId", baseOneAdapter.getData().get(position).getSkuId());
                                                            startActivity(intent);
                                                            break;
                                                        case "02":
                                                            //限购
                                                            intent = new Intent(mContext, XianGouActivity.class);
                                                            intent.putExtra("skuId", baseOneAdapter.getData().get(position).getSkuId());
                                                            intent.putExtra("activityId", baseOneAdapter.getData().get(position).getActiveId());
                                                            startActivity(intent);
                                                            break;
                                                        case "03":
                                                            //拼团
                                                            intent = new Intent(mContext, PinTuanActivity.class);
                                                            intent.putExtra("skuId", baseOneAdapter.getData().get(position).getSkuId());
                                                            intent.putExtra("activityId", baseOneAdapter.getData().get(position).getActiveId());
                                                            startActivity(intent);
                                                            break;
                                                        case "04":
                                                            //秒杀
                                                            H_log.i("内部错误秒杀");
                                                            break;
                                                        default:
                                                            H_log.i("内部错误");
                                                            break;
                                                    }
                                                    break;
                                                default:
                                                    ToastUtil.showShortToast("内部异常");
                                                    break;
                                            }


                                        }
                                    });
                                    break;
                                case "07":
                                    //商品图文
                                    if (currPage == 1) {
                                        if (!StringUtils.isBlankString(toubu)) {
                                            twoAdapter.addHeaderView(getHeaderView(urlLink, 2, toubu, baseRv));
                                        }
                                        twoAdapter.setNewData(mEntity.getRetData());
                                    } else {
                                        // Appends only while lashuju is still "07".
                                        if ("07".equals(lashuju)) {
                                            twoAdapter.addData(mEntity.getRetData());
                                        }
                                    }


                                    // Same platform and product-type routing as the 06 list, but
                                    // reading from twoAdapter.
                                    twoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        Intent intent;

                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            switch (twoAdapter.getData().get(position).getPlatform()) {
                                                case "01":
                                                    //淘宝
                                                case "05":
                                                    //天猫
                                                    intent = new Intent(mContext, TBInfoDetailActivity.class);
                                                    intent.putExtra("item_id", twoAdapter.getData().get(position).getGoods_id());
                                                    intent.putExtra("title", twoAdapter.getData().get(position).getGoods_name());
                                                    intent.putExtra("platform", twoAdapter.getData().get(position).getPlatform());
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
                                                    //自营
                                                    switch (twoAdapter.getData().get(position).getProductType()) {
                                                        case "01":
                                                            //自营
                                                            intent = new Intent(mContext, SelfDetailActivity.class);
                                                            intent.putExtra("skuId", twoAdapter.getData().get(position).getSkuId());
                                                            startActivity(intent);
                                                            break;
                                                        case "02":
                                                            //限购
                                                            intent = new Intent(mContext, XianGouActivity.class);
                                                            intent.putExtra("skuId", twoAdapter.getData().get(position).getSkuId());
                                                            intent.putExtra("activityId", twoAdapter.getData().get(position).getActiveId());
                                                            startActivity(intent);
                                                            break;
                                                        case "03":
                                                            //拼团
                                                            intent = new Intent(mContext, PinTuanActivity.class);
                                                            intent.putExtra("skuId", twoAdapter.getData().get(position).getSkuId());
                                                            intent.putExtra("activityId", twoAdapter.getData().get(position).getActiveId());
                                                            startActivity(intent);
                                                            break;
                                                        case "04":
                                                            //秒杀
                                                            H_log.i("内部错误秒杀");
                                                            break;
                                                        default:
                                                            H_log.i("内部错误");
                                                            break;
                                                    }
                                                    break;
                                                default:
                                                    ToastUtil.showShortToast("内部异常");
                                                    break;
                                            }

                                        }
                                    });
                                    break;
                                case "08":
                                    //商品滑动
                                    threeAdapter.setNewData(mEntity.getRetData());

                                    // Same routing again, reading from threeAdapter.
                                    threeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        Intent intent;

                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            switch (threeAdapter.getData().get(position).getPlatform()) {
                                                case "01":
                                                    //淘宝
                                                case "05":
                                                    //天猫
                                                    intent = new Intent(mContext, TBInfoDetailActivity.class);
                                                    intent.putExtra("item_id", threeAdapter.getData().get(position).getGoods_id());
                                                    intent.putExtra("title", threeAdapter.getData().get(position).getGoods_name());
                                                    intent.putExtra("platform", threeAdapter.getData().get(position).getPlatform());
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
                                                    //自营
                                                    switch (threeAdapter.getData().get(position).getProductType()) {
                                                        case "01":
                                                            //自营
                                                            intent = new Intent(mContext, SelfDetailActivity.class);
                                                            intent.putExtra("skuId", threeAdapter.getData().get(position).getSkuId());
                                                            startActivity(intent);
                                                            break;
                                                        case "02":
                                                            //限购
                                                            intent = new Intent(mContext, XianGouActivity.class);
                                                            intent.putExtra("skuId", threeAdapter.getData().get(position).getSkuId());
                                                            intent.putExtra("activityId", threeAdapter.getData().get(position).getActiveId());
                                                            startActivity(intent);
                                                            break;
                                                        case "03":
                                                            //拼团
                                                            intent = new Intent(mContext, PinTuanActivity.class);
                                                            intent.putExtra("skuId", threeAdapter.getData().get(position).getSkuId());
                                                            intent.putExtra("activityId", threeAdapter.getData().get(position).getActiveId());
                                                            startActivity(intent);
                                                            break;
                                                        case "04":
                                                            //秒杀
                                                            H_log.i("内部错误秒杀");
                                                            break;
                                                        default:
                                                            H_log.i("内部错误");
                                                            break;
                                                    }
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
                        // currPage is the request's page here, so the field is set relative to it:
                        // a failed page 3 sets the field to 2, and the next pull asks for page 3
                        // again. A failed page 1 leaves the field unchanged.
                        if (currPage > 1) {
                            // The qualified name is needed because the parameter hides the field.
                            HomeSelectedFragment.this.currPage = currPage - 1;
                        }
                        //关掉状态
                        if (homeSwipre != null) {
                            homeSwipre.setLoadMore(false);
                            homeSwipre.setRefreshing(false);
                        }
                    }
                });

    }

    //首页banner 适配器
    public class BannerAdapter extends PagerAdapter {
        private List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> mList = new ArrayList<>();
        private ArrayList<View> views;

        public BannerAdapter(List<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> mList) {
            // Keeps the caller's list itself, so the page count follows that list's current size.
            this.mList = mList;
            views = new ArrayList<>();
        }

        @Override
        public int getCount() {
            // No wrap-around: the page count equals the advert count, which is zero for an empty
            // list.
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own view, because instantiateItem returns the view.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page view passed in as object is the one removed from the container and the list.
            container.removeView((View) object);
            views.remove(object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Inflated with no parent and added to the container below, as a PagerAdapter must do
            // before it returns the page.
            View view = View.inflate(container.getContext(), R.layout.home_item_banner, null);
            RoundedImageView imageView = view.findViewById(R.id.item_gallary_iv);
            RetrofitUtil.getInstance().loadlunBo(container.getContext(), mList.get(position).getAdvertUrl(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured per page, so a click reads the advert at that page's
                    // index in mList at the moment of the click.
                    if (!StringUtils.isBlankString(mList.get(position).getAdvertLink())) {
                        JumpUtil.isScan(container.getContext(), mList.get(position).getAdvertLink());
                    }
                }
            });
            container.addView(view);
            views.add(view);
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered in initView and unregistered here, so a recreated view registers again.
        H_EventManager.getInstance().unRegisterEvent(this);
    }

    /**
     * These lifecycle overrides only call the superclass and add no behaviour of their own.
     */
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
     * Delivered on the main thread. refresh_shouye resets currPage and reloads the template.
     * Unlike pull-down refresh it does not clear lashuju, so pull-up keeps its previous branch
     * until the new content arrives. Other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfEntity event) {
        switch (event.id) {
            case R.id.refresh_shouye:
                currPage = 1;
                loadType("01");
                break;

        }
    }

}
