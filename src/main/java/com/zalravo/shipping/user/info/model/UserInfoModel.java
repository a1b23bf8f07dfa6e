/*
 * View model for the profile screen: it loads the user, replaces the avatar and checks a merchant
 * code. saveHead calls queryInfo after a successful save, so a changed avatar is followed by a
 * fresh onUserInfoSuccess event carrying the reloaded user.
 */
package com.zalravo.shipping.user.info.model;

import android.text.TextUtils;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.EUser;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.shipping.oil.entity.EMerchInfo;
import com.zalravo.shipping.oil.model.request.ReqMerchCode;

import io.reactivex.Observable;

import java.io.File;

public class UserInfoModel extends BaseViewModel {

    public void queryInfo() {
        execute(CommServer.getUserServer().queryUserInfo(), new IResult<EUser>() {
            @Override
            public void onSuccess(EUser eUser) throws Exception {
                setValue("onUserInfoSuccess", eUser);
            }

            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMsg());
            }
        });
    }

    public void saveHead(String data) {
        // An empty path clears the avatar by sending an empty headUrl; otherwise the file is
        // uploaded first and the URL it returns is saved.
        execute(true, (TextUtils.isEmpty(data) ? new ReqUpdateUseInfo().buildHead("").getTask() : Observable.just(data).flatMap(path -> CommServer.getFileServer().update(new File(path)))
                        .flatMap(fileDataBaseRsp -> {
                            if (fileDataBaseRsp.success()) {
                                return new ReqUpdateUseInfo().buildHead(fileDataBaseRsp.getData().getUrl()).getTask();
                            } else {
                                // A failed upload is repackaged as a BaseRsp with the upload's
                                // code, data and message, so both branches emit the same type and
                                // the toast below shows the upload error.
                                BaseRsp resNo = new BaseRsp<>();
                                resNo.setCode(fileDataBaseRsp.getCode());
                                resNo.setData(fileDataBaseRsp.getData());
                                resNo.setMsg(fileDataBaseRsp.getMsg());
                                return Observable.just(resNo);
                            }
                        })
                ), resultDataBaseRsp -> {
                    // The server message is shown whether or not the save worked; only success
                    // triggers the reload.
                    showDialogToast(resultDataBaseRsp.getMsg());
                    if (resultDataBaseRsp.success()) {
                        queryInfo();
                    }
                }
        );
    }

    /**
     * A rejected code and a request failure both post onLoginWeb with a message; only success
     * posts onOilInput with the entered code and the merchant data.
     */
    public void checkOilCode(String data) {
        execute(true,
                new ReqMerchCode(data), new IResult<BaseRsp<EMerchInfo>>() {
                    @Override
                    public void onSuccess(BaseRsp<EMerchInfo> eMerchInfoBaseRsp) throws Exception {
                        if (eMerchInfoBaseRsp.success()) {
                            setValue("onOilInput", data, eMerchInfoBaseRsp.getData());
                        } else {
                            setValue("onLoginWeb", eMerchInfoBaseRsp.getMsg());
                        }
                    }

                    @Override
                    public void onFail(HandleException e) {
                        setValue("onLoginWeb", e.getMessage());
                    }
                });
    }
}
