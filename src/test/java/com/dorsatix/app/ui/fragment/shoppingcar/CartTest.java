package com.dorsatix.app.ui.fragment.shoppingcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsatix.app.Backend;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.bean.CarSeletEntity;
import com.dorsatix.app.bean.LoginEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.ui.activity.order.OrderOkActivity;
import com.dorsatix.backend.CartStore;
import com.dorsatix.backend.Catalog;
import com.dorsatix.library.util.SharedPreferencesUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /** Signs the member in as the app's login does and opens the 购物车 tab. */
    public static Activity cartTab(String userId) {
        Gson gson = new Gson();
        LoginEntity.RetDataBean agent = gson.fromJson(gson.toJson(Backend.get().store().memberById(userId)
                .toRetData("登录成功", Backend.get().baseUrl())), LoginEntity.RetDataBean.class);
        HuangCache.setAgent(agent, RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.getInstance().saveData(RuntimeEnvironment.getApplication(), "guide_show_tag", "1");
        Activity main = StartChain.follow(StartChain.launch(), 5000);
        assertEquals(MainActivity.class, main.getClass());
        StartChain.click(main.findViewById(R.id.tab_car));
        StartChain.nextStarted(500);
        return main;
    }

    /** Empties a member's cart (the stand-in lives as long as the test run). */
    public static void emptyCart(String userId) {
        for (CartStore.Item i : carts().items(userId)) {
            carts().remove(i.cartId);
        }
    }

    public static CartStore carts() {
        return CartStore.of(Backend.get().store());
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static View row(Activity a, int i) {
        return rowOf(a.findViewById(R.id.car_list), i);
    }

    /** Lays a list out and returns row i. */
    public static View rowOf(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(i);
    }

    public static void tap(View v) {
        StartChain.click(v);
        StartChain.nextStarted(800);
    }

    /** The cart lists the lines; counts, ticks and the total; delete after confirming; settle. */
    @Test
    public void cartTabCountsTicksTotalDeleteAndSettle() {
        emptyCart("100002");
        carts().add("100002", "SKU00501", "SPU005", 1, "49.90", "");
        carts().add("100002", "SKU00101", "SPU001", 1, "89.00", "");
        carts().add("100002", "SKU00801", "SPU008", 1, "119.00", "");
        Activity main = cartTab("100002");
        assertFalse(main.findViewById(R.id.kong).isShown());
        assertTrue(StartChain.visibleTexts(row(main, 0)).toString(), StartChain.visibleTexts(row(main, 0)).contains("香薰加湿器"));
        assertEquals("合计：¥0", text(main, R.id.car_total_money));

        // tick all: the total of every line; untick one: only the ticked lines count
        tap(main.findViewById(R.id.car_ll_jiesuan).findViewById(R.id.iv_select));
        assertEquals("合计：¥257.90", text(main, R.id.car_total_money));
        assertEquals("结算(3)", text(main, R.id.car_bt_settle));
        tap(row(main, 2));
        assertEquals("合计：¥208.00", text(main, R.id.car_total_money));
        // one more of the dress: the stand-in takes the count and the total follows
        tap(row(main, 1).findViewById(R.id.tv_jia));
        assertEquals(2, carts().items("100002").get(1).number);
        assertEquals("合计：¥297.00", text(main, R.id.car_total_money));
        assertEquals("结算(3)", text(main, R.id.car_bt_settle));

        // delete the first line after the confirm dialog
        tap(main.findViewById(R.id.car_tv_edit));
        assertTrue(main.findViewById(R.id.car_bt_del).isShown());
        tap(row(main, 0));
        tap(main.findViewById(R.id.car_bt_del));
        Fragment cart = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(3);
        DialogFragment confirm = (DialogFragment) cart.getChildFragmentManager().findFragmentByTag("ShoppingCarFragment");
        assertNotNull(confirm);
        assertEquals("确定删除商品", ((TextView) confirm.getDialog().findViewById(R.id.dialog_info)).getText().toString());
        tap(confirm.getDialog().findViewById(R.id.dialog_queding));
        assertEquals(2, carts().items("100002").size());
        assertEquals("编辑", text(main, R.id.car_tv_edit));

        // settle the ticked dress: the order confirmation gets the cart
        tap(row(main, 0));
        assertEquals("合计：¥178.00", text(main, R.id.car_total_money));
        StartChain.click(main.findViewById(R.id.car_bt_settle));
        Intent order = StartChain.nextStarted(1000);
        assertEquals(OrderOkActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("car", order.getStringExtra("car"));
        CarSeletEntity bean = order.getParcelableExtra("carBean");
        assertTrue(bean.getRetData().get(0).isCheck);
        assertEquals("SKU00101", bean.getRetData().get(0).getProductId());
    }

    /** A count above the stock is refused, by the screen and by the stand-in. */
    @Test
    public void countAboveStockIsRefused() {
        emptyCart("100002");
        carts().add("100002", "SKU00801", "SPU008", 8, "119.00", "");
        Activity main = cartTab("100002");
        tap(row(main, 0).findViewById(R.id.tv_jia));
        assertEquals("不能再多买啦", ShadowToast.getTextOfLatestToast());
        assertEquals(8, carts().items("100002").get(0).number);
        // the stock went down since the line was put in: settling is refused and the line marked
        Catalog.of(Backend.get().store()).takeStock("SKU00801", 3);
        try {
            tap(main.findViewById(R.id.car_ll_jiesuan).findViewById(R.id.iv_select));
            StartChain.click(main.findViewById(R.id.car_bt_settle));
            assertEquals(null, StartChain.nextStarted(1000));
            assertEquals("库存不足，仅剩5件", ShadowToast.getTextOfLatestToast());
            assertEquals("5", ((TextView) row(main, 0).findViewById(R.id.text_number)).getText().toString());
        } finally {
            Catalog.of(Backend.get().store()).returnStock("SKU00801", 3);
        }
    }

    /**
     * Lines the settlement check refuses are unticked and leave the total and the settle count,
     * on the cart tab and on the cart screen the details open (CarActivity).
     */
    @Test
    public void refusedLinesLeaveTheTotal() {
        emptyCart("100002");
        carts().add("100002", "SKU00501", "SPU005", 1, "49.90", "");
        carts().add("100002", "SKU00801", "SPU008", 8, "119.00", "");
        Activity main = cartTab("100002");
        Catalog.of(Backend.get().store()).takeStock("SKU00801", 3);
        try {
            settleRefusesTheShortLine(main);
            Activity car = StartChain.start(new Intent(RuntimeEnvironment.getApplication(), com.dorsatix.app.ui.activity.CarActivity.class));
            StartChain.nextStarted(1000);
            settleRefusesTheShortLine(car);
        } finally {
            Catalog.of(Backend.get().store()).returnStock("SKU00801", 3);
        }
    }

    /** Ticks all (the humidifier, 8 of them, first; the mask second), settles and sees the humidifier refused. */
    private static void settleRefusesTheShortLine(Activity a) {
        tap(a.findViewById(R.id.car_ll_jiesuan).findViewById(R.id.iv_select));
        assertEquals("结算(9)", text(a, R.id.car_bt_settle));
        StartChain.click(a.findViewById(R.id.car_bt_settle));
        assertEquals(null, StartChain.nextStarted(1000));
        assertEquals("库存不足，仅剩5件", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.un_select_dui, shadowOf(row(a, 0).findViewById(R.id.iv_select).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.in_select_dui, shadowOf(row(a, 1).findViewById(R.id.iv_select).getBackground()).getCreatedFromResId());
        assertEquals("合计：¥49.90", text(a, R.id.car_total_money));
        assertEquals("结算(1)", text(a, R.id.car_bt_settle));
    }

    /** The cart screen the details open (CarActivity, no extras): the same lines and total, and a back button. */
    @Test
    public void cartScreenFromTheDetails() {
        emptyCart("100002");
        carts().add("100002", "SKU00501", "SPU005", 2, "49.90", "");
        cartTab("100002");
        Activity car = StartChain.start(new Intent(RuntimeEnvironment.getApplication(), com.dorsatix.app.ui.activity.CarActivity.class));
        StartChain.nextStarted(1000);
        assertTrue(StartChain.visibleTexts(row(car, 0)).contains("玻尿酸补水面膜 10片"));
        tap(car.findViewById(R.id.car_ll_jiesuan).findViewById(R.id.iv_select));
        assertEquals("合计：¥99.80", text(car, R.id.car_total_money));
        StartChain.click(car.findViewById(R.id.button_back));
        assertTrue(car.isFinishing());
    }
}
