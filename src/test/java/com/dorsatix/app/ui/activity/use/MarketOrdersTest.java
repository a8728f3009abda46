/*
 * Drives the app under Robolectric from sign-in through the My tab grid into the marketplace order
 * list and the order retrieval screens, checking the texts shown in rows, toasts and dialogs. Each
 * test resets StartChain first and finishes every activity afterwards, so screens started in one
 * test do not leak into the next. The tab helper switches order tabs and reads the laid-out rows,
 * and search types a number and opens the screen of what it found. The claim helper calls the
 * backend directly, so refusals can be checked without going through the UI.
 */
package com.dorsatix.app.ui.activity.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.network.rxjava.RetrofitUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The marketplace orders and their retrieval, from the My tab. */
@RunWith(RobolectricTestRunner.class)
public class MarketOrdersTest {

    @Before
    public void setUp() {
        // Runs before every test so each one starts from an empty StartChain.
        StartChain.reset();
    }

    @After
    public void tearDown() {
        // Finishes everything the test started, including screens left open by a failed assertion.
        StartChain.finishAll();
    }

    /** The rows of the marketplace order list after choosing a tab. */
    private static List<String> tab(Activity act, int index) {
        TabLayout tabs = (TabLayout) act.findViewById(R.id.tb_i_order);
        // Selects only when the tab differs, and waits on StartChain only then, so reading the
        // already selected tab costs no wait.
        if (tabs.getSelectedTabPosition() != index) {
            tabs.getTabAt(index).select();
            StartChain.nextStarted(500);
        }
        // MyCentre.rows lays the list out 1080 wide and at most 4000 tall, then collects visible
        // non-empty texts, so only rows that fit that height are returned.
        return MyCentre.rows((RecyclerView) act.findViewById(R.id.rv_i_order));
    }

    /** Searches a number on the retrieval screen and opens the screen of what it found. */
    private static Activity search(Activity list, String number) {
        ((EditText) list.findViewById(R.id.et_text)).setText(number);
        StartChain.click(list.findViewById(R.id.tv_seek));
        // The retrieval list starts the found screen for a result, so it is read from the shadow's
        // for-result queue rather than the plain one.
        ShadowActivity.IntentForResult found = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(OrderRetrieveAct.class.getName(), found.intent.getComponent().getClassName());
        // The typed number travels as the parentTradeId extra. The second test searches one number
        // and gets rows for two others, so the found screen lists the orders under that parent.
        assertEquals(number, found.intent.getStringExtra("parentTradeId"));
        Activity act = StartChain.start(found.intent);
        // The loop ends only once nextStarted returns null within its bound, so nothing queued is
        // left for the test's next step.
        while (StartChain.nextStarted(500) != null) {
            // the same start, which the app's queue holds too: then its answer
        }
        return act;
    }

    private static String claim(String userId, String number) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("parentTradeId", number);
        // Blocks on the first emission of the recovery call and returns its retCode unchanged, so
        // the tests compare against the backend's own codes.
        return RetrofitUtil.getInstance().initRetrofit().getConfirmRecovery(map).blockingFirst().getRetCode();
    }

    @Test
    public void ordersOfEachStateAndOnlyTheMembersOwn() {
        Activity main = MyCentre.signIn("13800000001");
        Activity act = MyCentre.openGrid(main, "电商购物订单");
        StartChain.nextStarted(500);
        assertEquals(5, ((TabLayout) act.findViewById(R.id.tb_i_order)).getTabCount());
        List<String> all = tab(act, 0);
        assertTrue(all.toString(), all.containsAll(Arrays.asList("订单编号:2026121012000001", "淘宝", "已付款",
                "付款44.90元", "预估赚取￥3.82", "收货后次月结算", "订单编号:PDD2026110818000004")));
        // The full list must leave this order out while still showing the member's others.
        assertFalse(all.toString(), all.contains("订单编号:2026121108000005"));

        List<String> paid = tab(act, 1);
        assertTrue(paid.contains("订单编号:2026121012000001"));
        assertFalse(paid.contains("订单编号:JD2026120520150003"));
        List<String> invalid = tab(act, 2);
        assertTrue(invalid.containsAll(Arrays.asList("订单编号:JD2026120520150003", "京东", "已失效")));
        // Invalid orders carry no estimated-earnings line, checked by prefix because the amount
        // varies.
        assertFalse(invalid.toString(), invalid.stream().anyMatch(t -> t.startsWith("预估赚取")));
        assertTrue(tab(act, 3).containsAll(Arrays.asList("订单编号:2026120809300002", "天猫", "已收货")));
        List<String> settled = tab(act, 4);
        assertTrue(settled.toString(), settled.containsAll(Arrays.asList("拼多多", "返还￥2.10", "2026-12-15结算")));
        // Exactly one order number appears under the settled tab.
        assertEquals(1, settled.stream().filter(t -> t.startsWith("订单编号:")).count());
    }

    @Test
    public void aLostOrderIsFoundWarnedOfAndClaimedOnce() {
        Activity main = MyCentre.signIn("13800000001");
        Activity list = MyCentre.openGrid(main, "订单找回");
        StartChain.click(list.findViewById(R.id.tv_seek));
        // An empty search gives a toast and starts nothing.
        assertEquals("请填写您要找回的订单编号", MyCentre.toast());

        Activity act = search(list, "2026121216000010");
        TextView button = (TextView) act.findViewById(R.id.btn_login_out);
        assertEquals("确认找回", button.getText().toString());
        List<String> rows = MyCentre.rows((RecyclerView) act.findViewById(R.id.rv_retrieve));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("订单编号: 2026121216000011",
                "订单编号: 2026121216000012", "付款29.90元", "已付款")));
        StartChain.click(button);
        DialogFragment warning = (DialogFragment) ((FragmentActivity) act).getSupportFragmentManager()
                .findFragmentByTag("JingGaoDiaFra");
        assertTrue(MyCentre.texts(warning.getDialog().getWindow().getDecorView()).toString()
                .contains("找回后无法变更归属人"));
        // Confirming the warning dialog is what sends the claim. The button alone only opens the
        // warning.
        StartChain.click(warning.getDialog().findViewById(R.id.dialog_queding));
        StartChain.nextStarted(500);
        assertEquals("找回成功", MyCentre.toast());
        assertTrue(act.isFinishing());
        assertEquals(100, shadowOf(act).getResultCode());
        // Robolectric does not hand the finished screen's result back on its own, so it is
        // delivered here with the same code 100 before checking that the search field is cleared.
        shadowOf(list).receiveResult(act.getIntent(), 100, null);
        assertEquals("", ((EditText) list.findViewById(R.id.et_text)).getText().toString());

        Activity orders = MyCentre.openGrid(main, "电商购物订单");
        StartChain.nextStarted(500);
        // The claimed order now shows under tab 1 of the member's order list.
        assertTrue(tab(orders, 1).contains("订单编号:2026121216000012"));

        // claimed once: a second search and a second claim, by anyone, are refused
        Activity again = search(list, "2026121216000011");
        // Searching a child number of the claimed parent is refused with a toast, and the button
        // turns back into a new search.
        assertEquals("该订单已被找回", MyCentre.toast());
        assertEquals("重新搜索", ((TextView) again.findViewById(R.id.btn_login_out)).getText().toString());
        // A claim by a different user for the same parent returns 4202.
        assertEquals("4202", claim("100002", "2026121216000010"));
    }

    @Test
    public void aNumberThatMatchesNothingIsRefused() {
        Activity main = MyCentre.signIn("13800000001");
        Activity list = MyCentre.openGrid(main, "订单找回");
        Activity act = search(list, "1234567890");
        // With no match, the empty-state view shows and the list is hidden.
        assertEquals(View.VISIBLE, act.findViewById(R.id.title_null).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.rv_retrieve).getVisibility());
        assertEquals("重新搜索", ((TextView) act.findViewById(R.id.btn_login_out)).getText().toString());
        assertEquals("4201", claim("100001", "1234567890"));
    }
}
