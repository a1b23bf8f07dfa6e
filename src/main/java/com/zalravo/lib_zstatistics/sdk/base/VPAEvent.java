/*
 * Implements an event that is itself a mutable string-keyed map of its upload fields. beforeTask
 * stamps device, time, user, location and style fields, then lets the callback registered for the
 * event's page add more. afterTask serializes the map to JSON and stores it through
 * ContentProviderHelper, or drops it when no device ID is present. Because the class is abstract,
 * Build creates plain instances through an empty anonymous subclass.
 */
package com.zalravo.lib_zstatistics.sdk.base;

import android.text.TextUtils;

import com.zalravo.lib_zstatistics.sdk.SDKErrorHandler;
import com.zalravo.lib_zstatistics.sdk.ZczyConfig;
import com.zalravo.lib_zstatistics.sdk.center.Const;
import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.center.data.ContentProviderHelper;
import com.zalravo.lib_zstatistics.sdk.utils.LogUtil;
import com.zalravo.lib_zstatistics.sdk.utils.thread.SimpleDateFormatUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class VPAEvent extends HashMap<String, Object> implements Event {


    /**
     * Collects fields into one event; getParams and build both return that same instance, so puts
     * made after build still reach the event.
     */
    public static class Build {
        private final VPAEvent vpaEvent;

        public Build() {
            vpaEvent = new VPAEvent() {
            };
        }

        public Build put(String key, Object value) {
            vpaEvent.put(key, value);
            return this;
        }

        public Map<String, Object> getParams() {
            return vpaEvent;
        }


        public VPAEvent build() {
            return vpaEvent;
        }
    }

    /**
     * Writes each entry as a JSON member and turns Map values into nested objects; for example,
     * pageId p1 with requestparam {k=1} becomes {"pageId":"p1","requestparam":{"k":1}}. Returns
     * null instead of throwing if JSONStringer rejects a value.
     */
    @Override
    public String formJson() throws Exception {
        try {
            JSONStringer jsonStringer = new JSONStringer();
            jsonStringer.object();
            for (Entry<String, Object> entry : entrySet()) {
                if (entry.getValue() instanceof Map) {
                    JSONObject jsonObject = mapToJson((Map<String, Object>) entry.getValue());
                    jsonStringer.key(entry.getKey()).value(jsonObject);
                } else {
                    jsonStringer.key(entry.getKey()).value(entry.getValue());
                }

            }
            jsonStringer.endObject();
            return jsonStringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Recursive, so nested maps at any depth become nested JSONObjects.
     */
    private JSONObject mapToJson(Map<String, Object> map) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        for (Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() instanceof Map) {
                JSONObject nested = mapToJson((Map<String, Object>) entry.getValue());
                jsonObject.put(entry.getKey(), nested);
            } else {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        }
        return jsonObject;
    }

    @Override
    public boolean isNull(String key) {
        Object object = get(key);
        return object == null || object == JSONObject.NULL;
    }

    @Override
    public boolean beforeTask(SDKCenter sdkCenter) throws Exception {
        // Base fields are written before the business callback runs, so the callback can read or
        // overwrite them.
        putBaseData(sdkCenter);
        Object object = get(EventKeyType.PAGEID.value());
        String pageId = object != null ? object.toString() : "";
        OnAddBusinessKV businessKV = sdkCenter.getBusinessKVs(pageId);
        if (businessKV != null) {
            // A failing callback is reported and ignored, and the event still proceeds because
            // this method always returns true.
            try {
                businessKV.put(this);
            } catch (Exception e) {
                SDKErrorHandler.handle("VPAEvent.beforeTask businessKV.put", e);
            }
        }
        return true;
    }

    private void putBaseData(SDKCenter sdkCenter) throws Exception {
        ZczyConfig zczyConfig = sdkCenter.getConfig();
        // Device and app fields are filled only while the map has no deviceId. If Const.deviceId
        // is empty, the key stays absent and afterTask drops the event.
        if (isNull(EventKeyType.DEVICEID.value())) {
            if (!TextUtils.isEmpty(Const.deviceId)) {
                put(EventKeyType.DEVICEID.value(), Const.deviceId);
            }
            if (!TextUtils.isEmpty(Const.udid)){
                put(EventKeyType.UIID.value(), Const.udid);
            }
            // 来源类别 1 = ios,2= andriod,3 = js
            put(EventKeyType.SOURCE.value(), "2");
            put(EventKeyType.APPNAME.value(), zczyConfig.getProjectName());
            put(EventKeyType.APPVERSION.value(), zczyConfig.getAppVersion());
            put(EventKeyType.MOBILETYPE.value(), android.os.Build.BRAND + " " + android.os.Build.MODEL);
            put(EventKeyType.SYSTEMVERSION.value(), android.os.Build.VERSION.RELEASE);
        }
        // Unlike the device fields, the creation time is overwritten on every call.
        put(EventKeyType.CREATETIME.value(), SimpleDateFormatUtil.format(new Date(System.currentTimeMillis())));


        // userId 可能为空
        if (!TextUtils.isEmpty(Const.userId)) {
            // 用户ID
            put(EventKeyType.USERID.value(), Const.userId);
            // 签名
            put(EventKeyType.ACCOUNT.value(), Const.account);
        }

        if (!TextUtils.isEmpty(Const.province)){
            put(EventKeyType.PROVINCE.value(), Const.province);
            put(EventKeyType.CITY.value(), Const.city);
            // Longitude comes first, so 120.1 and 30.2 give "120.1,30.2".
            put(EventKeyType.LONGLAT.value(), String.format("%s,%s", Const.longitude, Const.latitude));
        }
        put(EventKeyType.APPSTYLE.value(), Const.appStyle);

    }

    @Override
    public void afterTask(SDKCenter sdkCenter) throws Exception {
        if (isNull(EventKeyType.DEVICEID.value())) {
            LogUtil.d("SDKCenter", "SDKCenter", " 丢弃上报数据,无deviceId");
        } else {
            String json = formJson();
            ContentProviderHelper.put(sdkCenter.getContext(), json);
        }
        // Runs whether the event was stored or dropped.
        onExrcutors(sdkCenter);
    }

    /**
     * Empty hook that subclasses can override to act after storing or dropping.
     */
    public void onExrcutors(SDKCenter sdkCenter) {
    }
}
