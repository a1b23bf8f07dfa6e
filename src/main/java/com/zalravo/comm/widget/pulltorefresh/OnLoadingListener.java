package com.zalravo.comm.widget.pulltorefresh;

/**
 * Page requests of SwipeRefreshMoreLayout: a refresh asks for page 1, a load-more for the next
 * page. The screen loads that page and hands it back with onRefreshCompale.
 */
public interface OnLoadingListener {

    void onRefreshUI(int nowPage);

    void onLoadMoreUI(int nowPage);
}
