/*
 * Shows a web page from the intent's url extra in an X5 web view, with hardware acceleration
 * requested and ";app/ANDROID" appended to the user agent. Page JavaScript can call
 * android.startEarnesrActivity() to replace this screen with WisdomEarnesrActivity. An empty url
 * leaves the web view unloaded. onDestroy releases both the web view and the bridge.
 */
package com.zalravo.plugin.wisdom.earnest;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zalravo.comm.X5BaseJavascriptInterface;
import com.zalravo.comm.x5.X5WebChromeClient2;
import com.zalravo.comm.x5.X5WebView;
import com.zalravo.plugin.wisdom.R;

public class WisdomEarnesrWebActivity extends AbstractLifecycleActivity implements X5WebChromeClient2 {

    private X5WebView webView;
    private X5BaseJavascriptInterface jsUserInfoInterface = new X5BaseJavascriptInterface(this) {
        @JavascriptInterface
        public void startEarnesrActivity() {
            // Bridge calls do not arrive on the main thread, so the launch and the finish are
            // posted to it. Finishing drops this page from the back stack.
            WisdomEarnesrWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WisdomEarnesrActivity.startContentUI(WisdomEarnesrWebActivity.this);
                    WisdomEarnesrWebActivity.this.finish();
                }
            });
        }
    };

    public static void startContentUI(Context context, String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.setClass(context, WisdomEarnesrWebActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wisdom_earnser_web_activity);

        initHardwareAccelerate();
        webView = findViewById(R.id.webLayout);

        String url = getIntent().getStringExtra("url");
        // With no url, neither the bridge nor the user agent is set up, so the page stays blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        String oldUserAgent = webSettings.getUserAgentString();
        // The bridge and user agent are set before loadUrl, so the first page load already sees
        // them.
        webView.addJavascriptInterface(jsUserInfoInterface, "android");
        webSettings.setUserAgent(oldUserAgent + ";app/ANDROID");
        webView.setChromeClient2(this);
        webView.loadUrl(url);
    }

    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string; if parsing fails the exception is caught and
            // acceleration is simply not requested.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
        if (jsUserInfoInterface != null) {
            jsUserInfoInterface.destroy();
        }

    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning false means this activity does not take the file chooser callback.
        return false;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback) {

    }
}
