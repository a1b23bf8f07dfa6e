/*
 * Uploads shipment files and gets a one-off location fix, reporting each outcome through setValue
 * keys instead of return values. The list form of upFile hands each path to the single-file form,
 * which starts its own upload, and that upload's listener reports success or failure for that
 * file. upFile2 uploads an original image and then its watermarked copy in sequence inside one
 * execute call, reporting both results together. openLocation builds one location client on first
 * use and restarts it afterwards, and onCleared destroys it.
 */
package com.zalravo.shipping.waybill.module.shipment.model

import android.text.TextUtils

import androidx.core.util.Pair

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.CommServer
import com.zalravo.comm.data.entity.FileData
import com.zalravo.comm.file.IFileServer
import com.zalravo.comm.utils.LocationUtil

import io.reactivex.Observable

import java.io.File

class ShipmentFileModel : BaseViewModel() {

    /**
     * Built on the first openLocation call and reused after that; set back to null in onCleared.
     */
    private var mapLocationClient: AMapLocationClient? = null

    override fun onCleared() {
        super.onCleared()
        mapLocationClient?.run {
            onDestroy()
            mapLocationClient = null
        }
    }

    /**
     *上传多个文件
     */
    fun upFile(file: List<String>?) {
        // A null or empty list shows a single toast instead of one toast per path.
        if (file.isNullOrEmpty()) {
            showToast("请选择文件")
            return
        }
        // Each path goes through the single-file overload, which checks it and starts a separate
        // upload.
        file.forEach { upFile(it) }
    }

    /**
     *上传文件
     */
    fun upFile(file: String?) {
        // A null or empty path stops here, so File(file) below is never built from null.
        if (TextUtils.isEmpty(file)) {
            showToast("请选择文件")
            return
        }
        //文件上传
        putDisposable(
            CommServer.getFileServer().update(File(file),object :IFileServer.OnFileUploaderListener{
                // Observers get the File and its remote url under onFileSuccess.
                override fun onSuccess(tag: File, url: String) {
                    setValue("onFileSuccess",tag,url)
                }

                // On failure, observers get the File and the error text under onFileFailure;
                // nothing is retried.
                override fun onFailure(tag: File, error: String) {
                    setValue("onFileFailure",tag,error)
                }
            })
        )
    }

    fun openLocation() {
        // The map SDK expects these consent calls before a location client is created, so they run
        // on every call, ahead of the client code.
        AMapLocationClient.updatePrivacyShow(AppCacheManager.getApplication(), true, true)
        AMapLocationClient.updatePrivacyAgree(AppCacheManager.getApplication(), true);
        try {
            // Only the first call creates a client through LocationUtil; later calls restart the
            // stored one.
            if (mapLocationClient == null) {
                mapLocationClient = LocationUtil.getSingleLocationClient(
                    AppCacheManager.getApplication()
                ) { location: AMapLocation? ->
                    if (location != null && location.errorCode == 0) {
                        // The address comes first, then latitude and longitude as decimal strings,
                        // for example 30.5 becomes "30.5".
                        setValue(
                            "onAdressSuccess",
                            location.address,
                            location.latitude.toString(),
                            location.longitude.toString()
                        )
                    }
                }
            } else {
                mapLocationClient?.startLocation()
            }
        } catch (e: Exception) {
        }
    }

    /**
     *上传装货前水印图和原图
     */
    fun upFile2(oldFile: String, waterFile: String) {
        // An empty original path stops with a toast before any upload starts.
        if (TextUtils.isEmpty(oldFile)) {
            showToast("请选择文件")
            return
        }
        //文件上传
        execute(Observable.just(oldFile).map<Pair<String, Pair<FileData, FileData>?>> {
            // Both uploads run one after the other inside map, and the watermark upload starts
            // only if the original succeeded, so a failed original never sends the watermark.
            val rsp = CommServer.getFileServer().update2(File(oldFile),false)
            if(rsp.success()){
                val waterRsp = CommServer.getFileServer().update2(File(waterFile),false)
                return@map if(waterRsp.success()){
                    // Code "200" means both uploads succeeded, and the pair carries their FileData
                    // with the original first.
                    Pair.create("200",Pair(rsp.data,waterRsp.data))
                }else{
                    // If the watermark upload fails, the original's FileData is dropped and the
                    // result is reported as "-1".
                    Pair.create("-1",null)
                }
            }else{
                return@map Pair.create("-1",null)
            }

        }, object : IResult<Pair<String,Pair<FileData, FileData>?>>{
            // An exception from either upload is reported with both local paths, the same as a
            // "-1" result.
            override fun onFail(e: HandleException) {
                setValue("onFileOldWaterFailure",oldFile, waterFile)
            }

            override fun onSuccess(result: Pair<String, Pair<FileData, FileData>?>) {
                // Only the "200" branch sets the inner pair, so the non-null assertions below hold
                // on this path.
                if(TextUtils.equals("200",result.first)){
                    setValue("onFileOldWaterSuccess",result.second!!.first,result.second!!.second)
                }else{
                    setValue("onFileOldWaterFailure",oldFile, waterFile)
                }
            }

        })
    }
}
