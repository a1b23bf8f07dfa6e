/*
 * Requests the ship's oil cards, filtered by location, merchant, station and ship name, each set
 * through its setter. handData is a client-side switch. When it is true and the reply succeeds,
 * parseResult calls handData() on the parsed EQilList before returning it, so callers receive the
 * post-processed list.
 */
package com.zalravo.shipping.oil.model.request;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.shipping.oil.entity.EQilList;

import java.io.Reader;
import java.lang.reflect.Type;

public class ReqOilCards extends BaseNewRequest<BaseRsp<EQilList>> {


    /**
     * Marked transient so it stays out of the request fields; only parseResult reads it.
     */
    transient boolean handData;
    String mobileLng;
    String mobileLat;
    String merchantId;
    String stationId;
    String shippingNm;

    public String getShippingNm() {
        return shippingNm;
    }

    public void setShippingNm(String shippingNm) {
        this.shippingNm = shippingNm;
    }

    public boolean isHandData() {
        return this.handData;
    }

    public String getMobileLng() {
        return this.mobileLng;
    }

    public String getMobileLat() {
        return this.mobileLat;
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public String getStationId() {
        return this.stationId;
    }

    public void setHandData(boolean handData) {
        this.handData = handData;
    }

    public void setMobileLng(String mobileLng) {
        this.mobileLng = mobileLng;
    }

    public void setMobileLat(String mobileLat) {
        this.mobileLat = mobileLat;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public ReqOilCards(boolean handData) {
        super("oilcard-app/oilcard/queryShipOilCards");
        this.handData = handData;
    }

    /**
     * Passes "oil" in place of the given path, as the other oil requests here do.
     */
    @Override
    public String getUrl(String path) {
        return super.getUrl("oil");
    }

    @Override
    public BaseRsp<EQilList> parseResult(Reader reader, Type type) {
        BaseRsp<EQilList> baseRsp = super.parseResult(reader, type);
        // success() is checked first, so handData() runs only on a successful reply; a failed
        // reply is returned untouched.
        if (handData && baseRsp.success()) {
            baseRsp.getData().handData();
        }
        return baseRsp;
    }
}
