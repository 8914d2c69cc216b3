/*
 * Holds one supplier's dashboard snapshot: identity fields, order and visitor counts over several
 * time windows, pending-work counts and profit figures. Every value is stored exactly as set, and
 * none is derived from another. Totals and window figures can therefore disagree if the incoming
 * data disagrees.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

//"supplierId": "",//商家ID
//        "supplierName": "",//商家名称
//        "supplierLogo": "",//商家LOGO
//        "supplierLevel": "",//星级（1,2,3,4,5）
//        "todayOrderNum": "",//今日订单量
//        "totalOrderNum": "",//	总订单量
//        "totalVisitorsNum": "",//总访客量
//        "sevenDayVisitorsNum": "",//七日访客量
//        "fifteenDayVisitorsNum": "",//十五日访客量
//        "waitDeliverGoodsNum": "",//待发货数量
//        "waitRefundNum": "",//待退款数量
//        "todayVisitorsNum": "",//今日访客量
//        "todayProfit": "",//今日收益
//        "totalProfit": "",//总收益
//        "sevenDayProfit": "",//七日收益
//        "fifteenDayProfit": ""//十五日收益
public class ShopHelpIndexBean implements Serializable {
    String supplierId;
    String supplierName;
    String supplierLogo;
    /**
     * supplierLevel is a String even though the sample gives levels 1 to 5, so numeric use needs
     * parsing: Integer.parseInt("4") gives 4. Nothing here rejects a value outside that range.
     */
    String supplierLevel;
    /**
     * Counts are ints that start at 0. No rule ties todayOrderNum to totalOrderNum, so a today
     * count of 5 with a total of 3 is accepted.
     */
    int todayOrderNum;
    int totalOrderNum;
    /**
     * The visitor windows are independent fields: sevenDayVisitorsNum is not required to stay at
     * or below fifteenDayVisitorsNum or totalVisitorsNum.
     */
    int totalVisitorsNum;
    int sevenDayVisitorsNum;
    int fifteenDayVisitorsNum;
    /**
     * The pending delivery and refund counts are plain ints that this bean never decrements; a new
     * value arrives only through a setter call.
     */
    int waitDeliverGoodsNum;
    int waitRefundNum;
    int todayVisitorsNum;
    /**
     * Profits are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004. Round to cents
     * before display or comparison.
     */
    double todayProfit;
    double totalProfit;
    double sevenDayProfit;
    double fifteenDayProfit;

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierLogo() {
        return supplierLogo;
    }

    public void setSupplierLogo(String supplierLogo) {
        this.supplierLogo = supplierLogo;
    }

    public String getSupplierLevel() {
        return supplierLevel;
    }

    public void setSupplierLevel(String supplierLevel) {
        this.supplierLevel = supplierLevel;
    }

    public int getTodayOrderNum() {
        return todayOrderNum;
    }

    public void setTodayOrderNum(int todayOrderNum) {
        this.todayOrderNum = todayOrderNum;
    }

    public int getTotalOrderNum() {
        return totalOrderNum;
    }

    public void setTotalOrderNum(int totalOrderNum) {
        this.totalOrderNum = totalOrderNum;
    }

    /**
     * The accessors follow a different order from the field list, with the pending counts before
     * the visitor counts. The order has no effect on behavior.
     */
    public int getWaitDeliverGoodsNum() {
        return waitDeliverGoodsNum;
    }

    public void setWaitDeliverGoodsNum(int waitDeliverGoodsNum) {
        this.waitDeliverGoodsNum = waitDeliverGoodsNum;
    }

    public int getWaitRefundNum() {
        return waitRefundNum;
    }

    public void setWaitRefundNum(int waitRefundNum) {
        this.waitRefundNum = waitRefundNum;
    }

    public int getTodayVisitorsNum() {
        return todayVisitorsNum;
    }

    public void setTodayVisitorsNum(int todayVisitorsNum) {
        this.todayVisitorsNum = todayVisitorsNum;
    }

    public int getTotalVisitorsNum() {
        return totalVisitorsNum;
    }

    public void setTotalVisitorsNum(int totalVisitorsNum) {
        this.totalVisitorsNum = totalVisitorsNum;
    }

    public int getSevenDayVisitorsNum() {
        return sevenDayVisitorsNum;
    }

    public void setSevenDayVisitorsNum(int sevenDayVisitorsNum) {
        this.sevenDayVisitorsNum = sevenDayVisitorsNum;
    }

    public int getFifteenDayVisitorsNum() {
        return fifteenDayVisitorsNum;
    }

    public void setFifteenDayVisitorsNum(int fifteenDayVisitorsNum) {
        this.fifteenDayVisitorsNum = fifteenDayVisitorsNum;
    }

    public double getTodayProfit() {
        return todayProfit;
    }

    public void setTodayProfit(double todayProfit) {
        this.todayProfit = todayProfit;
    }

    public double getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public double getSevenDayProfit() {
        return sevenDayProfit;
    }

    public void setSevenDayProfit(double sevenDayProfit) {
        this.sevenDayProfit = sevenDayProfit;
    }

    public double getFifteenDayProfit() {
        return fifteenDayProfit;
    }

    public void setFifteenDayProfit(double fifteenDayProfit) {
        this.fifteenDayProfit = fifteenDayProfit;
    }
}
