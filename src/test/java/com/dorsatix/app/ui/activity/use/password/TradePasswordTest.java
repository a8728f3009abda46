/*
 * Tests the trade password screens reached from the profile's 密码管理: setting a first password with
 * an SMS code, changing it with the old one, and replacing a forgotten one with a code. openHub
 * signs in and walks to the hub, open starts a row's screen, and newPasswordAndCode fills both
 * new-password fields and reads the issued code from the backend store. Checks compare the
 * member's walletPassword with MD5Util.MD5 of the digits typed, so the store holds the hash and
 * not the digits.
 */
package com.dorsatix.app.ui.activity.use.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dorsatix.app.Backend;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.ui.activity.use.MyCentre;
import com.dorsatix.app.util.MD5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradePasswordTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /** 密码管理 from the My tab's 个人信息. */
    private static Activity openHub(String phone) {
        Activity main = MyCentre.signIn(phone);
        StartChain.click(main.findViewById(R.id.ll_seting));
        Activity profile = StartChain.start(StartChain.nextStarted(0));
        StartChain.nextStarted(300);
        StartChain.click(profile.findViewById(R.id.ll_pass));
        Activity hub = StartChain.start(StartChain.nextStarted(0));
        assertEquals(TraderPasswordActivity.class, hub.getClass());
        return hub;
    }

    private static Activity open(Activity hub, int row) {
        StartChain.click(hub.findViewById(row));
        // Waits with 500 before starting, because the row's intent may only be recorded after the
        // hub has answered the tap.
        return StartChain.start(StartChain.nextStarted(500));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String walletPassword(String userId) {
        return Backend.get().store().memberById(userId).walletPassword;
    }

    /** Types the new password twice, asks for the code and returns the one the stand-in logged. */
    private static String newPasswordAndCode(Activity a, String password, String phone) {
        type(a, R.id.et_xin, password);
        type(a, R.id.et_er_xin, password);
        StartChain.click(a.findViewById(R.id.tv_send_code));
        StartChain.nextStarted(500);
        assertEquals("验证码已发送", MyCentre.toast());
        // The code is read only after the toast confirms it was sent.
        return Backend.get().store().smsCode(phone);
    }

    @Test
    public void setWithTheSmsCodeThenChangeWithTheOldOne() {
        Activity hub = openHub("13800000002");
        Activity set = open(hub, R.id.ll_xiu_pass);
        assertEquals(SheZhiPassActivity.class, set.getClass());
        String code = newPasswordAndCode(set, "135790", "13800000002");
        // The wrong code is picked so that it differs from the issued one: 000000, or 111111 if
        // 000000 is the issued code.
        type(set, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        StartChain.click(set.findViewById(R.id.bt_ok));
        StartChain.nextStarted(500);
        assertEquals("验证码错误", MyCentre.toast());
        // A wrong code leaves the stored password as it was.
        assertEquals("", walletPassword("100002"));

        type(set, R.id.et_code, code);
        StartChain.click(set.findViewById(R.id.bt_ok));
        StartChain.nextStarted(500);
        assertEquals("设置成功", MyCentre.toast());
        assertTrue(set.isFinishing());
        assertEquals(MD5Util.MD5("135790"), walletPassword("100002"));

        // The same ll_xiu_pass row now opens ModifyPassActivity, because the member has a
        // password.
        Activity change = open(hub, R.id.ll_xiu_pass);
        assertEquals(ModifyPassActivity.class, change.getClass());
        type(change, R.id.et_yuan, "999999");
        type(change, R.id.et_xin, "246800");
        type(change, R.id.et_er_xin, "246800");
        StartChain.click(change.findViewById(R.id.bt_ok));
        StartChain.nextStarted(500);
        assertEquals("原交易密码错误", MyCentre.toast());
        assertFalse(change.isFinishing());
        // Only the old-password field is retyped; the two new fields keep 246800.
        type(change, R.id.et_yuan, "135790");
        StartChain.click(change.findViewById(R.id.bt_ok));
        StartChain.nextStarted(500);
        assertEquals("修改成功", MyCentre.toast());
        assertTrue(change.isFinishing());
        assertEquals(MD5Util.MD5("246800"), walletPassword("100002"));
    }

    @Test
    public void forgottenPasswordIsReplacedWithTheSmsCode() {
        Activity forget = open(openHub("13800000001"), R.id.ll_wang_pass);
        assertEquals(ForgetPassActivity.class, forget.getClass());
        type(forget, R.id.et_xin, "12345");
        type(forget, R.id.et_er_xin, "12345");
        StartChain.click(forget.findViewById(R.id.tv_send_code));
        // A five-digit password is refused as soon as the code is requested; the toast is checked
        // without a nextStarted call in between.
        assertEquals("交易密码必须为6位纯数字", MyCentre.toast());

        // newPasswordAndCode retypes both fields with six digits before asking for the code.
        type(forget, R.id.et_code, newPasswordAndCode(forget, "654321", "13800000001"));
        StartChain.click(forget.findViewById(R.id.bt_ok));
        StartChain.nextStarted(500);
        assertEquals("修改成功", MyCentre.toast());
        assertTrue(forget.isFinishing());
        assertEquals(MD5Util.MD5("654321"), walletPassword("100001"));
    }
}
