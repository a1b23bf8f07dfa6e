/*
 * Fetches the region list from the server with a blocking GET and parses the reply into StateBean
 * objects.
 */
package com.zalravo.shipping.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalravo.shipping.Model.StateBean;
import com.zalravo.shipping.common.Https;
import com.zalravo.shipping.common.UIHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 地区选择：地区列表来自服务端
 */
public class LandDialog {

    /**
     * 同步查询全部地区（在子线程调用），失败返回 null
     */
    public List<StateBean> getAreaList() {
        try {
            // Any failure ends in the catch and yields null, whether a network error, a
            // non-success status or JSON that does not parse.
            String json = UIHelper.HttpGet(Https.queryAreaList, new HashMap<String, String>());
            return new Gson().fromJson(json, new TypeToken<List<StateBean>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }
}
