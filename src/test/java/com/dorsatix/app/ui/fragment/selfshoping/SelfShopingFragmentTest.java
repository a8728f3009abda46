/*
 * Tests the 自营 tab of MainActivity under Robolectric: its self-run goods open a detail,
 * limited-purchase or group-buy screen by type, a grid entry routes to a template page, and the
 * banner, search, message and scanner buttons each start their screen. openSelfTab is shared by
 * both tests and returns the tab's loaded view; every check reads the intent StartChain reports as
 * the next started screen.
 */
package com.dorsatix.app.ui.fragment.selfshoping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dorsatix.app.MainActivity;
import com.dorsatix.app.MallViews;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.ui.activity.details.PinTuanActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.XianGouActivity;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.activity.sacn.CaptureActivityNew;
import com.dorsatix.app.ui.activity.seach.SeachHistoryActivity;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.library.util.SharedPreferencesUtil;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelfShopingFragmentTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /** From the launcher to MainActivity, then the 自营 tab, with its content loaded. */
    public static View openSelfTab() {
        // Marks the launch as not the first, as HomeScreens.openMain does, so the chain from the
        // launcher ends at MainActivity, which the next assertion checks.
        SharedPreferencesUtil.getInstance().saveData(RuntimeEnvironment.getApplication(), "guide_show_tag", "1");
        Activity main = StartChain.follow(StartChain.launch(), 5000);
        assertEquals(MainActivity.class, main.getClass());
        StartChain.click(main.findViewById(R.id.tab_zi));
        // Lets the app run after the tap so the tab's content is in before its view is looked up.
        StartChain.nextStarted(1500);
        return MallViews.fragmentView((FragmentActivity) main, SelfShopingFragment.class);
    }

    @Test
    public void selfTabShowsSelfRunGoodsAndOpensThem() {
        View tab = openSelfTab();
        List<String> texts = StartChain.visibleTexts(tab);
        // The failure message lists every visible text.
        assertTrue(texts.toString(), texts.contains("自营精选"));
        assertNotNull(MallViews.find(tab, "法式碎花连衣裙 自营"));

        StartChain.click(MallViews.item(tab, "法式碎花连衣裙 自营"));
        Intent detail = StartChain.nextStarted(0);
        // Each good opens the screen of its type: plain to SelfDetailActivity with its sku,
        // limited to XianGouActivity and group-buy to PinTuanActivity, the last two with their
        // activityId.
        assertEquals(SelfDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("SKU00101", detail.getStringExtra("skuId"));

        StartChain.click(MallViews.item(tab, "无线蓝牙耳机 降噪版"));
        Intent limited = StartChain.nextStarted(0);
        assertEquals(XianGouActivity.class.getName(), limited.getComponent().getClassName());
        assertEquals("SKU00302", limited.getStringExtra("skuId"));
        assertEquals("ACT003", limited.getStringExtra("activityId"));

        StartChain.click(MallViews.item(tab, "乳胶枕头一对"));
        Intent group = StartChain.nextStarted(0);
        assertEquals(PinTuanActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("ACT004", group.getStringExtra("activityId"));

        // the grid's 品牌特卖 goes through the app's URL routing to the template page
        StartChain.click(MallViews.item(tab, "品牌特卖"));
        Intent template = StartChain.nextStarted(0);
        assertEquals("T300", template.getStringExtra("templateId"));
    }

    @Test
    public void bannerSearchMessagesAndScanner() {
        View tab = openSelfTab();
        // findViewById returns the first matching view in the tab, so the first banner image is
        // tapped.
        View banner = tab.findViewById(R.id.item_gallary_iv);
        assertNotNull(banner);
        StartChain.click(banner);
        Intent web = StartChain.nextStarted(0);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // Only the prefix is checked, so any banner's activity page passes.
        assertTrue(web.getStringExtra("web_url").startsWith("http://h5.mall.example/activity/"));

        StartChain.click(tab.findViewById(R.id.ll_seach));
        Intent search = StartChain.nextStarted(0);
        assertEquals(SeachHistoryActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("4", search.getStringExtra("tag"));

        // signed out: 消息 asks for the login first
        StartChain.click(tab.findViewById(R.id.rl_msg));
        assertEquals(LoginActivity.class.getName(), StartChain.nextStarted(0).getComponent().getClassName());

        // The camera permission is granted on the application shadow before the scan tap, and the
        // test expects CaptureActivityNew to be the screen started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StartChain.click(tab.findViewById(R.id.iv_sao));
        assertEquals(CaptureActivityNew.class.getName(), StartChain.nextStarted(0).getComponent().getClassName());
    }
}
