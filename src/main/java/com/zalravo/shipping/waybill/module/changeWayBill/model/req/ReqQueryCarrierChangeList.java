/*
 * Paged request for the current carrier's change list, answered with a PageList of
 * RspQueryCarrierChangeList rows.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeList;

/**
 * 当前承运人变更列表
 */
public class ReqQueryCarrierChangeList extends BaseNewRequest<BaseRsp<PageList<RspQueryCarrierChangeList>>> {
    public int nowPage;
    public int pageSize = 10;
    /**
     * Plain int with no initializer, so it is 0 unless the caller sets it.
     */
    public int sourceFlag;

    public ReqQueryCarrierChangeList() {
        super("/ship-app/ship/change/manage/queryCarrierChangeList");
    }
}
