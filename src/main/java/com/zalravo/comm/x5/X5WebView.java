/*
 * Builds a WebView on the X5 SDK with scripts, DOM storage, file access, wide viewport and
 * overview mode on, and zoom off. Navigation goes to X5WebViewClient. An anonymous chrome client
 * forwards page titles to the X5WebTitle set via setIx5WebTitle and file choosing to the
 * X5WebChromeClient2 set via setChromeClient2. Either listener may be set at any time after
 * construction, and while it is null the client falls back as described below.
 */
package com.zalravo.comm.x5;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view, on the X5 SDK. Where the X5 core is not installed the SDK runs the pages
 * in the system WebView, with the same calls. Scripts and DOM storage are on; page titles go to
 * the X5WebTitle and file choosing to the X5WebChromeClient2 set here.
 */
public class X5WebView extends WebView {

    /**
     * Stays null until setIx5WebTitle; while null, titles are not passed on.
     */
    private X5WebTitle ix5WebTitle;
    private X5WebChromeClient2 chromeClient2;

    public X5WebView(Context context) {
        super(context);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors end here, so a view made in code and one inflated from XML get the same
     * settings and clients.
     */
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        setWebViewClient(new X5WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // The SDK's own handling runs first, and the title is forwarded only when a
                // listener is set.
                if (ix5WebTitle != null) {
                    ix5WebTitle.onReceivedTitle(webView, title);
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                if (chromeClient2 != null) {
                    chromeClient2.openFileChooser(valueCallback);
                } else {
                    // With no chooser set, the callback is answered with null at once, so the page
                    // gets an empty pick instead of waiting.
                    valueCallback.onReceiveValue(null);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                if (chromeClient2 != null) {
                    return chromeClient2.onShowFileChooser(webView, valueCallback, fileChooserParams);
                }
                // With no chooser set, the SDK's default handling decides the result.
                return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
            }
        });
    }

    public void setIx5WebTitle(X5WebTitle ix5WebTitle) {
        this.ix5WebTitle = ix5WebTitle;
    }

    public void setChromeClient2(X5WebChromeClient2 chromeClient2) {
        this.chromeClient2 = chromeClient2;
    }
}
