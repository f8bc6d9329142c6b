/*
 * Carries one summary reply for the signed-in admin's company: identity fields, money figures, and
 * order, user and student counts, each behind a plain getter and setter with no checks or
 * conversion.
 */
package com.cysarix.backstageaanagement.ui.my.model;

import java.io.Serializable;

/**
 * Implements Serializable so the whole summary can go through Java serialization; every field is a
 * String or an int, and both of those are serializable.
 */
public class FindMineInfo  implements Serializable {

    private String adminLoginName;
    private String companyId;
    /**
     * Money-like values here are Strings, not numbers, so formatting and any arithmetic are left
     * to the caller, who must also handle null.
     */
    private String officeBalance;
    /**
     * Count fields are ints and start at 0, so a count absent from the data cannot be told apart
     * from a real zero.
     */
    private int userCount;
    private int nowDayOrderNum;
    private int registeredUserCount;
    private String companyName;
    /**
     * saleTotalMoney and surplusMoney follow the same String rule as officeBalance.
     */
    private String saleTotalMoney;
    private int orderSum;
    private String dealerName;
    /**
     * dealerId is a String like companyId, so identifiers must be compared with equals, not with
     * ==.
     */
    private String dealerId;
    private int studentSum;
    private String surplusMoney;
    /**
     * studentBuyedCount and classBuyedCount are separate counters; nothing here relates them to
     * studentSum or orderSum.
     */
    private int studentBuyedCount;
    private int classBuyedCount;

    public String getAdminLoginName() {
        return adminLoginName;
    }

    public void setAdminLoginName(String adminLoginName) {
        this.adminLoginName = adminLoginName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getOfficeBalance() {
        return officeBalance;
    }

    public void setOfficeBalance(String officeBalance) {
        this.officeBalance = officeBalance;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getNowDayOrderNum() {
        return nowDayOrderNum;
    }

    public void setNowDayOrderNum(int nowDayOrderNum) {
        this.nowDayOrderNum = nowDayOrderNum;
    }

    public int getRegisteredUserCount() {
        return registeredUserCount;
    }

    public void setRegisteredUserCount(int registeredUserCount) {
        this.registeredUserCount = registeredUserCount;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSaleTotalMoney() {
        return saleTotalMoney;
    }

    public void setSaleTotalMoney(String saleTotalMoney) {
        this.saleTotalMoney = saleTotalMoney;
    }

    public int getOrderSum() {
        return orderSum;
    }

    public void setOrderSum(int orderSum) {
        this.orderSum = orderSum;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public int getStudentSum() {
        return studentSum;
    }

    public void setStudentSum(int studentSum) {
        this.studentSum = studentSum;
    }

    public String getSurplusMoney() {
        return surplusMoney;
    }

    public void setSurplusMoney(String surplusMoney) {
        this.surplusMoney = surplusMoney;
    }

    public int getStudentBuyedCount() {
        return studentBuyedCount;
    }

    public void setStudentBuyedCount(int studentBuyedCount) {
        this.studentBuyedCount = studentBuyedCount;
    }

    public int getClassBuyedCount() {
        return classBuyedCount;
    }

    public void setClassBuyedCount(int classBuyedCount) {
        this.classBuyedCount = classBuyedCount;
    }
}
