package com.dorsatix.app.ui.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorsatix.app.Backend;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.bean.BaseEntity;
import com.dorsatix.app.bean.SelfDetailEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.ui.activity.order.OrderOkActivity;
import com.dorsatix.app.ui.dialog.PinGuiGeDialog;
import com.dorsatix.app.ui.dialog.PinTuanDialog;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class PinTuanTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /** The "buy now" check a group page makes before its order: joining the group given. */
    private static BaseEntity joinCheck(String groupBuyId) {
        Map<String, Object> m = new HashMap<>();
        m.put("skuId", "SKU00401");
        m.put("number", 1);
        m.put("sellPrice", "111.20");
        m.put("activeIds", "ACT004");
        m.put("userId", "100001");
        m.put("groupBuyId", groupBuyId);
        return RetrofitUtil.getInstance().initRetrofit().getLJmai(m).blockingFirst();
    }

    /** The record a spec choice hands back to the page, as the spec dialog posts it on closing. */
    private static void specChosen(SelfDetailEntity.RetDataBean record) {
        EventInfEntity e = new EventInfEntity();
        e.id = R.id.self_pin;
        e.str = "标准款";
        e.str2 = "1";
        e.obj = record;
        H_EventManager.getInstance().postEvent(e);
    }

    /** The group buy, its open groups, joining one, starting one; a full group refuses. */
    @Test
    public void groupBuyListsOpenGroupsStartsOneAndRefusesAFullOne() {
        SelfGoods.signedInMain("100001");
        Activity detail = SelfGoods.open(PinTuanActivity.class, "SKU00401", "ACT004");
        View root = detail.getWindow().getDecorView();
        List<String> texts = SelfGoods.shown(root);
        assertTrue(texts.toString(), texts.contains("乳胶枕头一对"));
        assertTrue(texts.contains("111.20"));
        assertTrue(texts.contains("3人拼团"));
        // leaders by their names now (other tests may rename the seeded members)
        assertEquals(Backend.get().store().memberById("100003").nickName, SelfGoods.text(root, R.id.item_name));
        assertEquals("还差1人", SelfGoods.text(root, R.id.item_num));
        assertEquals(Backend.get().store().memberById("100002").nickName, SelfGoods.text(root, R.id.item_name1));

        // the open groups: joining one goes to its group page
        StartChain.click(detail.findViewById(R.id.ll_kuaisu));
        StartChain.nextStarted(1000);
        RecyclerView groups = SelfGoods.dialog(detail, PinTuanDialog.class).getDialog().findViewById(R.id.rv);
        View first = SelfGoods.row(groups, 0);
        assertEquals("还差1人", SelfGoods.text(first, R.id.item_num));
        StartChain.click(first.findViewById(R.id.item_pin));
        Intent page = StartChain.nextStarted(0);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("GB0002", page.getData().getQueryParameter("groupBuyId"));
        assertEquals("0000", joinCheck("GB0002").getRetCode());

        // someone else takes the last place: the group is full and no longer offered
        assertEquals(com.dorsatix.backend.CartStore.Join.JOINED,
                SelfGoods.carts().join("GB0002", "100009", System.currentTimeMillis()));
        BaseEntity refused = joinCheck("GB0002");
        assertEquals("该团已满员，请选择其他团", refused.getRetMsg());
        Activity again = SelfGoods.open(PinTuanActivity.class, "SKU00401", "ACT004");
        assertEquals("阿兰", SelfGoods.text(again.getWindow().getDecorView(), R.id.item_name));
        assertEquals("还差2人", SelfGoods.text(again.getWindow().getDecorView(), R.id.item_num));

        // starting a group reaches the order confirmation with the SKU, count and activity
        StartChain.click(again.findViewById(R.id.dibu_pin_mai));
        View buy = SelfGoods.dialog(again, PinGuiGeDialog.class).getDialog().findViewById(R.id.tv_ok).getRootView();
        assertEquals("111.20", SelfGoods.text(buy, R.id.item_price));
        ((EditText) buy.findViewById(R.id.etAmount)).setText("2");
        StartChain.click(buy.findViewById(R.id.tv_ok));
        Intent order = StartChain.nextStarted(1000);
        assertEquals(OrderOkActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("pintuan", order.getStringExtra("tagLij"));
        assertEquals("ACT004", order.getStringExtra("activityId"));
        SelfDetailEntity.RetDataBean bean = (SelfDetailEntity.RetDataBean) order.getSerializableExtra("order");
        assertEquals("SKU00401", bean.getSkuId());
        assertEquals(2, bean.mai);

        StartChain.click(again.findViewById(R.id.iv_share));
        Intent share = StartChain.nextStarted(0);
        assertEquals(PinShareActivty.class.getName(), share.getComponent().getClassName());
        assertEquals("ACT004", share.getStringExtra("activityId"));
    }

    /** Typing past the member's limit (5 for ACT004, stock 8) orders the limit, not the typed amount. */
    @Test
    public void anAmountOverTheLimitOrdersTheLimit() {
        SelfGoods.signedInMain("100001");
        Activity detail = SelfGoods.open(PinTuanActivity.class, "SKU00401", "ACT004");
        StartChain.click(detail.findViewById(R.id.dibu_pin_mai));
        View buy = SelfGoods.dialog(detail, PinGuiGeDialog.class).getDialog().findViewById(R.id.tv_ok).getRootView();
        EditText amount = buy.findViewById(R.id.etAmount);
        amount.setText("6");
        assertEquals("5", amount.getText().toString());
        StartChain.click(buy.findViewById(R.id.tv_ok));
        Intent order = StartChain.nextStarted(1000);
        assertTrue("the order is refused: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), order != null
                && OrderOkActivity.class.getName().equals(order.getComponent().getClassName()));
        assertEquals(5, ((SelfDetailEntity.RetDataBean) order.getSerializableExtra("order")).mai);
    }

    /** In stock and starting 3 s after the server's time: at the start, the buy bar and the end. */
    @Test
    public void aGroupBuyStartingWhileOpenShowsTheBuyBarAndCountsToTheEnd() {
        SelfGoods.signedInMain("100001");
        PinTuanActivity detail = (PinTuanActivity) SelfGoods.open(PinTuanActivity.class, "SKU00401", "ACT004");
        // the page's next frame holds the first tick back by the frame delay: the start comes that
        // much later, so the ticks fall on whole seconds before it (3 s, 2 s, 1 s)
        ShadowChoreographer.setPaused(true);
        long frame = ShadowChoreographer.getFrameDelay().toMillis();
        SelfDetailEntity.RetDataBean record = detail.mZongBean;
        long now = Long.parseLong(record.getCurrentTime());
        record.setActivityStartTime(String.valueOf(now + 3000 + frame));
        record.setActivityEndTime(String.valueOf(now + 60000));
        record.setActivityStatus("00");
        specChosen(record);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(frame));
        assertEquals("距开始 00:00:03", SelfGoods.text(detail.getWindow().getDecorView(), R.id.tv_daojishi));
        assertTrue(!detail.findViewById(R.id.dibu_mai).isShown());

        StartChain.nextStarted(3500);
        assertTrue(detail.findViewById(R.id.dibu_mai).isShown());
        assertTrue(SelfGoods.text(detail.getWindow().getDecorView(), R.id.tv_daojishi).startsWith("距结束 "));
    }

    /**
     * A record that ended, chosen while the countdowns run, stops the header's countdown; after
     * the page closes, neither the header nor the group rows (of both loads) change any more.
     */
    @Test
    public void noEarlierCountdownRunsAfterAReloadOrAfterThePageCloses() {
        SelfGoods.signedInMain("100001");
        PinTuanActivity detail = (PinTuanActivity) SelfGoods.open(PinTuanActivity.class, "SKU00401", "ACT004");
        View root = detail.getWindow().getDecorView();
        assertTrue(SelfGoods.text(root, R.id.tv_daojishi).startsWith("距结束 "));
        assertTrue(SelfGoods.text(root, R.id.item_time).startsWith("剩余"));
        detail.mZongBean.setActivityStatus("02");
        specChosen(detail.mZongBean);
        StartChain.nextStarted(2000);
        assertEquals("已结束 : 00:00:00", SelfGoods.text(root, R.id.tv_daojishi));

        StartChain.finishAll();
        String row = SelfGoods.text(root, R.id.item_time);
        String row1 = SelfGoods.text(root, R.id.item_time1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("已结束 : 00:00:00", SelfGoods.text(root, R.id.tv_daojishi));
        assertEquals(row, SelfGoods.text(root, R.id.item_time));
        assertEquals(row1, SelfGoods.text(root, R.id.item_time1));
    }
}
