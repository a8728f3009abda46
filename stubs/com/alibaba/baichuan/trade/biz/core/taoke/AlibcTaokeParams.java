// Plain stand-in, written for this project, for the Alibaba Baichuan trade SDK's
// AlibcTaokeParams (com.alibaba.baichuan): holds the affiliate ids of a trade request.
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {

    private String pid;
    private String unionId;
    private String subPid;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
