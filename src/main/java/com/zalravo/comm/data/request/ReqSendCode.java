/*
 * Asks the backend to send a verification code to mobile. The five fields, set through plain
 * accessors, become the JSON body because BaseNewRequest posts the object itself. The answer is a
 * bare envelope, so only its code, msg and success() matter to callers.
 */
package com.zalravo.comm.data.request;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

/**
 * 发送验证码. type "1" sends an SMS, "2" a voice call; moduleType names the screen asking.
 */
public class ReqSendCode extends BaseNewRequest<BaseRsp<ResultData>> {

    /** 手机号 */
    String mobile;
    /** 验证码类型 1 短信 2 语音 */
    String type;
    /** 模块类型 */
    String moduleType;
    /** 图片验证码 */
    String imageCode;
    /** 平台类型 */
    String plateFormType;

    /**
     * code stays null, so the path goes under HttpURLConfig.getUrl rather than the oil service.
     */
    public ReqSendCode() {
        super("mms-app/mms/verifyCode/sendVerifyCode");
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getImageCode() {
        return imageCode;
    }

    /**
     * Needed when EShowVerifyCode.show() is true for the same mobile.
     */
    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }

    public String getPlateFormType() {
        return plateFormType;
    }

    public void setPlateFormType(String plateFormType) {
        this.plateFormType = plateFormType;
    }
}
