// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): asked to refresh after a pull down.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
