/*
 * Holds the face-check values set through chained setters, each returning this, and reports to a
 * FaceVerifyListener. startOcrDemo only calls onLoginFailed, with ERROR_NO_SERVICE and a message
 * ending in the stored orderNo.
 */
package com.zalravo.livecard;

import android.content.Context;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

/**
 * 人脸识别：带着服务端下发的 faceId、userId、nonce、sign、orderNo 拉起活体检测，结果交给 listener。
 * 本构建里的人脸服务只有一个不做检测的替身（stubs/com/tencent/cloud），所以每次都以
 * onLoginFailed 回报；调用方无论成功失败都把 orderNo 报给服务端，由服务端的答复决定结果。
 */
public class FaceVerifyManager {

    /** 人脸服务不可用时回报的错误码 */
    public static final String ERROR_NO_SERVICE = "-1";

    private String faceId;
    private String userId;
    private String nonce;
    private String sign;
    private String orderNo;

    public FaceVerifyManager setFaceId(String faceId) {
        this.faceId = faceId;
        return this;
    }

    public FaceVerifyManager setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public FaceVerifyManager setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public FaceVerifyManager setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public FaceVerifyManager setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public void startOcrDemo(Context context, FaceVerifyListener listener) {
        // A null listener makes the call a no-op.
        if (listener == null) {
            return;
        }
        // String concatenation turns an unset orderNo into the text null, so orderNo should be set
        // first; with orderNo A1 the message ends orderNo:A1.
        listener.onLoginFailed(ERROR_NO_SERVICE, "人脸识别服务不可用, orderNo:" + orderNo);
    }

    public interface FaceVerifyListener {
        void onLoginSuccess(WbFaceVerifyResult result);

        void onLoginFailed(String errorCode, String errorMsg);
    }
}
