/*
 * Runs the ship owner network calls and turns each response into UI work: a toast or dialog for
 * messages, and setValue calls under keys that match the observing method names, as
 * ShipownerManageActivity does for page, onAutoRefresh and onUpdateStatusSuccess. Each method
 * hands a request to execute with a callback and usually checks success on the response before
 * posting. Only page overrides onFail. The other methods pass IResultSuccess and override only
 * onSuccess.
 */
package com.zalravo.shipping.shipowner;

import android.text.TextUtils;

import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.rx.IResultSuccess;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.utils.PhoneUtil;

public class ShipownerModel extends BaseViewModel {

    /**
     * Fetches one page. Every outcome posts the "page" key: with the PageList on success, and with
     * no data when the call fails or the server reports failure, so the list is told either way.
     */
    public void page(int currentPage, String condition) {
        execute(new ReqShipownerPage(currentPage, condition), new IResult<BaseRsp<PageList<EShipowner>>>() {
            @Override
            public void onFail(HandleException he) {
                showToast(he.getMsg());
                setValue("page");
            }

            @Override
            public void onSuccess(BaseRsp<PageList<EShipowner>> shipownerBaseRsp) throws Exception {
                if (shipownerBaseRsp.success()) {
                    setValue("page", shipownerBaseRsp.getData());
                } else {
                    showToast(shipownerBaseRsp.getMsg());
                    setValue("page");
                }
            }
        });
    }

    public void delete(EShipowner eShipowner) {
        execute(new ReqShipownerDel(eShipowner), new IResultSuccess<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> resultDataBaseRsp) throws Exception {
                // Toasts the server message whatever the outcome, but requests a list refresh only
                // when the delete succeeded.
                showToast(resultDataBaseRsp.getMsg());
                if (resultDataBaseRsp.success()) {
                    setValue("onAutoRefresh");
                }
            }
        });
    }

    /**
     * The phone argument is used only by the not-yet-member dialog, where it is the number the
     * notify button dials.
     */
    public void add(ReqShipownerNew reqShipownerNew, String phone) {
        execute(false, reqShipownerNew, new IResultSuccess<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> baseRsp) throws Exception {
                if (baseRsp.success()) {
                    showToast(baseRsp.getMsg());
                    setValue("onAutoRefresh");
                } else if (TextUtils.equals("MC300384", baseRsp.getCode())) {
                    DialogBuilder dialogBuilder = new DialogBuilder()
                            .setMessage("该船东还未认证为会员，请提醒TA认证，待其认证通过后再添加。")
                            .setCancelTextListener("通知TA", new DialogBuilder.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PhoneUtil.callPhone(AppCacheManager.getApplication(), phone);
                                }
                            })
                            .setOKText("我知道了");
                    showDialog(dialogBuilder);
                } else {
                    showDialogToast(baseRsp.getMsg());
                }
            }
        });
    }

    public void updateStatus(ReqUpdateStatus reqUpdateStatus) {
        execute(reqUpdateStatus, new IResultSuccess<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> resultDataBaseRsp) throws Exception {
                if (resultDataBaseRsp.success()) {
                    // The success message is sent with the key, so the activity can show it before
                    // refreshing.
                    setValue("onUpdateStatusSuccess", resultDataBaseRsp.getMsg());
                } else {
                    showDialogToast(resultDataBaseRsp.getMsg());
                }
            }
        });
    }


    /**
     * Loads the role permission list, using an EPermission as the request.
     */
    public void queryRolePermissionList() {
        execute(new EPermission(), new IResultSuccess<BaseRsp<PageList<RspPermission>>>() {
            @Override
            public void onSuccess(BaseRsp<PageList<RspPermission>> rspPermissionBaseRsp) throws Exception {
                if (rspPermissionBaseRsp.success()) {
                    // On success, only the root array of the page is posted, not the PageList
                    // itself.
                    setValue("onQueryRolePermissionListSuccess", rspPermissionBaseRsp.getData().getRootArray());
                } else {
                    showDialogToast(rspPermissionBaseRsp.getMsg());
                }
            }
        });
    }

    public void addPermissionList(EAddPermission eAddPermission) {
        execute(eAddPermission, new IResultSuccess<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> resultDataBaseRsp) throws Exception {
                if (resultDataBaseRsp.success()) {
                    showToast(resultDataBaseRsp.getMsg());
                    // Posts onAddPermissionList with no data, so observers learn only that the add
                    // succeeded.
                    setValue("onAddPermissionList");
                } else {
                    showDialogToast(resultDataBaseRsp.getMsg());
                }
            }
        });
    }

    public void checkUser(ECheckUser checkUser) {
        execute(checkUser, new IResultSuccess<BaseRsp<ResultData>>() {
            @Override
            public void onSuccess(BaseRsp<ResultData> checkUserBaseRsp) throws Exception {
                // Posts the whole response under onCheckUser without checking success, so the
                // observer must inspect the response and handle failure itself.
                setValue("onCheckUser", checkUserBaseRsp);
            }
        });
    }

    public void queryUserPermission(EHasPermission eHasPermission) {
        execute(eHasPermission, new IResultSuccess<BaseRsp<PageList<RspPermission>>>() {
            @Override
            public void onSuccess(BaseRsp<PageList<RspPermission>> rspPermissionBaseRsp) throws Exception {
                if (rspPermissionBaseRsp.success()) {
                    // Works like queryRolePermissionList but for the permissions described by
                    // eHasPermission, and posts the root array under its own key.
                    setValue("onQueryUserPermissionSuccess", rspPermissionBaseRsp.getData().getRootArray());
                } else {
                    showDialogToast(rspPermissionBaseRsp.getMsg());
                }
            }
        });
    }
}
