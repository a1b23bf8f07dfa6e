/*
 * Paged request for pending changes. The constructor fixes the endpoint path, and the generic type
 * makes the reply parse as BaseRsp<AgreeChangeResp>.
 */
package com.zalravo.shipping.changemanager.model;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

public class AgreeChangeReq extends BaseNewRequest<BaseRsp<AgreeChangeResp>> {
    /**
     * 当前页码
     */
    public int nowPage;
    /**
     * 每页的数量
     */
    public int pageSize;

    public AgreeChangeReq() {
        super("ship-app/shipOrder/change/orderChangeList");
    }
}
