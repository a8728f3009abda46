/*
 * Tests WeChat sign-in by playing WeChat's side. wechatAnswers packs a SendAuth response into a
 * bundle, sends it through MMessageActV2 to the app's entry class, and opens the resulting
 * WXEntryActivity. A code for a bound account must lead to MainActivity with user 100001 cached. A
 * code for an unbound account must bring back the open single-task LoginActivity as a bind screen,
 * whose register path carries the unionId on to the backend record.
 */
package com.dorsatix.app.wxapi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsatix.app.Backend;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.activity.login.SignInTest;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The WeChat app is the host of this entry: it answers a sign-in request by starting
 * WXEntryActivity with a SendAuth response, which is what these tests do.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /** Delivers WeChat's answer to a SendAuth request, carrying the given code. */
    public static Activity wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "0744";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The entry class name is the app's package followed by the SDK's default suffix. The loop
        // below finds it by its ending.
        args.targetClassName = args.targetPkgName + MMessageActV2.DEFAULT_ENTRY_CLASS_NAME;
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent next;
        // Reads started Intents in order, skipping any with no component or another target. When
        // null comes back, no Intent reached the entry, and the error below fails the test.
        while ((next = StartChain.nextStarted(0)) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().endsWith("WXEntryActivity")) {
                return StartChain.start(next);
            }
        }
        throw new AssertionError("WeChat's answer reached no WXEntryActivity");
    }

    @Test
    public void boundWechatAccountSignsIn() {
        Activity entry = wechatAnswers("wx-code-oWx_union_100001");
        assertEquals(WXEntryActivity.class, entry.getClass());

        // The Intent after the entry screen must go to MainActivity, and the cached agent must
        // then be user 100001.
        Intent next = StartChain.nextStarted(1000);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100001", HuangCache.getAgent().userId);
    }

    @Test
    public void unboundWechatAccountAsksToBindAPhone() {
        // The login screen is opened first, so WeChat's answer has a screen to return to.
        Activity login = StartChain.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        wechatAnswers("wx-code-oWx_union_new");

        Intent next = StartChain.nextStarted(1000);

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("欢迎绑定", ((TextView) login.findViewById(R.id.tv_title)).getText().toString());
        // The cached agent's userId stays empty, since an unbound account signs nobody in.
        assertEquals("", HuangCache.getAgent().userId);
        // the start brings back the open login screen, which got the unionId, instead of a new one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, launchMode(next));

        // registering from it binds the new member to the WeChat account
        StartChain.click(login.findViewById(R.id.tv_register));
        // The unionId extra, oWx_union_new, matches the part after wx-code- in the code sent
        // above.
        Intent toInvitation = StartChain.nextStarted(0);
        assertEquals("oWx_union_new", toInvitation.getStringExtra("unionId"));
        Activity invitation = StartChain.start(toInvitation);
        ((EditText) invitation.findViewById(R.id.et_code)).setText("DSX002");
        // The invitation code DSX002 is entered, and tv_next starts the screen that
        // SignInTest.register fills with the phone 13911113333.
        StartChain.click(invitation.findViewById(R.id.tv_next));
        SignInTest.register(StartChain.start(StartChain.nextStarted(500)), "13911113333");
        StartChain.nextStarted(500);
        // The backend member found by the unionId must hold that phone, which shows the binding
        // reached the store.
        assertEquals("13911113333", Backend.get().store().memberByUnionId("oWx_union_new").userPhone);
    }

    /**
     * Reads the manifest launch mode of the Intent's target. NameNotFoundException is turned into
     * an AssertionError, so an unknown class fails the test.
     */
    private static int launchMode(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
