/*
 * Drives the oil station search list by changing one shared ReqOilSearchStation and sending it
 * through loadData. Each call sets the page number and station name. After a successful location
 * fix, the device coordinates are also written into the request, and later queries keep them.
 * onRefreshUI gets a fresh location first when it is asked for the first page, or when no fix has
 * succeeded yet. onLoadMoreUI simply reuses the request as it stands. Loading and clearing search
 * history use the same history request class, told apart by its type value.
 */
package com.zalravo.shipping.oil.model

import android.content.Context
import android.text.TextUtils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.utils.LocationUtil
import com.zalravo.shipping.oil.entity.EOilStationItem
import com.zalravo.shipping.oil.entity.PageListOil
import com.zalravo.shipping.oil.model.request.ReqOilSearchHistory
import com.zalravo.shipping.oil.model.request.ReqOilSearchStation
import com.zalravo.shipping.oil.model.request.RspOilSearchHistory

class OilSearchModel : BaseViewModel() {
    /**
     * The request is shared across calls, so coordinates set by one fix stay in place for every
     * later page.
     */
    private val request = ReqOilSearchStation()
    /**
     * This is set only after a successful fix. A non-empty value is what lets later pages skip the
     * location step.
     */
    private var geoLat: String? = null
    private var geoLng : String? = null

    fun onRefreshUI(context: Context?, nowPage : Int, oilName: String) {
        request.nowPage = nowPage
        request.stationName = oilName
        // For example, nowPage 2 after an earlier fix queries at once. nowPage 1 always gets a new
        // location first, even when one is already known.
        if (!TextUtils.isEmpty(geoLat) && nowPage > 1){
            loadData(request)
        }else{
            //首页或尚未定位时，先获取当前位置再查询
            context?.apply {
                LocationUtil.getSingleLocationClient(context,object : AMapLocationListener{
                    override fun onLocationChanged(aMapLocation: AMapLocation?) {
                        // A failed or missing fix queries with whatever coordinates the request
                        // already has, which may be none.
                        if (aMapLocation == null || aMapLocation.errorCode != 0){
                            loadData(request)
                            return
                        }
                        geoLat = aMapLocation.latitude.toString()
                        geoLng = aMapLocation.longitude.toString()
                        request.mobileLat = geoLat
                        request.mobileLng = geoLng
                        loadData(request)
                    }
                })
            }
        }
    }

    /**
     * This never requests a location. If it runs before any successful fix, the request carries no
     * coordinates.
     */
    fun onLoadMoreUI(nowPage : Int,oilName: String) {
        request.nowPage = nowPage
        request.stationName = oilName
        loadData(request)
    }

    private fun loadData(req: ReqOilSearchStation) {
        execute(req, object : IResult<BaseRsp<PageListOil<EOilStationItem>>> {
            override fun onFail(e: HandleException) {
                // A transport failure reports under onPageListError, while a rejected response
                // reports under onPageError. Listeners must watch both keys.
                showDialogToast(e.msg)
                setValue("onPageListError")
            }

            override fun onSuccess(pageListBaseRsp: BaseRsp<PageListOil<EOilStationItem>>) {
                if (pageListBaseRsp.success()) {
                    // A successful response with null data fires no event at all.
                    pageListBaseRsp.data?.let { d ->
                        setValue("onPageSuccess", d)
                    }
                } else {
                    setValue("onPageError")
                    showDialogToast(pageListBaseRsp.msg)
                }
            }
        })
    }

    /**
     * 搜索页面，加载历史记录
     */
    fun searchHistory(){
        execute(ReqOilSearchHistory().apply { type = 1 },object : IResult<BaseRsp<RspOilSearchHistory>> {
            // Failures are ignored, so the history simply stays unloaded.
            override fun onFail(e: HandleException?) {
            }

            override fun onSuccess(rsp: BaseRsp<RspOilSearchHistory>) {
                if (rsp.success()){
                    rsp.data?.historyRecordList?.apply {
                        setValue("onQueryHistorySuccess", this)
                    }
                }
            }

        })
    }

    /**
     * 清除加油历史记录
     */
    fun deleteHistory(){
        // Type 2 on the same request class clears the history. On success the key fires with no
        // payload.
        execute(ReqOilSearchHistory().apply { type = 2 }){
            if (it.success()){
                it.data
                setValue("onDeleteHistorySuccess")
            }else{
                showDialogToast(it.msg)
            }
        }
    }

}
