/*
 * Request for one exception order's detail: the exceptionId field goes to the exception-detail
 * path given to the base constructor, answered with RspQueryExceptionDetail.
 */
package com.zalravo.shipping.waybill.module.exceptionHandle.model.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.shipping.waybill.module.exceptionHandle.model.rsp.RspQueryExceptionDetail;

public class ReqQueryExceptionDetail extends BaseNewRequest<BaseRsp<RspQueryExceptionDetail>> {

    public String exceptionId = "";

    public ReqQueryExceptionDetail() {
        super("ship-app/ship/exceptionOrder/exceptionDetail");
    }
}
