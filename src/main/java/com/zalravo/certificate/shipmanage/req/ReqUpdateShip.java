/*
 * Request for updateShipping that carries editable ship data, with the reply typed as
 * BaseRsp<ResultData>. Its fields overlap ReqNewShipping but lack mmsiCode and shihangPic and add
 * riskAudit, expireFlag, provePic and certificatePic. Every field is a String with a getter and
 * setter, none is validated, and a field left unset stays null. aisPic is declared apart from the
 * others, below its accessors, which Java allows because field scope covers the whole class.
 */
package com.zalravo.certificate.shipmanage.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

public class ReqUpdateShip extends BaseNewRequest<BaseRsp<ResultData>> {
    /**
     * This is the only constructor, so the path string is fixed for all instances.
     */
    public ReqUpdateShip() {
        super("mms-app/shipping/updateShipping");
    }
    /**
     * applyId and shippingId both start null. Nothing here requires either one, so which record is
     * meant depends entirely on what the caller sets.
     */
    private String applyId;
    private String shippingId;
    private String shippingNm;
    private String shippingOwner;
    private String ownFlag;
    private String ownRelation;
    private String verifyType;
    private String remark;
    /**
     * Both are held as Strings, so any text, including an empty string or null, is accepted, and
     * no conversion to boolean or enum happens here.
     */
    private String riskAudit;
    private String expireFlag;
    /**
     * Among these shipping requests, only this one has provePic and certificatePic.
     */
    private String provePic;
    private String certificatePic;
    /**
     * Picture slots are single Strings. Setting one again replaces its earlier value, and a slot
     * never set stays null.
     */
    private String certPic;
    private String frontPic;
    private String personShipPic;
    private String nianshenPic;
    private String chicunPic;
    private String jianyanPic;
    private String shirenPic;
    private String yingyunPic;
    /**
     * Four certificate slots handled exactly like the picture slots, each with its own getter and
     * setter and no cross-checks between them.
     */
    private String attachCert;
    private String leaseCert;
    private String purchaseCert;
    private String paymentCert;
    /**
     * Single-String relation data, matching the fields of the same names in ReqNewShipping and
     * ReqReSubmitShip.
     */
    private String domesticRelation;
    private String domesticRelationCert;

    public String getAisPic() {
        return aisPic;
    }

    public void setAisPic(String aisPic) {
        this.aisPic = aisPic;
    }

    /**
     * Declared between accessors rather than with the other fields; because it has no initializer,
     * it starts null like them.
     */
    private String aisPic;

    public String getDomesticRelationCert() {
        return domesticRelationCert;
    }

    public void setDomesticRelationCert(String domesticRelationCert) {
        this.domesticRelationCert = domesticRelationCert;
    }


    public String getDomesticRelation() {
        return domesticRelation;
    }

    public void setDomesticRelation(String domesticRelation) {
        this.domesticRelation = domesticRelation;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getShippingNm() {
        return shippingNm;
    }

    public void setShippingNm(String shippingNm) {
        this.shippingNm = shippingNm;
    }

    public String getOwnRelation() {
        return ownRelation;
    }

    public String getAttachCert() {
        return attachCert;
    }

    public String getLeaseCert() {
        return leaseCert;
    }

    public String getPurchaseCert() {
        return purchaseCert;
    }

    public String getPaymentCert() {
        return paymentCert;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public String getShippingOwner() {
        return shippingOwner;
    }

    public void setShippingOwner(String shippingOwner) {
        this.shippingOwner = shippingOwner;
    }

    public void setOwnRelation(String ownRelation) {
        this.ownRelation = ownRelation;
    }

    public void setAttachCert(String attachCert) {
        this.attachCert = attachCert;
    }

    public void setLeaseCert(String leaseCert) {
        this.leaseCert = leaseCert;
    }

    public void setPurchaseCert(String purchaseCert) {
        this.purchaseCert = purchaseCert;
    }

    public void setPaymentCert(String paymentCert) {
        this.paymentCert = paymentCert;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOwnFlag() {
        return ownFlag;
    }

    public void setOwnFlag(String ownFlag) {
        this.ownFlag = ownFlag;
    }

    public String getJianyanPic() {
        return jianyanPic;
    }

    public void setJianyanPic(String jianyanPic) {
        this.jianyanPic = jianyanPic;
    }

    public String getChicunPic() {
        return chicunPic;
    }

    public void setChicunPic(String chicunPic) {
        this.chicunPic = chicunPic;
    }

    public String getShirenPic() {
        return shirenPic;
    }

    public void setShirenPic(String shirenPic) {
        this.shirenPic = shirenPic;
    }

    public String getRiskAudit() {
        return riskAudit;
    }

    /**
     * Stores the value as given. Whatever meaning riskAudit carries is applied outside this class.
     */
    public void setRiskAudit(String riskAudit) {
        this.riskAudit = riskAudit;
    }

    public String getExpireFlag() {
        return expireFlag;
    }

    /**
     * Stores any string unchanged; this class never reads or interprets expireFlag itself.
     */
    public void setExpireFlag(String expireFlag) {
        this.expireFlag = expireFlag;
    }

    public String getProvePic() {
        return provePic;
    }

    public void setProvePic(String provePic) {
        this.provePic = provePic;
    }

    public String getCertificatePic() {
        return certificatePic;
    }

    public void setCertificatePic(String certificatePic) {
        this.certificatePic = certificatePic;
    }

    public String getYingyunPic() {
        return yingyunPic;
    }

    public void setYingyunPic(String yingyunPic) {
        this.yingyunPic = yingyunPic;
    }

    public String getNianshenPic() {
        return nianshenPic;
    }

    public void setNianshenPic(String nianshenPic) {
        this.nianshenPic = nianshenPic;
    }

    public String getShippingId() {
        return shippingId;
    }

    public void setShippingId(String shippingId) {
        this.shippingId = shippingId;
    }

    public String getFrontPic() {
        return frontPic;
    }

    public void setFrontPic(String frontPic) {
        this.frontPic = frontPic;
    }

    public String getPersonShipPic() {
        return personShipPic;
    }

    public void setPersonShipPic(String personShipPic) {
        this.personShipPic = personShipPic;
    }

    public String getCertPic() {
        return certPic;
    }

    public void setCertPic(String certPic) {
        this.certPic = certPic;
    }
}
