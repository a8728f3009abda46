/*
 * Robolectric UI tests for the My tab's earnings pages. Each test signs a member in through the
 * SMS login and opens a grid entry by its label. It then compares the page's texts and adapter
 * rows with values read from the Backend store, or with fixed amounts that the seeded orders give.
 * signIn, openFromGrid, shownTexts, texts and text are package-level static helpers that the tests
 * chain together. Some tests register new members in the store first, so that the fans and ranking
 * pages have rows the seed data lacks.
 */
package com.dorsatix.app.ui.activity.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsatix.app.Backend;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsatix.app.bean.LookHistoryEntity;
import com.dorsatix.app.bean.MyContributionEntity;
import com.dorsatix.app.bean.MyFansEntity;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.backend.Store;
import com.dorsatix.library.util.SharedPreferencesUtil;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Earnings, monthly orders, the contribution ranking and the fans pages, from the My tab. */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest {

    /**
     * Holds the current test's main activity, set from signIn; the first test also passes it to
     * JumpUtil.isScan as the context.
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

    /**
     * The store is read here for SMS codes, balances and members, and written by register.
     */
    static Store store() {
        return Backend.get().store();
    }

    /** Signs in from the My tab with an SMS code; main is left on the My tab. */
    static Activity signIn(String phone) {
        // Saves guide_show_tag as 1 before launch; the assert below expects the chain to end on
        // MainActivity.
        SharedPreferencesUtil.getInstance().saveData(RuntimeEnvironment.getApplication(), "guide_show_tag", "1");
        Activity main = StartChain.follow(StartChain.launch(), 5000);
        assertEquals(MainActivity.class, main.getClass());
        StartChain.click(main.findViewById(R.id.tab_my));
        StartChain.click(main.findViewById(R.id.tv_login));
        Activity login = StartChain.start(StartChain.nextStarted(0));
        assertEquals(LoginActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        StartChain.click(login.findViewById(R.id.tv_send_code));
        StartChain.nextStarted(500);
        ((EditText) login.findViewById(R.id.et_code)).setText(store().smsCode(phone));
        StartChain.click(login.findViewById(R.id.tv_ok));
        StartChain.nextStarted(500);
        // Two waits follow the login tap before main is used. The login page is not returned, so
        // callers go on from main.
        StartChain.nextStarted(300);
        return main;
    }

    /** Taps the My tab's grid entry with that label and opens what it starts. */
    static Activity openFromGrid(Activity main, String label) {
        // Rows are checked in adapter order and the first whose shown texts include label is
        // tapped. If no row matches, an AssertionError is thrown after every row has been checked.
        RecyclerView grid = main.findViewById(R.id.rv_vip);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // the grid scrolls within its own height
            grid.scrollToPosition(i);
            // Idling the main looper lays out the scrolled row, so that
            // findViewHolderForAdapterPosition has a holder for it.
            shadowOf(Looper.getMainLooper()).idle();
            View item = grid.findViewHolderForAdapterPosition(i).itemView;
            if (shownTexts(item).contains(label)) {
                StartChain.click(item);
                // The started intent is started by hand, then a wait of 500 lets the new page load
                // before the caller reads it.
                Activity next = StartChain.start(StartChain.nextStarted(0));
                StartChain.nextStarted(500);
                return next;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** Texts of the shown TextViews under a view, on screen or scrolled off it. */
    static List<String> shownTexts(View view) {
        List<String> out = new java.util.ArrayList<>();
        // A view that is not VISIBLE stops the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty TextViews add nothing. Texts come depth first, a parent before its children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(shownTexts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    static List<String> texts(Activity a) {
        return shownTexts(a.getWindow().getDecorView());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean firstOfMonth() {
        return LocalDate.now().getDayOfMonth() == 1;
    }

    @Test
    public void agentEarningsShowBalanceAndEstimatesAndOpenOrdersAndRanking() {
        main = signIn("13800000001");
        Activity profit = openFromGrid(main, "补贴收益");
        assertEquals(MyProfitVipAct.class, profit.getClass());
        // The balance text is compared as stored, with no formatting added by the test.
        assertEquals(store().memberById("100001").balance, text(profit, R.id.tv_accountBalance));
        // this month: 12.00 (self-operated) + 3.50 + 5.20 (guide); today the first two
        assertEquals("￥20.70", text(profit, R.id.tv_by_total));
        // Guide estimate 3.50 + 5.20 = 8.70; with the self-operated 12.00, the month comes to
        // 20.70.
        assertEquals("导购预估(元)￥8.70", text(profit, R.id.tv_by_guideTotal));
        assertEquals("自营预估(元)￥12.00", text(profit, R.id.tv_by_noguideTotal));
        // tv_zr_total shows 15.50 = 12.00 + 3.50 on most days. On the first of the month it
        // matches the month total of 20.70, as firstOfMonth decides.
        assertEquals(firstOfMonth() ? "￥20.70" : "￥15.50", text(profit, R.id.tv_zr_total));

        StartChain.click(profit.findViewById(R.id.tv_look_history));
        // These taps are checked only by the class of the started intent; the pages themselves are
        // not started.
        assertEquals(LookHistoryAct.class.getName(), StartChain.nextStarted(0).getComponent().getClassName());
        StartChain.click(profit.findViewById(R.id.tv_contribution));
        assertEquals(MyContributionAct.class.getName(), StartChain.nextStarted(0).getComponent().getClassName());
        // a "/myprofit" link (web page, push) opens the same page
        JumpUtil.isScan(main, "https://h5.mall.example/myprofit");
        // isScan starts the page, and the intent is read the same way as after the taps above.
        assertEquals(MyProfitVipAct.class.getName(), StartChain.nextStarted(0).getComponent().getClassName());
    }

    @Test
    public void memberEarningsPageAndItsWithdrawAskForATradePasswordFirst() {
        main = signIn("13800000002");
        Activity profit = openFromGrid(main, "补贴收益");
        // Member 100002 gets the MyProfitPTAct variant of the same grid entry, with a zero total.
        assertEquals(MyProfitPTAct.class, profit.getClass());
        assertEquals("￥0.00", text(profit, R.id.tv_by_total));
        // 100002 has no trade password
        StartChain.click(profit.findViewById(R.id.tv_withdraw));
        // With no trade password the withdraw tap goes to the password page, carrying tixianFlag
        // set to tixian.
        Intent next = StartChain.nextStarted(500);
        assertEquals("com.dorsatix.app.ui.activity.use.password.SheZhiPassActivity", next.getComponent().getClassName());
        assertEquals("tixian", next.getStringExtra("tixianFlag"));
    }

    @Test
    public void monthlyOrdersOfThisMonthAndOfAPickedMonth() {
        main = signIn("13800000001");
        Activity history = openFromGrid(main, "订单收益");
        assertEquals(LookHistoryAct.class, history.getClass());
        // This month holds three orders: an unfinished estimate of 15.50 and a finished estimate
        // of 5.20.
        assertEquals("3", text(history, R.id.tv_total));
        assertEquals("￥15.50", text(history, R.id.tv_noFinishAmountPre));
        assertEquals("￥5.20", text(history, R.id.tv_finishAmountPre));
        RecyclerView rv = history.findViewById(R.id.rv_look_history);
        List<String> codes = orderCodes(rv);
        assertEquals(3, codes.size());
        assertTrue(codes.containsAll(List.of("Z2001", "T2002", "J2003")));
        // Row order is not checked for this month, only that the first row's code is shown with
        // its label.
        assertTrue(shownTexts(rv).containsAll(List.of("订单编号 " + codes.get(0), "预估收益 (元)")));

        // last month through the 日期 picker
        StartChain.click(history.findViewById(R.id.fl_right));
        // The dialog from fl_right is read through ShadowDialog. Months go in zero-based: a run in
        // March gives last as February, passed as 1, and minusMonths turns January into December
        // of the year before.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate last = LocalDate.now().minusMonths(1);
        picker.updateDate(last.getYear(), last.getMonthValue() - 1, 1);
        // Confirming reloads the list for the picked month; here the row order is checked exactly.
        StartChain.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        StartChain.nextStarted(500);
        assertEquals("3", text(history, R.id.tv_total));
        assertEquals("￥20.10", text(history, R.id.tv_finishAmountPre));
        assertEquals(List.of("T1006", "Z1005", "P1004"), orderCodes(rv));
    }

    private static List<String> orderCodes(RecyclerView rv) {
        List<String> codes = new java.util.ArrayList<>();
        // Every adapter row is cast to LookHistoryEntity.RetDataBean, so this helper fits only the
        // history list.
        for (Object row : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            codes.add(((LookHistoryEntity.RetDataBean) row).getShowOrderCode());
        }
        return codes;
    }

    /** The nickNames of a list's rows (fans or contributions). */
    private static List<String> names(View list) {
        List<String> names = new java.util.ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData()) {
            // Fans rows give the nickname alone, while contribution rows give the nickname, a
            // space and the contribution, such as a name followed by 17.20.
            names.add(row instanceof MyFansEntity.RetDataBean ? ((MyFansEntity.RetDataBean) row).getNickName()
                    : ((MyContributionEntity.RetDataBean) row).getNickName()
                    + " " + ((MyContributionEntity.RetDataBean) row).getContribution());
        }
        return names;
    }

    @Test
    public void contributionRankingPutsTheFanWhoBroughtMostFirst() {
        // A new fan of 100001 with no orders, so the ranking must list it with 0.00.
        Store.Member fan = store().register("13916160001", store().memberById("100001"));
        main = signIn("13800000001");
        Activity profit = openFromGrid(main, "补贴收益");
        StartChain.click(profit.findViewById(R.id.tv_contribution));
        Activity ranking = StartChain.start(StartChain.nextStarted(0));
        StartChain.nextStarted(500);
        RecyclerView rv = ranking.findViewById(R.id.rv_contribution);
        // 阿兰 (100002) bought 12.00 + 5.20 this month; the new fan nothing yet
        assertTrue(shownTexts(rv.getChildAt(0)).containsAll(List.of("阿兰", "贡献17.20", "138****0002")));
        List<String> rows = names(rv);
        assertEquals("阿兰 17.20", rows.get(0));
        assertTrue(rows.toString(), rows.contains(fan.nickName + " 0.00"));
    }

    @Test
    public void fansPagesHoldAllDirectAndIndirectFansAndADirectFanOpensTheirFans() {
        // One new fan is registered under 100001 and one under 100002. Since 100002 is itself a
        // direct fan of 100001, the second new fan is expected on the indirect page.
        Store.Member direct = store().register("13916160002", store().memberById("100001"));
        Store.Member indirect = store().register("13916160003", store().memberById("100002"));
        Store.Member agent = store().memberById("100001");
        int indirectCount = 0;
        // The indirect count is the sum of each direct fan's fans; adding the direct count gives
        // the value expected in tv_fansTotal.
        for (Store.Member f : store().fansOf(agent)) {
            indirectCount += f.fans.size();
        }
        main = signIn("13800000001");
        Activity fans = openFromGrid(main, "我的粉丝");
        assertEquals(MyFansAct.class, fans.getClass());
        assertEquals(String.valueOf(agent.fans.size()), text(fans, R.id.tv_invitefansNum));
        assertEquals(String.valueOf(indirectCount), text(fans, R.id.tv_secondinvitefansNum));
        assertEquals(String.valueOf(agent.fans.size() + indirectCount), text(fans, R.id.tv_fansTotal));
        assertTrue(texts(fans).contains("huang_shop"));

        List<Fragment> pages = new java.util.ArrayList<>();
        // The FansFra pages are taken in the fragment manager's order, which the test treats as
        // all, direct and indirect.
        for (Fragment f : ((FragmentActivity) fans).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.dorsatix.app.ui.fragment.use.FansFra) {
                pages.add(f);
            }
        }
        assertEquals(3, pages.size());
        List<String> all = names(pages.get(0).getView().findViewById(R.id.rv_fans));
        assertTrue(all.toString(), all.containsAll(List.of("阿兰", direct.nickName, indirect.nickName)));

        ViewPager pager = fans.findViewById(R.id.vp_fans);
        // Switching without a smooth scroll and then waiting lets that page load its list before
        // it is read.
        pager.setCurrentItem(1, false);
        StartChain.nextStarted(100);
        List<String> directs = names(pages.get(1).getView().findViewById(R.id.rv_fans));
        assertTrue(directs.toString(), directs.containsAll(List.of("阿兰", direct.nickName)));
        assertFalse(directs.contains(indirect.nickName));

        pager.setCurrentItem(2, false);
        StartChain.nextStarted(100);
        List<String> indirects = names(pages.get(2).getView().findViewById(R.id.rv_fans));
        assertTrue(indirects.toString(), indirects.contains(indirect.nickName));
        assertFalse(indirects.contains("阿兰"));

        // 阿兰's row on the direct page opens her own fans
        pager.setCurrentItem(1, false);
        StartChain.nextStarted(100);
        RecyclerView rv = pages.get(1).getView().findViewById(R.id.rv_fans);
        // Only children laid out now are searched, and the last match wins, so the row must be on
        // screen.
        View alan = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shownTexts(rv.getChildAt(i)).contains("阿兰")) {
                alan = rv.getChildAt(i).findViewById(R.id.ll_item);
            }
        }
        assertNotNull(alan);
        StartChain.click(alan);
        // The row passes its MyFansEntity bean as the serializable extra fans, and the next page
        // lists that member's fans.
        Intent toLeiJi = StartChain.nextStarted(0);
        assertEquals("100002", ((MyFansEntity.RetDataBean) toLeiJi.getSerializableExtra("fans")).getUserId());
        Activity leiJi = StartChain.start(toLeiJi);
        StartChain.nextStarted(500);
        List<String> hers = names(leiJi.findViewById(R.id.rv_fans));
        assertTrue(hers.toString(), hers.contains(indirect.nickName));
        assertTrue(texts(leiJi).contains("阿兰"));
    }
}
