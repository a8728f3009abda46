/*
 * Runs the home screen: a tab strip bound to a pager of category pages, a search bar, a message
 * badge, a scan button and a category popup. initData seeds a single "精选" tab and starts the
 * advert and default-keyword requests. Presenter callbacks (setHomeMoBan, setHomeTop) later
 * rebuild namesList, which feeds the tab adapter, and jiuList, which feeds the popup. The tab
 * listener stores the selected position in postin for the popup, and a popup click selects the tab
 * one position further on. onEventMainThread reloads the categories or recolors the header
 * background.
 */
package com.dorsatix.app.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.HomeMessageEntity;
import com.dorsatix.app.bean.MoRenSeachEntity;
import com.dorsatix.app.bean.StartUpEntity;
import com.dorsatix.app.bean.home.HomeMoEntity;
import com.dorsatix.app.bean.home.HomeNeiEntity;
import com.dorsatix.app.bean.home.HomeOneClassEntity;
import com.dorsatix.app.bean.home.HomeSelfEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.presenter.home.HomeContract;
import com.dorsatix.app.presenter.home.HomePresenter;
import com.dorsatix.app.ui.activity.home.MessageCenterAct;
import com.dorsatix.app.ui.activity.sacn.CaptureActivityNew;
import com.dorsatix.app.ui.activity.seach.SeachHistoryActivity;
import com.dorsatix.app.ui.adapter.viewpage.ClassAdapter;
import com.dorsatix.app.ui.adapter.viewpage.HomeTabAdapter;
import com.dorsatix.app.ui.base.BaseFragment;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_OnViewClickListener;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.NoScrollViewPager;
import com.hmy.popwindow.PopWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements HomeContract.View {
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.iv_sao)
    LinearLayout ivSao;
    @BindView(R.id.seach_tishi)
    TextView seachTishi;
    @BindView(R.id.ll_seach)
    LinearLayout llSeach;
    @BindView(R.id.tab_name)
    XTabLayout tabName;
    @BindView(R.id.iv_fenlei)
    ImageView iv_fenlei;
    @BindView(R.id.viewpage)
    NoScrollViewPager viewpage;
    @BindView(R.id.ll_bac)
    LinearLayout ll_bac;
    @BindView(R.id.ll_fen)
    LinearLayout ll_fen;
    @BindView(R.id.ll_tou)
    LinearLayout ll_tou;
    @BindView(R.id.iv_dian)
    ImageView ivDian;

    /**
     * The only tab source: every change to the tabs goes through setList, always called with
     * namesList.
     */
    private HomeTabAdapter mAdapter;
    private HomePresenter mPresenter;
    /**
     * Tabs in display order; after each update index 0 holds the local "精选" entry and any server
     * categories follow it.
     */
    private List<HomeOneClassEntity.RetDataBean> namesList = new ArrayList<>();
    /**
     * The server categories alone, that is namesList without its first entry; while it is empty,
     * tapping ll_fen opens nothing.
     */
    private List<HomeOneClassEntity.RetDataBean> jiuList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View createView() {
        // The presenter receives this fragment as its HomeContract.View; setHomeMoBan and
        // onEventMainThread call back into it for category data.
        mPresenter = new HomePresenter(mContext, this);
        return mInflater.inflate(R.layout.fragment_home, mContainer, false);
    }


    /**
     * Replaced by a new adapter each time the popup opens.
     */
    private ClassAdapter graAdapter;
    /**
     * Keeps the latest popup so that a grid click can dismiss it.
     */
    private PopWindow popWindow;
    /**
     * Position of the selected tab, counting the "精选" tab; starts at 0, and only the tab listener
     * updates it.
     */
    private int postin = 0;

    @Override
    protected void initView() {
        mAdapter = new HomeTabAdapter(getChildFragmentManager());
        viewpage.setAdapter(mAdapter);
        // Ties the tab strip to the pager, so the number of tabs follows whatever list mAdapter
        // holds.
        tabName.setupWithViewPager(viewpage);
        tabName.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                //选择的Tab
                CharSequence text = tab.getText();//获取文字
                // Read later by showPopup, which passes it to the grid adapter.
                postin = tab.getPosition();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                //未选择的Tab

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                //已选择的Tab 重复点击

            }
        });
    }

    @Override
    protected void initData() {

        //获取首页广告弹窗
        getHomeAdv("01");
        //获取默认搜索词
        getMoSeach();

        // A local placeholder with empty ids and links, so the pager has one tab before any server
        // categories arrive; the popup controls stay hidden because there is nothing to list.
        HomeOneClassEntity.RetDataBean retDataBean = new HomeOneClassEntity.RetDataBean();
        retDataBean.setGroupIds("");
        retDataBean.setImageLink("");
        retDataBean.setImageUrl("");
        retDataBean.setNavigationId("");
        retDataBean.setLogoUrl("");
        retDataBean.setNavigationName("精选");
        namesList.add(retDataBean);
        iv_fenlei.setVisibility(View.GONE);
        ll_tou.setVisibility(View.GONE);
        mAdapter.setList(namesList);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge request goes out only while the fragment is flagged visible to the user, so a
        // hidden fragment that resumes sends nothing.
        if (getUserVisibleHint()) {
            getHomeMessage();
        }
    }

    public void getHomeMessage() {
        // Users without a userId send no request, and the badge keeps its current visibility.
        if (!TextUtils.isEmpty(HuangCache.getAgent().userId)) {
            RetrofitUtil.getInstance().initRetrofit().getHomeMessage(HuangCache.getAgent().userId, HuangCache.getAgent().tenantId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<HomeMessageEntity>(mContext, false) {
                        @Override
                        protected void onSuccess(HomeMessageEntity mEntity) throws Exception {
                            if ("0000".equals(mEntity.getRetCode())) {
                                // Only the first entry's flagNew decides the badge: "1" shows the
                                // dot and any other value hides it. A different return code leaves
                                // the badge unchanged.
                                HomeMessageEntity.RetDataBean dataBean = mEntity.getRetData().get(0);
                                if (dataBean != null) {
                                    if (TextUtils.equals("1", dataBean.getFlagNew())) {
                                        ivDian.setVisibility(View.VISIBLE);
                                    } else {
                                        ivDian.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                        // Failures are ignored, so the badge keeps its previous state.
                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        }
                    });
        }
    }

    //获取首页广告弹窗
    public void getHomeAdv(String advertCode) {
        // The dialog appears only when the return code is "0000", the list has at least one entry
        // and the first entry has a non-blank image URL; every other case shows nothing.
        RetrofitUtil.getInstance().initRetrofit().getHomeAdv(advertCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StartUpEntity>(mContext, false) {
                    @Override
                    protected void onSuccess(StartUpEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
                                if (!StringUtils.isBlankString(mEntity.getRetData().get(0).getAdvertUrl())) {
                                    View view = View.inflate(mContext, R.layout.home_advert, null);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyDialog2).setView(view);
                                    final AlertDialog alertDialog = builder.create();
                                    // Touching outside the dialog does not dismiss it; the close
                                    // icon below does.
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.show();

                                    ImageView iv_advert = (ImageView) view.findViewById(R.id.iv_advert);
                                    ImageView iv_advert_close = (ImageView) view.findViewById(R.id.iv_advert_close);
                                    RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntity.getRetData().get(0).getAdvertUrl(), iv_advert);
                                    iv_advert.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Tapping the image follows the link only when one is
                                            // present, and the dialog stays open afterwards.
                                            if (!StringUtils.isBlankString(mEntity.getRetData().get(0).getAdvertLink())) {
                                                JumpUtil.isScan(mContext, mEntity.getRetData().get(0).getAdvertLink());
                                            }
                                        }
                                    });
                                    iv_advert_close.setOnClickListener(new H_OnViewClickListener() {
                                        @Override
                                        public void onViewClick(View v) {
                                            alertDialog.dismiss();
                                        }
                                    });
                                }

                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });

    }

    //获取默认的搜索
    public void getMoSeach() {
        // The keyword set here becomes the "hist" extra when the search bar is tapped. A missing
        // or blank keyword, a different return code or a failure leaves the layout's own text in
        // place.
        RetrofitUtil.getInstance().initRetrofit().getDefaultSeach()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MoRenSeachEntity>(mContext, false) {
                    @Override
                    protected void onSuccess(MoRenSeachEntity mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
                                if (!StringUtils.isBlankString(mEntity.getRetData().get(0).getKeyWord())) {
                                    seachTishi.setText(mEntity.getRetData().get(0).getKeyWord());
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });

    }

    @Override
    public void setHomeTop(HomeOneClassEntity mEntity) {
        // Both lists are cleared first, so repeated calls do not pile up tabs or popup entries.
        namesList.clear();
        jiuList.clear();
        // Null or empty data falls back to the single placeholder tab with the popup controls
        // hidden, and the loop below then adds nothing to jiuList.
        if (mEntity.getRetData() != null && !mEntity.getRetData().isEmpty()) {
            // namesList now refers to the list that getRetData returns, and the placeholder is
            // inserted at the front of that list.
            namesList = mEntity.getRetData();

            HomeOneClassEntity.RetDataBean retDataBean = new HomeOneClassEntity.RetDataBean();
            namesList = mEntity.getRetData();
            retDataBean.setGroupIds("");
            retDataBean.setImageLink("");
            retDataBean.setImageUrl("");
            retDataBean.setNavigationId("");
            retDataBean.setLogoUrl("");
            retDataBean.setNavigationName("精选");

            namesList.add(0, retDataBean);

            // With real categories present, the category icon and the popup anchor row are shown.
            iv_fenlei.setVisibility(View.VISIBLE);
            ll_tou.setVisibility(View.VISIBLE);
        } else {
            HomeOneClassEntity.RetDataBean retDataBean = new HomeOneClassEntity.RetDataBean();
            retDataBean.setGroupIds("");
            retDataBean.setImageLink("");
            retDataBean.setImageUrl("");
            retDataBean.setNavigationId("");
            retDataBean.setLogoUrl("");
            retDataBean.setNavigationName("精选");

            namesList.add(retDataBean);
            iv_fenlei.setVisibility(View.GONE);
            ll_tou.setVisibility(View.GONE);
        }
        mAdapter.setList(namesList);


        // Starts at 1 because index 0 of namesList is now the inserted "精选" item; jiuList holds
        // only the server categories for the popup. Example: three categories give four tabs and
        // three popup entries.
        for (int i = 1; i < namesList.size(); i++) {
            jiuList.add(namesList.get(i));
        }


    }

    @Override
    public void setHomeClassDetail(HomeSelfEntity mEntity) {
    }

    @Override
    public void setHomeMoBan(HomeMoEntity.RetDataBean mEntity) {
        // Each component is checked in order. Code "1002" asks the presenter for the category
        // list; any other code resets the tabs to the single placeholder, clears jiuList and hides
        // the popup controls. An empty component list changes nothing.
        for (int i = 0; i < mEntity.getTemplateComponentFrontList().size(); i++) {
            if ("1002".equals(mEntity.getTemplateComponentFrontList().get(i).getComponentCode()))
                mPresenter.getHomeTop();
            else {
                namesList.clear();
                HomeOneClassEntity.RetDataBean retDataBean = new HomeOneClassEntity.RetDataBean();
                retDataBean.setGroupIds("");
                retDataBean.setImageLink("");
                retDataBean.setImageUrl("");
                retDataBean.setNavigationId("");
                retDataBean.setLogoUrl("");
                retDataBean.setNavigationName("精选");

                namesList.add(retDataBean);
                mAdapter.setList(namesList);
                jiuList.clear();
                iv_fenlei.setVisibility(View.GONE);
                ll_tou.setVisibility(View.GONE);
            }

        }


    }

    @Override
    public void setHomeNeiRong(HomeNeiEntity mEntity) {

    }

    @OnClick({R.id.iv_sao, R.id.ll_seach, R.id.ll_fen, R.id.rl_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_msg:
                //消息中心
                JumpUtil.isLogin(mContext, new MessageCenterAct());
                break;
            // mContext must be an Activity, since it is cast for the permission calls. When
            // permission is already granted the capture screen starts; otherwise this tap only
            // sends the request with code 100.
            case R.id.iv_sao:
                //扫一扫
                if (ContextCompat.checkSelfPermission((Activity) mContext,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // If the camera was denied before, a toast is shown first; permission is then
                    // requested with request code 100.
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext,
                            Manifest.permission.CAMERA)) {

                        Toast.makeText(mContext, "请允许调用摄像机功能", Toast.LENGTH_SHORT).show();
                    }
                    ActivityCompat.requestPermissions((Activity) mContext,
                            new String[]{Manifest.permission.CAMERA}, 100);
                } else {
                    startActivity(new Intent(mContext, CaptureActivityNew.class));
                }
                break;
            case R.id.ll_seach:
                // Passes the current hint text on: the default keyword if getMoSeach set one,
                // otherwise the layout's text.
                startActivity(new Intent(mContext, SeachHistoryActivity.class).putExtra("hist", seachTishi.getText().toString()));
                break;
            case R.id.ll_fen:
                // With no server categories the tap does nothing.
                if (jiuList.size() > 0) {
                    showPopup(jiuList);
                }
                break;
            default:
                break;
        }
    }

    //分类弹窗
    private void showPopup(List<HomeOneClassEntity.RetDataBean> name) {
        // A new view and adapter are built on every call, and the adapter is handed postin, the
        // current tab position.
        final View mView = View.inflate(mContext, R.layout.pop_class, null);
        final GridView gv = (GridView) mView.findViewById(R.id.gv);
        graAdapter = new ClassAdapter(mContext);
        gv.setAdapter(graAdapter);
        graAdapter.setNum(postin);
        graAdapter.setList(name);

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions leave out the "精选" tab, so grid item 0 selects tab 1 and item n
                // selects tab n+1.
                tabName.getTabAt(position + 1).select();
                popWindow.dismiss();

            }
        });
        // The popup opens downward, anchored to ll_tou, and the two rotate animations are given to
        // iv_fenlei.
        popWindow = new PopWindow.Builder((Activity) mContext)
                .setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(mView)
                .setControlViewAnim(iv_fenlei, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true)
                .show(ll_tou);

    }

    @Override
    public void onEventMainThread(EventInfEntity event) {
        // shua_tou asks the presenter for the categories again. home_banner colors the header with
        // event.bannerBac, which must be a string Color.parseColor accepts, such as "#RRGGBB"; a
        // blank value falls back to "#B90C09".
        switch (event.id) {
            case R.id.shua_tou:
                //刷新首页分类
                mPresenter.getHomeTop();
                break;
            case R.id.home_banner:
                if (!StringUtils.isBlankString(event.bannerBac)) {
                    ll_bac.setBackgroundColor(Color.parseColor(event.bannerBac));
                } else {
                    ll_bac.setBackgroundColor(Color.parseColor("#B90C09"));
                }
                break;
        }
    }


}
