/*
 * Holds one company account as parsed from a reply, with its roles as a list of id and name pairs.
 * Being Serializable, it and its roles can go into an Intent extra or a Bundle. Most fields are
 * read-only. id and nickName also have setters, and roleIds and roleNames hold joined strings that
 * callers derive from roles. SelectCatalogueActivity reads id and getNickName from the findDealer
 * rows.
 */
package com.cysarix.backstageaanagement.ui.my.model;

import com.evletor.library.utils.Validate;

import java.io.Serializable;
import java.util.List;

/**
 * A company account: a staff member (findCompanyUser) or a dealer (findDealer rows). The money
 * fields are text, as they are shown with setText.
 */
public class FindCompanyUserInfo implements Serializable {
    private String id;
    private String nickName;
    private String mobile;
    private String adminLoginName;
    private String adminLoginPwd;
    private String userType;
    private String intime;
    private String totalRechargeMoney;
    private String surplusMoney;
    /**
     * Null when the reply has no roles.
     */
    private List<rolesData> roles;
    /**
     * Comma-joined ids and names of roles, filled by the list adapters.
     */
    private String roleIds;
    private String roleNames;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns "新用户" when no name is stored.
     */
    public String getNickName() {
        // Because of this substitute, a caller that copies the name, as the dealer picker does,
        // never gets an empty one from here.
        return Validate.isEmpty(nickName) ? "新用户" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAdminLoginName() {
        return adminLoginName;
    }

    public String getAdminLoginPwd() {
        return adminLoginPwd;
    }

    public String getUserType() {
        return userType;
    }

    public String getIntime() {
        return intime;
    }

    public String getTotalRechargeMoney() {
        return totalRechargeMoney;
    }

    public String getSurplusMoney() {
        return surplusMoney;
    }

    public List<rolesData> getRoles() {
        return roles;
    }

    public String getRoleIds() {
        return roleIds;
    }

    /**
     * Set only by callers; nothing in this class checks that it matches roles.
     */
    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    public String getRoleNames() {
        return roleNames;
    }

    public void setRoleNames(String roleNames) {
        this.roleNames = roleNames;
    }

    /**
     * Must stay Serializable as well, or serializing the outer object fails once roles holds any
     * element.
     */
    public static class rolesData implements Serializable {
        private String roleId;
        private String roleName;

        public String getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }
    }
}
