// Stand-in for an APM agent's WebView hook (com.mato.sdk): with no agent here it just loads the page.
package com.mato.sdk.instrumentation;

import android.webkit.WebView;

public class WebviewInstrumentation {
    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }
}
