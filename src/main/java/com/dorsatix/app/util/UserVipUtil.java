/*
 * Builds label lists for two menu grids from MyVipBean items whose only field set is the label.
 * setVipList fills one shared static list according to a numeric type, and getDlVipList1 hands out
 * that same list, so setVipList must run first or the getter returns null. getDianPuList1 stands
 * apart: it builds a fresh four-entry list on each call and touches no shared state.
 */
package com.dorsatix.app.util;

import com.dorsatix.app.bean.MyVipBean;

import java.util.ArrayList;
import java.util.List;

public class UserVipUtil {
     /**
      * Shared by every caller, null until the first setVipList call, and replaced rather than
      * cleared on each later call.
      */
     private static List<MyVipBean> dlVipList1;

    /**
     * Only 100, 200 and 300 produce entries (7, 11 and 12 labels, in the order added); any other
     * value leaves a new empty list, so setVipList(200) followed by getDlVipList1().size() gives
     * 11.
     */
    public static void  setVipList(int deLuType){
        // A fresh list on each call, so a list a caller took earlier from getDlVipList1 keeps its
        // old entries and does not see this call's changes.
        dlVipList1=new ArrayList<>();
        switch (deLuType) {
            case 100:
                MyVipBean bean1 = new MyVipBean();
                bean1.setTvVip("电商购物订单");
                dlVipList1.add(bean1);
                MyVipBean bean3 = new MyVipBean();
                bean3.setTvVip("我的粉丝");
                dlVipList1.add(bean3);
                MyVipBean bean4 = new MyVipBean();
                bean4.setTvVip("邀请好友");
                dlVipList1.add(bean4);
                MyVipBean bean6 = new MyVipBean();
                bean6.setTvVip("我的拼团");
                dlVipList1.add(bean6);
                MyVipBean bean7 = new MyVipBean();
                bean7.setTvVip("喜欢的商品");
                dlVipList1.add(bean7);
                MyVipBean bean8 = new MyVipBean();
                bean8.setTvVip("新手引导");
                dlVipList1.add(bean8);
                MyVipBean bean9 = new MyVipBean();
                bean9.setTvVip("在线客服");
                dlVipList1.add(bean9);

                break;
            // Compared with 100, this adds "订单找回" right after "邀请好友" and appends "优惠券", "兑换券" and
            // "补贴收益" at the end.
            case 200:
                MyVipBean bean100 = new MyVipBean();
                bean100.setTvVip("电商购物订单");
                dlVipList1.add(bean100);
                MyVipBean bean300 = new MyVipBean();
                bean300.setTvVip("我的粉丝");
                dlVipList1.add(bean300);
                MyVipBean bean400 = new MyVipBean();
                bean400.setTvVip("邀请好友");
                dlVipList1.add(bean400);
                MyVipBean bean500 = new MyVipBean();
                bean500.setTvVip("订单找回");
                dlVipList1.add(bean500);
                MyVipBean bean600 = new MyVipBean();
                bean600.setTvVip("我的拼团");
                dlVipList1.add(bean600);
                MyVipBean bean700 = new MyVipBean();
                bean700.setTvVip("喜欢的商品");
                dlVipList1.add(bean700);
                MyVipBean bean800 = new MyVipBean();
                bean800.setTvVip("新手引导");
                dlVipList1.add(bean800);
                MyVipBean bean900 = new MyVipBean();
                bean900.setTvVip("在线客服");
                dlVipList1.add(bean900);
                MyVipBean bean1000 = new MyVipBean();
                bean1000.setTvVip("优惠券");
                dlVipList1.add(bean1000);
                MyVipBean bean1100 = new MyVipBean();
                bean1100.setTvVip("兑换券");
                dlVipList1.add(bean1100);
                MyVipBean bean1200 = new MyVipBean();
                bean1200.setTvVip("补贴收益");
                dlVipList1.add(bean1200);
                break;
            // Same entries as 200 plus "订单收益" inserted second, which shifts every later entry down
            // by one position.
            case 300:
                MyVipBean bean133 = new MyVipBean();
                bean133.setTvVip("电商购物订单");
                dlVipList1.add(bean133);
                MyVipBean bean233 = new MyVipBean();
                bean233.setTvVip("订单收益");
                dlVipList1.add(bean233);
                MyVipBean bean333 = new MyVipBean();
                bean333.setTvVip("我的粉丝");
                dlVipList1.add(bean333);
                MyVipBean bean444 = new MyVipBean();
                bean444.setTvVip("邀请好友");
                dlVipList1.add(bean444);
                MyVipBean bean544 = new MyVipBean();
                bean544.setTvVip("订单找回");
                dlVipList1.add(bean544);
                MyVipBean bean644 = new MyVipBean();
                bean644.setTvVip("我的拼团");
                dlVipList1.add(bean644);
                MyVipBean bean744 = new MyVipBean();
                bean744.setTvVip("喜欢的商品");
                dlVipList1.add(bean744);
                MyVipBean bean844 = new MyVipBean();
                bean844.setTvVip("新手引导");
                dlVipList1.add(bean844);
                MyVipBean bean944 = new MyVipBean();
                bean944.setTvVip("在线客服");
                dlVipList1.add(bean944);
                MyVipBean bean1044 = new MyVipBean();
                bean1044.setTvVip("优惠券");
                dlVipList1.add(bean1044);
                MyVipBean bean2044 = new MyVipBean();
                bean2044.setTvVip("兑换券");
                dlVipList1.add(bean2044);
                MyVipBean bean3044 = new MyVipBean();
                bean3044.setTvVip("补贴收益");
                dlVipList1.add(bean3044);
                break;
                // An unknown type ends with an empty list rather than keeping the previous
                // contents.
                default:
                    break;

        }


    }

    /**
     * Returns the live shared list, not a copy, so a change one caller makes is seen by every
     * later caller until setVipList runs again.
     */
    public static List<MyVipBean> getDlVipList1() {
        return dlVipList1;
    }

    /**
     * Builds the four shop-management labels anew on each call, so a caller may change the
     * returned list without affecting any other caller.
     */
    public static List<MyVipBean> getDianPuList1() {
        List<MyVipBean> dianVipList1 = new ArrayList<>();
        MyVipBean bean4044 = new MyVipBean();
        bean4044.setTvVip("店铺数据");
        dianVipList1.add(bean4044);
        MyVipBean bean5044 = new MyVipBean();
        bean5044.setTvVip("商品管理");
        dianVipList1.add(bean5044);
        MyVipBean bean6044 = new MyVipBean();
        bean6044.setTvVip("店铺海报");
        dianVipList1.add(bean6044);
        MyVipBean bean7044 = new MyVipBean();
        bean7044.setTvVip("店铺设置");
        dianVipList1.add(bean7044);
        return dianVipList1;
    }

}
