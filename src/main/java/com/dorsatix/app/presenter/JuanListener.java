/*
 * Callback interface handing one YouHuiQuanBean.RetDataBean item to its implementer.
 */
package com.dorsatix.app.presenter;

import com.dorsatix.app.bean.YouHuiQuanBean;

public interface JuanListener {
     void onJuanId(YouHuiQuanBean.RetDataBean data);

}
