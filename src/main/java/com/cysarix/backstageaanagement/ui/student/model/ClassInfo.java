/*
 * Holds a list response of class entries: a count and a list of DataListBean items, each a plain
 * field holder with getters and setters and no logic. Both levels implement Serializable, so a
 * filled instance can be passed where Java serialization is used. ClassAdapter reads only the
 * name, id and parent id of each item; the other fields are carried as received.
 */
package com.cysarix.backstageaanagement.ui.student.model;

import java.io.Serializable;
import java.util.List;

public class ClassInfo implements Serializable {

    /**
     * Kept as a String, so callers must parse it before any arithmetic; it is not checked against
     * the list size.
     */
    private String count;
    /**
     * Stays null until setDataList is called; nothing here puts an empty list in its place.
     */
    private List<DataListBean> dataList;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Row type of ClassAdapter; its id and classParentId decide which row gets the highlight
     * color.
     */
    public static class DataListBean implements Serializable {

        private String appHomePicUrl;
        private String className;
        /**
         * ClassAdapter uses this in place of id when id is empty, so several entries without an id
         * that share a parent id all highlight together.
         */
        private String classParentId;
        private String pcHomePicUrl;
        /**
         * Every price field is a String with no parsing here, so any formatting or conversion is
         * left to the caller.
         */
        private String parentOriginalPrice;
        private String parentPresentPrice;
        /**
         * Int fields start at 0 and keep it unless a setter assigns them, so a 0 cannot be told
         * apart from an unset field.
         */
        private int saleNumber;
        private String saleOriginalPrice;
        private String salePresentPrice;
        private int showType;
        /**
         * Both video length fields are plain Strings kept side by side; this class does no
         * conversion between them.
         */
        private String strVideoTotalLength;
        private String videoTotalLength;
        private int videoTotalNumber;
        /**
         * Fields typed Object hold whatever value they are given, unconverted, so readers must
         * check the runtime type before casting.
         */
        private Object childDiscount;
        private Object fourClassifyNameList;
        /**
         * May be null or empty; ClassAdapter checks for emptiness before it calls equals on it.
         */
        private String id;
        /**
         * A plain int with no checks or filtering in this class; callers decide what its values
         * mean.
         */
        private int isDel;
        private Object isFree;
        private Object liveAndRecord;
        private Object liveValidTime;
        private Object userBuyType;
        private int classParentType;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getClassParentId() {
            return classParentId;
        }

        public void setClassParentId(String classParentId) {
            this.classParentId = classParentId;
        }

        public Object getIsFree() {
            return isFree;
        }

        public void setIsFree(Object isFree) {
            this.isFree = isFree;
        }

        public Object getUserBuyType() {
            return userBuyType;
        }

        public void setUserBuyType(Object userBuyType) {
            this.userBuyType = userBuyType;
        }

        public Object getFourClassifyNameList() {
            return fourClassifyNameList;
        }

        public void setFourClassifyNameList(Object fourClassifyNameList) {
            this.fourClassifyNameList = fourClassifyNameList;
        }

        public String getPcHomePicUrl() {
            return pcHomePicUrl;
        }

        public void setPcHomePicUrl(String pcHomePicUrl) {
            this.pcHomePicUrl = pcHomePicUrl;
        }

        public String getAppHomePicUrl() {
            return appHomePicUrl;
        }

        public void setAppHomePicUrl(String appHomePicUrl) {
            this.appHomePicUrl = appHomePicUrl;
        }

        public String getSaleOriginalPrice() {
            return saleOriginalPrice;
        }

        public void setSaleOriginalPrice(String saleOriginalPrice) {
            this.saleOriginalPrice = saleOriginalPrice;
        }

        public String getSalePresentPrice() {
            return salePresentPrice;
        }

        public void setSalePresentPrice(String salePresentPrice) {
            this.salePresentPrice = salePresentPrice;
        }

        public String getParentOriginalPrice() {
            return parentOriginalPrice;
        }

        public void setParentOriginalPrice(String parentOriginalPrice) {
            this.parentOriginalPrice = parentOriginalPrice;
        }

        public String getParentPresentPrice() {
            return parentPresentPrice;
        }

        public void setParentPresentPrice(String parentPresentPrice) {
            this.parentPresentPrice = parentPresentPrice;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        /**
         * Returns the stored value unchanged, with no default for a missing id, so callers must
         * handle null or empty themselves.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getChildDiscount() {
            return childDiscount;
        }

        public void setChildDiscount(Object childDiscount) {
            this.childDiscount = childDiscount;
        }

        public String getVideoTotalLength() {
            return videoTotalLength;
        }

        public void setVideoTotalLength(String videoTotalLength) {
            this.videoTotalLength = videoTotalLength;
        }

        public String getStrVideoTotalLength() {
            return strVideoTotalLength;
        }

        public void setStrVideoTotalLength(String strVideoTotalLength) {
            this.strVideoTotalLength = strVideoTotalLength;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public int getVideoTotalNumber() {
            return videoTotalNumber;
        }

        public void setVideoTotalNumber(int videoTotalNumber) {
            this.videoTotalNumber = videoTotalNumber;
        }

        public int getSaleNumber() {
            return saleNumber;
        }

        public void setSaleNumber(int saleNumber) {
            this.saleNumber = saleNumber;
        }

        public int getClassParentType() {
            return classParentType;
        }

        public void setClassParentType(int classParentType) {
            this.classParentType = classParentType;
        }

        public Object getLiveAndRecord() {
            return liveAndRecord;
        }

        public void setLiveAndRecord(Object liveAndRecord) {
            this.liveAndRecord = liveAndRecord;
        }

        /**
         * Returned as Object with no conversion, like the other Object-typed getters, so callers
         * cast it themselves.
         */
        public Object getLiveValidTime() {
            return liveValidTime;
        }

        public void setLiveValidTime(Object liveValidTime) {
            this.liveValidTime = liveValidTime;
        }
    }
}
