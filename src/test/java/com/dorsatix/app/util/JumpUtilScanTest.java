/*
 * Robolectric test of how JumpUtil.isScan routes a scanned URL from the running MainActivity. Each
 * case calls it and checks the class and extras of the next started Intent. Paths on the H5 host
 * lead to native screens, to a tab of MainActivity, to login, or to a web page for an unknown
 * path. A URL on another host becomes an ACTION_VIEW Intent carrying the URL as its data.
 */
package com.dorsatix.app.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.ui.activity.details.PinTuanActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.XianGouActivity;
import com.dorsatix.app.ui.activity.home.ShoppingGuideActivity;
import com.dorsatix.app.ui.activity.home.TaoBaoActivity;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.activity.use.IOrderAct;
import com.dorsatix.app.ui.activity.use.MyProfitVipAct;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.app.ui.fenlei.ClassifyNavigateAct;
import com.dorsatix.library.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JumpUtilScanTest {

    /**
     * Base of every in-app URL below; the path added to it picks the screen.
     */
    private static final String H5 = "http://h5.mall.example";
    /**
     * Set by the test once MainActivity is up. scan and scanTab use it, so they work only after
     * that point.
     */
    private Activity main;

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /** Routes the URL from MainActivity; returns the screen started, checked against the class. */
    private Intent scan(String url, Class<?> screen) {
        JumpUtil.isScan(main, url);
        Intent next = StartChain.nextStarted(0);
        // The URL is the assert message, so a failure names the case that went wrong.
        assertEquals(url, screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * A tab URL starts MainActivity. The pager is then read from the main already open, which must
     * have moved to the given tab (1, 2 or 4 below).
     */
    private void scanTab(String url, int tab) {
        scan(url, MainActivity.class);
        assertEquals(url, tab, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
    }

    @Test
    public void eachKnownUrlReachesItsScreenWithItsExtras() {
        SharedPreferencesUtil.getInstance().saveData(RuntimeEnvironment.getApplication(), "guide_show_tag", "1");
        // The guide flag is saved before launch, and the chain of screens is followed until the
        // assert can confirm that MainActivity was reached.
        main = StartChain.follow(StartChain.launch(), 5000);
        assertEquals(MainActivity.class, main.getClass());

        // skuId comes from the last path segment and activityId from the query.
        // share_invatation_code is not checked.
        Intent i = scan(H5 + "/productlimit/SKU00301?activityId=ACT003&share_invatation_code=1", XianGouActivity.class);
        assertEquals("SKU00301", i.getStringExtra("skuId"));
        assertEquals("ACT003", i.getStringExtra("activityId"));
        i = scan(H5 + "/productgroup/SKU00401?activityId=ACT004&share_invatation_code=1", PinTuanActivity.class);
        assertEquals("SKU00401", i.getStringExtra("skuId"));
        assertEquals("ACT004", i.getStringExtra("activityId"));
        assertEquals("SKU00101", scan(H5 + "/detail/SKU00101?share=1", SelfDetailActivity.class).getStringExtra("skuId"));
        assertEquals("01", scan(H5 + "/pay/order-list", IOrderAct.class).getStringExtra("indexFraAll"));
        scan(H5 + "/myprofit", MyProfitVipAct.class);
        scan(H5 + "/brand-navigation", ClassifyNavigateAct.class);
        assertEquals("T300", scan(H5 + "/market-app/T300", TaoBaoActivity.class).getStringExtra("templateId"));
        assertEquals("T400", scan(H5 + "/market-topics/T400", ShoppingGuideActivity.class).getStringExtra("templateId"));
        // The active-link path ends at LoginActivity here; its A1 segment is not checked.
        scan(H5 + "/market-active-link/A1", LoginActivity.class);
        // An H5 path with no native screen opens BaseWebActivity with the whole URL unchanged as
        // web_url.
        assertEquals(H5 + "/activity/x", scan(H5 + "/activity/x", BaseWebActivity.class).getStringExtra("web_url"));
        scanTab(H5 + "/self-operated-mall", 1);
        scanTab(H5 + "/mq-share", 2);
        scanTab(H5 + "/member/person-center", 4);

        // A host other than H5 gets no app screen, only a view Intent whose data string is the URL
        // as given.
        JumpUtil.isScan(main, "http://other.example/page");
        Intent view = StartChain.nextStarted(0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://other.example/page", view.getDataString());
    }
}
