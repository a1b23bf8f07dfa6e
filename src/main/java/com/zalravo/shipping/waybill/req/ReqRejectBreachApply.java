/*
 * Request that rejects one breach application by breachApplyId. It is built like the agree
 * request, with its own endpoint path and a BaseRsp<ResultData> response.
 */
package com.zalravo.shipping.waybill.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

/**
 * 不同意违约申请
 *
 */
public class ReqRejectBreachApply extends BaseNewRequest<BaseRsp<ResultData>> {

    public ReqRejectBreachApply(String breachApplyId) {
        super("ship-app/shipApp/breach/rejectBreachApply");
        this.breachApplyId = breachApplyId;
    }

    String breachApplyId;

    public String getBreachApplyId() {
        return breachApplyId;
    }

    /**
     * Replaces the id given to the constructor.
     */
    public void setBreachApplyId(String breachApplyId) {
        this.breachApplyId = breachApplyId;
    }
}
