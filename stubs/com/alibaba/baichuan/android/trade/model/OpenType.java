// Plain stand-in, written for this project, for the Alibaba Baichuan trade SDK's OpenType
// (com.alibaba.baichuan).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
