/*
 * Opens a URL in an X5WebView that fills the fl_web container below an AppToolber. The static
 * starters put the title, URL and no-title flag into the Intent. bindView reads the title and
 * flag, builds the web view and either fixes the title or lets page titles update it through
 * onReceivedTitle. initData then loads the URL. The toolbar's left button and the hardware back
 * key both go through goBack, and onDestroy detaches and destroys the view.
 */
package com.zalravo.comm.x5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zalravo.comm.R;
import com.zalravo.comm.ui.BaseActivity;
import com.zalravo.comm.widget.AppToolber;

/**
 * Shows a web page (agreements, help pages, H5 flows) in an X5WebView under the title bar. With
 * no title given the page's own title is shown; startNoTitleContentUI hides the bar. Back goes
 * back in the page history before it closes the screen.
 */
public class X5WebActivity extends BaseActivity<BaseViewModel> implements X5WebTitle {

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_NO_TITLE = "extra_no_title";

    protected X5WebView webView;
    protected AppToolber toolber;

    public static void startContentUI(Context context, String title, String url) {
        Intent intent = new Intent(context, X5WebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        // A non-Activity context, such as the application, has no task to start into, so
        // FLAG_ACTIVITY_NEW_TASK is added. From an Activity the screen joins the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startContentUI(Context context, String url) {
        // A null title makes bindView register this screen for page titles, so the bar shows
        // whatever the loaded page reports.
        startContentUI(context, null, url);
    }

    /**
     * Arguments come in url-then-title order and are swapped when forwarded, so callers of start
     * and startContentUI must not mix the two up.
     */
    public static void start(Context context, String url, String title) {
        startContentUI(context, title, url);
    }

    public static void startNoTitleContentUI(Context context, String url) {
        Intent intent = new Intent(context, X5WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // No title extra is put, so bindView also registers for page titles; they are set on a bar
        // that is hidden.
        intent.putExtra(EXTRA_NO_TITLE, true);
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
        toolber = findViewById(R.id.appToolber);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (getIntent().getBooleanExtra(EXTRA_NO_TITLE, false)) {
            toolber.setVisibility(View.GONE);
        }
        // The view is built in code with this activity as its context and added at full size, so
        // no layout file declares it.
        webView = new X5WebView(this);
        ((FrameLayout) findViewById(R.id.fl_web)).addView(webView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        // Pages tell by this suffix that they run inside the app.
        settings.setUserAgent(settings.getUserAgentString() + ";app/ANDROID");
        // TextUtils.isEmpty treats null and "" alike, so an empty title also falls back to the
        // page's title.
        if (TextUtils.isEmpty(title)) {
            webView.setIx5WebTitle(this);
        } else {
            toolber.setTitle(title);
        }
        toolber.setLeftOnClickListener(v -> goBack());
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A null or empty URL loads nothing and leaves the view blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        toolber.setTitle(title);
    }

    private void goBack() {
        // Steps back through the page history while there is any. Otherwise, or once onDestroy has
        // nulled the field, the screen closes.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // Returning true consumes the back key, so the default handling never closes the
            // screen past page history.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
