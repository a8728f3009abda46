/*
 * Tests the store's goods management for member 100001. The tv_dg entry opens with productType 01
 * and four filter pages keyed "", "01", "02" and "03"; the tv_fdg entry opens the self-run goods.
 * Each page's names are compared as a set of the seeded goods, so goods added by other tests do
 * not matter. The second test takes one self-run item off sale, puts it back and deletes another,
 * reloading pages to see each change.
 */
package com.dorsatix.app.ui.activity.dianpu;

import static com.dorsatix.app.ui.activity.dianpu.ShopScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.TBInfoDetailActivity;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.app.ui.fragment.dianpu.DianPuManageFra;
import com.dorsatix.app.ui.fragment.home.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DianPuGoodsManageTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    @Test
    public void fourPagesOfTheStoresGoodsOpenTheirDetails() {
        MainActivity main = myTab("100001");
        DianPuGoodsManageAct act = manage(main, R.id.tv_dg);
        assertEquals("01", act.getIntent().getStringExtra("productType"));
        assertTrue(StartChain.visibleTexts(act.findViewById(R.id.tb_fans)).containsAll(Arrays.asList("全部商品", "在售商品", "已下架", "已失效")));

        RecyclerView all = list(page(act, "").getView());
        assertEquals(set(TMALL, PDD, JD, TAOBAO), seeded(names(all)));
        assertEquals(set(JD, TAOBAO), seeded(names(list(page(act, "01").getView()))));
        assertEquals(set(PDD), seeded(names(list(page(act, "02").getView()))));
        assertEquals(set(TMALL), seeded(names(list(page(act, "03").getView()))));
        // The item on the off-sale filter shows its 已下架 state and both its 上架 and 删除 actions.
        int pdd = names(all).indexOf(PDD);
        assertTrue(StartChain.visibleTexts(HomeScreens.row(all, pdd)).containsAll(Arrays.asList("已下架", "上架", "删除")));

        // a tab chosen posts its dianpu_date_* event: the pages reload under that filter
        ((com.androidkun.xtablayout.XTabLayout) act.findViewById(R.id.tb_fans)).getTabAt(2).select();
        StartChain.nextStarted(800);
        // Choosing tab 2 moves the pager to item 2, the page keyed 02.
        assertEquals(2, ((android.support.v4.view.ViewPager) act.findViewById(R.id.vp_dian)).getCurrentItem());
        assertEquals(set(PDD), seeded(names(list(page(act, "02").getView()))));
        ((com.androidkun.xtablayout.XTabLayout) act.findViewById(R.id.tb_fans)).getTabAt(0).select();
        StartChain.nextStarted(800);
        // Back on tab 0, the all page reloads and still holds the four seeded goods.
        assertEquals(4, seeded(names(all)).size());

        // The TAOBAO row opens its detail with the item_id. The TMALL row belongs to the lapsed
        // filter, so its click starts nothing.
        StartChain.click(HomeScreens.row(all, names(all).indexOf(TAOBAO)));
        Intent detail = StartChain.nextStarted(300);
        assertStarted(TBInfoDetailActivity.class, detail);
        assertEquals("600000000001", detail.getStringExtra("item_id"));
        StartChain.click(HomeScreens.row(all, names(all).indexOf(TMALL)));
        assertEquals(null, StartChain.nextStarted(300));   // 已失效: no detail

        // the self-run goods' management; its empty page leads to the help page
        DianPuGoodsManageAct self = manage(main, R.id.tv_fdg);
        RecyclerView selfAll = list(page(self, "").getView());
        assertTrue(names(selfAll).containsAll(Arrays.asList(PILLOW, SELF_DRESS)));
        StartChain.click(HomeScreens.row(selfAll, names(selfAll).indexOf(SELF_DRESS)));
        assertStarted(SelfDetailActivity.class, StartChain.nextStarted(300));
        assertEquals("您还没有相关商品", ((android.widget.TextView) page(self, "03").getView().findViewById(R.id.v_click)).getText().toString());
        StartChain.click(page(self, "03").getView().findViewById(R.id.dian_tv));
        Intent help = StartChain.nextStarted(1000);
        assertStarted(BaseWebActivity.class, help);
        assertEquals("https://h5.mall.example/shop/open-help", help.getStringExtra("web_url"));
    }

    @Test
    public void takeOffPutBackOnTopAndDelete() {
        DianPuGoodsManageAct act = manage(myTab("100001"), R.id.tv_fdg);
        // The three pages are kept in variables, so the same fragments are reloaded after each
        // action.
        DianPuManageFra all = page(act, ""), onSale = page(act, "01"), off = page(act, "02");

        // The row index comes from names(), so the action hits SELF_DRESS wherever it sits in the
        // list.
        act(act, list(onSale.getView()), names(list(onSale.getView())).indexOf(SELF_DRESS), R.id.tv_content);   // 下架
        assertFalse(names(list(onSale.getView())).contains(SELF_DRESS));
        // After reloading, the off-sale page holds the dress just taken off as well as the pillow.
        assertTrue(reload(off).containsAll(Arrays.asList(SELF_DRESS, PILLOW)));

        act(act, list(off.getView()), names(list(off.getView())).indexOf(SELF_DRESS), R.id.tv_content);        // 上架: comes first
        // The dress is checked on both the all and the on-sale pages.
        assertEquals(SELF_DRESS, reload(all).get(0));
        assertEquals(SELF_DRESS, reload(onSale).get(0));

        act(act, list(off.getView()), names(list(off.getView())).indexOf(PILLOW), R.id.tv_delete_order);       // 删除
        // The deleted pillow must be gone from every page, the 03 page included.
        for (DianPuManageFra p : Arrays.asList(all, onSale, off, page(act, "03"))) {
            assertFalse(reload(p).contains(PILLOW));
        }
    }

    /**
     * Titles as the lists show them. The first four are the seeded goods of the tv_dg lists;
     * SELF_DRESS and PILLOW belong to the tv_fdg lists.
     */
    static final String TMALL = "手撕面包早餐 天猫", PDD = "云南小粒咖啡豆 拼多多", JD = "高腰阔腿牛仔裤 京东",
            TAOBAO = "法式碎花连衣裙 淘宝", SELF_DRESS = "法式碎花连衣裙 自营", PILLOW = "乳胶枕头一对";

    private static java.util.Set<String> set(String... names) {
        return new java.util.HashSet<>(Arrays.asList(names));
    }

    /** The seeded goods among the names (other tests may add goods to the same store). */
    private static java.util.Set<String> seeded(java.util.List<String> names) {
        // retainAll keeps only the four seeded names, and repeated names fold into one entry in
        // the set.
        java.util.Set<String> out = new java.util.HashSet<>(names);
        out.retainAll(set(TMALL, PDD, JD, TAOBAO));
        return out;
    }
}
