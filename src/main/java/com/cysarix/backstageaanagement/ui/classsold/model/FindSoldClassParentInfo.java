/*
 * Holds one page of sold-class results: a total count and a list of per-purchase records with
 * buyer, category, class, refund and learning-progress fields. Both classes implement
 * Serializable, so whole instances can be written with Java serialization. Every getter returns
 * its field unchanged except the nickname getter, which falls back to a fixed placeholder. No
 * field is checked or converted here; values arrive through the setters or reflective
 * deserialization.
 */
package com.cysarix.backstageaanagement.ui.classsold.model;

import com.evletor.library.utils.Validate;

import java.io.Serializable;
import java.util.List;

public class FindSoldClassParentInfo implements Serializable {

    /**
     * Stored separately from dataList; nothing here ties it to the list size, so the two can
     * differ.
     */
    private int count;
    /**
     * Left null when never set; getDataList returns whatever was stored, including null.
     */
    private List<DataListBean> dataList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static nested, so a record can be created and deserialized on its own without an enclosing
     * FindSoldClassParentInfo.
     */
    public static class DataListBean implements Serializable {

        private String classParentId;
        private String className;
        private String companyClassName;
        private String mobile;
        private String nickName;
        private String oneClassifyId;
        private String oneClassifyName;
        /**
         * Stored and returned unchanged; nothing in this class reads or formats it.
         */
        private String refundFailResult;
        /**
         * Defaults to 0 when absent. ClassSoldFragmentAdapter branches only on 1, 2 and 3, so 0 or
         * any other value matches none of its cases.
         */
        private int refundType;
        /**
         * Kept as text and shown verbatim by the adapter; no date parsing happens here.
         */
        private String startTime;
        /**
         * Has no range check here; the adapter appends "%" so a stored 80 shows as "80%".
         */
        private int totalLearnRate;
        private String twoClassifyId;
        private String twoClassifyName;
        private String userClassId;
        private String userId;

        /**
         * The setter stores the raw value, so this getter is the only place the fallback applies.
         * When Validate.isEmpty reports the stored nickname as empty, a fixed placeholder name is
         * returned instead.
         */
        public String getNickName() {
            return Validate.isEmpty(nickName) ? "新用户" : nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTwoClassifyName() {
            return twoClassifyName;
        }

        public void setTwoClassifyName(String twoClassifyName) {
            this.twoClassifyName = twoClassifyName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getOneClassifyName() {
            return oneClassifyName;
        }

        public void setOneClassifyName(String oneClassifyName) {
            this.oneClassifyName = oneClassifyName;
        }

        public String getUserClassId() {
            return userClassId;
        }

        public void setUserClassId(String userClassId) {
            this.userClassId = userClassId;
        }

        public String getTwoClassifyId() {
            return twoClassifyId;
        }

        public void setTwoClassifyId(String twoClassifyId) {
            this.twoClassifyId = twoClassifyId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOneClassifyId() {
            return oneClassifyId;
        }

        public void setOneClassifyId(String oneClassifyId) {
            this.oneClassifyId = oneClassifyId;
        }

        public int getRefundType() {
            return refundType;
        }

        public void setRefundType(int refundType) {
            this.refundType = refundType;
        }

        public int getTotalLearnRate() {
            return totalLearnRate;
        }

        public void setTotalLearnRate(int totalLearnRate) {
            this.totalLearnRate = totalLearnRate;
        }

        public String getCompanyClassName() {
            return companyClassName;
        }

        public void setCompanyClassName(String companyClassName) {
            this.companyClassName = companyClassName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getClassParentId() {
            return classParentId;
        }

        public void setClassParentId(String classParentId) {
            this.classParentId = classParentId;
        }

        public String getRefundFailResult() {
            return refundFailResult;
        }

        public void setRefundFailResult(String refundFailResult) {
            this.refundFailResult = refundFailResult;
        }
    }
}
