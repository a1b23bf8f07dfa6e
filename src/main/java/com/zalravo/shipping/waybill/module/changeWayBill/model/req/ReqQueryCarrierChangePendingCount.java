/*
 * Request for the current carrier's pending count that declares no fields of its own, so the path
 * passed to the superclass is all it adds.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangePendingCount;

/**
 * 当前承运人待办数量
 */
public class ReqQueryCarrierChangePendingCount extends BaseNewRequest<BaseRsp<RspQueryCarrierChangePendingCount>> {

    public ReqQueryCarrierChangePendingCount() {
        super("/ship-app/ship/change/manage/queryCarrierChangePendingCount");
    }
}
