/*
 * Runs the four change-management requests through BaseViewModel.execute and turns each outcome
 * into a keyed setValue, a toast or a dialog for whatever observes this model. Each success
 * handler still checks resultData.success(), because a delivered response can report failure. The
 * list calls and fetchChangeBtn pair failures with a message and an Error key, except the
 * SCM0000005 case. checkAmountControl alone passes false to execute.
 */
package com.zalravo.shipping.changemanager.model;

import android.content.Context;
import android.text.TextUtils;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.pluginserver.AMainServer;

public class ChangeManagerModel extends BaseViewModel {

    /**
     * Posts the whole AgreeChangeResp page under fetchChangeAgreeListSuccess. A server-reported
     * failure and a transport failure both end in a toast and fetchChangeAgreeListError with no
     * data, so observers can handle them the same way.
     */
    public void fetchChangeAgreeList(AgreeChangeReq mChangeAgreeReq) {
        execute(true, mChangeAgreeReq, new IResult<BaseRsp<AgreeChangeResp>>() {
            @Override
            public void onSuccess(BaseRsp<AgreeChangeResp> resultData) throws Exception {
                if (resultData.success()) {
                    setValue("fetchChangeAgreeListSuccess", resultData.getData());
                } else {
                    showToast(resultData.getMsg());
                    setValue("fetchChangeAgreeListError");
                }
            }

            @Override
            public void onFail(HandleException handleException) {
                showToast(handleException.getMsg());
                setValue("fetchChangeAgreeListError");
            }
        });
    }

    /**
     * Same flow as fetchChangeAgreeList, using the history request and the fetchChangeHistoryList
     * success and error keys.
     */
    public void fetchChangeHistoryList(ChangeHistoryReq mChangeHistoryReq) {
        execute(true, mChangeHistoryReq, new IResult<BaseRsp<ChangeHistoryResp>>() {
            @Override
            public void onSuccess(BaseRsp<ChangeHistoryResp> resultData) throws Exception {
                if (resultData.success()) {
                    setValue("fetchChangeHistoryListSuccess", resultData.getData());
                } else {
                    showToast(resultData.getMsg());
                    setValue("fetchChangeHistoryListError");
                }
            }

            @Override
            public void onFail(HandleException handleException) {
                showToast(handleException.getMsg());
                setValue("fetchChangeHistoryListError");
            }
        });
    }

    /**
     * context is kept by the callback so the dialog button can later pass it to
     * openCyrExpiredCertificateManagementActivity. A successful answer posts fetchChangeBtnSuccess
     * with no data.
     */
    public void fetchChangeBtn(ChangeBtnReq mChangeBtnReq, final Context context) {
        execute(true, mChangeBtnReq, new IResult<BaseRsp<ChangeBtnResp>>() {
            @Override
            public void onSuccess(BaseRsp<ChangeBtnResp> resultData) throws Exception {
                if (resultData.success()) {
                    setValue("fetchChangeBtnSuccess");
                } else {
                    // For the SCM0000005 code, a dialog shows the server message, and its OK
                    // button dismisses the dialog before opening that screen. This branch posts no
                    // key, so observers receive neither success nor error.
                    if (TextUtils.equals("SCM0000005", resultData.getCode())) {
                        DialogBuilder dialogBuilder = new DialogBuilder();
                        dialogBuilder.setTitle("温馨提示");
                        dialogBuilder.setMessage(resultData.getMsg());
                        dialogBuilder.setOKTextListener("去完善", (dialog, which) -> {
                            dialog.dismiss();
                            //打开过期证件管理
                            AMainServer.getPluginServer().openCyrExpiredCertificateManagementActivity(context);
                        });
                        showDialog(dialogBuilder);
                    } else {
                        showToast(resultData.getMsg());
                        setValue("fetchChangeBtnError");
                    }
                }
            }

            @Override
            public void onFail(HandleException handleException) {
                showToast(handleException.getMsg());
                setValue("fetchChangeBtnError");
            }
        });
    }

    /**
     * Unlike the other three calls, every failure here is shown with showDialogToast instead of
     * showToast.
     */
    public void checkAmountControl(ReqCheckAmountControl mReq) {
        execute(false, mReq, new IResult<BaseRsp<RspCheckAmountControl>>() {
            @Override
            public void onFail(HandleException handleException) {
                showDialogToast(handleException.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<RspCheckAmountControl> resultData) throws Exception {
                // Success posts only getNotice() from the response body, not the whole body.
                // SCM0000018 posts the server message under checkAmountControlError. Any other
                // code, or a transport failure, shows a dialog toast and posts nothing.
                if (resultData.success()) {
                    setValue("checkAmountControlSuccess", resultData.getData().getNotice());
                } else if (TextUtils.equals("SCM0000018", resultData.getCode())) {
                    setValue("checkAmountControlError", resultData.getMsg());
                } else {
                    showDialogToast(resultData.getMsg());
                }
            }
        });
    }
}
