/*
 * Robolectric tests of product search, driven through the app's screens. They cover the entry
 * screen with its typed suggestions, source tabs and history; the results screen with one fragment
 * per source and its sorting, paging, price filter and empty states; and the dialog that offers
 * copied text for search when the app comes back to the front. Each test reaches the entry screen
 * from the launcher. Screens started along the way are kept in shown, so leaveCopyAndComeBack can
 * stop them all and resume only the top one. Where order or size matters, lists are read from the
 * adapters' data.
 */
package com.dorsatix.app.ui.activity.seach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.bean.GoodsListEntity;
import com.dorsatix.app.bean.JDEntity;
import com.dorsatix.app.bean.PddEntity;
import com.dorsatix.app.bean.ZiSeachEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.ui.activity.details.JdDetailActivity;
import com.dorsatix.app.ui.activity.details.PddDetailActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.TBInfoDetailActivity;
import com.dorsatix.app.ui.dialog.ScreenDialog;
import com.dorsatix.app.ui.fragment.seach.JdSeachFragment;
import com.dorsatix.app.ui.fragment.seach.PddSeachFragment;
import com.dorsatix.app.ui.fragment.seach.TaoSeachFragment;
import com.dorsatix.app.ui.fragment.seach.ZiSeachFragment;
import com.dorsatix.library.util.SharedPreferencesUtil;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.test.platform.app.InstrumentationRegistry;

/** Search: the entry screen with history and suggestions, the four sources' results, the clipboard offer. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** The screens this test has shown and not stopped, from the launcher on. */
    private final List<Activity> shown = new ArrayList<>();

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    /**
     * Records the started screen in shown so that leaveCopyAndComeBack can stop it later.
     */
    private Activity show(Intent intent) {
        Activity a = StartChain.start(intent);
        shown.add(a);
        return a;
    }

    /** From the launcher to the home tab, then its search box, as HomeFragment opens the entry screen. */
    private SeachHistoryActivity openSearch() {
        SharedPreferencesUtil.getInstance().saveData(RuntimeEnvironment.getApplication(), "guide_show_tag", "1");
        shown.add(StartChain.launch());
        Intent next;
        // Every screen started during the launch is shown in turn until none starts within 5 s.
        // The last one must be MainActivity.
        while ((next = StartChain.nextStarted(5000)) != null) {
            show(next);
        }
        Activity main = shown.get(shown.size() - 1);
        assertEquals(MainActivity.class, main.getClass());
        StartChain.click(main.findViewById(R.id.ll_seach));
        // ll_seach must start the entry screen at once, with no wait.
        next = StartChain.nextStarted(0);
        assertEquals(SeachHistoryActivity.class.getName(), next.getComponent().getClassName());
        return (SeachHistoryActivity) show(next);
    }

    /** Types the words into the entry screen's box and lets the suggestions come back. */
    private static void type(Activity entry, String words) {
        ((EditText) entry.findViewById(R.id.et_text)).setText(words);
        StartChain.nextStarted(1000);
    }

    /** Presses 搜索 on the entry screen and opens the results screen it starts. */
    private GoodSeachActivity search(Activity entry) {
        // The results screen must be started at once. After it is shown, a one-second wait lets
        // its first page load.
        StartChain.click(entry.findViewById(R.id.rl_start_seek));
        Intent results = StartChain.nextStarted(0);
        assertEquals(GoodSeachActivity.class.getName(), results.getComponent().getClassName());
        GoodSeachActivity a = (GoodSeachActivity) show(results);
        StartChain.nextStarted(1000);
        return a;
    }

    private static <T extends Fragment> T page(GoodSeachActivity results, Class<T> type) {
        // Returns the first fragment of the given type held by the results screen's manager; with
        // none, fails with the type's name.
        for (Fragment f : results.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> listed(Fragment page, int listId) {
        RecyclerView list = page.getView().findViewById(listId);
        // The unchecked cast leaves T to the caller, so a wrong element type fails only when an
        // element is read as T.
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    private static List<String> texts(Activity a) {
        // Only texts inside the results' view pager are counted, not the search box or tabs.
        return StartChain.visibleTexts(a.findViewById(R.id.goods_viewpage));
    }

    /** Taps the first row of a page's list and returns the screen it starts. */
    private static Intent openFirst(Fragment page, int listId) {
        RecyclerView list = page.getView().findViewById(listId);
        // Clicks child 0, the first row laid out, and returns the start it caused without waiting,
        // or null if nothing started.
        StartChain.click(list.getChildAt(0));
        return StartChain.nextStarted(0);
    }

    @Test
    public void typingShowsSuggestionsAndASearchOpensTheResultsWithTheWordsAndSource() {
        SeachHistoryActivity entry = openSearch();
        type(entry, "坚果");
        // With suggestions found, the suggestion list shows and the history block hides.
        assertEquals(View.VISIBLE, entry.findViewById(R.id.rv_seac).getVisibility());
        assertEquals(View.GONE, entry.findViewById(R.id.ll_lishi).getVisibility());
        assertEquals(Arrays.asList("每日坚果混合装"),
                StartChain.visibleTexts(entry.findViewById(R.id.rv_seac)));

        // the 京东 tab, then the search button
        StartChain.click(entry.findViewById(R.id.bt_jd));
        // The source tab bt_jd was picked first, so the results intent carries tag "2".
        StartChain.click(entry.findViewById(R.id.rl_start_seek));
        Intent results = StartChain.nextStarted(0);
        assertEquals(GoodSeachActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("坚果", results.getStringExtra("seach"));
        assertEquals("2", results.getStringExtra("tag"));
        // Searching closes the entry screen and stores the words in HuangCache.
        assertTrue(entry.isFinishing());
        assertEquals("坚果", HuangCache.getSeach());

        // a suggestion opens its words with the tab chosen
        SeachHistoryActivity again = (SeachHistoryActivity) show(new Intent(entry, SeachHistoryActivity.class).putExtra("tag", "4"));
        // A fresh entry screen given tag "4" directly. A tapped suggestion is searched with its
        // full text and that tag, not with the typed words.
        type(again, "咖啡");
        RecyclerView suggestions = again.findViewById(R.id.rv_seac);
        StartChain.click(suggestions.getChildAt(0));
        results = StartChain.nextStarted(0);
        assertEquals("云南小粒咖啡豆", results.getStringExtra("seach"));
        assertEquals("4", results.getStringExtra("tag"));
    }

    @Test
    public void eachSourceTabShowsThatSourcesMatchesSortedAndPagedAndOpensTheirDetail() throws Exception {
        SeachHistoryActivity entry = openSearch();
        type(entry, "男");
        GoodSeachActivity results = search(entry);
        assertEquals("男", ((TextView) results.findViewById(R.id.tv_text)).getText().toString());

        // Taobao (tag "1") is the page shown
        TaoSeachFragment tao = page(results, TaoSeachFragment.class);
        // TaoSeachFragment is the page shown first, and its two goods come back in this order.
        List<String> titles = new ArrayList<>();
        for (GoodsListEntity.RetDataBean g : this.<GoodsListEntity.RetDataBean>listed(tao, R.id.rv_goods_list)) {
            titles.add(g.getTitle());
        }
        assertEquals(Arrays.asList("纯棉短袖T恤男 淘宝", "商务休闲西裤 淘宝"), titles);
        assertTrue(texts(results).contains("纯棉短袖T恤男 淘宝"));
        // price up, then down
        StartChain.click(tao.getView().findViewById(R.id.ll_price));
        StartChain.nextStarted(500);
        // ll_price toggles the sort: the first tap keeps 纯棉短袖T恤男 first, and the second puts 商务休闲西裤
        // first.
        assertEquals("纯棉短袖T恤男 淘宝", this.<GoodsListEntity.RetDataBean>listed(tao, R.id.rv_goods_list).get(0).getTitle());
        StartChain.click(tao.getView().findViewById(R.id.ll_price));
        StartChain.nextStarted(500);
        assertEquals("商务休闲西裤 淘宝", this.<GoodsListEntity.RetDataBean>listed(tao, R.id.rv_goods_list).get(0).getTitle());
        // Opens row 0 after the second sort, and its item_id goes into the detail intent.
        Intent detail = openFirst(tao, R.id.rv_goods_list);
        assertEquals(TBInfoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("600000000008", detail.getStringExtra("item_id"));

        // the same words on the JD tab: JD's goods, sorted by sales when asked, paged by 20
        StartChain.click(results.findViewById(R.id.bt_jd));
        // Tapping bt_jd switches to JdSeachFragment, fed by the same words.
        JdSeachFragment jd = page(results, JdSeachFragment.class);
        List<String> jdTitles = new ArrayList<>();
        for (JDEntity.RetDataBean g : this.<JDEntity.RetDataBean>listed(jd, R.id.rv_goods_list)) {
            jdTitles.add(g.getSkuName());
        }
        assertEquals(Arrays.asList("加绒连帽卫衣 京东", "轻薄羽绒服男 京东"), jdTitles);
        assertTrue(texts(results).contains("轻薄羽绒服男 京东"));
        // bt_xiao sorts by sales, which moves the down jacket to the top.
        StartChain.click(jd.getView().findViewById(R.id.bt_xiao));
        StartChain.nextStarted(500);
        assertEquals("轻薄羽绒服男 京东", this.<JDEntity.RetDataBean>listed(jd, R.id.rv_goods_list).get(0).getSkuName());
        // Only two goods match, fewer than a full page, so asking for more reports the end and the
        // list keeps its two.
        pushToLoadMore(jd.getView().findViewById(R.id.srl_layout));
        assertEquals("亲！到底了~", ShadowToast.getTextOfLatestToast());
        assertEquals(2, listed(jd, R.id.rv_goods_list).size());
        // the search button re-searches the words on the tab shown, page 1 again
        StartChain.click(results.findViewById(R.id.rl_start_seek));
        // Re-searching reloads page 1 instead of adding to the list, so the count stays at 2.
        StartChain.nextStarted(500);
        assertEquals(2, listed(jd, R.id.rv_goods_list).size());
        detail = openFirst(jd, R.id.rv_goods_list);
        assertEquals(JdDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("100012345608", detail.getStringExtra("skuId"));

        // PDD and the self-run shop
        StartChain.click(results.findViewById(R.id.bt_pdd));
        // PddSeachFragment lists two goods, and row 0 opens its detail with goodsId.
        PddSeachFragment pdd = page(results, PddSeachFragment.class);
        assertEquals("弹力牛仔裤男 拼多多", this.<PddEntity.RetDataBean>listed(pdd, R.id.rv_goods_list).get(0).getGoods_name());
        assertEquals(2, listed(pdd, R.id.rv_goods_list).size());
        detail = openFirst(pdd, R.id.rv_goods_list);
        assertEquals(PddDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2300000002", detail.getStringExtra("goodsId"));

        StartChain.click(results.findViewById(R.id.bt_ziying));
        ZiSeachFragment zi = page(results, ZiSeachFragment.class);
        List<ZiSeachEntity.RetDataBean> self = listed(zi, R.id.goods_list);
        assertEquals(1, self.size());
        assertEquals("纯棉短袖T恤男", self.get(0).getSpuTitle());
        // 31.92 is a text shown in the pager for the single self-run match.
        assertTrue(texts(results).contains("31.92"));

        // the words tapped go back to the entry screen with them and the tab shown
        StartChain.click(results.findViewById(R.id.tv_text));
        // Tapping the words returns to the entry screen with them filled in and line_ziying
        // showing, while the results screen closes.
        Intent back = StartChain.nextStarted(0);
        assertEquals(SeachHistoryActivity.class.getName(), back.getComponent().getClassName());
        Activity again = show(back);
        assertEquals("男", ((EditText) again.findViewById(R.id.et_text)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.line_ziying).getVisibility());
        assertTrue(results.isFinishing());
    }

    /** Pulls the list up past its end, as a user asks for the next page. */
    private static void pushToLoadMore(SuperSwipeRefreshLayout layout) throws Exception {
        // The listener is read from SuperSwipeRefreshLayout's private mPushLoadMoreListener field
        // and called directly. If that field is renamed, getDeclaredField throws
        // NoSuchFieldException.
        Field f = SuperSwipeRefreshLayout.class.getDeclaredField("mPushLoadMoreListener");
        f.setAccessible(true);
        ((SuperSwipeRefreshLayout.OnPushLoadMoreListener) f.get(layout)).onLoadMore();
        // Half a second for the next page's answer.
        StartChain.nextStarted(500);
    }

    @Test
    public void wordsMatchingNothingShowTheEmptyListAndAnEmptyBoxIsNotSearched() {
        SeachHistoryActivity entry = openSearch();
        // Spaces only count as empty: a toast shows, nothing starts and the entry screen stays.
        type(entry, "   ");
        StartChain.click(entry.findViewById(R.id.rl_start_seek));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(StartChain.nextStarted(0));
        assertFalse(entry.isFinishing());

        type(entry, "飞机模型");
        // no suggestion: the tabs and the history stay
        assertEquals(View.GONE, entry.findViewById(R.id.rv_seac).getVisibility());
        assertEquals(View.VISIBLE, entry.findViewById(R.id.ll_zhuti).getVisibility());
        GoodSeachActivity results = search(entry);
        TaoSeachFragment tao = page(results, TaoSeachFragment.class);
        assertEquals(0, listed(tao, R.id.rv_goods_list).size());
        // With no goods, the TaoSeachFragment page hides its sort bar ll_tab_sel.
        assertEquals(View.GONE, tao.getView().findViewById(R.id.ll_tab_sel).getVisibility());
        assertTrue(texts(results).toString(), texts(results).contains("暂无相关商品"));
        for (Class<? extends Fragment> tab : Arrays.asList(JdSeachFragment.class, PddSeachFragment.class)) {
            // The two pages use different ids for their empty views, not_view and not_views.
            View empty = page(results, tab).getView().findViewById(tab == JdSeachFragment.class ? R.id.not_view : R.id.not_views);
            assertEquals(View.VISIBLE, empty.getVisibility());
        }
        StartChain.click(results.findViewById(R.id.bt_ziying));
        assertEquals(View.VISIBLE, page(results, ZiSeachFragment.class).getView().findViewById(R.id.vushuju).getVisibility());
        // The self-run page's empty message is checked only after its tab is tapped.
        assertTrue(texts(results).contains("没有找到相关商品，换个词或价格区间试试"));
    }

    @Test
    public void historyKeepsTheNewestFirstWithoutRepeatsAndIsCleared() {
        SeachHistoryActivity entry = openSearch();
        // Three searches, the last repeating the first. After each one a new entry screen is shown
        // to read the stored history.
        for (String words : Arrays.asList("坚果", "耳机", "坚果")) {
            type(entry, words);
            StartChain.click(entry.findViewById(R.id.rl_start_seek));
            StartChain.nextStarted(0);
            entry = (SeachHistoryActivity) show(new Intent(entry, SeachHistoryActivity.class));
        }
        // The repeat moved 坚果 to the front instead of adding a second entry.
        assertEquals(Arrays.asList("坚果", "耳机"), StartChain.visibleTexts(entry.findViewById(R.id.fl_history)));

        // a history tag searches its words again and moves them to the front
        View earphones = ((ViewGroup) entry.findViewById(R.id.fl_history)).getChildAt(1).findViewById(R.id.v_click);
        // Child 1 of the history flow is 耳机, and its v_click view takes the tap.
        StartChain.click(earphones);
        assertEquals("耳机", StartChain.nextStarted(0).getStringExtra("seach"));
        entry = (SeachHistoryActivity) show(new Intent(entry, SeachHistoryActivity.class));
        assertEquals(Arrays.asList("耳机", "坚果"), StartChain.visibleTexts(entry.findViewById(R.id.fl_history)));

        // fl_delete clears both the tags on screen and the stored history, as the new entry screen
        // below shows none.
        StartChain.click(entry.findViewById(R.id.fl_delete));
        assertEquals(0, ((ViewGroup) entry.findViewById(R.id.fl_history)).getChildCount());
        entry = (SeachHistoryActivity) show(new Intent(entry, SeachHistoryActivity.class));
        assertEquals(0, ((ViewGroup) entry.findViewById(R.id.fl_history)).getChildCount());
    }

    @Test
    public void thePriceFilterKeepsOnlyTheSelfRunGoodsInsideTheRange() {
        SeachHistoryActivity entry = openSearch();
        // bt_ziying is chosen before typing so that the search lands on the self-run page.
        StartChain.click(entry.findViewById(R.id.bt_ziying));
        type(entry, "美食");
        GoodSeachActivity results = search(entry);
        ZiSeachFragment zi = page(results, ZiSeachFragment.class);
        assertEquals(2, listed(zi, R.id.goods_list).size());

        StartChain.click(zi.getView().findViewById(R.id.bt_screen));
        // ScreenDialog is found by its simple class name in the fragment's child manager, not in
        // the activity's manager.
        DialogFragment screen = (DialogFragment) zi.getChildFragmentManager().findFragmentByTag(ScreenDialog.class.getSimpleName());
        View dialog = screen.getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_low_price)).setText("56");
        ((EditText) dialog.findViewById(R.id.et_high_price)).setText("100");
        // The range 56 to 100 keeps only the 59.90 good of the two.
        StartChain.click(dialog.findViewById(R.id.bt_ok));
        StartChain.nextStarted(500);
        List<ZiSeachEntity.RetDataBean> kept = listed(zi, R.id.goods_list);
        assertEquals(1, kept.size());
        assertEquals("59.90", kept.get(0).getSellPrice());
        assertEquals("每日坚果混合装 30袋", kept.get(0).getSpuTitle());
        Intent detail = openFirst(zi, R.id.goods_list);
        assertEquals(SelfDetailActivity.class.getName(), detail.getComponent().getClassName());

        // a range with nothing inside keeps the filter bar to change it
        StartChain.click(zi.getView().findViewById(R.id.bt_screen));
        screen = (DialogFragment) zi.getChildFragmentManager().findFragmentByTag(ScreenDialog.class.getSimpleName());
        dialog = screen.getDialog().getWindow().getDecorView();
        // Reopening the filter keeps the last low price.
        assertEquals("56", ((EditText) dialog.findViewById(R.id.et_low_price)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_low_price)).setText("1");
        ((EditText) dialog.findViewById(R.id.et_high_price)).setText("10");
        StartChain.click(dialog.findViewById(R.id.bt_ok));
        StartChain.nextStarted(500);
        // The range 1 to 10 matches nothing: the empty view shows and the ll bar stays, so the
        // range can be changed.
        assertEquals(View.VISIBLE, zi.getView().findViewById(R.id.vushuju).getVisibility());
        assertEquals(View.VISIBLE, zi.getView().findViewById(R.id.ll).getVisibility());
    }

    /** The user leaves the app (every screen shown stops), copies the text elsewhere, and comes back to the top screen. */
    private void leaveCopyAndComeBack(String copied) {
        Instrumentation app = InstrumentationRegistry.getInstrumentation();
        // Every shown screen is stopped, as when the whole app goes to the background.
        for (Activity a : shown) {
            app.callActivityOnStop(a);
        }
        // Only the top screen is kept in shown and brought back; the others stay stopped.
        Activity top = shown.remove(shown.size() - 1);
        shown.clear();
        shown.add(top);
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("copied", copied));
        // The clipboard is set while every screen is stopped, then the top screen restarts, starts
        // and resumes, which is when the offer is looked for.
        app.callActivityOnRestart(top);
        app.callActivityOnStart(top);
        app.callActivityOnResume(top);
        // Takes any start already pending, without waiting.
        StartChain.nextStarted(0);
    }

    @Test
    public void textCopiedBeforeComingBackIsOfferedForSearchInTheSourceChosen() {
        SeachHistoryActivity entry = openSearch();
        leaveCopyAndComeBack("蓝牙耳机");
        // The offer is the latest AlertDialog Robolectric recorded.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertTrue(StartChain.visibleTexts(offer.getWindow().getDecorView()).containsAll(
                Arrays.asList("是否搜索以下内容？", "蓝牙耳机", "搜淘宝", "搜京东", "搜拼多多")));
        // dia_bt_pdd searches the copied text with tag "3" and closes the offer.
        StartChain.click(offer.findViewById(R.id.dia_bt_pdd));
        Intent results = StartChain.nextStarted(0);
        assertEquals(GoodSeachActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("蓝牙耳机", results.getStringExtra("seach"));
        assertEquals("3", results.getStringExtra("tag"));
        assertFalse(offer.isShowing());
        // HuangCache holds the history as comma-separated words, with the copied text first.
        assertEquals("蓝牙耳机", HuangCache.getSeach().split(",")[0]);

        // on the results screen the same: its own event, the Taobao button; the text is offered once
        show(results);
        // The results screen gets half a second to load before the second leave-and-return.
        StartChain.nextStarted(500);
        leaveCopyAndComeBack("咖啡豆");
        offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(StartChain.visibleTexts(offer.getWindow().getDecorView()).contains("咖啡豆"));
        // bt_clip searches the copied text with tag "1".
        StartChain.click(offer.findViewById(R.id.bt_clip));
        results = StartChain.nextStarted(0);
        assertEquals("咖啡豆", results.getStringExtra("seach"));
        assertEquals("1", results.getStringExtra("tag"));
        // Recorded dialogs are cleared, so the null below means no new offer rather than a
        // leftover one.
        ShadowAlertDialog.reset();
        // Empty copied text brings no offer.
        leaveCopyAndComeBack("");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
