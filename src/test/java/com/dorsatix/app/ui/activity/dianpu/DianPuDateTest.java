/*
 * Checks the shop-data screen reached from the my tab's 店铺数据 grid. It covers the five headline
 * figures for today, yesterday and seven days, the goods ranking, the ranking re-sorted by visits,
 * and the two links out of the screen. Figures are read as the TextViews show them. The ranking is
 * read from the adapter's data, so the list needs no layout to be compared.
 */
package com.dorsatix.app.ui.activity.dianpu;

import static com.dorsatix.app.ui.activity.dianpu.ShopScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.bean.ShopLiuEntity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.use.LookHistoryAct;
import com.dorsatix.app.ui.adapter.ShopDateAdapter;
import com.dorsatix.app.ui.fragment.home.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DianPuDateTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /**
     * Set by the test before text(), figures() or ranking() is used; all three read from this
     * screen.
     */
    private Activity act;

    private String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** 访次, 访客, 预估收益, 成交单量, 成交金额. */
    private List<String> figures() {
        return Arrays.asList(text(R.id.tv_fang_ci), text(R.id.tv_fang_ren), text(R.id.tv_yugu_price),
                text(R.id.tv_cheng_dan), text(R.id.tv_cheng_price));
    }

    private List<String> ranking() {
        List<String> out = new ArrayList<>();
        RecyclerView rv = act.findViewById(R.id.rv);
        // Reads the adapter's data rather than the rows, so items scrolled out of sight count too.
        // Each entry reads as name, then sold/visits, for example 6/40.
        for (ShopLiuEntity.RetDataBean b : ((ShopDateAdapter) rv.getAdapter()).getData()) {
            out.add(b.getGoodsName() + " " + b.getSellNum() + "/" + b.getVisitNum());
        }
        return out;
    }

    /**
     * Waits up to a second after the click, so the reload for the chosen range lands before the
     * figures are read.
     */
    private void tap(int id) {
        StartChain.click(act.findViewById(id));
        StartChain.nextStarted(1000);
    }

    @Test
    public void visitsSalesAndTheGoodsMostSeenByDay() throws Exception {
        act = StartChain.start(tapShopGrid(myTab("100001"), "店铺数据"));
        StartChain.nextStarted(1500);
        // The name is compared with what the backend's shop info gives for DSX001, so it holds
        // whatever name the store has now.
        assertTrue(shopInfo("DSX001").contains("\"shopName\":\"" + text(R.id.shop_name) + "\""));
        assertEquals(Arrays.asList("80", "35", "41.20", "10", "586.00"), figures());            // today
        // The first three are ordered by sales, 6, 3 and then 1.
        assertEquals(Arrays.asList("法式碎花连衣裙 自营 6/40", "法式碎花连衣裙 淘宝 3/12", "高腰阔腿牛仔裤 京东 1/25"), ranking().subList(0, 3));

        tap(R.id.item_zuo);                                                                    // yesterday
        assertEquals(Arrays.asList("73", "31", "49.80", "13", "702.50"), figures());
        tap(R.id.item_qi);                                                                     // 7 days
        assertEquals(Arrays.asList("249", "118", "134.70", "36", "1907.40"), figures());
        tap(R.id.item_liu);                                                                    // by visits
        // By visits the order is 104, 67, 45, 19, which differs from the order by sales.
        assertEquals(Arrays.asList("法式碎花连衣裙 自营 16/104", "法式碎花连衣裙 淘宝 12/67", "高腰阔腿牛仔裤 京东 4/45",
                "云南小粒咖啡豆 拼多多 3/19"), ranking().subList(0, 4));

        // HomeScreens.row lays the list out so that row 0 exists to click. The skuId is compared
        // by its first six characters only.
        StartChain.click(HomeScreens.row(act.findViewById(R.id.rv), 0));
        Intent detail = StartChain.nextStarted(300);
        assertStarted(SelfDetailActivity.class, detail);
        assertEquals("SKU001", detail.getStringExtra("skuId").substring(0, 6));
        StartChain.click(act.findViewById(R.id.chengjiao));
        assertStarted(LookHistoryAct.class, StartChain.nextStarted(300));
    }
}
