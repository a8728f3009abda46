/*
 * Drives the home tab's selected page under Robolectric and checks it against the backend catalog:
 * the template's texts and single title, the banner, feed goods opening a detail screen per
 * platform, self-run goods opening one of three screens by product type, a member adding a good to
 * their shop, and paging by pull-up and pull-down. Lists are read through data, and goods are
 * tapped through open, which returns the intent of the screen the tap started.
 */
package com.dorsatix.app.ui.fragment.home;

import static com.dorsatix.app.ui.fragment.home.HomeFragmentTest.feed;
import static com.dorsatix.app.ui.fragment.home.HomeScreens.assertStarted;
import static com.dorsatix.app.ui.fragment.home.HomeScreens.openMain;
import static com.dorsatix.app.ui.fragment.home.HomeScreens.page;
import static com.dorsatix.app.ui.fragment.home.HomeScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorsatix.app.Backend;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.bean.home.HomeSelectEntity;
import com.dorsatix.app.ui.activity.details.JdDetailActivity;
import com.dorsatix.app.ui.activity.details.PddDetailActivity;
import com.dorsatix.app.ui.activity.details.PinTuanActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.TBInfoDetailActivity;
import com.dorsatix.app.ui.activity.details.XianGouActivity;
import com.dorsatix.app.ui.adapter.jingxuan.HomeThreeAdapter;
import com.dorsatix.backend.Catalog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeSelectedFragmentTest {

    /**
     * Paired with finishAll in tearDown, so each test works on its own chain of screens.
     */
    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /**
     * The cast is unchecked because the element type is erased at run time; if the adapter held
     * other beans, the failure would surface later as a ClassCastException where an element is
     * read.
     */
    @SuppressWarnings("unchecked")
    private static List<HomeSelectEntity.RetDataBean> data(RecyclerView list) {
        return ((BaseQuickAdapter<HomeSelectEntity.RetDataBean, ?>) list.getAdapter()).getData();
    }

    /** Taps the first row of the list whose good is of that platform (and self-run type). */
    private static Intent open(RecyclerView list, String platform, String productType) {
        // Scans in adapter order and taps the first match, so with productType null any good of
        // the platform will do, while open(list, Catalog.SELF, "02") skips rows typed "01" or
        // "03".
        List<HomeSelectEntity.RetDataBean> goods = data(list);
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).getPlatform().equals(platform)
                    && (productType == null || productType.equals(goods.get(i).getProductType()))) {
                // row scrolls the position into view first, because a view holder is only found
                // for a laid-out row.
                StartChain.click(row(list, i));
                return StartChain.nextStarted(0);
            }
        }
        throw new AssertionError("no good of " + platform + "/" + productType);
    }

    /**
     * Searches depth-first, children in index order, for the first RecyclerView backed by a
     * HomeThreeAdapter, and returns null when the tree holds none.
     */
    private static RecyclerView horizontalList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof HomeThreeAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView r = horizontalList(((ViewGroup) view).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    @Test
    public void theFeedShowsTheTemplateAndEachGoodOpensItsDetail() {
        MainActivity main = openMain();
        // A null navigationId takes the first HomeSelectedFragment whatever its arguments.
        View page = page(main, HomeSelectedFragment.class, null).getView();
        List<String> texts = StartChain.visibleTexts(page);
        // The whole text list is the failure message, so a miss shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("女装", "美妆")));
        java.util.ArrayList<View> titles = new java.util.ArrayList<>();
        // findViewsWithText matches views whose text contains the string, ignoring case, so
        // exactly one match means the section title is shown once.
        page.findViewsWithText(titles, "今日精选", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titles.size());

        // a banner opens the native screen its link names
        View banner = page.findViewById(R.id.home_banner);
        // The image inside the banner's first child is tapped; the skuId checked below is the one
        // its link names.
        StartChain.click(((ViewGroup) banner).getChildAt(0).findViewById(R.id.item_gallary_iv));
        Intent self = StartChain.nextStarted(0);
        assertStarted(SelfDetailActivity.class, self);
        assertEquals("SKU00101", self.getStringExtra("skuId"));

        RecyclerView list = feed(main);
        Catalog catalog = Catalog.of(Backend.get().store());
        HomeSelectEntity.RetDataBean first = data(list).get(0);
        // The feed's first row carries the title the catalog holds for the same platform and goods
        // id.
        assertEquals(catalog.good(first.getPlatform(), first.getGoods_id()).title, first.getGoods_name());

        // Each platform passes its good under a different extra: item_id for Tmall, skuId for JD,
        // goodsId for PDD.
        Intent tb = open(list, Catalog.TMALL, null);
        assertStarted(TBInfoDetailActivity.class, tb);
        assertEquals(Catalog.TMALL, tb.getStringExtra("platform"));
        assertEquals(catalog.good(Catalog.TMALL, tb.getStringExtra("item_id")).title, tb.getStringExtra("title"));
        Intent jd = open(list, Catalog.JD, null);
        assertStarted(JdDetailActivity.class, jd);
        assertNotNull(catalog.good(Catalog.JD, jd.getStringExtra("skuId")));
        // The photo URL is built from the skuId, so a JD skuId of X must end in /img/goods-X.png.
        assertTrue(jd.getStringExtra("goodsPhotourl").endsWith("/img/goods-" + jd.getStringExtra("skuId") + ".png"));
        Intent pdd = open(list, Catalog.PDD, null);
        assertStarted(PddDetailActivity.class, pdd);
        assertNotNull(catalog.good(Catalog.PDD, pdd.getStringExtra("goodsId")));

        // the self-run list: plain, 限购 and 拼团 goods open their own screens
        RecyclerView selfList = horizontalList(page);
        // Product types map to screens: "01" to SelfDetailActivity, "02" to XianGouActivity, "03"
        // to PinTuanActivity; the last two also pass the activityId the catalog holds for that
        // sku.
        assertStarted(SelfDetailActivity.class, open(selfList, Catalog.SELF, "01"));
        Intent limited = open(selfList, Catalog.SELF, "02");
        assertStarted(XianGouActivity.class, limited);
        assertEquals(catalog.goodBySku(limited.getStringExtra("skuId")).activityId, limited.getStringExtra("activityId"));
        Intent group = open(selfList, Catalog.SELF, "03");
        assertStarted(PinTuanActivity.class, group);
        assertEquals(catalog.goodBySku(group.getStringExtra("skuId")).activityId, group.getStringExtra("activityId"));
    }

    @Test
    public void aMemberAddsAGoodToTheirShop() {
        // Signed in before MainActivity opens, so the feed is built for a member and its rows show
        // add_shop.
        HomeScreens.signIn("100001");
        MainActivity main = openMain();
        RecyclerView list = feed(main);
        View add = row(list, 1).findViewById(R.id.add_shop);
        assertTrue(add.isShown());
        StartChain.click(add);
        StartChain.nextStarted(1000);
        assertEquals("加入成功，2分钟内可在店铺中呈现", ShadowToast.getTextOfLatestToast());
        HomeSelectEntity.RetDataBean good = data(list).get(1);
        Catalog catalog = Catalog.of(Backend.get().store());
        // The good in row 1 must now be among the member's shop goods in the catalog.
        assertTrue(catalog.shopGoods("100001").contains(catalog.good(good.getPlatform(), good.getGoods_id())));
    }

    @Test
    public void pullingUpAddsTheNextPageAndPullingDownStartsAgain() {
        MainActivity main = openMain();
        View page = page(main, HomeSelectedFragment.class, null).getView();
        RecyclerView list = feed(main);
        assertEquals(10, data(list).size());

        ((NestedScrollView) page.findViewById(R.id.home_scroll)).scrollTo(0, Integer.MAX_VALUE);
        HomeScreens.drag(page.findViewById(R.id.home_swipre), -300);
        List<HomeSelectEntity.RetDataBean> goods = data(list);
        assertEquals(20, goods.size());
        // Keys join platform and goods id, so one id on two platforms counts twice; twenty
        // distinct keys mean no good came back on both pages.
        Set<String> ids = new HashSet<>();
        for (HomeSelectEntity.RetDataBean g : goods) {
            ids.add(g.getPlatform() + g.getGoods_id());
        }
        assertEquals("the second page repeats none of the first", 20, ids.size());

        ((NestedScrollView) page.findViewById(R.id.home_scroll)).scrollTo(0, 0);
        HomeScreens.drag(page.findViewById(R.id.home_swipre), 300);
        assertEquals(10, data(feed(main)).size());
    }
}
