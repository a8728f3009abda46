/*
 * Shows one category page of the home screen: an optional banner, two horizontal rows of
 * sub-navigation entries, a horizontal row of product-group tabs and a vertical product list. The
 * arguments read in onCreate drive the first getHomeClassDetail request, started from initView.
 * Its response fills the nav rows and the tabs, then passes the first tab's group to
 * loadShangDate. loadShangDate picks one of three search requests from the group's productSource
 * and dataInter codes, and each successful search replaces the list's adapter or shows the empty
 * placeholder. Sort state lives in fields (sortType, sortAsc, sort, currPage and the direction
 * flags), which the header click listener updates before it reloads the group remembered in
 * goodsBean.
 */
package com.dorsatix.app.ui.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.GoodsListEntity;
import com.dorsatix.app.bean.ZiSeachEntity;
import com.dorsatix.app.bean.home.HomeSelfEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.details.PinTuanActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.TBInfoDetailActivity;
import com.dorsatix.app.ui.activity.details.XianGouActivity;
import com.dorsatix.app.ui.adapter.FenLeiAdapter;
import com.dorsatix.app.ui.adapter.homefenlei.TypeAdapter;
import com.dorsatix.app.ui.adapter.homeseach.BaseOneSeachAdapter;
import com.dorsatix.app.ui.adapter.homeseach.BaseTwoSeachAdapter;
import com.dorsatix.app.ui.base.BaseFragment2;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.app.ui.view.VerScrollView;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.margers.H_OnViewClickListener;
import com.dorsatix.library.util.H_log;
import com.dorsatix.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:自营分类的界面
 */
public class SelfTypeFragment extends BaseFragment2 {
    /**
     * Bound by Butter Knife from fragment_selfs; ivMain shows the optional banner from the
     * imageUrl argument.
     */
    @BindView(R.id.iv_main)
    ImageView ivMain;
    /**
     * jiRv receives the sub-navigation entries at even indexes and ouRv those at odd indexes; both
     * are rebuilt on every detail response.
     */
    @BindView(R.id.ji_rv)
    RecyclerView jiRv;
    @BindView(R.id.ji_ll)
    RelativeLayout jiLl;
    @BindView(R.id.ou_rv)
    RecyclerView ouRv;
    @BindView(R.id.ou_ll)
    RelativeLayout ouLl;
    /**
     * tabName holds the product-group tabs and noViewpage the product list; each reload installs a
     * new adapter on them.
     */
    @BindView(R.id.tab_name)
    RecyclerView tabName;
    @BindView(R.id.no_viewpage)
    RecyclerView noViewpage;
    /**
     * Groups behind the tab row. It is pointed at the list from each response, so the tab click
     * listeners index whatever list is current.
     */
    private List<HomeSelfEntity.RetDataBean.ProductGroupsBean> nameList = new ArrayList<>();
    /**
     * Group of the selected tab. The sort-header listener reloads this group, so it is updated
     * whenever a tab is chosen or a tab row is rebuilt.
     */
    private HomeSelfEntity.RetDataBean.ProductGroupsBean goodsBean=new HomeSelfEntity.RetDataBean.ProductGroupsBean();
    /**
     * Sub-navigation entries split by index parity for the two rows; setHomeClassDetail replaces
     * both lists on each response.
     */
    List<HomeSelfEntity.RetDataBean.SubNavListBean> jiList = new ArrayList<>();
    List<HomeSelfEntity.RetDataBean.SubNavListBean> ouList = new ArrayList<>();
    /**
     * Adapters for the three result sources. Each is reassigned whenever its branch rebuilds the
     * list, and the click listeners read their rows from the current instance.
     */
    private BaseOneSeachAdapter oneAdapter;
    private BaseTwoSeachAdapter twoAdapter, threeAdapter;
    /**
     * Arguments copied in onCreate; pull-to-refresh reuses navigationId and groupIds to repeat the
     * first request.
     */
    private String navigationId = "", groupIds = "", imageUrl = "";
    /**
     * The three own-catalog sort buttons set sortType to 01, 02 or 03, and ivZiColor sets sortAsc.
     * Only loadShangOne sends these two values.
     */
    private String sortAsc = "01", sortType = "01";//1升序2 降序
    /**
     * Page number sent with every search. Every path that loads products resets it to 1 first, and
     * each response replaces the list rather than appending to it.
     */
    private int currPage = 1;//当前页面
    /**
     * Sort key for the other-source requests, set by the listener and ivTaoColor to values such as
     * total_sales_asc or price_des.
     */
    private String sort = "";
    /**
     * Root view returned to the base class from createView.
     */
    private View mView;
    /**
     * Views of the two sort headers, cached by getZiHeaderView and getTaoHeaderView. tabZiColor
     * and tabTaoColor dereference them, so the matching header must have been built before a sort
     * tap.
     */
    private TextView tvXiao, tvJia, tvYong;
    private ImageView ivXiao, ivJia, ivYong;
    private RelativeLayout llXiao, llJia, llYong;
    /**
     * Each flag flips on every tap of its own column and is cleared when another column in the
     * same header is chosen. xiaoFlag and xiaoTaoFlag start true, so the first sales tap follows
     * the true branch, while the first tap on any other column follows the false branch.
     */
    private boolean xiaoFlag = true, jiaFlag = false, yongFlag = false,xiaoTaoFlag=true,jiaTaoFlag=false;
    private TextView tvXiaoTao,tvJiaTao;
    private ImageView ivXiaoTao,ivJiaTao;
    private RelativeLayout llXiaoTao,llJiaTao;
    /**
     * tao is cleared when the page, a nav entry or a tab is reloaded and set to "tao" when a sort
     * button reloads; imageLink is the banner's click target.
     */
    private String type = "",imageLink="",tao="", zi = "";
    /**
     * Pull-to-refresh container. initLoad's callbacks stop its refresh and load-more indicators on
     * both success and failure.
     */
    @BindView(R.id.home_swipre)
    SuperSwipeRefreshLayout homeSwipre;
    /**
     * Wraps the nav rows; it is visible only when the first data entry carries a non-null
     * sub-navigation list.
     */
    @BindView(R.id.jiu_fra)
    FrameLayout jiuFra;
    /**
     * rl_recy and rl_nopage are shown alternately: the list when a search returns items, the
     * placeholder when it returns none.
     */
    @BindView(R.id.rl_nopage)
    RelativeLayout rl_nopage;
    @BindView(R.id.rl_recy)
    RelativeLayout rl_recy;
    @BindView(R.id.scroll)
    VerScrollView scroll;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the navigation, group and banner arguments into fields before the view exists, so
        // initView can start the first request with them. If navigationId, groupIds or imageUrl is
        // missing, the problem is only logged and the field holds null; imageLink is not checked.
        Bundle bundle = getArguments();
        navigationId = bundle.getString("navigationId");
        groupIds = bundle.getString("groupIds");
        imageUrl = bundle.getString("imageUrl");
        imageLink = bundle.getString("imageLink");
        if (navigationId == null || groupIds == null || imageUrl == null) {
            H_log.e("参数非法");
        }
    }

    @Override
    public View createView() {
        // Inflated against mContainer without attaching, so the root gets its layout params and is
        // returned for the fragment to attach.
        mView = mInflater.inflate(R.layout.fragment_selfs, mContainer, false);
        return mView;
    }

    @Override
    protected void initView() {
        // The first request starts before the refresh views are set up. Its result is delivered on
        // the main thread, so it is handled only after initView has returned.
        initLoad(navigationId, groupIds);
        View headView = View.inflate(mContext, R.layout.head_loading, null);
        View footView = View.inflate(mContext, R.layout.foot_loading, null);
        homeSwipre.setHeaderView(headView);
        homeSwipre.setFooterView(footView);
        // Pulling down clears tao and repeats the first request with the original ids, which
        // rebuilds the nav rows, the tabs and the first tab's products.
        homeSwipre.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                tao="";
                initLoad(navigationId, groupIds);
            }

            @Override
            public void onPullDistance(int i) {

            }

            @Override
            public void onPullEnable(boolean b) {

            }
        });

        // The banner is shown only for a non-blank imageUrl; loadGoodsPic puts the picture into
        // ivMain.
        if (!StringUtils.isBlankString(imageUrl)) {
            ivMain.setVisibility(View.VISIBLE);
            RetrofitUtil.getInstance().loadGoodsPic(mContext, imageUrl, ivMain);
        } else {
            ivMain.setVisibility(View.GONE);
        }

        // Tapping the banner opens BaseWebActivity with imageLink under web_url; when the link is
        // blank, the tap does nothing.
        ivMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!StringUtils.isBlankString(imageLink)){
                    Intent intent=new Intent(mContext, BaseWebActivity.class);
                    intent.putExtra("web_url",imageLink);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Nothing is loaded here; the first request is started from initView.
     */
    @Override
    protected void initData() {

    }


    /**
     * Fetches the category detail for the given ids on an IO thread and handles the result on the
     * main thread. Success with retCode 0000 passes the entity to setHomeClassDetail; any other
     * code shows retMsg, and an error shows its message. Both callbacks stop the refresh
     * indicators first, so a failed refresh does not leave the spinner running.
     */
    private void initLoad(String navigationId, String groupIds) {
        RetrofitUtil.getInstance().initRetrofit().getHomeClassDetail(navigationId, groupIds).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<HomeSelfEntity>(mContext, true) {
            @Override
            protected void onSuccess(HomeSelfEntity mEntity) throws Exception {
                // homeSwipre is checked for null because this callback can run after the view it
                // belongs to is gone.
                if(homeSwipre!=null){
                    homeSwipre.setLoadMore(false);
                    homeSwipre.setRefreshing(false);
                }

                if ("0000".equals(mEntity.getRetCode())) {
                   setHomeClassDetail(mEntity);
                } else {
                    ToastUtil.showShortToast(mEntity.getRetMsg());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if(homeSwipre!=null){
                    homeSwipre.setLoadMore(false);
                    homeSwipre.setRefreshing(false);
                }
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }
    /**
     * Rebuilds the page from a detail response. It splits the first entry's sub-navigation list
     * into two rows, rebuilds the tab row from that entry's product groups, selects the first
     * group and loads its products. Only index 0 of retData is read.
     */
    public void setHomeClassDetail(HomeSelfEntity mEntity){
        jiList = new ArrayList<>();
        ouList = new ArrayList<>();
        jiList.clear();
        ouList.clear();
        // The nav frame is shown when a first entry exists and its subNavList is non-null, even if
        // that list is empty.
        if(mEntity.getRetData() != null && mEntity.getRetData().size() > 0 && mEntity.getRetData().get(0).getSubNavList()!=null){
            jiuFra.setVisibility(View.VISIBLE);
        }else{
            jiuFra.setVisibility(View.GONE);
        }
        if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
            if(mEntity.getRetData().get(0).getSubNavList() != null && mEntity.getRetData().get(0).getSubNavList().size() > 0) {
                // Entries alternate between the rows. With five entries, indexes 0, 2 and 4 go to
                // jiList and 1 and 3 go to ouList, so jiList holds the extra entry when the count
                // is odd.
                for (int x = 0; x < mEntity.getRetData().get(0).getSubNavList().size(); x++) {
                    HomeSelfEntity.RetDataBean.SubNavListBean mBean = mEntity.getRetData().get(0).getSubNavList().get(x);
                    if (x % 2 == 0) {
                        jiList.add(mBean);
                    } else {
                        ouList.add(mBean);
                    }
                }
            }
        }
        // Each response creates fresh adapters and horizontal layout managers. Nested scrolling is
        // switched off on the rows, which sit inside the page's scroll view.
        FenLeiAdapter siJiAdapterer = new FenLeiAdapter(mContext);
        LinearLayoutManager mManager1 = new LinearLayoutManager(mContext);
        mManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        jiRv.setNestedScrollingEnabled(false);
        jiRv.setLayoutManager(mManager1);
        jiRv.setAdapter(siJiAdapterer);
        siJiAdapterer.setNewData(jiList);
        // A tap on an entry with a non-blank navigationId reloads only the tab row and the product
        // list for that entry's ids, through loadGoodsDate. The nav rows stay as they are, and
        // entries with a blank id are ignored.
        siJiAdapterer.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!StringUtils.isBlankString(siJiAdapterer.getData().get(position).getNavigationId())) {
                    tao="";
                    loadGoodsDate(siJiAdapterer.getData().get(position).getNavigationId(), siJiAdapterer.getData().get(position).getGroupIds());
                }
            }
        });

        FenLeiAdapter siouAdapterer = new FenLeiAdapter(mContext);
        LinearLayoutManager mManager2 = new LinearLayoutManager(mContext);
        mManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        ouRv.setNestedScrollingEnabled(false);
        ouRv.setLayoutManager(mManager2);
        ouRv.setAdapter(siouAdapterer);
        siouAdapterer.setNewData(ouList);
        // Same handling for the odd-index row. It reads from its own adapter's data, so the tapped
        // position maps to the right entry.
        siouAdapterer.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!StringUtils.isBlankString(siouAdapterer.getData().get(position).getNavigationId())) {
                    tao="";
                    loadGoodsDate(siouAdapterer.getData().get(position).getNavigationId(), siouAdapterer.getData().get(position).getGroupIds());
                }
            }
        });

        // nameList is then pointed at the response's own productGroups list. A missing first entry
        // leaves the cleared list in place, and a null group list is replaced by an empty one.
        nameList.clear();
        if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
            nameList = mEntity.getRetData().get(0).getProductGroups();
        }
        if (nameList == null) {
            nameList = new ArrayList<>();
        }
        // Sets the selection flag on group 0; the tab click handler keeps that flag on a single
        // group.
        if(nameList.size()>0){
            nameList.get(0).setClickaBle(true);
        }
        TypeAdapter typeAdapter = new TypeAdapter(mContext);
        LinearLayoutManager typeManager = new LinearLayoutManager(mContext);
        typeManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabName.setLayoutManager(typeManager);
        tabName.setAdapter(typeAdapter);
        typeAdapter.setNewData(nameList);
        // With at least one group, the first becomes goodsBean and its products load with the
        // current sort fields and page. With no groups, the product list keeps what it showed
        // before.
        if (nameList.size() > 0 && nameList != null) {
            goodsBean = nameList.get(0);
            loadShangDate(nameList.get(0), sortType, sortAsc, sort, currPage);
        }
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first leaves the tapped group's flag false, so the check
                // that follows always sets it, and exactly one tab ends up selected.
                for (HomeSelfEntity.RetDataBean.ProductGroupsBean data : nameList) {
                    data.setClickaBle(false);
                }
                if (!nameList.get(position).isClickaBle()) {
                    nameList.get(position).setClickaBle(true);
                } else {
                    nameList.get(position).setClickaBle(false);
                }
                typeAdapter.notifyDataSetChanged();
                // A tab change restarts at page 1 and clears tao. The sort fields are kept, so the
                // new group loads in the order last chosen.
                currPage = 1;
                goodsBean = typeAdapter.getData().get(position);
                tao="";
                loadShangDate(typeAdapter.getData().get(position), sortType, sortAsc, sort, currPage);

            }
        });
    }

    //静态nav的请求
    private void loadGoodsDate(String navId, String groId) {
        // Sends the same detail request as initLoad, but with a nav entry's ids. A successful,
        // non-empty response rebuilds only the tabs and products, through initGoodsDate; the
        // refresh indicators are not touched here.
        RetrofitUtil.getInstance().initRetrofit().getHomeClassDetail(navId, groId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<HomeSelfEntity>(mContext, true) {
            @Override
            protected void onSuccess(HomeSelfEntity mEntity) throws Exception {
                //请求成功
                if ("0000".equals(mEntity.getRetCode())) {
                    // An empty or missing retData changes nothing on screen.
                    if (mEntity.getRetData() != null && !mEntity.getRetData().isEmpty()) {
                        initGoodsDate(mEntity.getRetData().get(0));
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
     * Rebuilds the tab row from one detail entry in the same way as the second half of
     * setHomeClassDetail: the entry's groups replace nameList, the first group is selected and
     * loaded, and tab taps reselect and reload.
     */
    private void initGoodsDate(HomeSelfEntity.RetDataBean mBean) {
        nameList.clear();
        nameList = mBean.getProductGroups();
        if(nameList.size()>0){
            nameList.get(0).setClickaBle(true);
        }
        TypeAdapter typeAdapter = new TypeAdapter(mContext);
        LinearLayoutManager typeManager = new LinearLayoutManager(mContext);
        typeManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabName.setLayoutManager(typeManager);
        tabName.setAdapter(typeAdapter);
        typeAdapter.setNewData(nameList);
        if (nameList.size() > 0 && nameList != null) {
            goodsBean = nameList.get(0);
            loadShangDate(nameList.get(0), sortType, sortAsc, sort, currPage);
        }
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (HomeSelfEntity.RetDataBean.ProductGroupsBean data : nameList) {
                    data.setClickaBle(false);
                }
                if (!nameList.get(position).isClickaBle()) {
                    nameList.get(position).setClickaBle(true);
                } else {
                    nameList.get(position).setClickaBle(false);
                }
                typeAdapter.notifyDataSetChanged();
                // goodsBean is updated before the reload, so a later sort tap targets this tab's
                // group.
                goodsBean = typeAdapter.getData().get(position);
                currPage = 1;
                tao="";
                loadShangDate(typeAdapter.getData().get(position), sortType, sortAsc, sort, currPage);
            }
        });
    }

    /**
     * Chooses the search from the group's codes. productSource 01 goes to loadShangOne with
     * sortType and sortAsc. Otherwise, dataInter 01 goes to loadShangTwo with the filter fields,
     * and any other value goes to loadShangThree, which takes only the page. For example,
     * productSource 02 with dataInter 03 ends in loadShangThree.
     */
    private void loadShangDate(HomeSelfEntity.RetDataBean.ProductGroupsBean mBean, String sortType, String sortAsc, String sort, int currPage) {
        //productSource 01 是自己的 再去判读 dataInter调用的是阿里的 有可能是02 和03
        if ("01".equals(mBean.getProductSource())) {
            loadShangOne(mBean, sortType, sortAsc, sort, currPage);
        } else if ("01".equals(mBean.getDataInter())) {
                loadShangTwo(mBean, sort, currPage);
        } else {
            loadShangThree(mBean, currPage);
        }

    }

    //自己
    private void loadShangOne(HomeSelfEntity.RetDataBean.ProductGroupsBean mBean, String sortType, String sortAsc, String sort, int currPage) {
        // productClassifyId is a comma-separated id string: "12,34" becomes ["12", "34"], and a
        // blank value leaves an empty list. Arrays.asList returns a fixed-size list backed by the
        // split array.
        List<String> result = new ArrayList<>();
        if(!StringUtils.isBlankString(mBean.getProductClassifyId())){//“,”
            result=Arrays.asList(mBean.getProductClassifyId().split(","));
        }
        // Request for the own-catalog search. Commission and price ranges, keywords, member flag
        // and SPU ids come from the group, while sort and page come from the arguments.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("beginCommission", mBean.getCommissionRangeFrom());
        mMap.put("endCommission", mBean.getCommissionRangeTo());
        mMap.put("beginPrice", mBean.getPriceRangeFrom());
        mMap.put("endPrice", mBean.getPriceRangeTo());
        mMap.put("categoryList", result);
        // currPage is sent as an int, while pageSize is the string 40.
        mMap.put("currPage", currPage);
        mMap.put("memberFlag", mBean.getMemberFlagStr());
        mMap.put("pageSize", "40");
        mMap.put("productName", mBean.getKeyWords());
        mMap.put("sortAsc", sortAsc);
        mMap.put("sortType", sortType);
        mMap.put("spuList", mBean.getProductSpuIds());
        // The user id comes from the agent cached in HuangCache.
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("tenantId", "10000");
        RetrofitUtil.getInstance().initRetrofit().getSeachOne(mMap).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ZiSeachEntity>(mContext, true) {
            @Override
            protected void onSuccess(ZiSeachEntity mEntity) throws Exception {
                // retCode 0000 with items shows the list, and 0000 with no items shows the
                // placeholder. Any other code only shows retMsg and leaves both views as they
                // were.
                if ("0000".equals(mEntity.getRetCode())) {
                    if(mEntity.getRetData()!=null&&mEntity.getRetData().size()>0){
                        rl_recy.setVisibility(View.VISIBLE);
                        rl_nopage.setVisibility(View.GONE);
                        // A new adapter and layout manager are installed on each success, so a
                        // response replaces the list instead of appending to it, and the previous
                        // adapter's listeners go with it.
                        oneAdapter = new BaseOneSeachAdapter(mContext);
                        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
                        mManager.setOrientation(LinearLayoutManager.VERTICAL);
                        noViewpage.setLayoutManager(mManager);
                        noViewpage.setNestedScrollingEnabled(false);
                        noViewpage.setAdapter(oneAdapter);
                        if (StringUtils.isBlankString(tao)) {
                        }
                        oneAdapter.setNewData(mEntity.getRetData());
                        oneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Routes by productType. 01 opens SelfDetailActivity with skuId;
                                // 02 opens XianGouActivity and 03 opens PinTuanActivity, both with
                                // skuId and activityId; 04 shows a toast; any other type does
                                // nothing.
                                switch (oneAdapter.getData().get(position).getProductType()) {
                                    case "01"://普通
                                        Intent intent = new Intent(mContext, SelfDetailActivity.class);
                                        intent.putExtra("skuId", oneAdapter.getData().get(position).getSkuId());
                                        startActivity(intent);
                                        break;
                                    case "02"://限购
                                        Intent intent1 = new Intent(mContext, XianGouActivity.class);
                                        intent1.putExtra("skuId", oneAdapter.getData().get(position).getSkuId());
                                        intent1.putExtra("activityId", oneAdapter.getData().get(position).getActiveId());
                                        startActivity(intent1);
                                        break;
                                    case "03"://拼团
                                        Intent intent2 = new Intent(mContext, PinTuanActivity.class);
                                        intent2.putExtra("skuId", oneAdapter.getData().get(position).getSkuId());
                                        intent2.putExtra("activityId", oneAdapter.getData().get(position).getActiveId());
                                        startActivity(intent2);
                                        break;
                                    case "04"://秒杀
                                        ToastUtil.showShortToast("呀,没有秒杀奥");
                                        break;
                                }
                            }
                        });
                    }else{
                        rl_recy.setVisibility(View.GONE);
                        rl_nopage.setVisibility(View.VISIBLE);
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

    //dataInter=01   调用淘宝联盟的
    private void loadShangTwo(HomeSelfEntity.RetDataBean.ProductGroupsBean mBean, String sort, int currPage) {
        // Filter-based search for groups whose dataInter is 01. It sends the page and keywords,
        // the category, price and commission ranges from the group, and flag fields converted from
        // 01 codes.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("page_size", "40");
        mMap.put("adzone_id", "YOUR_ADZONE_ID");
        mMap.put("has_coupon", "true");
        mMap.put("page_no", currPage);
        mMap.put("q", mBean.getKeyWords());
        mMap.put("sort", "");
        mMap.put("cat", mBean.getProductClassifyId());
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("tenantId", "10000");
        mMap.put("end_price", mBean.getPriceRangeTo());
        mMap.put("end_tk_rate", mBean.getCommissionRangeTo());
        // Each 01-coded group flag becomes a true value, and any other code, including null,
        // becomes false. need_prepay is sent as a Boolean, while the other flags are sent as
        // strings.
        if ("01".equals(mBean.getIncludeGoodRateStr())) {
            mMap.put("include_good_rate", "True");
        } else {
            mMap.put("include_good_rate", "false");
        }
        // is_tmall is taken from the group's productType code rather than from a flag of its own.
        if ("01".equals(mBean.getProductType())) {
            mMap.put("is_tmall", "true");//是天猫
        } else {
            mMap.put("is_tmall", "false");//是淘宝
        }
        if ("01".equals(mBean.getFreeShippingStr())) {
            mMap.put("need_free_shipment", "true");
        } else {
            mMap.put("need_free_shipment", "false");
        }
        if ("01".equals(mBean.getNeedPrepayStr())) {
            mMap.put("need_prepay", true);
        } else {
            mMap.put("need_prepay", false);
        }
        mMap.put("npx_level", mBean.getNpxLevel());
        mMap.put("start_dsr", mBean.getStartDsr());
        mMap.put("start_price", mBean.getPriceRangeFrom());
        mMap.put("start_tk_rate", mBean.getCommissionRangeFrom());
        RetrofitUtil.getInstance().initRetrofit().getSeachTwo(mMap).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GoodsListEntity>(mContext, true) {
            @Override
            protected void onSuccess(GoodsListEntity mEntity) throws Exception {

                // Same three outcomes as the own-catalog search; here twoAdapter is the adapter
                // rebuilt.
                if ("0000".equals(mEntity.getRetCode())) {
                    if (mEntity.getRetData() != null&&!mEntity.getRetData().isEmpty()) {
                        rl_recy.setVisibility(View.VISIBLE);
                        rl_nopage.setVisibility(View.GONE);
                        twoAdapter = new BaseTwoSeachAdapter(mContext);
                        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
                        mManager.setOrientation(LinearLayoutManager.VERTICAL);
                        noViewpage.setLayoutManager(mManager);
                        noViewpage.setNestedScrollingEnabled(false);
                        noViewpage.setAdapter(twoAdapter);
                        if (StringUtils.isBlankString(tao)) {
                        }
                        twoAdapter.setNewData(mEntity.getRetData());

                        // Tapping a child view of a row calls JumpUtil.addShop with the item id
                        // and code 01. Tapping the row itself opens TBInfoDetailActivity with
                        // item_id, title and platform 01.
                        twoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                JumpUtil.addShop(mContext,twoAdapter.getData().get(position).getItem_id(),"01");
                            }
                        });

                        twoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(mContext, TBInfoDetailActivity.class);
                                intent.putExtra("item_id", twoAdapter.getData().get(position).getItem_id());
                                intent.putExtra("title", twoAdapter.getData().get(position).getTitle());
                                intent.putExtra("platform", "01");
                                startActivity(intent);
                            }
                        });
                    }else{
                        rl_recy.setVisibility(View.GONE);
                        rl_nopage.setVisibility(View.VISIBLE);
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


    //dataInter不为01   调用淘宝联盟的
    private void loadShangThree(HomeSelfEntity.RetDataBean.ProductGroupsBean mBean, int currPage) {
        // Request for the remaining groups. It identifies their products by material_id and
        // favorites_id and passes dataInter through; no price, keyword or sort fields are sent.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("page_size", "40");
        mMap.put("material_id", mBean.getMaterialId());
        mMap.put("page_no", currPage);
        mMap.put("dataInter", mBean.getDataInter());
        mMap.put("favorites_id", mBean.getFavoritesId());
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("tenantId", "10000");
        RetrofitUtil.getInstance().initRetrofit().getSeachThree(mMap).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GoodsListEntity>(mContext, true) {
            @Override
            protected void onSuccess(GoodsListEntity mEntity) throws Exception {
                if ("0000".equals(mEntity.getRetCode())) {
                    if(mEntity.getRetData()!=null&& !mEntity.getRetData().isEmpty()){
                        rl_recy.setVisibility(View.VISIBLE);
                        rl_nopage.setVisibility(View.GONE);
                        // threeAdapter is also a BaseTwoSeachAdapter because this search returns
                        // GoodsListEntity too; its rows open TBInfoDetailActivity in the same way
                        // as loadShangTwo's rows.
                        threeAdapter = new BaseTwoSeachAdapter(mContext);
                        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
                        mManager.setOrientation(LinearLayoutManager.VERTICAL);
                        noViewpage.setLayoutManager(mManager);
                        noViewpage.setNestedScrollingEnabled(false);
                        noViewpage.setAdapter(threeAdapter);
                        if (StringUtils.isBlankString(tao)) {
                        }
                        threeAdapter.setNewData(mEntity.getRetData());
                        threeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(mContext, TBInfoDetailActivity.class);
                                intent.putExtra("item_id", threeAdapter.getData().get(position).getItem_id());
                                intent.putExtra("title", threeAdapter.getData().get(position).getTitle());
                                intent.putExtra("platform", "01");
                                startActivity(intent);
                            }
                        });
                    }else{
                        rl_recy.setVisibility(View.GONE);
                        rl_nopage.setVisibility(View.VISIBLE);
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
     * Builds the product list with a sort header, using the same three-way choice as
     * loadShangDate. Own-source groups get the zi_title header with three buttons, and the other
     * two branches get the tao_seach header with two. The header views are created here, so
     * tabZiColor and tabTaoColor need the matching branch to have run.
     */
    private void initAdapter(HomeSelfEntity.RetDataBean.ProductGroupsBean mBean) {
        if ("01".equals(mBean.getProductSource())) {
            oneAdapter = new BaseOneSeachAdapter(mContext);
            LinearLayoutManager mManager = new LinearLayoutManager(mContext);
            mManager.setOrientation(LinearLayoutManager.VERTICAL);
            noViewpage.setLayoutManager(mManager);
            noViewpage.setNestedScrollingEnabled(false);
            noViewpage.setAdapter(oneAdapter);
            // Each call inflates a fresh header, so the cached header fields point at the header
            // of the adapter just built.
            oneAdapter.addHeaderView(getZiHeaderView());
            oneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the add_shop child is handled; taps on other child ids fall through the
                    // switch.
                    switch (view.getId()) {
                        case R.id.add_shop:
                            JumpUtil.addShop(mContext,twoAdapter.getData().get(position).getItem_id(),"04");
                            break;
                    }
                }
            });
            oneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (oneAdapter.getData().get(position).getProductType()) {
                        case "01"://普通
                            Intent intent = new Intent(mContext, SelfDetailActivity.class);
                            intent.putExtra("skuId", oneAdapter.getData().get(position).getSkuId());
                            startActivity(intent);
                            break;
                        case "02"://限购
                            Intent intent1 = new Intent(mContext, XianGouActivity.class);
                            intent1.putExtra("skuId", oneAdapter.getData().get(position).getSkuId());
                            intent1.putExtra("activityId", oneAdapter.getData().get(position).getActiveId());
                            startActivity(intent1);
                            break;
                        case "03"://拼团
                            Intent intent2 = new Intent(mContext, PinTuanActivity.class);
                            intent2.putExtra("skuId", oneAdapter.getData().get(position).getSkuId());
                            intent2.putExtra("activityId", oneAdapter.getData().get(position).getActiveId());
                            startActivity(intent2);
                            break;
                        case "04"://秒杀
                            ToastUtil.showShortToast("呀,没有秒杀奥");
                            break;
                    }
                }
            });
        } else if ("01".equals(mBean.getDataInter())) {
            twoAdapter = new BaseTwoSeachAdapter(mContext);
            LinearLayoutManager mManager = new LinearLayoutManager(mContext);
            mManager.setOrientation(LinearLayoutManager.VERTICAL);
            noViewpage.setLayoutManager(mManager);
            noViewpage.setNestedScrollingEnabled(false);
            noViewpage.setAdapter(twoAdapter);
            // Both non-own branches use the two-button header, so the tao fields refer to
            // whichever of these adapters was built last.
            twoAdapter.addHeaderView(getTaoHeaderView());
            twoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, TBInfoDetailActivity.class);
                    intent.putExtra("item_id", twoAdapter.getData().get(position).getItem_id());
                    intent.putExtra("title", twoAdapter.getData().get(position).getTitle());
                    intent.putExtra("platform", "01");
                    startActivity(intent);
                }
            });
        } else {
            threeAdapter = new BaseTwoSeachAdapter(mContext);
            LinearLayoutManager mManager = new LinearLayoutManager(mContext);
            mManager.setOrientation(LinearLayoutManager.VERTICAL);
            noViewpage.setLayoutManager(mManager);
            noViewpage.setNestedScrollingEnabled(false);
            noViewpage.setAdapter(threeAdapter);
            threeAdapter.addHeaderView(getTaoHeaderView());
            threeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, TBInfoDetailActivity.class);
                    intent.putExtra("item_id", threeAdapter.getData().get(position).getItem_id());
                    intent.putExtra("title", threeAdapter.getData().get(position).getTitle());
                    intent.putExtra("platform", "01");
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Inflates the own-catalog sort header, caches its labels, arrows and buttons in fields for
     * tabZiColor, and attaches the shared listener to the three buttons.
     */
    private View getZiHeaderView() {
        //要将View inflate成一个布局view否则，后期会报错
        View view = getLayoutInflater().inflate(R.layout.zi_title, (ViewGroup) noViewpage.getParent(), false);
        tvXiao = (TextView) view.findViewById(R.id.tv_xiao);
        tvJia = (TextView) view.findViewById(R.id.tv_jia);
        tvYong = (TextView) view.findViewById(R.id.tv_yong);
        ivXiao = (ImageView) view.findViewById(R.id.iv_xiao);
        ivJia = (ImageView) view.findViewById(R.id.iv_jia);
        ivYong = (ImageView) view.findViewById(R.id.iv_yong);
        llXiao = (RelativeLayout) view.findViewById(R.id.bt_xiao);
        llJia = (RelativeLayout) view.findViewById(R.id.bt_jia);
        llYong = (RelativeLayout) view.findViewById(R.id.bt_yong);
        llXiao.setOnClickListener(listener);
        llJia.setOnClickListener(listener);
        llYong.setOnClickListener(listener);
        // The third sort button is hidden when there is no user id or when the cached agent weight
        // is "0".
        if (StringUtils.isBlankString(HuangCache.getAgent().userId) || "0".equals(HuangCache.getAgent().weight)) {
            llYong.setVisibility(View.GONE);
        } else {
            llYong.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Inflates the two-button header for the other sources, caches its views for tabTaoColor and
     * wires both buttons to the shared listener.
     */
    private View getTaoHeaderView() {
        //要将View inflate成一个布局view否则，后期会报错
        View view = getLayoutInflater().inflate(R.layout.tao_seach, (ViewGroup) noViewpage.getParent(), false);
        tvXiaoTao = (TextView) view.findViewById(R.id.tv_xiao_tao);
        tvJiaTao = (TextView) view.findViewById(R.id.tv_jia_tao);
        ivXiaoTao = (ImageView) view.findViewById(R.id.iv_xiao_tao);
        ivJiaTao = (ImageView) view.findViewById(R.id.iv_jia_tao);
        llXiaoTao = (RelativeLayout) view.findViewById(R.id.bt_xiao_tao);
        llJiaTao = (RelativeLayout) view.findViewById(R.id.bt_jia_tao);
        llXiaoTao.setOnClickListener(listener);
        llJiaTao.setOnClickListener(listener);
        return view;
    }




    /**
     * Handles every sort button from both headers. Each case sets the column fields, resets
     * currPage to 1, updates the header through tabZiColor or tabTaoColor, sets tao, and then
     * reloads goodsBean. The header update must come first, because ivZiColor and ivTaoColor write
     * sortAsc and sort, and the loadShangDate arguments are read from those fields afterwards.
     */
    public H_OnViewClickListener listener = new H_OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.bt_xiao:
                    // Example: while xiaoFlag is still true, a tap here sets sortAsc to 01, then
                    // tabZiColor changes it to 02 and clears xiaoFlag, so the request carries
                    // sortType 01 and sortAsc 02. The next tap sends 01 and 01.
                    sortType = "01";
                    sortAsc = "01";
                    currPage = 1;
                    sort = "total_sales_asc";
                    tabZiColor("01");
                    tao="tao";
                    loadShangDate(goodsBean,sortType, sortAsc, sort, currPage);
                    break;
                case R.id.bt_jia:
                    // Example: if jiaFlag is false, the request carries sortType 02 and sortAsc
                    // 01, and the next price tap sends 02 and 02.
                    sortType = "02";
                    sortAsc = "01";
                    currPage = 1;
                    sort = "price_asc";
                    tabZiColor("02");
                    tao="tao";
                    loadShangDate(goodsBean,sortType, sortAsc, sort, currPage);
                    break;
                // The third column sends sortType 03 with an empty sort; its direction comes from
                // yongFlag in the same way as the other columns.
                case R.id.bt_yong:
                    sortType = "03";
                    sortAsc = "01";
                    currPage = 1;
                    sort = "";
                    tabZiColor("03");
                    tao="tao";
                    loadShangDate(goodsBean,sortType, sortAsc, sort, currPage);
                    break;
                // The two buttons of the other header leave sortType and sortAsc unchanged, and
                // ivTaoColor overwrites the sort value set here before the reload.
                case R.id.bt_xiao_tao:
                    currPage = 1;
                    sort = "total_sales_asc";
                    tabTaoColor("01");
                    tao="tao";
                    loadShangDate(goodsBean,sortType, sortAsc, sort, currPage);
                    break;
                // The preset here is replaced in ivTaoColor: with jiaTaoFlag false the request
                // goes out with price_asc, and the next tap sends price_des.
                case R.id.bt_jia_tao:
                    currPage = 1;
                    sort = "total_sales_asc";
                    tabTaoColor("02");
                    tao="tao";
                    loadShangDate(goodsBean,sortType, sortAsc, sort, currPage);
                    break;
            }
        }
    };

    /**
     * Resets all three labels to the default colour, highlights the chosen one and clears the
     * other columns' flags, so going back to one of them starts from sortAsc 01. The active arrow
     * is updated with index 100, and the other arrows are reset with 200.
     */
    private void tabZiColor(String labelFlag) {
        tvXiao.setTextColor(getResources().getColor(R.color.seac_moren));
        tvJia.setTextColor(getResources().getColor(R.color.seac_moren));
        tvYong.setTextColor(getResources().getColor(R.color.seac_moren));
        switch (labelFlag) {
            case "01":
                tvXiao.setTextColor(getResources().getColor(R.color.seac_chox));
                jiaFlag = false;
                yongFlag = false;
                ivZiColor(ivXiao, 100);
                ivZiColor(ivJia, 200);
                ivZiColor(ivYong, 200);
                break;
            case "02":
                xiaoFlag = false;
                yongFlag = false;
                tvJia.setTextColor(getResources().getColor(R.color.seac_chox));
                ivZiColor(ivXiao, 200);
                ivZiColor(ivJia, 100);
                ivZiColor(ivYong, 200);
                break;
            case "03":
                xiaoFlag = false;
                jiaFlag = false;
                tvYong.setTextColor(getResources().getColor(R.color.seac_chox));
                ivZiColor(ivXiao, 200);
                ivZiColor(ivJia, 200);
                ivZiColor(ivYong, 100);
                break;
        }
    }

    /**
     * For index 100, the active column's arrow toggles: a set flag writes sortAsc 02 with the
     * in_bottom_select icon, a clear flag writes 01 with in_top_select, and the flag is then
     * inverted. Index 200 shows only the un_sort icon, and other values change nothing.
     */
    private void ivZiColor(View imageView, int index) {
        if (100 == index) {
            switch (imageView.getId()) {
                case R.id.iv_jia:
                    if (jiaFlag) {
                        sortAsc = "02";
                        imageView.setBackgroundResource(R.mipmap.in_bottom_select);
                    } else {
                        sortAsc = "01";
                        imageView.setBackgroundResource(R.mipmap.in_top_select);
                    }
                    jiaFlag = !jiaFlag;
                    break;
                case R.id.iv_xiao:
                    if (xiaoFlag) {
                        sortAsc = "02";
                        imageView.setBackgroundResource(R.mipmap.in_bottom_select);
                    } else {
                        sortAsc = "01";
                        imageView.setBackgroundResource(R.mipmap.in_top_select);
                    }
                    xiaoFlag = !xiaoFlag;
                    break;
                case R.id.iv_yong:
                    if (yongFlag) {
                        sortAsc = "02";
                        imageView.setBackgroundResource(R.mipmap.in_bottom_select);
                    } else {
                        sortAsc = "01";
                        imageView.setBackgroundResource(R.mipmap.in_top_select);
                    }
                    yongFlag = !yongFlag;
                    break;
            }
        }
        // Arrows of the columns that were not chosen go back to the neutral icon without touching
        // sortAsc or their flags.
        if (200 == index) {
            imageView.setBackgroundResource(R.mipmap.un_sort);
        }
    }


    /**
     * Two-column version of tabZiColor for the other-source header. Clearing the other column's
     * flag means that column's next tap takes the flag's false branch.
     */
    private void tabTaoColor(String labelFlag) {
        tvXiaoTao.setTextColor(getResources().getColor(R.color.seac_moren));
        tvJiaTao.setTextColor(getResources().getColor(R.color.seac_moren));
        switch (labelFlag) {
            case "01":
                tvXiaoTao.setTextColor(getResources().getColor(R.color.seac_chox));
                jiaTaoFlag=false;
                ivTaoColor(ivXiaoTao, 100);
                ivTaoColor(ivJiaTao, 200);
                break;
            case "02":
                xiaoTaoFlag=false;
                tvJiaTao.setTextColor(getResources().getColor(R.color.seac_chox));
                ivTaoColor(ivXiaoTao, 200);
                ivTaoColor(ivJiaTao, 100);
                break;
        }
    }

    /**
     * Writes sort instead of sortAsc. For price, a clear jiaTaoFlag gives price_asc, and the next
     * tap gives price_des. For sales, xiaoTaoFlag starts true, so the first tap gives
     * total_sales_asc and the second total_sales_des; after a price tap has cleared the flag, the
     * next sales tap gives total_sales_des.
     */
    private void ivTaoColor(View imageView, int index) {
        if(100 == index){
            switch (imageView.getId()){
                case R.id.iv_jia_tao:
                    if (jiaTaoFlag){
                        sort="price_des";
                        imageView.setBackgroundResource(R.mipmap.in_bottom_select);
                    }else{
                        sort="price_asc";
                        imageView.setBackgroundResource(R.mipmap.in_top_select);
                    }
                    jiaTaoFlag=!jiaTaoFlag;
                    break;
                case R.id.iv_xiao_tao:
                    if (xiaoTaoFlag){
                        sort="total_sales_asc";
                        imageView.setBackgroundResource(R.mipmap.in_bottom_select);
                    }else{
                        sort="total_sales_des";
                        imageView.setBackgroundResource(R.mipmap.in_top_select);
                    }
                    xiaoTaoFlag=!xiaoTaoFlag;
                    break;
            }
        }
        if(200 == index){
            imageView.setBackgroundResource(R.mipmap.un_sort);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
