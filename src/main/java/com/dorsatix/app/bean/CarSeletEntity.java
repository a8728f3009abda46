/*
 * Maps the server's cart listing and lets all of it, nested lines and activities included, cross
 * between screens as a Parcel. Each of the three classes writes its fields in writeToParcel and
 * reads them back in a Parcel constructor in exactly the same order. Each also exposes a CREATOR
 * that Android uses to rebuild it. The outer list goes through writeTypedList and
 * RetDataBean.CREATOR, and each line writes its activity with writeParcelable. A new field must be
 * added at the same position in both the writer and the reader of its class.
 */
package com.dorsatix.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车商品列表. Parcelable because the cart screens hand the whole list to the order screen
 * under "carBean"; the local selection state (isCheck, yanse) travels with it.
 */
public class CarSeletEntity implements Parcelable {

    private String retCode;
    private String retMsg;
    private String cmd;
    private String totalDataCount;
    private String serviceTime;
    /**
     * Null when the response has no retData; writeTypedList and createTypedArrayList carry a null
     * list across as null rather than as an empty one.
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

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes five strings and then the list. writeTypedList records the size and then writes each
     * line through RetDataBean.writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.retCode);
        dest.writeString(this.retMsg);
        dest.writeString(this.cmd);
        dest.writeString(this.totalDataCount);
        dest.writeString(this.serviceTime);
        dest.writeTypedList(this.retData);
    }

    public CarSeletEntity() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected CarSeletEntity(Parcel in) {
        this.retCode = in.readString();
        this.retMsg = in.readString();
        this.cmd = in.readString();
        this.totalDataCount = in.readString();
        this.serviceTime = in.readString();
        // createTypedArrayList reads the size written by writeTypedList and builds each line with
        // RetDataBean.CREATOR into a new ArrayList. The entries are new objects, not the sender's.
        this.retData = in.createTypedArrayList(RetDataBean.CREATOR);
    }

    /**
     * Android looks up this public static field by the exact name CREATOR; renaming it or making
     * it non-public breaks unparcelling.
     */
    public static final Parcelable.Creator<CarSeletEntity> CREATOR = new Parcelable.Creator<CarSeletEntity>() {
        @Override
        public CarSeletEntity createFromParcel(Parcel source) {
            return new CarSeletEntity(source);
        }

        @Override
        public CarSeletEntity[] newArray(int size) {
            return new CarSeletEntity[size];
        }
    };

    /**
     * One cart line. isCheck (row selected for settlement) and yanse (non-blank marks the row red
     * after a failed settlement check) are local state that the screens read and write directly.
     */
    public static class RetDataBean implements Parcelable {

        /**
         * Starts false on a new line and survives the Parcel trip as one byte.
         */
        public boolean isCheck;
        /**
         * Starts null and travels across the Parcel as a string, like the server fields.
         */
        public String yanse;

        private String carId;
        private String productId;
        private String productName;
        private String productPrice;
        private String skuProperty;
        private String mainImgUrl;
        private String saveMoney;
        private String status;
        /**
         * number, stock and limtNum are strings, so any comparison between them must parse them
         * first: as text, "10" sorts before "9".
         */
        private String number;
        private String stock;
        private String limtNum;
        private String memberFlag;
        private String activeIds;
        /**
         * Written with writeParcelable, so a null activity round-trips as null.
         */
        private ActiveVosBean activeVos;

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

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getSkuProperty() {
            return skuProperty;
        }

        public void setSkuProperty(String skuProperty) {
            this.skuProperty = skuProperty;
        }

        public String getMainImgUrl() {
            return mainImgUrl;
        }

        public void setMainImgUrl(String mainImgUrl) {
            this.mainImgUrl = mainImgUrl;
        }

        public String getSaveMoney() {
            return saveMoney;
        }

        public void setSaveMoney(String saveMoney) {
            this.saveMoney = saveMoney;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getLimtNum() {
            return limtNum;
        }

        public void setLimtNum(String limtNum) {
            this.limtNum = limtNum;
        }

        public String getMemberFlag() {
            return memberFlag;
        }

        public void setMemberFlag(String memberFlag) {
            this.memberFlag = memberFlag;
        }

        public String getActiveIds() {
            return activeIds;
        }

        public void setActiveIds(String activeIds) {
            this.activeIds = activeIds;
        }

        public ActiveVosBean getActiveVos() {
            return activeVos;
        }

        public void setActiveVos(ActiveVosBean activeVos) {
            this.activeVos = activeVos;
        }

        /**
         * 0: a line holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel's writeBoolean exists only from API level 29, so the flag goes as a byte: 1
            // for true, 0 for false.
            dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
            dest.writeString(this.yanse);
            dest.writeString(this.carId);
            dest.writeString(this.productId);
            dest.writeString(this.productName);
            dest.writeString(this.productPrice);
            dest.writeString(this.skuProperty);
            dest.writeString(this.mainImgUrl);
            dest.writeString(this.saveMoney);
            dest.writeString(this.status);
            dest.writeString(this.number);
            dest.writeString(this.stock);
            dest.writeString(this.limtNum);
            dest.writeString(this.memberFlag);
            dest.writeString(this.activeIds);
            // writeParcelable stores the class name before the fields, or a null marker when
            // activeVos is null.
            dest.writeParcelable(this.activeVos, flags);
        }

        public RetDataBean() {
        }

        protected RetDataBean(Parcel in) {
            // Any nonzero byte reads as true, which matches the 1 written above.
            this.isCheck = in.readByte() != 0;
            this.yanse = in.readString();
            this.carId = in.readString();
            this.productId = in.readString();
            this.productName = in.readString();
            this.productPrice = in.readString();
            this.skuProperty = in.readString();
            this.mainImgUrl = in.readString();
            this.saveMoney = in.readString();
            this.status = in.readString();
            this.number = in.readString();
            this.stock = in.readString();
            this.limtNum = in.readString();
            this.memberFlag = in.readString();
            this.activeIds = in.readString();
            // The class loader lets readParcelable resolve the class name written by
            // writeParcelable; null comes back when null was written.
            this.activeVos = in.readParcelable(ActiveVosBean.class.getClassLoader());
        }

        /**
         * Used by CarSeletEntity's createTypedArrayList to build each line from the Parcel.
         */
        public static final Parcelable.Creator<RetDataBean> CREATOR = new Parcelable.Creator<RetDataBean>() {
            @Override
            public RetDataBean createFromParcel(Parcel source) {
                return new RetDataBean(source);
            }

            @Override
            public RetDataBean[] newArray(int size) {
                return new RetDataBean[size];
            }
        };

        /**
         * The time-limited activity a cart line belongs to, or null when it has none.
         */
        public static class ActiveVosBean implements Parcelable {

            /**
             * The three fields are kept as the server's strings; this class does not parse the
             * times.
             */
            private String activeId;
            private String activeStartTime;
            private String activeEndTime;

            public String getActiveId() {
                return activeId;
            }

            public void setActiveId(String activeId) {
                this.activeId = activeId;
            }

            public String getActiveStartTime() {
                return activeStartTime;
            }

            public void setActiveStartTime(String activeStartTime) {
                this.activeStartTime = activeStartTime;
            }

            public String getActiveEndTime() {
                return activeEndTime;
            }

            public void setActiveEndTime(String activeEndTime) {
                this.activeEndTime = activeEndTime;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Three strings, in the order the Parcel constructor below reads them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.activeId);
                dest.writeString(this.activeStartTime);
                dest.writeString(this.activeEndTime);
            }

            public ActiveVosBean() {
            }

            protected ActiveVosBean(Parcel in) {
                this.activeId = in.readString();
                this.activeStartTime = in.readString();
                this.activeEndTime = in.readString();
            }

            /**
             * readParcelable in RetDataBean finds this through the class loader it is given, so
             * the name CREATOR is required.
             */
            public static final Parcelable.Creator<ActiveVosBean> CREATOR = new Parcelable.Creator<ActiveVosBean>() {
                @Override
                public ActiveVosBean createFromParcel(Parcel source) {
                    return new ActiveVosBean(source);
                }

                @Override
                public ActiveVosBean[] newArray(int size) {
                    return new ActiveVosBean[size];
                }
            };
        }
    }
}
