/*
 * Checks how the app handles JPush notifications. Signing in sets the device's alias and tags.
 * Opening a pushed notification starts the screen that its link names, with ids from the link as
 * intent extras, and marks that push as read in the backend store. open fakes the member's tap by
 * broadcasting JPush's notification-opened action, with the push's extras, to the app's own
 * package, then returns the first activity started. pushServer wraps the backend's store, so tests
 * can create pushes for a member and read their read flags back. Each test resets state first and
 * destroys the activities it started afterwards.
 */
package com.dorsatix.app.jpushservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.dorsatix.app.Backend;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.ui.activity.details.PinTuanActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.XianGouActivity;
import com.dorsatix.app.ui.activity.home.TaoBaoActivity;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.activity.use.IOrderAct;
import com.dorsatix.app.ui.activity.use.LookIOrderInfoAct;
import com.dorsatix.app.ui.activity.use.MyCentre;
import com.dorsatix.app.ui.activity.use.MyProfitVipAct;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.app.ui.base.H5Browser;
import com.dorsatix.backend.WebApi;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /**
     * A fresh WebApi over the store the backend answers from, so pushes made here and read marks
     * set by the app are both visible through it.
     */
    private static WebApi pushServer() {
        return WebApi.of(Backend.get().store());
    }

    /** The push service shows a notification; the member opens it. */
    private static Intent open(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // Package and category are set to the app's own, so the broadcast reaches the app's
        // receiver.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Allows 1000 ms of looper time for the receiver to handle the tap; returns null if no
        // screen was started.
        return StartChain.nextStarted(1000);
    }

    @Test
    public void signInSetsTheMembersAliasAndItsOpenedPushOpensTheFlashSaleAndIsRead() {
        // Signs in through the real login screen: enter the phone number, ask for a code, then
        // type the code the store recorded for that number.
        Activity login = StartChain.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        StartChain.click(login.findViewById(R.id.tv_send_code));
        // Lets the code request finish before the code is read back from the store.
        StartChain.nextStarted(500);
        ((EditText) login.findViewById(R.id.et_code)).setText(Backend.get().store().smsCode("13800000001"));
        StartChain.click(login.findViewById(R.id.tv_ok));
        // Lets the sign-in request and whatever follows it complete before the saved alias is
        // read.
        StartChain.nextStarted(500);
        SharedPreferences device = RuntimeEnvironment.getApplication().getSharedPreferences("jpush_local", Context.MODE_PRIVATE);
        String alias = device.getString("alias", null);
        // The alias is member id 100001, the id the other tests sign in with.
        assertEquals("100001", alias);
        assertEquals(Collections.singleton("DORSATIX"), device.getStringSet("tags", null));

        // The link's path and query pick the screen: /productlimit/SKU00302 opens XianGouActivity,
        // with skuId and activityId taken from the link.
        Intent sale = open(pushServer().push(alias, "限时抢购开始啦", "01",
                "http://h5.shop.example/productlimit/SKU00302?activityId=ACT003&share_invatation_code=DSX001"));
        assertEquals(XianGouActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals("SKU00302", sale.getStringExtra("skuId"));
        assertEquals("ACT003", sale.getStringExtra("activityId"));
        // More looper time, so the request that marks the push read finishes before the flag is
        // checked.
        StartChain.nextStarted(1000);
        assertTrue(pushServer().pushes("100001").get(0).read);
        Activity shown = StartChain.start(sale);
        StartChain.nextStarted(1500);
        // Starting the intent loads the sale: the goods' name and the activity price 139.30 must
        // be shown.
        assertTrue(MyCentre.texts(shown.getWindow().getDecorView()).containsAll(List.of("无线蓝牙耳机 降噪版", "139.30")));
    }

    @Test
    public void eachKindOfPushOpensItsScreenAndIsMarkedRead() {
        H5Browser.signIn("100002");
        String h5 = "http://h5.shop.example";
        // Each row holds a link, the activity it must open, then pairs of extra name and expected
        // value; the /myprofit row has no pairs, so only its screen is checked.
        Object[][] kinds = {
                {h5 + "/productgroup/SKU00601?activityId=ACT006&share_invatation_code=DSX002", PinTuanActivity.class, "skuId", "SKU00601", "activityId", "ACT006"},
                {h5 + "/pay/order-list?orderType=2", IOrderAct.class, "indexFraAll", "01"},
                {h5 + "/detail/SKU00101?share_invatation_code=DSX002", SelfDetailActivity.class, "skuId", "SKU00101"},
                {h5 + "/myprofit", MyProfitVipAct.class},
                {h5 + "/pay/pay-details?orderCode=ZY2026120100000005", LookIOrderInfoAct.class, "orderCode", "ZY2026120100000005"},
                {h5 + "/member/person-center", MainActivity.class},
                {h5 + "/market-app/T88", TaoBaoActivity.class, "templateId", "T88"},
                {h5 + "/message/list?messageType=02", BaseWebActivity.class, "web_url", h5 + "/message/list?messageType=02"},
        };
        for (Object[] kind : kinds) {
            Intent screen = open(pushServer().push("100002", "您有一条新消息", "02", (String) kind[0]));
            assertEquals((String) kind[0], ((Class<?>) kind[1]).getName(), screen.getComponent().getClassName());
            // Steps over the name/value pairs from index 2 on, so a row of length 2 checks no
            // extras.
            for (int i = 2; i < kind.length; i += 2) {
                // The link is passed as the message, so a failure names the row it came from.
                assertEquals((String) kind[0], kind[i + 1], screen.getStringExtra((String) kind[i]));
            }
            StartChain.nextStarted(500);
            List<WebApi.Push> pushes = pushServer().pushes("100002");
            // The newest push is taken to be the last entry of the member's list, the one just
            // opened.
            assertTrue((String) kind[0], pushes.get(pushes.size() - 1).read);
            // the order pushed opens with its data
            if (screen.getComponent().getClassName().equals(LookIOrderInfoAct.class.getName())) {
                Activity order = StartChain.start(screen);
                StartChain.nextStarted(1500);
                assertTrue(MyCentre.texts(order.getWindow().getDecorView()).containsAll(List.of("ZY2026120100000005", "乳胶枕头一对")));
            }
        }
    }

    @Test
    public void aPushWithoutALinkDoesNotReopenThePreviousPushsScreen() {
        H5Browser.signIn("100002");
        // A push with a link comes first; its screen is the one that must not come back.
        Intent sale = open(pushServer().push("100002", "限时抢购开始啦", "01",
                "http://h5.shop.example/productlimit/SKU00302?activityId=ACT003&share_invatation_code=DSX002"));
        assertEquals(XianGouActivity.class.getName(), sale.getComponent().getClassName());
        StartChain.nextStarted(500);
        // a plain notice: its extras carry no link at all
        Intent plain = open("{\"messageType\":\"02\",\"messageId\":\"M900\"}");
        // open may return null, or an intent without a component such as an implicit one; both
        // count as opening no screen.
        String opened = plain == null || plain.getComponent() == null ? null : plain.getComponent().getClassName();
        // Only reopening the earlier push's flash sale fails; opening any other screen, or none,
        // passes.
        assertNotEquals("the flash sale of the previous push", XianGouActivity.class.getName(), opened);
        StartChain.nextStarted(500);
    }
}
