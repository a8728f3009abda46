/*
 * Robolectric tests of signing in, registering and signing out, run against the backend reached
 * through Backend.get(). Each test starts the app through StartChain, goes to the My tab's login
 * link, and works the login, invitation and register screens by typing and clicking. The SMS code
 * is read back from the backend's store after it is sent. Results are checked in three places: the
 * signed-in user held by HuangCache, the My tab's visible texts, and the backend's own answer to
 * an auto-login with the saved token. A restart is imitated by clearing HuangCache's in-memory
 * user and the preferences instance.
 */
package com.dorsatix.app.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsatix.app.Backend;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.library.util.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.util.Arrays;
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

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /**
     * Set by openLogin and read by myTab and the logout test, so openLogin must run first in any
     * test that uses them.
     */
    private Activity main;

    /** From the app's start to the My tab's login link. */
    private Activity openLogin() {
        // Saved before launch. The chain followed from launch must then end in MainActivity, as
        // asserted below.
        SharedPreferencesUtil.getInstance().saveData(RuntimeEnvironment.getApplication(), "guide_show_tag", "1");
        main = StartChain.follow(StartChain.launch(), 5000);
        assertEquals(MainActivity.class, main.getClass());
        StartChain.click(main.findViewById(R.id.tab_my));
        StartChain.click(main.findViewById(R.id.tv_login));
        // The My tab's login link starts LoginActivity, taken at once with no wait.
        Activity login = StartChain.start(StartChain.nextStarted(0));
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    /** Registers the phone on RegisterActivity with the SMS code the stand-in sent it. */
    public static void register(Activity register, String phone) {
        ((EditText) register.findViewById(R.id.et_register_phone)).setText(phone);
        // The code is read only after this send, because the send is what makes the backend issue
        // it.
        StartChain.click(register.findViewById(R.id.tv_register_send_code));
        StartChain.nextStarted(500);
        ((EditText) register.findViewById(R.id.et_register_code)).setText(smsCode(phone));
        StartChain.click(register.findViewById(R.id.tv_register_ok));
    }

    private static String smsCode(String phone) {
        // Reads the code the backend issued for that phone, so the test types the real code
        // without any SMS.
        return Backend.get().store().smsCode(phone);
    }

    @Test
    public void loginWithPhoneAndSmsCode() {
        Activity login = openLogin();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        StartChain.click(login.findViewById(R.id.tv_send_code));
        StartChain.nextStarted(500);
        ((EditText) login.findViewById(R.id.et_code)).setText(smsCode("13800000002"));
        StartChain.click(login.findViewById(R.id.tv_ok));
        // The Intent is dropped here. The call lets the login answer arrive before the checks.
        StartChain.nextStarted(500);

        // A successful login finishes LoginActivity, and HuangCache then holds the member's id.
        assertTrue(login.isFinishing());
        assertEquals("100002", HuangCache.getAgent().userId);
        // the My tab hears refresh_my (its handler overrides BaseFragment's) and shows the member
        StartChain.nextStarted(500);
        List<String> texts = myTab();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("阿兰", "DSX002", "普通会员")));
        // The sign-in prompt must be gone as well as the member's details being shown.
        assertFalse(texts.contains("登录/注册"));
    }

    private List<String> myTab() {
        return StartChain.visibleTexts(main.findViewById(R.id.ll_my));
    }

    @Test
    public void signedInMemberIsStillSignedInAfterARestart() throws Exception {
        Activity login = openLogin();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        StartChain.click(login.findViewById(R.id.tv_send_code));
        StartChain.nextStarted(500);
        ((EditText) login.findViewById(R.id.et_code)).setText(smsCode("13800000002"));
        StartChain.click(login.findViewById(R.id.tv_ok));
        StartChain.nextStarted(500);
        StartChain.finishAll();

        // a restart: the process's memory is gone, the saved preferences stay
        Field user = HuangCache.class.getDeclaredField("user");
        user.setAccessible(true);
        user.set(null, null);
        SharedPreferencesUtil.destroy();
        assertEquals(MainActivity.class, StartChain.follow(StartChain.launch(), 5000).getClass());

        assertEquals("100002", HuangCache.getAgent().userId);
        // 0000 is the return code these tests treat as an accepted token. Here it shows the
        // restored token is still valid at the backend.
        assertEquals("0000", autoLogin(HuangCache.getAgent().token));
    }

    @Test
    public void wrongSmsCodeIsRefusedWithTheBackendsMessage() {
        Activity login = openLogin();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000003");
        StartChain.click(login.findViewById(R.id.tv_send_code));
        StartChain.nextStarted(500);
        String code = smsCode("13800000003");
        ((EditText) login.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        StartChain.click(login.findViewById(R.id.tv_ok));
        StartChain.nextStarted(500);

        assertFalse(login.isFinishing());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After a failed login the agent's userId stays empty.
        assertEquals("", HuangCache.getAgent().userId);
    }

    @Test
    public void codeIsNotSentWithoutAPhoneNumber() {
        Activity login = openLogin();
        StartChain.click(login.findViewById(R.id.tv_send_code));

        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        // With no phone, no code is sent and the login button stays disabled.
        assertFalse(login.findViewById(R.id.tv_ok).isEnabled());
    }

    @Test
    public void registerWithAnInvitationCode() {
        Activity login = openLogin();
        StartChain.click(login.findViewById(R.id.tv_register));
        Activity invitation = StartChain.start(StartChain.nextStarted(0));
        ((EditText) invitation.findViewById(R.id.et_code)).setText("DSX001");
        StartChain.click(invitation.findViewById(R.id.tv_next));
        Intent toRegister = StartChain.nextStarted(500);
        // The invitation code travels to RegisterActivity as the verificationCode extra.
        assertEquals("DSX001", toRegister.getStringExtra("verificationCode"));

        register(StartChain.start(toRegister), "13911112222");

        Intent next = StartChain.nextStarted(500);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13911112222", HuangCache.getAgent().userPhone);
        // The inviting member's fans in the backend store must now include the new member's id.
        assertTrue(Backend.get().store().memberById("100001").fans.contains(HuangCache.getAgent().userId));
        StartChain.nextStarted(500);
        // The My tab must show the new member's own invitation code once the refresh lands.
        assertTrue(myTab().contains(HuangCache.getAgent().invatationCode));
    }

    @Test
    public void unknownInvitationCodeIsRefused() {
        Activity login = openLogin();
        StartChain.click(login.findViewById(R.id.tv_register));
        Activity invitation = StartChain.start(StartChain.nextStarted(0));
        ((EditText) invitation.findViewById(R.id.et_code)).setText("NOPE99");
        StartChain.click(invitation.findViewById(R.id.tv_next));

        // Null means the refused code started no screen.
        assertNull(StartChain.nextStarted(500));
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tokenEndedByLogoutNoLongerSignsIn() {
        Activity login = openLogin();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        StartChain.click(login.findViewById(R.id.tv_send_code));
        StartChain.nextStarted(500);
        ((EditText) login.findViewById(R.id.et_code)).setText(smsCode("13800000001"));
        StartChain.click(login.findViewById(R.id.tv_ok));
        StartChain.nextStarted(500);
        // The token is kept so that after logout it can be tried again against the backend.
        String token = HuangCache.getAgent().token;
        assertEquals("0000", autoLogin(token));

        StartChain.nextStarted(500);
        assertTrue(myTab().contains("黄小店"));

        StartChain.click(main.findViewById(R.id.ll_seting));
        Activity settings = StartChain.start(StartChain.nextStarted(0));
        StartChain.nextStarted(500);
        assertTrue(StartChain.visibleTexts(settings.getWindow().getDecorView())
                .containsAll(Arrays.asList("黄小店", "DSX001", "1990-05-01", "huang_shop")));
        StartChain.click(settings.findViewById(R.id.btn_login_out));
        StartChain.nextStarted(0);
        // The sign-out confirmation is a DialogFragment found under the tag UserInfoAct. Its
        // confirm button does the logout.
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager()
                .findFragmentByTag("UserInfoAct");
        StartChain.click(confirm.getDialog().findViewById(R.id.dialog_queding));
        StartChain.nextStarted(500);

        assertTrue(settings.isFinishing());
        assertEquals("", HuangCache.getAgent().userId);
        // After logout the old token must no longer be accepted, so the logout also ends it on the
        // backend.
        assertNotEquals("0000", autoLogin(token));
        // MainActivity from openLogin is still open, so its My tab shows the signed-out state.
        List<String> texts = myTab();
        assertFalse(texts.contains("黄小店"));
        assertTrue(texts.contains("登录/注册"));
    }

    private static String autoLogin(String token) {
        // The backend is called directly through the app's Retrofit service. blockingFirst waits
        // for the first response, and only its return code is returned.
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        return RetrofitUtil.getInstance().initRetrofit().getZiLogin(map).blockingFirst().getRetCode();
    }
}
