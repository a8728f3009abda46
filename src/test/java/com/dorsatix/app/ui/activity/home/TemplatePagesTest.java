/*
 * Tests of two template pages reached through the 自营 tab's grid and the app's URL routing. One is
 * a goods page shown by TaoBaoActivity, and the other is a tabbed topic page shown by
 * ShoppingGuideActivity. Each tapped good must start the detail activity for its platform with
 * that platform's id extra. Banners go through link routing, and the topic page's tabs are
 * switched both by code and by a real touch. The last check is that the template's search tag maps
 * to the tag handed to search.
 */
package com.dorsatix.app.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsatix.app.MallViews;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.ui.activity.details.JdDetailActivity;
import com.dorsatix.app.ui.activity.details.PddDetailActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.TBInfoDetailActivity;
import com.dorsatix.app.ui.activity.seach.SeachHistoryActivity;
import com.dorsatix.app.ui.fragment.home.HomeScreens;
import com.dorsatix.app.ui.fragment.selfshoping.SelfShopingFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplatePagesTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /** Opens a page from the 自营 tab's grid entry, through the app's URL routing. */
    private static Activity openFromSelfTab(String entry, Class<?> page, String templateId) {
        View tab = SelfShopingFragmentTest.openSelfTab();
        StartChain.click(MallViews.item(tab, entry));
        Intent intent = StartChain.nextStarted(0);
        // The routed Intent's class and templateId are checked before the page is started, so a
        // wrong route fails here and not later on a missing view.
        assertEquals(page.getName(), intent.getComponent().getClassName());
        assertEquals(templateId, intent.getStringExtra("templateId"));
        Activity activity = StartChain.start(intent);
        StartChain.nextStarted(1500);
        return activity;
    }

    private static Intent tap(View root, String words, Class<?> expected) {
        View item = MallViews.item(root, words);
        // The words serve as the failure message, so a good missing from the page is named in the
        // failure.
        assertNotNull(words, item);
        StartChain.click(item);
        Intent next = StartChain.nextStarted(0);
        // The Intent is returned so the caller can check the platform-specific extra.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A finger's tap on the middle of a view, through the window. */
    private static void touch(View window, View v) {
        // The tap point is the view's centre in window coordinates. For example, a view at (0,
        // 300) sized 1080 by 200 is tapped at (540, 400).
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, are dispatched to the decor view. The target
        // must therefore be found by the view tree's own hit testing, unlike performClick.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void templatePageShowsItsGoodsAndOpensThem() {
        Activity page = openFromSelfTab("品牌特卖", TaoBaoActivity.class, "T300");
        View root = page.getWindow().getDecorView();
        assertEquals("品牌特卖", ((TextView) page.findViewById(R.id.tv_header_title)).getText().toString());
        assertTrue(StartChain.visibleTexts(root).contains("特卖好物"));

        // The id extra name differs by platform: item_id for 淘宝, skuId for 京东 and 自营, and goodsId
        // for 拼多多.
        assertEquals("600000000008", tap(root, "商务休闲西裤 淘宝", TBInfoDetailActivity.class).getStringExtra("item_id"));
        assertEquals("100012345602", tap(root, "加绒连帽卫衣 京东", JdDetailActivity.class).getStringExtra("skuId"));
        assertEquals("2300000004", tap(root, "Type-C快充数据线 拼多多", PddDetailActivity.class).getStringExtra("goodsId"));
        assertEquals("SKU00101", tap(root, "法式碎花连衣裙 自营", SelfDetailActivity.class).getStringExtra("skuId"));

        // a banner goes through JumpUtil.isScan: a /detail/ link opens the self-run detail
        StartChain.click(root.findViewById(R.id.item_gallary_iv));
        // The banner must open the self-run detail, with the skuId taken from its link.
        Intent banner = StartChain.nextStarted(0);
        assertEquals(SelfDetailActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("SKU00501", banner.getStringExtra("skuId"));
    }

    @Test
    public void topicPageTabsShowTheirSourcesGoodsAndSearchByItsTag() {
        Activity page = openFromSelfTab("好物专题", ShoppingGuideActivity.class, "T400");
        View root = page.getWindow().getDecorView();
        assertEquals("好物专题", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        ViewPager pager = page.findViewById(R.id.viewpage);
        // Three source tabs, with page 1 titled 京东好物.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("京东好物", pager.getAdapter().getPageTitle(1).toString());

        // On page 0 only the platform extra is checked, which is 01 for the 淘宝 good.
        assertEquals("01", tap(root, "商务休闲西裤 淘宝", TBInfoDetailActivity.class).getStringExtra("platform"));
        // The jump is without smooth scrolling, and the wait lets page 1 load its goods before the
        // tap.
        pager.setCurrentItem(1, false);
        StartChain.nextStarted(1500);
        assertEquals("100012345602", tap(root, "加绒连帽卫衣 京东", JdDetailActivity.class).getStringExtra("skuId"));
        // as a person: the strip's 拼多多好物 tab, the pager scrolled there, a touch on the good
        StartChain.click(((ViewGroup) ((ViewGroup) page.findViewById(R.id.tab_name)).getChildAt(0)).getChildAt(2));
        HomeScreens.settle(page);
        assertEquals(2, pager.getCurrentItem());
        // The scroll offset proves the pager really moved, not just its current index. With a
        // width of 1080, it must be at 2160.
        assertEquals(2 * pager.getWidth(), pager.getScrollX());
        View good = MallViews.item(root, "Type-C快充数据线 拼多多");
        // The good must be on screen, otherwise the touch at its centre would miss it.
        assertTrue(good.getGlobalVisibleRect(new Rect()));
        touch(root, good);
        Intent pdd = StartChain.nextStarted(0);
        assertEquals(PddDetailActivity.class.getName(), pdd.getComponent().getClassName());
        assertEquals("2300000004", pdd.getStringExtra("goodsId"));

        // the template's search tag "03" searches JD (tag "2")
        StartChain.click(page.findViewById(R.id.bt_seack));
        Intent search = StartChain.nextStarted(0);
        assertEquals(SeachHistoryActivity.class.getName(), search.getComponent().getClassName());
        // The template's search tag 03 must arrive at search as tag 2.
        assertEquals("2", search.getStringExtra("tag"));
    }
}
