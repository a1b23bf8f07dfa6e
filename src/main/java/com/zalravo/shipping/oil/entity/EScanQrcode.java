package com.zalravo.shipping.oil.entity;

import com.zalravo.comm.http.entity.ResultData;

/**
 * Carries only the qrcode string, returned as is and possibly null.
 */
public class EScanQrcode extends ResultData {
    String qrcode ;

    public String getQrcode() {
        return qrcode;
    }
}
