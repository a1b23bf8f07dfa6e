/*
 * Carries the identity card details for the boat owner's authentication. These are a flag saying
 * whether an ID number exists, the number, the name, front and back image URLs and a validity
 * date, all held as strings. The constructor fixes the endpoint path passed to BaseNewRequest, and
 * the generic argument declares the reply as BaseRsp wrapping ResultData. Every field starts null
 * and is filled only through its setter before the request is handed on.
 */
package com.zalravo.certificate.ship.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

/**
 * 船老板认证身份证信息
 */
public class ReqAuthIdCard extends BaseNewRequest<BaseRsp<ResultData>> {

    /**
     * 0是有身份证号，1是无身份证号
     */
    private String haveIdCardNoFlag;

    /**
     * 身份证号
     */
    private String idCardNo;

    /**
     * idCardName：姓名
     */
    private String idCardName;

    /**
     * 前端身份证URL
     * <p>
     * 传入上传的身份证文件URL字符串
     */
    private String frontIdCardUrl;

    /**
     * 后端身份证URL
     * <p>
     * 传入上传的身份证文件URL字符串
     */
    private String negativeIdCardUrl;

    /**
     * 身份证有效期
     */
    private String idCardEffectDate;

    public ReqAuthIdCard() {
        // The path is relative, with no leading slash; how it is joined to a host is left to
        // BaseNewRequest.
        super("mms-app/mms/shipUpgrade/memberAuthAddIdCard");
    }

    public String getHaveIdCardNoFlag() {
        return haveIdCardNoFlag;
    }

    /**
     * Per the field comment, "0" means an ID number is present and "1" means none; any other
     * string is stored without a check.
     */
    public void setHaveIdCardNoFlag(String haveIdCardNoFlag) {
        this.haveIdCardNoFlag = haveIdCardNoFlag;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public String getFrontIdCardUrl() {
        return frontIdCardUrl;
    }

    public void setFrontIdCardUrl(String frontIdCardUrl) {
        this.frontIdCardUrl = frontIdCardUrl;
    }

    public String getNegativeIdCardUrl() {
        return negativeIdCardUrl;
    }

    public void setNegativeIdCardUrl(String negativeIdCardUrl) {
        this.negativeIdCardUrl = negativeIdCardUrl;
    }

    public String getIdCardEffectDate() {
        return idCardEffectDate;
    }

    public void setIdCardEffectDate(String idCardEffectDate) {
        this.idCardEffectDate = idCardEffectDate;
    }
}
