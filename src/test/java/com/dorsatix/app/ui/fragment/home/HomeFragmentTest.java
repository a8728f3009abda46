/*
 * Tests MainActivity's home tab through the HomeScreens helpers. It covers the category tabs and
 * pager titles, the pop-up advert, the default search word, the category pop-up, the header colour
 * that follows the banner, and refreshing the goods feed after sign-in and logout through a
 * refresh_home event. Every test opens the main screen with openMain after StartChain.reset(), and
 * tearDown finishes what was started.
 */
package com.dorsatix.app.ui.fragment.home;

import static com.dorsatix.app.ui.fragment.home.HomeScreens.assertStarted;
import static com.dorsatix.app.ui.fragment.home.HomeScreens.home;
import static com.dorsatix.app.ui.fragment.home.HomeScreens.openMain;
import static com.dorsatix.app.ui.fragment.home.HomeScreens.page;
import static com.dorsatix.app.ui.fragment.home.HomeScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dorsatix.app.MainActivity;
import com.dorsatix.app.MallViews;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.ui.activity.seach.SeachHistoryActivity;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.view.BannerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    @Test
    public void homeTabShowsTheCategoriesTheSearchWordAndTheAdvert() {
        MainActivity main = openMain();
        View home = home(main).getView();
        ViewPager pages = home.findViewById(R.id.viewpage);
        List<String> names = new ArrayList<>();
        // Titles are read from the pager's adapter in page order, giving the seven names asserted
        // below.
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            names.add(pages.getAdapter().getPageTitle(i).toString());
        }
        // Only the first four titles must be visible in the tab strip; the rest may be off screen.
        assertTrue(StartChain.visibleTexts(home.findViewById(R.id.tab_name)).containsAll(names.subList(0, 4)));
        assertEquals(Arrays.asList("精选", "女装", "男装", "美食", "数码", "家居", "美妆"), names);

        // the pop-up advert of code 01: its tap goes through JumpUtil.isScan, its × closes it
        AlertDialog advert = null;
        // The last showing AlertDialog is taken as the advert; if none is showing, advert stays
        // null and the click throws.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                advert = (AlertDialog) d;
            }
        }
        StartChain.click(advert.findViewById(R.id.iv_advert));
        Intent link = StartChain.nextStarted(0);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Tapping the advert opens its H5 URL as an ACTION_VIEW intent.
        assertEquals("http://h5.shop.example/activity/new-user", link.getDataString());
        StartChain.click(advert.findViewById(R.id.iv_advert_close));
        assertFalse(advert.isShowing());

        // the default search word, handed to the search screen
        assertEquals("连衣裙", ((TextView) home.findViewById(R.id.seach_tishi)).getText().toString());
        StartChain.click(home.findViewById(R.id.ll_seach));
        Intent search = StartChain.nextStarted(0);
        assertStarted(SeachHistoryActivity.class, search);
        assertEquals("连衣裙", search.getStringExtra("hist"));

        // the category pop-up lists the categories and selects the tab tapped
        StartChain.click(home.findViewById(R.id.ll_fen));
        // The category grid is found in the application's latest popup window.
        GridView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv);
        // The grid has 6 cells for 7 pages, because 精选 is left out. Grid position p therefore
        // selects page p + 1: tapping position 2 makes page 3, 美食, current.
        assertEquals(6, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        StartChain.nextStarted(500);
        assertEquals(3, pages.getCurrentItem());
        assertEquals("美食", pages.getAdapter().getPageTitle(3).toString());
    }

    @Test
    public void aBannerPageRecoloursTheHeader() {
        MainActivity main = openMain();
        BannerView banner = page(main, HomeSelectedFragment.class, null).getView().findViewById(R.id.home_banner);
        // Banner page 1 sets the header to its colour, #3A7BD5.
        banner.setCurrentItem(1);
        StartChain.nextStarted(0);
        View header = home(main).getView().findViewById(R.id.ll_bac);
        assertEquals(Color.parseColor("#3A7BD5"), ((ColorDrawable) header.getBackground()).getColor());
        banner.setCurrentItem(2); // an advert without a colour: the default red
        StartChain.nextStarted(0);
        assertEquals(Color.parseColor("#B90C09"), ((ColorDrawable) header.getBackground()).getColor());
    }

    @Test
    public void loginAndLogoutRefreshTheHomeTab() {
        MainActivity main = openMain();
        View home = home(main).getView();
        // a category two tabs away and back: the "精选" page still gets the events
        StartChain.click(MallViews.find(home.findViewById(R.id.tab_name), "数码"));
        HomeScreens.settle(main);
        StartChain.click(MallViews.find(home.findViewById(R.id.tab_name), "精选"));
        HomeScreens.settle(main);
        RecyclerView goods = feed(main);
        // Signed out, the feed's first row hides the earning line and iv_dian is GONE.
        assertFalse(row(goods, 0).findViewById(R.id.tv_yuji).isShown());
        assertEquals(View.GONE, home.findViewById(R.id.iv_dian).getVisibility());

        // what LoginActivity does on success: the member cached, refresh_home posted
        HomeScreens.signIn("100003");
        postRefreshHome();
        // The feed is looked up again after the event instead of reusing the earlier list.
        goods = feed(main);
        TextView earn = row(goods, 0).findViewById(R.id.tv_yuji);
        assertTrue(earn.getText().toString(), earn.isShown() && earn.getText().toString().startsWith("预计可赚"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_dian).getVisibility());

        // what UserInfoAct does on logout
        HuangCache.cleanData(RuntimeEnvironment.getApplication());
        postRefreshHome();
        assertFalse(row(feed(main), 0).findViewById(R.id.tv_yuji).isShown());
    }

    /**
     * Posts refresh_home with str "login", for sign-in and logout alike, then lets 1500 ms pass
     * for the feed to reload.
     */
    private static void postRefreshHome() {
        EventInfEntity event = new EventInfEntity();
        event.id = R.id.refresh_home;
        event.str = "login";
        H_EventManager.getInstance().postEvent(event);
        StartChain.nextStarted(1500);
    }

    /** The "精选" page's last goods list (the one that loads more). */
    static RecyclerView feed(MainActivity main) {
        View page = page(main, HomeSelectedFragment.class, null).getView();
        return lastList(page.findViewById(R.id.base_view));
    }

    /**
     * Searches depth-first. A RecyclerView is returned at once without looking inside it; in a
     * group, the last child subtree that holds a list wins. For base_view with children [list A,
     * group holding list C], the result is C. It returns null if no list is found.
     */
    static RecyclerView lastList(View view) {
        RecyclerView found = null;
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView r = lastList(group.getChildAt(i));
                if (r != null) {
                    found = r;
                }
            }
        }
        return found;
    }
}
