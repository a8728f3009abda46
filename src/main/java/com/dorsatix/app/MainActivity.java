/*
 * Hosts the main pages in a pager and keeps a row of five tab labels in step with it. A tab click,
 * a page change or a jump event each ends in selectTab or markTab, which select only the label
 * whose index is the current page. The tab constants, the tabs array and the fragment list share
 * one index, so adding or moving a tab means changing all three together.
 */
package com.dorsatix.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.base.BasePageAdapter;
import com.dorsatix.app.ui.fragment.circle.MiCircleFragment;
import com.dorsatix.app.ui.fragment.home.HomeFragment;
import com.dorsatix.app.ui.fragment.selfshoping.SelfShopingFragment;
import com.dorsatix.app.ui.fragment.shoppingcar.ShoppingCarFragment;
import com.dorsatix.app.ui.fragment.use.MyFragment;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.view.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the five tabs (home, self-operated mall, circle, cart, my centre) behind a
 * bottom bar. Screens post jump_home / jump_zi / jump_mq / jump_my and then start this activity,
 * which stays alive beneath them (singleTask) and switches to the tab asked for. refresh_home
 * (login, logout) reloads the home tab's feed and its messages dot. Showing the cart tab reloads the
 * cart (refresh_car).
 */
public class MainActivity extends BaseActivity {

    /**
     * Page indices: each value is the position of its fragment in the list built in onCreate and
     * of its label in tabs.
     */
    static final int TAB_HOME = 0;
    static final int TAB_ZI = 1;
    static final int TAB_MQ = 2;
    static final int TAB_CAR = 3;
    static final int TAB_MY = 4;

    @BindView(R.id.main_pager)
    NoScrollViewPager mainPager;
    @BindView(R.id.tab_home)
    TextView tabHome;
    @BindView(R.id.tab_zi)
    TextView tabZi;
    @BindView(R.id.tab_mq)
    TextView tabMq;
    @BindView(R.id.tab_car)
    TextView tabCar;
    @BindView(R.id.tab_my)
    TextView tabMy;

    private TextView[] tabs;
    private HomeFragment homeFragment;

    @Override
    public String pageName() {
        return "MainActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        tabs = new TextView[]{tabHome, tabZi, tabMq, tabCar, tabMy};
        ArrayList<Fragment> fragments = new ArrayList<>();
        // On a restore, super.onCreate may already have attached the saved HomeFragment, and
        // onAttachFragment stored it here. A new instance is made only when none was attached.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        fragments.add(homeFragment);
        fragments.add(new SelfShopingFragment());
        fragments.add(new MiCircleFragment());
        fragments.add(new ShoppingCarFragment());
        fragments.add(new MyFragment());
        mainPager.setAdapter(new BasePageAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps every page alive off screen, so switching tabs
        // never rebuilds a page or loses its state.
        mainPager.setOffscreenPageLimit(fragments.size());
        mainPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
        markTab(TAB_HOME);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps the field on the HomeFragment the fragment manager actually attached, which is the
        // one refresh_home calls into.
        if (fragment instanceof HomeFragment) {
            homeFragment = (HomeFragment) fragment;
        }
    }

    /**
     * Shows the given tab's page without animation.
     */
    public void selectTab(int index) {
        // false switches without a scroll animation. When the page changes, the listener also
        // calls markTab, which sets the same state again.
        mainPager.setCurrentItem(index, false);
        markTab(index);
        if (index == TAB_CAR) {
            // the cart loads for the member signed in now, through its own refresh
            EventInfEntity refresh = new EventInfEntity();
            refresh.id = R.id.refresh_car;
            H_EventManager.getInstance().postEvent(refresh);
        }
    }

    private void markTab(int index) {
        // Sets selected only on the label at index and clears the rest; an index outside 0-4
        // leaves none selected.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }

    @OnClick({R.id.tab_home, R.id.tab_zi, R.id.tab_mq, R.id.tab_car, R.id.tab_my})
    public void onTabClicked(View view) {
        // The clicked view's position in tabs is its page index. For example, tab_car is tabs[3],
        // giving selectTab(TAB_CAR).
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                selectTab(i);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfEntity event) {
        // Runs BaseActivity's own handling first, and ids not listed below are left to it. This
        // switch has no case for the cart page.
        super.onEventMainThread(event);
        switch (event.id) {
            case R.id.jump_home:
                selectTab(TAB_HOME);
                break;
            case R.id.jump_zi:
                selectTab(TAB_ZI);
                break;
            case R.id.jump_mq:
                selectTab(TAB_MQ);
                break;
            case R.id.jump_my:
                selectTab(TAB_MY);
                break;
            case R.id.refresh_home:
                // after login / logout: the "精选" feed reloads for the member, the dot re-reads
                EventInfEntity refresh = new EventInfEntity();
                refresh.id = R.id.refresh_shouye;
                H_EventManager.getInstance().postEvent(refresh);
                // homeFragment is set by now, but getHomeMessage is called only while the fragment
                // is attached to this activity.
                if (homeFragment.isAdded()) {
                    homeFragment.getHomeMessage();
                }
                break;
        }
    }
}
