/*
 * Request for addShippingPreCheckMoney that carries a single value, the user id, with the reply
 * typed as BaseRsp<ResultData>.
 */
package com.zalravo.certificate.shipmanage.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

/**
 * 新增船舶车辆预检金额
 */
public class ReqAddShippingPreCheckMoney extends BaseNewRequest<BaseRsp<ResultData>> {
    public ReqAddShippingPreCheckMoney() {
        super("mms-app/shipping/addShippingPreCheckMoney");
    }

    /**
     * Starts null, and the setter stores any value, empty or null, unchecked.
     */
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
