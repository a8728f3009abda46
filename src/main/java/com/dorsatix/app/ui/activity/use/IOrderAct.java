/*
 * Shows orders as swipeable tabs, one IOrderFra per order status, and decides where leaving the
 * screen leads. onCreate reads two intent extras and builds the fragments and titles in
 * getFansDateView. It then wires them through MyFansPagerAdapter to the ViewPager and TabLayout.
 * Only after that does it call getToFraLoadDate, which needs the adapter in place to jump to the
 * requested tab. Each fragment gets its status code through a "status" argument, and two extra
 * tabs exist only when the cached agent's weight is not "0".
 */
package com.dorsatix.app.ui.activity.use;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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

import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.ui.adapter.use.MyFansPagerAdapter;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.fragment.use.IOrderFra;
import com.dorsatix.app.ui.view.MarqueTextView;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;

import java.util.ArrayList;
import java.util.List;

public class IOrderAct extends BaseActivity{

    /**
     * Fragments and titles are added pairwise, so index i of fragmentList matches index i of
     * list_Title; the adapter receives both lists.
     */
    private List<Fragment> fragmentList;
    private List<String> list_Title;//表题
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
    @BindView(R.id.tb_i_order)
    TabLayout tbIOrder;
    @BindView(R.id.vp_i_order)
    ViewPager vpIOrder;
    @BindView(R.id.pao_deng)
    MarqueTextView paoDeng;
    @BindView(R.id.iv_ts)
    ImageView ivTs;
    @BindView(R.id.ll_ts)
    LinearLayout llTs;

    /**
     * Tab key requested by the caller; onCreate overwrites this "00" with the intent extra, which
     * is null when the extra is absent.
     */
    private String indexFraAll="00";
    /**
     * True when the caller passes the "zhifu" extra; leaving the screen then opens MainActivity
     * instead of just closing.
     */
    private boolean zhifu=false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_i_order);
        ButterKnife.bind(this);
        indexFraAll = getIntent().getStringExtra("indexFraAll");
        zhifu = getIntent().getBooleanExtra("zhifu",false);
        // Order matters: the pager must have its adapter before getToFraLoadDate calls
        // setCurrentItem, or the jump has no pages to land on.
        getFansDateView();
        getToFraLoadDate();
    }
    @Override
    public String pageName() {
        return "自营商品订单";
    }

    @OnClick({R.id.fl_left,R.id.iv_ts})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                // The jump_home event is posted through H_EventManager before MainActivity starts,
                // then this screen finishes.
                if (zhifu){
                    EventInfEntity mEntity = new EventInfEntity();
                    mEntity.id = R.id.jump_home;
                    H_EventManager.getInstance().postEvent(mEntity);
                    startActivity(new Intent(mContext, MainActivity.class));
                    finish();
                }else {
                    finish();
                }
                break;
            case R.id.iv_ts:
                // Hides the tip bar for the rest of this screen's life; nothing here shows it
                // again.
                llTs.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds three fixed tabs ("00", "01", "02"), adds two more depending on agent weight, then
     * attaches the adapter and links the TabLayout to the pager.
     */
    public void getFansDateView() {
        tvTitle.setText("自营商品订单");
        flRight.setVisibility(View.GONE);
        paoDeng.setSelected(true);
        fragmentList = new ArrayList<>();
        IOrderFra payFra = new IOrderFra();//全部
        IOrderFra payFraUn = new IOrderFra();//待支付
        IOrderFra payFraYi = new IOrderFra();//待收获
        Bundle bundlePay = new Bundle();
        bundlePay.putString("status", "00");
        Bundle bundleUn = new Bundle();
        bundleUn.putString("status", "01");
        Bundle bundleYi = new Bundle();
        bundleYi.putString("status", "02");
        payFra.setArguments(bundlePay);
        payFraUn.setArguments(bundleUn);
        payFraYi.setArguments(bundleYi);
        list_Title = new ArrayList<>();
        //为集合添加数据
        fragmentList.add(payFra);
        fragmentList.add(payFraUn);
        fragmentList.add(payFraYi);
        list_Title.add("全部");
        list_Title.add("待付款");
        list_Title.add("待收货");
        // TextUtils.equals is null-safe, so a null weight also counts as not "0"; the "03" and
        // "04" tabs are then added, giving five tabs instead of three.
        if (!TextUtils.equals("0", HuangCache.getAgent().weight)) {
            IOrderFra payFraDai = new IOrderFra();
            IOrderFra payFraYiDai = new IOrderFra();
            Bundle bundleYiDai = new Bundle();
            bundleYiDai.putString("status", "03");
            Bundle bundleYiDai4 = new Bundle();
            bundleYiDai4.putString("status", "04");
            payFraDai.setArguments(bundleYiDai);
            payFraYiDai.setArguments(bundleYiDai4);
            fragmentList.add(payFraDai);
            fragmentList.add(payFraYiDai);
            list_Title.add("待结算");
            list_Title.add("已结算");
        }
        MyFansPagerAdapter adapter = new MyFansPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title);
        vpIOrder.setAdapter(adapter);
        tbIOrder.setupWithViewPager(vpIOrder);
    }
    public void getToFraLoadDate() {
        // 根据传入的状态切换到对应标签页
        if (!TextUtils.isEmpty(indexFraAll)) {
            // Maps the key to a tab index without animation: "00" to 0 through "03" to 3; any
            // other key leaves the pager on tab 0. With only three tabs, ViewPager clamps index 3
            // to the last tab, 2.
            switch (indexFraAll) {
                case "00":
                    vpIOrder.setCurrentItem(0, false);
                    break;
                case "01":
                    vpIOrder.setCurrentItem(1, false);
                    break;
                case "02":
                    vpIOrder.setCurrentItem(2, false);
                    break;
                case "03":
                    vpIOrder.setCurrentItem(3, false);
                    break;
            }
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; when zhifu is set, the same jump_home
        // event and MainActivity start as the back arrow follow.
        super.onBackPressed();
        if (zhifu){
            EventInfEntity mEntity = new EventInfEntity();
            mEntity.id = R.id.jump_home;
            H_EventManager.getInstance().postEvent(mEntity);
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }

}
