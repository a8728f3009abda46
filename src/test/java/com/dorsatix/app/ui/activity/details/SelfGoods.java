package com.dorsatix.app.ui.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorsatix.app.Backend;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.bean.LoginEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.backend.CartStore;
import com.dorsatix.library.util.SharedPreferencesUtil;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

/** What the self-run goods tests share: a signed-in member, the app started, dialogs and lists. */
final class SelfGoods {

    private SelfGoods() {
    }

    /** Seeds the member as the app's login does, then starts the app up to MainActivity. */
    static Activity signedInMain(String userId) {
        Gson gson = new Gson();
        String base = Backend.get().baseUrl();
        LoginEntity.RetDataBean agent = gson.fromJson(gson.toJson(
                Backend.get().store().memberById(userId).toRetData("登录成功", base)), LoginEntity.RetDataBean.class);
        HuangCache.setAgent(agent, RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.getInstance().saveData(RuntimeEnvironment.getApplication(), "guide_show_tag", "1");
        Activity main = StartChain.follow(StartChain.launch(), 5000);
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    /** Opens a detail screen with the extras the lists use and waits for its data. */
    static Activity open(Class<? extends Activity> screen, String skuId, String activityId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("skuId", skuId);
        if (activityId != null) {
            intent.putExtra("activityId", activityId);
        }
        Activity a = StartChain.start(intent);
        StartChain.nextStarted(1500);
        return a;
    }

    static CartStore carts() {
        return CartStore.of(Backend.get().store());
    }

    static DialogFragment dialog(Activity a, Class<?> type) {
        DialogFragment d = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag(type.getName());
        assertNotNull(type.getSimpleName() + " shown", d);
        return d;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Texts of the shown TextViews under a view, scrolled into sight or not. */
    static java.util.List<String> shown(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (!v.isShown()) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(shown(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The spec tag with that text in a dialog's flow layout. */
    static CheckBox spec(View root, String name) {
        CheckBox found = find(root, name);
        assertNotNull("spec " + name, found);
        return found;
    }

    private static CheckBox find(View v, String name) {
        if (v instanceof CheckBox && name.equals(((CheckBox) v).getText().toString())) {
            return (CheckBox) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CheckBox c = find(((ViewGroup) v).getChildAt(i), name);
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Taps a spec tag and waits for the SKU it loads. */
    static void pick(View root, String name) {
        spec(root, name).performClick();
        StartChain.nextStarted(1000);
    }

    /** Lays a list out (dialogs are not measured by the test host) and returns row i. */
    static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(i);
    }
}
