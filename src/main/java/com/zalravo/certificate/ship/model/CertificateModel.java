/*
 * A view model for the certificate and ship screens, covering picture upload, face and identity
 * checks, dictionary lookups, ship declarations, member upgrades and supplementary identity data.
 * Each public method may check required fields locally, then send one request through the
 * inherited execute with an IResult callback. Results reach observers only as setValue events
 * under string keys, and errors appear as a toast or dialog toast. Several methods share an event
 * key: upload, face recognition and dictionary lookups each have two producers. Observers tell
 * these apart by the number or type of the values that come with the event.
 */
package com.zalravo.certificate.ship.model;

import android.text.TextUtils;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.zalravo.apply.req.ReqCancelShippingApply;
import com.zalravo.certificate.ship.bean.CardInfo;
import com.zalravo.certificate.ship.bean.MemberDetails;
import com.zalravo.certificate.ship.bean.UserPromoteBean;
import com.zalravo.certificate.ship.req.ReqAuthIdCard;
import com.zalravo.certificate.ship.req.ReqCardInfo;
import com.zalravo.certificate.ship.req.ReqCarrierArtificialExamine;
import com.zalravo.certificate.ship.req.ReqDictConfig;
import com.zalravo.certificate.ship.req.ReqFaceRecognitionV2;
import com.zalravo.certificate.ship.req.ReqFaceRegoin;
import com.zalravo.certificate.ship.req.ReqMemberDetail;
import com.zalravo.certificate.ship.req.ReqPerfectInof;
import com.zalravo.certificate.ship.req.ReqSupplementIdCard;
import com.zalravo.certificate.ship.req.ReqUpdateMemberInfo;
import com.zalravo.certificate.ship.req.ReqUploadRiskShipping;
import com.zalravo.certificate.ship.req.RspDictConfig;
import com.zalravo.certificate.ship.req.RspDictConfigV1;
import com.zalravo.certificate.shipmanage.req.ReqAddShippingApply;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.file.IFileServer;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.livecard.FaceInfo;
import com.zalravo.livecard.OrcInfo;
import com.zalravo.livecard.ReqFaceInfo;
import com.zalravo.livecard.ReqOcrInfo;

import java.io.File;
import java.util.List;

/**
 * Holds no fields of its own, so each call is independent. Observers must subscribe to the event
 * keys before they call the methods, because results come back only through setValue.
 */
public class CertificateModel extends BaseViewModel {

    /**
     * Uploads the local file at the given path. The result arrives later through the listener, not
     * as a return value.
     */
    public void upLoadPic(String fileName) {
        // Loading is shown before the existence check, so each branch below has to hide it again,
        // including the branch for a missing file.
        showLoading(false);
        IFileServer fileServer = CommServer.getFileServer();
        File file = new File(fileName);
        if (file.exists()) {
            // The upload handle from fileServer.update is passed to putDisposable. The final true
            // is the only difference in the upload call from upLoadPicNoZip.
            putDisposable(fileServer.update(file, new IFileServer.OnFileUploaderListener() {
                @Override
                public void onSuccess(File file, String data) {
                    hideLoading();
                    // Publishes the uploaded File together with the string the file server
                    // returned.
                    setValue("upLoadPicSuccess", file, data);
                }

                @Override
                public void onFailure(File file, String errors) {
                    hideLoading();
                    showToast(errors);
                }
            }, true));
        } else {
            // A path that does not exist produces no event and no message. Loading is only hidden.
            hideLoading();
        }
    }

    /**
     * Differs from upLoadPic only in passing true to showLoading and false as the last argument to
     * update. Both publish under "upLoadPicSuccess", so an observer cannot tell which of the two
     * produced an event.
     */
    public void upLoadPicNoZip(String fileName) {
        showLoading(true);
        IFileServer fileServer = CommServer.getFileServer();
        File file = new File(fileName);
        if (file.exists()) {
            putDisposable(fileServer.update(file, new IFileServer.OnFileUploaderListener() {
                @Override
                public void onSuccess(File file, String data) {
                    hideLoading();
                    setValue("upLoadPicSuccess", file, data);
                }

                @Override
                public void onFailure(File file, String errors) {
                    hideLoading();
                    showToast(errors);
                }
            }, false));
        } else {
            hideLoading();
        }
    }

    /**
     * The caller's code is not sent. It is echoed back with the response so the observer can match
     * the result to its request.
     */
    public void faceRecognitionV2(ReqFaceRecognitionV2 reqFaceRegoin, final String code) {
        execute(false, reqFaceRegoin, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> data) throws Exception {
                // Publishes without checking success(), so the observer must inspect the response
                // itself.
                setValue("faceRecognitionSuccess", data, code);
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }
        });
    }

    /**
     * 实名认证
     *
     * @param reqAuthIdCard 实名认证 对象
     */
    public void memberAuthAddIdCard(ReqAuthIdCard reqAuthIdCard) {
        // As in faceRecognitionV2, any response that arrives is published as it is, without a
        // success() check.
        execute(true, reqAuthIdCard, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> baseRsp) throws Exception {
                setValue("onAuthAddIdCardSuccess", baseRsp);
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }
        });
    }


    /**
     * 人脸识别
     */
    public void getFaceInfo(ReqFaceInfo info, String code) {
        execute(true, info, new IResult<BaseRsp<FaceInfo>>() {

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<FaceInfo> data) throws Exception {
                // Unlike the other face calls, this one checks success() and publishes only the
                // FaceInfo payload, paired with the caller's code.
                if (data.success()) {
                    setValue("onFaceInfoSuccess", data.getData(), code);
                } else {
                    // The failure text is read from the payload's resultMsg, or from getMsg()
                    // when there is no payload.
                    showDialogToast(data.getData() != null ? data.getData().getResultMsg() : data.getMsg());
                }
            }
        });
    }


    /**
     * Uses the same event key as faceRecognitionV2 but sends one value instead of two. Observers
     * of "faceRecognitionSuccess" must handle both shapes.
     */
    public void faceRecognition(ReqFaceRegoin reqFaceRegoin) {
        execute(false, reqFaceRegoin, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> data) throws Exception {
                setValue("faceRecognitionSuccess", data);
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }
        });
    }


    /**
     * 字典管理查询
     */
    public void queryDictConfig(final String dictCode, final ReqPerfectInof req) {
        // Only dictCode goes into the request. The form object req is never sent and is handed
        // back with the result so the screen can continue filling it.
        ReqDictConfig reqDictConfig = new ReqDictConfig();
        reqDictConfig.setDictCode(dictCode);
        execute(false, reqDictConfig, new IResult<BaseRsp<RspDictConfigV1>>() {
            @Override
            public void onSuccess(BaseRsp<RspDictConfigV1> baseRsp) throws Exception {
                if (baseRsp.success()) {
                    List<RspDictConfig> records = baseRsp.getData().getRecords();
                    // An empty record list ends quietly, with no event and no message.
                    if (records.size() == 0) {
                        return;
                    }
                    // Only the first record is used. If three records come back, records.get(0) is
                    // published and the other two are ignored.
                    RspDictConfig rspDictConfig = records.get(0);
                    setValue("queryDictConfigSuccess", rspDictConfig, req);
                } else {
                    showToast(baseRsp.getMsg());
                }
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }
        });
    }

    // 管理中心-船舶申报
    public void AddShippingApply(ReqAddShippingApply req) {
        // Fields are checked in a fixed order: name, owner, then certificate images. The first one
        // that fails shows its toast and stops the method before any request is sent.
        if (TextUtils.isEmpty(req.getShippingNm())) {
            showToast("请输入船舶名称");
            return;
        }
        if (TextUtils.isEmpty(req.getShippingOwner())) {
            showToast("请输入船舶所有人");
            return;
        }
        // A null certificate list passes this check. Only a list that exists but is empty is
        // rejected.
        if (req.getCertList() != null && req.getCertList().size() == 0) {
            showToast("请上传证明图片");
            return;
        }
        execute(true, req, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> resultDataBaseRsp) throws Exception {
                if (resultDataBaseRsp.success()) {
                    setValue("onAddShippingApply", resultDataBaseRsp);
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


    /**
     * 字典管理查询
     */
    public void queryDictConfig1(final String dictCode, final ReqUploadRiskShipping req) {
        // The same lookup as queryDictConfig, but it echoes a ReqUploadRiskShipping. It publishes
        // under the same key, so observers tell the two apart by the type of the second value.
        ReqDictConfig reqDictConfig = new ReqDictConfig();
        reqDictConfig.setDictCode(dictCode);
        execute(false, reqDictConfig, new IResult<BaseRsp<RspDictConfigV1>>() {
            @Override
            public void onSuccess(BaseRsp<RspDictConfigV1> baseRsp) throws Exception {
                if (baseRsp.success()) {
                    List<RspDictConfig> records = baseRsp.getData().getRecords();
                    if (records.size() == 0) {
                        return;
                    }
                    RspDictConfig rspDictConfig = records.get(0);
                    setValue("queryDictConfigSuccess", rspDictConfig, req);
                } else {
                    showToast(baseRsp.getMsg());
                }
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }
        });
    }


    //会员晋级
    public void userPromote(final ReqPerfectInof reqPerfectInof) {
        // ownFlag "2" runs only the common check. ownFlag "1" adds document rules when verifyType
        // is "2". Any other ownFlag, or ownFlag "1" with another verifyType, skips all local
        // checks and sends the request.
        if (TextUtils.equals("2", reqPerfectInof.getOwnFlag())) { //挂靠
            if (!check(reqPerfectInof)) {
                return;
            }
        } else if (TextUtils.equals("1", reqPerfectInof.getOwnFlag())) { //自有
            if (TextUtils.equals("2", reqPerfectInof.getVerifyType())) { // 标准
                if (!check(reqPerfectInof)) {
                    return;
                }
                // ownRelation "1" requires the attach, purchase and payment proofs. "2" requires
                // the lease and payment proofs. "3" requires the purchase and payment proofs. Any
                // other value needs nothing beyond check(). For example, with ownFlag "1",
                // verifyType "2" and ownRelation "2", a filled leaseCert but an empty paymentCert
                // shows the payment toast and sends nothing.
                if (TextUtils.equals(reqPerfectInof.getOwnRelation(), "1")) {
                    if (TextUtils.isEmpty(reqPerfectInof.getAttachCert())) {
                        showToast("请上传挂靠证明材料！");
                        return;
                    } else if (TextUtils.isEmpty(reqPerfectInof.getPurchaseCert())) {
                        showToast("请上传购买证明材料！");
                        return;
                    } else if (TextUtils.isEmpty(reqPerfectInof.getPaymentCert())) {
                        showToast("请上传支付证明材料！");
                        return;
                    }
                } else if (TextUtils.equals(reqPerfectInof.getOwnRelation(), "2")) {
                    if (TextUtils.isEmpty(reqPerfectInof.getLeaseCert())) {
                        showToast("请上传租赁证明材料！");
                        return;
                    } else if (TextUtils.isEmpty(reqPerfectInof.getPaymentCert())) {
                        showToast("请上传支付证明材料！");
                        return;
                    }
                } else if (TextUtils.equals(reqPerfectInof.getOwnRelation(), "3")) {
                    if (TextUtils.isEmpty(reqPerfectInof.getPurchaseCert())) {
                        showToast("请上传购买证明材料！");
                        return;
                    } else if (TextUtils.isEmpty(reqPerfectInof.getPaymentCert())) {
                        showToast("请上传支付证明材料！");
                        return;
                    }
                }
            }
        }


        execute(true, reqPerfectInof, new IResult<BaseRsp<UserPromoteBean>>() {
            @Override
            public void onSuccess(BaseRsp<UserPromoteBean> baseRsp) throws Exception {
                if (baseRsp.success()) {
                    setValue("userPromoteSuccess", baseRsp);
                } else if (TextUtils.equals("MP300363", baseRsp.getCode())) {
                    setValue("onUserPromoteError", baseRsp.getMsg());
                } else {
                    showDialogToast(baseRsp.getData().getResultMsg());
                }
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }
        });
    }

    /**
     * Shared by both validated branches of userPromote. It tests nine fields in a fixed order,
     * shows a toast for the first empty one and returns false. It returns true only when all nine
     * are non-empty.
     */
    private boolean check(ReqPerfectInof reqPerfectInof) {
        if (TextUtils.isEmpty(reqPerfectInof.getShippingNm())) {
            showToast("请输入船舶名称");
            return false;
        }
        if (TextUtils.isEmpty(reqPerfectInof.getShippingOwner())) {
            showToast("请输入船舶所有人");
            return false;
        }
        if (TextUtils.isEmpty(reqPerfectInof.getAisPic())) {
            showToast("请上传移动通信业务/AIS标识码证书");
            return false;
        }
        if (TextUtils.isEmpty(reqPerfectInof.getChicunPic())) {
            showToast("请上传船舶检验证书-主要项目页");
            return false;
        }
        if (TextUtils.isEmpty(reqPerfectInof.getShihangPic())) {
            showToast("请上传适航证书");
            return false;
        }
        if (TextUtils.isEmpty(reqPerfectInof.getJianyanPic())) {
            showToast("请上传检验证书");
            return false;
        }
        if (TextUtils.isEmpty(reqPerfectInof.getShirenPic())) {
            showToast("请上传船员适任证书");
            return false;
        }
        if (TextUtils.isEmpty(reqPerfectInof.getYingyunPic())) {
            showToast("请上传船舶营业运输证");
            return false;
        }
        if (TextUtils.isEmpty(reqPerfectInof.getPersonShipPic())) {
            showToast("请上传船舶照片");
            return false;
        }

        return true;
    }

    //船舶申报列表-撤销申请
    public void cancelShippingApply(ReqCancelShippingApply req) {
        // Publishes the whole response only when both the outer and the inner success flags hold.
        execute(true, req, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> baseRsp) throws Exception {
                if (baseRsp.success()) {
                    // Both the outer and the inner success flags must hold. When only the inner
                    // one fails, the dialog shows the inner result message.
                    if (baseRsp.getData().success()) {
                        setValue("onCancelShippingApply", baseRsp);
                    } else {
                        showDialogToast(baseRsp.getData().getResultMsg());
                    }
                } else {
                    // success() is already false when only the inner result fails.
                    showDialogToast(baseRsp.getData() != null && TextUtils.equals(BaseRsp.SUCCESS_CODE, baseRsp.getCode())
                            ? baseRsp.getData().getResultMsg() : baseRsp.getMsg());
                }
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }
        });
    }

    /**
     * A response with success() false is dropped without any message or event. Only transport
     * failures reach the dialog.
     */
    public void getMemberDetail() {
        execute(true, new ReqMemberDetail(), new IResult<BaseRsp<MemberDetails>>() {
            @Override
            public void onSuccess(BaseRsp<MemberDetails> detailsBaseRsp) throws Exception {
                if (detailsBaseRsp.success()) {
                    setValue("onMemberDetailSuccess", detailsBaseRsp.getData());
                }
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }
        });
    }

    /**
     * 获取证件信息（用于OCR引导）
     */
    public void getCardInfo() {
        // As in getMemberDetail, an unsuccessful response is silent. Only the CardInfo payload of
        // a successful one is published.
        execute(true, new ReqCardInfo(), new IResult<BaseRsp<CardInfo>>() {
            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<CardInfo> data) throws Exception {
                if (data.success()) {
                    setValue("onCardInfoSuccess", data.getData());
                }
            }
        });
    }

    /**
     * OCR识别
     */

    public void getOrcInfo() {
        execute(true, new ReqOcrInfo(), new IResult<BaseRsp<OrcInfo>>() {
            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<OrcInfo> data) throws Exception {
                // Unlike getCardInfo, an unsuccessful response here shows the payload's resultMsg
                // in a dialog.
                if (data.success()) {
                    setValue("onOrcInfoSuccess", data.getData());
                } else {
                    showDialogToast(data.getData().getResultMsg());
                }
            }
        });
    }

    /**
     * 补充身份证信息并进行实人核对
     */
    public void submitSupplementIdCard(ReqSupplementIdCard req) {
        // Checks person-car, front and back photos in that order. Only the first missing one is
        // reported.
        if (TextUtils.isEmpty(req.getPersonCarUrl())) {
            showToast("人车合影照片不能为空！");
            return;
        } else if (TextUtils.isEmpty(req.getFrontIdCardUrl())) {
            showToast("身份证正面照片不能为空！");
            return;
        } else if (TextUtils.isEmpty(req.getNegativeIdCardUrl())) {
            showToast("身份证反面照片不能为空！");
            return;
        }

        execute(false, req, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<ResultData> baseRsp) throws Exception {
                if (baseRsp.success()) {
                    // Publishes only the ResultData payload, not the full response.
                    setValue("onsubmitSupplementIdCardSuccess", baseRsp.getData());
                } else {
                    showDialogToast(baseRsp.getMsg());
                }
            }
        });
    }

    /*
    授信审核
     */
    public void submitExaming() {
        // Takes no input and publishes the raw response without a success() check.
        execute(true, new ReqCarrierArtificialExamine(), new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> baseRsp) throws Exception {
                setValue("submitCarrierExamingSuccess", baseRsp);
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }
        });
    }

    /**
     * 高级会员-补充实名认证资料
     */
    public void updateSeniorMemberInfo(ReqUpdateMemberInfo req) {
        // Checks the same three photos as submitSupplementIdCard but in a different order: front,
        // back, then person-car. With all three empty, this method reports the front photo while
        // submitSupplementIdCard reports the person-car photo.
        if (TextUtils.isEmpty(req.getFrontIdCardUrl())) {
            showToast("身份证正面照片不能为空！");
            return;
        } else if (TextUtils.isEmpty(req.getNegativeIdCardUrl())) {
            showToast("身份证反面照片不能为空！");
            return;
        } else if (TextUtils.isEmpty(req.getPersonCarUrl())) {
            showToast("人车合影照片不能为空！");
            return;
        }

        execute(false, req, new IResult<BaseRsp<ResultData>>() {

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<ResultData> baseRsp) throws Exception {
                if (baseRsp.success()) {
                    // The event carries no value. Observers only learn that the update succeeded.
                    setValue("updateSeniorMemberInfoSuccess");
                } else {
                    showDialogToast(baseRsp.getData().getResultMsg());
                }
            }
        });
    }

    /**
     * 风险管控船舶添加
     */
    public void uploadRiskShipping(ReqUploadRiskShipping req) {
        // Runs no local field checks before sending, unlike the other submit methods.
        execute(true, req, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<ResultData> baseRsp) throws Exception {
                if (baseRsp.success()) {
                    // Like updateSeniorMemberInfo, this publishes a key with no value. The failure
                    // branch shows the payload's resultMsg.
                    setValue("onUploadRiskShippingSuccess");
                } else {
                    showDialogToast(baseRsp.getData().getResultMsg());
                }
            }
        });
    }
}
