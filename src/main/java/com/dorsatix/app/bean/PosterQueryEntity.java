/*
 * Holds the envelope plus records that each carry an invitation code, an invitation link and a
 * nested list of posters. Every poster repeats its own code and link next to an image URL. Data
 * moves only through setters and getters, and nothing keeps the record-level code and link in step
 * with the per-poster copies, so the two levels can differ if the source sends different values.
 * All three levels of nesting implement Serializable, which Java serialization needs for every
 * object reached from the root.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 推广海报查询的返回数据
 */
public class PosterQueryEntity implements Serializable {
    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    private List<RetDataBean> retData;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getTotalDataCount() {
        return totalDataCount;
    }

    public void setTotalDataCount(String totalDataCount) {
        this.totalDataCount = totalDataCount;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public List<RetDataBean> getRetData() {
        return retData;
    }

    public void setRetData(List<RetDataBean> retData) {
        this.retData = retData;
    }

    public static class RetDataBean implements Serializable {
        /**
         * Independent of each poster's own invatationCode; setting one does not touch the other.
         */
        private String invatationCode;
        private String invatationLink;
        /**
         * Null until set. The getter returns this same list, so adding or removing posters through
         * it alters the bean.
         */
        private List<PosterListBean> posterList;

        public String getInvatationCode() {
            return invatationCode;
        }

        public void setInvatationCode(String invatationCode) {
            this.invatationCode = invatationCode;
        }

        public String getInvatationLink() {
            return invatationLink;
        }

        public void setInvatationLink(String invatationLink) {
            this.invatationLink = invatationLink;
        }

        public List<PosterListBean> getPosterList() {
            return posterList;
        }

        public void setPosterList(List<PosterListBean> posterList) {
            this.posterList = posterList;
        }

        /**
         * Nested two levels deep as a static class, so instances exist without any outer
         * RetDataBean and can be serialized on their own.
         */
        public static class PosterListBean implements Serializable {
            private String imageUrl;
            private String invatationCode;
            private String invatationLink;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getInvatationCode() {
                return invatationCode;
            }

            public void setInvatationCode(String invatationCode) {
                this.invatationCode = invatationCode;
            }

            public String getInvatationLink() {
                return invatationLink;
            }

            public void setInvatationLink(String invatationLink) {
                this.invatationLink = invatationLink;
            }
        }
    }
}
