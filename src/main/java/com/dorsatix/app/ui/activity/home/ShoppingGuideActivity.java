/*
 * Shows a shopping-guide template page. It sends the template id from the launching intent through
 * HomePresenter, and two presenter callbacks then build the screen. setHomeMoBan receives the
 * template's component list, sets the banner area's visibility and asks the presenter for the
 * content of those components. setHomeNeiRong walks that content: it sets the title and the search
 * tag, fills the banner as a carousel or a single image, and feeds tab entries to the ViewPager
 * adapter. The search button reads the tag stored by that second callback, and the carousel is
 * paused and restarted with the activity's lifecycle.
 */
package com.dorsatix.app.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.home.HomeMoEntity;
import com.dorsatix.app.bean.home.HomeNeiEntity;
import com.dorsatix.app.bean.home.HomeOneClassEntity;
import com.dorsatix.app.bean.home.HomeSelfEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.presenter.home.HomeContract;
import com.dorsatix.app.presenter.home.HomePresenter;
import com.dorsatix.app.ui.activity.seach.SeachHistoryActivity;
import com.dorsatix.app.ui.adapter.viewpage.ZhuanTiAdapter;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.NoScrollViewPager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 导购模板
 */
public class ShoppingGuideActivity extends BaseActivity implements HomeContract.View {
    @BindView(R.id.bt_back)
    LinearLayout btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_seack)
    LinearLayout btSeack;
    @BindView(R.id.home_banner)
    MZBannerView homeBanner;
    @BindView(R.id.tab_name)
    XTabLayout tabName;
    @BindView(R.id.viewpage)
    NoScrollViewPager viewpage;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.fl_lun)
    FrameLayout fl_lun;
    @BindView(R.id.iv_no_banner)
    RoundedImageView iv_no_banner;

    private ZhuanTiAdapter mTitleAdapter;
    /**
     * Search tag copied from the 1001 component in setHomeNeiRong. It stays empty until that
     * response arrives, so until then onViewClicked falls back to tag "1".
     */
    private String junpSeach = "";
    HomePresenter mPresenter;
    /**
     * Read from the intent extra "templateId". If the extra is absent, getStringExtra gives null,
     * and that null is passed on unchanged to the presenter and the adapter.
     */
    private String templateId = "";

    /**
     * Replaced as a whole each time setHomeNeiRong gets a non-empty response.
     */
    List<HomeNeiEntity.RetDataBean> mMoBanList = new ArrayList<>();
    /**
     * One entry is appended per 1007 component, and this same list object is handed to the tab
     * adapter. Nothing in this class clears it.
     */
    List<HomeNeiEntity.RetDataBean> mTitleList = new ArrayList<>();

    @Override
    public String pageName() {
        return null;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_guide);
        ButterKnife.bind(this);
        // The presenter reports back through the HomeContract.View callbacks below, so it must
        // exist before initDate starts the request.
        mPresenter = new HomePresenter(mContext, this);

        templateId = getIntent().getStringExtra("templateId");
        // Starts the request chain. mTitleAdapter is created after this call, and it must be in
        // place before setHomeNeiRong handles a 1007 component, because that case calls setList on
        // it.
        initDate(templateId);
        mTitleAdapter = new ZhuanTiAdapter(getSupportFragmentManager());
        viewpage.setAdapter(mTitleAdapter);
        mTitleAdapter.setTemplateId(templateId);
        // Tabs are taken from the ViewPager's adapter, so they follow whatever list setHomeNeiRong
        // later passes to it.
        tabName.setupWithViewPager(viewpage);
        tabName.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    private void initDate(String templateId) {
        mPresenter.getHomeMoBan(templateId);

    }

    @OnClick({R.id.bt_back, R.id.bt_seack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            // The stored search tag picks the mode SeachHistoryActivity opens with. For example,
            // "01" sends tag "4", "03" sends "2", and a blank tag sends "1".
            case R.id.bt_seack:
                if (!StringUtils.isBlankString(junpSeach)) {
                    switch (junpSeach) {
                        case "01"://积分商城
                            Intent intent = new Intent(mContext, SeachHistoryActivity.class);
                            intent.putExtra("tag", "4");
                            startActivity(intent);
                            break;
                        case "02"://创客佣金

                            Intent intent1 = new Intent(mContext, SeachHistoryActivity.class);
                            intent1.putExtra("tag", "1");
                            startActivity(intent1);
                            break;
                        case "03":

                            Intent intent2 = new Intent(mContext, SeachHistoryActivity.class);
                            intent2.putExtra("tag", "2");
                            startActivity(intent2);

                            break;
                        case "04":

                            Intent intent3 = new Intent(mContext, SeachHistoryActivity.class);
                            intent3.putExtra("tag", "3");
                            startActivity(intent3);

                            break;

                        // Any non-blank tag other than 01 to 04 lands here and opens the same mode
                        // as a blank tag.
                        default://创客分享

                            Intent intent4 = new Intent(mContext, SeachHistoryActivity.class);
                            intent4.putExtra("tag", "1");
                            startActivity(intent4);
                            break;
                    }
                } else {
                    Intent intent = new Intent(mContext, SeachHistoryActivity.class);
                    intent.putExtra("tag", "1");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void setHomeTop(HomeOneClassEntity mEntity) {

    }

    @Override
    public void setHomeClassDetail(HomeSelfEntity mEntity) {

    }

    @Override
    public void setHomeMoBan(HomeMoEntity.RetDataBean mEntity) {
        // Each component overwrites the visibility set by the one before it, so only the last
        // component decides. If its code is 1003 the banner frame shows, otherwise the placeholder
        // image does. A null or empty list leaves the layout's default visibility.
        if (mEntity.getTemplateComponentFrontList() != null && mEntity.getTemplateComponentFrontList().size() > 0) {
            for (int i = 0; i < mEntity.getTemplateComponentFrontList().size(); i++) {
                if ("1003".equals(mEntity.getTemplateComponentFrontList().get(i).getComponentCode())) {
                    fl_lun.setVisibility(View.VISIBLE);
                    homeBanner.setVisibility(View.VISIBLE);
                    iv_no_banner.setVisibility(View.GONE);
                } else {
                    fl_lun.setVisibility(View.GONE);
                    homeBanner.setVisibility(View.GONE);
                    iv_no_banner.setVisibility(View.VISIBLE);
                }
            }
        }

        // The content request carries the template id and the full component list back to the
        // presenter, and its answer arrives in setHomeNeiRong. This step runs even when the list
        // was null or empty.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("templateId", mEntity.getTemplateId());
        mMap.put("templateComponentFrontList", mEntity.getTemplateComponentFrontList());
        mPresenter.getHomeNeiRong(mMap);

    }


    @Override
    public void setHomeNeiRong(HomeNeiEntity mEntity) {

        // A null or empty result changes nothing on screen, so the title, search tag and banner
        // stay as they were.
        if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
            mMoBanList = mEntity.getRetData();

            for (int i = 0; i < mEntity.getRetData().size(); i++) {
                // Components are handled in list order. If two entries share a code, the later one
                // wins for the title, search tag and banner, while every 1007 entry adds a tab.
                switch (mEntity.getRetData().get(i).getComponentCode()) {
                    case "1001"://为跳转分享, 03营养师 02 创客 04 海外购 01 积分

                        junpSeach = mEntity.getRetData().get(i).getSearchTag();
                        // A blank title falls back to a fixed text instead of keeping the previous
                        // title.
                        if (!StringUtils.isBlankString(mEntity.getRetData().get(i).getTitle())) {
                            tvTitle.setText(mEntity.getRetData().get(i).getTitle());
                        }else {
                            tvTitle.setText("为空我也不知道要展示什么,咱也不敢问~\uD83D\uDE0A");

                        }

                        break;

                    case "1003"://banner广告
                        // The advert count chooses the display. Two or more adverts start the
                        // auto-scrolling carousel, exactly one is loaded as a static image, and
                        // none hides the banner frame.
                        if (mEntity.getRetData().get(i).getTemplatecomponentAdvertList() != null && mEntity.getRetData().get(i).getTemplatecomponentAdvertList().size() > 0) {
                            fl_lun.setVisibility(View.VISIBLE);
                            if (mEntity.getRetData().get(i).getTemplatecomponentAdvertList().size() > 1) {
                                //多个时候 用轮播
                                iv_no_banner.setVisibility(View.GONE);
                                homeBanner.setVisibility(View.VISIBLE);
                                homeBanner.setPages(mEntity.getRetData().get(i).getTemplatecomponentAdvertList(), new MZHolderCreator<BannerViewHolder>() {
                                    @Override
                                    public BannerViewHolder createViewHolder() {
                                        return new BannerViewHolder();
                                    }
                                });
                                // Carousel pages advance every 3000 milliseconds, and the two
                                // drawables are set as the page indicator images.
                                homeBanner.setDelayedTime(3000);
                                homeBanner.setIndicatorRes(R.drawable.start_star, R.drawable.start_cicle);
                                homeBanner.start();
                            } else {
                                homeBanner.setVisibility(View.GONE);
                                iv_no_banner.setVisibility(View.VISIBLE);
                                // With a single advert the carousel view is hidden, and its first
                                // and only entry is loaded into the static image view instead.
                                RetrofitUtil.getInstance().loadlunBo(mContext, mEntity.getRetData().get(i).getTemplatecomponentAdvertList().get(0).getAdvertUrl(), iv_no_banner);

                                // The link is read once, when the listener is made, so a tap opens
                                // the link of the advert shown at that time.
                                String jumUrl = mEntity.getRetData().get(i).getTemplatecomponentAdvertList().get(0).getAdvertLink();
                                iv_no_banner.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        JumpUtil.isScan(mContext, jumUrl);
                                    }
                                });
                            }
                        } else {
                            fl_lun.setVisibility(View.GONE);
                            homeBanner.setVisibility(View.GONE);
                            iv_no_banner.setVisibility(View.VISIBLE);
                        }
                        break;


                    case "1007"://滑动文字标题模块

                        // Each 1007 component becomes one tab page. Because the same growing list
                        // is passed again each time, earlier tabs stay in place.
                        mTitleList.add(mEntity.getRetData().get(i));
                        mTitleAdapter.setList(mTitleList);

                        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                        // The drag callback always returns true, so the AppBarLayout can be
                        // dragged by touch. It is set again for every 1007 entry, with the same
                        // effect each time.
                        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                            @Override
                            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                                return true;
                            }
                        });
                        break;


                    default:
                        break;
                }
            }
        }
    }

    /**
     * Builds one carousel page per advert for MZBannerView. createView inflates the page and keeps
     * its image view, and onBind then fills that stored view, so createView must run before onBind
     * on the same holder.
     */
    public static class BannerViewHolder implements MZViewHolder<HomeNeiEntity.RetDataBean.TemplatecomponentAdvertListBean> {
        private RoundedImageView imageView;


        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_yuan_banner, null);
            // The page is inflated with no parent, so the image view is looked up on the returned
            // view and kept for onBind.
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
                    String jumUrl;
                    // A blank advert link makes the tap do nothing.
                    if (!StringUtils.isBlankString(data.getAdvertLink())) {
                        jumUrl = data.getAdvertLink();
                        JumpUtil.isScan(context, jumUrl);
                    }
                }
            });

        }
    }


    @Override
    public void onPause() {
        // Stops carousel scrolling while the activity is not in the foreground.
        super.onPause();
        //结束轮播
        homeBanner.pause();
    }

    @Override
    public void onResume() {
        // Restarts the carousel on every return to the foreground, including when the carousel is
        // hidden.
        super.onResume();
        //开始轮播
        homeBanner.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
