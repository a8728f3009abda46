/*
 * Drives the profile screen reached from the My tab. Each test signs in through MyCentre, opens
 * the profile with openProfile and opens its editors with row, then works their widgets through
 * StartChain. The first test edits nickname, birthday, WeChat ID and gender, restarts the app and
 * reads the values back from the reopened screen. The second test covers fetching an avatar after
 * the com.tencent.mm package answers, and the update dialog's download. tearDown copies the seeded
 * strings back onto member 100002, because the first test changes that member in the shared
 * backend.
 */
package com.dorsatix.app.ui.activity.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsatix.app.Backend;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.backend.Store;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() throws Exception {
        StartChain.finishAll();
        // the stand-in lives for the whole run: the member edited here gets its seeded profile back
        Store.Member seed = Store.load().memberById("100002");
        Store.Member live = Backend.get().store().memberById("100002");
        for (Field f : Store.Member.class.getFields()) {
            // Only String fields are copied, and token is skipped, so the live token stays as it
            // is; fields of other types are not restored.
            if (f.getType() == String.class && !f.getName().equals("token")) {
                f.set(live, f.get(seed));
            }
        }
    }

    /** 个人信息 as the My tab opens it. */
    private static Activity openProfile(Activity main) {
        StartChain.click(main.findViewById(R.id.ll_seting));
        // nextStarted(0) returns the intent that the tap recorded, and start launches it; the
        // result of the later call with 500 is dropped.
        Activity profile = StartChain.start(StartChain.nextStarted(0));
        assertEquals(UserInfoAct.class, profile.getClass());
        StartChain.nextStarted(500);
        return profile;
    }

    /** The screen a profile row opens. */
    private static Activity row(Activity profile, int id) {
        StartChain.click(profile.findViewById(id));
        // The caller must pass a row whose tap starts an activity, since start receives whatever
        // nextStarted(0) returns.
        return StartChain.start(StartChain.nextStarted(0));
    }

    @Test
    public void nicknameBirthdayWechatIdAndGenderShowAgainAfterARestart() throws Exception {
        Activity profile = openProfile(MyCentre.signIn("13800000002"));

        Activity name = row(profile, R.id.ll_my_name);
        assertEquals("阿兰", ((EditText) name.findViewById(R.id.ed_hy_name)).getText().toString());
        ((EditText) name.findViewById(R.id.ed_hy_name)).setText("   ");
        StartChain.click(name.findViewById(R.id.btn_save));
        StartChain.nextStarted(300);
        assertTrue(!name.isFinishing());
        ((EditText) name.findViewById(R.id.ed_hy_name)).setText("兰花草");
        StartChain.click(name.findViewById(R.id.btn_save));
        StartChain.nextStarted(500);
        assertTrue(name.isFinishing());

        // turned while it asks: 确定 on the dialog that the system brings back closes it
        StartChain.click(profile.findViewById(R.id.ll_birthday));
        // A controller of its own, rather than StartChain.start, lets the test call recreate; that
        // is also why it is paused, stopped and destroyed by hand below.
        ActivityController<BirthdayAct> turned = Robolectric.buildActivity(BirthdayAct.class,
                StartChain.nextStarted(0)).setup();
        ((TextView) turned.get().findViewById(R.id.tv_time)).setText("1995-08-18");
        StartChain.click(turned.get().findViewById(R.id.btn_save));
        // The confirm fragment tagged BirthdayAct comes back on the recreated activity, and
        // confirming it there removes the fragment.
        MyCentre.confirm(turned.recreate().get(), "BirthdayAct");
        assertNull(turned.get().getSupportFragmentManager().findFragmentByTag("BirthdayAct"));
        turned.pause().stop().destroy();

        Activity birthday = row(profile, R.id.ll_birthday);
        StartChain.click(birthday.findViewById(R.id.ll_time));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so updateDate(1995, 7, 18) is shown as 1995-08-18.
        picker.updateDate(1995, 7, 18);
        StartChain.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1995-08-18", ((TextView) birthday.findViewById(R.id.tv_time)).getText().toString());
        StartChain.click(birthday.findViewById(R.id.btn_save));
        MyCentre.confirm(birthday, "BirthdayAct");
        StartChain.nextStarted(500);
        assertTrue(birthday.isFinishing());

        // The WeChat ID editor uses the same ed_hy_name field id as the name editor.
        Activity wx = row(profile, R.id.ll_wxh);
        ((EditText) wx.findViewById(R.id.ed_hy_name)).setText("alan_wx");
        StartChain.click(wx.findViewById(R.id.btn_save));
        StartChain.nextStarted(500);
        assertTrue(wx.isFinishing());

        StartChain.click(profile.findViewById(R.id.ll_gender));
        StartChain.click(MyCentre.popup(R.id.tv_man));
        StartChain.nextStarted(500);

        // The values checked after the restart come from the backend and not from the screens
        // edited above.
        profile = openProfile(MyCentre.restart());
        List<String> texts = StartChain.visibleTexts(profile.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("兰花草", "男", "1995-08-18", "alan_wx")));
        // a birthday is set once: its row no longer opens the editor
        StartChain.click(profile.findViewById(R.id.ll_birthday));
        assertNull(StartChain.nextStarted(0));
    }

    @Test
    public void avatarFromWechatAndAppUpdate() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature("00")};
        // A package with this name and a signature is installed on the shadow package manager, so
        // the app finds it during this test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Activity profile = openProfile(MyCentre.signIn("13800000001"));

        StartChain.click(profile.findViewById(R.id.ll_after_sale));
        StartChain.click(MyCentre.popup(R.id.tv_bm));
        StartChain.nextStarted(500);
        // WeChat answers the SendAuth request: its entry saves the WeChat head image
        Activity entry = com.dorsatix.app.wxapi.WXEntryActivityTest.wechatAnswers("wx-code-oWx_union_100001");
        StartChain.nextStarted(1000);
        assertTrue(entry.isFinishing());
        assertEquals("头像设置成功", ShadowToast.getTextOfLatestToast());
        Store.Member m = Backend.get().store().memberById("100001");
        assertTrue(m.headerImgUrl, m.headerImgUrl.endsWith("/img/wx-100001.png"));

        StartChain.click(profile.findViewById(R.id.ll_after_sale));
        StartChain.click(MyCentre.popup(R.id.tv_bm));
        StartChain.nextStarted(500);
        // Member 100001 now has the head image saved above, so the same popup path gives a refusal
        // toast instead of a new request.
        assertEquals("已获取微信头像，无法重新获取", ShadowToast.getTextOfLatestToast());

        assertEquals("2.0.0", ((TextView) profile.findViewById(R.id.tv_version_code)).getText().toString());
        StartChain.click(profile.findViewById(R.id.ll_version_code));
        StartChain.nextStarted(500);
        Dialog update = ShadowDialog.getLatestDialog();
        assertNotNull(update);
        assertTrue(MyCentre.texts(update.getWindow().getDecorView()).containsAll(
                        Arrays.asList("新版本2.1.0：个人中心与收货地址体验优化", "立即更新")));

        // the package is saved in the app's own folder
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartChain.click(update.findViewById(R.id.yes_tv));
        TextView tip = update.findViewById(R.id.tv_tishi);
        // Calls nextStarted(0) for at most 10 seconds of wall time. If the download never ends,
        // the loop stops and the assertion below fails, showing the tip's last text.
        for (long end = System.currentTimeMillis() + 10000;
                !tip.getText().toString().startsWith("下载完成") && System.currentTimeMillis() < end; ) {
            StartChain.nextStarted(0);
        }
        // getExternalFilesDir(null) is the app's external files folder, so writing there needs no
        // other app's folder.
        File apk = new File(profile.getExternalFilesDir(null), "dorsatix.apk");
        assertEquals("下载完成：" + apk.getPath(), tip.getText().toString());
        assertTrue(apk.isFile());
    }
}
