/*
 * Tests the search screen opened from the goods management's search box. It inherits productType
 * 01, finds the store's goods by the typed words and changes a row's sale state in place. It also
 * filters by the coupon switch and refuses blank input.
 */
package com.dorsatix.app.ui.activity.dianpu;

import static com.dorsatix.app.ui.activity.dianpu.ShopScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.ui.activity.details.JdDetailActivity;
import com.dorsatix.app.ui.fragment.home.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DianPuSeekGoodsManageTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    private DianPuSeekGoodsManageAct seek;

    /**
     * Types the word, taps search, waits for results and returns the names from the list under the
     * window.
     */
    private java.util.List<String> search(String word) {
        ((EditText) seek.findViewById(R.id.et_text)).setText(word);
        StartChain.click(seek.findViewById(R.id.rl_start_seek));
        StartChain.nextStarted(800);
        return names(list(seek.getWindow().getDecorView()));
    }

    @Test
    public void findsTheStoresGoodsByTheWordsTyped() {
        DianPuGoodsManageAct manage = manage(myTab("100001"), R.id.tv_dg);
        StartChain.click(manage.findViewById(R.id.et_text));
        Intent intent = StartChain.nextStarted(300);
        assertEquals("01", intent.getStringExtra("productType"));
        seek = (DianPuSeekGoodsManageAct) StartChain.start(intent);

        assertEquals(Collections.singletonList("高腰阔腿牛仔裤 京东"), search("牛仔"));
        // The same RecyclerView serves the later searches, so list still points at it when the
        // switch empties it.
        RecyclerView list = list(seek.getWindow().getDecorView());
        StartChain.click(HomeScreens.row(list, 0));
        assertStarted(JdDetailActivity.class, StartChain.nextStarted(300));
        // Taking off and putting back both act on row 0 while the search results stay in place,
        // and the row's labels flip each time.
        StartChain.click(HomeScreens.row(list, 0).findViewById(R.id.tv_content));   // 下架
        StartChain.nextStarted(800);
        assertTrue(StartChain.visibleTexts(HomeScreens.row(list, 0)).containsAll(Arrays.asList("已下架", "上架")));
        StartChain.click(HomeScreens.row(list, 0).findViewById(R.id.tv_content));   // 上架 again
        StartChain.nextStarted(800);
        assertTrue(StartChain.visibleTexts(HomeScreens.row(list, 0)).contains("下架"));

        // the coupon switch: the PDD coffee has no coupon
        assertEquals(Collections.singletonList("云南小粒咖啡豆 拼多多"), search("咖啡"));
        assertTrue(seek.findViewById(R.id.rl_kg).isShown());
        // With the switch on, only goods with a coupon are listed. The coffee has none, so the
        // list empties and shows its empty text.
        StartChain.click(seek.findViewById(R.id.iv_kg));
        StartChain.nextStarted(800);
        assertEquals(Collections.emptyList(), names(list));
        assertEquals("没有搜索到商品", ((TextView) list.findViewById(R.id.v_click)).getText().toString());

        // Two spaces count as nothing typed, so a toast asks for input.
        search("  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }
}
