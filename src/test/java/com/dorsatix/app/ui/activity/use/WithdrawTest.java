/*
 * Tests the withdrawal path. Each test registers a fresh member with a trade password and a
 * balance, signs in, then follows 提现 through binding an account, the withdrawal page, the confirm
 * dialog and the on-screen keypad. Assertions check screen texts, toasts and the member's balance
 * as stored in the backend. The helpers share the main field, so newMemberWithBalance must run
 * before tapWithdraw.
 */
package com.dorsatix.app.ui.activity.use;

import static com.dorsatix.app.ui.activity.use.EarningsTest.signIn;
import static com.dorsatix.app.ui.activity.use.EarningsTest.store;
import static com.dorsatix.app.ui.activity.use.EarningsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.bean.ZFBSelEntity;
import com.dorsatix.app.ui.dialog.ZFBTiXianDiaFra;
import com.dorsatix.backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The withdrawal chain from the My tab's 提现: Alipay account, amount, fee, trade password. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /** MD5 of "123456", as the app sends it. */
    private static final String PASSWORD_123456 = "e14fcd72fc01736928c70c08a0328de5";

    /**
     * Set by newMemberWithBalance and read by tapWithdraw; it holds the signed-in My tab screen.
     */
    private Activity main;

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /** A new member with a trade password and a balance, signed in on the My tab. */
    private Store.Member newMemberWithBalance(String phone, String balance) {
        // Each test uses its own phone number, so the member it registers is not the one the other
        // test creates.
        Store.Member m = store().register(phone, null);
        // The stored value is the hash the app sends, so typing 123456 on the pad matches it.
        m.walletPassword = PASSWORD_123456;
        m.balance = balance;
        main = signIn(phone);
        return m;
    }

    /** The My tab's 提现: the intent the chain ends with. */
    private Intent tapWithdraw() {
        StartChain.click(main.findViewById(R.id.ll_tixian));
        // Returns the intent without starting it, so the caller can see which screen the chain
        // picks: AddZFBAct while no account is bound, and ZFBTiXianQDAct once one is.
        return StartChain.nextStarted(500);
    }

    /** AddZFBAct: name, account, the code the stand-in logged; returns the withdrawal page. */
    private Activity bind(Activity add, String phone, String name, String account) {
        assertEquals(phone, text(add, R.id.tv_phone));
        ((EditText) add.findViewById(R.id.ed_zfb_name)).setText(name);
        ((EditText) add.findViewById(R.id.ed_zfb_acct)).setText(account);
        StartChain.click(add.findViewById(R.id.tv_send_code));
        StartChain.nextStarted(500);
        ((EditText) add.findViewById(R.id.ed_phone_code)).setText(store().smsCode(phone));
        StartChain.click(add.findViewById(R.id.tv_queding));
        Intent next = StartChain.nextStarted(500);
        // The bound account reaches the withdrawal page as a serializable ZFBSelEntity.RetDataBean
        // under the extra key ZFBSelEntity.
        assertEquals(account, ((ZFBSelEntity.RetDataBean) next.getSerializableExtra("ZFBSelEntity")).getAlipayAccount());
        Activity page = StartChain.start(next);
        StartChain.nextStarted(500);
        return page;
    }

    /** Types an amount and confirms; the confirm dialog, or null when the page refused. */
    private Dialog confirmAmount(Activity page, String amount) {
        ((EditText) page.findViewById(R.id.ed_price)).setText(amount);
        StartChain.click(page.findViewById(R.id.tv_queding));
        StartChain.nextStarted(500);
        // The dialog is found by its class name used as the fragment tag. A fragment that is
        // absent, or present but not added, counts as a refusal and yields null, which the refusal
        // asserts depend on.
        DialogFragment f = (DialogFragment) ((FragmentActivity) page).getSupportFragmentManager()
                .findFragmentByTag(ZFBTiXianDiaFra.class.getName());
        return f == null || !f.isAdded() ? null : f.getDialog();
    }

    private static void typeOnPad(View pad, String digits) {
        for (char c : digits.toCharArray()) {
            // Each digit is tapped through the key whose text equals it; a digit with no such key
            // makes key return null.
            StartChain.click(key(pad, String.valueOf(c)));
        }
        StartChain.nextStarted(500);
    }

    /**
     * Depth-first search in child order. The first TextView whose text equals the label wins, so a
     * label that appears twice resolves to the earlier view.
     */
    private static View key(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = key(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String toast() {
        // The toast carries a custom view, so its text is read from tvForToast; with no toast
        // shown yet, getLatestToast gives nothing to read.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvForToast)).getText().toString();
    }

    @Test
    public void bindAlipayWithTheLoggedCodeThenWithdrawAndTheBalanceDropsByAmountAndFee() {
        Store.Member m = newMemberWithBalance("13916161001", "100.00");
        Intent toAdd = tapWithdraw();
        assertEquals(AddZFBAct.class.getName(), toAdd.getComponent().getClassName());
        Activity page = bind(StartChain.start(toAdd), "13916161001", "张三", "zhangsan@example.com");
        assertTrue(EarningsTest.texts(page).containsAll(java.util.List.of("zhangsan@example.com", "张三", "可提现余额 ¥100.00")));
        assertEquals("最低提现金额10.00元", ((EditText) page.findViewById(R.id.ed_price)).getHint().toString());

        // fee: 0.6 % of the amount, at least 0.10
        Dialog confirm = confirmAmount(page, "20");
        assertEquals("¥20", ((TextView) confirm.findViewById(R.id.tv_price)).getText().toString());
        // 0.6 % of 20 is 0.12, which is above the 0.10 minimum, so the fee stays 0.12.
        assertEquals("¥0.12", ((TextView) confirm.findViewById(R.id.tv_fee)).getText().toString());
        assertEquals("zhangsan@example.com", ((TextView) confirm.findViewById(R.id.tv_email)).getText().toString());
        assertEquals("张三", ((TextView) confirm.findViewById(R.id.tv_userName)).getText().toString());
        StartChain.click(confirm.findViewById(R.id.dialog_queding));
        View pad = page.findViewById(R.id.keyWord);
        // The keypad is shown only after the dialog is confirmed; the password is typed on it.
        assertTrue(pad.isShown());
        typeOnPad(pad, "123456");

        assertEquals("提现申请已提交", toast());
        assertTrue(page.isFinishing());
        // Both the amount and the fee come off the stored balance: 100.00 − 20 − 0.12 = 79.88.
        assertEquals("79.88", m.balance);

        // the account is bound now: 提现 goes straight to the page, which shows the new balance
        Intent again = tapWithdraw();
        assertEquals(ZFBTiXianQDAct.class.getName(), again.getComponent().getClassName());
        Activity second = StartChain.start(again);
        StartChain.nextStarted(500);
        assertEquals("可提现余额 ¥79.88", text(second, R.id.tv_accountBalance));
        // 0.6 % of 10 is 0.06, which is below the minimum, so the fee is raised to 0.10.
        assertEquals("¥0.10", ((TextView) confirmAmount(second, "10").findViewById(R.id.tv_fee)).getText().toString());
    }

    @Test
    public void pageRefusesAmountsUnderTheMinimumOrAboveTheBalanceAndShowsAChangedAccount() {
        Store.Member m = newMemberWithBalance("13916161002", "30.00");
        Activity page = bind(StartChain.start(tapWithdraw()), "13916161002", "李四", "13916161002");

        // 9.99 is below the 10.00 minimum, so no confirm dialog opens.
        assertNull(confirmAmount(page, "9.99"));
        assertEquals("单笔提现金额不能低于10.00元", toast());
        // 30.01 is above the balance of 30.00.
        assertNull(confirmAmount(page, "30.01"));
        assertEquals("提现金额不能大于可提现余额", toast());
        // 全部提现 fills in the balance; with its fee it is more than the balance, and the stand-in says so
        StartChain.click(page.findViewById(R.id.ll_all_tx));
        assertEquals("30.00", ((EditText) page.findViewById(R.id.ed_price)).getText().toString());
        Dialog confirm = confirmAmount(page, "30.00");
        // 0.6 % of 30.00 is 0.18. The page accepts this amount because it equals the balance, but
        // amount plus fee is 30.18, so the refusal only comes after the password.
        assertEquals("¥0.18", ((TextView) confirm.findViewById(R.id.tv_fee)).getText().toString());
        StartChain.click(confirm.findViewById(R.id.dialog_queding));
        typeOnPad(page.findViewById(R.id.keyWord), "123456");
        assertEquals("余额不足（提现金额加手续费0.18元）", toast());
        assertFalse(page.isFinishing());
        // The refused withdrawal leaves the stored balance unchanged.
        assertEquals("30.00", m.balance);

        // 修改: a new account with a new code; the page opened with it shows it
        StartChain.click(page.findViewById(R.id.ll_update_zfb));
        Intent toUpdate = StartChain.nextStarted(0);
        assertEquals(UpdateZFBAct.class.getName(), toUpdate.getComponent().getClassName());
        Activity update = StartChain.start(toUpdate);
        ((EditText) update.findViewById(R.id.ed_zfb_acct)).setText("lisi@example.com");
        StartChain.click(update.findViewById(R.id.tv_send_code));
        StartChain.nextStarted(500);
        ((EditText) update.findViewById(R.id.ed_phone_code)).setText(store().smsCode("13916161002"));
        StartChain.click(update.findViewById(R.id.tv_queding));
        Intent changed = StartChain.nextStarted(500);
        // UpdateZFBAct sets result code 200 when the new account is confirmed.
        assertEquals(200, shadowOf(update).getResultCode());
        Activity newPage = StartChain.start(changed);
        StartChain.nextStarted(500);
        assertEquals("lisi@example.com", text(newPage, R.id.tv_zfb_acct));
        // Only the account changes; the name bound earlier is kept.
        assertEquals("李四", text(newPage, R.id.tv_tv_zfb_name));
        assertEquals("可提现余额 ¥30.00", text(newPage, R.id.tv_accountBalance));
    }
}
