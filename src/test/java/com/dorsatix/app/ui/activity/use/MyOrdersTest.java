/*
 * Tests the self-run order screens under Robolectric: IOrderAct's ViewPager of tab fragments, the
 * actions on each row (cancel, pay, confirm receipt, after-sale), and the detail and logistics
 * screens. Most tests open the list through openOrders, move between tabs with tab, and find an
 * order's row with row. What the UI shows is checked against the backend, read through codes and
 * Catalog. StartChain is reset before each test and emptied after it, and nextStarted follows each
 * step that loads data or starts a screen.
 */
package com.dorsatix.app.ui.activity.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.ui.adapter.use.MyFansPagerAdapter;
import com.dorsatix.app.ui.dialog.PayActivity;
import com.dorsatix.backend.Catalog;
import com.dorsatix.app.Backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The self-run order list, its detail and logistics, from the My tab. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Before
    public void setUp() {
        // Gives each test an empty StartChain.
        StartChain.reset();
    }

    @After
    public void tearDown() {
        // Finishes every screen started during the test.
        StartChain.finishAll();
    }

    /** Signs in and opens the order list from a My-tab order button. */
    private static IOrderAct openOrders(String phone, int button) {
        Activity main = MyCentre.signIn(phone);
        // The button id passed in decides which tab the list opens on. rl_payment lands on item 1
        // of three tabs.
        StartChain.click(main.findViewById(button));
        IOrderAct act = (IOrderAct) StartChain.start(StartChain.nextStarted(500));
        // This second wait comes after the screen starts, so its first page can load before the
        // test reads it.
        StartChain.nextStarted(500);
        return act;
    }

    /** The list of a tab, laid out, after moving the pager there. */
    public static RecyclerView tab(IOrderAct act, int index) {
        ViewPager vp = (ViewPager) act.findViewById(R.id.vp_i_order);
        if (vp.getCurrentItem() != index) {
            // Moves without a smooth scroll, so the page changes at once, and waits only when the
            // page actually changed.
            vp.setCurrentItem(index, false);
            StartChain.nextStarted(500);
        }
        // Reads the view of the fragment the adapter gives for that index, then lays its list out
        // so its children exist.
        View v = ((MyFansPagerAdapter) vp.getAdapter()).getItem(index).getView();
        RecyclerView list = (RecyclerView) v.findViewById(R.id.rv_i_order);
        MyCentre.rows(list);
        return list;
    }

    /** The row of an order in a list, or null. */
    public static View row(RecyclerView list, String orderCode) {
        // Lays the list out first. Only children created by that layout are searched, so an order
        // below the 4000-tall cut yields null.
        MyCentre.rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child's adapter position indexes the adapter's data, and the match is on the
            // bean's order code, not on any text the row shows.
            int pos = list.getChildAdapterPosition(list.getChildAt(i));
            Object item = ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().get(pos);
            if (item instanceof com.dorsatix.app.bean.IOrderEntity.RetDataBean
                    && orderCode.equals(((com.dorsatix.app.bean.IOrderEntity.RetDataBean) item).getOrderCode())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static List<String> codes(String userId, String status) {
        Map<String, Object> map = new HashMap<>();
        // Asks for page 1 with a limit of 50, so at most 50 codes come back, in the backend's
        // order.
        map.put("limit", 50);
        map.put("page", 1);
        map.put("status", status);
        map.put("userId", userId);
        List<String> out = new ArrayList<>();
        for (com.dorsatix.app.bean.IOrderEntity.RetDataBean b
                : RetrofitUtil.getInstance().initRetrofit().getZYOrderAll(map).blockingFirst().getRetData()) {
            out.add(b.getOrderCode());
        }
        return out;
    }

    @Test
    public void unpaidTabCancelsOneAndPaysAnother() {
        Catalog catalog = Catalog.of(Backend.get().store());
        // Stock is read before cancelling so the check after cancelling can compare against it.
        int stock = catalog.stock("SKU00501");
        IOrderAct act = openOrders("13800000002", R.id.rl_payment);
        ViewPager vp = (ViewPager) act.findViewById(R.id.vp_i_order);
        assertEquals(3, vp.getAdapter().getCount());
        assertEquals(1, vp.getCurrentItem());
        RecyclerView list = tab(act, 1);
        View first = row(list, "ZY2026120100000001");
        assertTrue(MyCentre.texts(list).toString(), first != null && MyCentre.texts(first).contains("待付款"));
        // An unpaid row offers both cancel and pay and shows its amount.
        assertTrue(MyCentre.texts(first).containsAll(java.util.Arrays.asList("取消订单", "立即付款", "99.80")));
        // Order ZY…0004 does not appear on this tab.
        assertEquals(null, row(list, "ZY2026120100000004"));

        StartChain.click(first.findViewById(R.id.tv_cancel_order));
        StartChain.nextStarted(500);
        assertTrue(MyCentre.texts(MyCentre.popup(R.id.rv_cancel)).contains("不想买了"));
        // The cancel popup lists reasons, and confirming it sends the cancellation.
        StartChain.click(MyCentre.popup(R.id.btn_confirm));
        StartChain.nextStarted(500);
        assertEquals(null, row(tab(act, 1), "ZY2026120100000001"));
        // After cancelling, the row is gone from the tab, the backend no longer lists the order
        // under status 01, and the SKU's stock equals the earlier reading.
        assertFalse(codes("100002", "01").contains("ZY2026120100000001"));
        assertEquals(stock, catalog.stock("SKU00501"));

        StartChain.click(row(tab(act, 1), "ZY2026120100000002").findViewById(R.id.tv_promptly_order));
        Intent pay = StartChain.nextStarted(500);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Paying starts PayActivity with the order code in dingdanhao and the amount in jine, here
        // 89.00.
        assertEquals("ZY2026120100000002", pay.getStringExtra("dingdanhao"));
        assertEquals("89.00", pay.getStringExtra("jine"));
    }

    @Test
    public void shippedOrderIsReceivedAndAReceivedOneGoesToAfterSale() {
        IOrderAct act = openOrders("13800000002", R.id.rl_shouhuo);
        RecyclerView list = tab(act, 2);
        View shipped = row(list, "ZY2026120100000005");
        assertTrue(MyCentre.texts(list).toString(), shipped != null);
        assertTrue(MyCentre.texts(shipped).containsAll(java.util.Arrays.asList("已发货", "确认收货", "查看物流", "乳胶枕头一对")));
        View paid = row(list, "ZY2026120100000004");
        // A paid order on the same tab offers no confirm-receipt action.
        assertFalse(MyCentre.texts(paid).contains("确认收货"));
        StartChain.click(shipped.findViewById(R.id.tv_shou_huo));
        StartChain.nextStarted(500);
        assertEquals("确认收货成功", MyCentre.toast());
        assertEquals(null, row(tab(act, 2), "ZY2026120100000005"));
        // After confirming receipt, the row leaves tab 2 and the backend lists the order under
        // status 03.
        assertTrue(codes("100002", "03").contains("ZY2026120100000005"));

        View done = row(tab(act, 0), "ZY2026120100000007");
        StartChain.click(done.findViewById(R.id.tv_shou_hou));
        Intent web = StartChain.nextStarted(500);
        // The after-sale action starts an intent whose URI carries the order code.
        assertTrue(String.valueOf(web), web != null && web.toUri(0).contains("ZY2026120100000007"));
        // After opening after-sale, the backend's status-03 list does not hold that order.
        assertFalse(codes("100002", "03").contains("ZY2026120100000007"));
    }

    @Test
    public void receiptOfAnUnshippedOrderIsRefusedAndMembersSeeOnlyTheirOwn() {
        MyCentre.signIn("13800000001");
        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", "ZY2026120100000004");
        map.put("orderType", "01");
        map.put("userID", "100002");
        // Confirm receipt sent straight to the backend is refused for ZY…0004, the paid order the
        // UI offers no confirm-receipt for.
        assertNotEquals("0000", RetrofitUtil.getInstance().initRetrofit().getConfrimShouHuo(map).blockingFirst().getRetCode());
        map.put("orderCode", "ZY2026120100000006");
        map.put("userID", "100001");
        // The call is also refused when the user id differs from the order's owner. Order ZY…0006
        // then stays in its owner's status-02 list.
        assertNotEquals("0000", RetrofitUtil.getInstance().initRetrofit().getConfrimShouHuo(map).blockingFirst().getRetCode());
        assertTrue(codes("100002", "02").contains("ZY2026120100000006"));

        List<String> mine = codes("100001", "00");
        assertTrue(mine.contains("ZY2026120100000010"));
        assertFalse(mine.contains("ZY2026120100000006"));
        // Started directly with indexFraAll 00, the screen builds five tabs instead of three.
        IOrderAct act = (IOrderAct) StartChain.start(new Intent(RuntimeEnvironment.getApplication(), IOrderAct.class).putExtra("indexFraAll", "00"));
        StartChain.nextStarted(500);
        assertEquals(5, ((ViewPager) act.findViewById(R.id.vp_i_order)).getAdapter().getCount());
        assertTrue(row(tab(act, 0), "ZY2026120100000010") != null);
        // Tab 0 shows the signed-in member's order and not another member's.
        assertEquals(null, row(tab(act, 0), "ZY2026120100000006"));
    }

    @Test
    public void detailOpensFromTheListWithItsGoodsAndLogistics() {
        IOrderAct act = openOrders("13800000002", R.id.rl_shouhuo);
        StartChain.click(row(tab(act, 2), "ZY2026120100000006").findViewById(R.id.ll_item));
        Intent open = StartChain.nextStarted(0);
        assertEquals(LookIOrderInfoAct.class.getName(), open.getComponent().getClassName());
        // Opening detail from the list passes the order's status as orderStatus, here 06.
        assertEquals("06", open.getStringExtra("orderStatus"));
        Activity info = StartChain.start(open);
        StartChain.nextStarted(500);
        List<String> texts = MyCentre.texts(info.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("待收货", "李四", "法式碎花连衣裙 自营",
                "快件已到达深圳转运中心", "ZY2026120100000006", "余额支付", "确认收货", "申请售后")));
        StartChain.click(info.findViewById(R.id.ll_wl_mk3));
        Intent wuliu = StartChain.nextStarted(0);
        assertEquals(LookWuLiuAct.class.getName(), wuliu.getComponent().getClassName());
        assertEquals("ZY2026120100000006", wuliu.getStringExtra("orderCode"));
        Activity parcel = StartChain.start(wuliu);
        StartChain.nextStarted(500);
        List<String> steps = MyCentre.rows((RecyclerView) parcel.findViewById(R.id.rv_wuliu_order));
        assertTrue(steps.toString(), steps.containsAll(java.util.Arrays.asList("顺丰速运", "ZY2026120100000006")));
        assertTrue(steps.toString(), steps.indexOf("快件已到达深圳转运中心") >= 0
                && steps.indexOf("快件已到达深圳转运中心") < steps.indexOf("商家已发货"));
        MyCentre.clickItem((RecyclerView) info.findViewById(R.id.rv_order_list), "法式碎花连衣裙");
        Intent good = StartChain.nextStarted(0);
        // A goods row in the detail opens SelfDetailActivity with that item's skuId.
        assertEquals("com.dorsatix.app.ui.activity.details.SelfDetailActivity", good.getComponent().getClassName());
        assertEquals("SKU00102", good.getStringExtra("skuId"));

        Activity unpaid = StartChain.start(new Intent(RuntimeEnvironment.getApplication(), LookIOrderInfoAct.class)
                .putExtra("orderCode", "ZY2026120100000002").putExtra("orderId", "ZY2026120100000002").putExtra("orderStatus", "01"));
        // This detail is started without the list and given a longer wait of 1500.
        StartChain.nextStarted(1500);
        texts = MyCentre.texts(unpaid.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("待付款", "取消订单", "立即付款")));
        // An unpaid detail shows a countdown line built from a fixed prefix and suffix. The order
        // code itself is not among its texts.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("订单将于") && t.endsWith("秒自动取消")));
        assertFalse(texts.contains("ZY2026120100000002"));
    }
}
