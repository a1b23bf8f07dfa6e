/*
 * Keeps a device identifier per key in a fallback chain of stores: system settings,
 * SharedPreferences, a file in external storage, and finally a generator that hashes phone
 * identifiers. The private constructor links the chain: each handler registers itself as the next
 * handler of its parent, so only the root needs a field. getInfoValue walks from the root. On the
 * first non-empty hit it writes the value into the handler just above the one that supplied it, so
 * repeated calls move the value up one level per call.
 */
package com.zalravo.version.sdk.tasks.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.zalravo.version.sdk.utils.CloseableUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 设备信息保存类
 * 依次从系统设置、SharedPreferences、外部存储文件(.thumb_d_cache)中获取，都没有时生成，
 * 获取到的值会回写到上一级
 */
public class InfoSavedHandler {


    private interface IHandler {

        String get(final Context context, String key);

        void set(final Context context, String key, String value);

    }

    private static class SingletonInstance {
        /**
         * Created on the first getInstance call through the holder class, which the JVM
         * initialises once and thread-safely.
         */
        private static final InfoSavedHandler INSTANCE = new InfoSavedHandler();
    }

    private AbsHandler mRootHandler;

    private InfoSavedHandler() {
        mRootHandler = new SettingsHandler();
        SharedPrefHandler sharedPrefHandler = new SharedPrefHandler(mRootHandler);
        SdCardHandler sdCardHandler = new SdCardHandler(sharedPrefHandler);
        // 最后生成
        new GenerateHandler(sdCardHandler);
    }

    public static InfoSavedHandler getInstance() {
        return InfoSavedHandler.SingletonInstance.INSTANCE;
    }

    public String getInfoValue(final Context context, String key) {
        AbsHandler handler = mRootHandler;
        do {
            String value = handler.get(context, key);
            // Null or empty means try the next handler, and if every handler comes up empty the
            // result is an empty string.
            if (!TextUtils.isEmpty(value)) {
                saveInfoValue(context, key, value, handler);
                return value;
            } else {
                handler = handler.getNextHandler();
            }
        } while (handler != null);
        return "";
    }

    private void saveInfoValue(final Context context, String key, String value, AbsHandler handler) {
        // Copies the value into the direct parent only, not into every earlier store; the root has
        // no parent, so a hit at the root writes nothing.
        AbsHandler temp = handler.getParentHandler();
        if (temp != null) {
            temp.set(context, key, value);
        }
    }

    /**
     * 抽象处理类
     */
    private abstract class AbsHandler implements IHandler {

        private AbsHandler mNextHandler;
        private AbsHandler mParentHandler;

        public AbsHandler() {
        }

        /**
         * Constructing a child sets its parent's next link, so construction order defines lookup
         * order.
         */
        public AbsHandler(AbsHandler handler) {
            this.mParentHandler = handler;
            if (mParentHandler != null) {
                mParentHandler.setNextHandler(this);
            }
        }

        public AbsHandler getParentHandler() {
            return this.mParentHandler;
        }

        public AbsHandler getNextHandler() {
            return this.mNextHandler;
        }

        public void setNextHandler(AbsHandler handler) {
            mNextHandler = handler;
        }
    }

    /**
     * Settings.System.getString()
     * 23及以上不使用
     */
    private class SettingsHandler extends InfoSavedHandler.AbsHandler {

        @Override
        public String get(final Context context, String key) {
            // From API 23 this store does nothing: get returns empty so the walk moves on, and set
            // returns at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return "";
            }
            return Settings.System.getString(context.getContentResolver(), key);
        }

        @Override
        public void set(final Context context, String key, String value) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            try {
                // Writing system settings normally needs WRITE_SETTINGS; a failure is ignored and
                // the value simply stays in the lower stores.
                Settings.System.putString(context.getContentResolver(), key, value);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * 保存在SharedPreferences中
     */
    private class SharedPrefHandler extends InfoSavedHandler.AbsHandler {

        private static final String DEVICE_INFO_KEY = "jxv.r";

        public SharedPrefHandler(AbsHandler handler) {
            super(handler);
        }

        @Override
        public String get(final Context context, String key) {
            SharedPreferences sp = context.getSharedPreferences(DEVICE_INFO_KEY, Context.MODE_PRIVATE);
            return sp.getString(key, "");
        }

        @Override
        public void set(final Context context, String key, String value) {
            SharedPreferences sp = context.getSharedPreferences(DEVICE_INFO_KEY, Context.MODE_PRIVATE);
            // commit writes synchronously before returning, so a later read sees the value at
            // once.
            sp.edit().putString(key, value).commit();
        }

    }

    /**
     * 保存在外部存储文件中
     */
    private class SdCardHandler extends InfoSavedHandler.AbsHandler {

        public SdCardHandler(InfoSavedHandler.AbsHandler handler) {
            super(handler);
        }

        @Override
        public String get(final Context context, String key) {
            String pathName = getExternalStorageDirectory();
            // Every key maps to the same file, so the stored content is whatever was last written
            // under any key.
            File file = new File(pathName, ".thumb_d_cache");
            if (file.exists()) {
                FileInputStream in = null;
                try {
                    in = new FileInputStream(file);
                    // The buffer is sized from available() and filled by a single read call, and
                    // the bytes are decoded with the default charset.
                    int length = in.available();
                    byte[] bytes = new byte[length];
                    in.read(bytes);
                    return new String(bytes);
                } catch (Exception e) {
                } finally {
                    CloseableUtils.closeQuietly(in);
                }
            }
            // A missing file or a read error returns null, which getInfoValue treats as empty.
            return null;
        }

        private String getExternalStorageDirectory() {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        @Override
        public void set(final Context context, String key, String value) {
            String pathName = getExternalStorageDirectory();
            File file = new File(pathName, ".thumb_d_cache");
            FileOutputStream out = null;
            try {
                // Each set truncates and rewrites the file; an unavailable external store or a
                // missing storage permission makes the open fail silently.
                out = new FileOutputStream(file);
                out.write(value.getBytes());
            } catch (Exception e) {
            } finally {
                CloseableUtils.closeQuietly(out);
            }
        }

    }

    /**
     * 生成最后处理类
     * return MD5( IMEI + AndroidID + DeviceSerial )
     */
    private class GenerateHandler extends InfoSavedHandler.AbsHandler {

        public GenerateHandler(InfoSavedHandler.AbsHandler handler) {
            super(handler);
        }

        @Override
        public String get(final Context context, String key) {
            // Concatenates the phone identifier, Android ID and serial, any of which may be empty,
            // and returns the MD5 hex of the result. The hash is non-empty unless hashing throws,
            // so the walk normally ends here with a value.
            final String imei = DeviceUtils.getPhoneImei(context);
            final String androidId = DeviceUtils.getAndroidId(context);
            final String serial = DeviceUtils.getDeviceSerial();
            final StringBuffer buffer = new StringBuffer();
            buffer.append(imei);
            buffer.append(androidId);
            buffer.append(serial);

            return MD5Util.getMD5code(buffer.toString());
        }

        @Override
        public void set(final Context context, String key, String value) {

        }
    }

}
