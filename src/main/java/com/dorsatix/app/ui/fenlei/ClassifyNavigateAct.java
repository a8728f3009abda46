/*
 * Shows a two-pane brand navigation screen: a left list of entries from getTopBrand, and a right
 * list plus a banner image that follow whichever left entry is selected. onCreate binds views, and
 * initView builds both adapters before initData starts the first request, so the adapters exist
 * when responses arrive. On success the first entry is marked selected, its banner and link are
 * shown, and ItemData fetches its right list. Later taps on the left list repeat these steps
 * through adpShowDate, sharing beans, h5Url and the two adapters.
 */
package com.dorsatix.app.ui.fenlei;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.ClassifyNavigateBean;
import com.dorsatix.app.bean.ItemNavigateRightBean;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.fenlei.adp.ClassifyNavigateAdp;
import com.dorsatix.app.ui.fenlei.adp.ItemNavigateRightAdp;
import com.dorsatix.app.ui.fenlei.view.DividerItemDecoration1;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.app.util.TimeYanChiUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Implementing View.OnClickListener lets one onClick serve both the bound views and the banner
 * listener set in setShowHeightImg.
 */
public class ClassifyNavigateAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_left)
    ImageView                     ivLeft   ;
    @BindView(R.id.fl_left)
    FrameLayout                   flLeft    ;
    @BindView(R.id.tv_title)
    TextView                      tvTitle    ;
    @BindView(R.id.tv_right)
    TextView                      tvRight    ;
    @BindView(R.id.fl_right)
    FrameLayout                   flRight    ;
    @BindView(R.id.tb_title)
    RelativeLayout                tbTitle    ;
    @BindView(R.id.rv_naviAdTab)RecyclerView rvNaviAdTab;//导航左侧list
    @BindView(R.id.iv_ad_picture1) ImageView ivAdPicture1;//广告图片
    @BindView(R.id.rv_naviAdList) RecyclerView rvNaviAdList;//导航右侧list
    @BindView(R.id.iv_not_null) ImageView ivNotNull ;
    @BindView(R.id.v_click) TextView     vClick     ;
    @BindView(R.id.item_goods_null) RelativeLayout itemGoodsNull;
    @BindView(R.id.srl_layout) SuperSwipeRefreshLayout srlLayout;



    private ClassifyNavigateAdp adp;//左边的适配器
    /**
     * Left entries from the last successful getTopBrand call; null until then, and adpShowDate
     * indexes into it by the clicked position.
     */
    private   List<ClassifyNavigateBean.RetDataBean> beans;
    /**
     * Right entries from the latest successful ItemData response.
     */
    private   List<ItemNavigateRightBean.RetDataBean> beanList;
    private ItemNavigateRightAdp adpRight;//右边的适配器
    /**
     * Navigation id of the most recent ItemData request; only its response fills the right list.
     */
    private String latestNavigationId;
    /**
     * Starts empty and is replaced by the selected entry's image link whenever the selection
     * changes.
     */
    private String h5Url="";//跳转的链接

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fra_class_navigate);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    public String pageName() {
        // Returns the same text that initView puts in tvTitle.
        return "热销品牌";
    }

    /**
     * 初始化刷新控件和RecyclerView适配器
     */
    protected void initView() {
        tvTitle.setText("热销品牌");

        View   headView   = View.inflate(this, R.layout.head_loading, null);
        View   footView   = View.inflate(this, R.layout.foot_loading, null);
        srlLayout.setHeaderView(headView);
        srlLayout.setFooterView(footView);

        // Pull-to-refresh and push-to-load-more only clear their own indicators; neither sends a
        // request, so the lists stay as initData loaded them.
        srlLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                srlLayout.setRefreshing(false);
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
            }
        });
        srlLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                srlLayout.setLoadMore(false);
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
            }
        });

        adp = new ClassifyNavigateAdp(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//显示方式为竖直列表
        rvNaviAdTab.setLayoutManager(layoutManager);
        rvNaviAdTab.setNestedScrollingEnabled(false);//禁止嵌套滑动
        rvNaviAdTab.addItemDecoration(new DividerItemDecoration1(0, 0));
        rvNaviAdTab.setAdapter(adp);
        // The adapter position is used directly as an index into beans, which is the list handed
        // to adp in initData.
        adp .setOnItemClickListener(new ClassifyNavigateAdp.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                adpShowDate(position);//把结果显示并把切换的item对象改变
            }
        });

        adpRight = new ItemNavigateRightAdp(this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);//显示方式为竖直列表
        rvNaviAdList.setLayoutManager(layoutManager2);
        rvNaviAdList.setNestedScrollingEnabled(false);//禁止嵌套滑动
        rvNaviAdList.addItemDecoration(new DividerItemDecoration1(0, 0));
        rvNaviAdList.setAdapter(adpRight);

    }

    /**
     * Requests the left entries on the io scheduler and handles the result on the main thread. A
     * null or empty list changes nothing and shows no message, a non-matching return code shows
     * retMsg in a toast, and failures are ignored.
     */
    protected void initData() {
        RetrofitUtil.getInstance().initRetrofit().getTopBrand()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassifyNavigateBean>(this, true) {
                    @Override
                    protected void onSuccess(ClassifyNavigateBean bean) throws Exception {
                        if ("0000".equals(bean.getRetCode())) {
                            if(bean.getRetData()!=null&& bean.getRetData().size()>0){
                                beans=bean.getRetData();
                                // Mirrors adpShowDate for index 0; setShowView(true) runs before
                                // adp gets the list, so the first entry is drawn selected.
                                ItemData(beans.get(0).getNavigationId());//请求list的数据
                                String picTrue=beans.get(0).getImageUrl();
                                setShowHeightImg(ivAdPicture1,picTrue);
                                h5Url=beans.get(0).getImageLink();//获取第一个position的h5
                                beans.get(0).setShowView(true);
                                adp.setList(beans);
                                adp.notifyDataSetChanged();
                            }
                        }else{
                            ToastUtil.showCustomToast(ClassifyNavigateAct.this,bean.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean networkError) throws Exception {

                    }
                });
    }

    /**
     * Loads the right list for one navigation id; each successful response replaces the whole
     * list, while a failure is only logged and the previous list stays.
     */
    public void ItemData(String navigationId){
        final String requestId = navigationId;
        latestNavigationId = navigationId;
        RetrofitUtil.getInstance().initRetrofit().getNavigationId(navigationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ItemNavigateRightBean>(this, true) {
                    @Override
                    protected void onSuccess(ItemNavigateRightBean bean) throws Exception {
                        if (!TextUtils.equals(requestId, latestNavigationId)) {
                            return;
                        }
                        if (TextUtils.equals("0000", bean.getRetCode())) {
                            beanList = bean.getRetData();
                            adpRight.setList(bean.getRetData());
                            adpRight.notifyDataSetChanged();
                         } else {
                            ToastUtil.showCustomToast(ClassifyNavigateAct.this, bean.getRetMsg());
                        }
                    }
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("QQQQQQQQonFailure---->",String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Both actions run only when TimeYanChiUtil.isFastClick() returns true; otherwise the click is
     * dropped. The banner opens whatever h5Url the last selection stored.
     */
    @Override
    @OnClick({R.id.fl_left, R.id.iv_ad_picture1})
    public void onClick(View v) {
        if (TimeYanChiUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.fl_left:
                    finish();
                    break;
                case R.id.iv_ad_picture1://跳转h5页面
                    JumpUtil.isScan(this, h5Url);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Clears every entry's flag before setting the chosen one, so exactly one entry is marked:
     * with three entries and entry 0 selected, tapping position 2 leaves only entry 2 flagged.
     * Then it redraws the left list, requests the right list, and updates the banner and link.
     */
    private void adpShowDate(int position){
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).isShowView()) {
                beans.get(i).setShowView(false);
            }
        }
        beans.get(position).setShowView(true);
        adp .notifyDataSetChanged();
        ItemData(beans.get(position).getNavigationId());//请求list的数据
        setShowHeightImg(ivAdPicture1,beans.get(position).getImageUrl());
        h5Url=beans.get(position).getImageLink();//获取选中position的h5
    }


    /**
     * Hides the image for a null or empty URL. Otherwise it shows the image and loads it with
     * Glide, skipping the memory cache but caching on disk, with one drawable as both placeholder
     * and error image.
     */
    private void setShowHeightImg(ImageView imageView,String url){
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.zhan_shang)
                    .error(R.drawable.zhan_shang)
                    .into(imageView);
            if (imageView != null) {
                // Setting the activity as listener replaces the listener attached during binding,
                // so banner clicks then reach onClick directly.
                imageView.setOnClickListener(this);
            }
        }

    }



}
