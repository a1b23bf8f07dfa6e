/*
 * Marks one fuel station as a favorite by sending only stationId to the markStationFavorites path;
 * setStationId lets one instance be reused for another station.
 */
package com.zalravo.shipping.oil.model.request;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

public class ReqMarkStationFavorites extends BaseNewRequest<BaseRsp<ResultData>> {
    String stationId;//加油站编号

    public ReqMarkStationFavorites(String stationId) {
        super("oilcard-app/oilcard/markStationFavorites");
        this.stationId = stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
