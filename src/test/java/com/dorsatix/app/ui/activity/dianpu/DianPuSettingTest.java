/*
 * Tests the shop settings screen. One test renames the shop and uploads a logo from the gallery
 * through crop, then checks both after the app starts again. Another gives a first name that
 * creates a store for a member who has none, then edits it. A third confirms a member has no store
 * grid. Gallery and crop apps are registered with the shadow package manager, their results are
 * fed back by hand through ShadowActivity, and changes are checked against the backend's shop
 * info.
 */
package com.dorsatix.app.ui.activity.dianpu;

import static com.dorsatix.app.ui.activity.dianpu.ShopScreens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.ui.view.HandleImgLoad;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DianPuSettingTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    private static DianPuSettingActivity settings(MainActivity main) {
        DianPuSettingActivity act = (DianPuSettingActivity) StartChain.start(tapShopGrid(main, "店铺设置"));
        StartChain.nextStarted(800);
        return act;
    }

    private static String name(Activity act) {
        return ((TextView) act.findViewById(R.id.tv_name)).getText().toString();
    }

    private static String toast() {
        // The app's toasts carry their own view, so the text is read from tvForToast inside it.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvForToast)).getText().toString();
    }

    /** 店铺名称 → types the name → 保存. */
    private static DianPuNameSettingActivity rename(DianPuSettingActivity act, String name) {
        StartChain.click(act.findViewById(R.id.ll_dianpu_name));
        DianPuNameSettingActivity edit = (DianPuNameSettingActivity) StartChain.start(StartChain.nextStarted(300));
        ((EditText) edit.findViewById(R.id.ed_hy_name)).setText(name);
        StartChain.click(edit.findViewById(R.id.btn_save));
        StartChain.nextStarted(800);
        // A valid save finishes the editor. The settings screen is then resumed by hand so it
        // reloads and shows the new name. A refused save leaves the editor open and skips this.
        if (edit.isFinishing()) {                                            // back on the settings
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(act);
            StartChain.nextStarted(800);
        }
        return edit;
    }

    @Test
    public void nameAndPictureChangedShowAgainAfterARestart() throws Exception {
        DianPuSettingActivity act = settings(myTab("100001"));
        assertEquals("店铺设置", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shopInfo("DSX001").contains("\"shopName\":\"" + name(act) + "\""));

        DianPuNameSettingActivity edit = rename(act, "  ");
        assertEquals("请输入店铺名称！", toast());                       // the code's own check
        assertFalse(edit.isFinishing());
        edit = rename(act, "黄豆好物铺");
        assertTrue(edit.isFinishing());
        assertEquals("保存成功", toast());
        assertEquals("黄豆好物铺", name(act));

        // the picture: from the gallery, cropped, uploaded, saved as the shop's logo
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        android.net.Uri chosen = android.net.Uri.parse("content://media/external/images/media/7");
        device(new Intent(Intent.ACTION_PICK).setType("image/*"));               // the gallery and crop apps
        device(new Intent("com.android.camera.action.CROP").setDataAndType(chosen, "image/*"));
        StartChain.click(act.findViewById(R.id.ll_dianpu_head));
        Dialog pop = ShadowDialog.getLatestDialog();
        // tv_dg in the dialog chooses the gallery. The pick is only recorded as started for a
        // result, so the test answers it itself.
        StartChain.click(pop.findViewById(R.id.tv_dg));
        ShadowActivity shadow = shadowOf(act);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answering the pick with the chosen URI makes the screen start the crop with
        // REQUEST_CROP.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(HandleImgLoad.REQUEST_CROP, crop.requestCode);
        // A 20x20 red bitmap in the data extra is the cropped picture handed back.
        Bitmap picture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        // Drains started intents until none comes within 1.5 s.
        while (StartChain.nextStarted(1500) != null) {
            // the gallery and crop screens, answered above: then the upload's answer
        }
        assertEquals("保存成功", toast());
        // Keeps the bytes of the head file the screen wrote, to compare with what the server
        // serves back.
        byte[] sent = Files.readAllBytes(act.mHandleImgLoad.getImgHeadFile().toPath());

        // the app again from its start: the store keeps both
        StartChain.finishAll();
        act = settings(myTab("100001"));
        assertEquals("黄豆好物铺", name(act));
        String logo = shopInfo("DSX001");
        assertTrue(logo, logo.contains("\"shopName\":\"黄豆好物铺\""));
        // The regex pulls shopLogo's value out of the JSON text. The URL must return exactly the
        // uploaded bytes.
        String url = logo.replaceAll(".*\"shopLogo\":\"([^\"]*)\".*", "$1");
        try (InputStream in = new URL(url).openStream()) {            // served back at its URL
            assertArrayEquals(sent, in.readAllBytes());
        }
    }

    @Test
    public void aFirstNameOpensTheStoreThenEditsIt() throws Exception {
        DianPuSettingActivity act = settings(myTab("100003"));
        // Member 100003 has no store yet, so the default name shows and shopId is empty.
        assertEquals("蜜家小店", name(act));                               // no store yet
        assertTrue(shopInfo("DSX003").contains("\"shopId\":\"\""));
        rename(act, "三号小铺");                                            // add_shop_info
        assertEquals("三号小铺", name(act));
        // The first save gives the store the shopId S100003, and later saves edit that store.
        assertTrue(shopInfo("DSX003").contains("\"shopId\":\"S100003\",\"shopName\":\"三号小铺\""));
        rename(act, "三号好店");                                            // now edit_shop_info
        assertTrue(shopInfo("DSX003").contains("\"shopName\":\"三号好店\""));
    }

    @Test
    public void noStoreGridForAnOrdinaryMember() {
        MainActivity main = myTab("100002");
        // For member 100002 the store grid stays hidden while the VIP list still offers 我的粉丝.
        assertFalse(main.findViewById(R.id.ll_vip_dianpu).isShown());
        assertTrue(myTabShows(main, "我的粉丝"));
    }

    private static boolean myTabShows(MainActivity main, String label) {
        // Reads the adapter's data, not the laid-out rows, and returns true at the first item
        // whose getTvVip matches; otherwise false.
        android.support.v7.widget.RecyclerView vip = main.findViewById(R.id.rv_vip);
        for (com.dorsatix.app.bean.MyVipBean b : ((com.dorsatix.app.ui.adapter.use.MyMinVipAdp) vip.getAdapter()).getData()) {
            if (label.equals(b.getTvVip())) {
                return true;
            }
        }
        return false;
    }

    /** A device app that answers the intent. */
    private static void device(Intent intent) {
        // Registers a resolver entry for the intent so the app finds a handler for pick and for
        // crop. Both use the same package and activity name.
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.android.gallery";
        info.activityInfo.name = "com.android.gallery.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
