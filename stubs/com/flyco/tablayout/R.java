// Stand-in for FlycoTabLayout (com.flyco.tablayout): the library's R class. Only the id of a tab's
// title view is used; the tabs built by TabLayoutBase give their title TextView this id.
package com.flyco.tablayout;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int tv_tab_title = android.R.id.text1;
    }
}
