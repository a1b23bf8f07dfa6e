/*
 * Gathers into one result object extending ResultData the data a member's verification screen
 * needs: single photo strings for ship and person documents, image lists for supporting
 * certificates, status codes, and review texts for each document. Every member is a plain field
 * with a getter and a setter, and no method reads or changes any other field, so accessors share
 * no state and need no call order. All values are strings or ArrayLists of ShipEImage, kept
 * exactly as set with no parsing, trimming or range check, so codes such as verifyType or
 * applyState reach callers as raw text. Fields are declared in several places across the class,
 * some after the accessors that use them, which Java allows.
 */
package com.zalravo.certificate.ship.bean;

import com.zalravo.certificate.shipmanage.bean.ShipEImage;
import com.zalravo.comm.http.entity.ResultData;

import java.util.ArrayList;

/**
 * 获取会员认证详情
 */

public class MemberDetails extends ResultData {

    /**
     * Each single-photo field here holds one string per document, separate from the list fields
     * further down, and stays null until its setter assigns it.
     */
    private String aisPic; // AIS照片

    private String certPic; // 认证照片

    private String shipFrontPic; // 船舶正面照

    private String personShipPic; // 人持证照片

    private String chicunPic; // 吃水照片

    private String yingyunPic; // 营运证照片

    private String nianshenPic; // 年审证照片

    private String shihangPic; // 适航证照片

    private String jianyanPic; //检验证照片

    private String shirenPic; // 适人证照片

    private String remark;

    /**
     * Stored as free text; nothing here checks it against the five codes listed, so an unexpected
     * value such as "9" passes through unchanged.
     */
    private String verifyType; // 认证类型   0：未认证，1：已认证，2：撤销，3：认证失败，4:认证中

    private String applyId; // 申请ID

    /**
     * revalidateFlag has no documented values and is read and written as an opaque string.
     */
    private String revalidateFlag;

    /**
     * The codes listed for applyState do not line up with verifyType: by the two comments a
     * failure is "3" in verifyType but "1" in applyState, so a caller must use the mapping of the
     * field it actually branches on rather than one mapping for both.
     */
    private String applyState; //  0:認證中 1：失敗 2：成功 3：撤銷

    private String mimisCode;

    private String emergencyNumber; // 紧急联系人电话

    private String reason;//认证失败原因

    /**
     * The riskAudit fields hold review feedback for each document and sit beside the matching
     * rejection fields below rather than replacing them, so one document can carry a value in
     * both; the AIS photo, for example, has both riskAuditAis and aisPicReason.
     */
    private String riskAuditAis;// 风控反馈原因：船舶ais
    private String riskAuditShihang;// 风控反馈原因：适航证
    private String riskAuditYingyun;// 风控反馈原因：营运证
    private String riskAuditNianshen;// 风控反馈原因：年审证
    private String riskAuditProve;// 风控反馈原因：证明
    private String riskAuditChicun; // 风控反馈原因：船舶吃水照
    private String riskAuditJianyan; // 风控反馈原因：检验证照片
    private String riskAuditFronIdCard; // 风控反馈原因：船舶人员正面证件照
    private String riskAuditBackIdCard; // 风控反馈原因：船舶人员反面证件照

    /**
     * Rejection texts are independent strings; setting or clearing one leaves the riskAudit field
     * and the photo for the same document untouched.
     */
    private String aisPicReason;// 审核拒绝：船舶ais
    private String chicunPicReason;// 审核拒绝：船舶吃水照
    private String jianyanPicReason;// 审核拒绝：检验证照片
    private String yingyunPicReason;// 审核拒绝：营运证
    private String shihangPicReason;// 审核拒绝：适航证

    private String shirenPicReason;// 审核拒绝：适人证
    private String nianshenPicReason;// 审核拒绝：年审证照片
    private String certPicRiskReason;// 审核拒绝：认证照片
    private String frontIdCardPicReason; // 审核拒绝：人员正面证件照
    private String backIdCardPicReason; // 审核拒绝：人员反面证件照
    private String personShipPicReason; // 审核拒绝：船舶、人证件照

    /**
     * The shiren photo has this risk-hint string and shirenPicReason but no riskAudit field of its
     * own.
     */
    private String shirenPicRisk; // 适人证风险提示

    private String shippingNm; // 船名
    private String shippingOwner; // 船东

    /**
     * Kept as the raw digit string; no accessor maps "1" to a meaning or rejects values outside 1
     * to 5.
     */
    private String ownRelation; // 船舶首次备案时使用 1-船东 2-租船人 3-共有人 4-管理人 5-其他人

    /**
     * Like ownRelation, this is "1" or "0" only by convention; setOwnFlag accepts any other string
     * too.
     */
    private String ownFlag;//船舶首次备案是否为本人： "1 -本人", "0 -他人"

    private String domesticRelation; // 国内账号关系

    /**
     * Reads a field declared further down the class; Java lets accessors refer to fields declared
     * later in the class body.
     */
    public String getDomesticRelationCertReason() {
        return domesticRelationCertReason;
    }

    public void setDomesticRelationCertReason(String domesticRelationCertReason) {
        this.domesticRelationCertReason = domesticRelationCertReason;
    }

    public void setDomesticRelation(String domesticRelation) {
        this.domesticRelation = domesticRelation;
    }

    /**
     * Returns the list reference itself, null until set, so a caller that adds to it changes the
     * list held here.
     */
    public ArrayList<ShipEImage> getDomesticRelationCertList() {
        return domesticRelationCertList;
    }

    /**
     * Stores the given list reference rather than a copy, so later changes the caller makes to
     * that list show through the getter.
     */
    public void setDomesticRelationCertList(ArrayList<ShipEImage> domesticRelationCertList) {
        this.domesticRelationCertList = domesticRelationCertList;
    }

    private String domesticRelationCertReason; // 审核状态

    /**
     * Explicitly null, like every image list in this class, so callers must check for null before
     * iterating; an empty list and an absent list are distinct states.
     */
    private ArrayList<ShipEImage> domesticRelationCertList = null; // 国内账号关系证件图片

    public String getDomesticRelation() {
        return domesticRelation;
    }

    public String getRiskAuditPersonShip() {
        return riskAuditPersonShip;
    }

    public void setRiskAuditPersonShip(String riskAuditPersonShip) {
        this.riskAuditPersonShip = riskAuditPersonShip;
    }

    /**
     * Declared after its accessors like several fields here; it is free text like the other
     * riskAudit strings.
     */
    private String riskAuditPersonShip; // 反馈原因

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

    public String getShippingOwner() {
        return shippingOwner;
    }

    public void setShippingOwner(String shippingOwner) {
        this.shippingOwner = shippingOwner;
    }

    public String getOwnRelation() {
        return ownRelation;
    }

    public void setOwnRelation(String ownRelation) {
        this.ownRelation = ownRelation;
    }

    /**
     * Each certificate list pairs with a Reason string declared next to it: attachCertList with
     * attachCertReason, leaseCertList with leaseCertReason, and so on. The two halves of a pair
     * are set independently, so a reason can exist while its list is still null.
     */
    private ArrayList<ShipEImage> attachCertList = null; // 挂靠证图片

    private String attachCertReason; // 审核状态

    public ArrayList<ShipEImage> getAttachCertList() {
        return attachCertList;
    }

    public void setAttachCertList(ArrayList<ShipEImage> attachCertList) {
        this.attachCertList = attachCertList;
    }

    public String getAttachCertReason() {
        return attachCertReason;
    }

    public void setAttachCertReason(String attachCertReason) {
        this.attachCertReason = attachCertReason;
    }

    private ArrayList<ShipEImage> leaseCertList = null; // 租赁证书

    public ArrayList<ShipEImage> getLeaseCertList() {
        return leaseCertList;
    }

    public void setLeaseCertList(ArrayList<ShipEImage> leaseCertList) {
        this.leaseCertList = leaseCertList;
    }

    public String getLeaseCertReason() {
        return leaseCertReason;
    }

    /**
     * Sits among the lease accessors but reads personShipPicReason, declared near the top; where
     * an accessor sits in the class has no effect on its behavior.
     */
    public String getPersonShipPicReason() {
        return personShipPicReason;
    }

    public void setPersonShipPicReason(String personShipPicReason) {
        this.personShipPicReason = personShipPicReason;
    }

    public void setLeaseCertReason(String leaseCertReason) {
        this.leaseCertReason = leaseCertReason;
    }

    private String leaseCertReason; // 审核状态

    private ArrayList<ShipEImage> purchaseCertList = null; // 采购证明及其合同

    public ArrayList<ShipEImage> getPurchaseCertList() {
        return purchaseCertList;
    }

    public void setPurchaseCertList(ArrayList<ShipEImage> purchaseCertList) {
        this.purchaseCertList = purchaseCertList;
    }

    public String getPurchaseCertReason() {
        return purchaseCertReason;
    }

    public void setPurchaseCertReason(String purchaseCertReason) {
        this.purchaseCertReason = purchaseCertReason;
    }

    private String purchaseCertReason; // 审核状态


    private ArrayList<ShipEImage> paymentCertList = null; // 付费证明及其合同

    public ArrayList<ShipEImage> getPaymentCertList() {
        return paymentCertList;
    }

    public void setPaymentCertList(ArrayList<ShipEImage> paymentCertList) {
        this.paymentCertList = paymentCertList;
    }

    public String getPaymentCertReason() {
        return paymentCertReason;
    }

    public void setPaymentCertReason(String paymentCertReason) {
        this.paymentCertReason = paymentCertReason;
    }

    private String paymentCertReason; // 审核状态


    /**
     * Returns the raw code string; callers must compare it with equals, because == on strings
     * compares references.
     */
    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    /**
     * Same raw-string rule as getVerifyType, but it uses the applyState numbering.
     */
    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getRevalidateFlag() {
        return revalidateFlag;
    }

    public void setRevalidateFlag(String revalidateFlag) {
        this.revalidateFlag = revalidateFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Typed as an ArrayList of ShipEImage like the certificate lists, but unlike them it has no
     * companion Reason field.
     */
    private ArrayList<ShipEImage> certPics = null;

    public ArrayList<ShipEImage> getCertPics() {
        return certPics;
    }

    public void setCertPics(ArrayList<ShipEImage> certPics) {
        this.certPics = certPics;
    }

    //--------用户身份证上传

    private String fronIdCardPic; // 人员正面证件照片

    /**
     * Returns the front ID photo string, one of the identity fields grouped under the upload
     * marker above together with their riskAudit and rejection texts.
     */
    public String getFronIdCardPic() {
        return fronIdCardPic;
    }

    public void setFronIdCardPic(String fronIdCardPic) {
        this.fronIdCardPic = fronIdCardPic;
    }

    public String getRiskAuditFronIdCard() {
        return riskAuditFronIdCard;
    }

    public void setRiskAuditFronIdCard(String riskAuditFronIdCard) {
        this.riskAuditFronIdCard = riskAuditFronIdCard;
    }

    public String getFrontIdCardPicReason() {
        return frontIdCardPicReason;
    }

    public void setFrontIdCardPicReason(String frontIdCardPicReason) {
        this.frontIdCardPicReason = frontIdCardPicReason;
    }

    /**
     * Declared mid-class after the front-side accessors; its riskAudit and rejection fields are
     * the ones declared near the top.
     */
    private String backIdCardPic; // 人员反面证件照片

    public String getBackIdCardPic() {
        return backIdCardPic;
    }

    public void setBackIdCardPic(String backIdCardPic) {
        this.backIdCardPic = backIdCardPic;
    }

    public String getRiskAuditBackIdCard() {
        return riskAuditBackIdCard;
    }

    public void setRiskAuditBackIdCard(String riskAuditBackIdCard) {
        this.riskAuditBackIdCard = riskAuditBackIdCard;
    }

    public String getBackIdCardPicReason() {
        return backIdCardPicReason;
    }

    public void setBackIdCardPicReason(String backIdCardPicReason) {
        this.backIdCardPicReason = backIdCardPicReason;
    }

    /**
     * Assigns without trimming or a null check, so passing null clears the hint.
     */
    public void setShirenPicRisk(String shirenPicRisk) {
        this.shirenPicRisk = shirenPicRisk;
    }

    public String getOwnFlag() {
        return ownFlag;
    }

    public void setOwnFlag(String ownFlag) {
        this.ownFlag = ownFlag;
    }

    public String getShirenPicRisk() {
        return shirenPicRisk;
    }

    public String getJianyanPicReason() {
        return jianyanPicReason;
    }

    public void setJianyanPicReason(String jianyanPicReason) {
        this.jianyanPicReason = jianyanPicReason;
    }

    public String getShihangPicReason() {
        return shihangPicReason;
    }

    public void setShihangPicReason(String shihangPicReason) {
        this.shihangPicReason = shihangPicReason;
    }

    public String getChicunPicReason() {
        return chicunPicReason;
    }

    public void setChicunPicReason(String chicunPicReason) {
        this.chicunPicReason = chicunPicReason;
    }

    public String getYingyunPicReason() {
        return yingyunPicReason;
    }

    public void setYingyunPicReason(String yingyunPicReason) {
        this.yingyunPicReason = yingyunPicReason;
    }

    public String getShirenPicReason() {
        return shirenPicReason;
    }

    public void setShirenPicReason(String shirenPicReason) {
        this.shirenPicReason = shirenPicReason;
    }

    public String getNianshenPicReason() {
        return nianshenPicReason;
    }

    public void setNianshenPicReason(String nianshenPicReason) {
        this.nianshenPicReason = nianshenPicReason;
    }

    public String getCertPicRiskReason() {
        return certPicRiskReason;
    }

    public void setCertPicRiskReason(String certPicRiskReason) {
        this.certPicRiskReason = certPicRiskReason;
    }


    public String getAisPicReason() {
        return aisPicReason;
    }

    public void setAisPicReason(String aisPicReason) {
        this.aisPicReason = aisPicReason;
    }

    /**
     * Stored as a string identifier; nothing here links it to shippingNm or shippingOwner, which
     * are set separately.
     */
    private String shippingId; //船舶ID

    public String getShippingId() {
        return shippingId;
    }

    public void setShippingId(String shippingId) {
        this.shippingId = shippingId;
    }

    public String getRiskAuditJianyan() {
        return riskAuditJianyan;
    }

    public void setRiskAuditJianyan(String riskAuditJianyan) {
        this.riskAuditJianyan = riskAuditJianyan;
    }


    public String getRiskAuditChicun() {
        return riskAuditChicun;
    }

    public void setRiskAuditChicun(String riskAuditChicun) {
        this.riskAuditChicun = riskAuditChicun;
    }

    public String getRiskAuditAis() {
        return riskAuditAis;
    }

    public void setRiskAuditAis(String riskAuditAis) {
        this.riskAuditAis = riskAuditAis;
    }

    public String getRiskAuditShihang() {
        return riskAuditShihang;
    }

    public void setRiskAuditShihang(String riskAuditShihang) {
        this.riskAuditShihang = riskAuditShihang;
    }

    public String getRiskAuditYingyun() {
        return riskAuditYingyun;
    }

    public void setRiskAuditYingyun(String riskAuditYingyun) {
        this.riskAuditYingyun = riskAuditYingyun;
    }

    public String getRiskAuditNianshen() {
        return riskAuditNianshen;
    }

    public void setRiskAuditNianshen(String riskAuditNianshen) {
        this.riskAuditNianshen = riskAuditNianshen;
    }

    /**
     * No proof photo field exists in this class, so this feedback text stands alone rather than
     * beside a picture string.
     */
    public String getRiskAuditProve() {
        return riskAuditProve;
    }

    public void setRiskAuditProve(String riskAuditProve) {
        this.riskAuditProve = riskAuditProve;
    }

    public String getAisPic() {
        return aisPic;
    }

    public void setAisPic(String aisPic) {
        this.aisPic = aisPic;
    }

    /**
     * Returns the overall failure text, separate from the rejection fields for each document; it
     * can be set while those stay null, or the reverse.
     */
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Kept as a string, so leading zeros or separators in the number survive; no format is
     * checked.
     */
    public String getEmergencyNumber() {
        return emergencyNumber;
    }

    public void setEmergencyNumber(String emergencyNumber) {
        this.emergencyNumber = emergencyNumber;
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

    public String getCertPic() {
        return certPic;
    }

    /**
     * Replaces only this string and leaves certPics untouched, so the two can disagree after a
     * partial update.
     */
    public void setCertPic(String certPic) {
        this.certPic = certPic;
    }
}
