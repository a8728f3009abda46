/*
 * Drives the account screen: it shows the signed-in user's profile, earnings and two icon grids,
 * and sends taps on to other screens or web pages. Login state and role are read from
 * HuangCache.getAgent(). A blank userId means signed out, and weight "0" versus any other value
 * picks between the two signed-in layouts. The role is also turned into deLuType, which selects
 * the VIP grid contents. MyPresenter fetches profile and earnings and calls back into setInfo and
 * setShouYi, while withdrawal, VIP and upgrade requests go straight through RetrofitUtil with
 * RxJava, subscribing on the io scheduler and observing on the main thread. A refresh_my event
 * re-reads the cache, requests fresh data and rebuilds the VIP grid.
 */
package com.dorsatix.app.ui.fragment.use;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.LoginEntity;
import com.dorsatix.app.bean.MyUseInFoEntity;
import com.dorsatix.app.bean.MyUseUpgradeEntity;
import com.dorsatix.app.bean.MyUserShouYiEntity;
import com.dorsatix.app.bean.MyUserVIPInfoEntity;
import com.dorsatix.app.bean.MyVipBean;
import com.dorsatix.app.bean.UplevelNameEntity;
import com.dorsatix.app.bean.WalltPassEntity;
import com.dorsatix.app.bean.ZFBSelEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.my.MyContract;
import com.dorsatix.app.presenter.my.MyPresenter;
import com.dorsatix.app.ui.activity.dianpu.DianPuDateActivity;
import com.dorsatix.app.ui.activity.dianpu.DianPuGoodsManageAct;
import com.dorsatix.app.ui.activity.dianpu.DianPuHaiBaoActivity;
import com.dorsatix.app.ui.activity.dianpu.DianPuSettingActivity;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.activity.use.AddZFBAct;
import com.dorsatix.app.ui.activity.use.GeneratePostersAct;
import com.dorsatix.app.ui.activity.use.GoodsLikeAct;
import com.dorsatix.app.ui.activity.use.IOrderAct;
import com.dorsatix.app.ui.activity.use.LookHistoryAct;
import com.dorsatix.app.ui.activity.use.MyFansAct;
import com.dorsatix.app.ui.activity.use.MyProfitPTAct;
import com.dorsatix.app.ui.activity.use.MyProfitVipAct;
import com.dorsatix.app.ui.activity.use.OrderRetrieveListAct;
import com.dorsatix.app.ui.activity.use.OrdinaryOrderAct;
import com.dorsatix.app.ui.activity.use.UserInfoAct;
import com.dorsatix.app.ui.activity.use.ZFBTiXianQDAct;
import com.dorsatix.app.ui.activity.use.password.SheZhiPassActivity;
import com.dorsatix.app.ui.adapter.use.MyMinVipAdp;
import com.dorsatix.app.ui.base.BaseFragment;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.app.ui.dialog.TitleInfoDiaFra;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.app.util.UserVipUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.util.StringUtils;
import com.hmy.popwindow.PopWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFragment extends BaseFragment implements MyContract.View {
    @BindView(R.id.ll_denglu)
    LinearLayout llDenglu;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.ll_shouyi)
    LinearLayout llShouyi;
    @BindView(R.id.tv_tixian_rmb)
    TextView tvTixianRmb;
    @BindView(R.id.ll_tixian)
    LinearLayout llTixian;
    @BindView(R.id.tv_shouyi)
    TextView tvShouyi;
    @BindView(R.id.tv_benyue_shouyi)
    TextView tvBenYueShouYi;
    @BindView(R.id.tv_shangyue_shouyi)
    TextView tvShangYueShouYi;
    @BindView(R.id.rl_payment)
    LinearLayout rlPayment;
    @BindView(R.id.rl_shouhuo)
    LinearLayout rlShouhuo;
    @BindView(R.id.rl_goods)
    LinearLayout rlGoods;
    @BindView(R.id.rl_order)
    LinearLayout rlOrder;
    @BindView(R.id.iv_poster)
    ImageView ivPoster;
    @BindView(R.id.ll_no_login)
    LinearLayout llNoLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_del)
    ImageView tvDel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.tv_invita_code)
    TextView tvInvitaCode;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_fuzhi)
    TextView tvFuzhi;
    @BindView(R.id.tv_haibao)
    TextView tvHaibao;
    @BindView(R.id.tvxt)
    TextView tvxt;
    @BindView(R.id.vip_profit)
    LinearLayout vipProfit;
    @BindView(R.id.vip_novice)
    LinearLayout vipNovice;
    @BindView(R.id.vip_help)
    LinearLayout vipHelp;
    @BindView(R.id.rv_dian_pu)
    RecyclerView rvDianPu;
    @BindView(R.id.rv_vip)
    RecyclerView rv_vip;
    @BindView(R.id.ll_vip_dianpu)
    LinearLayout llVipDianpu;
    /**
     * Items currently shown in the VIP grid; the grid's click listener indexes this list by
     * adapter position, so it must be the same list that was passed to setNewData.
     */
    private List<MyVipBean> dlVipList1;
    /**
     * Items shown in the store grid, indexed by adapter position in the same way as dlVipList1.
     */
    private List<MyVipBean> dianPuList1;
    /**
     * Assigned in createView; every getInfo and getShouYi call in this fragment goes through it.
     */
    private MyPresenter mPresenter;
    /**
     * Reassigned by loadVips and then by loadDianPu, so after initView it refers to the store
     * grid's adapter; each RecyclerView keeps its own adapter through setAdapter.
     */
    private MyMinVipAdp adp;
    @BindView(R.id.my_item_coupon)
    LinearLayout myItemCoupon;
    @BindView(R.id.my_item_fans)
    LinearLayout myItemFans;
    @BindView(R.id.my_item_goods)
    LinearLayout myItemGoods;
    @BindView(R.id.my_item_poster)
    LinearLayout myItemPoster;
    @BindView(R.id.ll_seting)
    LinearLayout ll_seting;
    @BindView(R.id.ll_my)
    LinearLayout llMy;
    /**
     * Role code handed to UserVipUtil.setVipList: 100 when userId is blank, 200 when weight is
     * "0", 300 for any other weight. initView and the refresh_my event both set it, each time
     * before calling loadVips.
     */
    private int deLuType = 100;
    @BindView(R.id.rl_is_vip)
    RelativeLayout rlIsVip;
    @BindView(R.id.rl_shouyi)
    LinearLayout rlShouyi;
    @BindView(R.id.ll_orderList)
    LinearLayout llOrderList;
    @BindView(R.id.item_vip)
    LinearLayout itemVip;
    Unbinder unbinder;

    @Override
    public View createView() {
        // The presenter is built here, with this fragment as its view callback, so it exists
        // before the later callbacks request data through it.
        mPresenter = new MyPresenter(mContext, this);
        return mInflater.inflate(R.layout.fragment_my, mContainer, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Earnings are requested only while the fragment is marked visible to the user and a
        // walletId is cached. With an empty walletId nothing is sent, and the earnings views keep
        // whatever they showed before; the reply arrives in setShouYi.
        if (getUserVisibleHint()) {
            //获取收益数据
            if (!TextUtils.isEmpty(HuangCache.getAgent().walletId)) {
                Map<String, Object> map = new HashMap<>();
                map.put("tenantId", HuangCache.getAgent().tenantId);
                map.put("token", HuangCache.getAgent().token);
                map.put("userId", HuangCache.getAgent().userId);
                map.put("walletId", HuangCache.getAgent().walletId);
                mPresenter.getShouYi(map);
            }
        }
    }

    @Override
    protected void initView() {
        // The store section starts hidden and is shown again only on the branch for a non-"0"
        // weight, so a signed-out or weight "0" user never sees it after initView.
        llVipDianpu.setVisibility(View.GONE);
        /**
         * 用户登录状态判断
         */
        if (StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            // A blank userId hides the member card and earnings row, shows the login prompt and
            // falls back to role 100.
            llNoLogin.setVisibility(View.VISIBLE);
            rlIsVip.setVisibility(View.GONE);
            rlShouyi.setVisibility(View.GONE);
            deLuType = 100;
        }
        //是否是vip
        else if ("0".equals(HuangCache.getAgent().weight)) {
            //普通用户
            tvDel.setVisibility(View.VISIBLE);
            // Weight "0" gives role 200. Any other value, including null (since "0".equals(null)
            // is false), reaches the else branch as role 300.
            deLuType = 200;
        } else {
            deLuType = 300;
            llVipDianpu.setVisibility(View.VISIBLE);
            tvDel.setVisibility(View.VISIBLE);
        }
        // Both grids are built only after deLuType is settled for this pass, because loadVips
        // hands it to UserVipUtil; loadDianPu does not read it.
        loadVips();
        loadDianPu();
    }

    private void loadVips() {
        adp = new MyMinVipAdp(mContext);
        // Four columns; nested scrolling is turned off on the grid.
        rv_vip.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_vip.setNestedScrollingEnabled(false);
        rv_vip.setAdapter(adp);
        adp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item labels double as action keys: the label at the tapped position is looked up
                // in getVipItemClickListener.
                getVipItemClickListener(dlVipList1.get(position).getTvVip());
            }
        });

        // setVipList must run before getDlVipList1 so that the returned list matches the current
        // role. For example, after a refresh sets deLuType to 300, the grid shows the list
        // UserVipUtil built for 300.
        UserVipUtil.setVipList(deLuType);
        dlVipList1 = UserVipUtil.getDlVipList1();
        adp.setNewData(dlVipList1);
    }

    /**
     * Dispatches a grid item by its display label, so each case string must match a label from
     * UserVipUtil exactly; an unmatched label falls to default and does nothing.
     */
    private void getVipItemClickListener(String itemS) {
        switch (itemS) {
            case "优惠券":
                // Web destinations check the cached userId here and open LoginActivity when it is
                // blank. Native screens are instead passed to JumpUtil.isLogin with a new instance
                // of the target activity.
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    JumpUtil.isScan(mContext, "https://h5.mall.example/coupon/my-coupon");
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case "订单找回":
                JumpUtil.isLogin(mContext, new OrderRetrieveListAct());
                break;
            case "补贴收益":
                // Same weight rule as initView: "0" opens MyProfitPTAct, and anything else opens
                // MyProfitVipAct.
                if ("0".equals(HuangCache.getAgent().weight)) {
                    JumpUtil.isLogin(mContext, new MyProfitPTAct());
                } else {
                    JumpUtil.isLogin(mContext, new MyProfitVipAct());
                }
                break;
            case "我的拼团":
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    // The cached invitation code is appended as the share_invatation_code query
                    // parameter by plain string concatenation.
                    JumpUtil.isScan(mContext, "https://h5.mall.example/assemble/my-assemble?share_invatation_code=" + HuangCache.getAgent().invatationCode);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case "电商购物订单":
                JumpUtil.isLogin(mContext, new OrdinaryOrderAct());
                break;
            case "在线客服":
                // Called with no userId check in this fragment.
                JumpUtil.udeskSDKOI(mContext);
                break;
            case "我的粉丝":
                JumpUtil.isLogin(mContext, new MyFansAct());
                break;
            case "邀请好友":
                JumpUtil.isLogin(mContext, new GeneratePostersAct());
                break;
            case "喜欢的商品":
                JumpUtil.isLogin(mContext, new GoodsLikeAct());
                break;
            case "新手引导":
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    JumpUtil.isScan(mContext, "https://h5.mall.example/content/list");
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case "订单收益":
                JumpUtil.isLogin(mContext, new LookHistoryAct());
                break;
            case "兑换券":
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    // Unlike the other web items, this one starts BaseWebActivity directly with
                    // the URL in the web_url extra rather than going through JumpUtil.isScan.
                    Intent intent=new Intent(mContext, BaseWebActivity.class);
                    intent.putExtra("web_url","https://h5.mall.example/coupon/my-voucher");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    private void loadDianPu() {
        // Builds the store grid the same way as loadVips, but its list comes from
        // UserVipUtil.getDianPuList1 with no role input.
        adp = new MyMinVipAdp(mContext);
        rvDianPu.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvDianPu.setNestedScrollingEnabled(false);
        rvDianPu.setAdapter(adp);
        adp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getDianPuItemClickListener(dianPuList1.get(position).getTvVip());
            }
        });
        dianPuList1 = UserVipUtil.getDianPuList1();
        adp.setNewData(dianPuList1);
    }

    /**
     * Same label-keyed dispatch as the VIP grid; only goods management opens a chooser, while the
     * other three go through JumpUtil.isLogin.
     */
    private void getDianPuItemClickListener(String itemS) {
        switch (itemS) {
            case "商品管理":
                showDianPuManage();
                break;
            case "店铺数据":
                JumpUtil.isLogin(mContext, new DianPuDateActivity());
                break;
            case "店铺海报":
                JumpUtil.isLogin(mContext, new DianPuHaiBaoActivity());
                break;
            case "店铺设置":
                JumpUtil.isLogin(mContext, new DianPuSettingActivity());
                break;
            default:
                break;
        }
    }

    private void showDianPuManage() {
        // The popup is inflated without a parent and shown in PopUp style anchored on llMy;
        // popWindowHead is final so the listeners below can dismiss it.
        View customView = View.inflate(mContext, R.layout.pop_dianpu_manage, null);
        final PopWindow popWindowHead = new PopWindow.Builder(getActivity())
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(customView)
                .show(llMy);

        customView.findViewById(R.id.tv_dg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    // Both options open DianPuGoodsManageAct and differ only in the productType
                    // extra: "01" here and "02" for tv_fdg. The popup is dismissed after either
                    // the launch or the login redirect.
                    mContext.startActivity(new Intent(mContext, DianPuGoodsManageAct.class).putExtra("productType", "01"));
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
                popWindowHead.dismiss();
            }
        });
        customView.findViewById(R.id.tv_fdg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    mContext.startActivity(new Intent(mContext, DianPuGoodsManageAct.class).putExtra("productType", "02"));
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
                popWindowHead.dismiss();
            }
        });
        customView.findViewById(R.id.rl_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowHead.dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        // Profile is requested only when a userId is cached, with tenantId given as the literal
        // "10000". The presenter's answer comes back through setInfo, which rewrites the cache and
        // the header views.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            Map<String, Object> mMap = new HashMap<>();
            mMap.put("userId", HuangCache.getAgent().userId);
            mMap.put("tenantId", "10000");
            mPresenter.getInfo(mMap);
        }
    }

    /**
     * ButterKnife routes every listed id here; ll_no_login and tv_login share one case, and an id
     * with no matching case does nothing.
     */
    @OnClick({R.id.tv_login, R.id.ll_tixian, R.id.rl_payment, R.id.rl_shouhuo, R.id.tv_del, R.id.ll_shouyi, R.id.rl_goods, R.id.rl_order, R.id.ll_no_login, R.id.ll_seting, R.id.tv_upgrade, R.id.tv_fuzhi, R.id.rl_is_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_no_login:
            case R.id.tv_login:
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_tixian:
                // Withdrawal first verifies the payment password through checkPassWord, which then
                // either continues to getTiXianSel or opens password setup.
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    checkPassWord();
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.rl_payment:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    // Both order shortcuts open IOrderAct and differ only in the indexFraAll
                    // extra: "01" for rl_payment and "02" for rl_shouhuo.
                    mContext.startActivity(new Intent(mContext, IOrderAct.class).putExtra("indexFraAll", "01"));
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.rl_shouhuo:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    mContext.startActivity(new Intent(mContext, IOrderAct.class).putExtra("indexFraAll", "02"));
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.ll_seting:
                JumpUtil.isLogin(mContext, new UserInfoAct());
                break;
            case R.id.tv_fuzhi:
                // Copies whatever tvInvitaCode currently shows, which setInfo fills from the
                // profile or clears, then confirms with a toast.
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tvInvitaCode.getText().toString());
                ToastUtil.showShortToast("邀请码已复制");
                break;
            case R.id.rl_goods:
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    JumpUtil.isScan(mContext, "https://h5.mall.example/aftersale?share_invatation_code=" + HuangCache.getAgent().invatationCode);
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.tv_upgrade:
                // Starts the upgrade chain: rules request, confirmation dialog, then the upgrade
                // application in getUplevelName.
                getUpgradeDate();
                break;
            case R.id.tv_del:
                // tv_del leads to the VIP details flow in getUserVIPInfo.
                getUserVIPInfo();
                break;
            case R.id.rl_order:
                JumpUtil.isLogin(mContext, new IOrderAct());
                break;
            case R.id.ll_shouyi:
                JumpUtil.isLogin(mContext, new MyProfitVipAct());
                break;
        }
    }

    /**
     * 核对支付密码
     */
    private void checkPassWord() {
        // The request carries the cached token, the cached walletId under the userId key, and
        // tenantId "10000".
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("tenantId", "10000");
        mMap.put("token", HuangCache.getAgent().token);
        mMap.put("userId", HuangCache.getAgent().walletId);
        RetrofitUtil.getInstance().initRetrofit()
                .getIsCheckPass(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WalltPassEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(WalltPassEntity walltPassEntity) throws Exception {
                        // Nothing happens unless retCode is "0000" and retData has at least one
                        // entry. Then passStatus "01" continues to the payout account lookup, and
                        // any other status opens SheZhiPassActivity with tixianFlag "tixian".
                        if ("0000".equals(walltPassEntity.getRetCode())) {
                            if (walltPassEntity.getRetData() != null && walltPassEntity.getRetData().size() > 0) {
                                if ("01".equals(walltPassEntity.getRetData().get(0).getPassStatus())) {
                                    getTiXianSel();
                                } else {
                                    Intent intent = new Intent(mContext, SheZhiPassActivity.class);
                                    intent.putExtra("tixianFlag", "tixian");
                                    startActivity(intent);
                                }
                            }

                        }
                    }

                    // This override has no body, so a failed check opens no screen from this
                    // fragment.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }


    /**
     * 获取用户VIP信息
     */
    private void getUserVIPInfo() {
        // Takes no parameters. On retCode "0000" the first retData entry decides: status "01"
        // opens the base H5 host joined with linkUrl, and any other status shows messageInfo in a
        // custom toast.
        RetrofitUtil.getInstance().initRetrofit()
                .getUserVIPInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyUserVIPInfoEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(MyUserVIPInfoEntity myUseInFoEntity) throws Exception {
                        if ("0000".equals(myUseInFoEntity.getRetCode())) {
                            MyUserVIPInfoEntity.RetDataBean dataBean = myUseInFoEntity.getRetData().get(0);
                            if (dataBean != null) {
                                if (TextUtils.equals("01", dataBean.getStatus())) {
                                    JumpUtil.isScan(mContext, "https://h5.mall.example" + dataBean.getLinkUrl());
                                } else {
                                    //非VIP
                                    ToastUtil.showCustomToast(mContext, dataBean.getMessageInfo());
                                }

                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * Has no body, so a MyUseInFoEntity delivered here changes nothing on screen.
     */
    @Override
    public void setUseInfo(MyUseInFoEntity mEntry) {

    }

    @Override
    public void setShouYi(MyUserShouYiEntity mEntry) {
        // All four values come from the first retData entry and are set as text unchanged, so the
        // reply must hold at least one entry. For example, an accountBalance of "12.50" appears as
        // "12.50" in tvTixianRmb.
        tvTixianRmb.setText(mEntry.getRetData().get(0).getAccountBalance());
        tvShouyi.setText(mEntry.getRetData().get(0).getTodayTotalPre());//今日收益
        tvBenYueShouYi.setText(mEntry.getRetData().get(0).getThisMonthPre());//本月收益
        tvShangYueShouYi.setText(mEntry.getRetData().get(0).getLastMonthPre());//上月收益

    }


    @Override
    public void setInfo(LoginEntity mEntry) {
        // cleanDatas runs first so that its clearing cannot undo setAgent or the three setters
        // after it, which store the relation id and the two pids from the same first record.
        HuangCache.cleanDatas(mContext);
        HuangCache.setAgent(mEntry.getRetData().get(0), mContext);
        HuangCache.setRelation(mContext, mEntry.getRetData().get(0).relationId);//设置关系id
        HuangCache.setJdPid(mContext,mEntry.getRetData().get(0).jdPid);//设置京东Pid
        HuangCache.setPinPid(mContext,mEntry.getRetData().get(0).pddPid);//设置拼多多Pid
        // A profile reply is treated as signed in: the login prompt is hidden and the member card
        // is shown.
        llNoLogin.setVisibility(View.GONE);
        rlIsVip.setVisibility(View.VISIBLE);
        // The upgrade button is hidden by default and shown only when levelUpStatus is exactly
        // "02"; a blank or any other value leaves it hidden.
        tvUpgrade.setVisibility(View.GONE);

        if (!StringUtils.isBlankString(mEntry.getRetData().get(0).levelUpStatus)) {
            if (TextUtils.equals("02", mEntry.getRetData().get(0).levelUpStatus)) {
                tvUpgrade.setVisibility(View.VISIBLE);
            }
        }

        // Avatar loading is delegated to RetrofitUtil.loadHead with the URL exactly as received.
        RetrofitUtil.getInstance().loadHead(mContext, mEntry.getRetData().get(0).headerImgUrl, ivHead);
        if (!StringUtils.isBlankString(mEntry.getRetData().get(0).nickName)) {
            tvName.setText(mEntry.getRetData().get(0).nickName);
        } else {
            // A blank nickname falls back to the placeholder text.
            tvName.setText("未设置昵称");
        }

        // The member type label is hidden entirely when memberName is blank, instead of showing an
        // empty label.
        if (!StringUtils.isBlankString(mEntry.getRetData().get(0).memberName)) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(mEntry.getRetData().get(0).memberName);
        } else {
            tvType.setVisibility(View.GONE);
        }
        // With a blank invitation code the copy button is hidden and the code text is cleared, so
        // a code from an earlier profile is not left on screen.
        if (!StringUtils.isBlankString(mEntry.getRetData().get(0).invatationCode)) {
            //有邀请码
            tvFuzhi.setVisibility(View.VISIBLE);
            tvInvitaCode.setText(mEntry.getRetData().get(0).invatationCode);
        } else {
            //没有邀请码
            tvInvitaCode.setText("");
            tvFuzhi.setVisibility(View.GONE);

        }
        //是否是vip
        if ("0".equals(mEntry.getRetData().get(0).weight)) {
            //普通用户
            rlShouyi.setVisibility(View.GONE);
            // For weight "0" the earnings row and store section are hidden and the card uses
            // my_no_vip; any other weight shows both sections and uses my_vip.
            llVipDianpu.setVisibility(View.GONE);
            rlIsVip.setBackgroundResource(R.drawable.my_no_vip);
        } else {
            //vip 会员
            rlShouyi.setVisibility(View.VISIBLE);
            llVipDianpu.setVisibility(View.VISIBLE);
            rlIsVip.setBackgroundResource(R.drawable.my_vip);
        }
    }


    @Override
    public void onEventMainThread(EventInfEntity event) {
        // super runs first so the base class still sees every event; this fragment acts only on
        // refresh_my.
        super.onEventMainThread(event);
        switch (event.id) {
            case R.id.refresh_my:
                // When signed in, the refresh requests the profile and, if a walletId is cached,
                // the earnings; their replies arrive later through setInfo and setShouYi. deLuType
                // is recomputed from the cached weight as it stands now, before those replies
                // update the cache.
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    Map<String, Object> mMap = new HashMap<>();
                    mMap.put("userId", HuangCache.getAgent().userId);
                    mMap.put("tenantId", "10000");
                    mPresenter.getInfo(mMap);
                    //获取收益数据
                    if (!TextUtils.isEmpty(HuangCache.getAgent().walletId)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("tenantId", HuangCache.getAgent().tenantId);
                        map.put("token", HuangCache.getAgent().token);
                        map.put("userId", HuangCache.getAgent().userId);
                        map.put("walletId", HuangCache.getAgent().walletId);
                        mPresenter.getShouYi(map);
                    }

                    if ("0".equals(HuangCache.getAgent().weight)) {
                        deLuType = 200;
                    } else {
                        deLuType = 300;
                    }
                } else {
                    // Signed out: every member section is hidden and the role falls back to 100;
                    // the store grid is only hidden, not rebuilt.
                    llNoLogin.setVisibility(View.VISIBLE);
                    rlIsVip.setVisibility(View.GONE);
                    rlShouyi.setVisibility(View.GONE);
                    llVipDianpu.setVisibility(View.GONE);
                    deLuType = 100;
                }

                // Only the VIP grid is rebuilt, because its contents depend on deLuType.
                loadVips();
                break;
            default:
                break;
        }
    }


    /**
     * 升级规则数据请求
     */
    private void getUpgradeDate() {
        // Sends the cached userId and tenantId. On retCode "0000", a non-empty message from the
        // first entry is shown in the confirmation dialog, and an empty message ends the flow
        // without any dialog.
        RetrofitUtil.getInstance().initRetrofit()
                .getMyUseUpgrade(HuangCache.getAgent().userId, HuangCache.getAgent().tenantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyUseUpgradeEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(MyUseUpgradeEntity myUseInFoEntity) throws Exception {
                        if ("0000".equals(myUseInFoEntity.getRetCode())) {
                            MyUseUpgradeEntity.RetDataBean dataBean = myUseInFoEntity.getRetData().get(0);
                            if (!TextUtils.isEmpty(dataBean.getMessage())) {
                                getUpgradeTitle(dataBean.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * 显示升级的对话框
     *
     * @param text
     */
    private void getUpgradeTitle(String text) {
        // The confirm button both starts the upgrade request and closes the dialog; fra is final
        // so the listener can dismiss it. The dialog is shown through getFragmentManager with tag
        // "myFragment".
        final TitleInfoDiaFra fra = new TitleInfoDiaFra();
        fra.setContent(text);
        fra.setOnDialogClickLitener(new TitleInfoDiaFra.OnDialogClickLitener() {
            @Override
            public void onConfirmClick(View view) {
                getUplevelName();
                fra.dismiss();
            }
        });
        fra.show(getFragmentManager(), "myFragment");
    }

    /**
     * 用户升级接口
     */
    private void getUplevelName() {
        // On retCode "0000", a false isTrueOrFalse shows the server message in a toast. A true
        // value opens a second dialog with isForeUpdate set in its arguments, and its confirm
        // reloads the profile through initData so the upgrade button state follows the new status.
        RetrofitUtil.getInstance().initRetrofit()
                .getUplevelName(HuangCache.getAgent().userId, HuangCache.getAgent().tenantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UplevelNameEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(UplevelNameEntity myUseInFoEntity) throws Exception {
                        if ("0000".equals(myUseInFoEntity.getRetCode())) {
                            UplevelNameEntity.RetDataBean dataBean = myUseInFoEntity.getRetData().get(0);
                            if (!dataBean.isTrueOrFalse()) {
                                ToastUtil.showCustomToast(mContext, dataBean.getMassage());
                            } else {
                                Bundle bundle = new Bundle();
                                final TitleInfoDiaFra fra = new TitleInfoDiaFra();
                                bundle.putBoolean("isForeUpdate", true);
                                fra.setArguments(bundle);
                                fra.setContent("申请提交成功，我们将在3个工作日内以APP消息形式通知您审核结果，敬请期待。");
                                fra.setOnDialogClickLitener(new TitleInfoDiaFra.OnDialogClickLitener() {
                                    @Override
                                    public void onConfirmClick(View view) {
                                        initData();
                                        fra.dismiss();
                                    }
                                });
                                fra.show(getFragmentManager(), "myFragment");
                            }

                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    private void getTiXianSel() {
        // Looks up the saved payout account with the cached token, tenantId and userId; it is
        // reached only after checkPassWord sees passStatus "01".
        Map<String, Object> mapTop = new HashMap<>();
        mapTop.put("token", HuangCache.getAgent().token);
        mapTop.put("tenantId", HuangCache.getAgent().tenantId);
        mapTop.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance().initRetrofit()
                .getZFBSel(mapTop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZFBSelEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(ZFBSelEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {

                            // A non-empty alipayAccount in the first entry opens ZFBTiXianQDAct
                            // with that entry as an extra, so the bean must be a type
                            // Intent.putExtra accepts, such as Parcelable or Serializable. An
                            // empty account or empty retData opens AddZFBAct instead, and a
                            // non-"0000" code shows retMsg.
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                ZFBSelEntity.RetDataBean retDataBean = entity.getRetData().get(0);
                                if (!TextUtils.isEmpty(retDataBean.getAlipayAccount())) {
                                    startActivity(new Intent(mContext, ZFBTiXianQDAct.class).putExtra("ZFBSelEntity", retDataBean));
                                } else {
                                    startActivity(new Intent(mContext, AddZFBAct.class));
                                }
                            } else {
                                startActivity(new Intent(mContext, AddZFBAct.class));
                            }
                        } else {
                            ToastUtil.showShortToast(entity.getRetMsg());
                        }
                    }

                    // This override has no body, so a failed lookup opens no screen.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Only defers to the base class; no extra teardown happens here.
        super.onDestroyView();
    }
}
