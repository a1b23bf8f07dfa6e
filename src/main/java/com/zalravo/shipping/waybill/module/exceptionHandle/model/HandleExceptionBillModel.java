/*
 * Runs the exception list, detail and feedback requests and turns each result into a view-model
 * value or a toast. Each method hands its request to execute with a callback: onFail receives a
 * HandleException and onSuccess receives a BaseRsp. In onSuccess, data.success() decides between
 * setValue under a named key and showing the server message. Fragments pick these keys up through
 * methods of the same name, such as queryExceptionListSuccess.
 */
package com.zalravo.shipping.waybill.module.exceptionHandle.model;

import android.text.TextUtils;

import com.calvidor.lib.event.RxBusEventManager;
import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.shipping.waybill.module.exceptionHandle.model.req.ReqExceptionFeedback;
import com.zalravo.shipping.waybill.module.exceptionHandle.model.req.ReqQueryExceptionDetail;
import com.zalravo.shipping.waybill.module.exceptionHandle.model.req.ReqQueryExceptionList;
import com.zalravo.shipping.waybill.module.exceptionHandle.model.rsp.RspQueryExceptionDetail;
import com.zalravo.shipping.waybill.module.exceptionHandle.model.rsp.RspQueryExceptionList;

/**
 * <p>
 * 处理异常订单model
 */
public class HandleExceptionBillModel extends BaseViewModel {

    public void queryExceptionList(final ReqQueryExceptionList req) {
        execute(req, new IResult<BaseRsp<PageList<RspQueryExceptionList>>>() {
            @Override
            public void onFail(HandleException e) {
                hideLoading();
                showToast(e.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<PageList<RspQueryExceptionList>> data) throws Exception {
                // Only a successful response publishes the page. Otherwise the message goes to a
                // dialog and no value is set, so the fragment's queryExceptionListSuccess is not
                // called.
                if (data.success()) {
                    setValue("queryExceptionListSuccess", data.getData());
                    // Only queryType "1" also posts the page on the event bus. TextUtils.equals
                    // accepts a null queryType, which simply skips the post.
                    if (TextUtils.equals("1", req.queryType)) {
                        RxBusEventManager.postEvent(data.getData());
                    }
                } else {
                    showDialogToast(data.getMsg());
                }
            }
        });
    }

    public void queryExceptionDetail(ReqQueryExceptionDetail req) {
        execute(false, req, new IResult<BaseRsp<RspQueryExceptionDetail>>() {
            @Override
            public void onFail(HandleException e) {
                hideLoading();
                showToast(e.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<RspQueryExceptionDetail> data) throws Exception {
                if (data.success()) {
                    setValue("queryExceptionDetailSuccess", data.getData());
                } else {
                    showDialogToast(data.getMsg());
                }
            }
        });
    }

    public void carrierChangeApply(ReqExceptionFeedback req) {
        execute(false, req, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<ResultData> data) throws Exception {
                if (data.success()) {
                    // Success sets exceptionFeedbackSuccess with no payload. A refused request
                    // shows the server message as a toast rather than a dialog.
                    setValue("exceptionFeedbackSuccess");
                } else {
                    showToast(data.getMsg());
                }
            }
        });
    }
}
