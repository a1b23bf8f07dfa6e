/*
 * A view model that submits and queries supplementary license records, uploads files, and gets a
 * single location fix. Each outcome is reported through setValue under a string key such as
 * "onFileSuccess" or "onAdressSuccess", and failed requests show the server message as a toast.
 * The location client is created on the first openLocation call, restarted on later calls, and
 * destroyed in onCleared. upFile2 chains two uploads, so the watermarked file is sent only after
 * the original succeeds, and both results are reported together.
 */
package com.zalravo.certificate.shipmanage.model

import android.text.TextUtils
import androidx.core.util.Pair
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.certificate.shipmanage.req.ReqQuerySupplementLicenseDetail
import com.zalravo.certificate.shipmanage.req.ReqSubmitSupplementLicense
import com.zalravo.comm.CommServer
import com.zalravo.comm.data.entity.FileData
import com.zalravo.comm.file.IFileServer
import com.zalravo.comm.utils.LocationUtil
import io.reactivex.Observable
import java.io.File

class SupplementModel : BaseViewModel() {

    /**
     * Kept between openLocation calls so that one client is built and reused. It is released in
     * onCleared.
     */
    private var mapLocationClient: AMapLocationClient? = null

    fun submitSupplementLicense(req: ReqSubmitSupplementLicense) {
        execute(false, req) {
            // A successful submit posts only the key, with no data.
            if(it.success()){
                setValue("onSubmitSuccess")
            }else{
                showToast(it.msg)
            }
        }
    }

    fun querySupplementLicenseDetail(req: ReqQuerySupplementLicenseDetail) {
        execute(false, req) {
            if(it.success()){
                // The detail payload from it.data is forwarded with the success key.
                setValue("onQuerySuccess",it.data)
            }else{
                showToast(it.msg)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Destroying and then nulling the client stops further location callbacks once the view
        // model is cleared.
        if (mapLocationClient != null) {
            mapLocationClient?.onDestroy()
            mapLocationClient = null;
        }
    }

    fun upFile(file: List<String>?) {
        // A null or empty list shows a toast and uploads nothing.
        if (file.isNullOrEmpty()){
            showToast("请选择文件")
            return
        }
        // Every path goes through the single-file overload, so the caller gets one success or
        // failure event for each path.
        file.forEach {
            upFile(it)
        }

    }

    fun upFile(file: String?) {
        if (TextUtils.isEmpty(file)) {
            showToast("请选择文件")
            return
        }
        // Both callbacks forward the File tag with either the url or the error, so the caller can
        // tell which file each event belongs to.
        putDisposable(CommServer.getFileServer().update(
            File(file),
            object : IFileServer.OnFileUploaderListener {
                override fun onSuccess(tag: File?, url: String?) {
                    setValue("onFileSuccess",tag,url)
                }

                override fun onFailure(tag: File?, error: String?) {
                    setValue("onFileFailure",tag,error)
                }
            }
        ))
    }

    fun openLocation(){
        // The AMap SDK expects these privacy consent calls to be made before a location client is
        // created.
        AMapLocationClient.updatePrivacyShow(AppCacheManager.getApplication(), true, true)
        AMapLocationClient.updatePrivacyAgree(AppCacheManager.getApplication(), true)
        // Any exception raised while setting up or starting the client is swallowed, and no event
        // is posted.
        try {
            if (mapLocationClient == null){
                mapLocationClient = LocationUtil.getSingleLocationClient(AppCacheManager.getApplication()) { location: AMapLocation? ->
                    if (location != null && location.errorCode == 0) {
                        setValue("onAdressSuccess",location.address,location.latitude.toString(),location.longitude.toString())
                    }
                }
            }else{
                // Later calls reuse the existing client and start another location request.
                mapLocationClient?.startLocation()
            }

        }catch (e:Exception){

        }
    }

    fun upFile2(oldFile: String,waterFile: String) {
        if (TextUtils.isEmpty(oldFile)) {
            showToast("请选择文件")
            return
        }

        execute(
            Observable.just(oldFile)
                .map {
                    // update2 is called synchronously inside map, so the original upload finishes
                    // before the watermark upload starts.
                    val result = CommServer.getFileServer().update2(File(oldFile), false)
                    if (result.success()){
                        val waterResult = CommServer.getFileServer().update2(File(waterFile), false)
                        if (waterResult.success()){
                            // "200" marks that both uploads succeeded. The inner pair holds the
                            // original's data first and the watermark's data second.
                            Pair.create("200",Pair.create(result.data,waterResult.data))
                        }else{
                            Pair.create("-1",null)
                        }
                    }else{
                        // Either failed upload yields "-1" with a null pair.
                        Pair.create("-1",null)
                    }
                }, object : IResult<Pair<String,Pair<FileData,FileData>?>> {
                override fun onSuccess(result: Pair<String, Pair<FileData, FileData>?>) {
                    if (TextUtils.equals("200",result.first)){
                        setValue("onFileOldWaterSuccess", result.second?.first, result.second?.second)
                    }else{
                        // Failure events carry the two input paths instead of upload data.
                        setValue("onFileOldWaterFailure", oldFile,waterFile)
                    }
                }
                override fun onFail(e: HandleException) {
                    // An exception in the chain is reported the same way as a "-1" result.
                    setValue("onFileOldWaterFailure", oldFile,waterFile)
                }
            }
        )

    }
}
