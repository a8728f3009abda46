/*
 * Loads the app's H5 pages in BaseWebActivity and presses buttons in their HTML through H5Browser.
 * Each test checks what the page's bridge calls do on the native side: which activity starts and
 * with which extras, plus dialogs, toasts, permission requests and views added to the page. open
 * fills page, web and html, which every press then uses, so open must run before the first press.
 * Tests switch the signed-in member with H5Browser.signIn between presses, so one loaded page acts
 * for several members.
 */
package com.dorsatix.app.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.bean.SelfDetailEntity;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.activity.order.OrderOkActivity;
import com.dorsatix.app.ui.activity.use.IOrderAct;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.app.ui.base.H5Browser;
import com.dorsatix.app.ui.base.TaoBaoWebActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InteractWithJsInterfaceTest {

    /**
     * page, web and html are set together by open and read by press and the asserts.
     */
    private Activity page;
    private WebView web;
    private String html;

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    private void open(String path) {
        // The web_url extra names the page to load; each path is appended to the shop's H5 host.
        page = StartChain.start(new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class)
                .putExtra("web_url", "http://h5.shop.example" + path));
        web = H5Browser.webView(page);
        // The loaded markup is kept so that press can find a button by its label.
        html = H5Browser.load(web);
    }

    private Intent press(String button) {
        H5Browser.press(web, html, button);
        // Runs the looper for up to 1000 ms after the press; returns the first intent started, or
        // null.
        return StartChain.nextStarted(1000);
    }

    @Test
    public void pageButtonsOpenTheOrdersTheOrderConfirmationAndTheMyTab() {
        H5Browser.signIn("100001");
        open("/activity/coupon-day");

        assertEquals(IOrderAct.class.getName(), press("查看订单").getComponent().getClassName());

        // The group-buy button opens the order confirmation, with the good passed as a
        // serializable extra.
        Intent order = press("立即参团");
        assertEquals(OrderOkActivity.class.getName(), order.getComponent().getClassName());
        SelfDetailEntity.RetDataBean good = (SelfDetailEntity.RetDataBean) order.getSerializableExtra("order");
        // Expects the group-buy SKU, its activity price, and a quantity of 1 in the mai field.
        assertEquals(Arrays.asList("SKU00601", "31.92", 1), Arrays.asList(good.getSkuId(), good.getActivityPrice(), good.mai));
        assertEquals(Arrays.asList("pintuan", "ACT006", "shi", "GB0003"), Arrays.asList(order.getStringExtra("tagLij"),
                order.getStringExtra("activityId"), order.getStringExtra("huodong"), order.getStringExtra("groupbuyId")));
        // the confirmation shows the group-buy good and what is to pay
        Activity confirm = StartChain.start(order);
        StartChain.nextStarted(1500);
        // One item at 31.92 gives the quantity label and the amount to pay checked here.
        assertEquals("共1件", ((TextView) confirm.findViewById(R.id.tv_all_num)).getText().toString());
        assertEquals("31.92", ((TextView) confirm.findViewById(R.id.tv_shifu)).getText().toString());

        assertEquals(MainActivity.class.getName(), press("返回个人中心").getComponent().getClassName());
        // Going back to the member centre also finishes the web page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareAndPictureButtonsReachTheirDialogsAndThePoster() {
        open("/activity/coupon-day");
        // signed out, sharing asks for a login first
        assertEquals(LoginActivity.class.getName(), press("邀请好友拼团").getComponent().getClassName());

        H5Browser.signIn("100002");
        press("邀请好友拼团");
        // The latest dialog is the share sheet that the press just opened.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(StartChain.visibleTexts(share.getWindow().getDecorView()).containsAll(Arrays.asList("微信好友", "朋友圈", "取消")));
        StartChain.click(share.findViewById(R.id.bt_weixin));
        // Robolectric's device has no WeChat installed, so sharing reports it as a toast.
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        StartChain.click(share.findViewById(R.id.tv_quxiao));
        // The cancel control dismisses the sheet.
        assertTrue(!share.isShowing());

        // the topic poster is drawn hidden in the page, to be shared
        press("分享专题海报");
        LinearLayout posters = page.findViewById(R.id.ln_web);
        // Exactly one poster view is added; INVISIBLE keeps it laid out but not seen.
        assertEquals(1, posters.getChildCount());
        assertEquals(View.INVISIBLE, posters.getChildAt(0).getVisibility());

        // the camera is asked for first; once allowed, the picture source is chosen
        press("上传晒单图片");
        // Before the camera is allowed, the press ends in a permission request with request code
        // 100.
        assertEquals(100, shadowOf(page).getLastRequestedPermission().requestCode);
        // Granting CAMERA on the shadow application lets the next press get past the check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        press("上传晒单图片");
        assertTrue(StartChain.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .containsAll(Arrays.asList("拍照", "从相册选择", "取消")));
    }

    @Test
    public void newUserSubsidyIsCheckedLockedAndOpened() {
        open("/activity/new-user");
        // no Taobao relation: the Taobao sign-in (the stand-in) goes on to the authorisation page
        H5Browser.signIn("100002");
        // Member 100002 has no Taobao relation, so the press opens TaoBaoWebActivity.
        assertEquals(TaoBaoWebActivity.class.getName(), press("领取新人补贴").getComponent().getClassName());

        // a member who has ordered before
        H5Browser.signIn("100001");
        press("领取新人补贴");
        // Member 100001 has ordered before, so a toast turns the subsidy down.
        assertEquals("本优惠新用户可享，请浏览其他优惠商品吧", ShadowToast.getTextOfLatestToast());

        // a new member confirms the lock, then the goods open (no Taobao app: in the browser)
        H5Browser.signIn("100003");
        press("领取新人补贴");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(StartChain.visibleTexts(confirm.getWindow().getDecorView())
                .contains("优惠商品限享一次，是否确认锁定本商品，锁定后不可更改"));
        // Confirming the lock opens the goods' coupon link as an ACTION_VIEW intent.
        StartChain.click(confirm.findViewById(R.id.ok));
        Intent goods = StartChain.nextStarted(1000);
        assertEquals(Intent.ACTION_VIEW, goods.getAction());
        assertEquals("https://uland.taobao.com/coupon/edetail?activityId=A01", goods.getDataString());
        // once locked, the goods open straight away
        assertEquals(goods.getDataString(), press("领取新人补贴").getDataString());
    }
}
