/*
 * Event payload posted after coupons are received. type decides which of its two payloads is
 * filled, and both payloads are set by setter after construction.
 */
package com.telrinix.jiancai.events;

import com.telrinix.jiancai.bean.GetSuperBean;
import com.telrinix.jiancai.bean.SuperBenefitBean;

import java.util.List;

/**
 * Posted when coupons were received: type 1 carries the member centre (superBean), type 2 the
 * benefit list (superBenefitList).
 */
public class UpdateCoupusEven {
    int type;
    GetSuperBean superBean;
    List<SuperBenefitBean> superBenefitList;

    /**
     * Only type is set here; the poster calls setSuperBean or setSuperBenefitList before posting,
     * and the other payload stays null.
     */
    public UpdateCoupusEven(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public GetSuperBean getSuperBean() {
        return superBean;
    }

    public void setSuperBean(GetSuperBean superBean) {
        this.superBean = superBean;
    }

    public List<SuperBenefitBean> getSuperBenefitList() {
        return superBenefitList;
    }

    public void setSuperBenefitList(List<SuperBenefitBean> superBenefitList) {
        this.superBenefitList = superBenefitList;
    }
}
