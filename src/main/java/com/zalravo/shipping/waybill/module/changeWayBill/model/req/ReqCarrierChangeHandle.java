/*
 * Request bound to the carrierChangeHandle path that carries a change record id, an integer handle
 * type and a reason, with a bare ResultData reply.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

/**
 * 承运人修改处理
 */
public class ReqCarrierChangeHandle extends BaseNewRequest<BaseRsp<ResultData>> {
    public String recordId;
    public int handleType;
    public String reason;

    public ReqCarrierChangeHandle() {
        super("/ship-app/ship/change/manage/carrierChangeHandle");
    }
}
