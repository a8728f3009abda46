/*
 * Checks the three goods-sharing screens: self-run, flash-sale and group-buy. Each screen shows
 * its price and invitation-code lines and copies a share text holding the goods' link with the
 * member's code. Sharing to a WeChat chat then draws a poster with the goods' picture and texts.
 * Posters listens for the two poster event ids from before each test until after it, and keeps the
 * last id and drawing that copyAndShare checks. The test runs in Robolectric's native graphics
 * mode, so the poster is drawn with real graphics.
 */
package com.dorsatix.app.ui.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.dorsatix.app.R;
import com.dorsatix.app.Posters;
import com.dorsatix.app.StartChain;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsShareTest {

    /**
     * The two poster event ids: the self-run screen posts zhiying_share, and the flash-sale and
     * group-buy screens post pin_share.
     */
    private final Posters posters = new Posters(R.id.zhiying_share, R.id.pin_share);

    @Before
    public void setUp() {
        StartChain.reset();
        // Registered after reset, so it listens from a clean state.
        posters.register();
    }

    @After
    public void tearDown() {
        // Unregistered before the activities are destroyed.
        posters.unregister();
        StartChain.finishAll();
    }

    /**
     * Copies the text, shares the poster to a WeChat chat, checks that the poster draws these
     * texts and shows these lines; returns the copied text.
     */
    private String copyAndShare(Activity share, int posterEvent, int[] textIds, String... lines) {
        StartChain.click(share.findViewById(R.id.btn_fuzhi_text));
        // Reads back what the copy button put on the clipboard.
        String copied = ((ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // Puts 1100 ms on the app's clock between the copy tap and the share tap.
        SystemClock.sleep(1100);
        StartChain.click(share.findViewById(R.id.btn_sharing_img));
        View weixin = ShadowDialog.getLatestDialog().findViewById(R.id.ll_weixin);
        // Cleared so that the drawing checked below is the one this tap makes, not one left by the
        // previous screen.
        posters.last = null;
        StartChain.click(weixin);
        StartChain.nextStarted(1500);
        // id holds the event id the poster was posted under.
        assertEquals(posterEvent, posters.id);
        // the goods' picture and texts are drawn on it
        View card = Posters.posterUnder(weixin);
        Posters.assertDrawn(posters.last, card, R.id.item_zhutu, textIds);
        String shown = String.join("", Posters.texts(card));
        for (String line : lines) {
            assertTrue(shown, shown.contains(line));
        }
        // WeChat is an app this device does not have: the SDK's check answers so
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        return copied;
    }

    private static Activity open(Class<? extends Activity> screen, String skuId, String activityId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("skuId", skuId);
        // Self-run goods pass null and get no activityId extra.
        if (activityId != null) {
            i.putExtra("activityId", activityId);
        }
        Activity a = StartChain.start(i);
        // Gives the screen 1000 ms of looper time to load its goods.
        StartChain.nextStarted(1000);
        return a;
    }

    /** The self-run, flash-sale and group-buy share screens make their text and poster. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareScreensMakeTheirTextAndPoster() {
        // Member 100001's invitation code, DSX001, shows up in the texts and links checked below.
        SelfGoods.signedInMain("100001");
        Activity detail = SelfGoods.open(SelfDetailActivity.class, "SKU00101", null);
        StartChain.click(detail.findViewById(R.id.bt_ll_share));
        // Tapping share starts the self-run share screen; nextStarted(0) returns its intent at
        // once.
        Activity zi = StartChain.start(StartChain.nextStarted(0));
        assertEquals(ZiYingShareActivty.class, zi.getClass());
        StartChain.nextStarted(1000);
        List<String> texts = SelfGoods.shown(zi.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("【在售价】¥89.00"));
        assertTrue(texts.contains("【注册邀请码】DSX001"));
        String copied = copyAndShare(zi, R.id.zhiying_share, new int[] {R.id.item_name, R.id.item_shou});
        // The copied text starts with the name line, then the sale price and market price, each on
        // its own line.
        assertTrue(copied, copied.startsWith("法式碎花连衣裙 自营\n【在售价】¥89.00\n【市场价】¥133.50\n"));
        assertTrue(copied, copied.contains("/detail/SKU00101?share_invatation_code=DSX001"));

        Activity xian = open(XianShareActivty.class, "SKU00302", "ACT003");
        assertTrue(SelfGoods.shown(xian.getWindow().getDecorView()).contains("【活动价】¥139.30"));
        // the activity price once, the struck price, and the words under which the QR code stands
        copied = copyAndShare(xian, R.id.pin_share, new int[] {R.id.item_name, R.id.item_shou, R.id.item_xiao, R.id.tv_sao},
                "活动价¥139.30原价¥209.00", "扫码抢购");
        assertTrue(copied, copied.contains("/productlimit/SKU00302?activityId=ACT003&share_invatation_code=DSX001"));

        Activity pin = open(PinShareActivty.class, "SKU00401", "ACT004");
        assertTrue(SelfGoods.shown(pin.getWindow().getDecorView()).contains("【拼团价】￥111.20"));
        // The group-buy poster also shows the single-buy price and the words under its QR code.
        copied = copyAndShare(pin, R.id.pin_share, new int[] {R.id.item_name, R.id.item_shou, R.id.item_hua, R.id.tv_sao},
                "拼团价¥111.20", "单买价￥139.00", "扫码参团");
        assertTrue(copied, copied.contains("/productgroup/SKU00401?activityId=ACT004&share_invatation_code=DSX001"));
    }
}
