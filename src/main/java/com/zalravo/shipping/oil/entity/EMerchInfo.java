/*
 * Holds the merchant and gas station identity that comes with a ResultData response. It exposes
 * merchant id, merchant name, station id and station name through getters only, and nothing in
 * this class sets them.
 */
package com.zalravo.shipping.oil.entity;

import com.zalravo.comm.http.entity.ResultData;

public class EMerchInfo extends ResultData {
//    商户信息返回
//
//    商户编号
//    merchantId
//    商户名称
//    merchantName
//    加油站Id
//    stationId
//    加油站名称
//    stationName


    String merchantId ;
    String merchantName ;
    String stationId ;
    String stationName ;

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }
}
