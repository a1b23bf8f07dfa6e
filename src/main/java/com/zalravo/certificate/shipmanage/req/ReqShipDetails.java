package com.zalravo.certificate.shipmanage.req;

import com.zalravo.certificate.shipmanage.bean.ShipDetailsBean;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

/**
 * 船舶详情
 */
public class ReqShipDetails extends BaseNewRequest<BaseRsp<ShipDetailsBean>> {
    public ReqShipDetails() {
        super("mms-app/shipping/getUserShippingDetail");
    }

    /**
     * This id is the only parameter, and the reply is a ShipDetailsBean. The id stays null until
     * setShippingId is called.
     */
    private String shippingId;

    public String getShippingId() {
        return shippingId;
    }

    public void setShippingId(String shippingId) {
        this.shippingId = shippingId;
    }
}
