package com.calvidor.lib.utils.device;

import android.content.Context;

/**
 * Supplies the device id when the app gives its own (AppCacheManager.Builder.setDeviceIdCallback).
 */
public interface DeviceIdCallback {
    String getDeviceId(Context context);
}
