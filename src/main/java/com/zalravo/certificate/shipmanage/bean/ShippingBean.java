/*
 * Holds one ship list entry as plain strings and adds two views of the operating period to
 * ResultData. Every field is a string, including tonnages, dimensions, money and status flags, so
 * any numeric meaning or comparison is left to callers. ShippingFragment, for example, compares
 * examineStatus, riskAudit and isShowBtn with TextUtils.equals. getBusinessDatFormat and
 * isBusinessDate both read businessStartDate and businessEndDate, and both treat null and empty
 * the same way.
 */
package com.zalravo.certificate.shipmanage.bean;

import android.text.TextUtils;

import com.zalravo.comm.http.entity.ResultData;

/**
 * 船舶列表实体
 */
public class ShippingBean extends ResultData {
    /** 未结清金额*/
    private String unClearMoney;
    /** 船舶ID */
    private String shippingId;
    /** 营运证状态 */
    private String businessStatus;
    /** 营运开始时间 */
    private String businessStartDate;
    /** 营运结束时间 */
    private String businessEndDate;
    /** 审核状态 */
    private String examineStatus;
    /** 过期标识 */
    private String expireFlag;
    /** 船舶名称 */
    private String shippingNm;
    /** 船舶类型 */
    private String shippingType;
    /** 载重 */
    private String shippingLoad;
    /** 总吨 */
    private String grossTon;
    /** 是否展示按钮 */
    private String isShowBtn;
    /** 净吨 */
    private String netTon;
    /** 船长 */
    private String shippingLength;
    /** 船宽 */
    private String shippingWide;
    /** 型深 */
    private String shippingDepth;
    /** 备注 */
    private String remark;
    /** 创建时间 */
    private String createdTime;
    /** 控船类型 */
    private String freezeType;
    /** 风控审核状态 */
    private String riskAudit;
    /** 展示补充资料按钮状态 */
    private String showSupplementLicenseBtn;

    public String getUnClearMoney() {
        return unClearMoney;
    }

    public void setUnClearMoney(String unClearMoney) {
        this.unClearMoney = unClearMoney;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    /**
     * 获取营运期限
     */
    public String getBusinessDatFormat() {
        // Builds the label in a fixed order: prefix, start date, separator, end date. A missing
        // date is skipped, but the text around it stays. With start "S" and no end, the result is
        // "经营时间 S 至 ". With neither date it is "经营时间  至 ", so it is never null.
        StringBuilder builderr = new StringBuilder();
        builderr.append("经营时间 ");
        if (!TextUtils.isEmpty(businessStartDate)) {
            builderr.append(businessStartDate);
        }
        builderr.append(" 至 ");
        if (!TextUtils.isEmpty(businessEndDate)) {
            builderr.append(businessEndDate);
        }

        return builderr.toString();
    }

    /**
     * True when at least one of the two dates is non-empty. False exactly when
     * getBusinessDatFormat would return only its fixed text.
     */
    public boolean isBusinessDate(){
        return !TextUtils.isEmpty(businessStartDate) || !TextUtils.isEmpty(businessEndDate);
    }
    public String getBusinessStartDate() {
        return businessStartDate;
    }

    public void setBusinessStartDate(String businessStartDate) {
        this.businessStartDate = businessStartDate;
    }

    public String getBusinessEndDate() {
        return businessEndDate;
    }

    public void setBusinessEndDate(String businessEndDate) {
        this.businessEndDate = businessEndDate;
    }

    /**
     * Raw flag string, and ShippingFragment treats only "1" as set. For an examined ship it then
     * opens ShipDetailsActivity with "0" as the fourth argument instead of "1".
     */
    public String getIsShowBtn() {
        return isShowBtn;
    }

    public void setIsShowBtn(String isShowBtn) {
        this.isShowBtn = isShowBtn;
    }

    public String getFreezeType() {
        return freezeType;
    }

    public void setFreezeType(String freezeType) {
        this.freezeType = freezeType;
    }

    /**
     * ShippingFragment treats "3" as the value that sends even an examineStatus "1" ship to
     * ShipAuditingActivity. The same value allows the urge-audit query.
     */
    public String getRiskAudit() {
        return riskAudit;
    }

    public void setRiskAudit(String riskAudit) {
        this.riskAudit = riskAudit;
    }

    public String getExpireFlag() {
        return expireFlag;
    }

    public void setExpireFlag(String expireFlag) {
        this.expireFlag = expireFlag;
    }

    /**
     * The id that every navigation in ShippingFragment passes on, and the argument of the
     * urge-audit query.
     */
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

    public String getShippingType() {
        return shippingType;
    }

    public void setShippingType(String shippingType) {
        this.shippingType = shippingType;
    }

    public String getShippingLoad() {
        return shippingLoad;
    }

    public void setShippingLoad(String shippingLoad) {
        this.shippingLoad = shippingLoad;
    }

    public String getGrossTon() {
        return grossTon;
    }

    public void setGrossTon(String grossTon) {
        this.grossTon = grossTon;
    }

    public String getNetTon() {
        return netTon;
    }

    public void setNetTon(String netTon) {
        this.netTon = netTon;
    }

    public String getShippingLength() {
        return shippingLength;
    }

    public void setShippingLength(String shippingLength) {
        this.shippingLength = shippingLength;
    }

    public String getShippingWide() {
        return shippingWide;
    }

    public void setShippingWide(String shippingWide) {
        this.shippingWide = shippingWide;
    }

    public String getShippingDepth() {
        return shippingDepth;
    }

    public void setShippingDepth(String shippingDepth) {
        this.shippingDepth = shippingDepth;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * ShippingFragment uses this value in a string switch with cases "0" to "3". A tapped row
     * therefore needs a non-null value, because a switch on a null string throws.
     */
    public String getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(String examineStatus) {
        this.examineStatus = examineStatus;
    }

    public String getShowSupplementLicenseBtn() {
        return showSupplementLicenseBtn;
    }

    public void setShowSupplementLicenseBtn(String showSupplementLicenseBtn) {
        this.showSupplementLicenseBtn = showSupplementLicenseBtn;
    }
}
