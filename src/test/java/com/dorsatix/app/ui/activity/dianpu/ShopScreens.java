package com.dorsatix.app.ui.activity.dianpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.StartChain;
import com.dorsatix.app.bean.SearchShopProductBean;
import com.dorsatix.app.ui.adapter.dianpu.DianPuManageAdp;
import com.dorsatix.app.ui.fragment.dianpu.DianPuManageFra;
import com.dorsatix.app.ui.fragment.home.HomeScreens;

import java.util.ArrayList;
import java.util.List;

/** The member's store as the tests reach it: from the My tab of a signed-in member. */
final class ShopScreens {

    private ShopScreens() {
    }

    /** Signs in as the member, opens MainActivity and its My tab. */
    static MainActivity myTab(String userId) {
        HomeScreens.signIn(userId);
        MainActivity main = HomeScreens.openMain();
        StartChain.click(main.findViewById(R.id.tab_my));
        StartChain.nextStarted(500);
        return main;
    }

    /** Taps the store grid's entry with that label; returns what it starts (null for the pop-up). */
    static Intent tapShopGrid(MainActivity main, String label) {
        RecyclerView grid = main.findViewById(R.id.rv_dian_pu);
        assertTrue(grid.isShown());
        List<com.dorsatix.app.bean.MyVipBean> items = ((com.dorsatix.app.ui.adapter.use.MyMinVipAdp) grid.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (label.equals(items.get(i).getTvVip())) {
                StartChain.click(HomeScreens.row(grid, i));
                return StartChain.nextStarted(300);
            }
        }
        throw new AssertionError("no " + label + " in the store grid");
    }

    /** 商品管理 → the pop-up's choice (R.id.tv_dg or tv_fdg) → DianPuGoodsManageAct. */
    static DianPuGoodsManageAct manage(MainActivity main, int choice) {
        tapShopGrid(main, "商品管理");
        Dialog pop = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        StartChain.click(pop.findViewById(choice));
        Activity act = StartChain.start(StartChain.nextStarted(500));
        StartChain.nextStarted(1000);
        return (DianPuGoodsManageAct) act;
    }

    /** The page of the four with that status filter ("" all, 01, 02, 03). */
    static DianPuManageFra page(FragmentActivity act, String type) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof DianPuManageFra && type.equals(f.getArguments().getString("type"))) {
                return (DianPuManageFra) f;
            }
        }
        throw new AssertionError("no page " + type);
    }

    static RecyclerView list(View root) {
        return root.findViewById(R.id.rv_fans);
    }

    /** Goods names of a list, as bound. */
    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (SearchShopProductBean.RetDataBean.DateListBean b : ((DianPuManageAdp) list.getAdapter()).getData()) {
            out.add(b.getGoodsName());
        }
        return out;
    }

    /** Reloads a page as a pull does, and waits for its answer. */
    static List<String> reload(DianPuManageFra page) {
        page.getGoodsData();
        StartChain.nextStarted(800);
        return names(list(page.getView()));
    }

    /** Taps a row's button (R.id.tv_content / tv_delete_order) and confirms the dialog. */
    static void act(FragmentActivity act, RecyclerView list, int position, int button) {
        View row = HomeScreens.row(list, position);
        StartChain.click(row.findViewById(button));
        android.support.v4.app.DialogFragment dia = (android.support.v4.app.DialogFragment)
                act.getSupportFragmentManager().findFragmentByTag("DianPuManageFra");
        TextView ok = dia.getDialog().findViewById(R.id.dialog_queding);
        StartChain.click(ok);
        StartChain.nextStarted(800);
    }

    static void assertStarted(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    /** The store's record as the stand-in answers get_info for that invitation code (JSON text). */
    static String shopInfo(String code) throws Exception {
        try (java.io.InputStream in = new java.net.URL(com.dorsatix.app.Backend.get().baseUrl()
                + "/social-product-server/app/shop_info/get_info?shopCode=" + code).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
