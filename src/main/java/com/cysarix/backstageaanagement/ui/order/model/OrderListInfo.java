/*
 * Holds one page of orders: count is kept as text and the rows are in dataList. Each row carries
 * its ids, buyer, class, three money amounts as text and an int status code.
 */
package com.cysarix.backstageaanagement.ui.order.model;

import java.util.List;

/**
 * One page of orders.
 */
public class OrderListInfo {
    /**
     * Text here, unlike the int count in DealerSaleClassInfo, so any numeric use needs parsing.
     */
    private String count;
    private List<DataListBean> dataList;

    public String getCount() {
        return count;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String id;
        private String orderNo;
        private String userName;
        private String mobile;
        private String className;
        private String intime;
        /**
         * The amounts are strings, and nothing here enforces any relation between payPrice,
         * realPayPrice and couponMoney.
         */
        private String payPrice;
        private String realPayPrice;
        private String couponMoney;
        /**
         * 10 awaiting payment, 20 no badge, 30 awaiting confirmation, 40 done, 50 refunded.
         */
        private int orderType;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getClassName() {
            return className;
        }

        public String getIntime() {
            return intime;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getRealPayPrice() {
            return realPayPrice;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        /**
         * Returns 0 when no status came, and 0 is none of the listed codes.
         */
        public int getOrderType() {
            return orderType;
        }
    }
}
