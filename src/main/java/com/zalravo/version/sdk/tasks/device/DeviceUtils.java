/*
 * Reads device identifiers and connection details. Each value comes through a chain of fallbacks
 * that swallows errors and returns a string instead of throwing. The serial, Android ID and phone
 * identifier lookups share isNull, which treats empty, "unknown" and "null" as missing, so a
 * placeholder value sends the search on to the next source. getDeviceM2 delegates to
 * InfoSavedHandler, whose last-resort generator calls back into those three identifier lookups.
 */
package com.zalravo.version.sdk.tasks.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

public class DeviceUtils {

    /**
     * Labels returned by getDetailNetworkType.
     */
    private static final String TYPE_UNKNOWN = "unknown";
    private static final String TYPE_WIFI = "wifi";
    private static final String TYPE_4G = "4g";
    private static final String TYPE_3G = "3g";
    private static final String TYPE_2G = "2g";
    private static final String TYPE_MOBILE = "mobile";
    private static final String TYPE_DISCONNECTED = "disconnected";

    public static String getDeviceSerial() {
        String result = "";
        String deviceSerial = "";
        try {
            // SystemProperties is not in the public SDK, so it is reached by reflection, and the
            // class object is passed as the receiver of the static get call.
            final Class<?> c = Class.forName("android.os.SystemProperties");
            final Method get = c.getMethod("get", String.class);
            deviceSerial = (String) (get.invoke(c, "ro.serialno"));
        } catch (Exception e) {
            // ignore
        }
        // Each later source is tried only while the value is still missing: the system property
        // first, then Build.getSerial on API 26 and later, then Build.SERIAL.
        if (isNull(deviceSerial) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android O  Build.SERIAL -> getSerial()
            try {
                final Class<?> c = Class.forName("android.os.Build");
                final Method get = c.getMethod("getSerial");
                // getSerial is invoked reflectively, and without the phone-state permission it
                // throws, which leaves the value missing.
                deviceSerial = (String) (get.invoke(null));
            } catch (Exception e) {
                // ignore
            }
        }
        if (isNull(deviceSerial) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            try {
                deviceSerial = Build.SERIAL;
            } catch (Exception e) {
                // ignore
            }
        }
        // A missing value, placeholders included, collapses to an empty string.
        if (!isNull(deviceSerial)) {
            result = deviceSerial;
        }
        return result;
    }

    /**
     * android id 获取
     */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            // Tries the System settings table with the ANDROID_ID key first and falls back to the
            // Secure table when that yields nothing usable.
            androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable ignored) {
        }
        if (isNull(androidId)) {
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Throwable ignored) {
            }
        }
        if (!isNull(androidId)) {
            return androidId;
        }
        return "";
    }

    /**
     * 1.Android M  23之后为SecurityException
     * 2.Android O 26之后为getImei
     */
    public static String getPhoneImei(Context aContext) {
        String phoneImei = "";
        try {
            TelephonyManager tm = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE the device-id branch is skipped, but the SIM serial and
            // subscriber id fallbacks are still tried. Any SecurityException they raise is
            // swallowed and yields an empty string.
            if (ActivityCompat.checkSelfPermission(aContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // android O 26 -> getMeid();
                    phoneImei = tm.getMeid();
                    // On API 26 and later MEID is preferred and IMEI is the fallback; older
                    // versions use getDeviceId.
                    if (isNull(phoneImei)) {
                        phoneImei = tm.getImei();
                    }
                } else {
                    phoneImei = tm.getDeviceId();
                }
            }
            if (isNull(phoneImei)) {
                phoneImei = tm.getSimSerialNumber();
            }
            if (isNull(phoneImei)) {
                phoneImei = tm.getSubscriberId();
            }
        } catch (Throwable ignored) {
        }
        if (!isNull(phoneImei)) {
            return phoneImei;
        }
        return "";
    }

    /**
     * InfoSavedHandler SettingsHandler  SharedPrefHandler  SdCardHandler
     */
    public static String getDeviceM2(Context context) {
        // Delegates to the InfoSavedHandler chain under a fixed key: the first store with a
        // non-empty value wins, and that value is copied into the store before it.
        return InfoSavedHandler.getInstance().getInfoValue(context, "kjvs");
    }

    /**
     * sim卡运营商名称
     */
    public static final String getSimOperator(Context context) {
        String operator = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operatorId = tm.getSimOperator();
        // Maps an MCC+MNC code to a carrier name: 46000, 46002 and 46007 share one name, 46001 and
        // 46003 each have their own, and any other code is returned unchanged. An absent SIM
        // operator gives "0".
        if (!TextUtils.isEmpty(operatorId)) {
            switch (operatorId) {
                case "46000":
                case "46002":
                case "46007":
                    operator = "中国移动";
                    break;
                case "46001":
                    operator = "中国联通";
                    break;
                case "46003":
                    operator = "中国电信";
                    break;
                default:
                    operator = operatorId;
                    break;
            }
        } else {
            operator = "0";
        }
        return operator;
    }


    /**
     * 网络状态
     */
    public static String getDetailNetworkType(Context aContext) {
        if (aContext == null) {
            return TYPE_DISCONNECTED;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) aContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Only an active network that is both available and connected is classified; a null
            // network info, or any exception, reports disconnected.
            if (info != null && info.isAvailable() && info.isConnected()) {
                int type = info.getType();
                switch (type) {
                    case ConnectivityManager.TYPE_MOBILE://手机网络
                        // Mobile subtype names are matched by substring in the order 2G, 3G, 4G,
                        // so the first family that matches wins. For example "HSPA+" lowercases to
                        // "hspa+" and returns 3g, while a name matching none of them, such as
                        // "nr", falls back to mobile.
                        String _strSubTypeName = info.getSubtypeName().toLowerCase(Locale.getDefault());
                        if (_strSubTypeName.contains("gsm") || _strSubTypeName.contains("gprs") || _strSubTypeName.contains("edge")) {
                            return TYPE_2G;
                        } else if (_strSubTypeName.contains("cdma") || _strSubTypeName.contains("umts") || _strSubTypeName.contains("hsdpa") || _strSubTypeName.contains("hspa+") || _strSubTypeName.contains("hspa")) {
                            return TYPE_3G;
                        } else if (_strSubTypeName.contains("lte") || _strSubTypeName.contains("umb")) {
                            return TYPE_4G;
                        }
                        return TYPE_MOBILE;
                    case ConnectivityManager.TYPE_WIFI://WIFI网络
                        return TYPE_WIFI;
                    default:
                        return TYPE_UNKNOWN;
                }
            } else {
                return TYPE_DISCONNECTED;
            }
        } catch (Throwable throwable) {
        }
        return TYPE_DISCONNECTED;
    }

    private static boolean isNull(String param) {
        // Matching is case-insensitive, so "Unknown" and "NULL" count as missing, as do null and
        // empty.
        return TextUtils.isEmpty(param) || "unknown".equalsIgnoreCase(param) || "null".equalsIgnoreCase(param);

    }

}
