/*
 * Drives the flash-sale detail screen, XianGouActivity, from start to finish. Each test signs a
 * member in through SelfGoods, opens the detail with a SKU and activity id, and then reads back
 * the buy dialog, the toasts and the started intents. StartChain is reset before each test and
 * every started screen is finished after it, so screens from one test do not carry into the next.
 * The limit case relies on CartStore state seeded before the detail opens. The countdown case
 * edits the loaded record and re-posts it through H_EventManager to set its start time.
 */
package com.dorsatix.app.ui.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.dorsatix.app.MallViews;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.bean.SelfDetailEntity;
import com.dorsatix.app.ui.activity.order.OrderOkActivity;
import com.dorsatix.app.ui.dialog.XianGuiDialog;
import com.dorsatix.app.ui.fragment.selfshoping.SelfShopingFragment;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XianGouTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /**
     * Taps a bottom-bar button and finds the XianGuiDialog by its class-name tag. It takes the
     * root of the dialog's window, so later lookups search the whole dialog. The tv_ok check fails
     * early if the dialog did not show its confirm button. The count is typed into etAmount before
     * returning, so callers only tap tv_ok.
     */
    private static View buyDialog(Activity detail, int button, String count) {
        StartChain.click(detail.findViewById(button));
        View v = SelfGoods.dialog(detail, XianGuiDialog.class).getDialog().findViewById(R.id.tv_ok).getRootView();
        assertTrue(v.findViewById(R.id.tv_ok).isShown());
        ((EditText) v.findViewById(R.id.etAmount)).setText(count);
        return v;
    }

    /** The flash sale with its countdown, its limit per member, cart, buy now and share. */
    @Test
    public void flashSaleCountsDownRefusesOverTheLimitAndReachesTheOrder() {
        SelfGoods.signedInMain("100003");
        // Seeds one unit already bought for member 100003 in ACT003, in the store the backend
        // serves. The refusal toast further down quotes this 1.
        SelfGoods.carts().addBought("100003", "ACT003", 1);
        Activity detail = SelfGoods.open(XianGouActivity.class, "SKU00302", "ACT003");
        // shown() keeps only visible, non-blank texts. When the title is missing, the failure
        // message prints the whole list.
        List<String> texts = SelfGoods.shown(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("无线蓝牙耳机 降噪版"));
        // Both prices must appear as plain texts. 139.30 is checked again below as the pending
        // order's totalPrice.
        assertTrue(texts.contains("139.30"));
        assertTrue(texts.contains("¥209.00"));
        assertTrue(SelfGoods.text(detail.getWindow().getDecorView(), R.id.tv_daojishi).startsWith("距结束 "));
        assertTrue(detail.findViewById(R.id.dibu_mai).isShown());

        // one bought already: two more is over the limit of two
        View buy = buyDialog(detail, R.id.dibu_pin_mai, "2");
        assertEquals("活动限购2", SelfGoods.text(buy, R.id.item_qiti));
        StartChain.click(buy.findViewById(R.id.tv_ok));
        // Gives the limit check up to a second to answer before its toast is read.
        StartChain.nextStarted(1000);
        assertEquals("每人限购2件，您已购买1件", ShadowToast.getTextOfLatestToast());

        buy = buyDialog(detail, R.id.dibu_pin_mai, "1");
        StartChain.click(buy.findViewById(R.id.tv_ok));
        // With one unit, 1 already bought plus 1 stays within the limit of 2, so the confirm
        // starts OrderOkActivity. Its extras carry the xiangou tag, the activity id and the SKU
        // bean with mai set to the count.
        Intent order = StartChain.nextStarted(1000);
        assertEquals(OrderOkActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("xiangou", order.getStringExtra("tagLij"));
        assertEquals("ACT003", order.getStringExtra("activityId"));
        assertEquals("shi", order.getStringExtra("huodong"));
        SelfDetailEntity.RetDataBean bean = (SelfDetailEntity.RetDataBean) order.getSerializableExtra("order");
        assertEquals("SKU00302", bean.getSkuId());
        assertEquals(1, bean.mai);
        // Buying now also leaves a pending entry in the cart store, priced at one unit of the sale
        // price.
        assertEquals("139.30", SelfGoods.carts().pending("100003", "SKU00302").totalPrice);

        // The count is read before adding, so the check holds whatever earlier steps left in the
        // cart.
        int before = SelfGoods.carts().count("100003");
        View cart = buyDialog(detail, R.id.dibu_dandu_mai, "1");
        StartChain.click(cart.findViewById(R.id.tv_ok));
        StartChain.nextStarted(1000);
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, SelfGoods.carts().count("100003"));

        // a sale not started yet counts down to its start and offers no buying
        Activity later = SelfGoods.open(XianGouActivity.class, "SKU00702", "ACT007");
        View root = later.getWindow().getDecorView();
        // (its window counts from the stand-in's start, which came earlier in the run)
        assertTrue(SelfGoods.text(root, R.id.tv_daojishi).matches("距开始 0[01]:.*"));
        // Not started yet, so the status bar reading 即将开始 replaces dibu_mai, which stays hidden.
        assertTrue(SelfGoods.text(root, R.id.dibu_zhuangtai).startsWith("即将开始"));
        assertTrue(!later.findViewById(R.id.dibu_mai).isShown());

        // Shares from the first detail, still open under the later one. The share screen gets the
        // same skuId and activityId.
        StartChain.click(detail.findViewById(R.id.iv_share));
        Intent share = StartChain.nextStarted(0);
        assertEquals(XianShareActivty.class.getName(), share.getComponent().getClassName());
        assertEquals("SKU00302", share.getStringExtra("skuId"));
        assertEquals("ACT003", share.getStringExtra("activityId"));
    }

    /**
     * The 自营 tab opens each flash sale on a spec that is in stock: the earphones (白色 has none,
     * 黑色 eight) offer to buy, and the coffee not started yet counts down to its start.
     */
    @Test
    public void flashSalesFromTheSelfTabOpenOnASpecInStock() {
        Activity main = SelfGoods.signedInMain("100002");
        StartChain.click(main.findViewById(R.id.tab_zi));
        StartChain.nextStarted(1500);
        // The self tab loads its list after the click. MallViews.fragmentView returns the
        // SelfShopingFragment's view, so rows can be found by title.
        View tab = MallViews.fragmentView((FragmentActivity) main, SelfShopingFragment.class);

        StartChain.click(MallViews.item(tab, "无线蓝牙耳机 降噪版"));
        // The row click only records an intent. StartChain.start launches it, and nextStarted then
        // waits for the detail's data.
        Activity earphones = StartChain.start(StartChain.nextStarted(0));
        StartChain.nextStarted(1500);
        assertEquals(XianGouActivity.class, earphones.getClass());
        // In stock and running, the buy bar shows and the status bar is hidden, the reverse of the
        // coffee below.
        assertTrue(earphones.findViewById(R.id.dibu_mai).isShown());
        assertTrue(!earphones.findViewById(R.id.dibu_zhuangtai).isShown());

        StartChain.click(MallViews.item(tab, "云南小粒咖啡豆"));
        Activity coffee = StartChain.start(StartChain.nextStarted(0));
        StartChain.nextStarted(1500);
        assertTrue(SelfGoods.text(coffee.getWindow().getDecorView(), R.id.dibu_zhuangtai).startsWith("即将开始"));
        assertTrue(!coffee.findViewById(R.id.dibu_mai).isShown());
    }

    /** A spec in stock and starting 3 s after the server's time: at the start, buying opens. */
    @Test
    public void aSaleStartingWhileOpenShowsTheBuyBarAndCountsToTheEnd() {
        SelfGoods.signedInMain("100003");
        XianGouActivity detail = (XianGouActivity) SelfGoods.open(XianGouActivity.class, "SKU00302", "ACT003");
        // the page's next frame holds the first tick back by the frame delay: the start comes that
        // much later, so the ticks fall on whole seconds before it (3 s, 2 s, 1 s)
        ShadowChoreographer.setPaused(true);
        long frame = ShadowChoreographer.getFrameDelay().toMillis();
        // mZongBean is the record the page loaded. Editing its times and posting it again makes
        // the page redraw from values the test controls.
        SelfDetailEntity.RetDataBean record = detail.mZongBean;
        long now = Long.parseLong(record.getCurrentTime());
        // currentTime is read as milliseconds. If the frame delay were 10 ms, the start would be
        // now + 3010. After idling one frame, 3000 ms remain and the label reads 00:00:03.
        record.setActivityStartTime(String.valueOf(now + 3000 + frame));
        record.setActivityEndTime(String.valueOf(now + 60000));
        record.setActivityStatus("00");
        // The event carries the id R.id.self_xian, the spec 黑色 and the edited record, the same
        // shape the page gets when a spec is picked.
        EventInfEntity e = new EventInfEntity();
        e.id = R.id.self_xian;
        e.str = "黑色";
        e.str2 = "1";
        e.obj = record;
        H_EventManager.getInstance().postEvent(e);
        // Idling exactly one frame lets the paused choreographer deliver the first tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(frame));
        assertEquals("距开始 00:00:03", SelfGoods.text(detail.getWindow().getDecorView(), R.id.tv_daojishi));
        assertTrue(!detail.findViewById(R.id.dibu_mai).isShown());

        // Waiting 3.5 s passes the start 3 s away. The buy bar appears and the countdown turns to
        // the end at now + 60000.
        StartChain.nextStarted(3500);
        assertTrue(detail.findViewById(R.id.dibu_mai).isShown());
        assertTrue(SelfGoods.text(detail.getWindow().getDecorView(), R.id.tv_daojishi).startsWith("距结束 "));
    }
}
