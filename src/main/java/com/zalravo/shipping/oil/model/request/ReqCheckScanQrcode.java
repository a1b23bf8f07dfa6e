/*
 * Checks by transaction id whether an issued QR code has been scanned; openid and version get the
 * same fixed values that ReqApplyQrcode uses, and the base class serializes the three fields.
 */
package com.zalravo.shipping.oil.model.request;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.shipping.oil.entity.EScanQrcode;

/**
 * 检查扫码
 */

public class ReqCheckScanQrcode extends BaseNewRequest<BaseRsp<EScanQrcode>> {

    String openid;
    String version;
    String txId;

    public ReqCheckScanQrcode(String txId) {
        super("oilcard-app/oilcard/qrcode/checkScanQrcode");
        this.openid = "YOUR_OPENID";
        this.version = "2018051613";
        this.txId = txId;
    }
}
