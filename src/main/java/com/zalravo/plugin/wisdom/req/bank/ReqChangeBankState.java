/*
 * Changes the state of one bank card. The constructor fixes only the endpoint path, and cardId and
 * state stay null until their setters fill them.
 */
package com.zalravo.plugin.wisdom.req.bank;

import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.plugin.wisdom.BaseWisdomRequest;

/**
 * 修改银行卡状态: state "1" 设为默认, "3" 删除.
 */
public class ReqChangeBankState extends BaseWisdomRequest<BaseRsp<ResultData>> {

    private String cardId;
    private String state;

    public ReqChangeBankState() {
        super("pps-app/account/bankCard/changeBankState");
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setState(String state) {
        this.state = state;
    }
}
