/*
 * Polls the state of a QR code. buildParam first decrypts the stored qrcode with the private key,
 * re-encrypts the plain text with the public key, and then hands off to the base class.
 */
package com.zalravo.shipping.oil.model.request;

import android.text.TextUtils;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.shipping.oil.OilConfig;
import com.zalravo.shipping.oil.entity.ROilEncodeResult;
import com.zalravo.shipping.oil.model.RSAUtil;

/**
 * 获取二维码状态
 */

public class ReqQueryScanResult extends BaseNewRequest<BaseRsp<ROilEncodeResult>> {
    String qrcode;
    String openid;
    String version;

    public ReqQueryScanResult(String qrcode) {
        super("oilcard-app//oilcard/qrcode/queryScanResult");
        this.qrcode = qrcode;
        this.openid = "YOUR_OPENID";
        this.version = "2018051613";
    }

    @Override
    public Object buildParam() {
        // A null or empty qrcode skips the re-encryption and is sent as is.
        if (!TextUtils.isEmpty(qrcode)){
            String decrypt = RSAUtil.decrypt(OilConfig.PRIVATE_KEY, qrcode);
            this.qrcode = RSAUtil.encrypt(OilConfig.PUBLIC_KEY,decrypt);
        }
        return super.buildParam();
    }
}
