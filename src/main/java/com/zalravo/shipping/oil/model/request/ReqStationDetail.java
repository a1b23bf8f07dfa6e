/*
 * Fetches one station's detail; station id and position are set through setters after
 * construction, and the base class sends them to the queryStationDetail path.
 */
package com.zalravo.shipping.oil.model.request;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.plugin.driver.oil.entity.EOilStationDetail;

public class ReqStationDetail extends BaseNewRequest<BaseRsp<EOilStationDetail>> {


    /**
     * Public, while the two coordinates are package-private; all three are set the same way
     * through setters.
     */
    public String stationId;
    String mobileLng;
    String mobileLat;

    public ReqStationDetail() {
        super("oilcard-app/oilcard/queryStationDetail");
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setMobileLng(String mobileLng) {
        this.mobileLng = mobileLng;
    }

    public void setMobileLat(String mobileLat) {
        this.mobileLat = mobileLat;
    }
}
