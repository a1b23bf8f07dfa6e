/*
 * Body of the verify-code check request sent by the model's checkVerifyCode, with
 * ERegisterCheckCode as reply data. Setters fill it and getters read it back, as the model does
 * with getMobile for onPhoneExist.
 */
package com.zalravo.shipping.user.register.model;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

public class ReqRegisterCheckCode extends BaseNewRequest<BaseRsp<ERegisterCheckCode>> {

    /**
     * 用户类型
     */
    String userType;
    /**
     * 手机号
     */
    String mobile;
    /**
     * 验证码
     */
    String verifyCode;
    /**
     * 验证码类型
     */
    String verifyCodeType;
    /**
     * 模块类型
     */
    String moduleType;
    /**
     * 客户端类型
     */
    String clientType = "ANDROID";

    /**
     * The endpoint path is fixed here; clientType starts as "ANDROID", and this class has no
     * setter for it.
     */
    public ReqRegisterCheckCode() {
        super("mms-app/mms/verifyCode/checkVerifyCode");
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setVerifyCodeType(String verifyCodeType) {
        this.verifyCodeType = verifyCodeType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getClientType() {
        return clientType;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getVerifyCodeType() {
        return verifyCodeType;
    }
}
