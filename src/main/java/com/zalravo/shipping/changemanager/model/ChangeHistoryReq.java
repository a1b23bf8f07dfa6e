/*
 * Paged request for the change history. The constructor fixes the endpoint path, and the reply
 * parses as BaseRsp<ChangeHistoryResp>.
 */
package com.zalravo.shipping.changemanager.model;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

public class ChangeHistoryReq extends BaseNewRequest<BaseRsp<ChangeHistoryResp>> {
    /**
     * 当前页码
     */
    public int nowPage;
    /**
     * 每页的数量
     */
    public int pageSize;

    public ChangeHistoryReq() {
        super("ship-app/shipOrder/change/orderChangeHistoryList");
    }
}
