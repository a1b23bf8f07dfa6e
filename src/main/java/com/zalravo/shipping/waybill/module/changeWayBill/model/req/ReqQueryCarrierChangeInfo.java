/*
 * Request keyed by one orderId for the change detail; its reply holds the order summary and the
 * change items whose type ReqCarrierChangeApply sends back.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeInfo;

/**
 * 当前承运人修改详情
 */
public class ReqQueryCarrierChangeInfo extends BaseNewRequest<BaseRsp<RspQueryCarrierChangeInfo>> {
    public String orderId;

    public ReqQueryCarrierChangeInfo() {
        super("/ship-app/ship/change/manage/queryCarrierChangeInfo");
    }
}
