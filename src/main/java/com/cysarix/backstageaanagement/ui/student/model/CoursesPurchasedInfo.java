/*
 * Holds a list response of purchased-course records: a count plus a list of DataListBean items.
 * Each item is a field holder whose only logic is the nickname getter, which puts a fixed label in
 * place of an empty name. CoursesPurchasedAdapter reads the category names, class name, learning
 * rate and time from each item.
 */
package com.cysarix.backstageaanagement.ui.student.model;

import com.evletor.library.utils.Validate;

import java.io.Serializable;
import java.util.List;

public class CoursesPurchasedInfo implements Serializable {
    /**
     * A String, like the count in ClassInfo, so callers must parse it before numeric use.
     */
    private String count;
    /**
     * Null until setDataList is called.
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

    public static class DataListBean {

        /**
         * Whole-number rate; CoursesPurchasedAdapter appends a percent sign, so 80 is shown as
         * "80%".
         */
        private int totalLearnRate;
        /**
         * Stored and shown as received, with no date parsing in this class.
         */
        private String intime;
        private String nickName;
        private String mobile;
        private String twoClassifyName;
        private String className;
        private String oneClassifyName;
        /**
         * Ids are kept next to their matching names; nothing in this class checks that the two
         * agree.
         */
        private String classParentId;
        private String id;
        private String twoClassifyId;
        private String oneClassifyId;

        public int getTotalLearnRate() {
            return totalLearnRate;
        }

        public void setTotalLearnRate(int totalLearnRate) {
            this.totalLearnRate = totalLearnRate;
        }

        public String getIntime() {
            return intime;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }

        /**
         * Validate.isEmpty decides the fallback, so an empty name reads back as the fixed label
         * while the field itself keeps the raw value; calling setNickName then getNickName may not
         * return what was set.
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

        public String getClassParentId() {
            return classParentId;
        }

        public void setClassParentId(String classParentId) {
            this.classParentId = classParentId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTwoClassifyId() {
            return twoClassifyId;
        }

        public void setTwoClassifyId(String twoClassifyId) {
            this.twoClassifyId = twoClassifyId;
        }

        public String getOneClassifyId() {
            return oneClassifyId;
        }

        public void setOneClassifyId(String oneClassifyId) {
            this.oneClassifyId = oneClassifyId;
        }
    }
}
