/*
 * Callback interface handing one DuiHuanQuanBean.RetDataBean item to its implementer.
 */
package com.dorsatix.app.presenter;

import com.dorsatix.app.bean.DuiHuanQuanBean;

public interface DuiHuanQuanListener {
     void onDuiHuanQuanId(DuiHuanQuanBean.RetDataBean data);
}
