/*
 * Counterpart of ReqMarkStationFavorites: sends the same single stationId field to the
 * markStationNotFavorites path to drop a station from favorites, and setStationId allows reuse.
 */
package com.zalravo.shipping.oil.model.request;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.ResultData;

public class ReqMarkStationNotFavorites extends BaseNewRequest<BaseRsp<ResultData>> {
    String stationId;//加油站编号

    public ReqMarkStationNotFavorites(String stationId) {
        super("oilcard-app/oilcard/markStationNotFavorites");
        this.stationId = stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
