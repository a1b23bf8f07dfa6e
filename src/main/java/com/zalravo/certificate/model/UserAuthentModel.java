/*
 * Wraps certificate and company-verification server calls for a view model. Each public method
 * starts one request through the inherited execute helper, or through the file server for uploads.
 * The reply becomes either a named setValue event for the observing screen or a dialog toast.
 * Successful replies carry their payload under names such as onQueryExpireDateLicenseSuccess,
 * upLoadPicSuccess and onInfo, while failures show the server or exception message. The class has
 * no fields of its own, so its methods do not depend on each other or on call order.
 */
package com.zalravo.certificate.model;

import android.text.TextUtils;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.rx.IResultSuccess;
import com.calvidor.lib.rx.IResultSuccessNoFail;
import com.zalravo.certificate.company.req.ECompanyMemberDetail;
import com.zalravo.certificate.company.req.ReqCompanyCertification;
import com.zalravo.certificate.company.req.ReqCompanyMemberDetail;
import com.zalravo.certificate.req.DataList;
import com.zalravo.certificate.req.PicUrlBean;
import com.zalravo.certificate.req.ReqQueryExpireDateLicense;
import com.zalravo.certificate.req.ReqUploadExpireDateLicense;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.EUser;
import com.zalravo.comm.data.role.AutoHelper;
import com.zalravo.comm.data.role.ViewStatus;
import com.zalravo.comm.file.IFileServer;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

public class UserAuthentModel extends BaseViewModel {

    // 查询个人信息
    public void getUserInfo() {
        // A failed request posts only the exception message under onUserInfoFailed, a separate
        // name from the success event.
        execute(true, CommServer.getUserServer().queryUserInfo(), new IResult<EUser>(
        ) {
            @Override
            public void onFail(HandleException e) {
                setValue("onUserInfoFailed", e.getMessage());
            }

            @Override
            public void onSuccess(EUser result) throws Exception {
                // A reply whose success() is false still fires onUserInfoSuccess, but with no user
                // argument, so an observer must accept both forms of that event.
                if (result.success()) {
                    setValue("onUserInfoSuccess", result);
                } else {
                    setValue("onUserInfoSuccess");
                }
            }
        });
    }

    /**
     * Wraps the user in an Observable and maps it through AutoHelper.checkViewStatus so the check
     * runs inside execute. The resulting ViewStatus is published as onAuthentShow, and the
     * callback defines only onSuccess.
     */
    private void handAuthentication(EUser result) {
        execute(Observable.just(result).map(new Function<EUser, ViewStatus>() {
                    @Override
                    public ViewStatus apply(EUser eUSer) throws Exception {
                        return AutoHelper.checkViewStatus(eUSer);
                    }
                }),
                new IResultSuccessNoFail<ViewStatus>() {
                    @Override
                    public void onSuccess(ViewStatus result) throws Exception {
                        setValue("onAuthentShow", result);
                    }
                });
    }

    //查询证件有效期
    public void queryExpireDateLicense() {
        // Publishes the DataList body, not the whole BaseRsp, on success. On failure it reads the
        // message from getData().getResultMsg(), whereas the company methods below use getMsg().
        execute(true, new ReqQueryExpireDateLicense(), new IResult<BaseRsp<DataList<com.zalravo.certificate.req.ExpireDate>>>() {
            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<DataList<com.zalravo.certificate.req.ExpireDate>> result) throws Exception {
                if (result.success()) {
                    setValue("onQueryExpireDateLicenseSuccess", result.getData());
                } else {
                    showDialogToast(result.getData().getResultMsg());
                }
            }
        });
    }

    //上传证件有效期
    public void uploadExpireDateLicense(List<PicUrlBean> list) {
        // Sends the picture list with null as the second request argument. Success fires
        // onUploadExpireDateSuccess with no payload, and a failed reply toasts the result message
        // taken from the body.
        execute(true, new ReqUploadExpireDateLicense(list, null), new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<ResultData> result) throws Exception {
                if (result.success()) {
                    setValue("onUploadExpireDateSuccess");
                } else {
                    showDialogToast(result.getData().getResultMsg());
                }
            }

        });
    }

    /**
     * 上传文件
     */
    public void upLoadPic(String mOriginalPath) {
        // Loading is shown before the existence check, so every path must hide it: both upload
        // callbacks do, and so does the missing-file branch.
        showLoading(false);

        IFileServer iFileServer = CommServer.getFileServer();
        File mOriginalFile = new File(mOriginalPath);
        if (mOriginalFile.exists()) {
            // The handle returned by the upload is registered with the base view model through
            // putDisposable. On success, the source file and the server path are passed together
            // under upLoadPicSuccess.
            putDisposable(iFileServer.update(mOriginalFile, new IFileServer.OnFileUploaderListener() {
                @Override
                public void onSuccess(File sourceFile, String path) {
                    hideLoading();
                    setValue("upLoadPicSuccess", sourceFile, path);
                }

                @Override
                public void onFailure(File sourceFile, String msg) {
                    hideLoading();
                    showDialogToast(msg);
                }
            }, true));
        } else {
            // A path with no file on disk ends quietly: the loader is hidden, but no event or
            // toast is sent.
            hideLoading();
        }
    }

    //提交企业认证
    public void postCompanyCertification(ReqCompanyCertification req) {
        // Success fires onNewShippingSuccess. A failed reply with code MP300363 passes its message
        // to onNewShippingError instead of a toast, so the screen can handle it separately. Any
        // other failure only toasts.
        execute(false, req, new IResultSuccess<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> data) throws Exception {
                if (data.success()) {
                    setValue("onNewShippingSuccess");
                } else if (TextUtils.equals("MP300363", data.getCode())) {
                    setValue("onNewShippingError", data.getMsg());
                } else {
                    showDialogToast(data.getMsg());
                }
            }
        });
    }

    //查询企业会员详情
    public void queryCompanyMemberDetail(){
        // Publishes only the member detail body under onInfo, and a failed reply toasts getMsg().
        execute(true, new ReqCompanyMemberDetail(), new IResultSuccess<BaseRsp<ECompanyMemberDetail>>() {
            @Override
            public void onSuccess(BaseRsp<ECompanyMemberDetail> data) throws Exception {
                if (data.success()) {
                    setValue("onInfo",data.getData());
                } else {
                    showDialogToast(data.getMsg());
                }
            }
        });
    }

}
