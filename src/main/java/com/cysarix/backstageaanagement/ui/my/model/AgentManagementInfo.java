/*
 * Holds a paged agent-list reply: a count string plus a list of FindCompanyUserInfo records, and a
 * nested per-user bean whose accessors mostly store and return fields as they are. The only
 * accessor with logic is the nested bean's nickname getter, which substitutes a default label when
 * the stored name is empty. Nothing here checks or converts values, so null, empty or mismatched
 * data passes through to callers unchanged.
 */
package com.cysarix.backstageaanagement.ui.my.model;

import com.evletor.library.utils.Validate;

import java.io.Serializable;
import java.util.List;

/**
 * Outer holder with no declared constructor, so both fields stay null until their setters run.
 */
public class AgentManagementInfo {
    /**
     * Kept as a String rather than a number, so callers that show it or compare it must handle
     * null and non-numeric text themselves.
     */
    private String count;
    /**
     * The element type is FindCompanyUserInfo, not the nested DataListBean below; getDataList
     * returns the stored reference itself, so changes a caller makes to that list are seen through
     * this object.
     */
    private List<FindCompanyUserInfo> dataList;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<FindCompanyUserInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<FindCompanyUserInfo> dataList) {
        this.dataList = dataList;
    }

    /**
     * Per-user record; it implements Serializable, so an instance can be written through Java
     * serialization as long as the values held in its reference fields are serializable too.
     */
    public static class DataListBean implements Serializable {
            /**
             * Role entries reuse FindCompanyUserInfo's nested rolesData type; roleIds and
             * roleNames below are separate String fields, and no code here keeps them in step with
             * this list.
             */
            private List<FindCompanyUserInfo.rolesData> roles;
        private String roleIds;
        private String roleNames;


        private String id;
        private String intime;
        private String uptime;
        /**
         * Int fields such as this flag start at 0 when never set, so a missing value reads the
         * same as an explicit 0.
         */
        private int isDel;
        private String companyId;
        /**
         * Object-typed fields take whatever value they are given, null included; callers must
         * check the runtime type before casting.
         */
        private Object twoClassifyId;
        private Object oneClassifyId;
        private Object officeId;
        private int userType;
        private Object sex;
        private Object refereeMobile;
        private Object refereeName;
        private Object refereeUserId;
        private String nickName;
        private String mobile;
        /**
         * pwd is an Object while adminLoginPwd is a String; both getters return the stored value
         * unchanged.
         */
        private Object pwd;
        private String adminLoginName;
        private String adminLoginPwd;
        private Object headPicUrl;
        private Object birthday;
        private int userStatus;
        /**
         * The three money fields are ints, so fractional amounts cannot be held and values outside
         * the int range cannot be stored.
         */
        private int totalRechargeMoney;
        private int surplusMoney;
        private int consumeMoney;
        private Object dealerUserId;
        private Object buyedCount;
        private int buyedState;

        public List<FindCompanyUserInfo.rolesData> getRoles() {
            return roles;
        }

        public String getRoleIds() {
            return roleIds;
        }

        public void setRoleIds(String roleIds) {
            this.roleIds = roleIds;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public void setRoleNames(String roleNames) {
            this.roleNames = roleNames;
        }

        public void setRoles(List<FindCompanyUserInfo.rolesData> roles) {
            this.roles = roles;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIntime() {
            return intime;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public Object getTwoClassifyId() {
            return twoClassifyId;
        }

        public void setTwoClassifyId(Object twoClassifyId) {
            this.twoClassifyId = twoClassifyId;
        }

        public Object getOneClassifyId() {
            return oneClassifyId;
        }

        public void setOneClassifyId(Object oneClassifyId) {
            this.oneClassifyId = oneClassifyId;
        }

        public Object getOfficeId() {
            return officeId;
        }

        public void setOfficeId(Object officeId) {
            this.officeId = officeId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public Object getRefereeMobile() {
            return refereeMobile;
        }

        public void setRefereeMobile(Object refereeMobile) {
            this.refereeMobile = refereeMobile;
        }

        public Object getRefereeName() {
            return refereeName;
        }

        public void setRefereeName(Object refereeName) {
            this.refereeName = refereeName;
        }

        public Object getRefereeUserId() {
            return refereeUserId;
        }

        public void setRefereeUserId(Object refereeUserId) {
            this.refereeUserId = refereeUserId;
        }

        /**
         * Returns the literal "新用户" whenever Validate.isEmpty reports the stored name empty, so
         * callers get a label instead of a blank, yet the field keeps the raw value; for example,
         * after setNickName("") this getter returns "新用户" while the field still holds "".
         */
        public String getNickName() {
            return Validate.isEmpty(nickName)?"新用户":nickName;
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

        public Object getPwd() {
            return pwd;
        }

        public void setPwd(Object pwd) {
            this.pwd = pwd;
        }

        public String getAdminLoginName() {
            return adminLoginName;
        }

        public void setAdminLoginName(String adminLoginName) {
            this.adminLoginName = adminLoginName;
        }

        public String getAdminLoginPwd() {
            return adminLoginPwd;
        }

        public void setAdminLoginPwd(String adminLoginPwd) {
            this.adminLoginPwd = adminLoginPwd;
        }

        public Object getHeadPicUrl() {
            return headPicUrl;
        }

        public void setHeadPicUrl(Object headPicUrl) {
            this.headPicUrl = headPicUrl;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        public int getTotalRechargeMoney() {
            return totalRechargeMoney;
        }

        public void setTotalRechargeMoney(int totalRechargeMoney) {
            this.totalRechargeMoney = totalRechargeMoney;
        }

        public int getSurplusMoney() {
            return surplusMoney;
        }

        public void setSurplusMoney(int surplusMoney) {
            this.surplusMoney = surplusMoney;
        }

        public int getConsumeMoney() {
            return consumeMoney;
        }

        public void setConsumeMoney(int consumeMoney) {
            this.consumeMoney = consumeMoney;
        }

        public Object getDealerUserId() {
            return dealerUserId;
        }

        public void setDealerUserId(Object dealerUserId) {
            this.dealerUserId = dealerUserId;
        }

        public Object getBuyedCount() {
            return buyedCount;
        }

        public void setBuyedCount(Object buyedCount) {
            this.buyedCount = buyedCount;
        }

        public int getBuyedState() {
            return buyedState;
        }

        public void setBuyedState(int buyedState) {
            this.buyedState = buyedState;
        }
    }
}
