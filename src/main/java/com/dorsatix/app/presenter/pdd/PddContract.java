/*
 * Declares the view/presenter pair for search, detail and share requests. The presenter methods
 * take their parameters either as a map or as separate strings, and the view receives each result
 * through its set counterpart.
 */
package com.dorsatix.app.presenter.pdd;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.bean.PddDetailEntity;
import com.dorsatix.app.bean.PddEntity;
import com.dorsatix.app.bean.PddShareEntity;
import com.dorsatix.app.presenter.BasePresenter;
import com.dorsatix.app.presenter.BaseView;

import java.util.Map;

public interface PddContract {

    interface View extends BaseView<presenter> {
        void setpddSeach(PddEntity mEntity);
        /** The search request failed; a screen that paged ahead can step back. */
        default void setpddSeachFail() {
        }
        void setpddDetail(PddDetailEntity mEntity);
        void setpddShare(PddShareEntity mEntity);
    }

    interface presenter extends BasePresenter {
        /**
         * srlLayout may be null; when one is given, the presenter stops its refresh and load-more
         * indicators once the request ends either way.
         */
        void getpddSeach(Map<String, Object> map, SuperSwipeRefreshLayout srlLayout);
        void getpddDetail(String useId, String pNoStr, String tenantId);
        void getpddShare(String goodsId,String userId,String tenantId,String pId);
    }
}
