// Plain stand-in, written for this project, for the Alibaba Baichuan trade SDK's
// AlibcTradeResult (com.alibaba.baichuan): never produced here, since no trade can succeed.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
