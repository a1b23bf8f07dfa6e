/*
 * Request built from orderId, shipId and hugeFlag. The constructor passes the endpoint path to
 * BaseNewRequest, and the response is typed BaseRsp<ECheckShipInTransitOrderFlag>.
 */
package com.zalravo.shipping.waybill.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.shipping.waybill.bean.ECheckShipInTransitOrderFlag;

//检测司机是否存在在途中运单
public class ReqCheckShipInTransitOrder extends BaseNewRequest<BaseRsp<ECheckShipInTransitOrderFlag>> {

    public ReqCheckShipInTransitOrder(String orderId, String shipId, String hugeFlag) {
        super("ship-app/shipOrder/clinch/checkShipInTransitOrder");
        this.orderId = orderId;
        this.shipId = shipId;
        this.hugeFlag = hugeFlag;
    }

    String orderId;
    String shipId;
    /**
     * Only orderId has accessors; shipId and hugeFlag are set only by the constructor.
     */
    String hugeFlag;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
