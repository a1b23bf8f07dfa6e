/*
 * Holds the ID-card side and the OCR signing values, set through chained setters that each return
 * this, and reports to an OcrListener. startOcrDemo only calls onLoginFailed, with
 * ERROR_NO_SERVICE and a message naming the chosen side.
 */
package com.zalravo.livecard;

import android.content.Context;

import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;

/**
 * 身份证扫描：带着 OCR 签名参数扫描身份证正面或反面，识别结果交给 listener。
 * 本构建里的 OCR 服务只有一个不做识别的替身（stubs/com/tencent/cloud），所以每次都以
 * onLoginFailed 回报，身份证信息需手动填写或选图上传。
 */
public class IDCardScanManager {

    public static final String ERROR_NO_SERVICE = "-1";

    /**
     * Defaults to the front side, so a caller scanning the back must call setCardType first.
     */
    private WbCloudOcrSDK.WBOCRTYPEMODE cardType = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide;
    private String userId;
    private String nonce;
    private String sign;
    private String orderNo;

    public IDCardScanManager setCardType(WbCloudOcrSDK.WBOCRTYPEMODE cardType) {
        this.cardType = cardType;
        return this;
    }

    public IDCardScanManager setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public IDCardScanManager setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public IDCardScanManager setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public IDCardScanManager setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public void startOcrDemo(Context context, OcrListener listener) {
        // A null listener returns without doing anything.
        if (listener == null) {
            return;
        }
        // The side appears through the enum's string form; after setCardType(null) the text shows
        // null.
        listener.onLoginFailed(ERROR_NO_SERVICE, "身份证识别服务不可用(" + cardType + ")");
    }

    public interface OcrListener {
        void onLoginSuccess(EXIDCardResult result);

        void onLoginFailed(String errorCode, String errorMsg);
    }
}
