/*
 * Sends a bank-selection request through the inherited execute call and reports the result under
 * two string keys: the response data under onSelectBankSuccess, or a message under
 * onSelectBankError.
 */
package com.zalravo.plugin.wisdom.modle.home;

import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.plugin.wisdom.req.recharge.ReqBank;
import com.zalravo.plugin.wisdom.rsp.home.RspBank;

/**
 * 充值
 * */

public class WisdomRechargeModle extends BaseViewModel {
    //选择银行卡
    public void selectBank(ReqBank reqBank){
        execute(false, reqBank, new IResult<BaseRsp<RspBank>>() {
            @Override
            public void onFail(HandleException handleException) {
                // A failed call and a server reply whose success() is false both end on the same
                // error key.
                setValue("onSelectBankError",handleException.getMsg());
            }

            @Override
            public void onSuccess(BaseRsp<RspBank> rspBankBaseRsp) throws Exception {
                if (rspBankBaseRsp.success()){
                    setValue("onSelectBankSuccess",rspBankBaseRsp.getData());
                }else {
                    // Here the message comes from the reply body, not from an exception.
                    setValue("onSelectBankError",rspBankBaseRsp.getMsg());
                }
            }
        });
    }
}
