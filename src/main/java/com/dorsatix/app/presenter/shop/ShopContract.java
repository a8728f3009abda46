/*
 * Declares the view/presenter pair for three data requests. getShopDate takes a single id string
 * and the other two take a parameter map; each result goes to the view's setter with the same
 * stem.
 */
package com.dorsatix.app.presenter.shop;

import com.dorsatix.app.bean.ShopDateEntity;
import com.dorsatix.app.bean.ShopLiuEntity;
import com.dorsatix.app.bean.ShopTongJiEntity;
import com.dorsatix.app.presenter.BasePresenter;
import com.dorsatix.app.presenter.BaseView;

import java.util.Map;

public interface ShopContract {

    interface presenter extends BasePresenter {
        void getShopDate(String sId);
        void getShopTongJiDate(Map<String,Object> map);
        void getShopLiuLanDate(Map<String,Object> map);
    }

    interface View extends BaseView<presenter> {

        void setShopDate(ShopDateEntity mEntity);
        void setShopTongJiDate(ShopTongJiEntity mEntity);
        void setShopLiuLanDate(ShopLiuEntity mEntity);
    }
}
