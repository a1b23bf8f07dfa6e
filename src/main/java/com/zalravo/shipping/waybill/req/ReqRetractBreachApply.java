/*
 * Request that retracts one breach application by breachApplyId. It is built like the agree and
 * reject requests, with its own endpoint path and a BaseRsp<ResultData> response.
 */
package com.zalravo.shipping.waybill.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

/**
 * 撤回违约申请
 */
public class ReqRetractBreachApply extends BaseNewRequest<BaseRsp<ResultData>> {
    public ReqRetractBreachApply(String breachApplyId) {
        super("ship-app/shipApp/breach/retractBreachApply");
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
