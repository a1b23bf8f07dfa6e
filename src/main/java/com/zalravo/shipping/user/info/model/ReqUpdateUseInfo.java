/*
 * Request for the member basic-info update endpoint; one class serves phone, avatar and region
 * changes. Each build method stamps the current login's subType and userId as updateBy before
 * filling its own field, and returns the same instance for chaining.
 */
package com.zalravo.shipping.user.info.model;

import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

/**
 * 更新用户基本信息
 */
public class ReqUpdateUseInfo extends BaseNewRequest<BaseRsp<ResultData>> {

    /**
     * Package-private, so UserEditPhoneModel in this package assigns the verification fields
     * directly instead of through setters.
     */
    String subType;
    String updateBy;
    String headUrl;

    String mobile;

    String oldMobile;
    String oldModuleType;
    String oldVerifyCode;
    String oldVerifyCodeType;

    String moduleType;
    String verifyCode;
    String verifyCodeType;

    String provinceName;
    String cityName;
    String areaName;
    String provinceCode;
    String cityCode;
    String areaCode;

    public ReqUpdateUseInfo() {
        super("mms-app/member/updateUserBasicInfo");
    }

    public ReqUpdateUseInfo buildPhone(String mobile) {
        ELogin eLogin = CommServer.getUserServer().getLogin();
        // With no cached login, subType and updateBy stay null and only the mobile field is
        // filled.
        if (eLogin != null) {
            this.subType = eLogin.getSubType();
            this.updateBy = eLogin.getUserId();
        }
        this.mobile = mobile;
        return this;
    }

    public ReqUpdateUseInfo buildHead(String headUrl) {
        ELogin eLogin = CommServer.getUserServer().getLogin();
        if (eLogin != null) {
            this.subType = eLogin.getSubType();
            this.updateBy = eLogin.getUserId();
        }
        this.headUrl = headUrl;
        return this;
    }

    /**
     * Sets only the identity fields; region names and codes come from setCityName and setCityCode,
     * which can be called in either order.
     */
    public ReqUpdateUseInfo buildCity() {
        ELogin eLogin = CommServer.getUserServer().getLogin();
        if (eLogin != null) {
            this.subType = eLogin.getSubType();
            this.updateBy = eLogin.getUserId();
        }
        return this;
    }

    public void setCityName(String provinceName, String cityName, String areaName) {
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.areaName = areaName;
    }

    public void setCityCode(String provinceCode, String cityCode, String areaCode) {
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.areaCode = areaCode;
    }

    /**
     * Joins the three names with no separator; a null part becomes the text "null", so province A,
     * city B and a null area give "ABnull".
     */
    public String getCity() {
        return provinceName + cityName + areaName;
    }
}
