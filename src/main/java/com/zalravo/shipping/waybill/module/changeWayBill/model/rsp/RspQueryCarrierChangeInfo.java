/*
 * Reply of the change-detail query, pairing one order summary with the change items, the same
 * element type ReqCarrierChangeApply sends.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model.rsp;

import com.zalravo.comm.http.entity.ResultData;

import java.util.List;

/**
 * 当前承运人修改详情
 */
public class RspQueryCarrierChangeInfo extends ResultData {

    public RspQueryCarrierChangeInfoOrderInfo orderInfo;
    public List<RspQueryCarrierChangeInfoChangeInfo> changeInfo;
}
