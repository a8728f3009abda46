/*
 * Robolectric tests that walk the cart, order confirmation, cashier and pay-result screens end to
 * end against the in-process backend. Each test checks what every screen shows and also what the
 * backend's member balances, orders and carts hold afterwards. Each test starts from
 * StartChain.reset and ends with finishAll, so screens left open by one test do not reach the
 * next. The static helpers member, orders, text, follow and type are also called from
 * PayRulesTest, so a change to them affects both classes.
 */
package com.dorsatix.app.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsatix.app.Backend;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.ui.activity.use.IOrderAct;
import com.dorsatix.app.ui.activity.use.MyOrdersTest;
import com.dorsatix.app.ui.dialog.PayActivity;
import com.dorsatix.app.ui.fragment.shoppingcar.CartTest;
import com.dorsatix.backend.Orders;
import com.dorsatix.backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /**
     * Looks the member up in the backend store on each call. Tests write balance on the returned
     * object to set or restore a member's funds.
     */
    static Store.Member member(String userId) {
        return Backend.get().store().memberById(userId);
    }

    static Orders orders() {
        return Orders.of(Backend.get().store());
    }

    /**
     * Casts the found view to TextView, so the id must name one. Returns the whole shown text,
     * prefix and currency sign included, so assertions compare it exactly.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Starts the screen the last step started and waits for its answers. */
    static Activity follow(Class<?> expected, long ms) {
        // Takes the next start the last action requested, waiting up to ms. A null here means
        // nothing was started in time, and the assertion names the expected screen.
        Intent next = StartChain.nextStarted(ms);
        assertNotNull("expected " + expected.getSimpleName(), next);
        // Compares full class names, so a screen with the right simple name but in another package
        // still fails.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity a = StartChain.start(next);
        // A second, shorter wait lets the new screen's own startup work finish. Its return value
        // is not used.
        StartChain.nextStarted(800);
        return a;
    }

    /** Types a trade password on the KeyboardView. */
    static void type(View keyboard, String digits) {
        // The keyboard must be on screen before any key is pressed, so typing into a hidden
        // keyboard fails here.
        assertTrue(keyboard.isShown());
        // One click per character, in order; for example "123456" clicks the keys labelled 1
        // through 6.
        for (char c : digits.toCharArray()) {
            StartChain.click(key(keyboard, String.valueOf(c)));
        }
    }

    /**
     * Searches depth-first and returns the first match. Returns null when no child of the keyboard
     * matches the label.
     */
    private static View key(View v, String label) {
        // A match needs exact text and a click listener, so a plain label with the same text is
        // not taken for a key.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View k = key(((ViewGroup) v).getChildAt(i), label);
                if (k != null) {
                    return k;
                }
            }
        }
        return null;
    }

    /**
     * Done when: two goods in the cart, one count changed, one unticked, the total follows; the
     * order confirmed with the default address and a coupon; paid from the wallet with the trade
     * password; the paid result; the balance down by the order's total, the order paid.
     */
    @Test
    public void cartToConfirmToWalletPayToPaidResult() {
        // Member 100001's cart is emptied, CG001 is claimed and one of each of two goods is added,
        // so the totals below start from 59.90 + 49.90.
        CartTest.emptyCart("100001");
        CartTest.carts().claimCoupon("100001", "CG001");
        CartTest.carts().add("100001", "SKU00201", "SPU002", 1, "59.90", "");
        CartTest.carts().add("100001", "SKU00501", "SPU005", 1, "49.90", "");
        // The balance is saved before paying and put back in finally, so a failed assertion does
        // not leave later tests with a lowered balance.
        String before = member("100001").balance;
        try {
            payFromCart(before);
        } finally {
            member("100001").balance = before;
        }
    }

    /** The confirmation's goods strip shows each good's picture side by side. */
    @Test
    public void confirmationStripShowsEachGood() {
        CartTest.emptyCart("100002");
        CartTest.carts().add("100002", "SKU00201", "SPU002", 1, "59.90", "");
        CartTest.carts().add("100002", "SKU00501", "SPU005", 1, "49.90", "");
        Activity main = CartTest.cartTab("100002");
        // Tapping the tick in the settle bar selects both goods before settling.
        CartTest.tap(main.findViewById(R.id.car_ll_jiesuan).findViewById(R.id.iv_select));
        StartChain.click(main.findViewById(R.id.car_bt_settle));
        Activity ok = follow(OrderOkActivity.class, 1500);
        assertEquals("共2件", text(ok, R.id.tv_all_num));
        ViewGroup strip = ok.findViewById(R.id.rv_list);
        // One child per good in the cart.
        assertEquals(2, strip.getChildCount());
        for (int i = 0; i < 2; i++) {
            View picture = strip.getChildAt(i).findViewById(R.id.iv);
            // A width above zero shows the row was laid out, and the drawable type shows the
            // picture was loaded through Glide.
            assertTrue(picture.getWidth() > 0);
            assertTrue(((android.widget.ImageView) picture).getDrawable()
                    instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable);
            int[] at = new int[2];
            picture.getLocationInWindow(at);
            int[] from = new int[2];
            strip.getLocationInWindow(from);
            // Each picture's left and right edges, in window coordinates, must lie within the
            // strip's edges.
            assertTrue("picture " + i + " inside the strip", at[0] >= from[0] && at[0] + picture.getWidth() <= from[0] + strip.getWidth());
        }
    }

    private void payFromCart(String before) {
        Activity main = CartTest.cartTab("100001");
        // The settle bar's tick selects both goods: 59.90 + 49.90 = 109.80.
        CartTest.tap(main.findViewById(R.id.car_ll_jiesuan).findViewById(R.id.iv_select));
        assertEquals("合计：¥109.80", CartTest.text(main, R.id.car_total_money));
        // Adding one on row 0 raises the total by 49.90 to 159.70, so row 0 holds the 49.90 good.
        CartTest.tap(CartTest.row(main, 0).findViewById(R.id.tv_jia));
        assertEquals("合计：¥159.70", CartTest.text(main, R.id.car_total_money));
        // Tapping row 1 unticks the 59.90 good: 159.70 − 59.90 = 99.80, which is two of the 49.90
        // good.
        CartTest.tap(CartTest.row(main, 1));
        assertEquals("合计：¥99.80", CartTest.text(main, R.id.car_total_money));
        StartChain.click(main.findViewById(R.id.car_bt_settle));

        // the confirmation: address, the goods, the coupon taken off
        Activity ok = follow(OrderOkActivity.class, 1500);
        assertEquals("地址:广东省深圳市南山区粤海街道科技园南区8栋101", text(ok, R.id.tv_city));
        assertEquals("共2件", text(ok, R.id.tv_all_num));
        // The coupon's 5.00 comes off the 99.80 of goods, giving 94.80.
        assertEquals("优惠￥5.00", text(ok, R.id.tv_juan_price));
        assertEquals("合计：¥94.80", text(ok, R.id.tv_heji));
        // the coupon dialog opened and closed with 完成 without a tap keeps the applied coupon
        StartChain.click(ok.findViewById(R.id.bt_youhui));
        // Waits for the dialog to show before it is looked up by its class-name tag.
        StartChain.nextStarted(800);
        android.app.Dialog coupons = ((android.support.v4.app.DialogFragment) ((android.support.v4.app.FragmentActivity) ok)
                .getSupportFragmentManager().findFragmentByTag(com.dorsatix.app.ui.dialog.YongJuanDialog.class.getName())).getDialog();
        StartChain.click(coupons.findViewById(R.id.btn_finish));
        // the same 5.00 off, written as the dialog's row and DoubleUtil.subZeroAndDot write it
        assertEquals("优惠￥5", text(ok, R.id.tv_juan_price));
        assertEquals("合计：¥94.8", text(ok, R.id.tv_heji));
        StartChain.click(ok.findViewById(R.id.ll));
        android.app.Dialog goods = ((android.support.v4.app.DialogFragment) ((android.support.v4.app.FragmentActivity) ok)
                .getSupportFragmentManager().findFragmentByTag(com.dorsatix.app.ui.dialog.OrderGoodsDialog.class.getName())).getDialog();
        // Two pieces on one row, because both pieces are the same good.
        assertEquals("共2件", ((TextView) goods.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(1, ((android.support.v7.widget.RecyclerView) goods.findViewById(R.id.rv)).getAdapter().getItemCount());
        // Dismissed directly so that the confirmation screen is in front again for the submit tap.
        goods.dismiss();
        StartChain.click(ok.findViewById(R.id.tv_ok));

        // the cashier: wallet first, the trade password, paid
        Activity pay = follow(PayActivity.class, 1500);
        // The order exists once the cashier is open: it is unpaid, at the confirmed 94.80, and
        // only the unticked good is left in the cart.
        Orders.Order order = orders().ofMember("100001", null).get(0);
        assertEquals(Orders.UNPAID, order.status);
        assertEquals("94.80", order.payMoney);
        assertEquals(1, CartTest.carts().items("100001").size());
        StartChain.click(pay.findViewById(R.id.tv_ok));
        // Gives the password keyboard time to appear before typing.
        StartChain.nextStarted(800);
        type(pay.findViewById(R.id.keyWord), "123456");
        Activity result = follow(PayStateActivity.class, 1500);
        assertEquals("succ", result.getIntent().getStringExtra("zhifuType"));
        assertTrue(StartChain.visibleTexts(result.getWindow().getDecorView()).toString(),
                StartChain.visibleTexts(result.getWindow().getDecorView()).contains("支付成功"));
        // The same Order object fetched before paying now reads PAID, so the status is read from
        // that earlier reference.
        assertEquals(Orders.PAID, order.status);
        // BigDecimal subtraction keeps two decimals. For example, a balance of 500.00 less 94.80
        // gives "405.20", which is the form the stored string is compared in.
        assertEquals(new java.math.BigDecimal(before).subtract(new java.math.BigDecimal("94.80")).toPlainString(), member("100001").balance);

        // 查看订单: the order list, where the paid order waits for delivery
        StartChain.click(result.findViewById(R.id.bt_chakan));
        IOrderAct list = (IOrderAct) follow(IOrderAct.class, 1500);
        // Tab 2 of the order list must hold a row for the paid order's code.
        assertNotNull(MyOrdersTest.row(MyOrdersTest.tab(list, 2), order.orderCode));
    }
}
