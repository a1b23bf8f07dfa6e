/*
 * Paged shipowner query filtered by condition text: currentPage comes from the caller, while the
 * page size is fixed at 10 and useState at "1".
 */
package com.zalravo.shipping.waybill.module.pick.model;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;

public class ReqShipownerPage extends BaseNewRequest<BaseRsp<PageList<EShipowner>>> {
    int currentPage;
    int pageNum = 10;
    String condition;
    String useState = "1";

    public ReqShipownerPage(int currentPage, String condition) {
        super("/mms-app/mms/unitShip/shipOwnerList");
        this.condition = condition;
        this.currentPage = currentPage;
    }
}
