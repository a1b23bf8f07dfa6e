/*
 * Request for an order's detail and its last pay type, built from the endpoint path plus the
 * orderId and hugeFlag values passed in. Its reply is typed as BaseRsp wrapping
 * QueryShipOrderDetailAndLastPayTypeResp.
 */
package com.zalravo.shipping.waybill.module.pick.model;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

public class QueryShipOrderDetailAndLastPayTypeReq extends BaseNewRequest<BaseRsp<QueryShipOrderDetailAndLastPayTypeResp>> {

    public String hugeFlag;
    public String orderId;

    public QueryShipOrderDetailAndLastPayTypeReq(String orderId, String hugeFlag) {
        super("/ship-app/shipOrder/orderDisplay/queryShipOrderDetailAndLastPayType");
        this.orderId = orderId;
        this.hugeFlag = hugeFlag;
    }
}
