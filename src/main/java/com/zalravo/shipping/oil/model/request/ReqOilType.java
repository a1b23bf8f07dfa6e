/*
 * Fetches the oil types offered at a station for a merchant; getUrl ignores its argument and
 * passes "oil" to the base class, like the other oil requests.
 */
package com.zalravo.shipping.oil.model.request;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.shipping.oil.entity.EOilsType;

public class ReqOilType extends BaseNewRequest<BaseRsp<PageList<EOilsType>>> {

    private String stationId;
    private String merchantId;

    @Override
    public String getUrl(String path) {
        return super.getUrl("oil");
    }

    public ReqOilType(String stationId, String merchantId) {
        super("oilcard-app/oilcard/queryOilTypes");
        this.stationId = stationId;
        this.merchantId = merchantId;
    }
}
