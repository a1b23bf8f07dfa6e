package com.zalravo.shipping.home.main.view;

/**
 * Tab taps of the home bottom bars.
 */
public interface OnBottomBarListener {

    /**
     * The tab at index is to be shown.
     */
    void onCheckChange(int index);

    /**
     * Asked before a tap switches tabs; status is the index checked now. True keeps the current tab.
     */
    boolean intercept(int status, int index);
}
