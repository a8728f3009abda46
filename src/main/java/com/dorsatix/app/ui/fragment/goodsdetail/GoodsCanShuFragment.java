/*
 * Displays the product's property list (SpuPropertyListBean entries) as one page of a detail
 * pager. createView reads the list from the host activity, which jumpType selects, inflates the
 * page and hands it to the pager with index 1. initView then either fills a vertical RecyclerView
 * or, when the list is empty, shows the empty-state text instead.
 */
package com.dorsatix.app.ui.fragment.goodsdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.SelfDetailEntity;
import com.dorsatix.app.ui.activity.details.PinTuanActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.XianGouActivity;
import com.dorsatix.app.ui.adapter.CanShuAdapter;
import com.dorsatix.app.ui.base.BaseFragment2;
import com.dorsatix.library.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression is needed because the only constructor takes arguments: the pager and
 * jumpType are held in fields, not in fragment arguments.
 */
@SuppressLint("ValidFragment")
public class GoodsCanShuFragment extends BaseFragment2 {

    @BindView(R.id.tv_wu)
    TextView tvwu;
    private View mView;
    private CanShuAdapter mAdapter;
    /**
     * Starts as an empty list, so initView shows the empty-state text if createView never replaces
     * it.
     */
    private List<SelfDetailEntity.RetDataBean.SpuPropertyListBean> mSpuList = new ArrayList<>();
    /**
     * Chooses the host activity type in createView: "01" and "02" each pick their own activity,
     * and any other value, including this empty default, picks XianGouActivity.
     */
    private String jumpType = "";

    @BindView(R.id.rv)
    RecyclerView rv;
    private MyViewPager mPager;

    public GoodsCanShuFragment(MyViewPager mPager, String jumpType) {
        this.mPager = mPager;
        this.jumpType = jumpType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View createView() {
        // The cast must match the real host activity; a jumpType that names a different activity
        // type throws ClassCastException here.
        if ("01".equals(jumpType)) {
            mSpuList = ((SelfDetailActivity) getActivity()).getmSpuList();
        } else if ("02".equals(jumpType)) {
            mSpuList = ((PinTuanActivity) getActivity()).getmSpuList();

        } else {
            mSpuList = ((XianGouActivity) getActivity()).getmSpuList();

        }
        mView = mInflater.inflate(R.layout.item_canshu, mContainer, false);
        // Index 1 is this page's slot in the pager; the description fragment uses index 0 for its
        // own view.
        mPager.setObjectForPosition(mView, 1);
        return mView;
    }

    @Override
    protected void initView() {
        // Example: three properties make the list visible and hide the text; zero properties do
        // the reverse, and no adapter or layout manager is created.
        if (mSpuList.size() > 0) {
            rv.setVisibility(View.VISIBLE);
            tvwu.setVisibility(View.GONE);

            mAdapter = new CanShuAdapter(mContext);
            LinearLayoutManager mManager = new LinearLayoutManager(mContext);
            mManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv.setLayoutManager(mManager);
            rv.setAdapter(mAdapter);
            mAdapter.setNewData(mSpuList);
        } else {
            rv.setVisibility(View.GONE);
            tvwu.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
