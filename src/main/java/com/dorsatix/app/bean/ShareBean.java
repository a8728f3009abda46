/*
 * Holds a list of FenxiangBean items, each an image URL plus two boolean flags.
 */
package com.dorsatix.app.bean;

import java.util.List;

public class ShareBean {

    private List<FenxiangBean> fenxiang;

    public List<FenxiangBean> getFenxiang() {
        return fenxiang;
    }

    public void setFenxiang(List<FenxiangBean> fenxiang) {
        this.fenxiang = fenxiang;
    }

    public static class FenxiangBean {
        private String imgurl;
        /**
         * Public and read or written directly, with no accessor; it starts false.
         */
        public boolean isCheck=false;

        /**
         * Exposed as the bean property jdCheck through isJdCheck and setJdCheck; it defaults to
         * false.
         */
        private boolean isJdCheck;   //是否是京东进入这个页面的

        public boolean isJdCheck() {
            return isJdCheck;
        }

        public void setJdCheck(boolean jdCheck) {
            isJdCheck = jdCheck;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
