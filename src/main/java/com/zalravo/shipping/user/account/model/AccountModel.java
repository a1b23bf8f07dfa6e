/*
 * Runs the account flow's server calls and publishes each outcome under a string key for the
 * observing screen, as setNewPassword does for AccountSetPwdActivity. Most methods pass a request
 * object to the inherited execute together with an IResult callback. Transport failures show a
 * dialog toast with the exception message. Where the response's success flag is checked, a failed
 * response shows the message from its data instead. upLoadPic uses the common file server rather
 * than execute and manages the loading indicator itself.
 */
package com.zalravo.shipping.user.account.model;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.file.IFileServer;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.livecard.FaceInfo;
import com.zalravo.livecard.OrcInfo;
import com.zalravo.livecard.ReqFaceInfo;
import com.zalravo.livecard.ReqOcrInfo;
import com.zalravo.shipping.user.account.req.ReCheckRiskFaceRecord;
import com.zalravo.shipping.user.account.req.ReqAuthenticationAddIDcard;
import com.zalravo.shipping.user.account.req.ReqFaceRecognition;
import com.zalravo.shipping.user.account.req.ReqPwdMember;
import com.zalravo.shipping.user.account.req.RspCheckRiskFaceRecord;
import com.zalravo.user.account.req.AccountInfoBean;
import com.zalravo.user.account.req.AccountInfoList;
import com.zalravo.user.account.req.ReqAccountInfo;

import java.io.File;

public class AccountModel extends BaseViewModel {

    /**
     * Publishes the whole response under "onFaceRecognition" even when the server reports failure,
     * so the observer must check success itself.
     */
    public void faceRecognition(ReqFaceRecognition reqFaceRecognition) {
        execute(true, reqFaceRecognition, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onFail(HandleException handler) {
                showDialogToast(handler.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<ResultData> response) throws Exception {
                setValue("onFaceRecognition", response);
            }

        });
    }

    /**
     * Like faceRecognition, this publishes any response that reaches onSuccess, here under
     * "onAuthenticationAddIDcardSuccess", with no success check.
     */
    public void memberAuthenticationAddIDcard(ReqAuthenticationAddIDcard reqFaceRecognition) {
        execute(true, reqFaceRecognition, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onFail(HandleException handler) {
                showDialogToast(handler.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<ResultData> response) throws Exception {
                setValue("onAuthenticationAddIDcardSuccess", response);
            }

        });
    }

    /**
     * Wraps the record ID in a request. On success only the response data is published, not the
     * whole BaseRsp.
     */
    public void checkRiskFaceRecord(String recordId) {
        ReCheckRiskFaceRecord faceRecord = new ReCheckRiskFaceRecord(recordId);
        execute(false, faceRecord, new IResult<BaseRsp<RspCheckRiskFaceRecord>>() {
            @Override
            public void onFail(HandleException handler) {
                showDialogToast(handler.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<RspCheckRiskFaceRecord> response) throws Exception {
                if (response.success()) {
                    setValue("onCheckRiskFaceRecordSuccess", response.getData());
                } else {
                    // On a failed response the message is read from getData(), so this path
                    // expects data to be present even when success is false.
                    showDialogToast(response.getData().getResultMsg());
                }
            }

        });
    }


    /**
     * Publishes the FaceInfo data under "onFaceInfoSuccess" only when success() is true.
     */
    public void getFaceInfo(ReqFaceInfo reqFaceRecognition) {
        execute(true, reqFaceRecognition, new IResult<BaseRsp<FaceInfo>>() {
            @Override
            public void onFail(HandleException handler) {
                showDialogToast(handler.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<FaceInfo> response) throws Exception {
                if (response.success()) {
                    setValue("onFaceInfoSuccess", response.getData());
                } else {
                    showDialogToast(response.getData().getResultMsg());
                }
            }

        });
    }

    public void setNewPassword(ReqPwdMember reqPwdMember) {
        execute(false, reqPwdMember, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onFail(HandleException handler) {
                showDialogToast(handler.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<ResultData> response) throws Exception {
                if (response.success()) {
                    setValue("setNewPasswordSuccess", response);
                } else {
                    showDialogToast(response.getData().getResultMsg());
                }
            }

        });
    }

    /**
     * Loading is shown before the file check, so every branch must hide it. Each upload callback
     * does, and a missing file hides it without a toast or a published value.
     */
    public void upLoadPic(String imgUrl) {
        showLoading(true);
        IFileServer fileServer = CommServer.getFileServer();
        File file = new File(imgUrl);
        if (file.exists()) {
            putDisposable(fileServer.update(file, new IFileServer.OnFileUploaderListener() {
                @Override
                public void onSuccess(File file, String fileUrl) {
                    hideLoading();
                    // Publishes both the local file and its uploaded URL under one key, so the
                    // observer receives two arguments.
                    setValue("upLoadPicSuccess", file, fileUrl);
                }

                @Override
                public void onFailure(File file, String message) {
                    hideLoading();
                    // Upload failures use a plain toast with the uploader's message rather than a
                    // dialog toast.
                    showToast(message);
                }
            }, true));
        } else {
            hideLoading();
        }
    }

    /**
     * On success, publishes the account list from the response data under
     * "onQueryAccountInfoSuccess".
     */
    public void queryAccountInfo(ReqAccountInfo reqAccountInfo) {
        execute(false, reqAccountInfo, new IResult<BaseRsp<AccountInfoList<AccountInfoBean>>>() {
            @Override
            public void onFail(HandleException handler) {
                showDialogToast(handler.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<AccountInfoList<AccountInfoBean>> response) throws Exception {
                if (response.success()) {
                    setValue("onQueryAccountInfoSuccess", response.getData());
                } else {
                    showDialogToast(response.getData().getResultMsg());
                }
            }

        });
    }

    /**
     * Takes no input and sends a new ReqOcrInfo on each call. On success it publishes the OCR data
     * under "onOrcInfoSuccess".
     */
    public void getOrcInfo() {
        execute(true, new ReqOcrInfo(), new IResult<BaseRsp<OrcInfo>>() {
            @Override
            public void onFail(HandleException handler) {
                showDialogToast(handler.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<OrcInfo> response) throws Exception {
                if (response.success()) {
                    setValue("onOrcInfoSuccess", response.getData());
                } else {
                    showDialogToast(response.getData().getResultMsg());
                }
            }

        });

    }

}
