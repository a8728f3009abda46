package com.dorsatix.app.ui.activity.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorsatix.app.Backend;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.library.util.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** The member's way into the My tab and its pages, shared by the tests that start there. */
public final class MyCentre {

    private MyCentre() {
    }

    /** From the app's start to the My tab, signed in with the phone's SMS code. */
    public static Activity signIn(String phone) {
        Activity main = launchToMyTab();
        StartChain.click(main.findViewById(R.id.tv_login));
        Activity login = StartChain.start(StartChain.nextStarted(0));
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        StartChain.click(login.findViewById(R.id.tv_send_code));
        StartChain.nextStarted(500);
        ((EditText) login.findViewById(R.id.et_code)).setText(Backend.get().store().smsCode(phone));
        StartChain.click(login.findViewById(R.id.tv_ok));
        StartChain.nextStarted(800);
        assertEquals(phone, HuangCache.getAgent().userPhone);
        return main;
    }

    /** The app started from its launcher, on the My tab. */
    public static Activity launchToMyTab() {
        SharedPreferencesUtil.getInstance().saveData(RuntimeEnvironment.getApplication(), "guide_show_tag", "1");
        Activity main = StartChain.follow(StartChain.launch(), 5000);
        assertEquals(MainActivity.class, main.getClass());
        StartChain.click(main.findViewById(R.id.tab_my));
        StartChain.nextStarted(500);
        return main;
    }

    /** The app closed and started again: memory gone, saved preferences kept. */
    public static Activity restart() throws Exception {
        StartChain.finishAll();
        Field user = HuangCache.class.getDeclaredField("user");
        user.setAccessible(true);
        user.set(null, null);
        SharedPreferencesUtil.destroy();
        return launchToMyTab();
    }

    /** Opens the screen behind a My-tab grid entry and returns it. */
    public static Activity openGrid(Activity main, String label) {
        clickItem((RecyclerView) main.findViewById(R.id.rv_vip), label);
        return StartChain.start(StartChain.nextStarted(500));
    }

    /** Taps the list row showing a text that contains the given one. */
    public static void clickItem(RecyclerView list, String text) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).stream().anyMatch(t -> t.contains(text))) {
                StartChain.click(row);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Lays the list out as the screen would and returns the texts of its rows. */
    public static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return texts(list);
    }

    /** Every text under a view, shown or not. */
    public static List<String> texts(View view) {
        List<String> out = new java.util.ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof android.widget.TextView) {
            String t = ((android.widget.TextView) v).getText().toString().trim();
            if (!t.isEmpty()) {
                out.add(t);
            }
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The text of the last toast, plain or custom (ToastUtil.showCustomToast). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t != null && t.getView() != null) {
            View v = t.getView().findViewById(R.id.tvForToast);
            if (v != null) {
                return ((android.widget.TextView) v).getText().toString();
            }
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** A view of the pop-up (PopWindow sheet) shown last. */
    public static View popup(int id) {
        View v = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id);
        assertNotNull(v);
        return v;
    }

    /** Confirms the TitleInfoDiaFra shown under the tag. */
    public static void confirm(Activity activity, String tag) {
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        StartChain.click(dialog.getDialog().findViewById(R.id.dialog_queding));
    }
}
