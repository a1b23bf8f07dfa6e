/*
 * Request for the detail of one breach application by breachApplyId. The constructor passes the
 * endpoint path to BaseNewRequest, and the response is typed BaseRsp<ViolateDetail>.
 */
package com.zalravo.shipping.waybill.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.shipping.waybill.module.violate.ViolateDetail;

//违约详情
public class ReqQueryBreachDetail extends BaseNewRequest<BaseRsp<ViolateDetail>> {

    public ReqQueryBreachDetail(String breachApplyId) {
        super("ship-app/shipApp/breach/breachApplyDetail");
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
