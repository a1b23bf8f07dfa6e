/*
 * Opens a URL in a WebView built in code. startContentUI puts the title and URL in the intent,
 * bindView creates the WebView inside fl_web and wires the toolbar, and initData loads the URL.
 * The toolbar keeps a title passed in, or shows the page's own title when none was given. The back
 * key walks page history before leaving, and onDestroy detaches and destroys the WebView.
 */
package com.zalravo.comm.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.zalravo.comm.R;
import com.zalravo.comm.widget.AppToolber;

/**
 * Web page in the system WebView, for pages shown before the X5 SDK is set up (e.g. the
 * agreements of the first-start permission dialog).
 */
public class SysWebActivity extends BaseActivity<BaseViewModel> {

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";

    private WebView webView;

    public static void startContentUI(Context context, String title, String url) {
        Intent intent = new Intent(context, SysWebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        // A context that is not an Activity has no task to start into, so startActivity from it
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.comm_web_activity;
    }

    @Override
    protected void bindView(@Nullable Bundle savedInstanceState) {
        AppToolber toolber = findViewById(R.id.appToolber);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        webView = new WebView(this);
        ((FrameLayout) findViewById(R.id.fl_web)).addView(webView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Only when the caller passed no title, so a given title is never replaced by the
                // page's.
                if (TextUtils.isEmpty(title)) {
                    toolber.setTitle(pageTitle);
                }
            }
        });
        toolber.setTitle(title);
        toolber.setLeftOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        // No URL leaves the page blank. webView comes from bindView, so this must run after it.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while there is one, and the activity handles the key only
        // once no history is left.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
