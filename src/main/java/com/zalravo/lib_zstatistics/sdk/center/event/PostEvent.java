/*
 * Adds the display app id, an OS marker and a copy of the raw input to one event JSON string, then
 * posts it to a fixed log endpoint and logs the response text.
 */
package com.zalravo.lib_zstatistics.sdk.center.event;

import com.zalravo.lib_zstatistics.sdk.ExceptionHandler;
import com.zalravo.lib_zstatistics.sdk.base.Event;
import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.center.data.net.HttpService;
import com.zalravo.lib_zstatistics.sdk.utils.LogUtil;

import org.json.JSONObject;

public class PostEvent implements Event {

    private String json;

    public PostEvent(String json) {
        this.json = json;
    }

    @Override
    public boolean beforeTask(SDKCenter instance) throws Exception {
        try {
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.put("appId", instance.getConfig().appShowId);
            jsonObject.put("systemOS", "1");
            // otherTxt holds the original string as it was before appId and systemOS were added.
            jsonObject.put("otherTxt", json);
            String url = "https://app-log.example/applog/user/savePoint";
            LogUtil.d("可视化上报结果 result:", new HttpService.Builder()
                    .uri(url)
                    .requestMethod("POST")
                    .headers("Content-Type", "application/json;charset=utf-8")
                    .body(jsonObject.toString().getBytes())
                    .build()
                    .performRequestStr()
                    .toString());
        } catch (Exception e) {
            ExceptionHandler handler = SDKCenter.getInstance().getConfig().getExceptionHandler();
            if (handler != null) {
                handler.onException(e);
            }
            LogUtil.e("可视化上报数据异常", e);
        }
        return false;
    }
}
