package com.dorsatix.library.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Lazy-loading base fragment for ViewPager pages. The subclass builds its root view in
 * createView() (mInflater / mContainer are set for it), the view is bound with ButterKnife, then
 * initView() runs. initData() runs once per created view, the first time the fragment is both
 * created and visible to the user (a fragment outside a ViewPager is always visible).
 */
public abstract class BaseFragment2 extends Fragment {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected ViewGroup mContainer;
    private View mRootView;
    private Unbinder mUnbinder;
    private boolean isViewCreated;
    private boolean isDataLoaded;

    public abstract View createView();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        mContainer = container;
        if (mContext == null) {
            mContext = getActivity();
        }
        mRootView = createView();
        if (mRootView != null) {
            mUnbinder = ButterKnife.bind(this, mRootView);
        }
        initView();
        isViewCreated = true;
        isDataLoaded = false;
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (isViewCreated && !isDataLoaded && getUserVisibleHint()) {
            isDataLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isDataLoaded = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        mRootView = null;
    }
}
