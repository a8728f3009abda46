// Plain stand-in, written for this project, for the Alibaba Baichuan trade SDK's
// AlibcFailModeType (com.alibaba.baichuan).
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeJumpBROWER
}
