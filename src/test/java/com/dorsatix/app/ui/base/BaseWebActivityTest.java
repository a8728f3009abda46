/*
 * Drives BaseWebActivity, the in-app browser, through the H5Browser helper, which loads a page
 * into the WebView, returns its html and taps links in it. The tests check which links open native
 * screens and with which extras, which stay in the browser, and how back behaves. They also cover
 * a page that fails to load, the authorisation URL built by JumpUtil.getBCurl, and the picture
 * taken or picked, cropped, uploaded and handed back to the page. StartChain records the intents
 * the app starts, and nextStarted reads them one at a time.
 */
package com.dorsatix.app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorsatix.app.Backend;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.ui.activity.StartActivity;
import com.dorsatix.app.ui.activity.details.PinTuanActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.XianGouActivity;
import com.dorsatix.app.ui.activity.home.ShoppingGuideActivity;
import com.dorsatix.app.ui.activity.home.TaoBaoActivity;
import com.dorsatix.app.ui.activity.use.IOrderAct;
import com.dorsatix.app.ui.activity.use.LookIOrderInfoAct;
import com.dorsatix.app.ui.activity.use.MyCentre;
import com.dorsatix.app.ui.activity.use.MyProfitVipAct;
import com.dorsatix.app.util.JumpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BaseWebActivityTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /**
     * Not private; it starts the browser on any URL passed as the web_url extra.
     */
    static Activity browser(String url) {
        return StartChain.start(new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class)
                .putExtra("web_url", url));
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_header_title)).getText().toString();
    }

    private static String started() {
        Intent next = StartChain.nextStarted(1000);
        // Null when nothing was started within the 1000 wait; otherwise the class name of the
        // target.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void advertOpensItsPageWhoseGoodOpensNativelyAndBackThenCloses() {
        Activity advert = StartChain.start(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        // Nothing is started before the tap, so the advert screen waits for its image to be
        // tapped.
        assertNull(StartChain.nextStarted(1000));
        StartChain.click(advert.findViewById(R.id.iv));
        Activity page = StartChain.start(StartChain.nextStarted(0));
        WebView web = H5Browser.webView(page);
        assertEquals("http://h5.shop.example/activity/spring-sale", shadowOf(web).getLastLoadedUrl());
        // The html returned here is reused for the taps below; loading it also sets the header
        // title.
        String html = H5Browser.load(web);
        assertEquals("春季大促", title(page));

        H5Browser.tap(web, html, "精选好物");
        Intent good = StartChain.nextStarted(0);
        assertEquals(SelfDetailActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("SKU00501", good.getStringExtra("skuId"));

        // an ordinary page of the shop stays in the browser
        H5Browser.tap(web, html, "领券日");
        // No intent and a new loaded URL: an ordinary page of the shop opens inside the WebView.
        assertNull(StartChain.nextStarted(0));
        assertEquals("http://h5.shop.example/activity/coupon-day", shadowOf(web).getLastLoadedUrl());
        H5Browser.load(web);
        assertEquals("领券日", title(page));

        // back goes to the previous page, then closes the browser
        StartChain.click(page.findViewById(R.id.button_back));
        // The first back calls goBack once and keeps the activity; the second back finishes it
        // instead of going back again.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        StartChain.click(page.findViewById(R.id.button_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void eachLinkTheBrowserHandlesReachesItsScreenWithItsExtras() {
        Activity page = browser("http://h5.shop.example/activity/spring-sale");
        WebView web = H5Browser.webView(page);
        String html = H5Browser.load(web);
        // Each row holds the link text and the expected screen class, then key and value pairs of
        // string extras. Rows with no pairs, such as 我的收益, check only the class.
        Object[][] routes = {
                {"精选好物", SelfDetailActivity.class, "skuId", "SKU00501"},
                {"限时抢购", XianGouActivity.class, "skuId", "SKU00302", "activityId", "ACT003"},
                {"三人拼团", PinTuanActivity.class, "skuId", "SKU00401", "activityId", "ACT004"},
                {"我的订单", IOrderAct.class, "indexFraAll", "01"},
                {"订单详情", LookIOrderInfoAct.class, "orderCode", "ZY2026120100000010"},
                {"我的收益", MyProfitVipAct.class},
                {"个人中心", MainActivity.class},
                {"在线选品", TaoBaoActivity.class, "templateId", "T88"},
                {"导购专题", ShoppingGuideActivity.class, "templateId", "T99"},
                {"自营商城", MainActivity.class},
                {"蜜圈", MainActivity.class},
        };
        // Links whose screen is also started, to check that it shows its data; the keys are link
        // texts.
        Map<String, String> shows = Map.of("精选好物", "玻尿酸补水面膜 10片", "限时抢购", "无线蓝牙耳机 降噪版",
                "三人拼团", "乳胶枕头一对", "订单详情", "ZY2026120100000010");
        for (Object[] route : routes) {
            H5Browser.tap(web, html, (String) route[0]);
            Intent next = StartChain.nextStarted(1000);
            assertEquals((String) route[0], ((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            // i steps by two: route[i] is the extra key and route[i + 1] its expected value.
            for (int i = 2; i < route.length; i += 2) {
                assertEquals((String) route[0], route[i + 1], next.getStringExtra((String) route[i]));
            }
            // the goods and the order linked open with their data
            String data = shows.get((String) route[0]);
            if (data != null) {
                Activity screen = StartChain.start(next);
                // 1500 gives the started screen time to fetch its goods or order before its texts
                // are read.
                StartChain.nextStarted(1500);
                assertTrue(data, MyCentre.texts(screen.getWindow().getDecorView()).contains(data));
            }
        }
        // Still the first URL: none of the routed links was loaded into the WebView.
        assertEquals("http://h5.shop.example/activity/spring-sale", shadowOf(web).getLastLoadedUrl());

        // on load: a good's page opens its native screen instead of the browser
        Activity detail = browser("http://h5.mall.example/detail/2002?share_invatation_code=DSX001");
        Intent next = StartChain.nextStarted(0);
        assertEquals(SelfDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2002", next.getStringExtra("skuId"));
        assertTrue(detail.isFinishing());
        browser("http://h5.mall.example/market-app/T77");
        assertEquals("T77", StartChain.nextStarted(0).getStringExtra("templateId"));
    }

    @Test
    public void agreementsVouchersAndHelpAreServedPages() {
        String[][] pages = {
                {"http://h5.shop.example/user/agree-ment", "注册协议"},
                {"http://h5.shop.example/user/privacy-ment", "隐私服务协议"},
                {"http://h5.mall.example/cart/user-agreement", "免责声明"},
                {"http://h5.shop.example/coupon/voucher-center?share_invatation_code=DSX001", "领券中心"},
                {"https://h5.mall.example/coupon/my-voucher", "我的兑换券"},
                {"https://h5.mall.example/content/list", "新手教学"},
        };
        for (String[] p : pages) {
            Activity page = browser(p[0]);
            H5Browser.load(H5Browser.webView(page));
            assertEquals(p[1], title(page));
        }
    }

    @Test
    public void aPageThatFailsToLoadStaysWithTheServersErrorPage() {
        Activity page = browser("http://h5.shop.example/activity/ended-sale");
        WebView web = H5Browser.webView(page);
        // H5Browser.get returns the status first; the browser still shows the server's own page
        // for the 404.
        assertEquals(404, H5Browser.get(shadowOf(web).getLastLoadedUrl())[0]);
        H5Browser.load(web);
        assertEquals("页面不存在", title(page));
        assertNull(started());
        assertFalse(page.isFinishing());
    }

    @Test
    public void taobaoAuthorisationPageShowsTheUrlBuiltFromGetBCurl() {
        H5Browser.signIn("100001");
        Activity page = browser("http://h5.shop.example/activity/new-user");
        // getBCurl is called directly with the browser as its context, and it starts
        // TaoBaoWebActivity.
        JumpUtil.getBCurl(page);
        Intent auth = StartChain.nextStarted(1000);
        assertEquals(TaoBaoWebActivity.class.getName(), auth.getComponent().getClassName());
        // The expected URL is built on the backend's baseUrl, with state starting with the
        // signed-in member id 100001.
        String url = Backend.get().baseUrl() + "/taobao/auth?state=100001-10000";
        assertEquals(url, auth.getStringExtra("web_url"));

        Activity taobao = StartChain.start(auth);
        WebView web = H5Browser.webView(taobao);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(H5Browser.load(web).contains("淘宝授权"));
        StartChain.click(taobao.findViewById(R.id.button_back));
        assertTrue(taobao.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureTakenOrPickedOnThePageIsUploadedAndHandedBackToIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        H5Browser.signIn("100002");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // the device's camera, gallery and crop screens
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(camera);
        IntentFilter crop = new IntentFilter("com.android.camera.action.CROP");
        crop.addDataType("image/*");
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
        pick.addDataType("image/*");
        // Each filter gets CATEGORY_DEFAULT, which implicit intents sent with startActivity need
        // in order to resolve to the registered camera component.
        for (IntentFilter filter : new IntentFilter[] {new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE), crop, pick}) {
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            pm.addIntentFilterForActivity(camera, filter);
        }

        Activity page = browser("http://h5.shop.example/activity/coupon-day");
        WebView web = H5Browser.webView(page);
        String html = H5Browser.load(web);
        String[] dialogItems = {"拍照", "从相册选择"};
        // Request 11 is the camera and 13 the gallery; both are followed by crop request 12.
        int[] firstRequests = {11, 13};
        for (int i = 0; i < 2; i++) {
            H5Browser.press(web, html, "上传晒单图片");
            Dialog choose = ShadowDialog.getLatestDialog();
            assertTrue(StartChain.visibleTexts(choose.getWindow().getDecorView()).containsAll(Arrays.asList(dialogItems)));
            StartChain.click(choose.findViewById(i == 0 ? R.id.item_paizhao : R.id.item_xiangce));
            ShadowActivity.IntentForResult shot = shadowOf(page).getNextStartedActivityForResult();
            assertEquals(firstRequests[i], shot.requestCode);
            // The camera result carries no data, while the gallery result carries the picked
            // content URI.
            shadowOf(page).receiveResult(shot.intent, Activity.RESULT_OK,
                    i == 0 ? null : new Intent().setData(Uri.parse("content://media/external/images/media/7")));
            ShadowActivity.IntentForResult cropped = shadowOf(page).getNextStartedActivityForResult();
            assertEquals(12, cropped.requestCode);
            Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            picture.eraseColor(i == 0 ? Color.RED : Color.BLUE);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // The JPEG bytes are registered at the crop request's EXTRA_OUTPUT URI, so the app
            // reads the cropped picture from there.
            shadowOf(app.getContentResolver()).registerInputStream(
                    (Uri) cropped.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new ByteArrayInputStream(jpeg.toByteArray()));
            shadowOf(page).receiveResult(cropped.intent, Activity.RESULT_OK, new Intent());
            // Each call returns one recorded intent, and the loop stops at the first null, so the
            // next pass starts with none pending.
            while (StartChain.nextStarted(2000) != null) {
                // the camera and crop screens started above
            }

            String call = shadowOf(web).getLastLoadedUrl();
            String prefix = "javascript:getPicture('" + Backend.get().baseUrl() + "/upload/";
            assertTrue(call, call.startsWith(prefix) && call.endsWith("')"));
            // Strips the javascript:getPicture(' prefix and the two closing characters ') to leave
            // the upload URL.
            Object[] served = H5Browser.get(call.substring("javascript:getPicture('".length(), call.length() - 2));
            assertEquals(200, served[0]);
            Bitmap back = BitmapFactory.decodeByteArray((byte[]) served[1], 0, ((byte[]) served[1]).length);
            // A decoded width of 40 matches the 40×40 bitmap placed at the crop output.
            assertEquals(40, back.getWidth());
        }
    }
}
