/*
 * Request for the recharge call: the constructor binds the applyRecharge path and types the reply
 * as BaseRsp<RspBank>, and the two setters fill the body before sending.
 */
package com.zalravo.plugin.wisdom.req.recharge;

import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.plugin.wisdom.BaseWisdomRequest;
import com.zalravo.plugin.wisdom.rsp.home.RspBank;

/**
 * 充值
 * */

public class ReqBank extends BaseWisdomRequest<BaseRsp<RspBank>> {

    private String payment;//支付方式
    private String channelType;//支付通道类型

    public ReqBank(){
        super("pps-app/account/recharge/applyRecharge");
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }
}
