/*
 * Checks the home tab's category pages under Robolectric: a page's groups, its goods opening their
 * detail screens, its sub-category filters and banner, and that a category lists only goods the
 * backend catalog files under it. openCategory taps a category tab and returns the page of that
 * navigationId; ids reads the page's list as a set of good ids, which idsIn and idsInSelf build
 * from the catalog for comparison.
 */
package com.dorsatix.app.ui.fragment.home;

import static com.dorsatix.app.ui.fragment.home.HomeScreens.assertStarted;
import static com.dorsatix.app.ui.fragment.home.HomeScreens.home;
import static com.dorsatix.app.ui.fragment.home.HomeScreens.openMain;
import static com.dorsatix.app.ui.fragment.home.HomeScreens.page;
import static com.dorsatix.app.ui.fragment.home.HomeScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsatix.app.Backend;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.bean.GoodsListEntity;
import com.dorsatix.app.bean.ZiSeachEntity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.TBInfoDetailActivity;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.backend.Catalog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelfTypeFragmentTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /** Taps the category tab of that name; its page. */
    private static View openCategory(MainActivity main, String name, String navigationId) {
        // Collects the views under tab_name whose text contains the name; the first is tapped, and
        // an absent tab fails with an IndexOutOfBoundsException.
        ArrayList<View> tab = new ArrayList<>();
        home(main).getView().findViewById(R.id.tab_name).findViewsWithText(tab, name, View.FIND_VIEWS_WITH_TEXT);
        StartChain.click(tab.get(0));
        // settle runs and draws the screen so the page turn finishes before the fragment is looked
        // up.
        HomeScreens.settle(main);
        // Several SelfTypeFragment pages can exist at once, so the navigationId picks the
        // category's own.
        return page(main, SelfTypeFragment.class, navigationId).getView();
    }

    private static List<?> goods(View page) {
        // The list holds self-run beans or Taobao beans depending on the chosen group, hence the
        // wildcard types.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.no_viewpage)).getAdapter()).getData();
    }

    /** The ids of the goods a category page lists (spuIds of self-run goods). */
    private static Set<String> ids(View page) {
        Set<String> ids = new HashSet<>();
        for (Object g : goods(page)) {
            // Self-run goods are keyed by spuId and others by item_id; any third bean type would
            // throw a ClassCastException.
            ids.add(g instanceof ZiSeachEntity.RetDataBean ? ((ZiSeachEntity.RetDataBean) g).getSpuId()
                    : ((GoodsListEntity.RetDataBean) g).getItem_id());
        }
        return ids;
    }

    private static Set<String> idsIn(String categoryId) {
        Set<String> ids = new HashSet<>();
        // Every catalog good filed under the category, self-run or not.
        for (Catalog.Good g : Catalog.of(Backend.get().store()).inCategory(categoryId)) {
            ids.add(g.id);
        }
        return ids;
    }

    @Test
    public void aCategoryPageShowsItsGroupsAndItsGoodsOpenTheirDetails() {
        MainActivity main = openMain();
        View page = openCategory(main, "女装", "N10");

        // first group: the Taobao goods of the category; a good opens its detail
        assertTrue(StartChain.visibleTexts(page).containsAll(java.util.Arrays.asList("连衣裙", "自营女装")));
        ArrayList<View> groupTabs = new ArrayList<>();
        page.findViewById(R.id.tab_name).findViewsWithText(groupTabs, "淘好货", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, groupTabs.size());
        RecyclerView list = page.findViewById(R.id.no_viewpage);
        // The opening group's ids, kept to compare with after switching groups; they need only be
        // a subset of the category, not all of it.
        Set<String> opened = ids(page);
        assertFalse(opened.isEmpty());
        assertTrue(idsIn("1001").containsAll(opened));
        GoodsListEntity.RetDataBean first = (GoodsListEntity.RetDataBean) goods(page).get(0);
        StartChain.click(row(list, 0));
        Intent tb = StartChain.nextStarted(0);
        assertStarted(TBInfoDetailActivity.class, tb);
        assertEquals(first.getItem_id(), tb.getStringExtra("item_id"));
        assertEquals(first.getTitle(), tb.getStringExtra("title"));
        // Goods of the first group pass platform "01" to the detail.
        assertEquals("01", tb.getStringExtra("platform"));

        // second group: the self-run goods of the category; then the first again
        StartChain.click(row((RecyclerView) page.findViewById(R.id.tab_name), 1));
        StartChain.nextStarted(1000);
        assertEquals("SPU001", ((ZiSeachEntity.RetDataBean) goods(page).get(0)).getSpuId());
        StartChain.click(row(list, 0));
        Intent self = StartChain.nextStarted(0);
        assertStarted(SelfDetailActivity.class, self);
        assertEquals("SKU00101", self.getStringExtra("skuId"));
        StartChain.click(row((RecyclerView) page.findViewById(R.id.tab_name), 0));
        StartChain.nextStarted(1000);
        // Returning to the first group restores exactly the set the page opened with.
        assertEquals(opened, ids(page));

        // each sub-category narrows the goods the page opened with: 自营女装 (the second) to the
        // category's self-run goods, 连衣裙 to its keyword
        StartChain.click(row((RecyclerView) page.findViewById(R.id.ou_rv), 0));
        StartChain.nextStarted(1000);
        assertEquals(idsInSelf("1001"), ids(page));
        assertFalse(opened.equals(ids(page)));
        // After the keyword filter every row must be a Taobao bean whose title holds 连衣裙; the cast
        // fails on any self-run row.
        StartChain.click(row((RecyclerView) page.findViewById(R.id.ji_rv), 0));
        StartChain.nextStarted(1000);
        assertFalse(goods(page).isEmpty());
        for (Object g : goods(page)) {
            assertTrue(((GoodsListEntity.RetDataBean) g).getTitle().contains("连衣裙"));
        }

        // the category's banner opens its page
        StartChain.click(page.findViewById(R.id.iv_main));
        Intent web = StartChain.nextStarted(0);
        assertStarted(BaseWebActivity.class, web);
        // The banner passes its page address as web_url.
        assertEquals("http://h5.mall.example/activity/women", web.getStringExtra("web_url"));
    }

    @Test
    public void aCategoryTabShowsThatCategorysGoodsAndNoOthers() {
        MainActivity main = openMain();
        View digital = openCategory(main, "数码", "N40");
        assertFalse(ids(digital).isEmpty());
        // Subset, not equality: the page may show fewer goods than the category holds.
        assertTrue(idsIn("1004").containsAll(ids(digital)));

        View food = openCategory(main, "美食", "N30");
        // The 美食 page lists exactly the self-run goods of category 1003.
        assertEquals(idsInSelf("1003"), ids(food));
        ids(food).retainAll(idsIn("1004"));
        // None of its goods belongs to category 1004, the one the 数码 page was checked against.
        assertTrue(java.util.Collections.disjoint(ids(food), idsIn("1004")));
    }

    /**
     * Like idsIn, restricted to goods the catalog marks as self-run.
     */
    private static Set<String> idsInSelf(String categoryId) {
        Set<String> ids = new HashSet<>();
        for (Catalog.Good g : Catalog.of(Backend.get().store()).inCategory(categoryId)) {
            if (g.isSelf()) {
                ids.add(g.id);
            }
        }
        return ids;
    }
}
