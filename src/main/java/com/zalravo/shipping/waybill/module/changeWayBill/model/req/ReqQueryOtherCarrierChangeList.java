/*
 * Paged request for a new carrier's to-do list that reuses RspQueryCarrierChangeList as its row
 * type, so both list screens share one row model and its button flags.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeList;

/**
 * 新承运人待办列表
 */
public class ReqQueryOtherCarrierChangeList extends BaseNewRequest<BaseRsp<PageList<RspQueryCarrierChangeList>>> {
    public int nowPage;
    /**
     * Ten rows per page unless changed.
     */
    public int pageSize = 10;

    public ReqQueryOtherCarrierChangeList() {
        super("/ship-app/ship/change/manage/queryOtherCarrierChangeList");
    }
}
