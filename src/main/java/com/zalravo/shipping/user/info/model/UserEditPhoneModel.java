/*
 * View model for changing the account phone number and for the face checks around it. SMS-code
 * callbacks from SMSCodeModel are forwarded to the view as named values. saveNewPhone chains a
 * code check into the update request, so the update is sent only after the new code verifies. Each
 * face method issues one request and posts its data under a named event, or shows a message.
 * Results reach the screen through setValue names the view must match.
 */
package com.zalravo.shipping.user.info.model;

import android.util.Log;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.rx.IResult;
import com.zalravo.comm.data.SMSCodeModel;
import com.zalravo.comm.data.request.ReqCheckCode;
import com.zalravo.comm.data.request.ReqSendCode;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.livecard.FaceInfo;
import com.zalravo.livecard.ReqFaceInfo;
import com.zalravo.shipping.user.account.req.ReCheckRiskFaceRecord;
import com.zalravo.shipping.user.account.req.RspCheckRiskFaceRecord;
import com.zalravo.shipping.user.info.req.ReQueryRiskFaceDetail;
import com.zalravo.shipping.user.info.req.RspQueryRiskFaceDetail;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class UserEditPhoneModel extends SMSCodeModel {

    @Override
    public void onCheckSuccess() {
        setValue("onCheckSuccess");
    }

    @Override
    public void onSendCode(boolean success, String msg) {
        setValue("onSendCode", success, msg);
    }

    @Override
    public void onShowImageVerifyCode(ReqSendCode reqSendCode) {
        setValue("onShowImageVerifyCode", reqSendCode);
    }

    /**
     * The old-prefixed parameters describe the verification already done for the current number;
     * phone, code and codeType are for the new number, and reqCheckCode is the check sent first.
     */
    public void saveNewPhone(final String oldMobile, final String oldVerifyCode, final String oldVerifyCodeType, final String oldModuleType, final String phone, final String code, final String codeType, ReqCheckCode reqCheckCode) {
        execute(false, Observable.just(reqCheckCode).flatMap(new Function<ReqCheckCode, ObservableSource<BaseRsp<ResultData>>>() {
            @Override
            public ObservableSource<BaseRsp<ResultData>> apply(ReqCheckCode reqCheckCode) throws Exception {
                // getCheckVerifyCode comes from SMSCodeModel; its response decides whether the
                // update step runs.
                return getCheckVerifyCode(reqCheckCode);
            }
        }).flatMap(new Function<BaseRsp<ResultData>, ObservableSource<BaseRsp<ResultData>>>() {
            @Override
            public ObservableSource<BaseRsp<ResultData>> apply(BaseRsp<ResultData> resultDataBaseRsp) throws Exception {
                // If the check fails, its response is passed down unchanged, so onSuccess shows
                // that message instead of posting onEditSuccess.
                if (resultDataBaseRsp.success()) {
                    ReqUpdateUseInfo request = new ReqUpdateUseInfo();
                    request.verifyCode = code;
                    request.verifyCodeType = codeType;
                    request.oldMobile = oldMobile;
                    request.oldModuleType = oldModuleType;
                    request.oldVerifyCode = oldVerifyCode;
                    request.oldVerifyCodeType = oldVerifyCodeType;
                    // The new number's moduleType is fixed at "4", while oldModuleType comes from
                    // the caller.
                    request.moduleType = "4";
                    Log.i("UserEditPhoneModel", oldMobile + "|" + oldModuleType + "|" + oldVerifyCodeType);
                    // buildPhone runs last, so subType and updateBy come from the login held at
                    // send time.
                    return request.buildPhone(phone).getTask();
                }
                return Observable.just(resultDataBaseRsp);
            }
        }), new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> resultDataBaseRsp) throws Exception {
                // Receives either the update response or a rejected check response; in both cases
                // an unsuccessful one shows its own message.
                if (resultDataBaseRsp.success()) {
                    setValue("onEditSuccess");
                } else {
                    showDialogToast(resultDataBaseRsp.getMsg());
                }
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }
        });
    }

    //风控人脸核验-结果查询
    public void checkRiskFaceRecord(String recordNo) {
        // On success, posts the record data as onCheckRiskFaceRecordSuccess; an unsuccessful
        // response shows the result message carried in its data, not the response message.
        execute(false, new ReCheckRiskFaceRecord(recordNo), new IResult<BaseRsp<RspCheckRiskFaceRecord>>() {
            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<RspCheckRiskFaceRecord> objectBaseRsp) throws Exception {
                if (objectBaseRsp.success()) {
                    setValue("onCheckRiskFaceRecordSuccess", objectBaseRsp.getData());
                } else {
                    showDialogToast(objectBaseRsp.getData().getResultMsg());
                }
            }
        });
    }

    /**
     * Looks up face-check detail for a mobile and record number, with the same success and failure
     * handling as checkRiskFaceRecord.
     */
    public void queryRiskFaceDetail(String mobile, String recordNo) {
        execute(false, new ReQueryRiskFaceDetail(mobile, recordNo), new IResult<BaseRsp<RspQueryRiskFaceDetail>>() {
                    @Override
                    public void onFail(HandleException e) {
                        showDialogToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseRsp<RspQueryRiskFaceDetail> loginBaseRsp) throws Exception {
                        if (loginBaseRsp.success()) {
                            setValue("onQueryRiskFaceDetailSuccess", loginBaseRsp.getData());
                        } else {
                            showDialogToast(loginBaseRsp.getData().getResultMsg());
                        }
                    }
                }
        );
    }

    /**
     * Fetches face data with no arguments and posts it as onAuthSuccess.
     */
    public void getFaceInfo() {
        execute(false, new ReqFaceInfo(), new IResult<BaseRsp<FaceInfo>>() {
            @Override
            public void onSuccess(BaseRsp<FaceInfo> faceInfoBaseRsp) throws Exception {
                if (faceInfoBaseRsp.success()) {
                    setValue("onAuthSuccess", faceInfoBaseRsp.getData());
                } else {
                    showDialogToast(faceInfoBaseRsp.getData().getResultMsg());
                }
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }
        });
    }

    /**
     * Unlike the other requests here, this passes true to execute and never shows a toast. Failure
     * is posted as faceRecognitionFailed with the message. Success is posted as
     * faceRecognitionSuccess with the whole response, unchecked, so the view must test success
     * itself.
     */
    public void faceRegionV2(String faceId) {
        execute(true, new ReqUserEditFaceRegion(faceId, "ship"), new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onFail(HandleException e) {
                setValue("faceRecognitionFailed", e.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<ResultData> resultDataBaseRsp) throws Exception {
                setValue("faceRecognitionSuccess", resultDataBaseRsp);
            }
        });
    }

}
