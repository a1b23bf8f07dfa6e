/*
 * Shows a web page whose address arrives in the "url" extra, loading it in an X5WebView. The inner
 * client loads every link in that same view and, once a page finishes, copies its title into the
 * toolbar. The activity also registers itself as the view's X5WebTitle, so reported titles are
 * kept in a field. A second path can draw the whole page into a bitmap, write it as a JPEG to
 * external storage, and ask the media scanner to index that file.
 */
package com.zalravo.shipping.oil

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.tencent.smtt.sdk.WebView
import com.zalravo.comm.widget.AppToolber
import com.zalravo.comm.x5.X5WebTitle
import com.zalravo.comm.x5.X5WebView
import com.zalravo.comm.x5.X5WebViewClient
import com.zalravo.shipping.R
import java.io.File
import java.io.FileOutputStream

class OilHelpWebActivity : AbstractLifecycleActivity<BaseViewModel>(), X5WebTitle {
    /**
     * Nullable and looked up lazily by an id from the shared library; if the layout has no such
     * view, the title update on page finish is skipped.
     */
    private val appToolber: AppToolber? by lazy { findViewById(com.zalravo.libtools.R.id.appToolber) }

    private val webView: X5WebView by lazy { findViewById(R.id.wisdom_recharge_wb) }

    private var urlWeb: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.oil_help_web_view_activity)
        // Reads the key that startContentUI writes, so both must keep the same name.
        urlWeb = intent.getStringExtra("url")
        webView.apply {
            // The client is installed before loadUrl, so the first page already goes through the
            // link and title handling below.
            webViewClient = MyWebViewClient()
            loadUrl(urlWeb)
            // Registering the activity here is what routes titles to onReceivedTitle.
            setIx5WebTitle(this@OilHelpWebActivity)
        }
    }

    companion object {
        @JvmStatic
        fun startContentUI(context: Context, url: String?) {
            val intent = Intent(context, OilHelpWebActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    inner class MyWebViewClient : X5WebViewClient() {
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            // Loading the URL into the activity's own view and returning true keeps each
            // navigation on this screen instead of leaving it to default handling.
            this@OilHelpWebActivity.webView?.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            appToolber?.let {
                // The title is read from the view after the load completes, so the toolbar shows
                // the finished document's title.
                it.setTitle(view.title)
            }
        }
    }

    /**
     * The bitmap is sized from the full scroll ranges rather than the visible area, so the
     * snapshot covers the whole page.
     */
    private fun captureWebView(webView: WebView): Bitmap? {
        val snapShot = webView.computeVerticalScrollRange()
        val width = webView.computeHorizontalScrollRange()

        val bitmap = Bitmap.createBitmap(width, snapShot, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        // Maps content units onto the scroll-range pixels; for example, a 1080 by 4000 range over
        // 360 by 1333 content scales by about 3.0 on both axes.
        canvas.scale(width / webView.contentWidth.toFloat(), snapShot / webView.contentHeight.toFloat())
        // Without the extension no snapshot can be drawn, and null is returned even though the
        // bitmap was already allocated.
        if (webView.x5WebViewExtension == null) {
            return null
        }
        webView.x5WebViewExtension.snapshotWholePage(canvas, false, false)

        return bitmap
    }

    private fun savePicture(x5bitmap: Bitmap) {

        try {
            // The name is fixed, so each save overwrites the previous capture.
            val path = Environment.getExternalStorageDirectory().path + "/temp_capture.jpg"
            val fos = FileOutputStream(path)
            x5bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos)
            fos.close()
            showToast("下载成功")
            val file = File(path)
            // Only after the file is closed is it handed to the scanner, so the gallery indexes
            // complete data.
            insertToSystem(this@OilHelpWebActivity, file, path)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("下载失败")
        } finally {
            // Recycling in finally runs on success and failure alike, so the caller must not touch
            // the bitmap afterwards.
            x5bitmap.recycle()
        }
    }

    private fun insertToSystem(context: Context, file: File, fileName: String) {
        var scanIntent: Intent? = null
        val contentUri: Uri

        // From API 19 the scanner API is called with no MIME type and no completion callback;
        // older systems use the broadcasts below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4 以上使用系统api
            MediaScannerConnection.scanFile(
                context, arrayOf(file.absolutePath),
                null, null
            )

        } else {
            // A directory triggers a mount-style rescan of all external storage, while a single
            // file gets a targeted scan of its own URI.
            if (file.isDirectory) {
                scanIntent = Intent(Intent.ACTION_MEDIA_MOUNTED)

                scanIntent.setClassName(
                    "com.android.providers.media",
                    "com.android.providers.media.MediaScannerReceiver"
                )

                scanIntent.data = Uri.fromFile(Environment.getExternalStorageDirectory())
            } else {
                scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                contentUri = Uri.fromFile(file)
                scanIntent.data = contentUri
            }
            context.sendBroadcast(scanIntent)
        }
    }

    /**
     * Holds the most recent title passed to onReceivedTitle; each callback overwrites it.
     */
    private var text: String? = null

    override fun onReceivedTitle(webView: WebView, title: String) {
        this.text = title
    }
}
