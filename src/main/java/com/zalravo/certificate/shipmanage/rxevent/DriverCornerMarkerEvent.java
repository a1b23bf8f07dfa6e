/*
 * Carries one boolean refresh flag, set by the only constructor and changeable afterwards through
 * setRefresh; nothing else is held.
 */
package com.zalravo.certificate.shipmanage.rxevent;

public class DriverCornerMarkerEvent {
    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public DriverCornerMarkerEvent(boolean isRefresh) {
        this.isRefresh=isRefresh;
    }
}
