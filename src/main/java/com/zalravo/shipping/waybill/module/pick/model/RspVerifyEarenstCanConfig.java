package com.zalravo.shipping.waybill.module.pick.model;

import com.zalravo.comm.http.entity.ResultData;

/**
 * Answer of verifyEarnestCanConfig: type "1" means the user is free of earnest money; otherwise
 * earnestMoney is what is to be paid.
 */
public class RspVerifyEarenstCanConfig extends ResultData {
    private String type;
    private String earnestMoney;

    public String getType() {
        return type;
    }

    public String getEarnestMoney() {
        return earnestMoney;
    }
}
