/*
 * Pairs a material screen with its presenter: requests take Object-valued parameter maps, and each
 * reply whose retCode is "0000" comes back through the setter named like its request.
 */
package com.dorsatix.app.presenter.miquan;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.bean.FQSCEntity;
import com.dorsatix.app.bean.MQJPTJianEntity;
import com.dorsatix.app.bean.MiQuanTypeBean;
import com.dorsatix.app.presenter.BasePresenter;
import com.dorsatix.app.presenter.BaseView;

import java.util.Map;

public interface MiQuanContract {
    interface View extends BaseView<MiQuanContract.presenter> {

        void setMQSCType(MiQuanTypeBean entry);

        void setMQSC(FQSCEntity entry);

        /** The material request failed; a screen that paged ahead can step back. */
        default void setMQSCFail() {
        }

        void setJPTJian(MQJPTJianEntity entry);

        void setBaoKuan(MQJPTJianEntity loginEntry);
    }

    interface presenter extends BasePresenter {

        void getMQSCType(Map<String, Object> map);

        /**
         * The refresh layout may be null; when one is given, the presenter stops its refresh and
         * load-more indicators on both success and failure.
         */
        void getMQSC(Map<String, Object> map, SuperSwipeRefreshLayout refreshLayout);

        void getJPTJian(Map<String, Object> map);

        void getBaoKuan(Map<String, Object> map);
    }
}
