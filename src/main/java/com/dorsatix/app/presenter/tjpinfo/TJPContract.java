/*
 * Declares the product-detail screen contract. The presenter side requests the detail, an
 * authorization link, a coupon or share link, and adding or removing a liked item. Each request is
 * answered by the matching View setter. TJPPresenter calls a setter only after a reply with
 * retCode "0000", so implementations receive successful entities only.
 */
package com.dorsatix.app.presenter.tjpinfo;

import com.dorsatix.app.bean.GoodsDetCouponEntity;
import com.dorsatix.app.bean.GoodsLikeEntity;
import com.dorsatix.app.bean.TaoBaoShouEntity;
import com.dorsatix.app.bean.TaoJdPddDetailEntity;
import com.dorsatix.app.presenter.BasePresenter;
import com.dorsatix.app.presenter.BaseView;
import com.dorsatix.app.presenter.web.WebContract;

import java.util.Map;

public interface TJPContract {
    interface View extends BaseView<WebContract.presenter> {
        /**
         * 详情
         */
        void setInfo(TaoJdPddDetailEntity mEntity);

        /**
         * jianglizhongxin
         */
        void setBCurl(TaoBaoShouEntity mEntity);

        /**
         *获取用户分享或大额结果
         */
        void setGoodsCouponUrl(GoodsDetCouponEntity mEntity,String str,String tag);

        /**
         * 添加喜欢
         */
        void setGoodsLkeAdd(GoodsLikeEntity mEntity);
        /**
         * 取消喜欢
         */
        void setGoodsLkeDelete(GoodsLikeEntity mEntity);
    }
    interface presenter extends BasePresenter {
        /**
         * 获取详情
         */
        void getInfo(Map<String, Object> map);
        /**
         * 获取授权
         */
        void getBCurl();
        /**
         * 获取领劵或则分享
         */
        void getGoodsCouponUrl(String tenantId, String Itemid, String userid, String flag,String str);

        /**
         * 选中商品列表添加猜你喜欢
         */
        void getGoodsLkeAdd(Map<String,String> map);
        /**
         * 选中商品列表删除猜你喜欢
         */
        void getGoodsLkeDelete(Map<String,Object> map);

    }
}
