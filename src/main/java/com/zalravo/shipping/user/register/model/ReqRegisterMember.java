/*
 * Body of the registerMember request, with RspRegister as reply data. The activity fills it in
 * three steps: phone, user type and verify code from intent extras; location codes and names when
 * the lookup returns; and the password right before sending. userNmType, clientType and
 * registerSystem start with fixed values and have no setters here.
 */
package com.zalravo.shipping.user.register.model;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

public class ReqRegisterMember extends BaseNewRequest<BaseRsp<RspRegister>> {

    String userType;
    String userNmType = "2";
    String serialNumber;
    String verifyCode;
    String verifyCodeType;
    String userPassword;
    String passwordGrade;
    String clientType = "ANDROID";
    String registerSystem = "2";
    /**
     * The activity sets this to "1" only together with salesmanUserId and inviteCode, when an
     * inviter user id was passed in.
     */
    String ifHaveRole;
    String salesmanUserId;
    /**
     * Coordinates are strings, filled from the device fix by way of ELocationCity.
     */
    String longitude;
    String latitude;
    String invitedByExtra;
    String inviteCode;
    String registerChannel;

    /**
     * Each code is paired with its name; all six are copied from one ELocationCity and stay null
     * when no location result arrived.
     */
    String provinceCode;
    String registerProvince;
    String cityCode;
    String registerCity;
    String areaCode;
    String registerArea;

    public ReqRegisterMember() {
        super("mms-app/member/register/registerMember");
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyCodeType(String verifyCodeType) {
        this.verifyCodeType = verifyCodeType;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIfHaveRole(String ifHaveRole) {
        this.ifHaveRole = ifHaveRole;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public void setPasswordGrade(String passwordGrade) {
        this.passwordGrade = passwordGrade;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setRegisterChannel(String registerChannel) {
        this.registerChannel = registerChannel;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRegisterProvince(String registerProvince) {
        this.registerProvince = registerProvince;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setRegisterCity(String registerCity) {
        this.registerCity = registerCity;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setRegisterArea(String registerArea) {
        this.registerArea = registerArea;
    }

    public void setSalesmanUserId(String salesmanUserId) {
        this.salesmanUserId = salesmanUserId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setInvitedByExtra(String invitedByExtra) {
        this.invitedByExtra = invitedByExtra;
    }

    /**
     * The only getter; the activity reads it to pass the phone number to the success screen.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}
