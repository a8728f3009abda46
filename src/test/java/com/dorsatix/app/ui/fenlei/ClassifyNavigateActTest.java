/*
 * Drives the brand-navigation screen from the 自营 tab to a brand's product-group pages, then checks
 * the goods lists there. The three cases are a Taobao brand's list with its detail launch, a PDD
 * group sorted by sales with load-more, and the price filter on the 全部自营 group. openGroups is the
 * shared route. It checks each started intent's class before StartChain.start builds that
 * activity, and it returns the group page for the test to inspect. Every test begins with
 * StartChain.reset() and ends with finishAll(), so started screens are tracked per test.
 */
package com.dorsatix.app.ui.fenlei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorsatix.app.MallViews;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.bean.PddEntity;
import com.dorsatix.app.bean.ZiSeachEntity;
import com.dorsatix.app.ui.activity.details.TBInfoDetailActivity;
import com.dorsatix.app.ui.activity.seach.SeachTypeActivity;
import com.dorsatix.app.ui.adapter.PddAdapter;
import com.dorsatix.app.ui.adapter.ZiSeachAdapter;
import com.dorsatix.app.ui.fragment.seach.SeachFragment;
import com.dorsatix.app.ui.fragment.selfshoping.SelfShopingFragmentTest;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClassifyNavigateActTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /** 自营 tab → 品牌导航 (a brand-navigation URL) → a brand's entry → its product groups' pages. */
    private static FragmentActivity openGroups(String left, String brand) {
        // openSelfTab comes from SelfShopingFragmentTest and returns the 自营 tab's view; its 品牌导航
        // item is expected to start ClassifyNavigateAct.
        View tab = SelfShopingFragmentTest.openSelfTab();
        StartChain.click(MallViews.item(tab, "品牌导航"));
        // With a wait of 0, nextStarted hands back the intent the click asked for; only its
        // component class is checked before the activity is built from it.
        Intent intent = StartChain.nextStarted(0);
        assertEquals(ClassifyNavigateAct.class.getName(), intent.getComponent().getClassName());
        Activity nav = StartChain.start(intent);
        // The intent this call returns is not used; the call only lets 1500 ms pass before the
        // texts are read.
        StartChain.nextStarted(1500);
        View root = nav.getWindow().getDecorView();
        // containsAll ignores order and extra texts, so other labels on the screen do not break
        // this check; all five must be shown.
        assertTrue(StartChain.visibleTexts(root).containsAll(List.of("热销品牌", "自营品牌", "淘宝品牌", "全部自营", "自营美妆")));

        // The left entry decides which brands are listed, so the brand clicked next must be one
        // that this left choice brings up on the same root view.
        StartChain.click(MallViews.item(root, left));
        StartChain.nextStarted(1500);
        StartChain.click(MallViews.item(root, brand));
        Intent groups = StartChain.nextStarted(0);
        // The brand's entry opens SeachTypeActivity, whose SeachFragment pages are what the tests
        // below read.
        assertEquals(SeachTypeActivity.class.getName(), groups.getComponent().getClassName());
        FragmentActivity page = (FragmentActivity) StartChain.start(groups);
        StartChain.nextStarted(1500);
        return page;
    }

    @Test
    public void brandEntryLeadsToItsGroupsGoods() {
        FragmentActivity page = openGroups("淘宝品牌", "潮流女装");
        View list = MallViews.fragmentView(page, SeachFragment.class);
        // MallViews.find must return null for 自营, meaning the Taobao brand's list carries no
        // self-run goods.
        assertNull(MallViews.find(list, "自营"));
        assertNotNull(MallViews.find(list, "法式碎花连衣裙 淘宝"));
        StartChain.click(MallViews.item(list, "法式碎花连衣裙 淘宝"));
        Intent detail = StartChain.nextStarted(0);
        assertEquals(TBInfoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The good tapped is handed to the detail screen by its Taobao item id in the item_id
        // extra.
        assertEquals("600000000001", detail.getStringExtra("item_id"));
    }

    @Test
    public void sortedPddGroupShowsItsGoodsAndLoadsTheNextPageInTheSameSort() throws Exception {
        FragmentActivity page = openGroups("拼多多品牌", "拼多多好物");
        View list = MallViews.fragmentView(page, SeachFragment.class);
        RecyclerView rv = list.findViewById(R.id.rv_goods_list);
        // bt_xiao sets the sales sort; after the wait the adapter must have been replaced by a
        // PddAdapter holding a first page of 10 goods.
        StartChain.click(list.findViewById(R.id.bt_xiao));
        StartChain.nextStarted(1500);
        assertTrue(String.valueOf(rv.getAdapter()), rv.getAdapter() instanceof PddAdapter);
        assertEquals(10, ((PddAdapter) rv.getAdapter()).getData().size());

        // pulling up past the end asks the PDD search, still by sales ascending, for page 2
        Field f = SuperSwipeRefreshLayout.class.getDeclaredField("mPushLoadMoreListener");
        f.setAccessible(true);
        ((SuperSwipeRefreshLayout.OnPushLoadMoreListener) f.get(list.findViewById(R.id.srl_layout))).onLoadMore();
        StartChain.nextStarted(1500);
        List<PddEntity.RetDataBean> goods = ((PddAdapter) rv.getAdapter()).getData();
        // The 10 goods of page 1 plus 2 from page 2 give 12, so index 11 is the last good of the
        // second page.
        assertEquals(12, goods.size());
        assertEquals("Type-C快充数据线 拼多多", goods.get(11).getGoods_name());
    }

    /**
     * Collects the sell price of each good in the ZiSeachAdapter in adapter order, so two calls
     * can be compared as equal lists; it casts, and fails if the adapter is another type.
     */
    private static List<String> prices(View list) {
        RecyclerView rv = list.findViewById(R.id.rv_goods_list);
        List<String> out = new ArrayList<>();
        for (ZiSeachEntity.RetDataBean g : ((ZiSeachAdapter) rv.getAdapter()).getData()) {
            out.add(g.getSellPrice());
        }
        return out;
    }

    @Test
    public void priceFilterKeepsOnlyGoodsInsideTheRange() {
        FragmentActivity page = openGroups("自营品牌", "全部自营");
        Fragment all = null;
        // The all == null test keeps the first SeachFragment the manager lists and skips any later
        // one.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof SeachFragment && all == null) {
                all = f;
            }
        }
        View list = all.getView();
        assertNotNull(MallViews.find(list, "香薰加湿器"));

        StartChain.click(list.findViewById(R.id.bt_screen));
        // The filter dialog is a child fragment of that page under the tag ScreenDialog; its
        // window's decor view holds the price fields.
        DialogFragment dialog = (DialogFragment) all.getChildFragmentManager().findFragmentByTag("ScreenDialog");
        View d = dialog.getDialog().getWindow().getDecorView();
        ((EditText) d.findViewById(R.id.et_low_price)).setText("50");
        ((EditText) d.findViewById(R.id.et_high_price)).setText("100");
        StartChain.click(d.findViewById(R.id.bt_ok));
        StartChain.nextStarted(1500);
        List<String> prices = prices(list);
        // With 50 and 100, three goods remain, and each price lies within both bounds inclusive.
        assertEquals(3, prices.size());
        for (String p : prices) {
            assertTrue(p, Double.parseDouble(p) >= 50 && Double.parseDouble(p) <= 100);
        }

        // a low price above the high one is refused and leaves the list as it was
        StartChain.click(list.findViewById(R.id.bt_screen));
        // The same dialog fragment found earlier is reused; its decor view is read again after the
        // second click opens it.
        d = dialog.getDialog().getWindow().getDecorView();
        ((EditText) d.findViewById(R.id.et_low_price)).setText("120");
        ((EditText) d.findViewById(R.id.et_high_price)).setText("60");
        StartChain.click(d.findViewById(R.id.bt_ok));
        StartChain.nextStarted(1000);
        // 120 above 60 is refused with this toast, and the prices are equal to those left by the
        // first filter, so the list was not reloaded.
        assertEquals("最小金额不能大于最大金额", ShadowToast.getTextOfLatestToast());
        assertEquals(prices, prices(list));
    }
}
