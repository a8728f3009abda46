package com.dorsatix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.network.MyOkHttpClient;
import com.dorsatix.library.util.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app under Robolectric as Android would: the manifest's launcher activity first, then
 * each activity the app starts, with the main looper's clock and the background requests running.
 */
public final class StartChain {

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private StartChain() {
    }

    /**
     * A fresh install for each test, with the backend stand-in running and answering with its own
     * handlers: the app's cached preferences and member are dropped.
     */
    public static void reset() {
        Backend.get();
        Backend.restore();
        SharedPreferencesUtil.destroy();
        HuangCache.cleanData(RuntimeEnvironment.getApplication());
    }

    /** Destroys every activity started here, so none stays registered for events. */
    public static void finishAll() {
        for (ActivityController<? extends Activity> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished by the app
            }
        }
        started.clear();
    }

    /** Creates the activity that the manifest names for MAIN / LAUNCHER. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        return start(new Intent(main).setClassName(app, info.activityInfo.name));
    }

    /** Creates, starts and resumes the activity an intent names. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            started.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the app run for the given time on its clock, and at least as long (up to 3 s) in real
     * time for its requests to come back; returns the intent of the first activity it starts, or
     * null.
     */
    public static Intent nextStarted(long millis) {
        Application app = RuntimeEnvironment.getApplication();
        long realEnd = System.currentTimeMillis() + Math.min(millis, 3000);
        long waited = 0;
        long quietSince = 0;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            // a finished call still parses its answer and posts it to the main thread
            long now = System.currentTimeMillis();
            quietSince = inFlight() ? 0 : quietSince == 0 ? now : quietSince;
            if (waited >= millis && now >= realEnd
                    && ((quietSince != 0 && now - quietSince >= 300) || now >= realEnd + 20000)) {
                return null;
            }
            if (waited < millis) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                waited += 100;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Whether a call of the app to its backend is still running (a slow machine). */
    private static boolean inFlight() {
        return MyOkHttpClient.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0;
    }

    /** Taps a view as a user would, then lets the main looper run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows the activities the app starts, from the given one, until it starts no other. */
    public static Activity follow(Activity from, long millisEach) {
        Activity current = from;
        Intent next;
        while ((next = nextStarted(millisEach)) != null) {
            current = start(next);
        }
        return current;
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
