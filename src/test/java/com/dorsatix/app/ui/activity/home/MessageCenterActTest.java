/*
 * Robolectric tests that drive the message centre from the home header's message entry. They cover
 * the sign-in gate, what tapping each message type starts, the red dot clearing after a message is
 * read, and message settings that survive a new visit. Each test signs in through HomeScreens and
 * opens MainActivity. It then moves between screens by clicking views, taking the Intent each
 * click starts from StartChain and starting that Intent itself. StartChain is reset before each
 * test, and every activity it opened is finished after.
 */
package com.dorsatix.app.ui.activity.home;

import static com.dorsatix.app.ui.fragment.home.HomeScreens.assertStarted;
import static com.dorsatix.app.ui.fragment.home.HomeScreens.home;
import static com.dorsatix.app.ui.fragment.home.HomeScreens.openMain;
import static com.dorsatix.app.ui.fragment.home.HomeScreens.row;
import static com.dorsatix.app.ui.fragment.home.HomeScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.bean.MessageCenterEntity;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.makeramen.roundedimageview.RoundedDrawable;

import java.util.Arrays;
import java.util.List;

import cn.udesk.UdeskSDKManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /** The header's 消息 opens the message centre. */
    private static Activity openMessages(MainActivity main) {
        // The click only produces an Intent. StartChain.start is what builds the activity from it,
        // so the returned centre is a live screen rather than just the recorded start.
        StartChain.click(home(main).getView().findViewById(R.id.rl_msg));
        Intent intent = StartChain.nextStarted(0);
        assertStarted(MessageCenterAct.class, intent);
        Activity center = StartChain.start(intent);
        // The Intent from this second call is dropped. The call gives the centre time to fill its
        // list before tapType reads the adapter.
        StartChain.nextStarted(1000);
        return center;
    }

    /** Taps the row of that message type. */
    @SuppressWarnings("unchecked")
    private static void tapType(Activity center, String type) {
        // Rows are matched on the bound messageType code, not on the shown label. The first match
        // wins, and its adapter position is turned into a row view by HomeScreens.row.
        RecyclerView list = center.findViewById(R.id.rv_message);
        List<MessageCenterEntity.RetDataBean> rows =
                ((BaseQuickAdapter<MessageCenterEntity.RetDataBean, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (type.equals(rows.get(i).getMessageType())) {
                StartChain.click(row(list, i));
                return;
            }
        }
        // A missing type fails the test here instead of letting it continue without a click.
        throw new AssertionError("no message of type " + type);
    }

    @Test
    public void messagesNeedSignIn() {
        // No signIn call precedes this, so the same header click must lead to LoginActivity
        // instead of the centre.
        MainActivity main = openMain();
        StartChain.click(home(main).getView().findViewById(R.id.rl_msg));
        assertStarted(LoginActivity.class, StartChain.nextStarted(0));
    }

    @Test
    public void aMemberReadsTheMessagesAndReachesCustomerService() {
        signIn("100001");
        Activity center = openMessages(openMain());
        // Each row's label and its latest message text are checked together. The whole text list
        // is the failure message, so a mismatch shows what was actually bound.
        List<String> texts = StartChain.visibleTexts(center.findViewById(R.id.rv_message));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "优惠", "满99减20优惠券已到账", "系统", "系统将于今晚23:00维护升级", "客服")));

        tapType(center, "05");
        Intent list = StartChain.nextStarted(500);
        // Type 05 opens a link by ACTION_VIEW, and the message type is carried as the query
        // parameter of the data string.
        assertEquals(Intent.ACTION_VIEW, list.getAction());
        assertEquals("http://h5.example/message/list?messageType=05", list.getDataString());

        // customer service: getKeFuId, then the chat asked for with the member's identity
        tapType(center, "06");
        // Type 06 starts no activity to check. The result is read back from UdeskSDKManager's last
        // config and token: group id, the member id as token, and the member's phone as cellphone.
        StartChain.nextStarted(1000);
        assertEquals("udesk-group-1", UdeskSDKManager.getInstance().getLastConfig().getGroupId());
        assertEquals("100001", UdeskSDKManager.getInstance().getLastToken());
        assertEquals("13800000001", UdeskSDKManager.getInstance().getLastConfig().getDefaultUserInfo().get("cellphone"));
        // The test expects this toast text even though the chat config was already set above.
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMessageReadOnceNoLongerCountsInTheRedDot() {
        signIn("100002");
        MainActivity main = openMain();
        // The dot view is looked up once and checked again after the resume. This only passes if
        // the home fragment updates this same view.
        View dot = home(main).getView().findViewById(R.id.iv_dian);
        assertEquals(View.VISIBLE, dot.getVisibility());
        Activity center = openMessages(main);
        tapType(center, "02");
        // Type 02 also opens by ACTION_VIEW. Only the action is checked here, not the link.
        assertEquals(Intent.ACTION_VIEW, StartChain.nextStarted(1000).getAction());
        // the page opens at once; the click report that marks the message read is still on its way
        StartChain.nextStarted(1000);

        // back on the home tab, the dot is read again
        center.finish();
        // Pause comes before resume, as when MainActivity returns to the front, so the home tab
        // reloads the unread count.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        StartChain.nextStarted(1000);
        assertEquals(View.GONE, dot.getVisibility());
        Activity again = openMessages(main);
        // Only the first row's new flag is checked in the freshly opened centre.
        assertFalse(row((RecyclerView) again.findViewById(R.id.rv_message), 0).findViewById(R.id.iv_newFlag).isShown());
    }

    /** The on / off image a switch shows (R.mipmap.in_start_yhj or un_end_yhj). */
    private static int switchImage(View view) {
        // The resource id comes from the Robolectric shadow of the bitmap behind the
        // RoundedDrawable background. The assertion confines it to the two switch images, so any
        // inequality of two results means the switch flipped.
        int id = shadowOf(((RoundedDrawable) view.getBackground()).getSourceBitmap()).getCreatedFromResId();
        assertTrue(id == R.mipmap.in_start_yhj || id == R.mipmap.un_end_yhj);
        return id;
    }

    @Test
    public void messageSettingsSave() {
        signIn("100001");
        Activity center = openMessages(openMain());
        // The centre's right header area opens MessageSettingAct.
        StartChain.click(center.findViewById(R.id.fl_right));
        Intent intent = StartChain.nextStarted(0);
        assertStarted(MessageSettingAct.class, intent);
        Activity settings = StartChain.start(intent);
        StartChain.nextStarted(1000);
        View discount = settings.findViewById(R.id.iv_yh_kg);
        int before = switchImage(discount);

        StartChain.click(discount);
        StartChain.nextStarted(1000);
        int after = switchImage(discount);
        // A single tap must flip the discount switch's image.
        assertNotEquals(before, after);

        // quiet hours through the picker: its 确定 saves them
        StartChain.click(settings.findViewById(R.id.ll_start_end));
        // The picker is found by the fragment tag "MessageSettingAct". It is confirmed without
        // turning any wheel, so the saved hours are the picker's starting values, checked below as
        // 0:00.
        DialogFragment picker = (DialogFragment) ((MessageSettingAct) settings).getSupportFragmentManager()
                .findFragmentByTag("MessageSettingAct");
        StartChain.click(picker.getDialog().findViewById(R.id.dialog_queding));
        StartChain.nextStarted(1000);

        // what was saved is what a new visit shows
        Activity reopened = StartChain.start(new Intent(settings, MessageSettingAct.class));
        StartChain.nextStarted(1000);
        assertEquals(after, switchImage(reopened.findViewById(R.id.iv_yh_kg)));
        assertEquals("0:00", ((TextView) reopened.findViewById(R.id.tv_start)).getText().toString());
        assertEquals("0:00", ((TextView) reopened.findViewById(R.id.tv_end)).getText().toString());
    }
}
