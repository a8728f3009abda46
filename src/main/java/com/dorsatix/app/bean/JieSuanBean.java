/*
 * Holds a list of entries, each a mutable bean of six String fields with plain accessors and no
 * checks. Unlike the response beans beside it, it carries no retCode or retMsg, and it is not
 * Serializable.
 */
package com.dorsatix.app.bean;

import java.util.List;

public class JieSuanBean {
    private List<CartAppVosBean> cartAppVos;

    public List<CartAppVosBean> getCartAppVos() {
        return cartAppVos;
    }

    public void setCartAppVos(List<CartAppVosBean> cartAppVos) {
        this.cartAppVos = cartAppVos;
    }

    public static class CartAppVosBean {

        private String productId;
        /**
         * productPrice and number are Strings, so a total such as price "12.5" times number "2"
         * needs both parsed first; nothing here rejects non-numeric text.
         */
        private String productPrice;
        /**
         * activeIds is one String; no splitting into separate ids happens here.
         */
        private String activeIds;
        private String number;
        private String carId;
        private String tenantId;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getActiveIds() {
            return activeIds;
        }

        public void setActiveIds(String activeIds) {
            this.activeIds = activeIds;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }
    }
}
