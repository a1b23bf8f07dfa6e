/*
 * Carries one string field, ashDisposal, with a plain getter and setter, added to whatever
 * ResultData supplies.
 */
package com.zalravo.certificate.shipmanage.bean;

import com.zalravo.comm.http.entity.ResultData;

/**
 * 控船列表数据
 */
public class ControlShippingBean extends ResultData {
    /** 灰船处置 */
    private String ashDisposal;

    public String getAshDisposal() {
        return ashDisposal;
    }

    public void setAshDisposal(String ashDisposal) {
        this.ashDisposal = ashDisposal;
    }

}
