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
        assertEquals(Arrays.asList("手撕面包早餐 天猫", "云南小粒咖啡豆 拼多多", "高腰阔腿牛仔裤 京东", "法式碎花连衣裙 淘宝"), names(all));
        assertEquals(Arrays.asList("高腰阔腿牛仔裤 京东", "法式碎花连衣裙 淘宝"), names(list(page(act, "01").getView())));
        assertEquals(Arrays.asList("云南小粒咖啡豆 拼多多"), names(list(page(act, "02").getView())));
        assertEquals(Arrays.asList("手撕面包早餐 天猫"), names(list(page(act, "03").getView())));
        assertTrue(StartChain.visibleTexts(HomeScreens.row(all, 1)).containsAll(Arrays.asList("已下架", "上架", "删除")));

        StartChain.click(HomeScreens.row(all, 3));
        Intent detail = StartChain.nextStarted(300);
        assertStarted(TBInfoDetailActivity.class, detail);
        assertEquals("600000000001", detail.getStringExtra("item_id"));
        StartChain.click(HomeScreens.row(all, 0));
        assertEquals(null, StartChain.nextStarted(300));   // 已失效: no detail

        // the self-run goods' management; its empty page leads to the help page
        DianPuGoodsManageAct self = manage(main, R.id.tv_fdg);
        RecyclerView selfAll = list(page(self, "").getView());
        assertEquals(Arrays.asList("乳胶枕头一对", "法式碎花连衣裙 自营"), names(selfAll));
        StartChain.click(HomeScreens.row(selfAll, 1));
        assertStarted(SelfDetailActivity.class, StartChain.nextStarted(300));
        assertEquals("您还没有相关商品", ((android.widget.TextView) page(self, "03").getView().findViewById(R.id.v_click)).getText().toString());
        StartChain.click(page(self, "03").getView().findViewById(R.id.dian_tv));
        Intent help = StartChain.nextStarted(1000);
        assertStarted(BaseWebActivity.class, help);
        assertEquals("https://h5.mall.example/shop/open-help", help.getStringExtra("web_url"));
    }

    @Test
    public void takeOffPutBackOnTopAndDelete() {
        DianPuGoodsManageAct act = manage(myTab("100001"), R.id.tv_dg);
        DianPuManageFra all = page(act, ""), onSale = page(act, "01"), off = page(act, "02");

        act(act, list(onSale.getView()), 0, R.id.tv_content);          // 下架 the JD good
        assertEquals(Arrays.asList("法式碎花连衣裙 淘宝"), names(list(onSale.getView())));
        assertEquals(Arrays.asList("云南小粒咖啡豆 拼多多", "高腰阔腿牛仔裤 京东"), reload(off));

        act(act, list(off.getView()), 1, R.id.tv_content);             // 上架 it again: it comes first
        assertEquals("高腰阔腿牛仔裤 京东", reload(all).get(0));
        assertEquals(Arrays.asList("高腰阔腿牛仔裤 京东", "法式碎花连衣裙 淘宝"), reload(onSale));

        act(act, list(onSale.getView()), 1, R.id.tv_delete_order);     // 删除 the Taobao good
        for (DianPuManageFra p : Arrays.asList(all, onSale, off, page(act, "03"))) {
            assertFalse(reload(p).contains("法式碎花连衣裙 淘宝"));
        }
    }
}
