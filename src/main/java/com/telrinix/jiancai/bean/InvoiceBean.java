/*
 * Holds the user's invoice details: company, credit code, registered address and phone, bank and
 * account, and the review state with a rejection reason.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * The user's invoice details; state 2 is under review, 0 approved, 1 rejected (see
 * reasonRejection).
 */
public class InvoiceBean implements Serializable {
    String company;
    String creditCode;
    String registerAddress;
    String registerMobile;
    String bankName;
    String bankAccount;
    /**
     * Left unset, this int is 0, the approved value, so a missing state reads as approved.
     */
    int state;
    /**
     * Only meaningful when state is 1.
     */
    String reasonRejection;

    public String getCompany() {
        return company;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public String getRegisterMobile() {
        return registerMobile;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public int getState() {
        return state;
    }

    public String getReasonRejection() {
        return reasonRejection;
    }
}
