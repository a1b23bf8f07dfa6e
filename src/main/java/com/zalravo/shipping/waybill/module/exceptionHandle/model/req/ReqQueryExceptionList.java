/*
 * Paged request to the exception-list path, answered with a page of RspQueryExceptionList rows.
 */
package com.zalravo.shipping.waybill.module.exceptionHandle.model.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.shipping.waybill.module.exceptionHandle.model.rsp.RspQueryExceptionList;

public class ReqQueryExceptionList extends BaseNewRequest<BaseRsp<PageList<RspQueryExceptionList>>> {

    /**
     * Page index, left at zero unless the caller sets it; pageSize defaults to ten rows per page.
     */
    public int nowPage;
    public int pageSize = 10;

    public String queryType = "";

    public ReqQueryExceptionList() {
        super("ship-app/ship/exceptionOrder/exceptionList");
    }
}
