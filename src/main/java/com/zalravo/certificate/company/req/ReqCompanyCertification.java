/*
 * Request body for the company certification endpoint, carrying the contact, company and
 * document-URL fields that ECompanyMemberDetail later returns. It uses the same JSON names,
 * including the waterRoadTransportPermitUrl mapping. userType and promoteType start with fixed
 * values, and the other fields stay null until their setters run. The response type wraps a plain
 * ResultData, so the reply carries no certification detail.
 */
package com.zalravo.certificate.company.req;

import com.google.gson.annotations.SerializedName;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

public class ReqCompanyCertification extends BaseNewRequest<BaseRsp<ResultData>> {

    /**
     * remark : 备注
     * userType : 当前身份
     * <p>
     * contacter:注册联系人
     * contacterPhone:联系电话
     * companyName:企业名称
     * busiLicUrl:营业执照
     * waterRoadTransportPermitUrl:水路运输许可证
     * isEntrustRegister:委托注册标志 0本人注册 1委托注册
     * nonLegalIdCardUrl:非法人身份证
     * nonLegalAuthUrl:委托书
     * legalIdCardUrl:法人身份证
     */

    String remark;
    /**
     * Fixed defaults that are sent unless the setters replace them.
     */
    String userType = "16";
    String promoteType = "5";
    String contacter;
    String contacterPhone;
    String taxId;
    String companyName;
    String busiLicUrl;
    @SerializedName("waterRoadTransportPermitUrl")
    String transportUrl;
    /**
     * Uses the same codes as the detail response: "0" for self registration and "1" for entrusted
     * registration.
     */
    String isEntrustRegister;

    /**
     * Contact ID images and the authorization letter belong to entrusted registration; the
     * legalIdCard pair below belongs to self registration.
     */
    String nonLegalIdCardUrl;
    String nonLegalIdCardBackUrl;

    String nonLegalAuthUrl;
    String legalIdCardUrl;
    String legalIdCardBackUrl;

    public ReqCompanyCertification() {
        // Passes the endpoint path to BaseNewRequest, which owns sending the request.
        super("mms-app/mms/upgrade/userPromote");
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPromoteType() {
        return promoteType;
    }

    public void setPromoteType(String promoteType) {
        this.promoteType = promoteType;
    }

    public String getContacter() {
        return contacter;
    }

    public void setContacter(String contacter) {
        this.contacter = contacter;
    }

    public String getContacterPhone() {
        return contacterPhone;
    }

    public void setContacterPhone(String contacterPhone) {
        this.contacterPhone = contacterPhone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBusiLicUrl() {
        return busiLicUrl;
    }

    public void setBusiLicUrl(String busiLicUrl) {
        this.busiLicUrl = busiLicUrl;
    }

    public String getTransportUrl() {
        return transportUrl;
    }

    public void setTransportUrl(String transportUrl) {
        this.transportUrl = transportUrl;
    }

    public String getIsEntrustRegister() {
        return isEntrustRegister;
    }

    public void setIsEntrustRegister(String isEntrustRegister) {
        this.isEntrustRegister = isEntrustRegister;
    }

    public String getNonLegalIdCardUrl() {
        return nonLegalIdCardUrl;
    }

    public void setNonLegalIdCardUrl(String nonLegalIdCardUrl) {
        this.nonLegalIdCardUrl = nonLegalIdCardUrl;
    }

    public String getNonLegalAuthUrl() {
        return nonLegalAuthUrl;
    }

    public void setNonLegalAuthUrl(String nonLegalAuthUrl) {
        this.nonLegalAuthUrl = nonLegalAuthUrl;
    }

    public String getNonLegalIdCardBackUrl() {
        return nonLegalIdCardBackUrl;
    }

    public void setNonLegalIdCardBackUrl(String nonLegalIdCardBackUrl) {
        this.nonLegalIdCardBackUrl = nonLegalIdCardBackUrl;
    }

    public String getLegalIdCardUrl() {
        return legalIdCardUrl;
    }

    public void setLegalIdCardUrl(String legalIdCardUrl) {
        this.legalIdCardUrl = legalIdCardUrl;
    }

    public String getLegalIdCardBackUrl() {
        return legalIdCardBackUrl;
    }

    public void setLegalIdCardBackUrl(String legalIdCardBackUrl) {
        this.legalIdCardBackUrl = legalIdCardBackUrl;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }
}
