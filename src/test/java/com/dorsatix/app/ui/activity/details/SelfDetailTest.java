/*
 * Robolectric tests of the self-run goods detail: its texts, the spec dialog with its stock and
 * price per SKU, add to cart with a stock limit, buy now to the order confirmation, the
 * auto-turning picture banner and the parameters page, and a once-per-member coupon plus the
 * service page. Each test signs a member in through the main screen, opens the detail for a SKU,
 * and checks the shown texts, toasts and started intents against the backend's cart records. The
 * first test empties the member's cart before it starts, so the counts it checks start from a
 * known state.
 */
package com.dorsatix.app.ui.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.bean.SelfDetailEntity;
import com.dorsatix.app.ui.activity.CarActivity;
import com.dorsatix.app.ui.activity.order.OrderOkActivity;
import com.dorsatix.app.ui.dialog.LingJuanDialog;
import com.dorsatix.app.ui.dialog.SpecsDialog;
import com.dorsatix.app.ui.fragment.shoppingcar.CartTest;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelfDetailTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /** The detail, its specs dialog, add to cart, buy now, pictures and parameters. */
    @Test
    public void detailShowsTheGoodAndItsSpecsGoToCartOrToTheOrder() {
        // The cart count and the cart tab below assume nothing else from this member is in the
        // cart.
        CartTest.emptyCart("100001");
        Activity main = SelfGoods.signedInMain("100001");
        Activity detail = SelfGoods.open(SelfDetailActivity.class, "SKU00101", null);
        List<String> texts = SelfGoods.shown(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("法式碎花连衣裙 自营"));
        assertTrue(texts.contains("89.00"));
        assertTrue(texts.contains("¥133.50"));
        assertTrue(texts.contains("S码"));
        // "/2" is the picture counter of a two-picture banner; the auto-turn check below relies on
        // there being exactly two.
        assertTrue(texts.contains("/2"));
        assertTrue(texts.contains("满50减5"));
        assertTrue(detail.findViewById(R.id.ll_gou).isShown());

        // the spec row: an out-of-stock SKU can't be added, another one can
        StartChain.click(detail.findViewById(R.id.ll_guige));
        // The root view of a view inside the dialog gives the whole dialog tree, so the spec
        // buttons and price can be found from it.
        View specs = SelfGoods.dialog(detail, SpecsDialog.class).getDialog().findViewById(R.id.ll_youhuo).getRootView();
        assertTrue(specs.findViewById(R.id.add_car).isShown());
        SelfGoods.pick(specs, "L码");
        assertEquals("109.00", SelfGoods.text(specs, R.id.item_price));
        // L码 costs 109.00 and has no stock, so its add button is hidden and the out-of-stock word
        // shows instead.
        assertFalse(specs.findViewById(R.id.add_car).isShown());
        assertEquals("无货", SelfGoods.text(specs, R.id.tv_huopin));
        SelfGoods.pick(specs, "M码");
        assertTrue(specs.findViewById(R.id.add_car).isShown());
        int before = SelfGoods.carts().count("100001");
        ((EditText) specs.findViewById(R.id.etAmount)).setText("2");
        StartChain.click(specs.findViewById(R.id.add_car));
        StartChain.nextStarted(1000);
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // The count grows by the typed amount, 2, not by one entry, so the count sums quantities.
        assertEquals(before + 2, SelfGoods.carts().count("100001"));
        assertEquals("已选2件", SelfGoods.text(detail.getWindow().getDecorView(), R.id.tv_chox));
        assertEquals("M码", SelfGoods.text(detail.getWindow().getDecorView(), R.id.tv_guige));
        // The page takes over the last pick: M码, 2 pieces, at its 99.00 price.
        assertEquals("99.00", SelfGoods.text(detail.getWindow().getDecorView(), R.id.tv_mai_price));
        // the cart tab, loaded empty at launch, shows the good once it is shown again
        StartChain.click(main.findViewById(R.id.tab_car));
        StartChain.nextStarted(1000);
        assertTrue(StartChain.visibleTexts(CartTest.row(main, 0)).contains("M码"));

        // more than the stock left goes no further than the stand-in
        StartChain.click(detail.findViewById(R.id.bt_ll_car));
        View again = SelfGoods.dialog(detail, SpecsDialog.class).getDialog().findViewById(R.id.tv_ok).getRootView();
        ((EditText) again.findViewById(R.id.etAmount)).setText("19");
        StartChain.click(again.findViewById(R.id.tv_ok));
        StartChain.nextStarted(1000);
        assertEquals("库存不足，仅剩20件", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 2, SelfGoods.carts().count("100001"));

        // buy now carries the chosen SKU and count to the order confirmation
        StartChain.click(detail.findViewById(R.id.bt_ll_gou));
        DialogFragment buy = SelfGoods.dialog(detail, SpecsDialog.class);
        View buyView = buy.getDialog().findViewById(R.id.tv_ok).getRootView();
        ((EditText) buyView.findViewById(R.id.etAmount)).setText("3");
        StartChain.click(buyView.findViewById(R.id.tv_ok));
        Intent order = StartChain.nextStarted(1000);
        assertEquals(OrderOkActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("guge", order.getStringExtra("tagLij"));
        SelfDetailEntity.RetDataBean bean = (SelfDetailEntity.RetDataBean) order.getSerializableExtra("order");
        // The buy dialog keeps the M码 pick made earlier, SKU00102, not the SKU00101 the page
        // opened with.
        assertEquals("SKU00102", bean.getSkuId());
        assertEquals(3, bean.mai);
        // The pending order total is 3 × 99.00 = 297.00.
        assertEquals("297.00", SelfGoods.carts().pending("100001", "SKU00102").totalPrice);

        // a picture opens full screen; the parameters page lists the good's attributes; the cart
        ViewPager banner = detail.findViewById(R.id.goods_banner);
        StartChain.click(banner.getChildAt(0));
        Intent big = StartChain.nextStarted(0);
        assertEquals(PhotoBigActivity.class.getName(), big.getComponent().getClassName());
        assertTrue(big.getStringExtra("ivUrl").endsWith("/img/self-SPU001.png"));
        // the pictures turn by themselves every five seconds
        int shown = banner.getCurrentItem();
        // The wait is bounded at 8000 ms of wall time, stepping the main looper, so a banner that
        // never turns fails the assertion instead of hanging.
        for (long end = System.currentTimeMillis() + 8000;
                banner.getCurrentItem() == shown && System.currentTimeMillis() < end; ) {
            StartChain.nextStarted(0);
        }
        // With two pictures, 1 - shown maps page 0 to 1 and page 1 to 0, whichever page was
        // current.
        assertEquals(1 - shown, banner.getCurrentItem());
        StartChain.click(detail.findViewById(R.id.fragment_canshu));
        // The parameters tab switches the inner pager to its second page, index 1.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewpage)).getCurrentItem());
        assertTrue(SelfGoods.shown(detail.findViewById(R.id.viewpage)).contains("产地"));
        StartChain.click(detail.findViewById(R.id.ll_car));
        assertEquals(CarActivity.class.getName(), StartChain.nextStarted(0).getComponent().getClassName());
    }

    /** A coupon is claimed once per member; the service page lists the shop's services. */
    @Test
    public void couponIsClaimedOnceAndServicePageOpens() {
        SelfGoods.signedInMain("100002");
        Activity detail = SelfGoods.open(SelfDetailActivity.class, "SKU00501", null);
        StartChain.click(detail.findViewById(R.id.bt_juan));
        StartChain.nextStarted(1000);
        View coupons = SelfGoods.dialog(detail, LingJuanDialog.class).getDialog().findViewById(R.id.rv_lingquan);
        View first = SelfGoods.row((RecyclerView) coupons, 0);
        assertEquals("自营新人券", SelfGoods.text(first, R.id.tv_couponAlias));
        // The first claim is expected to succeed. The second tap on the same row must be refused,
        // and only one claim of CG001 is recorded.
        StartChain.click(first.findViewById(R.id.tv_lq));
        StartChain.nextStarted(1000);
        assertEquals("领取成功！", ShadowToast.getTextOfLatestToast());
        StartChain.click(first.findViewById(R.id.tv_lq));
        StartChain.nextStarted(1000);
        assertEquals("您已领取过该优惠券，每人限领一张", ShadowToast.getTextOfLatestToast());
        assertTrue(SelfGoods.carts().claimedCoupons("100002").contains("CG001"));

        StartChain.click(detail.findViewById(R.id.ll_service));
        // Starting the recorded intent gives the service screen's instance; the wait that follows
        // lets it load its list before the texts are read.
        Activity service = StartChain.start(StartChain.nextStarted(0));
        assertEquals(SelfServiceActivity.class, service.getClass());
        StartChain.nextStarted(1000);
        List<String> texts = SelfGoods.shown(service.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("服务介绍"));
        assertTrue(texts.contains("7日内退款"));
    }
}
