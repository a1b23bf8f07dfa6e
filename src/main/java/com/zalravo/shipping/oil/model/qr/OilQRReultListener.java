/*
 * Callbacks from the QR channels: a bitmap (null on failure), a payment result, and a failure
 * message together with the session values.
 */
package com.zalravo.shipping.oil.model.qr;

import android.graphics.Bitmap;

import com.zalravo.shipping.oil.entity.EOilCrad;
import com.zalravo.shipping.oil.entity.ROilEncodeResult;

public interface OilQRReultListener {
    void onEncodeImage(Bitmap bitmap);

    void onPayEncodeState(ROilEncodeResult oilEncoderesult);

    void onNext(String txId, int mCodeTime, EOilCrad oilCrad, String msg);
}
