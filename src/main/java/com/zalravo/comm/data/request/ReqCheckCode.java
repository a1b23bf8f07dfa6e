/*
 * Posts the mobile number, the typed code, its delivery type and the asking module to the check
 * endpoint; the answer is a bare envelope, so only its code, msg and success() matter.
 */
package com.zalravo.comm.data.request;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

/**
 * 校验验证码
 */
public class ReqCheckCode extends BaseNewRequest<BaseRsp<ResultData>> {

    /**
     * These package-private fields form the JSON body, since BaseNewRequest sends the request
     * object itself.
     */
    String mobile;
    String verifyCode;
    /** 验证码类型 1 短信 2 语音 */
    String verifyCodeType;
    String moduleType;

    public ReqCheckCode() {
        super("mms-app/mms/verifyCode/checkVerifyCode");
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyCodeType(String verifyCodeType) {
        this.verifyCodeType = verifyCodeType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }
}
