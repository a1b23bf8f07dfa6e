/*
 * Exposes native actions to page script once this object is registered with a WebView: script
 * calls the @JavascriptInterface methods to copy text, start verification or login, dial, close
 * the page, read the logged-in user as JSON, show a dialog toast or pick an image. The hosting
 * activity is held only weakly, so every action that needs it first checks the reference and its
 * target and quietly does nothing if either is gone.
 */
package com.zalravo.shipping.waybill.module.list.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.utils.UtilLog;
import com.calvidor.lib.utils.UtilTool;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.pluginserver.BaseServer;
import com.zalravo.comm.utils.imageselector.ImageSelector;
import com.zalravo.version.sdk.utils.ZLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

public class X5BaseJavascriptInterfaceImp {
    /**
     * Weak so this bridge does not keep the activity from being collected; get() returns null once
     * it has been.
     */
    private WeakReference<FragmentActivity> activity;

    public X5BaseJavascriptInterfaceImp(FragmentActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /**
     * 该方法只在销毁的时候使用
     */
    public void destroy() {
        // Drops the reference itself, which is why the exposed methods that use the activity test
        // activity != null before calling get().
        this.activity = null;
    }

    @JavascriptInterface
    public void copyOrderId(String voucherVal) {
        if (activity != null && activity.get() != null) {
            UtilTool.setCopyText(activity.get(), "单号", voucherVal);
            Toast.makeText(activity.get(), "复制单号成功", Toast.LENGTH_SHORT).show();
        }
    }

    @JavascriptInterface
    public void certifcate() {
        if (activity != null) {
            // If either the login plugin server or the activity is absent, the call does nothing.
            BaseServer baseServer = BaseServer.getLoginPluginServer();
            if (baseServer != null && activity.get() != null) {
                baseServer.userAuthent(activity.get());
            }
        }
    }

    @JavascriptInterface
    public void callUp(String phone) {
        Context context = activity != null ? activity.get() : null;
        if (context != null) {
            // ACTION_DIAL only opens the dialer with the number filled in, for example "tel:123"
            // for phone "123"; it does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            // Checking for a handler first avoids ActivityNotFoundException on devices with no
            // dialer and shows a toast instead.
            if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "无法拨打电话，请检查应用权限设置", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @JavascriptInterface
    public void finishActivity() {
        if (activity != null && activity.get() != null) {
            activity.get().finish();
        }
        ZLog.i("X5JavascriptInterface", "finishActivity");
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public String getUserInfo() {
        // Stays empty when no user is logged in, so script gets an empty string rather than null.
        String json = "";
        ELogin login = CommServer.getUserServer().getLogin();
        if (login != null) {
            Gson gson = new Gson();
            json = gson.toJson(login);
            UtilLog.e("X5JavascriptInterface", "login loaded");
        }
        return json;
    }

    @JavascriptInterface
    public void needLogin() {
        if (activity != null && activity.get() != null) {
            BaseServer.getLoginPluginServer().openLogin(activity.get());
        }
    }

    @JavascriptInterface
    public void showToastDialog(String message) {
        if (activity != null && activity.get() != null) {
            // Only activities of this base type can show the dialog toast; on any other activity
            // the message is dropped.
            if (activity.get() instanceof AbstractLifecycleActivity) {
                ((AbstractLifecycleActivity) activity.get()).showDialogToast(message);
            }
        }
    }


    /**
     * 保存图片到手机
     */
    private void saveToLocal(Bitmap bitmap) {
        File file = new File(Environment.getExternalStorageDirectory() + "/zczy/medal_" + System.currentTimeMillis() + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 70, out)) { //png类型
                out.flush();
                out.close();
                // 通知媒体库扫描文件
                Intent scannerIntent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // Broadcasting the file URI asks the media scanner to index the new image so
                // gallery apps can list it.
                Uri uri = Uri.fromFile(file);
                scannerIntent.setData(uri);
                activity.get().sendBroadcast(scannerIntent);

                Toast.makeText(activity.get(), "保存成功", Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Bitmap stringToBitmap(String result) {
        Bitmap returnBitmap = null;
        try {
            // Expects a data URL such as "data:image/png;base64,iVBOR..." and decodes the part
            // after the first comma; input without a comma throws, is caught, and the method
            // returns null.
            byte[] bytes = Base64.decode(result.split(",")[1], Base64.DEFAULT);
            returnBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnBitmap;
    }

    @JavascriptInterface
    public void chooseImage(String json) {
        Gson gson = new Gson();
        ImagePickType imagePickType = gson.fromJson(json, ImagePickType.class);
        // Empty input parses to null and returns here; malformed JSON makes fromJson throw
        // instead.
        if (imagePickType == null || activity == null || activity.get() == null) {
            return;
        }
        // Type "1" opens the camera, anything else the gallery; both pass the same request code,
        // so the activity receives either result under one code.
        if ("1".equals(imagePickType.type)) {
            ImageSelector.openCamera(activity.get(), 10086);
        } else {
            ImageSelector.open(activity.get(), 1, false, 10086);
        }

    }
}
