/*
 * Shows a paged list of shared material posts, with a horizontal row of category filters above it,
 * all fetched through MiQuanPresenter. initData asks for the category list and the first page, and
 * the presenter answers through setMQSCType, setMQSC or setMQSCFail. curPage and classifyName are
 * shared by refresh, load-more and filter taps, so every request carries the current filter and
 * page. Tapping a child view in a post copies the post's text to the clipboard and opens an image
 * share dialog with its pictures, once a user id and a relation are both cached.
 */
package com.dorsatix.app.ui.fragment.circle;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.FQSCEntity;
import com.dorsatix.app.bean.MQJPTJianEntity;
import com.dorsatix.app.bean.MiQuanTypeBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.miquan.MiQuanContract;
import com.dorsatix.app.presenter.miquan.MiQuanPresenter;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.adapter.MQSCAdapter;
import com.dorsatix.app.ui.adapter.MiQTitleAdapter;
import com.dorsatix.app.ui.base.BaseFragment;
import com.dorsatix.app.ui.dialog.TuPianShareDialog;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FQSuCaiFragment extends BaseFragment implements MiQuanContract.View {
    /**
     * Created in createView; initView and initData use it, so createView must have run first.
     */
    MiQuanPresenter mPresenter;
    @BindView(R.id.title_rv)
    RecyclerView title_rv;
    @BindView(R.id.srl_layout)
    SuperSwipeRefreshLayout srlLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private MQSCAdapter mAdapter;
    /**
     * Page sent with the next request: 1 makes setMQSC replace the list, higher values make it
     * append.
     */
    int curPage = 1;

    @Override
    public View createView() {
        mPresenter = new MiQuanPresenter(mContext, this);
        return mInflater.inflate(R.layout.fragment_fqsc, mContainer, false);
    }

    @Override
    protected void initView() {
        View headView = View.inflate(mContext, R.layout.head_loading, null);
        View footView = View.inflate(mContext, R.layout.foot_loading, null);
        srlLayout.setHeaderView(headView);//设置头布局
        srlLayout.setFooterView(footView);//设置脚布局
        srlLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh goes back to the first page under the current filter, so setMQSC
                // replaces the list.
                curPage = 1;
                initDate(curPage, classifyName);
            }

            @Override
            public void onPullDistance(int i) {

            }

            @Override
            public void onPullEnable(boolean b) {

            }
        });
        srlLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The load-more state is ended and curPage advanced before the request is sent, so
                // a failed request relies on setMQSCFail to step the page back.
                srlLayout.setLoadMore(false);
                curPage++;
                initDate(curPage, classifyName);
            }

            @Override
            public void onPushDistance(int i) {

            }

            @Override
            public void onPushEnable(boolean b) {

            }
        });
        mAdapter = new MQSCAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //设置线性及格式为横向还是竖向
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Three cases: with no user id LoginActivity opens; with a user id but no relation
                // JumpUtil.tuiChu is called; with both, the post is copied and shared.
                if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
                    if (!StringUtils.isBlankString(HuangCache.getRelation())) {
                        // urlImage is reused across taps, so it is cleared first to hold only this
                        // post's pictures.
                        urlImage.clear();
                        //素材图片集合传递
                        if (mAdapter.getData().get(i).getMaterialImageList() != null && mAdapter.getData().get(i).getMaterialImageList().size() > 0) {
                            for (int ii = 0; ii < mAdapter.getData().get(i).getMaterialImageList().size(); ii++) {
                                urlImage.add(mAdapter.getData().get(i).getMaterialImageList().get(ii));
                            }
                        }
                        // Text is copied only when the post's content is not blank; the share
                        // dialog opens either way, possibly with an empty picture list.
                        if (!StringUtils.isBlankString(mAdapter.getData().get(i).getMaterialContent())) {
                            ClipboardManager cmb = (ClipboardManager) getActivity().
                                    getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(mAdapter.getData().get(i).getMaterialContent());
                            Toast toast = Toast.makeText(getActivity(), "文案已复制，分享后可长按粘贴。", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        TuPianShareDialog mDialog = new TuPianShareDialog();
                        Bundle bundle = new Bundle();
                        // The ArrayList is passed as a Serializable under the key "photo".
                        bundle.putSerializable("photo", (Serializable) urlImage);
                        mDialog.setArguments(bundle);
                        mDialog.show(getChildFragmentManager(), mDialog.getClass().getName());
                    } else {
                        JumpUtil.tuiChu(mContext);
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
    }

    /**
     * The loop in the filter tap handler resets this to false, so the selection branch runs on
     * each tap as long as the adapter has at least one entry.
     */
    boolean selectClient;

    @Override
    protected void initData() {
        Map<String, Object> mMap = new HashMap<>();
        // Both requests use classifyType "01"; only the category request also sends status "01".
        mMap.put("classifyType", "01");
        mMap.put("status", "01");
        mPresenter.getMQSCType(mMap);
        initDate(curPage, classifyName);
    }

    /**
     * An empty string means no filter, which is the value the "全部" entry maps to.
     */
    private String classifyName = "";

    /**
     * Each request asks for ten items of the given page under the given filter name.
     */
    private void initDate(int pages, String classifyName) {
        Map<String, Object> map = new HashMap<>();
        map.put("classifyName", classifyName);
        map.put("classifyType", "01");
        map.put("curPage", pages);
        map.put("pageSize", "10");
        mPresenter.getMQSC(map, srlLayout);
    }

    @Override
    public void setMQSCType(final MiQuanTypeBean mBean) {
        // A "全部" entry is inserted at index 0 and marked selected, so the filter row starts with
        // "all" highlighted, and that entry maps back to an empty classifyName.
        MiQuanTypeBean.RetDataBean mBean2 = new MiQuanTypeBean.RetDataBean();
        mBean2.setClassifyName("全部");
        mBean2.isSelected = true;
        if (mBean.getRetData() != null) {
            mBean.getRetData().add(0, mBean2);
        }
        // If retData is null the filter row is not set up; a non-null list always holds at least
        // the inserted "全部" entry.
        if (mBean.getRetData() != null && mBean.getRetData().size() > 0) {
            final MiQTitleAdapter mDhAdapter = new MiQTitleAdapter(mContext);
            LinearLayoutManager mManager1 = new LinearLayoutManager(mContext);
            //设置线性及格式为横向还是竖向
            mManager1.setOrientation(OrientationHelper.HORIZONTAL);
            title_rv.setLayoutManager(mManager1);
            title_rv.setAdapter(mDhAdapter);
            mDhAdapter.setNewData(mBean.getRetData());
            mDhAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Every entry is cleared before the tapped one is marked, so only one filter
                    // appears selected; index i is looked up in mBean's list, which is the list
                    // handed to the adapter.
                    for (MiQuanTypeBean.RetDataBean data : mDhAdapter.getData()) {
                        selectClient = false;
                        data.isSelected = false;
                    }
                    if (!selectClient) {
                        selectClient = true;
                        mBean.getRetData().get(i).isSelected = true;
                        curPage = 1;
                        // Example: tapping index 0 ("全部") sets classifyName to "" and reloads page
                        // 1 unfiltered; tapping a named category stores that name, so later
                        // refreshes and load-mores keep the filter.
                        if ("全部".equals(mBean.getRetData().get(i).getClassifyName())) {
                            classifyName = "";
                            initDate(curPage, "");
                        } else {
                            classifyName = mBean.getRetData().get(i).getClassifyName();
                            initDate(curPage, classifyName);
                        }
                    }
                    mDhAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void setJPTJian(MQJPTJianEntity mBean) {

    }

    @Override
    public void setBaoKuan(MQJPTJianEntity mBean) {

    }

    @Override
    public void setMQSC(FQSCEntity mBean) {
        // Example: page 1 with ten items replaces the list, page 3 with items appends them, an
        // empty page 3 shows the end-of-list toast, and an empty page 1 hides the list.
        if (mBean.getRetData() != null && mBean.getRetData().size() > 0) {
            recycler.setVisibility(View.VISIBLE);
            if (curPage == 1) {
                mAdapter.setNewData(mBean.getRetData());
            } else {
                mAdapter.addData(mBean.getRetData());
            }
        } else {
            if (curPage == 1) {
                recycler.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showShortToast("亲！到底了~");
            }
        }
    }

    @Override
    public void setMQSCFail() {
        // A failed load-more steps curPage back, so the next pull asks for the same page again.
        if (curPage > 1) {
            curPage--;
        }
    }

    /**
     * Pictures of the last tapped post, reused between taps and passed to the share dialog.
     */
    List<String> urlImage = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
