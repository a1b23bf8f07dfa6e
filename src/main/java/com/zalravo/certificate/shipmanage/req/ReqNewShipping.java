/*
 * Request for addShipping that carries one ship's full data: identifiers, owner and ownership
 * fields, a verify type, a remark, and one String per certificate or picture slot. The constructor
 * fixes the path, and the generic argument types the reply as BaseRsp<ResultData>. Every field is
 * a plain String with a getter and setter, and none is validated, so any rule about which fields
 * are required lives outside this class. ReqReSubmitShip carries the same set of fields plus
 * rentPic.
 */
package com.zalravo.certificate.shipmanage.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

public class ReqNewShipping extends BaseNewRequest<BaseRsp<ResultData>> {

    /**
     * This is the sole constructor, so the path is identical for every instance.
     */
    public ReqNewShipping() {
        super("mms-app/shipping/addShipping");
    }
    /**
     * Both ids start null, and nothing in this class requires either one to be set.
     */
    private String applyId;
    private String shippingId;
    private String shippingNm;
    /**
     * Kept as a String, so no format or length check applies to the code at this layer.
     */
    private String mmsiCode;
    private String shippingOwner;
    private String ownFlag;
    private String ownRelation;

    /**
     * Each picture slot is one String. A slot left unset stays null, and calling its setter again
     * replaces the earlier value rather than adding another one.
     */
    private String certPic;
    private String frontPic;
    private String nianshenPic;

    private String chicunPic;
    private String jianyanPic;
    private String shihangPic;
    private String shirenPic;
    private String yingyunPic;

    /**
     * These four certificate slots get the same unchecked String handling. This class enforces no
     * link between them and ownFlag or ownRelation.
     */
    private String attachCert;
    private String leaseCert;
    private String purchaseCert;
    private String paymentCert;
    /**
     * Free text here, because no set of allowed values is defined in this class.
     */
    private String verifyType;

    private String remark;
    private String personShipPic;
    private String aisPic;
    /**
     * Single-String counterpart of the list-valued domesticRelationCertList used by
     * ReqAddShippingApply.
     */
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

    /**
     * The accessors follow no grouping, and each one only returns or assigns its own field, with
     * no side effect on any other field.
     */
    public String getOwnFlag() {
        return ownFlag;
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

    public String getCertPic() {
        return certPic;
    }

    public void setCertPic(String certPic) {
        this.certPic = certPic;
    }

    public String getFrontPic() {
        return frontPic;
    }

    public void setFrontPic(String frontPic) {
        this.frontPic = frontPic;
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

    public String getPersonShipPic() {
        return personShipPic;
    }

    public void setPersonShipPic(String personShipPic) {
        this.personShipPic = personShipPic;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getShippingId() {
        return shippingId;
    }

    public void setShippingId(String shippingId) {
        this.shippingId = shippingId;
    }
}
