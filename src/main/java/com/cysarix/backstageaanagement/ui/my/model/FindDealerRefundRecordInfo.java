/*
 * Holds one page of a dealer's money records. Every row offers the fields of both record kinds, so
 * a display must read only the ones its kind fills. Money values are text, and totalLearnRate is
 * an int.
 */
package com.cysarix.backstageaanagement.ui.my.model;

import java.util.List;

/**
 * One page of a dealer's recharge records or refund records; both use the same row type.
 */
public class FindDealerRefundRecordInfo {
    /**
     * Null unless the reply has rows; there is no count field for a total.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String intime;
        private String rechargeMoney;
        private String studentName;
        private String mobile;
        private String className;
        private String openClassTime;
        private String refundMoney;
        /**
         * An int, so a missing value reads 0 rather than null.
         */
        private int totalLearnRate;

        public String getIntime() {
            return intime;
        }

        public String getRechargeMoney() {
            return rechargeMoney;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getClassName() {
            return className;
        }

        public String getOpenClassTime() {
            return openClassTime;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public int getTotalLearnRate() {
            return totalLearnRate;
        }
    }
}
