/*
 * Holds one reply: a status code and message, a command string, a total count, a time value and a
 * list of string-only product entries. Parcelable support lets a reply be handed between Android
 * components. writeToParcel and the Parcel constructor must handle the same six values in the same
 * order. The entries are Serializable rather than Parcelable, so inside the parcelled list they
 * are stored by Java serialization.
 */
package com.dorsatix.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：  自营搜索
 */
public class ZiSeachEntity implements Parcelable {

    private String retCode;
    private String retMsg;
    private String cmd;
    /**
     * Stored apart from retData, so nothing here keeps it equal to retData.size(); the two may
     * differ.
     */
    private int totalDataCount;
    /**
     * Kept as a long and written with writeLong, so a value beyond int range survives the parcel
     * round trip unchanged.
     */
    private long serviceTime;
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

    public int getTotalDataCount() {
        return totalDataCount;
    }

    public void setTotalDataCount(int totalDataCount) {
        this.totalDataCount = totalDataCount;
    }

    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public List<RetDataBean> getRetData() {
        return retData;
    }

    public void setRetData(List<RetDataBean> retData) {
        this.retData = retData;
    }

    /**
     * One product entry. Every value, prices and counts included, is a string, so any arithmetic
     * needs the caller to parse it and cope with null or non-numeric text.
     */
    public static class RetDataBean implements java.io.Serializable {

        private String activeId;
        private String spuId;
        private String spuTitle;
        private String sellPrice;
        private String skuId;
        private String sellNum;
        private String mainImgUrl;
        private String commission;
        private String productType;
        private String marketPrice;
        private String memberFlag;
        /**
         * The only field here with a default: an entry built without a weight returns an empty
         * string rather than null, though setWeight can still store null.
         */
        private String weight = "";
        private String singlePrice;

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(String singlePrice) {
            this.singlePrice = singlePrice;
        }

        public String getActiveId() {
            return activeId;
        }

        public void setActiveId(String activeId) {
            this.activeId = activeId;
        }

        public String getSpuId() {
            return spuId;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public String getSpuTitle() {
            return spuTitle;
        }

        public void setSpuTitle(String spuTitle) {
            this.spuTitle = spuTitle;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSellNum() {
            return sellNum;
        }

        public void setSellNum(String sellNum) {
            this.sellNum = sellNum;
        }

        public String getMainImgUrl() {
            return mainImgUrl;
        }

        public void setMainImgUrl(String mainImgUrl) {
            this.mainImgUrl = mainImgUrl;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getMemberFlag() {
            return memberFlag;
        }

        public void setMemberFlag(String memberFlag) {
            this.memberFlag = memberFlag;
        }
    }


    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one;
     * adding, removing or reordering a write without the matching read shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.retCode);
        dest.writeString(this.retMsg);
        dest.writeString(this.cmd);
        dest.writeInt(this.totalDataCount);
        dest.writeLong(this.serviceTime);
        dest.writeList(this.retData);
    }

    public ZiSeachEntity() {
    }

    /**
     * Rebuilds an object from a Parcel filled by writeToParcel: three strings, the int, the long
     * and the list, in exactly that order.
     */
    protected ZiSeachEntity(Parcel in) {
        this.retCode = in.readString();
        this.retMsg = in.readString();
        this.cmd = in.readString();
        this.totalDataCount = in.readInt();
        this.serviceTime = in.readLong();
        // A fresh list is created before readList fills it, so retData is never null after this
        // constructor returns, even when the written list held no entries.
        this.retData = new ArrayList<RetDataBean>();
        // The entry class's loader is passed so the stored entries can be resolved back to
        // RetDataBean when read.
        in.readList(this.retData, RetDataBean.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract: the platform looks up this static field to turn a
     * parcel back into an object.
     */
    public static final Parcelable.Creator<ZiSeachEntity> CREATOR = new Parcelable.Creator<ZiSeachEntity>() {
        @Override
        public ZiSeachEntity createFromParcel(Parcel source) {
            return new ZiSeachEntity(source);
        }

        @Override
        public ZiSeachEntity[] newArray(int size) {
            return new ZiSeachEntity[size];
        }
    };
}
