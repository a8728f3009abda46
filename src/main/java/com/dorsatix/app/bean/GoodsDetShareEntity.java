/*
 * Holds one server reply with everything a product share screen draws: title, prices, codes, a
 * download address, an encoded picture and the product images. Besides the reply data, each
 * RetDataBean carries small_imagesIndex, a list of ImageSharingBean that records which pictures
 * are selected. The fields are only stored and returned, so keeping the two picture lists aligned
 * is the caller's job.
 */
package com.dorsatix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 淘宝商品分享 (CommoditySharingAct and the share picture in ConvertUtil).
 */
public class GoodsDetShareEntity implements Serializable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null until set. Readers that take only the first entry must guard against a null or empty
     * list.
     */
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

        private String title;
        private String model;
        private String invatationCode;
        private String zk_final_price;
        /**
         * coupon_amount, zk_final_price and reserve_price are all text. Any sum or difference of
         * them has to parse each value first, and a null or non-numeric value then throws.
         */
        private String coupon_amount;
        private String reserve_price;
        private String downLoadUrl;
        /**
         * The encoded text can be long. Nothing here decodes it, so a caller that shows it must
         * turn the Base64 into bytes itself, and malformed input makes that decode fail.
         */
        private String imageUrl;  // Base64 encoded QR code picture
        private String user_type;  // "0" 淘宝, "1" 天猫
        /**
         * Null until set. No empty list is created here.
         */
        private List<String> small_images;
        /**
         * The two picture lists have separate setters. Replacing small_images does not rebuild
         * this list, so any caller of setSmall_images must also rebuild small_imagesIndex, so that
         * position i in both lists still describes the same picture.
         */
        private List<ImageSharingBean> small_imagesIndex;  // local: selection state, in step with small_images

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getInvatationCode() {
            return invatationCode;
        }

        public void setInvatationCode(String invatationCode) {
            this.invatationCode = invatationCode;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public void setZk_final_price(String zk_final_price) {
            this.zk_final_price = zk_final_price;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public void setReserve_price(String reserve_price) {
            this.reserve_price = reserve_price;
        }

        public String getDownLoadUrl() {
            return downLoadUrl;
        }

        public void setDownLoadUrl(String downLoadUrl) {
            this.downLoadUrl = downLoadUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public List<String> getSmall_images() {
            return small_images;
        }

        public void setSmall_images(List<String> small_images) {
            this.small_images = small_images;
        }

        public List<ImageSharingBean> getSmall_imagesIndex() {
            return small_imagesIndex;
        }

        public void setSmall_imagesIndex(List<ImageSharingBean> small_imagesIndex) {
            this.small_imagesIndex = small_imagesIndex;
        }

        /**
         * One picture of the share screen and whether it is selected.
         */
        public static class ImageSharingBean implements Serializable {

            private String pict_url;
            /**
             * Starts false, so a freshly built ImageSharingBean counts as unselected until
             * setSelectPic(true) is called on it.
             */
            private boolean selectPic;

            public String getPict_url() {
                return pict_url;
            }

            public void setPict_url(String pict_url) {
                this.pict_url = pict_url;
            }

            public boolean isSelectPic() {
                return selectPic;
            }

            public void setSelectPic(boolean selectPic) {
                this.selectPic = selectPic;
            }
        }
    }
}
