/*
 * Request sent to the carrierChangeApply path through the superclass constructor, carrying one
 * order id, a change reason and the edited change items; the reply is a bare ResultData inside
 * BaseRsp.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeInfoChangeInfo;

import java.util.List;

/**
 * 承运人修改预览申请
 */
public class ReqCarrierChangeApply extends BaseNewRequest<BaseRsp<ResultData>> {
    public String orderId;
    public String changeReason;
    public List<RspQueryCarrierChangeInfoChangeInfo> changeInfo;

    public ReqCarrierChangeApply() {
        super("/ship-app/ship/change/manage/carrierChangeApply");
    }
}
