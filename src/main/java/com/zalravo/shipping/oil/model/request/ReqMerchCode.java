/*
 * Looks up the merchant behind a scanned QR code, sending qrcode as its only field.
 */
package com.zalravo.shipping.oil.model.request;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.shipping.oil.entity.EMerchInfo;

/**
 * 根据二维码查询商户
 */

public class ReqMerchCode extends BaseNewRequest<BaseRsp<EMerchInfo>> {
    String qrcode;

    public ReqMerchCode( String qrcode) {
        super("oilcard-app/oilcard/queryMerchantByQrcode");
        this.qrcode = qrcode;
    }

    /**
     * Ignores the given path and passes the literal "oil" to the base getUrl, so this request
     * always resolves the same way.
     */
    @Override
    public String getUrl(String path) {
        return super.getUrl("oil");
    }


}
