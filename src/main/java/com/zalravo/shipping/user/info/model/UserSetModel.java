/*
 * View model behind the settings screen, holding the account-cancellation request.
 */
package com.zalravo.shipping.user.info.model;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

public class UserSetModel extends BaseViewModel {
    /**
     * 注销账号
     */
    public void onLogoutAccount() {
        // Success posts onLogoutAccountSuccess, which UserSettingActivity handles by closing and
        // dropping the token. A rejected request shows the result message from the response data
        // and leaves the session in place.
        execute(true, new ReqLogoutAccount(), new IResult<BaseRsp<ResultData>>() {
            @Override
            public void onFail(HandleException e) {
                showDialogToast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseRsp<ResultData> objectBaseRsp) throws Exception {
                if (objectBaseRsp.success()) {
                    setValue("onLogoutAccountSuccess");
                } else {
                    showDialogToast(objectBaseRsp.getData().getResultMsg());
                }
            }
        });
    }
}
