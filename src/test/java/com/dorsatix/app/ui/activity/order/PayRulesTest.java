/*
 * Robolectric tests of the payment rules around the cashier. They cover a wrong and then a
 * repeated trade password, a wallet too short for the total leading to combined pay, an external
 * payment app answering unpaid, a WeChat Pay request and its answer, coupon thresholds, the result
 * screen's buttons, and stock running out at submit. Most tests skip the cart: order() books an
 * order straight into the backend and cashier() opens the pay screen for it. Member 100001's
 * balance is saved in setUp and written back in tearDown, since several tests take money from it.
 */
package com.dorsatix.app.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.bean.SelfDetailEntity;
import com.dorsatix.app.bean.ZhiFuBean;
import com.dorsatix.app.ui.activity.use.password.SheZhiPassActivity;
import com.dorsatix.app.ui.dialog.PayActivity;
import com.dorsatix.app.ui.dialog.YongJuanDialog;
import com.dorsatix.app.ui.dialog.ZuHeGuiZeActivity;
import com.dorsatix.app.ui.dialog.ZuHePayActivity;
import com.dorsatix.app.ui.fragment.shoppingcar.CartTest;
import com.dorsatix.backend.Orders;
import com.dorsatix.wechat.WeChatPayStandIn;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {

    /**
     * Member 100001's balance before the test. tearDown writes it back even when an assertion has
     * failed.
     */
    private String balance;

    @Before
    public void setUp() {
        StartChain.reset();
        balance = OrderPayTest.member("100001").balance;
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
        OrderPayTest.member("100001").balance = balance;
    }

    /** An unpaid order booked in the stand-in for the member. */
    static Orders.Order order(String userId, String skuId, int number, String unit) {
        Orders.Order o = new Orders.Order();
        o.userId = userId;
        Orders.Line l = new Orders.Line();
        l.skuId = skuId;
        l.number = number;
        l.unitPrice = unit;
        o.lines.add(l);
        // The product keeps the unit price's two decimals, so 129.00 × 2 gives "258.00" and 49.90
        // × 1 gives "49.90".
        o.payMoney = new java.math.BigDecimal(unit).multiply(new java.math.BigDecimal(number)).toPlainString();
        o.consignee = "张小明";
        o.address = "科技园路1号";
        // The order returned by create is the one used afterwards; its orderCode and status are
        // read from it.
        return OrderPayTest.orders().create(o);
    }

    /** Opens the cashier as OrderOkActivity does (qingqiu, name). */
    static Activity cashier(Orders.Order o) {
        // The JSON has retCode "0000" and one retData entry carrying the order's code and
        // payMoney. Gson parses it into the ZhiFuBean the cashier reads from its extras.
        ZhiFuBean bean = new Gson().fromJson("{\"retCode\":\"0000\",\"retData\":[{\"code\":\"0000\",\"order\":{\"orderCode\":\""
                + o.orderCode + "\",\"payMoney\":\"" + o.payMoney + "\"}}]}", ZhiFuBean.class);
        Activity a = StartChain.start(new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("qingqiu", bean).putExtra("name", "张小明"));
        // Up to a second for the cashier to finish loading before the test acts on it.
        StartChain.nextStarted(1000);
        return a;
    }

    /** A wrong trade password is refused and takes nothing; the right one pays; paying twice is refused. */
    @Test
    public void wrongPasswordRefusedThenPaidThenSecondPaymentRefused() {
        CartTest.cartTab("100001");
        Orders.Order o = order("100001", "SKU00501", 1, "49.90");
        String before = OrderPayTest.member("100001").balance;
        Activity pay = cashier(o);
        // With the wallet as the chosen method, tv_ok brings up the password keyboard, and the
        // wait lets it show.
        StartChain.click(pay.findViewById(R.id.tv_ok));
        StartChain.nextStarted(800);
        // After this wrong password, the checks below require that no money was taken, the order
        // is still unpaid and the keyboard is closed.
        OrderPayTest.type(pay.findViewById(R.id.keyWord), "654321");
        StartChain.nextStarted(800);
        assertEquals(before, OrderPayTest.member("100001").balance);
        assertEquals(Orders.UNPAID, o.status);
        assertTrue(!pay.findViewById(R.id.keyWord).isShown());
        android.app.Dialog wrong = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("交易密码不正确", ((android.widget.TextView) wrong.findViewById(R.id.title)).getText().toString());
        // tv_chong on the error dialog brings the keyboard back, which type() requires to be
        // shown.
        StartChain.click(wrong.findViewById(R.id.tv_chong));
        OrderPayTest.type(pay.findViewById(R.id.keyWord), "123456");
        OrderPayTest.follow(PayStateActivity.class, 1500);
        assertEquals(Orders.PAID, o.status);
        // Exactly the order's 49.90 is taken: a balance of 200.00 would become "150.10".
        assertEquals(new java.math.BigDecimal(before).subtract(new java.math.BigDecimal("49.90")).toPlainString(),
                OrderPayTest.member("100001").balance);

        // the same order again: the stand-in refuses, the result says failed, nothing more is taken
        String after = OrderPayTest.member("100001").balance;
        // A fresh cashier for the same order, which is now paid.
        Activity again = cashier(o);
        StartChain.click(again.findViewById(R.id.tv_ok));
        StartChain.nextStarted(800);
        OrderPayTest.type(again.findViewById(R.id.keyWord), "123456");
        Activity failed = OrderPayTest.follow(PayStateActivity.class, 1500);
        assertEquals("fail", failed.getIntent().getStringExtra("zhifuType"));
        // The refusal appears as a toast with this exact text, and the balance read after the
        // first payment stays as it was.
        assertEquals("订单已支付或已关闭，请勿重复支付", ShadowToast.getTextOfLatestToast());
        assertEquals(after, OrderPayTest.member("100001").balance);
    }

    /** A balance short of the total leads to combined pay; its Alipay part answers unpaid, the order stays unpaid. */
    @Test
    public void shortBalanceGoesToCombinedPayAndAlipayLeavesTheOrderUnpaid() {
        // Installing a package under this name makes the app's package-manager lookups find the
        // payment app.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        CartTest.cartTab("100001");
        String balance = OrderPayTest.member("100001").balance;
        // Two at 129.00 make 258.00. The test relies on that being more than the member's balance,
        // which is what sends tv_ok to the combined pay screen.
        Orders.Order o = order("100001", "SKU00802", 2, "129.00");
        Activity pay = cashier(o);
        StartChain.click(pay.findViewById(R.id.tv_ok));
        Activity zuhe = OrderPayTest.follow(ZuHePayActivity.class, 1000);
        // qianbao carries the whole wallet balance as the part the wallet will pay.
        assertEquals(balance, zuhe.getIntent().getStringExtra("qianbao"));
        assertEquals("账户余额+支付宝支付￥258.00", OrderPayTest.text(zuhe, R.id.tv_ok));
        // its rules (the title's right button) and back: still the combined pay, no failure reported
        StartChain.click(zuhe.findViewById(R.id.btn_right));
        // btn_right opens the rules screen.
        Activity rules = OrderPayTest.follow(ZuHeGuiZeActivity.class, 800);
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        // Pause and stop here, then restart, start and resume below, act out the combined pay
        // screen being covered by the rules screen and uncovered again.
        in.callActivityOnPause(zuhe);
        in.callActivityOnStop(zuhe);
        rules.onBackPressed(); // the back key; the title's back button also posts R.id.zuhe
        in.callActivityOnRestart(zuhe);
        in.callActivityOnStart(zuhe);
        in.callActivityOnResume(zuhe);
        assertTrue(rules.isFinishing());
        Intent next = StartChain.nextStarted(800);
        // Nothing may start after coming back; if something did, the message shows its URI.
        assertNull(next == null ? null : next.toUri(0), next);
        // Neither screen change closed the combined pay screen.
        assertFalse("combined pay closed", zuhe.isFinishing());
        StartChain.click(zuhe.findViewById(R.id.tv_ok));
        StartChain.nextStarted(800);
        // The same trade password that paid above pays the wallet part.
        OrderPayTest.type(zuhe.findViewById(R.id.keyWord), "123456");
        StartChain.nextStarted(1500);
        // PayTask answered 6001: no result screen, the order unpaid with the wallet part recorded
        assertNull(StartChain.nextStarted(1000));
        assertEquals(Orders.UNPAID, o.status);
        // The wallet part recorded on the order equals the member's whole former balance, and the
        // member is left at "0.00".
        assertEquals(balance, o.walletPaid);
        assertEquals("0.00", OrderPayTest.member("100001").balance);

        // the rest of the part-paid order, as the order list opens it (IsZuHeActivity): still unpaid by Alipay
        Activity rest = StartChain.start(new Intent(RuntimeEnvironment.getApplication(), com.dorsatix.app.ui.dialog.IsZuHeActivity.class)
                .putExtra("yizhifu", o.walletPaid).putExtra("priceTotal", o.payMoney).putExtra("dingDanNum", o.orderCode).putExtra("userName", "张小明"));
        // The amount due is the total less the wallet part, written without trailing zeros. So
        // 129.5 here means 258.00 less a wallet part of 128.50.
        assertEquals("待支付￥129.5", OrderPayTest.text(rest, R.id.pay_qian));
        StartChain.click(rest.findViewById(R.id.tv_ok));
        StartChain.nextStarted(1500);
        // Tapping pay starts no result screen within the waits, and the order and its wallet part
        // stay as they were.
        assertNull(StartChain.nextStarted(1000));
        assertEquals(Orders.UNPAID, o.status);
        assertEquals(balance, o.walletPaid);
    }

    /** Alipay alone answers unpaid: the cashier stays, the order stays unpaid; no trade password yet opens its setting. */
    @Test
    public void alipayUnpaidAndNoTradePasswordOpensItsSetting() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        // Member 100002 is used here; the balance set below is given back in finally.
        CartTest.cartTab("100002");
        Orders.Order o = order("100002", "SKU00501", 1, "49.90");
        Activity pay = cashier(o);
        RecyclerView rv = pay.findViewById(R.id.rv);
        // Row 1 of the cashier's pay-method list is chosen before confirming.
        CartTest.tap(CartTest.rowOf(rv, 1).findViewById(R.id.ll_pay));
        StartChain.click(pay.findViewById(R.id.tv_ok));
        StartChain.nextStarted(1500);
        // Nothing is started in the following second, and the cashier stays open.
        assertNull(StartChain.nextStarted(1000));
        assertTrue(!pay.isFinishing());
        assertEquals(Orders.UNPAID, o.status);

        // the wallet without a trade password
        OrderPayTest.member("100002").balance = "100.00";
        // The member now has 100.00, enough for the 49.90 order, so the wallet can pay and the
        // missing trade password is what tv_ok runs into.
        try {
            Activity again = cashier(o);
            StartChain.click(again.findViewById(R.id.tv_ok));
            // The intent is only checked, never started.
            Intent set = StartChain.nextStarted(1000);
            assertEquals(SheZhiPassActivity.class.getName(), set.getComponent().getClassName());
        } finally {
            // Set to "0.00" in finally, whether or not the assertion passed.
            OrderPayTest.member("100002").balance = "0.00";
        }
    }

    /** The cashier's 微信支付 with WeChat on the device: the request the app sends to WeChat. */
    private static Intent payByWeChat(Orders.Order o) {
        Activity pay = cashier(o);
        // Row 2 of the pay-method list is chosen, then confirmed.
        CartTest.tap(CartTest.rowOf((RecyclerView) pay.findViewById(R.id.rv), 2).findViewById(R.id.ll_pay));
        StartChain.click(pay.findViewById(R.id.tv_ok));
        // The request is returned unstarted, so the caller decides whether to start it or only
        // read its extras.
        Intent toWeChat = StartChain.nextStarted(1500);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        return toWeChat;
    }

    /** WeChat Pay (its stand-in) answers unpaid: the failure result; a paid answer, given here only: 支付成功. */
    @Test
    public void wechatPayUnpaidEndsOnTheFailureResultAndPaidOnSuccess() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString(WeChatPayStandIn.PAY_ENTRY, WeChatPayStandIn.class.getName());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        CartTest.cartTab("100001");
        Orders.Order o = order("100001", "SKU00501", 1, "49.90");
        // Starts the request the app sent, then follows the next screen started within 1.5 s. That
        // screen must be the failure result for this order.
        Activity failed = StartChain.follow(StartChain.start(payByWeChat(o)), 1500);
        assertEquals(PayStateActivity.class, failed.getClass());
        assertEquals(o.orderCode, failed.getIntent().getStringExtra("dingdanhao"));
        assertTrue(StartChain.visibleTexts(failed.getWindow().getDecorView()).contains("支付状态：支付失败"));
        assertEquals(Orders.UNPAID, o.status);

        // WeChat's answer that the request was paid (errCode 0)
        PayReq req = new PayReq();
        // A second request for the same order; its extras are read back into a PayReq only to
        // learn its prepayId.
        req.fromBundle(payByWeChat(o).getExtras());
        PayResp paid = new PayResp();
        // The answer carries that prepayId; all other PayResp fields keep their defaults.
        paid.prepayId = req.prepayId;
        Bundle answer = new Bundle();
        paid.toBundle(answer);
        answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The answer is addressed to the app's own wxapi.WXPayEntryActivity under its package
        // name, the entry class the WeChat SDK delivers pay answers to.
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.bundle = answer;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // The entry screen is taken from the next start with no wait, started, then followed to
        // the result screen.
        Activity succ = StartChain.follow(StartChain.start(StartChain.nextStarted(0)), 1500);
        assertEquals(PayStateActivity.class, succ.getClass());
        assertTrue(StartChain.visibleTexts(succ.getWindow().getDecorView()).contains("支付成功"));
    }

    /** A coupon whose threshold the goods don't reach is not offered; buy-now of the same good reaching it is. */
    @Test
    public void couponBelowThresholdNotOffered() {
        // Member 100003 claims CG001 and buys directly with tagLij "lijigoumai", so no cart is
        // involved.
        CartTest.cartTab("100003");
        CartTest.carts().claimCoupon("100003", "CG001");
        SelfDetailEntity.RetDataBean good = new Gson().fromJson(
                "{\"skuId\":\"SKU00501\",\"spuId\":\"SPU005\",\"sellPrice\":\"49.90\"}", SelfDetailEntity.RetDataBean.class);
        // mai is the quantity: one at 49.90.
        good.mai = 1;
        Activity ok = StartChain.start(new Intent(RuntimeEnvironment.getApplication(), OrderOkActivity.class)
                .putExtra("order", good).putExtra("tagLij", "lijigoumai"));
        StartChain.nextStarted(1000);
        assertEquals("合计：¥49.90", OrderPayTest.text(ok, R.id.tv_heji));
        StartChain.click(ok.findViewById(R.id.bt_youhui));
        StartChain.nextStarted(800);
        DialogFragment d = (DialogFragment) ((FragmentActivity) ok).getSupportFragmentManager()
                .findFragmentByTag(YongJuanDialog.class.getName());
        RecyclerView list = d.getDialog().findViewById(R.id.rv_lingquan);
        // At 49.90 the list holds one row only, so CG001's threshold is above 49.90.
        assertEquals("only 不使用优惠券", 1, list.getAdapter().getItemCount());

        // The same bean with mai 2 gives 99.80 of goods. The coupon is now applied at once, so its
        // threshold is at most 99.80.
        good.mai = 2;
        Activity two = StartChain.start(new Intent(RuntimeEnvironment.getApplication(), OrderOkActivity.class)
                .putExtra("order", good).putExtra("tagLij", "lijigoumai"));
        StartChain.nextStarted(1000);
        assertEquals("优惠￥5.00", OrderPayTest.text(two, R.id.tv_juan_price));
        assertEquals("合计：¥94.80", OrderPayTest.text(two, R.id.tv_heji));
        // the coupon and 不使用优惠券 are offered; choosing none brings the total back
        StartChain.click(two.findViewById(R.id.bt_youhui));
        StartChain.nextStarted(800);
        DialogFragment d2 = (DialogFragment) ((FragmentActivity) two).getSupportFragmentManager()
                .findFragmentByTag(YongJuanDialog.class.getName());
        RecyclerView list2 = d2.getDialog().findViewById(R.id.rv_lingquan);
        assertEquals(2, list2.getAdapter().getItemCount());
        // Row 1 is the no-coupon choice, and btn_finish applies it.
        StartChain.click(CartTest.rowOf(list2, 1));
        StartChain.click(d2.getDialog().findViewById(R.id.btn_finish));
        assertEquals("不使用优惠券", OrderPayTest.text(two, R.id.tv_juan_price));
        assertEquals("合计：¥99.80", OrderPayTest.text(two, R.id.tv_heji));
        // the store-wide coupon chosen again: the goods less its 5.00, not a free order
        StartChain.click(two.findViewById(R.id.bt_youhui));
        StartChain.nextStarted(800);
        DialogFragment d3 = (DialogFragment) ((FragmentActivity) two).getSupportFragmentManager()
                .findFragmentByTag(YongJuanDialog.class.getName());
        // Row 0 holds the store-wide coupon.
        View store = CartTest.rowOf((RecyclerView) d3.getDialog().findViewById(R.id.rv_lingquan), 0);
        assertEquals("自营新人券", ((TextView) store.findViewById(R.id.tv_couponAlias)).getText().toString());
        StartChain.click(store);
        StartChain.click(d3.getDialog().findViewById(R.id.btn_finish));
        // the dialog's row and the app's sum (DoubleUtil.subZeroAndDot) drop the trailing zeros
        assertEquals("优惠￥5", OrderPayTest.text(two, R.id.tv_juan_price));
        assertEquals("合计：¥94.8", OrderPayTest.text(two, R.id.tv_heji));
        // this member has no address yet: submitting asks for one
        assertEquals("请添加收货地址 >", OrderPayTest.text(two, R.id.tv_mo));
        StartChain.click(two.findViewById(R.id.tv_ok));
        // Submitting without an address stops at a toast and books nothing.
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
    }

    /** The result screen: see the order, pay again, back home; a paid group-buy order opens its group. */
    @Test
    public void payResultLeadsToOrdersRetryHomeAndTheGroup() {
        CartTest.cartTab("100001");
        Orders.Order o = order("100001", "SKU00501", 1, "49.90");
        // A failed result for the booked order, built directly with the extras the result screen
        // reads.
        Intent failed = new Intent(RuntimeEnvironment.getApplication(), PayStateActivity.class)
                .putExtra("dingdanhao", o.orderCode).putExtra("zhifuPrice", "49.90").putExtra("name", "张小明").putExtra("zhifuType", "fail");
        Activity state = StartChain.start(failed);
        assertTrue(StartChain.visibleTexts(state.getWindow().getDecorView()).contains("支付状态：支付失败"));
        StartChain.click(state.findViewById(R.id.bt_chakan));
        // On a failed result, bt_chakan leads back to the cashier for the same order; with succ
        // below, the same button opens the order list, so zhifuType decides its role.
        Intent retry = StartChain.nextStarted(2000);
        assertEquals(PayActivity.class.getName(), retry.getComponent().getClassName());
        assertEquals(o.orderCode, retry.getStringExtra("dingdanhao"));
        assertEquals("1", retry.getStringExtra("geren"));

        // new Intent(failed) copies all the extras, and putExtra then replaces only zhifuType.
        Activity paid = StartChain.start(new Intent(failed).putExtra("zhifuType", "succ"));
        StartChain.click(paid.findViewById(R.id.bt_chakan));
        Intent list = StartChain.nextStarted(2000);
        assertEquals("com.dorsatix.app.ui.activity.use.IOrderAct", list.getComponent().getClassName());
        assertTrue(list.getBooleanExtra("zhifu", false));
        Activity home = StartChain.start(new Intent(failed).putExtra("zhifuType", "succ"));
        StartChain.click(home.findViewById(R.id.bt_home));
        assertEquals("com.dorsatix.app.MainActivity", StartChain.nextStarted(2000).getComponent().getClassName());

        // a paid group-buy order: the result opens the group's page
        o.status = Orders.PAID;
        // The order is marked paid and given a group-buy id on the same object the backend holds.
        o.groupBuyId = "GB0001";
        // No tap is needed: starting the success screen is enough for it to start, within 3 s, an
        // intent whose URI holds the group id.
        StartChain.start(new Intent(failed).putExtra("zhifuType", "succ"));
        Intent group = StartChain.nextStarted(3000);
        assertTrue(group.toUri(0), group.toUri(0).contains("GB0001"));
    }

    /** Stock gone between confirming and submitting: the reason shows, the source refreshes, no order is booked. */
    @Test
    public void submitRefusedWhenTheStockRanOut() {
        CartTest.cartTab("100001");
        SelfDetailEntity.RetDataBean good = new Gson().fromJson(
                "{\"skuId\":\"SKU00801\",\"spuId\":\"SPU008\",\"sellPrice\":\"119.00\"}", SelfDetailEntity.RetDataBean.class);
        good.mai = 2;
        Activity ok = StartChain.start(new Intent(RuntimeEnvironment.getApplication(), OrderOkActivity.class)
                .putExtra("order", good).putExtra("tagLij", "lijigoumai"));
        StartChain.nextStarted(1000);
        // The order count before submitting, used to show that the refused submit books no order.
        int orders = OrderPayTest.orders().ofMember("100001", null).size();
        com.dorsatix.backend.Catalog catalog = com.dorsatix.backend.Catalog.of(com.dorsatix.app.Backend.get().store());
        // Taking 7 leaves 1, as the dialog's text shows, which is fewer than the 2 being bought.
        catalog.takeStock("SKU00801", 7);
        try {
            StartChain.click(ok.findViewById(R.id.tv_ok));
            StartChain.nextStarted(1000);
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertEquals("香薰加湿器 库存不足，仅剩1件", ((android.widget.TextView) d.findViewById(R.id.title)).getText().toString());
            // Confirming the dialog closes the confirmation screen.
            StartChain.click(d.findViewById(R.id.ok));
            assertTrue(ok.isFinishing());
            assertEquals(orders, OrderPayTest.orders().ofMember("100001", null).size());
        } finally {
            // The 7 are given back even when an assertion fails, so later tests see the stock as
            // before.
            catalog.returnStock("SKU00801", 7);
        }
    }
}
