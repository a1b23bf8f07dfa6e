/*
 * Shared base for the QR channels: open starts a session, the change methods request a new code,
 * onCleared is an empty hook, and next holds another channel.
 */
package com.zalravo.shipping.oil.model.qr;

import com.zalravo.shipping.oil.entity.EOilCrad;

public abstract class OilQRListener {
    public OilQRListener next;

    public abstract void changeCardTyle(EOilCrad oilCrad, String shipName);

    public abstract void changeCodeType();

    public abstract void open(String txId, int mCodeTime, EOilCrad oilCrad, String mobileLat, String mobileLng, String shipName);

    public void onCleared() {

    }
}
