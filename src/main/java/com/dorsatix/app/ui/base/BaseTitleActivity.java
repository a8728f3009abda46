/*
 * Wraps subclass content in a shared title-bar layout. onCreate inflates activity_base_titles and
 * adds the view returned by the subclass's setContentView() into layout_content. It then looks up
 * the title widgets, binds ButterKnife, and calls handleTitleViews and then initViews in that
 * order.
 */
package com.dorsatix.app.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorsatix.app.R;

public abstract class BaseTitleActivity extends BaseActivity {

    protected ViewGroup mTopRootView;
    protected ViewGroup mRootView;
    protected TextView titleLeftButton;
    protected TextView titleRightButton;
    protected ImageView titleRightImgButton;

    protected RelativeLayout mHeaderView;
    protected TextView titleCenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_titles);
        mTopRootView = (ViewGroup) findViewById(R.id.layout_top_content);
        mRootView = (ViewGroup) findViewById(R.id.layout_content);
        // The subclass view is added before ButterKnife.bind so its bound fields resolve. Title
        // fields are still null while setContentView() runs.
        mRootView.addView(setContentView());
        initTitleView();
        ButterKnife.bind(this);
        handleTitleViews();
        initViews();
    }

    private void initTitleView() {
        titleLeftButton = (TextView) findViewById(R.id.button_back);
        titleRightButton = (TextView) findViewById(R.id.btn_right);
        titleRightImgButton = (ImageView) findViewById(R.id.img_right);
        titleCenter = (TextView) findViewById(R.id.tv_header_title);
        mHeaderView = (RelativeLayout) findViewById(R.id.header);
        // Only the back button gets a listener here; the right-hand buttons are left for
        // subclasses to wire.
        titleLeftButton.setOnClickListener(clickListener);
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_back:
                    // Delegates to onBackPressed, so a subclass that overrides it also controls
                    // the title back button.
                    onBackPressed();
                    break;
                default:
                    break;
            }
        }
    };

    protected abstract void handleTitleViews();

    protected abstract void initViews();


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String pageName() {
        // Returns null; subclasses that need a page name override it.
        return null;
    }

    protected abstract View setContentView();


}
