/*
 * Response bean that adds to ResultData a single string flag telling whether the ship has an order
 * in transit.
 */
package com.zalravo.shipping.waybill.bean;

import com.zalravo.comm.http.entity.ResultData;

public class ECheckShipInTransitOrderFlag extends ResultData {

    /**
     * 该船舶是否有在途订单 checkShipInTransitOrderFlag
     */

    String checkShipInTransitOrderFlag;

    public String getCheckShipInTransitOrderFlag() {
        return checkShipInTransitOrderFlag;
    }

    public void setCheckShipInTransitOrderFlag(String checkShipInTransitOrderFlag) {
        this.checkShipInTransitOrderFlag = checkShipInTransitOrderFlag;
    }
}
