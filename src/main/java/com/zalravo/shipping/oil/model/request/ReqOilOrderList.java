/*
 * Pages through orders ten per page; oilcardType is fixed at "2" and has no setter, so only the
 * page number varies between instances.
 */
package com.zalravo.shipping.oil.model.request;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.shipping.oil.entity.EOilOrder;

public class ReqOilOrderList extends BaseNewRequest<BaseRsp<PageList<EOilOrder>>> {
    /**
     * 卡类型(2:现惠Y码通)
     */
    String oilcardType = "2";

    int nowPage = 1;

    int pageSize = 10;

    public ReqOilOrderList(int nowPage) {
        super("oilcard-app/oilcard/queryOrderList");
        this.nowPage = nowPage;
    }

}
