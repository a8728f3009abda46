/*
 * Shows the user's fan counts and three tabbed fan lists: all, direct and indirect. loadFindViews
 * restyles the title bar and builds one FansFra per tab, each told which list to show by a type
 * argument. It then pairs the fragments with their titles in a pager and a tab layout.
 * getFansDateView requests the count summary for the cached agent's user and tenant. On the main
 * thread it fills the three count fields and the optional wechatId line.
 */
package com.dorsatix.app.ui.activity.use;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.MyFansNumEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.adapter.use.MyFansPagerAdapter;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.fragment.use.FansFra;
import com.dorsatix.app.ui.view.MarqueTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：我的粉丝
 */

public class MyFansAct extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tb_title)
    RelativeLayout tbTitle;
    @BindView(R.id.tb_fans)
    XTabLayout tbFans;
    @BindView(R.id.vp_fans)
    ViewPager vpFans;
    @BindView(R.id.tv_fansTotal)
    TextView tvFansTotal;
    @BindView(R.id.tv_invitefansNum)
    TextView tvInvitefansNum;
    @BindView(R.id.tv_secondinvitefansNum)
    TextView tvSecondinvitefansNum;
    @BindView(R.id.pao_deng)
    MarqueTextView paoDeng;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleEmail)
    TextView tvTitleEmail;
    @BindView(R.id.ll_ts)
    LinearLayout llTs;
    @BindView(R.id.iv_ts)
    ImageView ivTs;
    /***Fragment的集合用于屏幕滑动*/
    private List<Fragment> fragmentList;
    /***Tab的TitleList*/
    private List<String> list_Title;


    @Override
    public String pageName() {
        return "我的粉丝";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_fans);
        ButterKnife.bind(this);
        loadFindViews();
        getFansDateView();

    }

    private void loadFindViews() {
        tbTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.left_wiht));
        tvTitle.setText("我的粉丝");
        tvTitle.setTextColor(getResources().getColor(R.color.title_bg_color));

        paoDeng.setSelected(true);

        //Fragment集合
        fragmentList = new ArrayList<>();
        FansFra fra1 = new FansFra();
        FansFra fra2 = new FansFra();
        FansFra fra3 = new FansFra();

        //Fragment传值
        Bundle bundle1 = new Bundle();
        // The type strings "01", "02" and "03" go to the first, second and third tab, in the same
        // order as the titles added below.
        bundle1.putString("type", "01");
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "02");
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "03");

        //为每个Fragment指定Bundle
        fra1.setArguments(bundle1);
        fra2.setArguments(bundle2);
        fra3.setArguments(bundle3);

        //Tab的标题集合
        list_Title = new ArrayList<>();

        // The order of these adds sets the tab order and must match the order of list_Title.
        fragmentList.add(fra1);
        fragmentList.add(fra2);
        fragmentList.add(fra3);

        list_Title.add("全部");
        list_Title.add("直接粉丝");
        list_Title.add("间接粉丝");

        // The adapter gets both lists, and the tab layout attached below labels its tabs from this
        // pager. With three pages, the offscreen limit of 3 keeps every fragment alive once it has
        // been created, so switching tabs does not rebuild them.
        vpFans.setAdapter(new MyFansPagerAdapter(getSupportFragmentManager(), MyFansAct.this, fragmentList, list_Title));
        //设置ViewPage的预加载页面数
        vpFans.setOffscreenPageLimit(3);
        //TabLayout 设置ViewPage
        tbFans.setupWithViewPager(vpFans);


    }


    @OnClick({R.id.fl_left, R.id.iv_ts})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.iv_ts:
                // Hides the tip bar for the rest of this screen's life; nothing in this activity
                // shows it again.
                llTs.setVisibility(View.GONE);
                break;
        }
    }


    /*** 获取我的粉丝*/
    private void getFansDateView() {
        RetrofitUtil.getInstance().initRetrofit()
                .getMyFansNum(HuangCache.getAgent().userId, HuangCache.getAgent().tenantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyFansNumEntity>(MyFansAct.this, true) {
                    @Override
                    protected void onSuccess(MyFansNumEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            // Only the first element of retData is used. The three counts are set
                            // from its getters just as returned.
                            MyFansNumEntity.RetDataBean dataBean = entity.getRetData().get(0);
                            if (dataBean != null) {
                                tvFansTotal.setText(dataBean.getFansTotal());
                                tvInvitefansNum.setText(dataBean.getInvitefansNum());
                                tvSecondinvitefansNum.setText(dataBean.getSecondinvitefansNum());


                                // The wechatId line appears only when wechatId is non-empty.
                                // tvTitleName is shown only if wechatIdShow is also non-empty.
                                // Otherwise both keep the visibility set in the layout.
                                if (!TextUtils.isEmpty(dataBean.getWechatId())) {
                                    tvTitleEmail.setVisibility(View.VISIBLE);
                                    tvTitleEmail.setText(dataBean.getWechatId());
                                    if (!TextUtils.isEmpty(dataBean.getWechatIdShow())) {
                                        tvTitleName.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                        } else {
                            // Any retCode other than "0000" shows the server's message, and the
                            // count fields keep their layout text.
                            ToastUtil.showShortToast(entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }


}
