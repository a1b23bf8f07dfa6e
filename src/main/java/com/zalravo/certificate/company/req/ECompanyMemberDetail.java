/*
 * Response body for the company member detail. Gson fills it from JSON keys that match the field
 * names, except for the two fields with SerializedName. CompanyCertificationSubmitActivity reads
 * the contact, company and document URL fields from it, and picks which ID-card fields to show
 * from isEntrustRegister. The risk-audit text fields mirror the document fields, one per uploaded
 * document type.
 */
package com.zalravo.certificate.company.req;

import com.google.gson.annotations.SerializedName;
import com.zalravo.comm.http.entity.ResultData;

public class ECompanyMemberDetail extends ResultData {

    /**
     * isEntrustRegister : 委托注册标志 0本人注册 1委托注册
     * contacter : 注册联系人
     * contacterPhone : 联系电话
     * companyName : 企业名称
     * busiLicUrl : 营业执照
     * waterRoadTransportPermitUrl : 水路运输许可证
     * legalIdCardUrl : 法人身份证
     * nonLegalIdCardUrl : 联系人身份证
     * nonLegalAuthUrl : 委托书
     * notPassReason : 失败原因
     */

    String contacter;
    String contacterPhone;
    /**
     * Per the comment above, "0" means self registration and "1" entrusted; the screen compares
     * only against "0".
     */
    String isEntrustRegister;
    String taxId;
    String companyName;
    String busiLicUrl;
    /**
     * Stored in Java as transportUrl but read from the JSON key waterRoadTransportPermitUrl.
     */
    @SerializedName("waterRoadTransportPermitUrl")
    String transportUrl;

    /**
     * Front and back ID images of the legal person, shown when the flag is "0".
     */
    String legalIdCardUrl;
    String legalIdCardBackUrl;

    /**
     * Front and back ID images of the entrusted contact, shown together with nonLegalAuthUrl when
     * the flag is anything but "0".
     */
    String nonLegalIdCardUrl;
    String nonLegalIdCardBackUrl;

    String nonLegalAuthUrl;
    String notPassReason;
    /**
     * Each of these text fields pairs with one document URL field above, for example
     * busiLicRiskAuditText with busiLicUrl.
     */
    String busiLicRiskAuditText;
    /**
     * Read from waterRoadTransportRiskAuditText, matching the renamed transportUrl field.
     */
    @SerializedName("waterRoadTransportRiskAuditText")
    String transportRiskAuditText;
    String legalIdCardRiskAuditText;
    String nonLegalIdCardRiskAuditText;
    String nonLegalAuthRiskAuditText;

    /**
     * Private, unlike the other fields; Gson still fills it through reflection because it sets
     * fields whatever their access.
     */
    private String companyNameEditFlag;


    public String getCompanyNameEditFlag() {
        return companyNameEditFlag;
    }

    public void setCompanyNameEditFlag(String companyNameEditFlag) {
        this.companyNameEditFlag = companyNameEditFlag;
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

    public String getIsEntrustRegister() {
        return isEntrustRegister;
    }

    public void setIsEntrustRegister(String isEntrustRegister) {
        this.isEntrustRegister = isEntrustRegister;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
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

    public String getLegalIdCardUrl() {
        return legalIdCardUrl;
    }

    public void setLegalIdCardUrl(String legalIdCardUrl) {
        this.legalIdCardUrl = legalIdCardUrl;
    }

    public String getNonLegalIdCardUrl() {
        return nonLegalIdCardUrl;
    }

    public void setNonLegalIdCardUrl(String nonLegalIdCardUrl) {
        this.nonLegalIdCardUrl = nonLegalIdCardUrl;
    }

    public String getLegalIdCardBackUrl() {
        return legalIdCardBackUrl;
    }

    public void setLegalIdCardBackUrl(String legalIdCardBackUrl) {
        this.legalIdCardBackUrl = legalIdCardBackUrl;
    }

    public String getNonLegalIdCardBackUrl() {
        return nonLegalIdCardBackUrl;
    }

    public void setNonLegalIdCardBackUrl(String nonLegalIdCardBackUrl) {
        this.nonLegalIdCardBackUrl = nonLegalIdCardBackUrl;
    }

    public String getNonLegalAuthUrl() {
        return nonLegalAuthUrl;
    }

    public void setNonLegalAuthUrl(String nonLegalAuthUrl) {
        this.nonLegalAuthUrl = nonLegalAuthUrl;
    }

    public String getNotPassReason() {
        return notPassReason;
    }

    public void setNotPassReason(String notPassReason) {
        this.notPassReason = notPassReason;
    }

    public String getBusiLicRiskAuditText() {
        return busiLicRiskAuditText;
    }

    public void setBusiLicRiskAuditText(String busiLicRiskAuditText) {
        this.busiLicRiskAuditText = busiLicRiskAuditText;
    }

    public String getTransportRiskAuditText() {
        return transportRiskAuditText;
    }

    public void setTransportRiskAuditText(String transportRiskAuditText) {
        this.transportRiskAuditText = transportRiskAuditText;
    }

    public String getLegalIdCardRiskAuditText() {
        return legalIdCardRiskAuditText;
    }

    public void setLegalIdCardRiskAuditText(String legalIdCardRiskAuditText) {
        this.legalIdCardRiskAuditText = legalIdCardRiskAuditText;
    }

    public String getNonLegalIdCardRiskAuditText() {
        return nonLegalIdCardRiskAuditText;
    }

    public void setNonLegalIdCardRiskAuditText(String nonLegalIdCardRiskAuditText) {
        this.nonLegalIdCardRiskAuditText = nonLegalIdCardRiskAuditText;
    }

    public String getNonLegalAuthRiskAuditText() {
        return nonLegalAuthRiskAuditText;
    }

    public void setNonLegalAuthRiskAuditText(String nonLegalAuthRiskAuditText) {
        this.nonLegalAuthRiskAuditText = nonLegalAuthRiskAuditText;
    }
}
