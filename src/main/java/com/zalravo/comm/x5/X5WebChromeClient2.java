package com.zalravo.comm.x5;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * File choosing of a page (an &lt;input type="file"&gt;): the screen picks a file and hands it back
 * through the callback, or null when the user cancels.
 */
public interface X5WebChromeClient2 {

    void openFileChooser(ValueCallback<Uri> valueCallback);

    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
