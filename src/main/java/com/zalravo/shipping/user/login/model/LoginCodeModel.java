/*
 * Code-based login, which forwards the image-check and send-code callbacks through setValue under
 * its own names.
 */
package com.zalravo.shipping.user.login.model;

import com.zalravo.comm.data.request.ReqSendCode;

public class LoginCodeModel extends LoginModel {

    @Override
    public void onShowImageVerifyCode(ReqSendCode reqSendCode) {
        setValue("onShowImageVerifyCode", reqSendCode);
    }

    @Override
    public void onSendCode(boolean relust, String msg) {
        setValue("onSendCodeRelust", relust, msg);
    }
}
