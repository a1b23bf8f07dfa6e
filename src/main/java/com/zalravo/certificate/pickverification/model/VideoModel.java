/*
 * Runs the network and upload calls for face recognition and its appeals, and reports outcomes to
 * the observing screen through setValue under string keys. The recognition, face-info and
 * user-info calls publish both a success key and a failure key. The appeal submit, cancel and
 * detail calls publish only on success and show failures with showDialogToast. The two image
 * uploads share one retry dialog, which re-runs whichever upload failed, and each upload hides the
 * loading indicator it showed on every path.
 */
package com.zalravo.certificate.pickverification.model;

import android.text.TextUtils;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.certificate.pickverification.bean.FaceRegionBean;
import com.zalravo.certificate.pickverification.req.EAppealDetailV1;
import com.zalravo.certificate.pickverification.req.ReqFaceRecognitionAppeal;
import com.zalravo.certificate.pickverification.req.ReqFaceRecognitionAppealCancel;
import com.zalravo.certificate.pickverification.req.ReqFaceRecognitionAppealDetailV1;
import com.zalravo.certificate.pickverification.req.ReqFaceRecognitionForVideoV1;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.EUser;
import com.zalravo.comm.data.request.ReqUserBriefInfo;
import com.zalravo.comm.file.IFileServer;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.livecard.FaceInfo;
import com.zalravo.livecard.ReqFaceInfo;

import java.io.File;

public class VideoModel extends BaseViewModel {

    /**
     * bigType为"0"时走faceRecognitionV2，否则走faceRecognitionForRelation
     */
    public void faceRecognitionV2(ReqFaceRecognitionForVideoV1 requestData,String bigType) {
        // TextUtils.equals tolerates null, so a bigType of null or "1" both take the relation
        // path. Both paths publish under the same keys, so the observer cannot tell which endpoint
        // answered.
        if(TextUtils.equals("0",bigType)){
            requestData.setPath("mms-app/getBackAccount/faceRecognitionV2");
        }else{
            requestData.setPath("mms-app/relation/faceRecognitionForRelation");
        }
        execute(false, requestData, new IResult<BaseRsp<FaceRegionBean>>() {
            @Override
            public void onSuccess(BaseRsp<FaceRegionBean> faceRegion) throws Exception {
                // The whole response is published, so the observer must check success() itself;
                // only calls that end in onFail reach faceRecognitionFailed.
                setValue("faceRecognitionSuccess", faceRegion);
            }

            @Override
            public void onFail(HandleException e) {
                setValue("faceRecognitionFailed", e.getMessage());
            }
        });
    }

    public void upLoadPic(final String filePath) {
        showLoading(false);
        IFileServer fileServer = CommServer.getFileServer();
        File file = new File(filePath);
        // A missing file is reported by toast and never reaches the uploader or the retry dialog.
        if (file.exists()) {
            putDisposable(fileServer.update(file, new IFileServer.OnFileUploaderListener() {
                @Override
                public void onSuccess(File file, String fileUrl) {
                    hideLoading();
                    setValue("upLoadPicSuccess", file, fileUrl);
                }

                @Override
                public void onFailure(File file, String error) {
                    hideLoading();
                    showToast(error);
                    // Type "1" makes the retry dialog call upLoadPic again with the same path, so
                    // repeated failures keep offering retries.
                    showUploadPicDialog(filePath, "1");
                }
            },true));
        } else {
            hideLoading();
            showToast("图片文件不存在");
        }
    }

    public void getFaceInfo(String cardName, String cardNo) {
        ReqFaceInfo reqFaceInfo = new ReqFaceInfo();
        reqFaceInfo.setIdCardName(cardName);
        reqFaceInfo.setIdCardNo(cardNo);
        execute(false, reqFaceInfo, new IResult<BaseRsp<FaceInfo>>() {
            @Override
            public void onSuccess(BaseRsp<FaceInfo> data) throws Exception {
                // Non-success responses read the message from getData() when a payload is
                // present, otherwise from the response itself.
                if (data.success()) {
                    setValue("onAuthSuccess", data.getData());
                } else {
                    setValue("onAuthFailed", data.getData() != null
                            ? data.getData().getResultMsg() : data.getMsg());
                }
            }

            @Override
            public void onFail(HandleException e) {
                // Errors raised by the call share the onAuthFailed key with non-success responses,
                // so the observer gets a message string either way.
                setValue("onAuthFailed", e.getMessage());
            }
        });
    }


    public void queryUserBriefInfo(ReqUserBriefInfo requestData) {
        execute(false, requestData, new IResult<BaseRsp<EUser>>() {
            @Override
            public void onSuccess(BaseRsp<EUser> data) throws Exception {
                // The raw response is published without checking success(), unlike getFaceInfo.
                setValue("onUserBriefInfoSuccess", data);
            }

            @Override
            public void onFail(HandleException e) {
                setValue("onUserBriefInfoFail", e.getMessage());
            }
        });
    }

    /**
     * Same flow as upLoadPic, except that the uploader gets false instead of true, a failure
     * retries through type "2", and a missing file only hides the loading indicator, with no
     * toast.
     */
    public void upLoadPicNoZip(final String filePath) {
        showLoading(false);
        IFileServer fileServer = CommServer.getFileServer();
        File file = new File(filePath);
        if (file.exists()) {
            putDisposable(fileServer.update(file, new IFileServer.OnFileUploaderListener() {
                @Override
                public void onSuccess(File file, String fileUrl) {
                    hideLoading();
                    setValue("upLoadPicSuccess", file, fileUrl);
                }

                @Override
                public void onFailure(File file, String error) {
                    hideLoading();
                    showToast(error);
                    showUploadPicDialog(filePath, "2");
                }
            },false));
        } else {
            hideLoading();
        }
    }

    private void showUploadPicDialog(String filePath, String type) {
        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder.setTitle("提示");
        dialogBuilder.setMessage("图片上传失败，请重新上传！");
        // Type "1" retries upLoadPic and "2" retries upLoadPicNoZip; any other type just
        // dismisses. The retry starts before dismiss and shows its own loading indicator.
        dialogBuilder.setOkListener((dialog, which) -> {
            if (TextUtils.equals(type, "1")) {
                upLoadPic(filePath);
            } else if (TextUtils.equals(type, "2")) {
                upLoadPicNoZip(filePath);
            }
            dialog.dismiss();
        });
        showDialog(dialogBuilder);
    }


    /**
     * @param requestData 提交申诉接口
     */
    public void faceRecognitionAppeal(ReqFaceRecognitionAppeal requestData) {

        execute(true, requestData, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> result) throws Exception {
                // Published whether or not the response reports success; failures that reach
                // onFail produce no key, only the dialog toast.
                setValue("faceRecognitionAppealSuccess", result);
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }
        });

    }


    /**
     * @param requestData 申诉撤销接口
     */
    public void faceRecognitionAppealCancel(ReqFaceRecognitionAppealCancel requestData) {

        execute(true, requestData, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> result) throws Exception {
                setValue("faceRecognitionAppealCancelSuccess", result);
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }
        });

    }


    /**
     * @param requestData 查询申诉结果接口
     */
    public void faceRecognitionAppealDetail(ReqFaceRecognitionAppealDetailV1 requestData) {

        execute(true, requestData, new IResult<BaseRsp<EAppealDetailV1>>() {
            @Override
            public void onSuccess(BaseRsp<EAppealDetailV1> result) throws Exception {
                // Only the payload's result field is published, not the response wrapper, so the
                // observer receives no success flag or message.
                setValue("faceRecognitionAppealDetailSuccess", result.getData().result);
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }
        });

    }


}
