/*
 * Shows a web page in an X5 web view, launched by static helpers that put the url, an optional
 * title and the noTitle or keepEmptyTitle flags into the Intent. onCreate reads these extras to
 * set up the toolbar, chooses where the title comes from, then adds the user-agent suffix and the
 * JavaScript bridge and loads the url. Page file inputs store their callback, open an image picker
 * and are answered through onActivityResult, uploadFile or cancleSeletcFile. The static listener,
 * Shareurl and text are shared by every instance: callers set listener before launch, and
 * onDestroy resets all three.
 */
package com.zalravo.shipping.home.main.webpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.x5.X5WebChromeClient2;
import com.zalravo.comm.x5.X5WebTitle;
import com.zalravo.comm.x5.X5WebView;
import com.zalravo.shipping.R;

import java.io.File;

/**
 * 网页展示
 */

public class WebActivity extends AbstractLifecycleActivity implements X5WebTitle, X5WebChromeClient2 {

    /**
     * 不带标题内容展示
     */
    public static void startNoTitleContentUI(Context mContext, String url) {
        // onCreate reads noTitle and hides the whole toolbar, not just its title.
        Intent mIntent = new Intent();
        mIntent.putExtra("url", url);
        mIntent.putExtra("noTitle", true);
        mIntent.setClass(mContext, WebActivity.class);
        mContext.startActivity(mIntent);
    }

    /**
     * 保留空标题内容展示
     */
    public static void startKeepEmptyTitleContentUI(Context mContext, String url) {
        // keepEmptyTitle beats any title extra, and the page-title callback is not registered.
        Intent mIntent = new Intent();
        mIntent.putExtra("url", url);
        mIntent.putExtra("keepEmptyTitle", true);
        mIntent.setClass(mContext, WebActivity.class);
        mContext.startActivity(mIntent);
    }

    /**
     * 内容展示
     */
    public static void startContentUI(Context mContext, String url) {
        // With no title extra, onCreate registers this activity to receive the page's own title.
        Intent mIntent = new Intent();
        mIntent.putExtra("url", url);
        mIntent.setClass(mContext, WebActivity.class);
        mContext.startActivity(mIntent);
    }

    /**
     * 内容展示
     */
    public static void startContentUI(Context mContext, String title, String url) {
        Intent mIntent = new Intent();
        mIntent.putExtra("title", title);
        mIntent.putExtra("url", url);
        mIntent.setClass(mContext, WebActivity.class);
        mContext.startActivity(mIntent);
    }

    /**
     * Same Intent as startContentUI(context, title, url), but url comes before title here.
     */
    public static void start(Context mContext, String url, String title) {
        Intent mIntent = new Intent();
        mIntent.putExtra("title", title);
        mIntent.putExtra("url", url);
        mIntent.setClass(mContext, WebActivity.class);
        mContext.startActivity(mIntent);
    }

    /**
     * Both views are bound in onCreate and used by the back handlers and the title callback.
     */
    protected AppToolber toolbar;

    protected X5WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.base_comm_web_activity);

        // This id comes from the library's R class, not the app's R class.
        toolbar = findViewById(com.zalravo.libtools.R.id.appToolber);
        webView = findViewById(R.id.webLayout);


        toolbar.getTvLeft().setText("返回");
        // 46 is in raw pixels, so it does not scale with the user's font-size setting.
        toolbar.getTvLeft().setTextSize(TypedValue.COMPLEX_UNIT_PX, 46);

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");


        //标题是否隐藏
        boolean isHidden = getIntent().getBooleanExtra("noTitle", false);
        if (isHidden) toolbar.setVisibility(View.GONE);

        // Works like the hardware back key: go back in the page history first, and finish only
        // when there is none. Nothing happens if webView is null.
        toolbar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView != null) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            }
        });
        // Only runs if a caller set the static listener before launching. The title and url are
        // copied so the listener can read them; text is later overwritten by page titles.
        if (listener != null) {
            TextView mTv_right = toolbar.getTvRight();
            mTv_right.setText("···");
            mTv_right.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            text = title;
            Shareurl = url;
            mTv_right.setOnClickListener(listener);
        }


        boolean keepEmptyTitle = getIntent().getBooleanExtra("keepEmptyTitle", false);

        // Order of precedence: keepEmptyTitle gives "", then an empty title means the page
        // supplies it, else the extra is shown. For example, title "Help" with no flags shows
        // "Help".
        if (keepEmptyTitle) toolbar.setTitle("");
        else if (TextUtils.isEmpty(title)) webView.setIx5WebTitle(this);
        else toolbar.setTitle(title);

        // With a missing or empty url, no page is loaded and no JavaScript bridge is added.
        if (!TextUtils.isEmpty(url)) {
            WebSettings mSettings = webView.getSettings();
            // For example, "Mozilla/5.0 ..." becomes "Mozilla/5.0 ...;app/ANDROID", so pages can
            // detect the app.
            mSettings.setUserAgent(mSettings.getUserAgentString() + ";app/ANDROID");
            WebJavascriptInterface javascriptObject = new WebJavascriptInterface(this);
            // Page scripts reach WebJavascriptInterface through the global name "android".
            webView.addJavascriptInterface(javascriptObject, "android");
            webView.setChromeClient2(this);
            webView.loadUrl(url);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        toolbar.setTitle(s);
        // Keeps the shared title up to date for the share listener.
        text = s;
    }

    /**
     * Single-Uri callback used by openFileChooser.
     */
    private ValueCallback<Uri> mUploadMessage;

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        // A callback that is still pending gets null first, so the page is not left waiting when
        // it is replaced.
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        mUploadMessage = valueCallback;
        openSeletcImage();
    }

    /**
     * Uri-array callback used by onShowFileChooser.
     */
    private ValueCallback<Uri[]> uploadMessage;

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        uploadMessage = valueCallback;
        openSeletcImage();
        // Returning true tells the web view this activity now owns the callback.
        return true;
    }

    /**
     * Static, so every WebActivity shares them; destroying any instance resets all three.
     */
    public static View.OnClickListener listener;
    public static String Shareurl;
    public static String text;


    @Override
    protected void onDestroy() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        // Detaches the web view from the window before destroy() is called on it.
        rootView.removeAllViews();
        if (webView != null) webView.destroy();
        Shareurl = "";
        listener = null;
        text = "";
        super.onDestroy();
    }

    //文件去取消
    public void cancleSeletcFile() {
        // Both callbacks get null, which ends the page's pending file choice.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }

        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }

    }

    //文件选择回调
    public void uploadFile(String path) {
        // On API 21 and above only the array callback is answered, below 21 only the single one.
        // If the matching callback is not pending, the path is ignored.
        if (Build.VERSION.SDK_INT >= 21) {
            if (null == uploadMessage) return;
            Uri result = Uri.fromFile(new File(path));
            uploadMessage.onReceiveValue(new Uri[]{result});
            uploadMessage = null;
        } else {
            if (null == mUploadMessage) return;
            Uri result = Uri.fromFile(new File(path));
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is never passed to super; with a null webView it does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null) {
                if (webView.canGoBack()) webView.goBack();
                else  finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //文件去读取
    public void openSeletcImage() {
        // Offers only images; request code 0 is the one onActivityResult checks.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "test"), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                if (null != mUploadMessage) {
                    // A missing data Intent gives a null Uri.
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
                if (uploadMessage != null) {
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    uploadMessage.onReceiveValue(new Uri[]{result});
                    uploadMessage = null;
                }


            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancel gives null to both callbacks, as cancleSeletcFile does.
            if (null != mUploadMessage) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }


        }


    }


}
