/*
 * Holds one ship application row as strings for the application handling list. Only examineType
 * has a setter. The other seven fields have getters only, and no method here assigns them.
 */
package com.zalravo.certificate.shipmanage.bean;

import com.zalravo.comm.http.entity.ResultData;

/**
 * 船舶申请处理列表实体
 */
public class ShippingHandleBean extends ResultData {

    /** 申请ID */
    private  String applyId;
    /** 会员名称 */
    private String memberName;
    /** 手机号码 */
    private String mobile;
    /** 船舶名称 */
    private String shippingNm;
    /** 船舶ID */
    private String shippingId;
    /** 申请状态 */
    private String applyState;
    /** 申请时间 */
    private String createdTime;
    /** 审核类型 */
    private String examineType;

    public String getExamineType() {
        return examineType;
    }

    public void setExamineType(String examineType) {
        this.examineType = examineType;
    }

    /**
     * ShippingHandleFragment passes applyId, shippingId and applyState from this row to
     * ShipApplyHandleActivity on any child click.
     */
    public String getApplyId() {
        return applyId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getShippingNm() {
        return shippingNm;
    }

    public String getShippingId() {
        return shippingId;
    }

    public String getApplyState() {
        return applyState;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
