/*
 * Request for removeShipping that names its target by one shippingId field, with the reply typed
 * as BaseRsp<ResultData>.
 */
package com.zalravo.certificate.shipmanage.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

/**
 * 删除船舶
 */
public class ReqDeleteShip extends BaseNewRequest<BaseRsp<ResultData>> {
    public ReqDeleteShip() {
        super("mms-app/shipping/removeShipping");
    }

    /**
     * Null until set, and no check is made for an empty id.
     */
    private String shippingId;

    public String getShippingId() {
        return shippingId;
    }

    public void setShippingId(String shippingId) {
        this.shippingId = shippingId;
    }
}
