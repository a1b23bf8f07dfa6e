/*
 * Relays the SMS-code steps of the forgot-password flow and submits the new password. Each
 * SMSCodeModel callback is passed to setValue under its own name with the same arguments, so an
 * observer must match those names exactly. The send-code result goes out as "onSendCode", while
 * LoginCodeModel uses "onSendCodeRelust" for the same callback. save sends a ReqPassword; only a
 * successful response reports "onSaveSuccess" with the server message.
 */
package com.zalravo.shipping.user.login.model;

import com.calvidor.lib.rx.IResultSuccess;
import com.zalravo.comm.data.SMSCodeModel;
import com.zalravo.comm.data.request.ReqSendCode;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

public class ForgetModel extends SMSCodeModel {

    @Override
    public void onShowImageVerifyCode(ReqSendCode reqSendCode) {
        setValue("onShowImageVerifyCode", reqSendCode);
    }

    @Override
    public void onSendCode(boolean relust, String msg) {
        setValue("onSendCode", relust, msg);
    }

    @Override
    public void onCheckSuccess() {
        setValue("onCheckSuccess");
    }

    public void save(ReqPassword reqPassword) {
        execute(false, reqPassword, new IResultSuccess<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> rsp) throws Exception {
                if (rsp.success()) {
                    setValue("onSaveSuccess", rsp.getMsg());
                } else {
                    // A failed save never reaches "onSaveSuccess"; the server message goes to a
                    // dialog toast.
                    showDialogToast(rsp.getMsg());
                }
            }
        });
    }
}
