/*
 * Static helpers for clipboard, decimal input, app version, device id, phone format and
 * connectivity. A null text goes on the clipboard as empty. Version lookups give an empty string
 * when the package cannot be read.
 */
package com.calvidor.lib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.utils.device.DeviceIdCallback;

import java.util.regex.Pattern;

public final class UtilTool {

    /**
     * The whole string must be 1 and ten more digits: 10000000000 matches, while 12 digits or a
     * leading + do not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private UtilTool() {
    }

    /**
     * Puts text on the clipboard under label; tells whether it was put there.
     */
    public static boolean setCopyText(Context context, String label, String text) {
        if (context == null) {
            return false;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(label, text == null ? "" : text));
            return true;
        }
        return false;
    }

    /**
     * Limits a number field to the given count of decimal places.
     */
    public static void setEditTextInputSize(EditText editText, int decimals) {
        if (editText == null) {
            return;
        }
        // setFilters replaces any filters already on the field, such as a length limit.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the text as it would read after this edit: the part before the change,
                // the new input, then the part after.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                int dot = result.indexOf('.');
                // With decimals 2, typing 1 after 3.14 gives 3.141. The dot is at 1 and three
                // digits follow, so returning an empty string rejects the input; null accepts it
                // unchanged.
                if (dot >= 0 && result.length() - dot - 1 > decimals) {
                    return "";
                }
                return null;
            }
        }});
    }

    /**
     * The version name of the app, "" when unknown.
     */
    public static String getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The version code of the app as text, "" when unknown.
     */
    public static String getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : String.valueOf(info.getLongVersionCode());
    }

    /**
     * The device id: the app's DeviceIdCallback in new device mode, else the system's Android id.
     */
    public static String getMacDeviceId(Context context) {
        AppCacheManager manager = AppCacheManager.newInstance();
        DeviceIdCallback callback = manager.getDeviceIdCallback();
        // The callback's id is used only in new device mode and when non-empty; otherwise the
        // system id is read.
        if (manager.isDeviceNewMode() && callback != null) {
            String id = callback.getDeviceId(context);
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
        }
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings may return null; callers then get an empty string.
        return id == null ? "" : id;
    }

    /**
     * Eleven digits starting with 1.
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isConnect(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null with no default network, which counts as not connected.
        return info != null && info.isConnected();
    }

    private static PackageInfo packageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // Flags 0 asks for the basic package info only; an unknown package name returns null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
