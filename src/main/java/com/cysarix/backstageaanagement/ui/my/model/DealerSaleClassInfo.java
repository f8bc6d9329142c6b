/*
 * Holds one page of dealer rows as parsed from a reply: count is a number of its own and is not
 * worked out from dataList, whose size may differ. Each row's getters return the stored fields as
 * they are, except getNickName. isSelect is the only row field the app writes back, through
 * setIsSelect.
 */
package com.cysarix.backstageaanagement.ui.my.model;

import com.evletor.library.utils.Validate;

import java.util.List;

/**
 * One page of a dealer's rows: sold classes (findDealerSaleClass) or course prices
 * (findDealerClass).
 */
public class DealerSaleClassInfo {
    /**
     * An int, so it reads 0 when nothing sets it, never null.
     */
    private int count;
    /**
     * Starts as null and nothing puts an empty list in its place, so getDataList can return null.
     */
    private List<DataListBean> dataList;

    public int getCount() {
        return count;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One row. The sold-class fields and the price fields share this type, so a row leaves the
     * fields its reply lacks at null or 0.
     */
    public static class DataListBean {
        private String id;
        private String nickName;
        private String mobile;
        private String dealerName;
        private String oneClassifyName;
        private String twoClassifyName;
        private String className;
        private String intime;
        /**
         * Whole-number percent; the adapter appends "%".
         */
        private int totalLearnRate;
        /**
         * 1 normal, 2 refund requested, 3 refund refused (reason in refundFailResult).
         */
        private int refundType;
        private String refundFailResult;
        /**
         * Both prices stay as text, so any arithmetic on them needs parsing first.
         */
        private String parentOriginalPrice;
        private String dealerPrice;
        /**
         * "1" when ticked in the batch edit.
         */
        private String isSelect;

        public String getId() {
            return id;
        }

        /**
         * Returns "新用户" when no name is stored.
         */
        public String getNickName() {
            // The stored field keeps its empty value; only this getter puts the substitute in its
            // place.
            return Validate.isEmpty(nickName) ? "新用户" : nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDealerName() {
            return dealerName;
        }

        public String getOneClassifyName() {
            return oneClassifyName;
        }

        public String getTwoClassifyName() {
            return twoClassifyName;
        }

        public String getClassName() {
            return className;
        }

        public String getIntime() {
            return intime;
        }

        public int getTotalLearnRate() {
            return totalLearnRate;
        }

        public int getRefundType() {
            return refundType;
        }

        public String getRefundFailResult() {
            return refundFailResult;
        }

        public String getParentOriginalPrice() {
            return parentOriginalPrice;
        }

        public String getDealerPrice() {
            return dealerPrice;
        }

        /**
         * Null until setIsSelect is called, unlike FindStudentListInfo's row, where it starts at
         * "0".
         */
        public String getIsSelect() {
            return isSelect;
        }

        /**
         * Stores any string without checking it; only "1" counts as ticked.
         */
        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }
    }
}
