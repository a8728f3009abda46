/*
 * Pairs the TaoDetails presenter calls with the View setters that receive their results. Each
 * setter is fed by the get method with the same suffix in TaoDetailsPresenter.
 */
package com.dorsatix.app.presenter.goods;

import com.dorsatix.app.bean.GoodsDetCouponEntity;
import com.dorsatix.app.bean.GoodsDetRecomEntity;
import com.dorsatix.app.bean.GoodsDetailInfoEntity;
import com.dorsatix.app.bean.GoodsLikeEntity;
import com.dorsatix.app.bean.TaoBaoShouEntity;
import com.dorsatix.app.presenter.BasePresenter;
import com.dorsatix.app.presenter.BaseView;

import java.util.Map;

public interface TaoDetailsContract {

    interface View extends BaseView<presenter> {
        void setGoodsInfo(GoodsDetailInfoEntity mEntity);

        void setGoodsRecommend(GoodsDetRecomEntity mEntity);

        /**
         * type and tpwd are echoed from the request, not taken from the reply.
         */
        void setGoodsCouponUrl(GoodsDetCouponEntity mEntity, String type, String tpwd);

        void setGoodsLkeAdd(GoodsLikeEntity mEntity);

        void setGoodsLkeDelete(GoodsLikeEntity mEntity);

        void setBCurl(TaoBaoShouEntity mEntity);
    }

    interface presenter extends BasePresenter {
         void  getGoodsInfo( Map<String, String> map);
         void  getGoodsRecommend( Map<String, String> map);
         /**
          * The fourth argument comes back to the view as type and tpwd comes back unchanged; only
          * the first four go into the request.
          */
         void  getGoodsCouponUrl( String url,String key,String lot,String number,String tpwd);
         void  getGoodsLkeAdd( Map<String, String> map);
         void  getGoodsLkeDelete( Map<String, Object> map);
         void  getBCurl();

    }

}
