/*
 * Robolectric tests of the member tab and the screens it opens. Each test signs in a member by
 * phone number through MyCentre, checks the texts and grid rows the tab shows, then taps items and
 * checks the Intent that StartChain.nextStarted returns for the next screen. A test either
 * compares that Intent's class and extras or passes it to StartChain.start to open the screen.
 * Member data lives in the shared Backend store. The upgrade test edits member 100003 there before
 * signing in, and likedCount asks the backend directly so that a deletion is checked beyond the
 * screen.
 */
package com.dorsatix.app.ui.fragment.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.content.ClipboardManager;
import android.content.Context;

import com.dorsatix.app.Backend;
import com.dorsatix.app.Posters;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.ui.activity.details.JdDetailActivity;
import com.dorsatix.app.ui.activity.use.GeneratePostersAct;
import com.dorsatix.app.ui.activity.use.GoodsLikeAct;
import com.dorsatix.app.ui.activity.use.MyCentre;
import com.dorsatix.app.ui.activity.use.MyProfitPTAct;
import com.dorsatix.app.ui.base.BaseWebActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * JUnit runs this before every test and tearDown after it, so each test's StartChain calls
     * begin from reset().
     */
    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /**
     * Gives the row texts of the rv_vip grid on the given screen. The cast fails the test with a
     * ClassCastException if that id is not a RecyclerView.
     */
    private static List<String> grid(Activity main) {
        return MyCentre.rows((RecyclerView) main.findViewById(R.id.rv_vip));
    }

    @Test
    public void agentSeesNameLevelEarningsAndTheShopGrid() {
        Activity main = MyCentre.launchToMyTab();
        // The assert message lists the texts under ll_my, so a failure shows what the logged-out
        // tab displayed instead of ll_no_login.
        assertTrue(MyCentre.texts(main.findViewById(R.id.ll_my)).toString(),
                main.findViewById(R.id.ll_no_login).isShown());
        // Logged out, the grid lacks the 订单找回 row and the ll_vip_dianpu shop block is hidden; both
        // become visible after sign-in below.
        assertFalse(grid(main).contains("订单找回"));
        assertFalse(main.findViewById(R.id.ll_vip_dianpu).isShown());

        main = MyCentre.signIn("13800000001");
        List<String> texts = StartChain.visibleTexts(main.findViewById(R.id.ll_my));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("黄小店", "超级会员", "DSX001", "128.50")));
        assertTrue(grid(main).toString(), grid(main).containsAll(Arrays.asList("订单收益", "订单找回", "补贴收益")));
        assertTrue(main.findViewById(R.id.ll_vip_dianpu).isShown());
        // The shop block has its own grid, rv_dian_pu, which the grid helper does not read.
        assertTrue(MyCentre.rows((RecyclerView) main.findViewById(R.id.rv_dian_pu)).contains("店铺数据"));
    }

    @Test
    public void memberOfWeightZeroGetsTheOtherGrid() {
        // Phone 13800000002 must get a grid without 订单收益 and no shop block, unlike 13800000001
        // above.
        Activity main = MyCentre.signIn("13800000002");
        List<String> grid = grid(main);
        assertTrue(grid.toString(), grid.containsAll(Arrays.asList("订单找回", "补贴收益", "喜欢的商品")));
        assertFalse(grid.contains("订单收益"));
        assertFalse(main.findViewById(R.id.ll_vip_dianpu).isShown());
        MyCentre.clickItem((RecyclerView) main.findViewById(R.id.rv_vip), "补贴收益");
        // Only the target class of the started Intent is compared, not its extras.
        assertEquals(MyProfitPTAct.class.getName(), StartChain.nextStarted(0).getComponent().getClassName());
    }

    @Test
    public void likedGoodsOpenAndOneIsRemoved() {
        // openGrid taps the 喜欢的商品 row on the signed-in tab and returns the screen that opens,
        // checked next to be GoodsLikeAct.
        Activity likes = MyCentre.openGrid(MyCentre.signIn("13800000001"), "喜欢的商品");
        assertEquals(GoodsLikeAct.class, likes.getClass());
        StartChain.nextStarted(500);
        RecyclerView list = (RecyclerView) likes.findViewById(R.id.rv_like);
        String texts = MyCentre.rows(list).toString();
        assertTrue(texts, texts.contains("蓝牙耳机") && texts.contains("乳胶枕头") && texts.contains("香薰加湿器"));

        MyCentre.clickItem(list, "乳胶枕头");
        Intent jd = StartChain.nextStarted(0);
        assertEquals(JdDetailActivity.class.getName(), jd.getComponent().getClassName());
        // The tapped row must pass its own sku, 100012345611, as the skuId extra.
        assertEquals("100012345611", jd.getStringExtra("skuId"));
        Activity detail = StartChain.start(jd);
        StartChain.nextStarted(500);
        assertTrue(MyCentre.texts(detail.getWindow().getDecorView()).toString(),
                MyCentre.texts(detail.getWindow().getDecorView()).contains("乳胶枕头一对 京东"));
        // The detail screen is closed before the likes screen is used again.
        detail.finish();

        // After this sequence (fl_right, then 香薰加湿器, then tv_sel_itemAll, then the confirm dialog
        // tagged GoodsLikeAct), the toast must read 删除成功 and only 香薰加湿器 may be gone.
        StartChain.click(likes.findViewById(R.id.fl_right));
        MyCentre.clickItem(list, "香薰加湿器");
        StartChain.click(likes.findViewById(R.id.tv_sel_itemAll));
        MyCentre.confirm(likes, "GoodsLikeAct");
        StartChain.nextStarted(500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        texts = MyCentre.rows(list).toString();
        assertFalse(texts, texts.contains("香薰加湿器"));
        // The expected 2 is the three items checked above less the one removed. The count comes
        // from the server, not from the list on screen.
        assertEquals(2, likedCount("100001"));
    }

    /**
     * Asks the backend through RetrofitUtil for page 1, up to 20 items, of the user's liked goods.
     * blockingFirst waits for the first response, whose retData list is counted.
     */
    private static int likedCount(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("currPage", 1);
        map.put("pageSize", 20);
        return RetrofitUtil.getInstance().initRetrofit().getUserMyLike(map).blockingFirst().getRetData().size();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void invitePostersCarryTheMembersCodeAndAreShared() {
        Activity posters = MyCentre.openGrid(MyCentre.signIn("13800000001"), "邀请好友");
        assertEquals(GeneratePostersAct.class, posters.getClass());
        StartChain.nextStarted(500);
        assertTrue(MyCentre.texts(posters.findViewById(R.id.banner)).contains("邀请码：DSX001"));

        StartChain.click(posters.findViewById(R.id.tv_copy));
        ClipboardManager cm = (ClipboardManager) posters.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the bare code DSX001, without the 邀请码 label that the banner
        // shows.
        assertEquals("DSX001", cm.getText().toString());

        // the poster is drawn with the code and handed to WeChat (not installed here)
        Posters drawn = new Posters(R.id.weixin_haibao_share).register();
        // unregister sits in finally, so a failed assert still removes the Posters hook before the
        // next test.
        try {
            StartChain.click(posters.findViewById(R.id.tv_send));
            View weixin = MyCentre.popup(R.id.ll_weixin);
            StartChain.click(weixin);
            StartChain.nextStarted(1500);
            assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
            // Checks that the last drawing holds banner_image and tv_yqm, compared with the poster
            // found under the weixin button.
            Posters.assertDrawn(drawn.last, Posters.posterUnder(weixin), R.id.banner_image, R.id.tv_yqm);
        } finally {
            drawn.unregister();
        }
    }

    @Test
    public void upgradeRequestLevelPageAndVouchers() {
        // The change is made before signIn, so the tab shown after sign-in already offers
        // tv_upgrade.
        Backend.get().store().memberById("100003").levelUpStatus = "02";   // may upgrade
        Activity main = MyCentre.signIn("13800000003");
        assertTrue(main.findViewById(R.id.tv_upgrade).isShown());
        // The first request passes two confirm dialogs. A second tap after it, with one confirm,
        // must only give the toast that the request is under review.
        StartChain.click(main.findViewById(R.id.tv_upgrade));
        StartChain.nextStarted(500);
        MyCentre.confirm(main, "myFragment");
        StartChain.nextStarted(500);
        MyCentre.confirm(main, "myFragment");   // 申请提交成功 …
        StartChain.nextStarted(500);
        StartChain.click(main.findViewById(R.id.tv_upgrade));
        StartChain.nextStarted(500);
        MyCentre.confirm(main, "myFragment");
        StartChain.nextStarted(500);
        assertEquals("您的升级申请正在审核中", MyCentre.toast());

        StartChain.click(main.findViewById(R.id.tv_del));
        Intent rules = StartChain.nextStarted(500);
        // tv_del opens the upgrade rules in BaseWebActivity, with the page address in the web_url
        // extra.
        assertEquals(BaseWebActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("https://h5.mall.example/member/upgrade-rules", rules.getStringExtra("web_url"));
        MyCentre.clickItem((RecyclerView) main.findViewById(R.id.rv_vip), "兑换券");
        assertEquals("https://h5.mall.example/coupon/my-voucher", StartChain.nextStarted(0).getStringExtra("web_url"));
    }
}
