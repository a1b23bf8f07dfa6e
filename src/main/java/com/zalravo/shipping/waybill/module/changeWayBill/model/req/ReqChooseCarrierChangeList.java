/*
 * Paged request for the list of orders a current carrier can choose to change, answered with a
 * PageList of RspChooseCarrierChangeList rows.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model.req;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspChooseCarrierChangeList;

/**
 * 选择当前承运人变更列表
 */
public class ReqChooseCarrierChangeList extends BaseNewRequest<BaseRsp<PageList<RspChooseCarrierChangeList>>> {
    public int nowPage;
    /**
     * Ten rows per page by default; nowPage stays 0 unless the caller sets it.
     */
    public int pageSize = 10;

    public ReqChooseCarrierChangeList() {
        super("ship-app/ship/change/manage/chooseCarrierChangeList");
    }
}
