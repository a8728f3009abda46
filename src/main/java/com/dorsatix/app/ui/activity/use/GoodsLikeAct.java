/*
 * Shows the user's liked goods as a paged list, opens a product's detail page by its platform, and
 * offers an edit mode for selecting and deleting entries. onCreate binds the views, builds the
 * refresh layout and adapter, and then requests page one. Each push-to-load-more bumps currPage
 * and requests again; each response either replaces or extends likeList, which the adapter
 * displays. The right title button switches edit mode through getTitleText, and textRight ("完成"
 * while editing) decides whether a row tap toggles its check or navigates. Deleting sends the
 * checked ids through the presenter, whose callback setGoodsLkeDelete reloads page one and sets
 * the edit mode again.
 */
package com.dorsatix.app.ui.activity.use;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.GoodsDetCouponEntity;
import com.dorsatix.app.bean.GoodsDetRecomEntity;
import com.dorsatix.app.bean.GoodsDetailInfoEntity;
import com.dorsatix.app.bean.GoodsLikeEntity;
import com.dorsatix.app.bean.GoodsListEntity;
import com.dorsatix.app.bean.GoodsMyLikeEntity;
import com.dorsatix.app.bean.TaoBaoShouEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.goods.TaoDetailsContract;
import com.dorsatix.app.presenter.goods.TaoDetailsPresenter;
import com.dorsatix.app.ui.activity.details.JdDetailActivity;
import com.dorsatix.app.ui.activity.details.PddDetailActivity;
import com.dorsatix.app.ui.activity.details.TBInfoDetailActivity;
import com.dorsatix.app.ui.adapter.use.GoodsLikeAdp;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.dialog.TitleInfoDiaFra;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//商品我的点赞
public class GoodsLikeAct extends BaseActivity implements TaoDetailsContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.rv_like)
    RecyclerView rvLike;
    @BindView(R.id.srl_layout)
    SuperSwipeRefreshLayout srlLayout;
    @BindView(R.id.chb_sel_itemAll)
    CheckBox chbSelItemAll;
    @BindView(R.id.tv_sel_itemAll)
    TextView tvSelItemAll;
    @BindView(R.id.ll_sel_all)
    LinearLayout llSelAll;
    @BindView(R.id.tb_title)
    RelativeLayout tbTitle;
    /**
     * Page index sent with each like-list request. Load more increments it before requesting, and
     * a successful delete resets it to 1 so the next response replaces the list instead of
     * appending to it.
     */
    private int currPage = 1;
    private TaoDetailsPresenter mPresenter; //商品详情
    private GoodsLikeAdp adapter;
    /**
     * Null until the first non-empty response. On page 1 it becomes the response's own list, and
     * later pages are appended to it. The same list is handed to adapter.setNewData, so check and
     * show-check flags set on its entries appear after notifyDataSetChanged.
     */
    private List<GoodsMyLikeEntity.RetDataBean> likeList;
    /**
     * Flips after every edit-mode row tap. Each tapped row toggles its own check flag, so rows are
     * checked and unchecked individually.
     */
    private boolean isCheck = true; //是否选择
    /**
     * The mode that getTitleText switches into on its next call. It starts false, so the call
     * during setup leaves edit mode off and arms the first button tap to turn it on.
     */
    private boolean isSelectTitle; //是否显示删除的布局
    /**
     * Mirrors the right button label. "完成" means edit mode is active, and both the row click
     * handler and the load callback test for it.
     */
    private String textRight = "编辑";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_goods_like);
        ButterKnife.bind(this);
        // The presenter is used here only for the delete request, whose result comes back through
        // setGoodsLkeDelete.
        mPresenter = new TaoDetailsPresenter(mContext, this);
        // Views, the adapter and the listeners must exist before the first request, because its
        // success callback writes into srlLayout, flRight and the adapter.
        likeListDate();
        getLoadLikeData();
    }

    private void likeListDate() {
        tvTitle.setText("我喜欢的商品");
        flRight.setVisibility(View.VISIBLE);
        View headView = View.inflate(this, R.layout.head_loading, null);
        headView.findViewById(R.id.head_loading).setVisibility(View.GONE);
        View footView = View.inflate(this, R.layout.foot_loading, null);
        srlLayout.setHeaderView(headView);
        srlLayout.setFooterView(footView);
        srlLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner and does not reload any data.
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
                // Stops the footer indicator immediately. The request callbacks also clear it on
                // both success and failure.
                srlLayout.setLoadMore(false);
                currPage++;
                getLoadLikeData();
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }
        });
        adapter = new GoodsLikeAdp(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLike.setLayoutManager(layoutManager);
        rvLike.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //商品类型(01、淘宝，02、京东，03、拼多多)
                selectProductId = GoodsLikeAct.this.adapter.getData().get(position).getProductId();
                // In edit mode a tap changes the row's selection instead of opening the product.
                if ("完成".equals(textRight)) {
                    setIndexItemSel(position);
                } else {
                    // Becomes "true" only when zkFinalPrice is non-empty and parses to a value
                    // above 0 and ticketPrice is also non-empty. For example, "9.9" with a ticket
                    // of "5" gives "true", while "0" gives "false". Non-numeric price text makes
                    // parseDouble throw.
                    String has_coupon = "false";//是否判断优惠券
                    if (!TextUtils.isEmpty(GoodsLikeAct.this.adapter.getData().get(position).getZkFinalPrice())) {
                        double zkFinalPrice = Double.parseDouble(GoodsLikeAct.this.adapter.getData().get(position).getZkFinalPrice());
                        if (!TextUtils.isEmpty(GoodsLikeAct.this.adapter.getData().get(position).getTicketPrice()) && zkFinalPrice > 0) {
                            has_coupon = "true";
                        }
                    }
                    // Taobao items are found again by searching on the product name. JD and PDD
                    // items open directly with the stored product id.
                    switch (GoodsLikeAct.this.adapter.getData().get(position).getProductType()) {
                        case "01":
                            getGoodsData(GoodsLikeAct.this.adapter.getData().get(position).getProductName(), has_coupon);
                            break;
                        case "02":
                            Intent intent = new Intent(mContext, JdDetailActivity.class);
                            intent.putExtra("skuId", GoodsLikeAct.this.adapter.getData().get(position).getProductId());
                            intent.putExtra("goodsPhotourl", GoodsLikeAct.this.adapter.getData().get(position).getProductImages());
                            startActivity(intent);
                            break;
                        case "03":
                            Intent intent1 = new Intent(mContext, PddDetailActivity.class);
                            intent1.putExtra("goodsId", GoodsLikeAct.this.adapter.getData().get(position).getProductId());
                            startActivity(intent1);
                            break;
                        default:
                            ToastUtil.showShortToast("商品异常");
                            break;
                    }
                }
            }
        });
        // On this first call isSelectTitle is false, so it hides the select-all bar, labels the
        // button "编辑" and flips the flag so the next tap enters edit mode.
        getTitleText();
        chbSelItemAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CheckBox has already toggled itself when this runs, so setAllItemSel reads
                // its new state as the target for every row.
                setAllItemSel();
            }
        });
    }

    //淘宝详情
    private void getGoodsData(String test, String has_coupon) {
        // Searches page 1 with the product name as the query, then scans the results for the first
        // item_id equal to selectProductId and opens TBInfoDetailActivity with platform "01". If
        // nothing matches or the result list is empty, a "商品已下架" toast is shown. A return code
        // other than "0000" only stops the indicators.
        Map<String, String> map = new HashMap<>();
        map.put("adzone_id", "YOUR_ADZONE_ID");//推广位唯一表示
        map.put("has_coupon", has_coupon);//是否判断优惠券
        map.put("page_no", "1");//第几页
        map.put("q", test);//搜索内容
        map.put("sort", "");//排序
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance().initRetrofit()
                .getSearch(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsListEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(GoodsListEntity goodsListEntity) throws Exception {
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                        if ("0000".equals(goodsListEntity.getRetCode())) {
                            boolean isClickNo = false;
                            int key = 0;
                            if (goodsListEntity.getRetData() != null && goodsListEntity.getRetData().size() > 0) {
                                for (int i = 0; i < goodsListEntity.getRetData().size(); i++) {
                                    // Stops at the first match, so key stays 0 unless a match sets
                                    // it, and it is read only when isClickNo is true.
                                    if (isSelectId(goodsListEntity.getRetData().get(i).getItem_id())) {
                                        key = i;
                                        isClickNo = true;
                                        break;
                                    }
                                }
                                if (isClickNo) {
                                    Intent intent = new Intent(mContext, TBInfoDetailActivity.class);
                                    intent.putExtra("item_id", goodsListEntity.getRetData().get(key).getItem_id());
                                    intent.putExtra("title", goodsListEntity.getRetData().get(key).getTitle());
                                    intent.putExtra("platform", "01");
                                    startActivity(intent);
                                } else {
                                    ToastUtil.showShortToast("商品已下架");
                                }
                            } else {
                                ToastUtil.showShortToast("商品已下架");
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                    }
                });

    }

    private String selectProductId = "";

    /**
     * TextUtils.equals treats two nulls as equal and a null against a string as different.
     * selectProductId starts empty, so nothing matches before a row is tapped.
     */
    private boolean isSelectId(String isId) {
        if (TextUtils.equals(isId, selectProductId)) {
            return true;
        }
        return false;
    }

    @Override
    public String pageName() {
        return "我喜欢的商品";
    }

    @OnClick({R.id.fl_left, R.id.fl_right, R.id.tv_sel_itemAll, 2131296881})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left://返回
                finish();
                break;
            case R.id.fl_right://编辑
                getTitleText();
                break;
            // Per the case comment, this view acts as the delete button. It collects the product
            // ids of the checked rows and opens the confirm dialog only when at least one is
            // checked; otherwise it shows a prompt toast.
            case R.id.tv_sel_itemAll://删除
                List<String> mList = new ArrayList<>();
                if (likeList != null) {
                    for (int i = 0; i < likeList.size(); i++) {
                        if (likeList.get(i).isCheck()) {
                            mList.add(likeList.get(i).getProductId());
                        }
                    }
                }
                if (mList != null && mList.size() > 0) {
                    getDiaTitleDeleteItem("确认删除商品？", mList);
                } else {
                    ToastUtil.showCustomToast(this, "请选中删除的商品");
                }
                break;
        }
    }

    //确认删除弹窗
    private void getDiaTitleDeleteItem(String title, List<String> mList) {
        // Confirming sends the collected ids with the user id through the presenter and then
        // dismisses the dialog. The outcome arrives later in setGoodsLkeDelete, not here.
        TitleInfoDiaFra fra = new TitleInfoDiaFra();
        fra.setContent(title);
        fra.setOnDialogClickLitener(new TitleInfoDiaFra.OnDialogClickLitener() {
            @Override
            public void onConfirmClick(View view) {
                Map<String, Object> delMap = new HashMap<>();
                delMap.put("ids", mList);
                delMap.put("tenantId", "10000");
                delMap.put("userId", HuangCache.getAgent().userId);
                mPresenter.getGoodsLkeDelete(delMap);
                fra.dismiss();
            }
        });
        fra.show(getSupportFragmentManager(), "GoodsLikeAct");
    }

    /**
     * Applies the mode held in isSelectTitle and then inverts it, so repeated calls alternate
     * between edit and normal mode. The setShowCheck flags tell the adapter whether to draw
     * checkboxes. Leaving edit mode hides the checkboxes but keeps each row's check flag.
     */
    private void getTitleText() {
        if (isSelectTitle) {
            textRight = "完成";
            llSelAll.setVisibility(View.VISIBLE);
            tvRight.setText(textRight);
            if (likeList != null && likeList.size() > 0) {
                for (int i = 0; i < likeList.size(); i++) {
                    likeList.get(i).setShowCheck(true);
                }
            }
        } else {
            llSelAll.setVisibility(View.GONE);
            textRight = "编辑";
            tvRight.setText(textRight);
            if (likeList != null && likeList.size() > 0) {
                for (int i = 0; i < likeList.size(); i++) {
                    likeList.get(i).setShowCheck(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
        isSelectTitle = !isSelectTitle;
    }

    //选中某个item
    private void setIndexItemSel(int position) {
        // The adapter holds likeList itself, so the tapped position also indexes likeList. The
        // select-all box is then synced to whether every loaded row is checked.
        likeList.get(position).setCheck(!likeList.get(position).isCheck());
        if (isAllCheck()) {
            chbSelItemAll.setChecked(true);
        } else {
            chbSelItemAll.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        isCheck = !isCheck;
    }

    //判断item全部是否选中
    private boolean isAllCheck() {
        // Returns true for an empty list, because no entry fails the test.
        for (GoodsMyLikeEntity.RetDataBean group : likeList) {
            if (!group.isCheck()) {
                return false;
            }
        }
        return true;
    }

    //设置所有全部选中
    private void setAllItemSel() {
        // Affects only the rows loaded so far, not pages that have not been fetched yet. With an
        // empty or null list, nothing changes.
        if (likeList != null && likeList.size() > 0) {
            if (chbSelItemAll.isChecked()) {
                for (int i = 0; i < likeList.size(); i++) {
                    if (!likeList.get(i).isCheck()) {
                        likeList.get(i).setCheck(true);
                    }
                }
                chbSelItemAll.setChecked(true);
            } else {
                for (int i = 0; i < likeList.size(); i++) {
                    if (likeList.get(i).isCheck()) {
                        likeList.get(i).setCheck(false);
                    }
                }
                chbSelItemAll.setChecked(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void getLoadLikeData() {
        //请求参数
        Map<String, Object> map = new HashMap<>();
        // Requests 20 items per page, with tenant and user ids taken from the cached agent.
        map.put("currPage", currPage);
        map.put("pageSize", 20);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance().initRetrofit()
                .getUserMyLike(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsMyLikeEntity>(this, true) {
                    @Override
                    protected void onSuccess(GoodsMyLikeEntity entity) throws Exception {
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                        // "0000" is the success code. Any other code leaves the list and
                        // indicators as they were, apart from the indicators already stopped
                        // above.
                        if ("0000".equals(entity.getRetCode())) {
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                flRight.setVisibility(View.VISIBLE);
                                // Page 1 (the first load or the reload after a delete) replaces
                                // the list, and later pages extend it.
                                if (currPage == 1 || likeList == null) {
                                    likeList = entity.getRetData();
                                } else {
                                    likeList.addAll(entity.getRetData());
                                }
                                // While editing, newly loaded rows also get checkboxes, and the
                                // select-all box is recomputed over the whole combined list.
                                if ("完成".equals(textRight)) {
                                    for (int i = 0; i < likeList.size(); i++) {
                                        likeList.get(i).setShowCheck(true);
                                        if (isAllCheck() && currPage == 1) {
                                            likeList.get(i).setCheck(true);
                                        }
                                    }
                                    if (isAllCheck()) {
                                        chbSelItemAll.setChecked(true);
                                    } else {
                                        chbSelItemAll.setChecked(false);
                                    }
                                }
                                adapter.setNewData(likeList);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty first page hides the edit controls, empties likeList
                                // and shows the like_not_null empty view. An empty later page only
                                // shows an end-of-list toast. currPage is not stepped back in that
                                // case, so a further push asks for the page after it.
                                if (currPage == 1) {
                                    llSelAll.setVisibility(View.GONE);
                                    flRight.setVisibility(View.GONE);
                                    if (likeList != null && likeList.size() > 0) {
                                        likeList.clear();
                                    }
                                    // Inflated against rvLike's parent with attachToRoot false, so
                                    // the layout params resolve without adding the view there. The
                                    // adapter owns where the empty view is shown.
                                    View goodsView = LayoutInflater.from(GoodsLikeAct.this).inflate(R.layout.like_not_null, (ViewGroup) rvLike.getParent(), false);
                                    adapter.setEmptyView(goodsView);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    ToastUtil.showShortToast("亲！到底了~");
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);

                        }
                        if (currPage > 1) {
                            currPage--;
                        }
                    }
                });
    }

    /**
     * This screen handles only the delete result; the other contract callbacks do nothing here.
     */
    @Override
    public void setGoodsInfo(GoodsDetailInfoEntity mEntity) {

    }

    @Override
    public void setGoodsRecommend(GoodsDetRecomEntity mEntity) {

    }

    @Override
    public void setGoodsCouponUrl(GoodsDetCouponEntity mEntity, String type, String share) {

    }

    @Override
    public void setGoodsLkeAdd(GoodsLikeEntity mEntity) {

    }

    @Override
    public void setGoodsLkeDelete(GoodsLikeEntity mEntity) {
        // The status of the first retData entry decides the outcome. "true" shows the message and
        // reloads from page 1; anything else only shows the message.
        if ("true".equals(mEntity.getRetData().get(0).isStatus())) {
            ToastUtil.showShortToast(mEntity.getRetMsg());
            currPage = 1;
            getLoadLikeData();
        } else {
            ToastUtil.showShortToast(mEntity.getRetMsg());
        }
        // Edit mode is re-derived from likeList as it stands now, because the reload is
        // asynchronous and has not replaced the list yet. With rows present, getTitleText enters
        // or keeps edit mode; with none, it leaves it.
        if (likeList != null && likeList.size() > 0) {
            isSelectTitle = true;
        } else {
            isSelectTitle = false;
        }
        getTitleText();
    }

    @Override
    public void setBCurl(TaoBaoShouEntity mEntity) {

    }
}
