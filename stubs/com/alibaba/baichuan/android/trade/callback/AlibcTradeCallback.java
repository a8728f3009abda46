// Plain stand-in, written for this project, for the Alibaba Baichuan trade SDK's
// AlibcTradeCallback (com.alibaba.baichuan).
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public interface AlibcTradeCallback {

    void onTradeSuccess(AlibcTradeResult tradeResult);

    void onFailure(int code, String msg);
}
