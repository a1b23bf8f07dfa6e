/*
 * Pages through detail records for one card type via the entity/queryDetailList path, ten per
 * page, starting from the page the caller passes.
 */
package com.zalravo.shipping.oil.model.request;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.shipping.oil.entity.EOilNoOrdRecord;

public class ReqOilOrdNoList extends BaseNewRequest<BaseRsp<PageList<EOilNoOrdRecord>>> {
    String oilcardType; // 卡类型
    int nowPage = 1;
    int pageSize = 10;

    public ReqOilOrdNoList(String oilcardType, int nowPage) {
        super("oilcard-app/oilcard/entity/queryDetailList");
        this.nowPage = nowPage;
        this.oilcardType = oilcardType;
    }
}
