package com.dorsatix.app.ui.fragment.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.ui.activity.use.MyCentre;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Before
    public void setUp() {
        StartChain.reset();
    }

    @After
    public void tearDown() {
        StartChain.finishAll();
    }

    private static List<String> grid(Activity main) {
        return MyCentre.rows((RecyclerView) main.findViewById(R.id.rv_vip));
    }

    @Test
    public void agentSeesNameLevelEarningsAndTheShopGrid() {
        Activity main = MyCentre.launchToMyTab();
        assertTrue(MyCentre.texts(main.findViewById(R.id.ll_my)).toString(),
                main.findViewById(R.id.ll_no_login).isShown());
        assertFalse(grid(main).contains("订单找回"));
        assertFalse(main.findViewById(R.id.ll_vip_dianpu).isShown());

        main = MyCentre.signIn("13800000001");
        List<String> texts = StartChain.visibleTexts(main.findViewById(R.id.ll_my));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("黄小店", "超级会员", "DSX001", "128.50")));
        assertTrue(grid(main).toString(), grid(main).containsAll(Arrays.asList("订单收益", "订单找回", "补贴收益")));
        assertTrue(main.findViewById(R.id.ll_vip_dianpu).isShown());
        assertTrue(MyCentre.rows((RecyclerView) main.findViewById(R.id.rv_dian_pu)).contains("店铺数据"));
    }
}
