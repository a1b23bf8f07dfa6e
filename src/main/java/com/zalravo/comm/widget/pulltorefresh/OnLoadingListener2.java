package com.zalravo.comm.widget.pulltorefresh;

/**
 * Single-method form of OnLoadingListener: one call for every page, 1 on a refresh.
 */
public interface OnLoadingListener2 {

    void onLoadUI(int nowPage);
}
