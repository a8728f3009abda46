/*
 * Shows a store's goods split across four tabs, each page a DianPuManageFra given the productType
 * from the launching Intent plus a status code: empty for all goods, "01", "02" or "03". onCreate
 * binds the views, reads productType, then builds the pages and the tab strip in findViewLoad;
 * loadData does nothing. Selecting a tab posts an EventInfEntity through H_EventManager that
 * carries the same productType and status code, with a separate id for each tab. Tapping the
 * search box opens DianPuSeekGoodsManageAct with the same productType instead of searching on this
 * screen.
 */
package com.dorsatix.app.ui.activity.dianpu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.ui.adapter.use.MyFansPagerAdapter;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.fragment.dianpu.DianPuManageFra;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.view.ClearSeachEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺-商品管理
 */
public class DianPuGoodsManageAct extends BaseActivity {

    /**
     * These view fields are set by ButterKnife.bind in onCreate through
     * DianPuGoodsManageAct_ViewBinding, so they are null before that call and after unbind.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;                  //返回
    @BindView(R.id.tv_large)
    TextView tvLarge;                       //title
    @BindView(R.id.et_text)
    ClearSeachEditText etText;              //搜索内容
    @BindView(R.id.rl_seek)
    RelativeLayout rlSeek;                  //顶部搜索布局
    @BindView(R.id.rl_seek_out)
    RelativeLayout rlSeekOut;               //搜索
    @BindView(R.id.tv_start_seek)
    TextView tvStartSeek;
    @BindView(R.id.rl_start_seek)
    RelativeLayout rlStartSeek;             //开始搜索
    @BindView(R.id.rl_top_seek)
    RelativeLayout rlTopSeek;               //顶部搜索条
    @BindView(R.id.tb_fans)
    XTabLayout tbFans;                      //菜单
    @BindView(R.id.vp_dian)
    ViewPager vpDian;                       //滑动

    /**
     * Tab captions; index i labels the page at index i of fragmentList, so both lists must keep
     * the same length and order.
     */
    private List<String> list_Title;        //存放标题
    private List<Fragment> fragmentList;    //捆绑页
    /**
     * Read once from the Intent extra "productType". If the caller left it out, it is null, and
     * that null is copied unchanged into every page bundle and every tab event.
     */
    private String productType;             //商品类型

    @Override
    public String pageName() {
        return "店铺商品管理";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dianpu_goodsmanage);
        // Binding has to come after setContentView because it looks views up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Must be read before findViewLoad, which copies this value into each page's arguments
        // when the pages are created.
        productType=getIntent().getStringExtra("productType");
        findViewLoad();
        loadData();
    }
    private void loadData() {
    }

    private void findViewLoad() {
        // Not focusable, so a tap reaches onClick and opens the search screen instead of starting
        // text entry here.
        etText.setFocusable(false);
        fragmentList=new ArrayList<>();
        DianPuManageFra dianPuManageFra01=new DianPuManageFra();
        DianPuManageFra dianPuManageFra02=new DianPuManageFra();
        DianPuManageFra dianPuManageFra03=new DianPuManageFra();
        DianPuManageFra dianPuManageFra04=new DianPuManageFra();

        // Each bundle pairs productType with a status code. The order in which the pages are added
        // fixes which title and which tab event go with them: position 0 gets "", 1 gets "01", 2
        // gets "02" and 3 gets "03".
        Bundle bundle01=new Bundle();
        bundle01.putString("productType",productType);
        bundle01.putString("type","");                                 //01-在售，02-下架，03-已失效  空->全部商品
        Bundle bundle02=new Bundle();
        bundle02.putString("productType",productType);
        bundle02.putString("type","01");                                 //01-在售，02-下架，03-已失效  空->全部商品
        Bundle bundle03=new Bundle();
        bundle03.putString("productType",productType);
        bundle03.putString("type","02");                                 //01-在售，02-下架，03-已失效  空->全部商品
        Bundle bundle04=new Bundle();
        bundle04.putString("productType",productType);
        bundle04.putString("type","03");                                 //01-在售，02-下架，03-已失效  空->全部商品
        // The arguments are attached before the pages are handed to the adapter, so each page can
        // read its filter when it is created.
        dianPuManageFra01.setArguments(bundle01);
        dianPuManageFra02.setArguments(bundle02);
        dianPuManageFra03.setArguments(bundle03);
        dianPuManageFra04.setArguments(bundle04);
        list_Title=new ArrayList<>();
        fragmentList.add(dianPuManageFra01);
        fragmentList.add(dianPuManageFra02);
        fragmentList.add(dianPuManageFra03);
        fragmentList.add(dianPuManageFra04);
        list_Title.add("全部商品");
        list_Title.add("在售商品");
        list_Title.add("已下架");
        list_Title.add("已失效");
        // The adapter receives both lists; fragmentList[i] is shown under list_Title[i].
        vpDian.setAdapter(new MyFansPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title));
        // With only four pages, a limit of 4 keeps every page around once created, so swiping
        // between tabs does not rebuild any of them.
        vpDian.setOffscreenPageLimit(4);
        tbFans.setupWithViewPager(vpDian);
        tbFans.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                Log.e("wq选择时触发",""+tab.getPosition());
                EventInfEntity mEntity;
                // Each case repeats the status code given to that position's bundle. For example,
                // selecting position 2 posts id dianpu_date_xiajia with str set to productType and
                // str2 set to "02". A position above 3 posts nothing.
                switch (tab.getPosition()) {
                    case 0:
                        mEntity = new EventInfEntity();
                        mEntity.id = R.id.dianpu_date_all;
                        mEntity.str =productType;
                        mEntity.str2 = "";
                        H_EventManager.getInstance().postEvent(mEntity);
                        break;
                    case 1:
                        mEntity = new EventInfEntity();
                        mEntity.id = R.id.dianpu_date_zaishou;
                        mEntity.str =productType;
                        mEntity.str2 = "01";
                        H_EventManager.getInstance().postEvent(mEntity);
                        break;
                    case 2:
                        mEntity = new EventInfEntity();
                        mEntity.id = R.id.dianpu_date_xiajia;
                        mEntity.str =productType;
                        mEntity.str2 = "02";
                        H_EventManager.getInstance().postEvent(mEntity);
                        break;
                    case 3:
                        mEntity = new EventInfEntity();
                        mEntity.id = R.id.dianpu_date_shixiao;
                        mEntity.str =productType;
                        mEntity.str2 = "03";
                        H_EventManager.getInstance().postEvent(mEntity);
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                Log.e("wq未选择是触发",""+tab.getText().toString());
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                Log.e("wq选中之后再次点击即复选时触发",""+tab.getText().toString());
            }
        });
    }

    /**
     * One handler serves all three bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.rl_back, R.id.et_text, R.id.rl_start_seek})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Closes this screen and returns to the previous one.
                finish();
                break;
            case R.id.et_text:
                // Hides the keyboard for this window before leaving; the null check covers
                // getSystemService returning no manager.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                startActivity(new Intent(this,DianPuSeekGoodsManageAct.class).putExtra("productType",productType));
                break;
            // A click here is bound but takes no action.
            case R.id.rl_start_seek:

                break;
        }
    }
}
