/*
 * Posts only the mobile number; the EShowVerifyCode answer decides whether the send-code step
 * needs an image code.
 */
package com.zalravo.comm.data.request;

import com.zalravo.comm.data.entity.EShowVerifyCode;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

/**
 * 是否需要图片验证码
 */
public class ReqShowVerifyCode extends BaseNewRequest<BaseRsp<EShowVerifyCode>> {

    String mobile;

    /**
     * mobile is fixed here, as the class has no setter.
     */
    public ReqShowVerifyCode(String mobile) {
        super("mms-app/mms/verifyCode/showImageVerifyCode");
        this.mobile = mobile;
    }
}
