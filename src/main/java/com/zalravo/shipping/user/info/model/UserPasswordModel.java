/*
 * View model for the password change flow. It forwards SMSCodeModel's send, image-code and check
 * callbacks to the view under named events, then submits a ReqPassword the caller has already
 * filled.
 */
package com.zalravo.shipping.user.info.model;

import com.calvidor.lib.rx.IResultSuccess;
import com.zalravo.comm.data.SMSCodeModel;
import com.zalravo.comm.data.request.ReqSendCode;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.shipping.user.login.model.ReqPassword;

public class UserPasswordModel extends SMSCodeModel {


    @Override
    public void onSendCode(boolean success, String msg) {
        setValue("onSendCodeSuccess", success, msg);
    }

    @Override
    public void onShowImageVerifyCode(ReqSendCode reqSendCode) {
        setValue("onShowImageVerifyCode", reqSendCode);
    }

    @Override
    public void onCheckSuccess() {
        setValue("onCheckSuccess");
    }

    /**
     * 更改密码
     */
    public void savePassword(ReqPassword request) {
        // Uses IResultSuccess, so only onSuccess is supplied here. On success, the server message
        // is passed along for the view to show.
        execute(false, request, new IResultSuccess<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> resultDataBaseRsp) throws Exception {
                if (resultDataBaseRsp.success()) {
                    setValue("onSaveSuccess", resultDataBaseRsp.getMsg());
                } else {
                    showDialogToast(resultDataBaseRsp.getMsg());
                }
            }
        });
    }
}
