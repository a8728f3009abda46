/*
 * Shows a list of product groups, passed in by the starting intent, as tabbed pages. onCreate
 * reads the list before inflating the layout, binds views with ButterKnife, then calls initDate.
 * initDate wires the back button to finish, shows the tab strip only when there is more than one
 * group, and connects SeachTypeAdapter to the pager and the tab strip before handing it the list.
 */
package com.dorsatix.app.ui.activity.seach;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.ItemNavigateRightBean;
import com.dorsatix.app.ui.adapter.SeachTypeAdapter;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.library.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class SeachTypeActivity extends BaseActivity {

    @BindView(R.id.tab_name)
    XTabLayout tabName;
    @BindView(R.id.viewpage)
    NoScrollViewPager viewpage;
    @BindView(R.id.bt_back)
    LinearLayout btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Pager adapter built in initDate; it receives the group list only after the pager and tabs
     * are linked to it.
     */
    private SeachTypeAdapter mTitleAdapter;
    /**
     * The empty initial list is always replaced in onCreate by whatever the intent carries.
     */
    private List<ItemNavigateRightBean.RetDataBean.SeclistBean.ProductGroupsBean> productGroupsBeanList = new ArrayList<>();

    @Override
    public String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must put a serializable list under the key "SeachTypeActivity"; the cast is
        // unchecked, and initDate calls size() on the result.
        productGroupsBeanList = (List<ItemNavigateRightBean.RetDataBean.SeclistBean.ProductGroupsBean>) getIntent().getSerializableExtra("SeachTypeActivity");
        setContentView(R.layout.activity_seach_type);
        // Binding has to follow setContentView, because the lookups search the window's decor
        // view.
        ButterKnife.bind(this);
        initDate();
    }

    private void initDate() {
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // For example, one group hides the tab strip and leaves a single page; two or more show
        // it.
        if (productGroupsBeanList.size() > 1) {
            tabName.setVisibility(View.VISIBLE);
        } else {
            tabName.setVisibility(View.GONE);
        }

        mTitleAdapter = new SeachTypeAdapter(getSupportFragmentManager());
        viewpage.setAdapter(mTitleAdapter);
        // Links the tab strip to the pager, so its tabs follow the adapter's pages and a tab tap
        // switches the page.
        tabName.setupWithViewPager(viewpage);
        mTitleAdapter.setList(productGroupsBeanList);
        tabName.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
