/*
 * Tests the 蜜圈 tab of MainActivity with its two pages: the picks (JPTuiJianFragment) and the hot
 * items (MQBaoKuanFragment). It covers a post row's copy, buy, picture and share actions, the
 * WeChat chat share with and without WeChat installed, the signed-out behaviour, and paging of the
 * picks. openCircle caches a member through the app's own login call before openCircleSignedOut
 * launches the app, so sign-in state is set before MainActivity starts. openCircleSignedOut fills
 * main and circle, which page and the tests then read. The helpers find rows by visible text, read
 * the clipboard, collect share dialogs and fetch a good's link from the backend to compare with
 * what the app used.
 */
package com.dorsatix.app.ui.fragment.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dorsatix.app.Backend;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.bean.GoodsDetCouponEntity;
import com.dorsatix.app.bean.LoginEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.ui.activity.details.PhotoBigActivity;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.dialog.TuPianShareDialog;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.util.SharedPreferencesUtil;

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
import org.robolectric.shadows.ShadowToast;

/**
 * The 蜜圈 tab from the app's start, signed in as member 100001 (relationId 2100001), against the
 * stand-in's posts (circle.json: 7 picks, 5 a page; 4 hot items).
 */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    /**
     * Text of the first picks post; rows are located by it, and the share tests expect it on the
     * clipboard.
     */
    private static final String PICK_1 = "冬天必备的加厚保温杯，一整天水都是热的，办公室人手一个！";
    /**
     * A good of the seventh post, which only appears once the second page of picks has loaded.
     */
    private static final String PICK_7_GOOD = "静音桌面加湿器";
    /**
     * Text of the first hot-items post; it is visible only while the hot page is current.
     */
    private static final String HOT_1 = "今日爆款！抽纸24包整箱，一包不到一块钱。";

    /**
     * Set by openCircleSignedOut; it stays null until a test calls openCircle or
     * openCircleSignedOut.
     */
    private MainActivity main;
    private MiCircleFragment circle;

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /** Signs in as the login does, starts the app and opens the 蜜圈 tab. */
    private void openCircle() {
        Context app = RuntimeEnvironment.getApplication();
        Map<String, Object> map = new HashMap<>();
        map.put("token", "seed-token-100001");
        // Calls the same Retrofit login endpoint the app uses with a token map, blocks for the
        // first response and takes its first member record.
        LoginEntity.RetDataBean member = RetrofitUtil.getInstance().initRetrofit().getZiLogin(map)
                .blockingFirst().getRetData().get(0);
        // Caching the agent and relation before launch is what makes the tab open signed in;
        // openCircleSignedOut skips these two calls.
        HuangCache.setAgent(member, app);
        HuangCache.setRelation(app, member.relationId);
        openCircleSignedOut();
    }

    private void openCircleSignedOut() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.getInstance().saveData(app, "guide_show_tag", "1");
        // The Moments share saves pictures, so write-storage permission is granted before the app
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The launch chain must end at MainActivity; the cast throws otherwise.
        main = (MainActivity) StartChain.follow(StartChain.launch(), 5000);
        StartChain.click(main.findViewById(R.id.tab_mq));
        StartChain.nextStarted(500);
        // If several MiCircleFragment instances exist, the last one listed wins; if there is none,
        // circle stays null and page throws a NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MiCircleFragment) {
                circle = (MiCircleFragment) f;
            }
        }
    }

    /**
     * Returns the first child fragment of the given type, or null. Both the picks and hot pages
     * are children of circle, so either can be fetched whichever page is current.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : circle.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The row of the post whose text is given, laid out in the list. */
    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (StartChain.visibleTexts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text + " in " + StartChain.visibleTexts(rv));
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // String.valueOf turns a null clip text into "null", so an empty clipboard fails the
        // equality checks instead of throwing.
        return String.valueOf(cm.getText());
    }

    /**
     * Collects every TuPianShareDialog among the page's child fragments, so a test can count them
     * and show that a share reached one page and not the other.
     */
    private static List<Fragment> dialogs(Fragment page) {
        List<Fragment> list = new ArrayList<>();
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof TuPianShareDialog) {
                list.add(f);
            }
        }
        return list;
    }

    private static GoodsDetCouponEntity.RetDataBean link(String goodsId) {
        // Fetches the good's link for member 100001 and takes the first record; the tests compare
        // its tpwd and short URL with the clipboard and the buy intent.
        return RetrofitUtil.getInstance().initRetrofit().getMiQuanCha(goodsId, "100001", "10000")
                .blockingFirst().getRetData().get(0);
    }

    @Test
    public void circleTabShowsThePicksAndTheHotItemsPages() {
        openCircle();
        // Two pages, the first current; the tab of the current page is the disabled one.
        assertEquals(2, circle.viewpage.getAdapter().getCount());
        assertEquals(0, circle.viewpage.getCurrentItem());
        assertFalse(circle.tabTwo.isEnabled());
        List<String> texts = StartChain.visibleTexts(circle.getView());
        assertTrue(texts.toString(), texts.contains("精品推荐") && texts.contains("每日爆款") && !texts.contains("素材"));
        // Signed in, the row shows the post text, its good, the purchase count and the earning
        // line.
        assertTrue(texts.toString(), texts.contains(PICK_1) && texts.contains("不锈钢保温杯 500ml")
                && texts.contains("2356人已购买") && texts.contains("预计可赚￥4.90"));

        // Tapping tabThree moves to page 1, disables tabThree, re-enables tabTwo and shows
        // lineThree.
        StartChain.click(circle.tabThree);
        assertEquals(1, circle.viewpage.getCurrentItem());
        assertFalse(circle.tabThree.isEnabled());
        assertTrue(circle.tabTwo.isEnabled());
        assertEquals(View.VISIBLE, circle.lineThree.getVisibility());
        texts = StartChain.visibleTexts(circle.getView());
        assertTrue(texts.toString(), texts.contains(HOT_1) && !texts.contains(PICK_1));

        // a circle share link (JumpUtil: /mq-share, jump_mq) brings the 蜜圈 tab back
        StartChain.click(main.findViewById(R.id.tab_home));
        assertFalse(StartChain.visibleTexts(main.getWindow().getDecorView()).contains(HOT_1));
        // A /mq-share link passed to JumpUtil.isScan must start MainActivity again, and the hot
        // page, last shown on the tab, must be visible once more.
        JumpUtil.isScan(main, Backend.get().baseUrl() + "/mq-share?id=1");
        assertEquals(MainActivity.class.getName(), StartChain.nextStarted(0).getComponent().getClassName());
        assertTrue(StartChain.visibleTexts(main.getWindow().getDecorView()).contains(HOT_1));
    }

    @Test
    public void picksFeedCopiesBuysSharesAndShowsAPictureFullScreen() {
        openCircle();
        JPTuiJianFragment picks = page(JPTuiJianFragment.class);
        View row = row(picks.rv, PICK_1);
        // 600100001 is the good of the PICK_1 post; its link is the expected copy and buy values.
        GoodsDetCouponEntity.RetDataBean link = link("600100001");

        // copy: the good's Taobao password (its link) goes to the clipboard
        StartChain.click(row.findViewById(R.id.tv_copy));
        StartChain.nextStarted(500);
        // The copy text wraps the good's tpwd in a fixed phrase, and a toast confirms the copy.
        assertEquals("復製评论(" + link.getTpwd() + ")然后咑开手[闪电]机掏宝即可领券", clip());
        assertEquals("淘口令已复制", ShadowToast.getTextOfLatestToast());

        // buy: the member's buy link opens (no Taobao app here: the browser)
        StartChain.click(row.findViewById(R.id.iv_goumai));
        Intent buy = StartChain.nextStarted(500);
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        // The buy opens an ACTION_VIEW of the good's short URL, which carries the item id and the
        // member's relationId 2100001.
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=600100001&relationId=2100001",
                buy.getDataString());
        assertEquals(link.getShortUrl(), buy.getDataString());

        // a picture opens full screen, and a tap closes it
        RecyclerView pictures = row.findViewById(R.id.recycler_iv);
        // The post has three picture cells; tapping the second starts PhotoBigActivity with that
        // picture's URL in ivUrl.
        assertEquals(3, pictures.getChildCount());
        StartChain.click(pictures.getChildAt(1).findViewById(R.id.iv));
        Intent big = StartChain.nextStarted(0);
        assertEquals(PhotoBigActivity.class.getName(), big.getComponent().getClassName());
        assertTrue(big.getStringExtra("ivUrl").endsWith("/img/mq-cup-2.png"));
        Activity photo = StartChain.start(big);
        StartChain.click(photo.findViewById(R.id.iv));
        // A tap on the full-size picture finishes the activity.
        assertTrue(photo.isFinishing());

        // share: the made picture in this page's dialog, the post's text on the clipboard
        StartChain.click(row.findViewById(R.id.iv_share));
        StartChain.nextStarted(1500);
        // The share dialog is a child of the picks fragment, tagged with its own class name.
        TuPianShareDialog dialog = (TuPianShareDialog) picks.getChildFragmentManager()
                .findFragmentByTag(TuPianShareDialog.class.getName());
        assertNotNull(dialog);
        Bitmap poster = dialog.getArguments().getParcelable("bitmap");
        assertNotNull(poster);
        // Its arguments hold the poster bitmap and the post's three photos, and the post text is
        // put on the clipboard.
        assertEquals(3, ((List<?>) dialog.getArguments().getSerializable("photo")).size());
        assertEquals(PICK_1, clip());
        assertTrue(StartChain.visibleTexts(dialog.getDialog().getWindow().getDecorView()).contains("朋友圈"));
        assertTrue(dialog.getDialog().findViewById(R.id.iv_share_picture).isShown());

        // Moments: the pictures and the poster are saved for the user to pick in WeChat
        StartChain.click(dialog.getDialog().findViewById(R.id.ll_pengyou));
        assertEquals("图片已保存到相册，请打开微信朋友圈选择图片分享", ShadowToast.getTextOfLatestToast());
        // After the Moments option the dialog is dismissed, so getDialog returns null.
        assertNull(dialog.getDialog());
    }

    @Test
    public void picksShareToAWeChatChatNeedsWeChat() {
        openCircle();
        JPTuiJianFragment picks = page(JPTuiJianFragment.class);
        StartChain.click(row(picks.rv, PICK_1).findViewById(R.id.iv_share));
        StartChain.nextStarted(1500);
        // mDialog is the picks page's field for the share dialog it opened.
        TuPianShareDialog dialog = (TuPianShareDialog) picks.mDialog;
        StartChain.click(dialog.getDialog().findViewById(R.id.ll_weixin));
        // With no com.tencent.mm package installed, the chat option only shows this toast.
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Robolectric's package manager is given a package named com.tencent.mm; the share is then
        // opened again from the row.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        StartChain.click(row(picks.rv, PICK_1).findViewById(R.id.iv_share));
        StartChain.nextStarted(1500);
        StartChain.click(picks.mDialog.getDialog().findViewById(R.id.ll_weixin));
        // The chat share starts an ACTION_SEND_MULTIPLE aimed at the WeChat package; the wait lets
        // the images be prepared.
        Intent share = StartChain.nextStarted(3000);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        // the poster first, then the post's three pictures
        assertEquals(4, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void signedOutThePostsShowButCopyBuyAndShareAskToSignIn() {
        // No member is cached before launch here, so the tab runs signed out.
        openCircleSignedOut();
        View row = row(page(JPTuiJianFragment.class).rv, PICK_1);
        // Signed out, the row hides the earning line.
        assertFalse(StartChain.visibleTexts(row).contains("预计可赚￥4.90"));
        // Each of copy, buy and share starts LoginActivity instead of acting.
        for (int id : new int[]{R.id.tv_copy, R.id.iv_goumai, R.id.iv_share}) {
            StartChain.click(row.findViewById(id));
            assertEquals(LoginActivity.class.getName(), StartChain.nextStarted(500).getComponent().getClassName());
        }
    }

    @Test
    public void hotItemsShareReachesItsOwnDialogOnceAndNotThePicksPage() {
        openCircle();
        // The hot page is made current first so its rows are laid out for row.
        StartChain.click(circle.tabThree);
        MQBaoKuanFragment hot = page(MQBaoKuanFragment.class);
        // The picks page is held as well, to show that the hot page's share leaves it untouched.
        JPTuiJianFragment picks = page(JPTuiJianFragment.class);
        View row = row(hot.rv, HOT_1);

        StartChain.click(row.findViewById(R.id.iv_goumai));
        Intent buy = StartChain.nextStarted(500);
        // The hot good's buy link carries its own item id and the same relationId.
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=600200001&relationId=2100001",
                buy.getDataString());

        StartChain.click(row.findViewById(R.id.iv_share));
        StartChain.nextStarted(1500);
        // One click gives exactly one dialog in the hot page's child fragments.
        assertEquals(1, dialogs(hot).size());
        TuPianShareDialog dialog = (TuPianShareDialog) dialogs(hot).get(0);
        assertNotNull(dialog.getArguments().getParcelable("bitmap"));
        assertEquals(3, ((List<?>) dialog.getArguments().getSerializable("photo")).size());
        assertEquals(HOT_1, clip());
        // The picks page gets neither a dialog fragment nor a value in mDialog.
        assertTrue(dialogs(picks).isEmpty());
        assertNull(picks.mDialog);
    }

    @Test
    public void secondPageOfThePicksAddsPostsAndAThirdHasNoMore() {
        openCircle();
        JPTuiJianFragment picks = page(JPTuiJianFragment.class);
        // The first page shows 5 of the 7 picks.
        assertEquals(5, picks.rv.getAdapter().getItemCount());

        pushUp(picks);
        // The second page adds the remaining 2, giving 7, and PICK_7_GOOD becomes visible.
        assertEquals(7, picks.rv.getAdapter().getItemCount());
        assertTrue(StartChain.visibleTexts(picks.rv).contains(PICK_7_GOOD));

        pushUp(picks);
        // A third push finds nothing more: the count stays 7 and the 没有更多啦 toast shows.
        assertEquals(7, picks.rv.getAdapter().getItemCount());
        assertEquals("没有更多啦", ShadowToast.getTextOfLatestToast());
    }

    /** Scrolls the list to its end and pushes it up as a finger would, to load more. */
    private static void pushUp(JPTuiJianFragment picks) {
        // 100000 px is far more than the list's height, so the scroll stops at its end.
        picks.rv.scrollBy(0, 100000);
        StartChain.nextStarted(0);
        View srl = picks.srlLayout;
        float x = srl.getWidth() / 2f;
        float y = srl.getHeight() - 20;
        long t = SystemClock.uptimeMillis();
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // At i = 10 the move reaches y - 400 at t + 100, so the UP at y - 400 continues the same
        // path.
        for (int i = 1; i <= 10; i++) {
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
        StartChain.nextStarted(500);
        // The scroll after loading brings the added rows into layout, where row and visibleTexts
        // can see them.
        picks.rv.scrollBy(0, 100000);
        StartChain.nextStarted(0);
    }
}
