/*
 * Collects the boat owner's profile completion data for one submission. This covers a nickname, ID
 * card image addresses, ownership and relationship answers, several proof images, a waters type,
 * ship certificate pictures and a promotion type. Every value is a String that starts null and is
 * set only through its setter, so any field left unset stays null. The constructor fixes the
 * endpoint path, and the reply is typed as BaseRsp of UserPromoteBean. Coded fields take small
 * numeric strings such as "0", "1" or "2" and are stored as given.
 */
package com.zalravo.certificate.ship.req;

import com.zalravo.certificate.ship.bean.UserPromoteBean;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

/**
 * 船老板完善信息
 */
public class ReqPerfectInof extends BaseNewRequest<BaseRsp<UserPromoteBean>> {
    //昵称
    private String shippingNm;
    /**
     * No comment describes applyId; like the rest, it is only read and written through its getter
     * and setter.
     */
    private String applyId;
    //身份证正面地址
    private String frontIdCardUrl;
    //身份证背面地址
    private String backIdCardUrl;
    //车辆是否有社会关系 0 有，1无
    private String ownFlag;
    //车辆和人的关系
    private String ownRelation;
    //附件图片
    private String attachCert;
    //租赁合同图片
    private String leaseCert;
    //收购证明图片
    private String purchaseCert;
    //转让证明图片
    private String paymentCert;
    //内陆河海的识别  0是其他码船，1内陆，2海船
    private String verifyType;
    //私有标识 存储地址
    private String remark;
    //船东手机号码
    private String shippingOwner;
    //血缘关系证明
    private String domesticRelation;
    /**
     * 血缘关系证明图片
     */
    private String domesticRelationCert;
    //紧急联系号码
    private String emergencyPhone;
    /**
     * 航区
     */
    private String aisPic;

    /**
     * 迷你别码
     */
    private String mimisCode;
    /**
     * 吃水
     */
    private String chicunPic;

    /**
     * 营运证
     */
    private String yingyunPic;

    /**
     * 适航证书
     */
    private String shihangPic;

    /**
     * 检验证书
     */
    private String jianyanPic;

    /**
     * 适人证书
     */
    private String shirenPic;

    /**
     * 年审合格证明
     */
    private String nianshenPic;

    /**
     * 船头正面
     */
    private String shipFrontPic;

    /**
     * 船上某人或坐船
     */
    private String personShipPic;

    /**
     * 租赁文件
     */
    private String rentPic;

    /**
     * 转型类型 1-内陆转远洋 2-远洋转内陆
     */
    private String promoteType;

    public ReqPerfectInof() {
        // Only the endpoint path is set here; every field is left null until a caller fills it.
        super("mms-app/mms/shipUpgrade/userPromote");
    }

    public String getDomesticRelation() {
        return domesticRelation;
    }

    /**
     * domesticRelation holds the blood relationship proof, while domesticRelationCert holds its
     * image; the two are set separately, and either may stay null.
     */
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

    /**
     * Returns what setOwnFlag stored. By the field comment, "0" means the vehicle has a social
     * relationship and "1" means none, while null means it was never set.
     */
    public String getOwnFlag() {
        return ownFlag;
    }

    public String getOwnRelation() {
        return ownRelation;
    }

    /**
     * attachCert, leaseCert, purchaseCert and paymentCert each hold one image: an attachment, a
     * lease contract, a purchase proof and a transfer proof.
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

    /**
     * By the field comment, "0" marks other ships, "1" inland ships and "2" sea-going ships; the
     * string is returned unchanged, so callers compare text, not numbers.
     */
    public String getVerifyType() {
        return verifyType;
    }

    public String getShippingOwner() {
        return shippingOwner;
    }

    /**
     * The owner's mobile number stays a String, so leading zeros or a plus sign survive exactly as
     * entered.
     */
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

    public String getShippingNm() {
        return shippingNm;
    }

    public void setShippingNm(String shippingNm) {
        this.shippingNm = shippingNm;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Per the field comment, remark is a private marker that stores an address rather than free
     * text.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFrontIdCardUrl() {
        return frontIdCardUrl;
    }

    public void setFrontIdCardUrl(String frontIdCardUrl) {
        this.frontIdCardUrl = frontIdCardUrl;
    }

    public String getBackIdCardUrl() {
        return backIdCardUrl;
    }

    public void setBackIdCardUrl(String backIdCardUrl) {
        this.backIdCardUrl = backIdCardUrl;
    }

    public void setOwnFlag(String ownFlag) {
        this.ownFlag = ownFlag;
    }

    /**
     * Although its name ends in Pic, aisPic is commented as the navigation area.
     */
    public String getAisPic() {
        return aisPic;
    }

    public void setAisPic(String aisPic) {
        this.aisPic = aisPic;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public String getMimisCode() {
        return mimisCode;
    }

    public void setMimisCode(String mimisCode) {
        this.mimisCode = mimisCode;
    }

    public String getChicunPic() {
        return chicunPic;
    }

    public void setChicunPic(String chicunPic) {
        this.chicunPic = chicunPic;
    }

    /**
     * yingyunPic through nianshenPic each hold one certificate picture: operating, seaworthiness,
     * inspection, suitability and annual inspection.
     */
    public String getYingyunPic() {
        return yingyunPic;
    }

    public void setYingyunPic(String yingyunPic) {
        this.yingyunPic = yingyunPic;
    }

    public String getShihangPic() {
        return shihangPic;
    }

    public void setShihangPic(String shihangPic) {
        this.shihangPic = shihangPic;
    }

    public String getJianyanPic() {
        return jianyanPic;
    }

    public void setJianyanPic(String jianyanPic) {
        this.jianyanPic = jianyanPic;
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

    /**
     * shipFrontPic, personShipPic and rentPic hold a bow photo, a photo of a person aboard and a
     * lease document.
     */
    public String getShipFrontPic() {
        return shipFrontPic;
    }

    public void setShipFrontPic(String shipFrontPic) {
        this.shipFrontPic = shipFrontPic;
    }

    public String getPersonShipPic() {
        return personShipPic;
    }

    public void setPersonShipPic(String personShipPic) {
        this.personShipPic = personShipPic;
    }

    public String getRentPic() {
        return rentPic;
    }

    public void setRentPic(String rentPic) {
        this.rentPic = rentPic;
    }

    public String getPromoteType() {
        return promoteType;
    }

    /**
     * By the field comment, "1" means inland to ocean-going and "2" means ocean-going to inland;
     * other strings are stored without a check.
     */
    public void setPromoteType(String promoteType) {
        this.promoteType = promoteType;
    }
}
