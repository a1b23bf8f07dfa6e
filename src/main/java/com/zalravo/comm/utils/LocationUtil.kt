package com.zalravo.comm.utils

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

object LocationUtil {

    /** True when the GPS or the network location provider is on. */
    @JvmStatic
    fun isOpenGPS(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /** Opens the system location settings. */
    @JvmStatic
    fun openGPS(context: Context?) {
        context ?: return
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Starts one high-accuracy fix with the address resolved; [listener] gets it once. The caller
     * keeps the client to call onDestroy(). Null when the location client cannot be created; the
     * listener then gets null.
     */
    @JvmStatic
    fun getSingleLocationClient(context: Context, listener: AMapLocationListener): AMapLocationClient? {
        val app = context.applicationContext ?: context
        // The AMap SDK needs these privacy calls before a location client is created.
        AMapLocationClient.updatePrivacyShow(app, true, true)
        AMapLocationClient.updatePrivacyAgree(app, true)
        val client = try {
            AMapLocationClient(app)
        } catch (e: Exception) {
            listener.onLocationChanged(null)
            return null
        }
        val option = AMapLocationClientOption()
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        option.setOnceLocation(true)
        option.setOnceLocationLatest(true)
        option.setNeedAddress(true)
        client.setLocationOption(option)
        client.setLocationListener(listener)
        client.startLocation()
        return client
    }
}
