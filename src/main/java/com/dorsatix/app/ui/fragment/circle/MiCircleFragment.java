/*
 * Hosts two child fragments in a pager, a JPTuiJianFragment at page 0 and an MQBaoKuanFragment at
 * page 1, switched by two tabs. A tab click moves the pager without animation and shows only that
 * tab's underline, while the page listener disables the tab of the selected page so it cannot be
 * tapped again. The first tab's views are bound but take no part in switching, and ll_image is
 * hidden at startup.
 */
package com.dorsatix.app.ui.fragment.circle;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.ui.base.BaseFragment;
import com.dorsatix.app.ui.base.BasePageAdapter;
import com.dorsatix.library.view.NoScrollViewPager;

import java.util.ArrayList;

public class MiCircleFragment extends BaseFragment {
    @BindView(R.id.tab_one)
    RelativeLayout tabOne;
    @BindView(R.id.line_one)
    View lineOne;
    @BindView(R.id.tab_two)
    RelativeLayout tabTwo;
    @BindView(R.id.line_two)
    View lineTwo;
    @BindView(R.id.tab_three)
    RelativeLayout tabThree;
    @BindView(R.id.line_three)
    View lineThree;
    @BindView(R.id.viewpage)
    NoScrollViewPager viewpage;
    @BindView(R.id.coodLayout)
    CoordinatorLayout coodLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    JPTuiJianFragment mTwoFragment;
    MQBaoKuanFragment mThreeFragment;
    private BasePageAdapter mPagerAdapter;
    private ArrayList<Fragment> allFragment = new ArrayList<>();
    @BindView(R.id.ll_image)
    LinearLayout ll_image;

    @Override
    public View createView() {
        return mInflater.inflate(R.layout.fragment_circle, mContainer, false);
    }

    @Override
    protected void initView() {
        ll_image.setVisibility(View.GONE);
        mTwoFragment = new JPTuiJianFragment();
        mThreeFragment = new MQBaoKuanFragment();
        allFragment.add(mTwoFragment);
        allFragment.add(mThreeFragment);

        //创建适配器
        mPagerAdapter = new BasePageAdapter(getChildFragmentManager(), allFragment);

        viewpage.setAdapter(mPagerAdapter);

        viewpage.addOnPageChangeListener(mOnPageChangeListener);
        // A limit of 2 covers both pages, so neither child fragment is torn down while the other
        // is shown.
        viewpage.setOffscreenPageLimit(2);

        // onPageSelected does not fire for the initial page 0, so its tab is disabled here by
        // hand.
        tabTwo.setEnabled(false);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tab_two, R.id.tab_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_two:
                // lineOne is hidden in both cases, so clicks only ever show line two or line
                // three.
                viewpage.setCurrentItem(0, false);
                lineOne.setVisibility(View.GONE);
                lineTwo.setVisibility(View.VISIBLE);
                lineThree.setVisibility(View.GONE);
                break;
            case R.id.tab_three:
                viewpage.setCurrentItem(1, false);
                lineOne.setVisibility(View.GONE);
                lineTwo.setVisibility(View.GONE);
                lineThree.setVisibility(View.VISIBLE);
                break;
        }
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Both tabs are re-enabled first, then the one for the selected position is disabled;
            // a position other than 0 or 1 would leave both enabled.
            tabTwo.setEnabled(true);
            tabThree.setEnabled(true);
            switch (position) {
                case 0:
                    tabTwo.setEnabled(false);
                    break;
                case 1:
                    tabThree.setEnabled(false);
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

}
