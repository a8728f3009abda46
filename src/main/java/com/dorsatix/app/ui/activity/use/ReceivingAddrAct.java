/*
 * Shows the signed-in user's delivery addresses and lets them add one, edit one or pick one. Every
 * onResume reloads the list from the server using userId and tenantId from HuangCache. The result
 * goes into the adapter and mList, and the reported total goes into totalDataCount. When the
 * screen is opened with the extra "zhifu" equal to "zhifu", tapping a row posts that address as an
 * event and closes the screen; otherwise taps open UpdateSaveAddrAct for the row. The right title
 * button opens AddNewAddrAct, or LoginActivity when there is no user id.
 */
package com.dorsatix.app.ui.activity.use;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.ReceivingAddrEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.adapter.use.ReceivingAddrAdp;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//收货地址管理
public class ReceivingAddrAct extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null before that call.
     */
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
    @BindView(R.id.rv_addr)
    RecyclerView rvAddr;

    private ReceivingAddrAdp adp;
    /**
     * Assigned only when the server returns a non-empty list; the adapter receives the same list,
     * so adapter positions index it directly.
     */
    private List<ReceivingAddrEntity.RetDataBean> mList;
    /**
     * Total kept as the server's string; only the exact text "20" blocks adding.
     */
    private String totalDataCount ="";

    /**
     * Holds "zhifu" when this screen is used to pick an address; it is empty in edit mode.
     */
    private String falg="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_addr);
        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        // A blank or absent extra leaves falg empty, so the list behaves in edit mode.
        if(!StringUtils.isBlankString(getIntent().getStringExtra("zhifu"))){
            falg=getIntent().getStringExtra("zhifu");
        }
        loadFindViews();
    }

    private void loadFindViews() {
        flRight.setVisibility(View.VISIBLE);
        tvTitle.setText("收货地址管理");
        tvRight.setText("添加新地址");
        tvRight.setTextSize(14);
        tvRight.setTextColor(getResources().getColor(R.color.light_black2));
        // The adapter starts empty; rows arrive only through LoadReceivingItem on resume.
        adp = new ReceivingAddrAdp(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvAddr.setLayoutManager(layoutManager);
        rvAddr.setAdapter(adp);
        adp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Pick mode: the tapped row is handed back to whoever listens for the event,
                // instead of being opened for editing.
                if("zhifu".equals(falg)){
                    EventInfEntity eventInfEntity=new EventInfEntity();
                    // The id and str fields tag the event so subscribers can tell it apart; obj
                    // carries the chosen RetDataBean.
                    eventInfEntity.id=R.id.dizhi;
                    eventInfEntity.obj=adp.getData().get(position);
                    eventInfEntity.str="dizhi";
                    H_EventManager.getInstance().postEvent(eventInfEntity);
                    // Closes right after posting so the user lands back on the screen that asked
                    // for an address.
                    finish();
                }else {
                    // Passes the entry as a Serializable under "addressEntity", the key
                    // UpdateSaveAddrAct reads back.
                    startActivity(new Intent(ReceivingAddrAct.this, UpdateSaveAddrAct.class).putExtra("addressEntity",(Serializable)mList.get(position)));
                }

            }
        });

        // Child-view clicks always open the editor, including in pick mode.
        adp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(ReceivingAddrAct.this, UpdateSaveAddrAct.class).putExtra("addressEntity",(Serializable)mList.get(position)));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes adds, edits and deletes done on the opened screens
        // appear on return.
        LoadReceivingItem();
    }

    @Override
    public String pageName() {
        return "收货地址管理";
    }

    @OnClick({R.id.fl_left,R.id.fl_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.fl_right:

                // The limit check compares text. With a count of "20" a toast is shown; "19" or
                // the initial "" proceed to the add screen.
                if("20".equals(totalDataCount)){
                    ToastUtil.showCustomToast(this,"最多创建20个收货地址");
                }else {
                    // A blank cached userId means no one is signed in, so login is shown instead
                    // of the add form.
                    if(!StringUtils.isBlankString(HuangCache.getAgent().userId)){
                        mContext.startActivity(new Intent(mContext,AddNewAddrAct.class));
                    }else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }

                break;
        }
    }

    /**
     * 根据用户Id，租户Id查询收货地址列表
     */
    private void LoadReceivingItem() {
        // The list query is scoped by both ids taken from the cache.
        Map<String, String> map = new HashMap<>();
        map.put("userId", HuangCache.getAgent().userId);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        RetrofitUtil.getInstance().initRetrofit()
                .getUserAddressItem(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ReceivingAddrEntity>(this, true) {
                    @Override
                    protected void onSuccess(ReceivingAddrEntity entity) throws Exception {
                        // Only a ret code of "0000" updates anything; any other code leaves the
                        // list and the count as they were.
                        if ("0000".equals(entity.getRetCode())) {
                            totalDataCount = entity.getTotalDataCount();//收货地址总条数
                            // A null or empty list inflates address_not_null as the adapter's
                            // empty view; mList is not reassigned in that case.
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                mList = entity.getRetData();
                                adp.setNewData(mList);
                            }else{
                                View goodsView = LayoutInflater.from(ReceivingAddrAct.this).inflate(R.layout
                                        .address_not_null,(ViewGroup) rvAddr.getParent(), false);
                                adp.getData().clear();
                                adp.setEmptyView(goodsView);
                                adp.notifyDataSetChanged();
                            }
                        }
                    }

                    // Failures are ignored, and the list keeps whatever it showed before.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });

    }
}
