/*
 * Request for reSubmitShipping that carries the same ship data as ReqNewShipping plus a rentPic
 * slot, with the reply typed as BaseRsp<ResultData>. Fields are declared throughout the class,
 * some of them below the accessors that use them. Java resolves instance fields regardless of
 * their order in the text, so this placement does not change behavior. Each value is an
 * unvalidated String with a getter and setter.
 */
package com.zalravo.certificate.shipmanage.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

public class ReqReSubmitShip extends BaseNewRequest<BaseRsp<ResultData>> {
    /**
     * This is the sole constructor and it fixes the path, so every instance targets the same call.
     */
    public ReqReSubmitShip() {
        super("mms-app/shipping/reSubmitShipping");
    }
    /**
     * None of the fields has an initializer, so every field, wherever it is declared, reads null
     * until its setter runs.
     */
    private String applyId;
    private String shippingId;
    private String shippingNm;
    private String mmsiCode;
    private String shippingOwner;
    private String ownFlag;
    private String ownRelation;

    /**
     * Free text, because this class defines no allowed values.
     */
    private String verifyType;

    private String domesticRelation;
    private String domesticRelationCert;

    public String getDomesticRelation() {
        return domesticRelation;
    }

    public void setDomesticRelation(String domesticRelation) {
        this.domesticRelation = domesticRelation;
    }

    public String getDomesticRelationCert() {
        return domesticRelationCert;
    }

    public void setDomesticRelationCert(String domesticRelationCert) {
        this.domesticRelationCert = domesticRelationCert;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getOwnRelation() {
        return ownRelation;
    }

    /**
     * This getter and the three after it read fields declared at the end of the class. That works
     * because a field's scope covers the whole class body.
     */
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

    /**
     * Declared after its accessors; the position only affects how the text reads.
     */
    private String remark;

    public String getRentPic() {
        return rentPic;
    }

    public void setRentPic(String rentPic) {
        this.rentPic = rentPic;
    }

    /**
     * Among these shipping requests, only this one has rentPic; ReqNewShipping and ReqUpdateShip
     * have no such field.
     */
    private String rentPic;

    public String getOwnFlag() {
        return ownFlag;
    }

    public void setOwnFlag(String ownFlag) {
        this.ownFlag = ownFlag;
    }

    public String getAisPic() {
        return aisPic;
    }

    public void setAisPic(String aisPic) {
        this.aisPic = aisPic;
    }

    public String getMmsiCode() {
        return mmsiCode;
    }

    public void setMmsiCode(String mmsiCode) {
        this.mmsiCode = mmsiCode;
    }

    /**
     * aisPic sits between accessor groups, and like every field here it starts null.
     */
    private String aisPic;

    public String getShirenPic() {
        return shirenPic;
    }

    public void setShirenPic(String shirenPic) {
        this.shirenPic = shirenPic;
    }

    public String getNianshenPic() {
        return nianshenPic;
    }

    public void setNianshenPic(String nianshenPic) {
        this.nianshenPic = nianshenPic;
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

    /**
     * These picture slots belong to the accessors above. Each setter overwrites its slot and
     * accepts null without complaint.
     */
    private String shirenPic;
    private String nianshenPic;
    private String frontPic;
    private String personShipPic;


    public String getCertPic() {
        return certPic;
    }

    public void setCertPic(String certPic) {
        this.certPic = certPic;
    }

    private String certPic;

    public String getShippingId() {
        return shippingId;
    }

    public void setShippingId(String shippingId) {
        this.shippingId = shippingId;
    }

    public String getShippingNm() {
        return shippingNm;
    }

    public void setShippingNm(String shippingNm) {
        this.shippingNm = shippingNm;
    }

    public String getJianyanPic() {
        return jianyanPic;
    }

    public void setJianyanPic(String jianyanPic) {
        this.jianyanPic = jianyanPic;
    }

    public String getShihangPic() {
        return shihangPic;
    }

    public void setShihangPic(String shihangPic) {
        this.shihangPic = shihangPic;
    }

    public String getChicunPic() {
        return chicunPic;
    }

    public void setChicunPic(String chicunPic) {
        this.chicunPic = chicunPic;
    }

    public String getYingyunPic() {
        return yingyunPic;
    }

    public void setYingyunPic(String yingyunPic) {
        this.yingyunPic = yingyunPic;
    }

    /**
     * The last eight fields back accessors defined earlier, including the four certificate slots
     * read by getAttachCert through getPaymentCert.
     */
    private String jianyanPic;
    private String shihangPic;
    private String chicunPic;
    private String yingyunPic;
    private String attachCert;
    private String leaseCert;
    private String purchaseCert;
    private String paymentCert;

}
