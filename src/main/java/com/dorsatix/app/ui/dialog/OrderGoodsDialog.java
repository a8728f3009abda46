/*
 * A bottom-panel dialog that lists the products of a confirmed order, shows a total-count line,
 * and offers a close icon. The order bean comes from the serializable "orderok" argument. onCreate
 * reads the bean, onCreateView inflates or reuses the layout and binds the views, and initView
 * fills the list. onStart sizes and anchors the window. Back and outside-touch cancelling are left
 * at the Dialog defaults.
 */
package com.dorsatix.app.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.OrderOkEntity;
import com.dorsatix.app.ui.adapter.XiangDingAdapter;

public class OrderGoodsDialog extends DialogFragment {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rv)
    RecyclerView rv;
    private View mView;
    private XiangDingAdapter mAdapter;
    /**
     * Starts as an empty bean so initView has an object to read when no arguments are given.
     */
    private OrderOkEntity.RetDataBean retDataben = new OrderOkEntity.RetDataBean();

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) return;
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // Full width, with height from the y900 dimension and BOTTOM gravity, so the list sits
            // in a panel at the bottom of the screen.
            params.height = getResources().getDimensionPixelOffset(R.dimen.y900);
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Overwrites the default bean with the one the caller passed under "orderok".
            retDataben = (OrderOkEntity.RetDataBean) getArguments().getSerializable("orderok");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //设置无标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_ok, container, false);
        }
        // mView survives across onCreateView calls and may still belong to an earlier container.
        // It is detached first because Android rejects adding a view that already has a parent.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        mAdapter = new XiangDingAdapter(getContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(mAdapter);
        // setNewData replaces the adapter's items with the bean's product list in one step.
        mAdapter.setNewData(retDataben.getConfirmProductVos());
        // For example, a bean whose number is 3 gives "共3件".
        tvNum.setText("共" + retDataben.getNumber() + "件");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
