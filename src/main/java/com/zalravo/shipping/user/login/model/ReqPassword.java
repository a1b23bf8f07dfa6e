/*
 * Builds the password-change request. The two build methods set mobile, operateType ("1" for edit,
 * "3" for forgot) and pwdType "0". The new password and verification fields are filled through the
 * setters before ForgetModel.save sends it.
 */
package com.zalravo.shipping.user.login.model;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

/**
 * 修改密码
 */
public class ReqPassword extends BaseNewRequest<BaseRsp<ResultData>> {
    String channel = "2";
    String operateType;
    String mobile;
    String pwdType;
    String newPwd;
    String verifyCode;
    String verifyCodeType;
    String moduleType;

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyCodeType(String verifyCodeType) {
        this.verifyCodeType = verifyCodeType;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public ReqPassword() {
        super("mms-app/member/updatePassword");
    }

    /**
     * Returns this, so the setters can be chained on the same object after building.
     */
    public ReqPassword buildEidtPassword(String mobile) {
        this.mobile = mobile;
        operateType = "1";
        pwdType = "0";
        return this;
    }

    public ReqPassword buildForgetPassword(String mobile) {
        this.mobile = mobile;
        operateType = "3";
        pwdType = "0";
        return this;
    }
}
