/*
 * Request for one page of the shipOwnerList endpoint, filtered by a search condition.
 */
package com.zalravo.shipping.shipowner;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;

public class ReqShipownerPage extends BaseNewRequest<BaseRsp<PageList<EShipowner>>> {


    public ReqShipownerPage(int currentPage, String condition) {
        super("/mms-app/mms/unitShip/shipOwnerList");
        this.condition = condition;
        this.currentPage = currentPage;
    }

    int currentPage;
    /**
     * Always 10, because no constructor argument changes it.
     */
    int pageNum = 10;
    String condition;
}
