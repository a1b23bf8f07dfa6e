/*
 * Collects OCR signing values through chained setters, each returning this, and reports a
 * bank-card scan to a BankOcrListener. startOcrDemo only ever calls onLoginFailed, with
 * ERROR_NO_SERVICE and a fixed message, so callers must treat failure as the normal path.
 */
package com.zalravo.livecard;

import android.content.Context;

import com.tencent.cloud.huiyansdkocr.net.EXBankCardResult;

/**
 * 银行卡扫描：带着 OCR 签名参数扫描银行卡，识别结果交给 listener。
 * 本构建里的 OCR 服务只有一个不做识别的替身（stubs/com/tencent/cloud），所以每次都以
 * onLoginFailed 回报，卡号需手动填写。
 */
public class BankScanManager {

    /**
     * Error code passed to onLoginFailed when scanning cannot run.
     */
    public static final String ERROR_NO_SERVICE = "-1";

    private String userId;
    private String nonce;
    private String sign;
    private String orderNo;

    public BankScanManager setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public BankScanManager setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public BankScanManager setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public BankScanManager setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public void startOcrDemo(Context context, BankOcrListener listener) {
        // Without a listener there is nobody to report to, so the call returns silently.
        if (listener == null) {
            return;
        }
        listener.onLoginFailed(ERROR_NO_SERVICE, "银行卡识别服务不可用");
    }

    public interface BankOcrListener {
        void onLoginSuccess(EXBankCardResult result);

        void onLoginFailed(String errorCode, String errorMsg);
    }
}
