/*
 * Drives the app's start-up screens under Robolectric through StartChain. Before each test, saved
 * preferences and cached data are cleared; after it, every activity StartChain built is destroyed.
 * A first launch, with no guide flag saved, goes from WelComeActivity to GuideActivty and then to
 * MainActivity. A later launch, with "guide_show_tag" saved as "1", shows StartActivity's advert
 * before MainActivity. When the advert and pid requests fail, it goes straight to MainActivity,
 * and only once. One test also posts jump events to MainActivity and checks which tab each one
 * selects.
 */
package com.dorsatix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.dorsatix.app.ui.activity.GuideActivty;
import com.dorsatix.app.ui.activity.StartActivity;
import com.dorsatix.app.ui.activity.WelComeActivity;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.backend.Reply;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.SharedPreferencesUtil;
import com.dorsatix.library.view.AdvertiseViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Must run before each test: a guide flag left by an earlier test would change which
        // screen the welcome activity opens.
        StartChain.reset();
    }

    @After
    public void tearDown() {
        // Activities left alive from one test could still react to events that a later test posts.
        StartChain.finishAll();
    }

    @Test
    public void firstLaunchShowsTheGuideThenMainActivity() {
        Activity welcome = StartChain.launch();
        assertEquals(WelComeActivity.class, welcome.getClass());
        // Gives the welcome screen 2000 ms of looper time to start its next activity; a null
        // result would fail on the next line.
        Intent next = StartChain.nextStarted(2000);
        assertEquals(GuideActivty.class.getName(), next.getComponent().getClassName());

        Activity guide = StartChain.start(next);
        // After a further second, the guide has still started nothing, so it waits for the
        // member's taps.
        assertNull(StartChain.nextStarted(1000));
        AdvertiseViewPager pages = guide.findViewById(R.id.banner);
        assertEquals(3, pages.getAdapter().getCount());
        // Index 2 is the last of the three pages; false jumps straight to it without a scroll
        // animation.
        pages.setCurrentItem(2, false);
        // With zero millis, nextStarted runs the main looper without moving its clock, then
        // returns once no backend call has been running for 300 ms of real time.
        StartChain.nextStarted(0);
        // every page shown is tapped; only the last one moves on
        for (int i = 0; i < pages.getChildCount(); i++) {
            // A ViewPager only holds the pages it has built around the current one, so this loop
            // may tap fewer than the adapter's three pages.
            pages.getChildAt(i).performClick();
        }
        // The tap on the last page starts MainActivity; nextStarted(0) finds the recorded intent
        // on its first pass.
        assertEquals(MainActivity.class.getName(), StartChain.nextStarted(0).getComponent().getClassName());
    }

    @Test
    public void advertTapOpensItsLinkAndComingBackGoesOn() {
        // Marks the guide as already seen, so the welcome screen goes on to the advert.
        SharedPreferencesUtil.getInstance().saveData(RuntimeEnvironment.getApplication(), "guide_show_tag", "1");
        StartChain.launch();
        // Built directly rather than through StartChain.start so the test keeps a typed controller
        // and can drive the advert's lifecycle by hand.
        ActivityController<StartActivity> advert = Robolectric.buildActivity(StartActivity.class,
                StartChain.nextStarted(2000)).setup();
        // A second of looper time passes and the advert has not moved on yet.
        assertNull(StartChain.nextStarted(1000));

        StartChain.click(advert.get().findViewById(R.id.iv));
        Intent page = StartChain.nextStarted(0);
        assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("web_url").startsWith("http://h5.shop.example/activity/"));
        // the countdown is stopped while the page shows
        assertNull(StartChain.nextStarted(4000));

        // Mirrors coming back from the web page; once resumed, the advert starts MainActivity
        // straight away.
        advert.pause().stop().restart().start().resume();
        assertEquals(MainActivity.class.getName(), StartChain.nextStarted(0).getComponent().getClassName());
        // Needed here because finishAll only destroys controllers that StartChain created.
        advert.pause().stop().destroy();
    }

    @Test
    public void jumpEventsSwitchMainActivitysTab() {
        SharedPreferencesUtil.getInstance().saveData(RuntimeEnvironment.getApplication(), "guide_show_tag", "1");
        // follow starts each activity the app opens, allowing 5000 ms for each, and returns the
        // last one, expected to be MainActivity.
        Activity main = StartChain.follow(StartChain.launch(), 5000);
        ViewPager tabs = main.findViewById(R.id.main_pager);

        // jumps[i] must select tab pages[i]: jump_my selects page 4, and jump_home goes back to
        // page 0.
        int[] jumps = {R.id.jump_my, R.id.jump_mq, R.id.jump_zi, R.id.jump_home};
        int[] pages = {4, 2, 1, 0};
        for (int i = 0; i < jumps.length; i++) {
            EventInfEntity event = new EventInfEntity();
            event.id = jumps[i];
            // The assertion follows at once, so the tab has to change during postEvent itself,
            // without the looper running.
            H_EventManager.getInstance().postEvent(event);
            assertEquals(pages[i], tabs.getCurrentItem());
        }
        // The last event was jump_home, so the home tab button must be the selected one.
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void laterLaunchShowsTheAdvertThenMainActivity() {
        SharedPreferencesUtil.getInstance().saveData(RuntimeEnvironment.getApplication(), "guide_show_tag", "1");
        StartChain.launch();
        Intent next = StartChain.nextStarted(2000);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());

        Activity advert = StartChain.start(next);
        // After 1500 ms of looper time the advert is still showing, its countdown not yet over.
        assertNull(StartChain.nextStarted(1500));
        assertTrue(((TextView) advert.findViewById(R.id.tv)).getText().toString().startsWith("跳过"));
        ImageView picture = advert.findViewById(R.id.iv);
        // Glide fetches on its own threads: a slow machine may need a moment more
        for (long end = System.currentTimeMillis() + 10000;
                !(picture.getDrawable() instanceof GlideBitmapDrawable) && System.currentTimeMillis() < end; ) {
            // Each pass runs the main looper, so an image that Glide has loaded is set on the
            // view; the loop gives up after 10 s of real time.
            StartChain.nextStarted(0);
        }
        assertTrue(picture.getDrawable() instanceof GlideBitmapDrawable);

        // With 3000 ms for each step, the countdown ends and the chain stops at MainActivity.
        assertEquals(MainActivity.class, StartChain.follow(advert, 3000).getClass());
    }

    @Test
    public void laterLaunchWithTheBackendDownOpensMainActivityOnce() {
        SharedPreferencesUtil.getInstance().saveData(RuntimeEnvironment.getApplication(), "guide_show_tag", "1");
        // A 500 reply is used for both start-up requests, the advert list and the pid.
        Reply down = Reply.error(500, Reply.SERVER_ERROR, "down");
        Backend.answer("GET", "/social-cms-server/app/template/getFrontAdvertManageList", down);
        Backend.answer("GET", "/social-member-server/clientmember/getTBpid", down);
        StartChain.launch();
        assertEquals(MainActivity.class.getName(), StartChain.nextStarted(2000).getComponent().getClassName());
        // The null check proves that MainActivity was not started a second time.
        assertNull(StartChain.nextStarted(1000));
    }
}
