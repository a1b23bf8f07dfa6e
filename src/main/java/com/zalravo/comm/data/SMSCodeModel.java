package com.zalravo.comm.data;

import com.calvidor.lib.event.RxBusEventManager;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.rx.IResultSuccess;
import com.calvidor.lib.exception.HandleException;
import com.zalravo.comm.data.entity.EShowVerifyCode;
import com.zalravo.comm.data.request.ReqCheckCode;
import com.zalravo.comm.data.request.ReqSendCode;
import com.zalravo.comm.data.request.ReqShowVerifyCode;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

import io.reactivex.Observable;

/**
 * Sending and checking SMS/voice codes for the phone screens. The subclass says what the screen
 * sees: a sent code, an image code to ask for, a code that checked out.
 */
public class SMSCodeModel extends BaseViewModel {

    /** The code was sent (or not); [type] is the ReqSendCode type. */
    public void onSendCode(boolean success, String type) {
    }

    /** The server wants an image code before it sends; the screen asks and calls sendVerifyCode. */
    public void onShowImageVerifyCode(ReqSendCode req) {
    }

    public void onCheckSuccess() {
    }

    /** Posts the event on the app's event bus. */
    protected void postEvent(Object event) {
        RxBusEventManager.postEvent(event);
    }

    /**
     * Asks whether an image code is needed. If it is, onShowImageVerifyCode; if not, the code is
     * sent at once.
     */
    public void showImageVerifyCode(final ReqSendCode req) {
        execute(false, new ReqShowVerifyCode(req.getMobile()), new IResult<BaseRsp<EShowVerifyCode>>() {
            @Override
            public void onSuccess(BaseRsp<EShowVerifyCode> rsp) throws Exception {
                if (rsp.success() && rsp.getData() != null && rsp.getData().show()) {
                    onShowImageVerifyCode(req);
                } else if (rsp.success()) {
                    sendVerifyCode(req);
                } else {
                    showDialogToast(rsp.getMsg());
                    onSendCode(false, req.getType());
                }
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
                onSendCode(false, req.getType());
            }
        });
    }

    public void sendVerifyCode(final ReqSendCode req) {
        execute(false, req, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> rsp) throws Exception {
                if (rsp.success()) {
                    onSendCode(true, req.getType());
                } else {
                    showDialogToast(rsp.getMsg());
                    onSendCode(false, req.getType());
                }
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
                onSendCode(false, req.getType());
            }
        });
    }

    public void checkVerifyCode(ReqCheckCode req) {
        execute(true, req, new IResultSuccess<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> rsp) throws Exception {
                if (rsp.success()) {
                    onCheckSuccess();
                } else {
                    showDialogToast(rsp.getMsg());
                }
            }
        });
    }

    /** The check as a stream, for screens that chain it with their own request. */
    public Observable<BaseRsp<ResultData>> getCheckVerifyCode(ReqCheckCode req) {
        return Observable.fromCallable(req::sendRequest);
    }
}
