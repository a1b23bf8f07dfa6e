/*
 * Event object carrying one flag, set at construction and changeable later, that tells receivers
 * whether to refresh.
 */
package com.zalravo.certificate.shipmanage.rxevent;

public class ShipApplyEvent {
    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public ShipApplyEvent(boolean isRefresh) {
        this.isRefresh=isRefresh;
    }
}
