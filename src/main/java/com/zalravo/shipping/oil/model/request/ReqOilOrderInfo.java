/*
 * Fetches the detail of one order by trade id and card type; getUrl passes "oil" to the base class
 * instead of the given path, like the other oil requests.
 */
package com.zalravo.shipping.oil.model.request;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.shipping.oil.entity.EOilOrderInfo;

public class ReqOilOrderInfo extends BaseNewRequest<BaseRsp<EOilOrderInfo>> {
    /** 交易号 */
    String tradeId;
    /**1：统一卡，2:现惠Y码通**/
    String oilcardType;

    public ReqOilOrderInfo(String tradeId, String oilcardType) {
        super("oilcard-app/oilcard/queryOrderDetail");
        this.tradeId = tradeId;
        this.oilcardType = oilcardType;
    }

    @Override
    public String getUrl(String path) {
        return super.getUrl("oil");
    }
}
