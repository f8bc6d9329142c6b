package com.cysarix.backstageaanagement.ui.student.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of students: count is the total, dataList the rows.
 */
public class FindStudentListInfo {
    private String count;
    private List<DataListBean> dataList;

    public String getCount() {
        return count;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One student. isSelect is the list's own tick flag, "0" or "1".
     */
    public static class DataListBean implements Serializable {
        private String id;
        private String nickName;
        private String mobile;
        private String intime;
        private String buyedCount;
        /**
         * 1 when the student already owns the class being opened.
         */
        private int buyedState;
        private String isSelect = "0";

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIntime() {
            return intime;
        }

        public String getBuyedCount() {
            return buyedCount;
        }

        public int getBuyedState() {
            return buyedState;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }
    }
}
