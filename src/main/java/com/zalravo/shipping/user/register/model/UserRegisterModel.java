/*
 * View model for the registration screens: runs the network requests and reports results by
 * calling setValue with a name, such as onRegisterSuccess or onPhoneExist, with dialogs and toasts
 * for errors. It is the result handler of its own register request and the listener of the
 * location client, which it creates only after location permission and destroys in onCleared. A
 * location fix is turned into area codes by a second request. The verify-code flows override
 * SMSCodeModel methods and turn their callbacks into named values too.
 */
package com.zalravo.shipping.user.register.model;

import android.content.Context;
import com.calvidor.lib.ui.dialog.DialogBuilder.DialogInterface;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.rx.IResultSuccess;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.comm.data.SMSCodeModel;
import com.zalravo.comm.data.entity.EShowVerifyCode;
import com.zalravo.comm.data.request.ReqSendCode;
import com.zalravo.comm.data.request.ReqShowVerifyCode;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.permission.PermissionCallBack;
import com.zalravo.comm.permission.PermissionUtil;
import com.zalravo.comm.utils.LocationUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class UserRegisterModel extends SMSCodeModel implements IResult<BaseRsp<RspRegister>>, AMapLocationListener {

    /**
     * Stays null until location permission is granted, which is why onCleared checks it before
     * onDestroy.
     */
    AMapLocationClient client;

    public void initLocation(Context context) {
        PermissionUtil.location(context, new PermissionCallBack() {
            @Override
            public void onHasPermission() {
                // Passes this model as the listener, so fixes arrive at onLocationChanged.
                client = LocationUtil.getSingleLocationClient(context, UserRegisterModel.this);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (client != null) {
            client.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(final AMapLocation aMapLocation) {
        // A null fix or any error code ends here, so no area lookup is made and the screen gets no
        // location.
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            ReqLocationCity city = new ReqLocationCity();
            city.setAddressTxt(aMapLocation);
            execute(city, new IResult<BaseRsp<ELocationCity>>() {
                @Override
                public void onSuccess(BaseRsp<ELocationCity> eLocationCityBaseRsp) throws Exception {
                    // A failed reply is ignored, as is onFail, so nothing is posted.
                    if (eLocationCityBaseRsp.success()) {
                        ELocationCity data = eLocationCityBaseRsp.getData();
                        // Coordinates come from the device fix, not the server, and become strings
                        // by concatenation; for example, 30.25 becomes "30.25".
                        data.setLatitude("" + aMapLocation.getLatitude());
                        data.setLongitude("" + aMapLocation.getLongitude());
                        setValue("onAreaCodeByAddressSuccess", eLocationCityBaseRsp.getData());
                    }
                }

                @Override
                public void onFail(HandleException e) {
                }
            });
        }
    }

    /**
     * Posts the RspInvitation under onInvitationInfoSuccess on success; otherwise it toasts the
     * server message.
     */
    public void queryInvitation(String inviteCode) {
        execute(new ReqInvitation(inviteCode), new IResultSuccess<BaseRsp<RspInvitation>>() {
            @Override
            public void onSuccess(BaseRsp<RspInvitation> rspInvitationBaseRsp) throws Exception {
                if (rspInvitationBaseRsp.success()) {
                    setValue("onInvitationInfoSuccess", rspInvitationBaseRsp.getData());
                } else {
                    showToast(rspInvitationBaseRsp.getMsg());
                }
            }
        });
    }

    public void register(ReqRegisterMember member) {
        // This model is the result handler, so the reply lands in onSuccess or onFail below.
        execute(false, member, this);
    }

    @Override
    public void onSuccess(BaseRsp<RspRegister> rspRegisterBaseRsp) throws Exception {
        // Needs both the success flag and a dealSuccess of "1". A success reply with dealSuccess
        // "0" shows its message in a dialog instead.
        if (rspRegisterBaseRsp.success() && TextUtils.equals("1", rspRegisterBaseRsp.getData().getDealSuccess())) {
            setValue("onRegisterSuccess");
        } else {
            showDialogToast(rspRegisterBaseRsp.getMsg());
        }
    }

    @Override
    public void onFail(HandleException e) {
        // Request failures show the exception's message in a dialog; no value is posted, so the
        // screen does not move on.
        showDialogToast(e.getMsg());
    }


    /**
     * Each of these three SMSCodeModel callbacks is forwarded as a value under the name shown, for
     * the screen to react to.
     */
    @Override
    public void onSendCode(boolean isSuccess, String type) {
        setValue("onSendCodeRelust", isSuccess, type);
    }

    @Override
    public void onShowImageVerifyCode(ReqSendCode req) {
        setValue("onShowImageVerifyCode", req);
    }

    @Override
    public void onCheckSuccess() {
        setValue("onCheckVerifyCodeSuccess");
    }

    @Override
    public void showImageVerifyCode(final ReqSendCode req) {
        // Runs two requests in sequence inside one stream. It first asks whether an image code is
        // needed for this mobile; if that reply succeeds and says noShow, it sends the code at
        // once and emits that reply, otherwise it emits the first reply. Both are cast to a raw
        // BaseRsp so one stream type carries either.
        execute(false, Observable.create(new ObservableOnSubscribe<BaseRsp<ResultData>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseRsp<ResultData>> emitter) throws Exception {
                ReqShowVerifyCode reqShowVerifyCode = new ReqShowVerifyCode(req.getMobile());
                BaseRsp<EShowVerifyCode> response = reqShowVerifyCode.sendRequest();
                if (response.success() && response.getData().noShow()) {
                    emitter.onNext((BaseRsp) req.sendRequest());
                } else {
                    emitter.onNext((BaseRsp) response);
                }
                emitter.onComplete();
            }
        }), new IResultSuccess<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> rspResultDataBaseRsp) throws Exception {
                if (rspResultDataBaseRsp.success()) {
                    ResultData data = rspResultDataBaseRsp.getData();
                    // The data type tells which reply arrived. EShowVerifyCode data means the
                    // image check was emitted, and onShowImageVerifyCode is posted when show() is
                    // true; any other data means the code was sent.
                    if (data instanceof EShowVerifyCode) {
                        if (((EShowVerifyCode) data).show()) {
                            onShowImageVerifyCode(req);
                        }
                    } else {
                        onSendCode(true, req.getType());
                    }
                } else if (TextUtils.equals("MI300045", rspResultDataBaseRsp.getCode())) {
                    DialogBuilder dialogBuilder = new DialogBuilder();
                    dialogBuilder.setMessage(rspResultDataBaseRsp.getMsg());
                    dialogBuilder.setOKTextListener("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            setValue("onloginUI");
                        }
                    });
                    showDialog(dialogBuilder);
                } else {
                    showDialogToast(rspResultDataBaseRsp.getMsg());
                }
            }
        });
    }

    @Override
    public void sendVerifyCode(final ReqSendCode req) {
        execute(false, req, new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> rsp) throws Exception {
                // Unlike showImageVerifyCode, failures here also post onSendCode with false.
                // MI300045 is the exception: it only offers the login dialog.
                if (rsp.success()) {
                    onSendCode(true, req.getType());
                } else if (TextUtils.equals("MI300045", rsp.getCode())) {
                    DialogBuilder dialogBuilder = new DialogBuilder();
                    dialogBuilder.setMessage("该手机号码已注册，是否立即登录？");
                    dialogBuilder.setOKTextListener("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            setValue("onloginUI");
                        }
                    });
                    showDialog(dialogBuilder);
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

    public void checkVerifyCode(final ReqRegisterCheckCode req) {
        execute(false,
                req,
                new IResultSuccess<BaseRsp<ERegisterCheckCode>>() {
                    @Override
                    public void onSuccess(BaseRsp<ERegisterCheckCode> eRegisterCheckCodeBaseRsp) throws Exception {
                        if (eRegisterCheckCodeBaseRsp.success()) {
                            // isSaas is read from the field directly. When true, the checked
                            // mobile is posted under onPhoneExist instead of
                            // onCheckVerifyCodeSuccess.
                            if (eRegisterCheckCodeBaseRsp.getData().isSaas) {
                                setValue("onPhoneExist", req.getMobile());
                            } else {
                                setValue("onCheckVerifyCodeSuccess");
                            }
                        } else {
                            showDialogToast(eRegisterCheckCodeBaseRsp.getMsg());
                        }
                    }
                }
        );
    }
}
