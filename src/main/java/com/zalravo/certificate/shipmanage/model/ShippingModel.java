/*
 * Validates ship records (create, update, resubmit, apply, cancel), sends them as requests through
 * BaseViewModel.execute, and reports each outcome to observers through setValue under a fixed
 * string key, or as a toast or dialog. Every request method builds or takes a request object, runs
 * any local checks first and returns early with a toast on the first missing field, so no request
 * is sent for invalid input. The three private check overloads hold the shared required-field
 * rules. updateShip, newShipping and reSubmitShipping pick their extra proof rules from ownFlag,
 * verifyType and ownRelation. Observers must listen on the exact key strings used here, since a
 * typo silently drops the event.
 */
package com.zalravo.certificate.shipmanage.model;

import android.text.TextUtils;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.zalravo.apply.req.ReqCancelShippingApply;
import com.zalravo.certificate.shipmanage.bean.ControlShippingBean;
import com.zalravo.certificate.shipmanage.bean.ShipDetailsBean;
import com.zalravo.certificate.shipmanage.bean.ShippingBean;
import com.zalravo.certificate.shipmanage.bean.ShippingHandleBean;
import com.zalravo.certificate.shipmanage.bean.VehicleExamineTypeCount;
import com.zalravo.certificate.shipmanage.req.AuditCount;
import com.zalravo.certificate.shipmanage.req.ReqAddShippingApply;
import com.zalravo.certificate.shipmanage.req.ReqAddShippingPreCheckMoney;
import com.zalravo.certificate.shipmanage.req.ReqDeleteShip;
import com.zalravo.certificate.shipmanage.req.ReqListShippingApply;
import com.zalravo.certificate.shipmanage.req.ReqNewShipping;
import com.zalravo.certificate.shipmanage.req.ReqQuantityControlShipping;
import com.zalravo.certificate.shipmanage.req.ReqReSubmitShip;
import com.zalravo.certificate.shipmanage.req.ReqShipCount;
import com.zalravo.certificate.shipmanage.req.ReqShipDetails;
import com.zalravo.certificate.shipmanage.req.ReqShippingList;
import com.zalravo.certificate.shipmanage.req.ReqUpdateShip;
import com.zalravo.certificate.shipmanage.req.ReqUrgeAuditCount;
import com.zalravo.certificate.shipmanage.req.ReqVehicleUrgeAudit;
import com.zalravo.certificate.shipmanage.req.UrgeAudit;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.file.IFileServer;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.http.entity.ResultData;

import java.io.File;

/**
 * Holds no fields of its own; all loading, toast and event state lives in BaseViewModel, so each
 * method can be called independently and in any order.
 */
public class ShippingModel extends BaseViewModel {


    /**
     * Uploads a local image through the shared file server; on success observers get both the File
     * and the string the uploader returns under "upLoadPicSuccess", and on failure the uploader's
     * error text is toasted.
     */
    public void upLoadPic(String filePath){
        // Loading is shown before the existence test, so each path below must hide it again.
        showLoading(false);
        IFileServer fileServer = CommServer.getFileServer();
        File file = new File(filePath);
        // A missing path only dismisses the loading indicator; no toast or event is raised, so the
        // caller sees nothing happen.
        if(!file.exists()){
            hideLoading();
        }
        if(file.exists()){
            // The subscription is passed to putDisposable so BaseViewModel holds it along with the
            // other work it tracks.
            putDisposable(fileServer.update(file, new IFileServer.OnFileUploaderListener() {
                @Override
                public void onSuccess(File file, String value) {
                    hideLoading();
                    setValue("upLoadPicSuccess",file,value);
                }

                @Override
                public void onFailure(File fileIn, String error) {
                    hideLoading();
                    showToast(error);
                }

            },true));
        }
    }


    /**
     * 获取船只详情
     */
    public void queryShipDetail(String shippingId){
        ReqShipDetails reqShipDetails=new ReqShipDetails();
        reqShipDetails.setShippingId(shippingId);
        // On a success flag only the data payload is published; a business failure or transport
        // failure is shown as a short toast rather than a dialog.
        execute(true, reqShipDetails, new IResult<BaseRsp<ShipDetailsBean>>() {
            @Override
            public void onSuccess(BaseRsp<ShipDetailsBean> value) throws Exception {
                if(value.success()){
                    setValue("onShipDetailSuccess",value.getData());
                }else {
                    showToast(value.getMsg());
                }
            }

            @Override
            public void onFail(HandleException e) {
                showToast(e.getMsg());
            }
        });
    }
    /**
     * 删除
     */
    public void deleteVehicleInfo(String shippingId){
        ReqDeleteShip reqDeleteShip=new ReqDeleteShip();
        reqDeleteShip.setShippingId(shippingId);
        execute(true, reqDeleteShip, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> value) throws Exception {
                if(value.success()){
                    setValue("onDeleteShipSuccess");
                }else {
                    // The one error code "MP300363" is routed to observers as "onDeleteShipError"
                    // with the server message so the screen can handle it itself; every other
                    // failure message is shown in a dialog.
                    if (TextUtils.equals("MP300363",value.getCode())){
                        setValue("onDeleteShipError",value.getMsg());
                    }else {
                        showDialogToast(value.getMsg());
                    }
                }
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }
        });
    }

    public void addShippingPreCheckMoney(String userId){
        ReqAddShippingPreCheckMoney resAddShippingPreCheckMoney=new ReqAddShippingPreCheckMoney();
        resAddShippingPreCheckMoney.setUserId(userId);
        // Both the success and the business-failure branch publish the server message to
        // observers, under different keys, so the screen decides what to show; only a transport
        // failure goes straight to a dialog.
        execute(true, resAddShippingPreCheckMoney, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> value) throws Exception {
                if(value.success()){
                    setValue("onAddShippingPreCheckMoneySuccess",value.getMsg());
                }else {
                    setValue("onAddShippingPreCheckMoneyError",value.getMsg());
                }
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }
        });
    }

    public void quantityControlShipping(){
        ReqQuantityControlShipping resQuantityControlShipping=new ReqQuantityControlShipping();
        // Always asks for the first page of ten entries; there is no parameter to page further.
        resQuantityControlShipping.setCurrentPage("1");
        resQuantityControlShipping.setPageSize("10");
        execute(true, resQuantityControlShipping, new IResult<BaseRsp<ControlShippingBean>>() {
            @Override
            public void onSuccess(BaseRsp<ControlShippingBean> value) throws Exception {
                if(value.success()){
                    setValue("onQuantityControlShipping",value.getData());
                }else {
                    showDialogToast(value.getMsg());
                }
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }
        });
    }
    /**
     * 船舶审验状态统计
     */
    public void queryVehicleExamineTypeCount() {
        ReqShipCount reqVehicleCount = new ReqShipCount();
        // The request object is sent with no fields set.
        execute(true,reqVehicleCount, new IResult<BaseRsp<VehicleExamineTypeCount>>() {
            @Override
            public void onSuccess(BaseRsp<VehicleExamineTypeCount> value) throws Exception {
                if(value.success()){
                    // Unlike queryShipDetail, the whole BaseRsp is published, so observers must
                    // call getData themselves.
                    setValue("queryTypeCountSuccess",value);
                }else {
                    showDialogToast(value.getMsg());
                }
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }
        });
    }



    /**
     * Validation depends on ownFlag: "2" runs only the common check; "1" with verifyType "2" runs
     * the common check plus proof rules per ownRelation; "1" with any other verifyType, or any
     * other ownFlag, sends the request with no local checks.
     */
    public void updateShip(ReqUpdateShip reqUpdateShip){
        if (TextUtils.equals("2",reqUpdateShip.getOwnFlag())){
            if (!check(reqUpdateShip)){
                return;
            }
        }else if (TextUtils.equals("1",reqUpdateShip.getOwnFlag())) {
            // For example ownFlag "1", verifyType "1" skips every check below and goes straight to
            // execute.
            if (TextUtils.equals("2",reqUpdateShip.getVerifyType())){
                if (!check(reqUpdateShip)){
                    return;
                }else {
                    // ownRelation "1" needs attach, purchase and payment proofs; checks run in
                    // that order, so only the first missing one is toasted.
                    if(TextUtils.equals(reqUpdateShip.getOwnRelation(),"1")){
                        if (TextUtils.isEmpty(reqUpdateShip.getAttachCert())){
                            showToast("请上传挂靠证明材料！");
                            return;
                        }
                        if (TextUtils.isEmpty(reqUpdateShip.getPurchaseCert())){
                            showToast("请上传购买证明材料！");
                            return;
                        }
                        if (TextUtils.isEmpty(reqUpdateShip.getPaymentCert())){
                            showToast("请上传支付证明材料！");
                            return;
                        }
                    }else if (TextUtils.equals(reqUpdateShip.getOwnRelation(),"2")){
                        if (TextUtils.isEmpty(reqUpdateShip.getLeaseCert())){
                            showToast("请上传租赁证明材料！");
                            return;
                        }
                        if (TextUtils.isEmpty(reqUpdateShip.getPaymentCert())){
                            showToast("请上传支付证明材料！");
                            return;
                        }
                    }else if (TextUtils.equals(reqUpdateShip.getOwnRelation(),"3")){
                        if (TextUtils.isEmpty(reqUpdateShip.getPurchaseCert())){
                            showToast("请上传购买证明材料！");
                            return;
                        }
                        if (TextUtils.isEmpty(reqUpdateShip.getPaymentCert())){
                            showToast("请上传支付证明材料！");
                            return;
                        }
                    }
                }
            }

        }
        // Reached only when no branch above returned early; the full response is published on
        // success.
        execute(true,reqUpdateShip, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> value) throws Exception {
                if(value.success()){
                    setValue("onUpdateShipSuccess",value);
                }else {
                    showDialogToast(value.getMsg());
                }
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }
        });
    }
    /**
     * Applies the same ownFlag, verifyType and ownRelation rules as updateShip, but uses the
     * ReqNewShipping overload of check.
     */
    public void newShipping(ReqNewShipping reqNewShipping){
        if (TextUtils.equals("2",reqNewShipping.getOwnFlag())){
            if (!check(reqNewShipping)){
                return;
            }
        }else if (TextUtils.equals("1",reqNewShipping.getOwnFlag())) {
            if (TextUtils.equals("2",reqNewShipping.getVerifyType())){
                if (!check(reqNewShipping)){
                    return;
                }else {
                    if(TextUtils.equals(reqNewShipping.getOwnRelation(),"1")){
                        if (TextUtils.isEmpty(reqNewShipping.getAttachCert())){
                            showToast("请上传挂靠证明材料！");
                            return;
                        }
                        if (TextUtils.isEmpty(reqNewShipping.getPurchaseCert())){
                            showToast("请上传购买证明材料！");
                            return;
                        }
                        if (TextUtils.isEmpty(reqNewShipping.getPaymentCert())){
                            showToast("请上传支付证明材料！");
                            return;
                        }
                    }else if (TextUtils.equals(reqNewShipping.getOwnRelation(),"2")){
                        if (TextUtils.isEmpty(reqNewShipping.getLeaseCert())){
                            showToast("请上传租赁证明材料！");
                            return;
                        }
                        if (TextUtils.isEmpty(reqNewShipping.getPaymentCert())){
                            showToast("请上传支付证明材料！");
                            return;
                        }
                    }else if (TextUtils.equals(reqNewShipping.getOwnRelation(),"3")){
                        if (TextUtils.isEmpty(reqNewShipping.getPurchaseCert())){
                            showToast("请上传购买证明材料！");
                            return;
                        }
                        if (TextUtils.isEmpty(reqNewShipping.getPaymentCert())){
                            showToast("请上传支付证明材料！");
                            return;
                        }
                    }
                }
            }

        }
        // A business failure here is published as "onNewShippingError" with the message instead of
        // a dialog, so the screen owns that error display.
        execute(true,reqNewShipping, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> value) throws Exception {
                if(value.success()){
                    setValue("onNewShippingSuccess",value);
                }else {
                    setValue("onNewShippingError",value.getMsg());
                }
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }
        });
    }
    /**
     * 取消船舶
     */
    public void cancelShippingApply(ReqCancelShippingApply reqCancelShippingApply){
        execute(true,reqCancelShippingApply, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> value) throws Exception {
                if(value.success()){
                    // Success needs both the outer response flag and the ResultData's own success
                    // flag; if either is false the outer message is shown in a dialog.
                    if(value.getData().success()) {
                        setValue("onCancelShippingApply", value);
                    }else {
                        showDialogToast(value.getMsg());
                    }
                }else {
                    showDialogToast(value.getMsg());
                }
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }
        });
    }

    /**
     * Always returns true to the BaseViewModel hook of this name.
     */
    @Override
    public boolean eventOnOff() {
        return true;
    }

    /**
     * Checks required name, owner and certificate images in a fixed order and stops at the first
     * empty one, toasting its prompt and returning false; TextUtils.isEmpty treats null and ""
     * alike.
     */
    private boolean check(ReqNewShipping reqNewShipping){
        if (TextUtils.isEmpty(reqNewShipping.getShippingNm())) {
            showToast("请输入船舶名称");
            return false;
        }
        if (TextUtils.isEmpty(reqNewShipping.getShippingOwner())){
            showToast("请输入船舶所有人");
            return false;
        }
        if (TextUtils.isEmpty(reqNewShipping.getAisPic())){
            showToast("请上传移动通信业务/AIS标识码证书");
            return false;
        }
        if (TextUtils.isEmpty(reqNewShipping.getChicunPic())){
            showToast("请上传船舶检验证书-主要项目页");
            return false;
        }
        if (TextUtils.isEmpty(reqNewShipping.getShihangPic())){
            showToast("请上传适航证书");
            return false;
        }
        if (TextUtils.isEmpty(reqNewShipping.getJianyanPic())){
            showToast("请上传检验证书");
            return false;
        }
        if (TextUtils.isEmpty(reqNewShipping.getShirenPic())){
            showToast("请上传船员适任证书");
            return false;
        }
        if (TextUtils.isEmpty(reqNewShipping.getYingyunPic())){
            showToast("请上传船舶营业运输证");
            return false;
        }
        // The ship photo is required unless the logged-in user's type is "16" or "5"; this reads
        // the current login on every call, so it assumes a user is logged in.
        if(!TextUtils.equals("16", CommServer.getUserServer().getLogin().getUserType())&&!TextUtils.equals("5", CommServer.getUserServer().getLogin().getUserType())){
            if (TextUtils.isEmpty(reqNewShipping.getPersonShipPic())){
                showToast("请上传船舶照片");
                return false;
            }
        }

        return true;
    }
    /**
     * Same ordered rules as the ReqNewShipping overload, applied to a resubmission request.
     */
    private boolean check(ReqReSubmitShip reSubmitShip){
        if (TextUtils.isEmpty(reSubmitShip.getShippingNm())) {
            showToast("请输入船舶名称");
            return false;
        }
        if (TextUtils.isEmpty(reSubmitShip.getShippingOwner())){
            showToast("请输入船舶所有人");
            return false;
        }
        if (TextUtils.isEmpty(reSubmitShip.getAisPic())){
            showToast("请上传移动通信业务/AIS标识码证书");
            return false;
        }
        if (TextUtils.isEmpty(reSubmitShip.getChicunPic())){
            showToast("请上传船舶检验证书-主要项目页");
            return false;
        }
        if (TextUtils.isEmpty(reSubmitShip.getShihangPic())){
            showToast("请上传适航证书");
            return false;
        }
        if (TextUtils.isEmpty(reSubmitShip.getJianyanPic())){
            showToast("请上传检验证书");
            return false;
        }
        if (TextUtils.isEmpty(reSubmitShip.getShirenPic())){
            showToast("请上传船员适任证书");
            return false;
        }
        if (TextUtils.isEmpty(reSubmitShip.getYingyunPic())){
            showToast("请上传船舶营业运输证");
            return false;
        }
        if(!TextUtils.equals("16", CommServer.getUserServer().getLogin().getUserType())&&!TextUtils.equals("5", CommServer.getUserServer().getLogin().getUserType())){
            if (TextUtils.isEmpty(reSubmitShip.getPersonShipPic())){
                showToast("请上传船舶照片");
                return false;
            }
        }
        return true;
    }
    /**
     * Same first-missing-field rule for update requests, including the user-type exemption for the
     * ship photo.
     */
    private boolean check(ReqUpdateShip reqUpdateShip){
        if (TextUtils.isEmpty(reqUpdateShip.getShippingNm())) {
            showToast("请输入船舶名称");
            return false;
        }
        if (TextUtils.isEmpty(reqUpdateShip.getShippingOwner())){
            showToast("请输入船舶所有人");
            return false;
        }
        if (TextUtils.isEmpty(reqUpdateShip.getAisPic())){
            showToast("请上传移动通信业务/AIS标识码证书");
            return false;
        }
        if (TextUtils.isEmpty(reqUpdateShip.getChicunPic())){
            showToast("请上传船舶检验证书-主要项目页");
            return false;
        }
        if (TextUtils.isEmpty(reqUpdateShip.getJianyanPic())){
            showToast("请上传检验证书");
            return false;
        }
        if (TextUtils.isEmpty(reqUpdateShip.getShirenPic())){
            showToast("请上传船员适任证书");
            return false;
        }
        if (TextUtils.isEmpty(reqUpdateShip.getYingyunPic())){
            showToast("请上传船舶营业运输证");
            return false;
        }
        if(!TextUtils.equals("16", CommServer.getUserServer().getLogin().getUserType())&&!TextUtils.equals("5", CommServer.getUserServer().getLogin().getUserType())){
            if (TextUtils.isEmpty(reqUpdateShip.getPersonShipPic())){
                showToast("请上传船舶照片");
                return false;
            }
        }
        return true;
    }
    /**
     * Requires name and owner, then rejects an empty proof list; a null proof list is not rejected
     * and is sent as is.
     */
    public void AddShippingApply(ReqAddShippingApply reqAddShippingApply){
        if (TextUtils.isEmpty(reqAddShippingApply.getShippingNm())){
            showToast("请输入船舶名称");
            return;
        }
        if (TextUtils.isEmpty(reqAddShippingApply.getShippingOwner())){
            showToast("请输入船舶所有人");
            return;
        }
        // The prompt chosen follows ownRelation "1", "2" or "3"; for any other value the method
        // still returns without sending, but with no toast.
        if (reqAddShippingApply.getCertList()!=null && reqAddShippingApply.getCertList().size()==0){
            if (TextUtils.equals("1",reqAddShippingApply.getOwnRelation())){
                showToast("请上传挂靠证明");
            }
            if (TextUtils.equals("2",reqAddShippingApply.getOwnRelation())){
                showToast("请上传租赁证明");
            }
            if (TextUtils.equals("3",reqAddShippingApply.getOwnRelation())){
                showToast("请上传购买证明");
            }
            return;
        }
        execute(true,reqAddShippingApply, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> value) throws Exception {
                if (value.success()){
                    setValue("onAddShippingApply",value);
                }else {
                    showDialogToast(value.getMsg());
                }
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }
        });
    }

    /**
     * Unlike updateShip and newShipping, ownFlag "1" always runs the common check and proof rules;
     * verifyType "2" only adds the purchase and payment requirements, while the attach and lease
     * proofs are required whatever verifyType is.
     */
    public void reSubmitShipping(ReqReSubmitShip reSubmitShip){

        if (TextUtils.equals("2",reSubmitShip.getOwnFlag())){
            if (!check(reSubmitShip)){
                return;
            }
        }else if (TextUtils.equals("1",reSubmitShip.getOwnFlag())){
            if (!check(reSubmitShip)){
                return;
            }else {
                    if(TextUtils.equals(reSubmitShip.getOwnRelation(),"1")){
                        if (TextUtils.isEmpty(reSubmitShip.getAttachCert())){
                            showToast("请上传挂靠证明材料！");
                            return;
                        }
                        // For example ownRelation "1" with verifyType "1" needs only the attach
                        // proof, since the purchase and payment checks here also need verifyType
                        // "2".
                        if (TextUtils.isEmpty(reSubmitShip.getPurchaseCert())&& TextUtils.equals("2",reSubmitShip.getVerifyType())){
                            showToast("请上传购买证明材料！");
                            return;
                        }
                        if (TextUtils.isEmpty(reSubmitShip.getPaymentCert())&& TextUtils.equals("2",reSubmitShip.getVerifyType())){
                            showToast("请上传支付证明材料！");
                            return;
                        }
                    }else if (TextUtils.equals(reSubmitShip.getOwnRelation(),"2")){
                        if (TextUtils.isEmpty(reSubmitShip.getLeaseCert())){
                            showToast("请上传租赁证明材料！");
                            return;
                        }
                        if (TextUtils.isEmpty(reSubmitShip.getPaymentCert())&& TextUtils.equals("2",reSubmitShip.getVerifyType())){
                            showToast("请上传支付证明材料！");
                            return;
                        }
                    }else if (TextUtils.equals(reSubmitShip.getOwnRelation(),"3")){
                        // For ownRelation "3" the purchase proof is required for every verifyType,
                        // unlike in the ownRelation "1" branch above.
                        if (TextUtils.isEmpty(reSubmitShip.getPurchaseCert())){
                            showToast("请上传购买证明材料！");
                            return;
                        }
                        if (TextUtils.isEmpty(reSubmitShip.getPaymentCert())&& TextUtils.equals("2",reSubmitShip.getVerifyType())){
                            showToast("请上传支付证明材料！");
                            return;
                        }
                    }
                }
        }
        // Success publishes a bare "onReSubmitShipSuccess" event with no payload; a business
        // failure passes the message to observers instead of showing a dialog.
        execute(true, reSubmitShip, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> value) throws Exception {
                if(value.success()){
                    setValue("onReSubmitShipSuccess");

                }else {
                    setValue("onReSubmitShipError",value.getMsg());
                }
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }
        });
    }
    /**
     * Success and failure share the key "queryMemberVehicleList"; failure publishes it with no
     * payload, so an observer must tell the cases apart by whether data came with it, for example
     * to end a refresh.
     */
    public void queryShippingInfo(ReqShippingList reqShippingList) {
        // Uses the execute overload without the leading true that the other requests pass.
        execute(reqShippingList, new IResult<BaseRsp<PageList<ShippingBean>>>() {
            @Override
            public void onSuccess(BaseRsp<PageList<ShippingBean>> value) throws Exception {
                if(value.success()){
                    setValue("queryMemberVehicleList",value.getData());
                }else {
                    setValue("queryMemberVehicleList");
                }
            }

            @Override
            public void onFail(HandleException e) {
                setValue("queryMemberVehicleList");
            }
        });

    }
    /**
     * Same pattern as queryShippingInfo: one key for all outcomes, with the page data attached
     * only on success.
     */
    public void queryListShippingApply(ReqListShippingApply reqListShippingApply){
        execute(reqListShippingApply, new IResult<BaseRsp<PageList<ShippingHandleBean>>>() {
            @Override
            public void onSuccess(BaseRsp<PageList<ShippingHandleBean>> value) throws Exception {
                if (value.success()){
                    setValue("queryListShippingApply",value.getData());
                }else {
                    setValue("queryListShippingApply");
                }
            }

            @Override
            public void onFail(HandleException e) {
                setValue("queryListShippingApply");
            }
        });
    }
    /**
     * 船只审核催办
     */
    public void queryUrgeAudit(String shippingId){
        // Sends the shipping id and shows every outcome as a dialog; nothing is published to
        // observers.
        ReqVehicleUrgeAudit reqVehicleUrgeAudit=new ReqVehicleUrgeAudit();
        reqVehicleUrgeAudit.setShippingId(shippingId);
        execute(true, reqVehicleUrgeAudit, new IResult<BaseRsp<UrgeAudit>>() {
            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<UrgeAudit> urgeAuditBaseRsp) throws Exception {
                // The code is tested before any success flag: "0002" and "0003" each get a fixed
                // local message, and any other code, including success, shows the resultMsg from
                // the response data.
                if (TextUtils.equals("0002",urgeAuditBaseRsp.getCode()))
                {
                    showDialogToast("已催审核，请勿重复操作");
                }else if (TextUtils.equals("0003",urgeAuditBaseRsp.getCode())){
                    showDialogToast("未超时，请耐心等待");
                }else {
                    showDialogToast(urgeAuditBaseRsp.getData().getResultMsg());
                }

            }
        });
    }
    /**
     * On success the AuditCount data is published under "OnUrgeAuditCountSuccess"; note the
     * capital O, which observers must match exactly.
     */
    public void getShippingUrgeAuditCount(String shippingId){
        ReqUrgeAuditCount reqUrgeAuditCount=new ReqUrgeAuditCount();
        reqUrgeAuditCount.setShippingId(shippingId);
        execute(true, reqUrgeAuditCount, new IResult<BaseRsp<AuditCount>>() {
            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<AuditCount> auditCountBaseRsp) throws Exception {
                if (auditCountBaseRsp.success()){
                    setValue("OnUrgeAuditCountSuccess",auditCountBaseRsp.getData());
                }else {
                    showDialogToast(auditCountBaseRsp.getData().getResultMsg());
                }

            }
        });

    }


}
