/*
 * Tests the shop poster screen for member 100001: the shop name and preview link, copying the link
 * to the clipboard, opening the preview page, the shop card dialog and sharing the poster. Sharing
 * runs twice. With no WeChat package installed, a toast refuses. With one installed through the
 * shadow package manager, Posters captures the drawn poster and the intent to WeChat is decoded
 * with the open SDK's request class. NATIVE graphics mode makes Robolectric draw real pixels, so
 * the poster's content can be checked.
 */
package com.dorsatix.app.ui.activity.dianpu;

import static com.dorsatix.app.ui.activity.dianpu.ShopScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dorsatix.app.Posters;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.ui.base.BaseWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DianPuHaiBaoTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postersOfTheShopPreviewCopyAndShare() throws Exception {
        DianPuHaiBaoActivity act = (DianPuHaiBaoActivity) StartChain.start(tapShopGrid(myTab("100001"), "店铺海报"));
        StartChain.nextStarted(1500);
        assertTrue(shopInfo("DSX001").contains("\"shopName\":\"" + ((TextView) act.findViewById(R.id.tv_shop_name)).getText() + "\""));
        String link = ((TextView) act.findViewById(R.id.tv_shop_http)).getText().toString();
        assertEquals("http://h5.mall.example/shop/preview?shop_code=DSX001", link);
        // Finding banner_image inside the banner shows the posters were bound to it.
        assertTrue(act.findViewById(R.id.banner).findViewById(R.id.banner_image) != null);   // the posters

        StartChain.click(act.findViewById(R.id.tv_shop_copy));
        ClipboardManager clip = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts exactly the shown link on the system clipboard.
        assertEquals(link, clip.getText().toString());

        StartChain.click(act.findViewById(R.id.tv_dianpu));
        Intent preview = StartChain.nextStarted(300);
        assertStarted(BaseWebActivity.class, preview);
        assertTrue(preview.getStringExtra("web_url").endsWith("shop_code=DSX001"));

        StartChain.click(act.findViewById(R.id.tv_frand));                       // the shop's card
        Dialog card = ShadowDialog.getLatestDialog();
        assertNotNull(card.findViewById(R.id.bt_weixin));

        StartChain.click(act.findViewById(R.id.tv_send));                        // the poster's share
        Dialog share = ShadowDialog.getLatestDialog();
        StartChain.click(share.findViewById(R.id.ll_weixin));
        assertEquals("示例应用：您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // with WeChat on the device: the poster is drawn and handed to WeChat through its SDK
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new android.content.pm.ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        org.robolectric.Shadows.shadowOf(act.getPackageManager()).installPackage(wechat);
        // Posters is registered before the share tap so it records what is drawn, and it is
        // unregistered as soon as the intent is found.
        Posters drawn = new Posters(R.id.weixin_dianpu_share).register();
        StartChain.click(act.findViewById(R.id.tv_send));
        android.view.View pengyou = ShadowDialog.getLatestDialog().findViewById(R.id.ll_pengyou);
        StartChain.click(pengyou);
        Intent toWeChat = null;
        // Makes up to 20 waits of 300 ms, about 6 s, for the poster to be drawn and sent. The loop
        // stops at the first intent.
        for (int i = 0; i < 20 && toWeChat == null; i++) {
            toWeChat = StartChain.nextStarted(300);
        }
        drawn.unregister();
        assertNotNull(toWeChat);
        // the shop's poster picture and the member's code are on it
        Posters.assertDrawn(drawn.last, Posters.posterUnder(pengyou), R.id.banner_image, R.id.tv_yqm);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The extras are rebuilt into a SendMessageToWX.Req. The ll_pengyou choice must give the
        // timeline scene and an image object.
        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req(toWeChat.getExtras());
        assertEquals(com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(req.message.mediaObject instanceof com.tencent.mm.opensdk.modelmsg.WXImageObject);
    }
}
