package com.dorsatix.app.ui.fragment.home;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dorsatix.app.Backend;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.bean.LoginEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.backend.Store;
import com.dorsatix.library.util.SharedPreferencesUtil;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

/** The home tab as the tests reach it: from the launcher to MainActivity, signed in or not. */
public final class HomeScreens {

    private HomeScreens() {
    }

    /** Seeds the member the way LoginActivity does after a successful login. */
    public static void signIn(String userId) {
        Store store = Backend.get().store();
        String json = new Gson().toJson(store.retData(store.memberById(userId), ""));
        HuangCache.setAgent(new Gson().fromJson(json, LoginEntity.RetDataBean.class), RuntimeEnvironment.getApplication());
    }

    /** From the launcher (not a first launch) to MainActivity, its answers in. */
    public static MainActivity openMain() {
        SharedPreferencesUtil.getInstance().saveData(RuntimeEnvironment.getApplication(), "guide_show_tag", "1");
        MainActivity main = (MainActivity) StartChain.follow(StartChain.launch(), 5000);
        StartChain.nextStarted(1000);
        return main;
    }

    public static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** The home tab's page of that type (a category page: of that navigationId). */
    public static <T extends Fragment> T page(MainActivity main, Class<T> type, String navigationId) {
        for (Fragment f : home(main).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && (navigationId == null
                    || navigationId.equals(f.getArguments().getString("navigationId")))) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName() + " " + navigationId);
    }

    /** Lets the app run and draws its screen a few times, so scrolls and page turns finish. */
    public static void settle(android.app.Activity activity) {
        View decor = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            StartChain.nextStarted(100);
            decor.draw(canvas);
        }
    }

    /** The row of a list at an adapter position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        StartChain.nextStarted(0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not shown");
        }
        return holder.itemView;
    }

    /** A finger drag on a view: dy &gt; 0 pulls down, dy &lt; 0 pushes up. */
    public static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        StartChain.nextStarted(1000);
    }

    public static void assertStarted(Class<?> screen, android.content.Intent intent) {
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
    }
}
