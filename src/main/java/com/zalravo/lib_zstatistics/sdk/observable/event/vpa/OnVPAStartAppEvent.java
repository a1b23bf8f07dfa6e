/*
 * Handles app start. It stores device identifiers in Const statics and requests a location refresh
 * whose callback writes province, city, latitude and longitude into Const when an address
 * resolves. It then records an ON_START event for the class passed in, with duration 0. The
 * location fields are set only inside the callback, and nothing in this method waits for it.
 */
package com.zalravo.lib_zstatistics.sdk.observable.event.vpa;

import android.location.Address;

import com.zalravo.lib_zstatistics.sdk.base.EventKeyType;
import com.zalravo.lib_zstatistics.sdk.base.EventType;
import com.zalravo.lib_zstatistics.sdk.base.VPAEvent;
import com.zalravo.lib_zstatistics.sdk.center.Const;
import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.utils.LocationUtil;
import com.zalravo.lib_zstatistics.sdk.utils.LogUtil;
import com.zalravo.lib_zstatistics.sdk.utils.device.DeviceUtils;

/**
 * 应用进入事件
 * 上下文信息获取
 */
public class OnVPAStartAppEvent extends VPAEvent{

    private String pageId;
    private String tableId;

    public OnVPAStartAppEvent(Class cls) {
        pageId = cls.getName();
        tableId = cls.getSimpleName();
    }

    @Override
    public boolean beforeTask(SDKCenter center) throws Exception{
        // 采集设备ID  以及设备信息
        Const.deviceId = DeviceUtils.getDeviceM2(center.getContext());
        Const.udid = DeviceUtils.getAndroidId2(center.getContext());
        // 采集经纬度
        LocationUtil.getInstance(center.getContext()).refreshLocation(center.getContext(), (location, locationUtil) -> {
            // A null location leaves whatever province, city and coordinates Const already holds.
            if (location == null) {
                return;
            }
            // Coordinates are taken from the resolved address, not from the raw location, and are
            // stored only when the address lookup succeeds.
            Address address = LocationUtil.getInstance(center.getContext()).getAddress(center.getContext(), location.getLatitude(), location.getLongitude());
            if (address != null) {
                Const.province = address.getAdminArea();
                Const.city = address.getLocality();
                Const.latitude = address.getLatitude();
                Const.longitude = address.getLongitude();
            }
        });
        // Unlike the other VPA events, the ids are put before the event type, and all fields are
        // set before the base beforeTask runs.
        put(EventKeyType.PAGEID.value(), pageId);
        put(EventKeyType.TABLEID.value(), tableId);
        put(EventKeyType.EVENT.value(), EventType.ON_START);
        put(EventKeyType.EVENTDURATION.value(), 0);
        LogUtil.d("SDKCenter", " 应用启动事件 pageId=", pageId, ",tableId=" + tableId);
        return super.beforeTask(center);
    }
}
