/*
 * Robolectric UI tests for the receiving-address screens. Each test signs a member in and drives
 * ReceivingAddrAct and its add and edit forms through clicks. It then checks both what the screen
 * shows and the rows that the address API returns for that member. The helpers run in a fixed
 * order: openAddresses walks from the My tab through the profile page to the address list, fill
 * types the form and can walk the region picker, and saved reads the rows back with a blocking
 * call. Address rows written through the API persist after a test, so the second test writes the
 * seeded default back at its end.
 */
package com.dorsatix.app.ui.activity.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsatix.app.bean.ReceivingAddrEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() {
        // Runs before each test, so that state StartChain kept from an earlier test does not carry
        // into this one's launches.
        StartChain.reset();
    }

    @After
    public void tearDown() {
        // Finishes the activities started during the test; address rows saved through the API are
        // not touched here.
        StartChain.finishAll();
    }

    /** 收货地址管理 from the My tab's 个人信息. */
    private static Activity openAddresses(String phone) {
        // Each call signs in again and starts a new list, so a test that reopens the list sees the
        // rows its earlier saves wrote.
        Activity main = MyCentre.signIn(phone);
        StartChain.click(main.findViewById(R.id.ll_seting));
        // The intent started by the settings tap is taken with no wait and started by hand; the
        // wait of 300 that follows lets the profile page settle before its address row is tapped.
        Activity profile = StartChain.start(StartChain.nextStarted(0));
        StartChain.nextStarted(300);
        StartChain.click(profile.findViewById(R.id.ll_address));
        Activity list = StartChain.start(StartChain.nextStarted(0));
        // Fails here, rather than at a later findViewById, if the profile row opened a different
        // page.
        assertEquals(ReceivingAddrAct.class, list.getClass());
        // The longer wait lets the list load its rows before the caller reads them.
        StartChain.nextStarted(500);
        return list;
    }

    /** Fills the form of AddNewAddrAct / UpdateSaveAddrAct; regions are picked in AddrSelectorFra1. */
    private static void fill(Activity form, String name, String phone, String detail, String... regions) {
        ((EditText) form.findViewById(R.id.ed_receiveName)).setText(name);
        ((EditText) form.findViewById(R.id.ed_receivePhone)).setText(phone);
        ((EditText) form.findViewById(R.id.ed_address_info)).setText(detail);
        // With no regions the picker is skipped, so the validation cases can leave the region
        // empty.
        if (regions.length == 0) {
            return;
        }
        StartChain.click(form.findViewById(R.id.ll_address));
        StartChain.nextStarted(500);
        // The picker is a DialogFragment looked up by its tag, so the lookup throws a
        // NullPointerException if tapping ll_address did not show it.
        Dialog picker = ((DialogFragment) ((FragmentActivity) form).getSupportFragmentManager()
                .findFragmentByTag("AddrSelectorFra1")).getDialog();
        // Regions are picked level by level, with regions[i] going to lists[i], so at most four
        // names fit; the three-name call in the first test stops at the district list.
        int[] lists = {R.id.rv_prov, R.id.rv_city, R.id.rv_dist, R.id.rv_town};
        for (int i = 0; i < regions.length; i++) {
            MyCentre.clickItem((RecyclerView) picker.findViewById(lists[i]), regions[i]);
            // Waits after each pick before the next level's list is searched.
            StartChain.nextStarted(500);
        }
    }

    /** The member's addresses as the stand-in keeps them, default first. */
    private static List<ReceivingAddrEntity.RetDataBean> saved(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        return RetrofitUtil.getInstance().initRetrofit().getUserAddressItem(map).blockingFirst().getRetData();
    }

    @Test
    public void addTwoAddressesAndTheLatestDefaultWins() {
        // The member signed in here starts with no addresses, so the empty hint must show before
        // any save.
        Activity list = openAddresses("13800000002");
        assertTrue(MyCentre.texts(list.getWindow().getDecorView()).toString(),
                MyCentre.texts(list.getWindow().getDecorView()).contains("还没有收货地址，点右上角添加新地址"));

        // fl_right on the list opens the add form, whose intent is started by hand.
        StartChain.click(list.findViewById(R.id.fl_right));
        Activity add = StartChain.start(StartChain.nextStarted(0));
        fill(add, "阿兰", "13900001111", "科技园8栋", "广东省", "深圳市", "南山区", "粤海街道");
        // The picked names are joined with no separator, so four names give 广东省深圳市南山区粤海街道.
        assertEquals("广东省深圳市南山区粤海街道", ((TextView) add.findViewById(R.id.tv_address)).getText().toString());
        StartChain.click(add.findViewById(R.id.btn_save));
        StartChain.nextStarted(500);
        // A valid save finishes the form and returns to the list still held in list.
        assertTrue(add.isFinishing());

        StartChain.click(list.findViewById(R.id.fl_right));
        add = StartChain.start(StartChain.nextStarted(0));
        fill(add, "阿兰妈妈", "13900002222", "良渚文化村", "浙江省", "杭州市", "余杭区");
        assertEquals("浙江省杭州市余杭区", ((TextView) add.findViewById(R.id.tv_address)).getText().toString());
        StartChain.click(add.findViewById(R.id.btn_save));
        StartChain.nextStarted(500);
        assertTrue(add.isFinishing());

        // Two saves give two rows. The later save comes first with defaultFlag 1 and the earlier
        // one drops to 0, so only one default is kept.
        List<ReceivingAddrEntity.RetDataBean> rows = saved("100002");
        assertEquals(2, rows.size());
        assertEquals("阿兰妈妈", rows.get(0).getReceiveName());
        assertEquals("1", rows.get(0).getDefaultFlag());
        assertEquals("0", rows.get(1).getDefaultFlag());

        // Reopened so the list reloads. Each row joins the region names and the detail with a
        // space, and exactly one row carries the 默认 label.
        list = openAddresses("13800000002");
        List<String> texts = MyCentre.rows((RecyclerView) list.findViewById(R.id.rv_addr));
        assertTrue(texts.toString(), texts.contains("浙江省杭州市余杭区 良渚文化村"));
        assertEquals(1, texts.stream().filter("默认"::equals).count());
    }

    @Test
    public void formChecksDefaultSwitchAndDeletingTheDefault() {
        // This member already has one seeded address, which is why two rows come back after the
        // first save.
        Activity list = openAddresses("13800000001");
        StartChain.click(list.findViewById(R.id.fl_right));
        Activity add = StartChain.start(StartChain.nextStarted(0));
        // With an empty name the save is refused with a toast and the form stays open, so the same
        // add activity is refilled below.
        fill(add, "", "13900003333", "望京SOHO");
        StartChain.click(add.findViewById(R.id.btn_save));
        assertEquals("请填写收货人", MyCentre.toast());
        // Name filled but phone empty: the toast asks for an 11-digit phone.
        fill(add, "小周", "", "望京SOHO");
        StartChain.click(add.findViewById(R.id.btn_save));
        assertEquals("请填写11位手机", MyCentre.toast());
        fill(add, "小周", "13900003333", "望京SOHO", "北京市", "北京市", "朝阳区", "望京街道");
        // The tap turns the switch off, so the new address is saved with flag 0 and the seeded one
        // keeps index 0 with flag 1.
        StartChain.click(add.findViewById(R.id.rl_default_address));   // not the default
        StartChain.click(add.findViewById(R.id.btn_save));
        StartChain.nextStarted(500);
        assertTrue(add.isFinishing());
        assertEquals("1", saved("100001").get(0).getDefaultFlag());
        assertEquals("0", saved("100001").get(1).getDefaultFlag());

        // edit the new one into the default: the seeded one is no longer default
        list = openAddresses("13800000001");
        // Tapping the row with that name opens UpdateSaveAddrAct for it, which the next assert
        // checks.
        MyCentre.clickItem((RecyclerView) list.findViewById(R.id.rv_addr), "小周");
        Activity edit = StartChain.start(StartChain.nextStarted(0));
        assertEquals(UpdateSaveAddrAct.class, edit.getClass());
        // Here the same tap turns the switch on, since this address was saved as not default.
        StartChain.click(edit.findViewById(R.id.rl_default_address));
        StartChain.click(edit.findViewById(R.id.btn_save));
        // The edit save is answered through MyCentre.confirm before the form can finish.
        MyCentre.confirm(edit, "UserInfoAct");
        StartChain.nextStarted(500);
        assertTrue(edit.isFinishing());
        List<ReceivingAddrEntity.RetDataBean> rows = saved("100001");
        assertEquals("小周", rows.get(0).getReceiveName());
        assertEquals("1", rows.get(0).getDefaultFlag());
        assertEquals("0", rows.get(1).getDefaultFlag());

        // delete the default: none is default then
        list = openAddresses("13800000001");
        MyCentre.clickItem((RecyclerView) list.findViewById(R.id.rv_addr), "小周");
        edit = StartChain.start(StartChain.nextStarted(0));
        // fl_right on the edit form deletes the address, again behind a confirmation.
        StartChain.click(edit.findViewById(R.id.fl_right));
        MyCentre.confirm(edit, "UserInfoAct");
        StartChain.nextStarted(500);
        rows = saved("100001");
        // One row is left and its flag stays 0, so removing the default does not promote the other
        // row.
        assertEquals(1, rows.size());
        assertEquals("0", rows.get(0).getDefaultFlag());
        assertFalse(rows.get(0).getReceiveName().equals("小周"));

        // the stand-in lives for the whole run: the seeded address is the default again
        ReceivingAddrEntity.RetDataBean seeded = rows.get(0);
        // Writes the remaining row back through getUserAddressAdd with its own receiveId and
        // fields and defaultFlag 1, so later tests start with it as the default again.
        Map<String, String> map = new HashMap<>();
        map.put("userId", "100001");
        map.put("receiveId", seeded.getReceiveId());
        map.put("receiveName", seeded.getReceiveName());
        map.put("receivePhone", seeded.getReceivePhone());
        map.put("provinceId", seeded.getProvinceId());
        map.put("cityId", seeded.getCityId());
        map.put("countryId", seeded.getCountryId());
        map.put("townId", seeded.getTownId());
        map.put("address", seeded.getAddress());
        map.put("defaultFlag", "1");
        RetrofitUtil.getInstance().initRetrofit().getUserAddressAdd(map).blockingFirst();
    }

    /** Stands for the order confirmation, which hears the picked address as the dizhi event. */
    public static class OrderPage {
        /**
         * Collects the obj of each matching event in arrival order; the test reads its size and
         * its first item.
         */
        final List<Object> picked = new java.util.ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMainEvent(EventInfEntity e) {
            // Events with other ids are ignored, so only dizhi events are counted.
            if (e.id == R.id.dizhi) {
                picked.add(e.obj);
            }
        }
    }

    @Test
    public void orderConfirmationPicksAnAddress() {
        // Unlike openAddresses, the list is started directly with the zhifu extra. In that mode a
        // row tap finishes the list and posts the row as the dizhi event, as the asserts check.
        MyCentre.signIn("13800000001");
        OrderPage order = new OrderPage();
        // Registered before the list starts so that the posted event reaches the subscriber.
        H_EventManager.getInstance().registerEvent(order);
        try {
            Activity list = StartChain.start(new Intent(RuntimeEnvironment.getApplication(), ReceivingAddrAct.class)
                    .putExtra("zhifu", "zhifu"));
            StartChain.nextStarted(500);
            MyCentre.clickItem((RecyclerView) list.findViewById(R.id.rv_addr), "黄小店");
            assertTrue(list.isFinishing());
            assertEquals(1, order.picked.size());
            assertEquals("广东省深圳市南山区粤海街道",
                    ((ReceivingAddrEntity.RetDataBean) order.picked.get(0)).getLocationArea());
        } finally {
            // Unregistered in finally, so that a failed assert does not leave this subscriber on
            // the event bus for later tests.
            H_EventManager.getInstance().unRegisterEvent(order);
        }
    }
}
