/*
 * Sends a batch of already serialized event JSON strings to the configured upload URL in one POST.
 * It hands the batch back to local storage through ContentProviderHelper when the server answers
 * with an error status. The request carries a signed Authorization header built from the app id,
 * the current time and the app secret. The body wraps the events together with a send time.
 */
package com.zalravo.lib_zstatistics.sdk.center.event;

import android.util.Pair;

import com.zalravo.lib_zstatistics.sdk.ZczyConfig;
import com.zalravo.lib_zstatistics.sdk.base.Event;
import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.center.data.ContentProviderHelper;
import com.zalravo.lib_zstatistics.sdk.center.data.net.HttpService;
import com.zalravo.lib_zstatistics.sdk.utils.AESUtils;
import com.zalravo.lib_zstatistics.sdk.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PostDataEvent implements Event {

    private String lastId;
    private List<String> events;

    public PostDataEvent(String lastId, List<String> events) {
        this.lastId = lastId;
        this.events = events;
    }

    @Override
    public boolean beforeTask(SDKCenter instance) throws Exception {
        if (events != null && !events.isEmpty()) {
            ZczyConfig config = instance.getConfig();
            Map<String, String> headers = new HashMap<>(2);
            JSONObject jsonObject = new JSONObject();
            // The same millisecond value serves as both nonce and timestamp. The signed text joins
            // the fields with no separator, so appId a1 at time 1000 gives
            // appid=a1nonce=1000timestamp=1000.
            String timeStamp = String.valueOf(System.currentTimeMillis());
            String signature = AESUtils.encrypt(config.getAppSecret(), "appid=" + config.getAppId() + "nonce=" + timeStamp + "timestamp=" + timeStamp);

            JSONObject authObject = new JSONObject();
            authObject.put("appid", config.getAppId());
            authObject.put("nonce", timeStamp);
            authObject.put("timestamp", timeStamp);
            authObject.put("signature", signature);
            headers.put("Authorization", authObject.toString());
            headers.put("Content-Type", "application/json;charset=utf-8");
            JSONArray jsonArray = new JSONArray();
            // Each string must be a JSON object; a malformed entry throws JSONException before any
            // request is sent.
            for (String json : events) {
                jsonArray.put(new JSONObject(json));
            }
            String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
            jsonObject.put("transTime", dateTime);
            jsonObject.put("data", jsonArray);
            String dataJson = jsonObject.toString();
            LogUtil.d("SDKCenter", "上报Json:" + dataJson);
            Pair<Integer, byte[]> response = new HttpService.Builder()
                    .headers(headers)
                    .body(dataJson.getBytes())
                    .requestMethod("POST")
                    .uri(config.getUrl())
                    .build()
                    .performRequest();
            LogUtil.d("SDKCenter", "上传结果 result:", response.second != null ? new String(response.second) : "");
            // Status codes from 200 to 399 count as success. So 302 is accepted, while 404 or 500
            // stores the whole batch again for a later attempt.
            if (response.first < 200 || response.first >= 400) {
                LogUtil.d("SDKCenter", String.format("上传失败code：%s", response.first));
                ContentProviderHelper.put(instance.getContext(), this.events);
            }
        }
        return true;
    }
}
