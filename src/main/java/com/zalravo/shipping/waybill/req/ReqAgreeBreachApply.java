/*
 * Request that agrees to one breach application, named by breachApplyId. The constructor passes
 * the endpoint path to BaseNewRequest, and the response is typed BaseRsp<ResultData>.
 */
package com.zalravo.shipping.waybill.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

/**
 * //同意违约申请
 *
 */
public class ReqAgreeBreachApply extends BaseNewRequest<BaseRsp<ResultData>> {
    public ReqAgreeBreachApply(String breachApplyId) {
        super("ship-app/shipApp/breach/agreeBreachApply");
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
