package com.dorsatix.app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's fragments: a subclass inflates its view in createView (with mInflater and
 * mContainer), gets its ButterKnife bindings, then initView and initData run. It is registered
 * with H_EventManager while it exists and gets the app's events through onEventMainThread.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected ViewGroup mContainer;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        H_EventManager.getInstance().registerEvent(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mInflater = inflater;
        mContainer = container;
        View view = createView();
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    public abstract View createView();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * The app's events on the main thread; a subclass overrides it for the ids it handles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfEntity event) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        H_EventManager.getInstance().unRegisterEvent(this);
    }
}
