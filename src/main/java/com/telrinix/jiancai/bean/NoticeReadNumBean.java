/*
 * Holds an int count for each of five notice categories plus a separate totalNum.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

//{
//        "totalNum": "",
//        "transactionLogisticsNum": "",
//        "systemNum": "",
//        "activityNum": "",
//        "housekeeperServiceNum": "",
//        "supplierNum": ""
//        }
public class NoticeReadNumBean implements Serializable {
    /**
     * The sample above shows every value as a string, but each field is an int, so text such as
     * "3" must become 3 before it is set. totalNum is stored, not summed, so it can differ from
     * the five category counts.
     */
    int totalNum;
    int transactionLogisticsNum;
    int systemNum;
    int activityNum;
    int housekeeperServiceNum;
    /**
     * A count that is never set stays 0, so a missing category reads the same as a count of zero.
     */
    int supplierNum;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTransactionLogisticsNum() {
        return transactionLogisticsNum;
    }

    public void setTransactionLogisticsNum(int transactionLogisticsNum) {
        this.transactionLogisticsNum = transactionLogisticsNum;
    }

    public int getSystemNum() {
        return systemNum;
    }

    public void setSystemNum(int systemNum) {
        this.systemNum = systemNum;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }

    public int getHousekeeperServiceNum() {
        return housekeeperServiceNum;
    }

    public void setHousekeeperServiceNum(int housekeeperServiceNum) {
        this.housekeeperServiceNum = housekeeperServiceNum;
    }

    public int getSupplierNum() {
        return supplierNum;
    }

    public void setSupplierNum(int supplierNum) {
        this.supplierNum = supplierNum;
    }
}
