/*
 * Robolectric tests that drive the Taobao/Tmall, JD and PDD detail screens from a launched main
 * screen and check what each one shows, where its buy button leads, the copy text and WeChat
 * poster it shares, and the like and add-to-shop actions. Each test signs in a member from the
 * backend store by writing that member's ids into the app cache, opens a detail through an intent,
 * and reads back texts, started intents, toasts, the clipboard and the drawn posters. The likes
 * and the shop goods are checked against the same store the screens write to.
 */
package com.dorsatix.app.ui.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorsatix.app.Backend;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.Posters;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.bean.LoginEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.base.H5Browser;
import com.dorsatix.app.ui.base.TaoBaoWebActivity;
import com.dorsatix.app.util.TimeYanChiUtil;
import com.dorsatix.backend.Catalog;
import com.dorsatix.backend.Likes;
import com.dorsatix.backend.Store;
import com.dorsatix.library.util.SharedPreferencesUtil;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The Taobao/Tmall, JD and PDD details as the lists open them, their buy, like, shop and share actions. */
@RunWith(RobolectricTestRunner.class)
public class OutsideDetailTest {

    private Activity main;
    /**
     * Built once per test instance, and JUnit makes a new instance for each test method, so the
     * three share ids are registered anew for every test and released again in tearDown;
     * posters.id and posters.last then hold the poster the current test drew.
     */
    private final Posters posters = new Posters(R.id.weixin_share, R.id.jd_share, R.id.pdd_share).register();

    @Before
    public void setUp() {
        StartChain.reset();
        resetStatic(TimeYanChiUtil.class, "lastClickTime", -1L);   // the share buttons' last tap, from an earlier test's clock
        // Written before the launch, so the chain of screens that follow reads it already set; the
        // assertion below requires that chain to end on MainActivity, which every test then uses
        // as the parent of its intents.
        SharedPreferencesUtil.getInstance().saveData(RuntimeEnvironment.getApplication(), "guide_show_tag", "1");
        main = StartChain.follow(StartChain.launch(), 5000);
        assertEquals(MainActivity.class, main.getClass());
    }

    @After
    public void tearDown() {
        posters.unregister();
        StartChain.finishAll();
    }

    private static Store store() {
        return Backend.get().store();
    }

    /** Signs in as the app's login does: the member and its Taobao / JD / PDD ids cached. */
    private static void signIn(String userId) {
        Store.Member m = store().memberById(userId);
        Context c = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        // Serialising the store's result and parsing it back as the app's LoginEntity.RetDataBean
        // converts between the two types by matching JSON field names, so only the fields both
        // share carry over into the cached agent.
        LoginEntity.RetDataBean bean = gson.fromJson(gson.toJson(store().retData(m, "")), LoginEntity.RetDataBean.class);
        HuangCache.setAgent(bean, c);
        HuangCache.setRelation(c, m.relationId);
        HuangCache.setJdPid(c, m.jdPid);
        HuangCache.setPinPid(c, m.pddPid);
    }

    /**
     * Extras come as alternating key and value, so ("goodsId", "2300000011") adds one string
     * extra; an odd count throws on the missing value. After the start it waits for what the
     * screen starts next, which lets the detail load its good before the test reads it.
     */
    private Activity open(Class<?> type, String... extras) {
        Intent intent = new Intent(main, type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Activity a = StartChain.start(intent);
        StartChain.nextStarted(800);
        return a;
    }

    /** What a user reads on the screen, and the title, coupon and shop below the pictures when scrolled to. */
    private static String texts(Activity a) {
        // The three TextViews are appended even when they are scrolled out of view. The parts are
        // joined with spaces and checked only with contains, so their order does not matter.
        return StartChain.visibleTexts(a.getWindow().getDecorView())
                + " " + ((TextView) a.findViewById(R.id.shop_goods_name)).getText()
                + " " + ((TextView) a.findViewById(R.id.coupon_price)).getText()
                + " " + ((TextView) a.findViewById(R.id.shop_name)).getText();
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty clipboard gives "", so a missing copy fails on the contains check with a
        // readable message instead of throwing.
        return cm.getText() == null ? "" : cm.getText().toString();
    }

    private static void assertHas(String all, String... parts) {
        for (String p : parts) {
            assertTrue(p + " in " + all, all.contains(p));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void taobaoDetailShowsTheGoodBuysAndShares() {
        signIn("100001");
        Activity d = open(TBInfoDetailActivity.class, "item_id", "600000000001", "platform", "01", "title", "法式碎花连衣裙 淘宝");
        // 49.90 less the 5 yuan coupon; 8.5 % of 44.90 for a member of weight 1
        assertHas(texts(d), "法式碎花连衣裙 淘宝", "44.90", "¥49.90", "5", "预计可赚¥3.82", "月售 1484", "潮流小铺");

        StartChain.click(d.findViewById(R.id.bt_ll_gou));
        Intent buy = StartChain.nextStarted(800);
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        // The backend's base URL is on http, but the buy link is expected on https, hence the
        // replace before the contains check.
        assertHas(buy.getDataString(), Backend.get().baseUrl().replace("http:", "https:") + "/goods/buy?platform=01&id=600000000001");

        StartChain.click(d.findViewById(R.id.bt_ll_share));
        Intent share = StartChain.nextStarted(800);
        assertEquals(CommoditySharingAct.class.getName(), share.getComponent().getClassName());
        // The share intent is only recorded when the button is tapped; starting it here gives the
        // sharing screen's instance, so its buttons and fields can be reached.
        Activity s = StartChain.start(share);
        StartChain.nextStarted(800);
        StartChain.click(s.findViewById(R.id.btn_fuzhi_text));
        // The copied text is expected to carry the title, the 49.90 price before the coupon and
        // the 44.90 after it, the code shown, and the Taobao token around the item id.
        assertHas(clip(), "法式碎花连衣裙 淘宝", "49.90", "44.90", "DSX001", "￥TB600000000001￥");

        // the poster of the picked picture goes to a WeChat chat through the WeChat SDK, which
        // finds no WeChat app on this device
        StartChain.click(s.findViewById(R.id.btn_sharing_img));
        StartChain.click(field(s, "ll_weixin"));
        StartChain.nextStarted(1500);
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        // the poster shows the good's picture, title and price
        assertEquals(R.id.weixin_share, posters.id);
        Posters.assertDrawn(posters.last, Posters.posterUnder(field(s, "ll_weixin")),
                R.id.item_sharing_photo, R.id.tv_miaoshu, R.id.tv_zk_final_price);
    }

    /** A view the screen keeps from its pop-up. */
    private static View field(Activity a, String name) {
        try {
            // Only fields declared on the runtime class itself are found, not those inherited from
            // a superclass. A missing name becomes an AssertionError, so the test fails instead of
            // carrying on with null.
            Field f = a.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (View) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void resetStatic(Class<?> type, String name, Object value) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            // The null receiver sets a static field. The boxed -1L from setUp is unboxed when the
            // field is a long.
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void tmallGoodBuysThroughItsOwnLinkAndHomeGoesBack() {
        signIn("100001");
        // The title extra is empty, yet the expected name comes from the backend. The item is
        // opened with platform "05", while the buy link below is expected to carry platform=01.
        Activity d = open(TBInfoDetailActivity.class, "item_id", "600000000009", "platform", "05", "title", "");
        assertHas(texts(d), "手撕面包早餐 天猫", "9.90", "天猫旗舰店");
        StartChain.click(d.findViewById(R.id.coupon_bt));
        assertHas(StartChain.nextStarted(800).getDataString(), "/goods/buy?platform=01&id=600000000009");

        StartChain.click(d.findViewById(R.id.jump_home));
        // A wait of 0 takes the intent already started by the home button; the detail must also be
        // finishing, so it does not stay under the main screen.
        assertEquals(MainActivity.class.getName(), StartChain.nextStarted(0).getComponent().getClassName());
        assertTrue(d.isFinishing());
    }

    @Test
    public void unknownGoodAndMissingAuthorisationShowTheirMessages() {
        signIn("100002");
        // Neither this Taobao id nor the JD sku below is in the store, so each open is expected to
        // end in the same not-found toast.
        open(TBInfoDetailActivity.class, "item_id", "699999999999", "platform", "01", "title", "x");
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        open(JdDetailActivity.class, "skuId", "199999999999", "goodsPhotourl", "");
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());

        // member 100002 has no Taobao relation: buying signs in to Taobao (the stand-in), then the authorisation page opens
        Activity d = open(TBInfoDetailActivity.class, "item_id", "600000000002", "platform", "01", "title", "");
        assertHas(texts(d), "纯棉短袖T恤男 淘宝", "升级可赚¥2.29");
        StartChain.click(d.findViewById(R.id.bt_ll_gou));
        Intent auth = StartChain.nextStarted(1000);
        assertEquals(TaoBaoWebActivity.class.getName(), auth.getComponent().getClassName());
        // H5Browser.load returns what the authorisation web page shows; both of its expected lines
        // must appear in it.
        assertHas(H5Browser.load(H5Browser.webView(StartChain.start(auth))), "淘宝授权", "淘宝授权登录服务不在本机");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void jdDetailShowsTheGoodAndShares() {
        signIn("100001");
        Activity d = open(JdDetailActivity.class, "skuId", "100012345601", "goodsPhotourl", store().baseUrl() + "/img/goods-100012345601.png");
        // The same 8.5 % rate as the Taobao case: 8.5 % of 139.00 is 11.815, shown as 11.82.
        assertHas(texts(d), "高腰阔腿牛仔裤 京东", "139.00", "20", "预计可赚¥11.82");
        // the JD app link (Kepler) is not here: it answers failure
        StartChain.click(d.findViewById(R.id.bt_ll_gou));
        StartChain.nextStarted(800);
        assertEquals("商品异常无法购买", ShadowToast.getTextOfLatestToast());

        StartChain.click(d.findViewById(R.id.bt_ll_share));
        Intent share = StartChain.nextStarted(800);
        // Unlike the Taobao share, which is checked by target class, the JD share is checked by
        // the sku it hands over.
        assertEquals("100012345601", share.getStringExtra("skuId"));
        Activity s = StartChain.start(share);
        StartChain.nextStarted(800);
        StartChain.click(s.findViewById(R.id.btn_fuzhi_text));
        assertHas(clip(), "高腰阔腿牛仔裤 京东", "139.00", "/goods/buy?platform=02&id=100012345601");
        StartChain.click(s.findViewById(R.id.btn_sharing_img));
        // This is the second share target of the pop-up, and it hits the same missing-WeChat toast
        // as the first.
        StartChain.click(field(s, "ll_pengyou"));
        StartChain.nextStarted(1500);
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.jd_share, posters.id);
        Posters.assertDrawn(posters.last, Posters.posterUnder(field(s, "ll_pengyou")),
                R.id.item_sharing_photo, R.id.tv_miaoshu, R.id.tv_zk_final_price);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pddDetailShowsTheGoodBuysAndShares() {
        signIn("100001");
        Activity d = open(PddDetailActivity.class, "goodsId", "2300000011");
        // 8.5 % of 9.90 is 0.8415, shown as 0.84.
        assertHas(texts(d), "香薰加湿器 拼多多", "9.90", "20", "预计可赚¥0.84");
        StartChain.click(d.findViewById(R.id.bt_ll_gou));
        Intent buy = StartChain.nextStarted(800);
        // The pId parameter joins two ids with an underscore, the second being the signed-in
        // member 100001.
        assertHas(buy.getDataString(), "/goods/buy?platform=03&id=2300000011&pId=8800001_100001");

        StartChain.click(d.findViewById(R.id.bt_ll_share));
        Intent share = StartChain.nextStarted(800);
        assertEquals("2300000011", share.getStringExtra("skuId"));
        Activity s = StartChain.start(share);
        StartChain.nextStarted(800);
        StartChain.click(s.findViewById(R.id.btn_fuzhi_text));
        assertHas(clip(), "香薰加湿器 拼多多", "9.90", "/goods/buy?platform=03&id=2300000011");
        StartChain.click(s.findViewById(R.id.btn_sharing_img));
        StartChain.click(field(s, "ll_weixin"));
        StartChain.nextStarted(1500);
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.pdd_share, posters.id);
        View card = Posters.posterUnder(field(s, "ll_weixin"));
        Posters.assertDrawn(posters.last, card, R.id.item_sharing_photo, R.id.tv_miaoshu, R.id.tv_zk_final_price);
        // its QR code holds the buy link
        assertHas(Posters.qrCode(posters.last, card, R.id.iv_erweima), "/goods/buy?platform=03&id=2300000011&pId=8800001_100001");
    }

    @Test
    public void likeThenUnlikeLeavesTheGoodOutAndNeedsSignIn() {
        // No sign-in yet: setUp only launches, so this detail opens as a guest.
        Activity out = open(PddDetailActivity.class, "goodsId", "2300000012");
        // signed out: the good without the commission row, plain share and buy words
        assertHas(texts(out), "玻尿酸补水面膜 拼多多", "149.00", "立即分享", "立即购买");
        // No "可赚" text at all means neither the earn line nor an upgrade line is shown to a guest.
        assertTrue(!texts(out).contains("可赚"));
        StartChain.click(out.findViewById(R.id.bt_is_like));
        // A like by a guest starts the login screen instead of storing anything.
        assertEquals(LoginActivity.class.getName(), StartChain.nextStarted(0).getComponent().getClassName());

        signIn("100003");
        // Reads the likes from the same store the screens write to, so the lists below reflect the
        // taps.
        Likes likes = Likes.of(store());
        Activity tb = open(TBInfoDetailActivity.class, "item_id", "600000000003", "platform", "01", "title", "");
        StartChain.click(tb.findViewById(R.id.bt_is_like));
        StartChain.nextStarted(500);
        assertHas(texts(tb), "已加喜欢");
        Activity jd = open(JdDetailActivity.class, "skuId", "100012345603", "goodsPhotourl", "");
        StartChain.click(jd.findViewById(R.id.bt_is_like));
        StartChain.nextStarted(500);
        List<?> liked = likes.list("100003");
        assertEquals(2, liked.size());
        // One Taobao and one JD like. The JD entry is stored with productType=02, the same
        // platform number its buy links use.
        assertHas(liked.toString(), "每日坚果混合装 淘宝", "麻辣牛肉干 京东", "productType=02");

        // opened again, the detail knows it is liked; a tap unlikes it
        Activity again = open(TBInfoDetailActivity.class, "item_id", "600000000003", "platform", "01", "title", "");
        StartChain.click(again.findViewById(R.id.bt_is_like));
        StartChain.nextStarted(500);
        assertHas(texts(again), "加入喜欢");
        assertEquals(1, likes.list("100003").size());
        // After the unlike only the JD like remains, and the Taobao id is no longer liked.
        assertTrue(!likes.isLiked("100003", "600000000003"));
    }

    @Test
    public void addToMyShopTwiceKeepsOneEntry() {
        signIn("100001");
        Activity d = open(JdDetailActivity.class, "skuId", "100012345604", "goodsPhotourl", "");
        StartChain.click(d.findViewById(R.id.add_shop));
        StartChain.nextStarted(500);
        assertEquals("加入成功，2分钟内可在店铺中呈现", ShadowToast.getTextOfLatestToast());
        // The second tap's toast is not checked; only the stored result is, below.
        StartChain.click(d.findViewById(R.id.add_shop));
        StartChain.nextStarted(500);
        Catalog catalog = Catalog.of(store());
        int n = 0;
        // Counts entries with this id among the member's shop goods; two taps must still leave
        // exactly one.
        for (Catalog.Good g : catalog.shopGoods("100001")) {
            n += "100012345604".equals(g.id) ? 1 : 0;
        }
        assertEquals(1, n);
        // The add button is expected to still be on the screen after the second tap.
        assertNotNull(d.findViewById(R.id.add_shop));
    }
}
