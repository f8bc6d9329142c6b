/*
 * Holds one page of notices. Each row is Serializable, so a single notice can go into an Intent
 * extra for another screen; the page wrapper itself is not Serializable.
 */
package com.cysarix.backstageaanagement.ui.my.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of notices.
 */
public class NoticeInfo {
    /**
     * Null unless the reply has rows.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean implements Serializable {
        private String title;
        /**
         * HTML body.
         */
        private String content;
        private String intime;
        /**
         * 1 marks an important notice.
         */
        private int type;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIntime() {
            return intime;
        }

        /**
         * Returns 0 when the reply has no type, which reads as not important.
         */
        public int getType() {
            return type;
        }
    }
}
