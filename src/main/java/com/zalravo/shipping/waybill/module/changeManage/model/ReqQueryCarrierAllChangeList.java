/*
 * Paged request for the carrier's change records. The reply is a PageList of
 * RspQueryCarrierChangeList. The fields hold the page and tab selection; callers change them
 * before sending to fetch later pages or the other tab.
 */
package com.zalravo.shipping.waybill.module.changeManage.model;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeList;

/**
 * 返回运单变更-网络接口
 * 承运或车主-查询变更记录-列表
 */
public class ReqQueryCarrierAllChangeList extends BaseNewRequest<BaseRsp<PageList<RspQueryCarrierChangeList>>> {

    /**
     * 当前页
     */
    public int nowPage = 1;
    /**
     * 页大小
     */
    public int pageSize = 10;

    /**
     * 选择的tab ：
     * 1:我发起的
     * 2：货主发起的
     * 默认传 1 即可
     */
    public int type = 1;

    public ReqQueryCarrierAllChangeList() {
        super("ship-app/ship/change/manage/queryCarrierAllChangeList");
    }
}
