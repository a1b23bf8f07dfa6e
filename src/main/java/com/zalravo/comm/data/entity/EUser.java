/*
 * Holds one user's profile as returned by the server, mostly string-coded fields with plain
 * getters and setters. A few methods turn those codes into answers: whether the account is a
 * sub-account, whether it passes risk review, whether its profile is complete, whether it is a
 * heavy-truck owner, a display name and a joined region string. getRelation passes the whole
 * object to Relation.builder for role checks. AutoHelper reads these same status fields to decide
 * what verification state to show.
 */
package com.zalravo.comm.data.entity;

import android.text.TextUtils;

import com.zalravo.comm.data.role.IRelation;
import com.zalravo.comm.data.role.Relation;
import com.zalravo.comm.http.entity.ResultData;

public class EUser extends ResultData{
    private String isBangWeiXi; // 用户是否绑定微信
    private String businessLicenseName;
    private String nooType;

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    private String customerName;

    public String getCustomerName() {
        return this.customerName;
    }

    public void setNooType(String nooType){
        this.nooType = nooType;
    }

    public String getNooType() {
        return this.nooType;
    }


    private String nickName;

    private String completePercent; // 完成度
    private String examineNewType;

    public String getNickName(){
        return nickName;
    }

    /**
     * The region parts are public and also have setters; getCity joins them in the order province,
     * city, area.
     */
    public String areaName;
    public String cityName;
    public String provinceName;

    /**
     * Each part is appended only when it is non-empty, with no separator, so province "A", a null
     * city and area "C" give "AC", and all three empty give "".
     */
    public String getCity(){
        // 20 is only the starting capacity; the builder grows if the names are longer.
        StringBuilder builder = new StringBuilder(20);
        if(!TextUtils.isEmpty(provinceName))
            builder.append(provinceName);
        if(!TextUtils.isEmpty(cityName))
            builder.append(cityName);
        if(!TextUtils.isEmpty(areaName))
            builder.append(areaName);
        return builder.toString();
    }
    
    public String getIsBangWeiXi() {
        return isBangWeiXi;
    }

    public void setIsBangWeiXi(String isBangWeiXi) {
        this.isBangWeiXi = isBangWeiXi;
    }

    public String getBusinessLicenseName() {
        return businessLicenseName;
    }

    public void setBusinessLicenseName(String businessLicenseName) {
        this.businessLicenseName = businessLicenseName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSubType() {
        return subType;
    }

    public String getUserType() {
        return userType;
    }

    public String getExamineType() {
        return examineType;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public String getVerifyExamineStatus() {
        return verifyExamineStatus;
    }

    public String getUserHeadPic() {
        return userHeadPic;
    }

    public String getCompletePercent() {
        return completePercent;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getExamineNewType() {
        return examineNewType;
    }

    private String userId;
    private String userName;
    private String memberName;
    private String mobile;
    private String subType;
    private String userType;
    private String examineType;
    private String verifyStatus;
    private String verifyExamineStatus;
    private String userHeadPic;
    private String idCardNo;

    /**
     * 是否子账号（subType 不为空）
     */
    public boolean isChild() {
        return !TextUtils.isEmpty(subType);
    }

    /**
     * 是否在风控内
     */
    public boolean isRiskAudit() {
        // Returns true when riskAudit is null or empty, or exactly "4" or "5". Any other code,
        // such as "2" or "3", gives false, and AutoHelper maps false to a RISK view state.
        return TextUtils.isEmpty(riskAudit) || TextUtils.equals("4", riskAudit) || TextUtils.equals("5", riskAudit);
    }

    /**
     * 风控
     */
    public String riskAudit;
    public String getRiskAudit() {
        return riskAudit;
    }

    /**
     * 是否资料完整度100%
     *
     * @return true:完整（100%）false不完整
     */
    public boolean isCompletePercent() {
        // A missing value counts as complete. Otherwise the match is exact text, so "100" without
        // the percent sign, or "99%", counts as incomplete.
        if (TextUtils.isEmpty(completePercent))
            return true;
        return TextUtils.equals("100%", completePercent);
    }

    public IRelation getRelation() {
        // Role questions such as shipper or VIP are answered by the object Relation.builder makes
        // from this user, not by this class.
        return Relation.builder(this);
    }

    /**
     * 是否承重车主
     */
    public String heavyTruckFlag;
    public String vehicleId;

    public boolean heavyTruckFlag() {
        // Only the exact string "1" counts as a heavy-truck owner; null and any other value give
        // false.
        return TextUtils.equals("1", heavyTruckFlag);
    }

    /**
     * 显示名称：已认证返回会员名，否则返回脱敏手机号（无手机号时返回用户名）
     */
    public String getName() {
        // When either verification code is "1" the member name is returned as is, even when it is
        // null.
        if (TextUtils.equals("1", verifyStatus) || TextUtils.equals("1", verifyExamineStatus))
            return memberName;
        // Keeps characters 0 to 2 and 7 to 10 of the mobile number, so "13812345678" becomes
        // "138****5678". A non-empty mobile must have at least 11 characters, or substring(7, 11)
        // throws; an empty mobile falls back to userName.
        return TextUtils.isEmpty(mobile) ? userName : mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setUserHeadPic(String userHeadPic) {
        this.userHeadPic = userHeadPic;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getHeavyTruckFlag() {
        return heavyTruckFlag;
    }

    public void setHeavyTruckFlag(String heavyTruckFlag) {
        this.heavyTruckFlag = heavyTruckFlag;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setExamineType(String examineType) {
        this.examineType = examineType;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setVerifyExamineStatus(String verifyExamineStatus) {
        this.verifyExamineStatus = verifyExamineStatus;
    }

    public void setExamineNewType(String examineNewType) {
        this.examineNewType = examineNewType;
    }

    public void setCompletePercent(String completePercent) {
        this.completePercent = completePercent;
    }

    public void setRiskAudit(String riskAudit) {
        this.riskAudit = riskAudit;
    }

    /**
     * 风控主车车辆信息
     */
    public String vehicleRiskAudit;

    public String getVehicleRiskAudit() {
        return vehicleRiskAudit;
    }

    public void setVehicleRiskAudit(String vehicleRiskAudit) {
        this.vehicleRiskAudit = vehicleRiskAudit;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
