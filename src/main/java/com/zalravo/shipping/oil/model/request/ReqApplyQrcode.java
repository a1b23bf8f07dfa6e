/*
 * Builds the request that asks the server for a payment QR code and turns the reply into a bitmap.
 * buildParam sets the fixed openid and version and multiplies activeTime by 60. It RSA-encrypts a
 * small JSON of user id, client type and app version into data, then serializes the whole object,
 * AES-encrypts it and wraps the result with checkcode. cacheResponse reverses the path: it
 * RSA-decrypts the returned data with the private key, renders it as a 300-pixel QR bitmap and
 * stores the plain text back. If decryption or rendering fails, it sets result code "100" and a
 * message instead.
 */
package com.zalravo.shipping.oil.model.request;

import android.text.TextUtils;

import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.utils.UtilLog;
import com.calvidor.lib.utils.UtilTool;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.scan.scaner.RxQRCode;
import com.zalravo.comm.utils.json.JsonUtil;
import com.zalravo.shipping.oil.OilConfig;
import com.zalravo.shipping.oil.entity.RspTOilEncode;
import com.zalravo.shipping.oil.model.RSAUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请二维码
 */

public class ReqApplyQrcode extends BaseNewRequest<BaseRsp<RspTOilEncode>> {

    String openid;
    String version;
    String businessCode;
    String txId;
    int activeTime;
    String qrType;
    String mobileLat;
    String mobileLng;
    String shipName;
    String data;


    /**
     * Stores the values that buildParam serializes later; openid, version and data stay null until
     * buildParam runs.
     */
    public ReqApplyQrcode(String businessCode, String txId, int activeTime, String qrType, String mobileLat, String mobileLng, String shipName) {
        super("oilcard-app/oilcard/qrcode/applyQrcode");
        this.businessCode = businessCode;
        this.txId = txId;
        this.activeTime = activeTime;
        this.qrType = qrType;
        this.mobileLat = mobileLat;
        this.mobileLng = mobileLng;
        this.shipName = shipName;
    }


    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    @Override
    public Object buildParam() {
        ELogin eLogin = CommServer.getUserServer().getLogin();
        this.openid = "YOUR_OPENID";
        this.version = "2018051613";
        // Scales in place, so 5 becomes 300; the field keeps the scaled value after this call.
        this.activeTime = activeTime * 60;
        Map<String, Object> dataMap = new HashMap<>(3);
        dataMap.put("userId", eLogin.getUserId());
        dataMap.put("clientType", "android");
        dataMap.put("channelVersion", UtilTool.getVersion(AppCacheManager.getApplication()));
        String json = JsonUtil.toJson(dataMap);
        // Encrypted before toJson(this), so the serialized body carries the cipher text in data
        // rather than the plain map.
        this.data = RSAUtil.encrypt(OilConfig.PUBLIC_KEY, json);
        String jsonData = toJson(this);
        String assic = getIDecheck().aesEncryptStringWithBase64(this, jsonData, "", null);
        return getIDecheck().checkcode(this, String.valueOf(assic));
    }

    @Override
    public void cacheResponse(BaseRsp<RspTOilEncode> data) {
        RspTOilEncode rspTOilEncode = data.getData();
        if (data.success()) {
            String encryptData = rspTOilEncode.getData();
            String encode = RSAUtil.decrypt(OilConfig.PRIVATE_KEY, encryptData);
            UtilLog.d("", "WebsocketClient----PstWebSocketOilEncode->请求二维码---:" + encode);
            if (!TextUtils.isEmpty(encode)) {
                try {
                    // Re-reads the UTF-8 bytes as ISO-8859-1, so each byte becomes one char before
                    // RxQRCode encodes the text.
                    String convertStr = new String(encode.getBytes("UTF-8"), "ISO-8859-1");
                    rspTOilEncode.setBitmap(RxQRCode.builder(convertStr).codeSide(300).into());
                    rspTOilEncode.setData(encode);
                } catch (Exception e) {
                    rspTOilEncode.setResultCode("100");
                    rspTOilEncode.setResultMsg("二维码生成失败");
                }
            } else {
                rspTOilEncode.setResultCode("100");
                rspTOilEncode.setResultMsg("解密失败,重新获取二维码");
            }
        }
        // Runs for both success and failure, after the bitmap or the error code has been set on
        // the same response object.
        super.cacheResponse(data);
    }
}
