package com.zalravo.comm.data;

import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.rx.RetrofitManager;
import com.zalravo.comm.data.entity.ECity;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.utils.json.JsonUtil;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Data the app keeps between screens: the server's clock and the area tree.
 */
public class CacheServer {

    static final String CITY_KEY = "COMM_AREA_TREE";

    /** Server time minus device time, learnt from the last ReqCurrentTime answer. */
    private volatile long mServerOffset;

    /** The device clock corrected by the last known server time, in milliseconds. */
    public long getSystemTime() {
        return System.currentTimeMillis() + mServerOffset;
    }

    /** Takes [serverTime] (milliseconds) as the server's clock now. */
    public void setServerTime(long serverTime) {
        if (serverTime > 0) {
            mServerOffset = serverTime - System.currentTimeMillis();
        }
    }

    /**
     * The provinces with their cities and districts below. The tree is fetched once and then
     * kept in the persistent cache; a failed fetch reaches result.onFail.
     */
    public Disposable getCity(IResult<List<ECity>> result) {
        return RetrofitManager.executeSigin(Observable.fromCallable(() -> {
            List<ECity> cache = JsonUtil.toJsonArray(AppCacheManager.getCache(CITY_KEY, String.class), ECity.class);
            if (cache != null && !cache.isEmpty()) {
                return cache;
            }
            BaseRsp<PageList<ECity>> rsp = new ReqAreaTree().sendRequest();
            if (!rsp.success() || rsp.getData() == null || rsp.getData().getRootArray() == null) {
                throw new com.calvidor.lib.exception.HandleException(-1, rsp.getMsg());
            }
            List<ECity> list = rsp.getData().getRootArray();
            AppCacheManager.putCache(CITY_KEY, JsonUtil.toJson(list));
            return list;
        }), result);
    }

    /** 省市区三级树 */
    static class ReqAreaTree extends BaseNewRequest<BaseRsp<PageList<ECity>>> {
        ReqAreaTree() {
            super("mms-app/area/queryAreaTreeList");
        }
    }
}
