package com.zalravo.comm.x5;

import com.tencent.smtt.sdk.WebView;

/**
 * Gets the title of each page an X5WebView loads, e.g. to show it in the title bar.
 */
public interface X5WebTitle {

    void onReceivedTitle(WebView webView, String title);
}
