/*
 * Backs the expired-license screens by sending requests and uploads and publishing each result
 * through setValue under a string key. The observing screen must listen for those exact keys, such
 * as onListSuccess, upLoadPicSuccess and onUploadExpireDateSuccess. queryUserExpireLicense
 * flattens personal and per-shipping licenses into one list for the adapter. The first row of each
 * group carries a title. The viewType-taking upload methods show loading, upload a local file and
 * echo viewType with the returned URL. On failure they open a retry dialog that calls back into
 * the same upload variant through a flag. Errors are shown as toasts or dialog toasts rather than
 * published.
 */
package com.zalravo.shipping.overdue.model

import android.text.TextUtils
import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.calvidor.lib.rx.IResultSuccess
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.certificate.req.PicUrlBean
import com.zalravo.certificate.req.ReqSaveLicenseExpire
import com.zalravo.certificate.req.ReqUploadExpireDateLicense
import com.zalravo.comm.CommServer
import com.zalravo.comm.file.IFileServer
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.shipping.overdue.req.ReqOcrAndCompareData
import com.zalravo.shipping.overdue.req.ReqQueryUserExpireLicense
import com.zalravo.shipping.overdue.req.ReqQueryUserExpireLicenseDetail
import com.zalravo.shipping.overdue.req.RspQueryUserExpireLicenseA
import com.zalravo.shipping.overdue.req.RspQueryUserExpireLicenseB
import com.zalravo.shipping.overdue.req.RspQueryUserExpireLicenseDetail
import java.io.File

/**
 * 过期证照管理数据模型
 */
class CyrExpiredCertificateManagementModel : BaseViewModel() {

    /**
     * 查询
     */
    fun queryUserExpireLicense() {
        // When t.success() is false, nothing is published and the list is not updated.
        execute(false, ReqQueryUserExpireLicense(), IResultSuccess<BaseRsp<RspQueryUserExpireLicenseA>> { t ->
            if (t.success()) {
                // Personal licenses always come before shipping licenses in the published list.
                val allData = ArrayList<RspQueryUserExpireLicenseB>()
                val data = t.data
                // 个人证件
                val userDataList = ArrayList<RspQueryUserExpireLicenseB>()
                // Only index 0 of userData gets a title, which makes it the group header. Later
                // entries keep whatever title the response gave them.
                data?.userData?.forEachIndexed { index, rspQueryUserExpireLicenseB ->
                    if (index == 0) {
                        if (TextUtils.equals("16", CommServer.getUserServer().login.userType)
                                || TextUtils.equals("5", CommServer.getUserServer().login.userType)) {
                            // For userType "16" or "5" the first personal row gets an empty title.
                            // All other user types get "个人信息".
                            rspQueryUserExpireLicenseB.title = ""
                        } else {
                            rspQueryUserExpireLicenseB.title = "个人信息"
                        }
                        userDataList.add(rspQueryUserExpireLicenseB)
                    } else {
                        userDataList.add(rspQueryUserExpireLicenseB)
                    }
                }
                // 运力
                val shippingDataList = ArrayList<RspQueryUserExpireLicenseB>()
                // Every shippingLicense entry inherits its parent's shippingId and shippingName,
                // and only the first entry of each parent gets the shippingName as title. For
                // example, parents holding 2 and 3 licenses give 5 rows, and rows 0 and 2 are
                // titled.
                data?.shippingData?.forEach { shippingDataB ->
                    shippingDataB.shippingLicense?.forEachIndexed { index, shippingData ->
                        shippingData.shippingId = shippingDataB.shippingId
                        shippingData.shippingName = shippingDataB.shippingName
                        if (index == 0) {
                            shippingData.title = shippingDataB.shippingName
                            shippingDataList.add(shippingData)
                        } else {
                            shippingDataList.add(shippingData)
                        }
                    }
                }
                allData.addAll(userDataList)
                allData.addAll(shippingDataList)
                // The list is published even when both groups are empty or null, so the observer
                // receives an empty list.
                setValue("onListSuccess", allData)
            }
        })
    }

    /**
     * 查询详情
     */
    fun queryUserExpireLicenseDetail(req: ReqQueryUserExpireLicenseDetail) {
        // On success t.data is published, which may be null. A non-success response shows only a
        // toast with t.msg.
        execute(false, req, object : IResult<BaseRsp<RspQueryUserExpireLicenseDetail>> {
            override fun onSuccess(t: BaseRsp<RspQueryUserExpireLicenseDetail>) {
                if (t.success()) {
                    setValue("onQueryUserExpireLicenseDetailSuccess",  t.data)
                } else {
                    showToast(t.msg)
                }
            }
            // On failure the success key is published with a detail object built locally, so
            // observers receive data on both paths.
            override fun onFail(e: HandleException) {
                // test
                setValue("onQueryUserExpireLicenseDetailSuccess", RspQueryUserExpireLicenseDetail("测试不通过数据", "3", "100001"))
            }
        })
    }

    /**
     * 文件上传
     */
    fun upLoadPicNoZip(file: String, viewType: String) {
        // Returning before showLoading means an empty path never leaves a loading indicator open.
        if (TextUtils.isEmpty(file)) return
        showLoading(false)
        val fileServer = CommServer.getFileServer()
        val localFile = File(file)
        // A missing file only hides loading, with no message and no callback.
        if (localFile.exists()) {
            // This differs from upLoadPic(file, viewType) only in the false flag passed to update
            // and the retry flag "2".
            putDisposable(fileServer.update(localFile, object : IFileServer.OnFileUploaderListener {
                override fun onSuccess(tag: File, url: String) {
                    hideLoading()
                    // viewType is echoed with the URL so the observer knows which image slot the
                    // upload belongs to.
                    setValue("upLoadPicSuccess", viewType, url)
                }

                override fun onFailure(tag: File, error: String) {
                    hideLoading()
                    showToast(error)
                    // Flag "2" makes the retry dialog call upLoadPicNoZip again with the same path
                    // and viewType.
                    showUploadPicDialog(file, "2", viewType)
                }
            }, *booleanArrayOf(false)))
        } else {
            hideLoading()
        }
    }

    /**
     * 文件上传
     */
    fun upLoadPic(file: String, viewType: String) {
        if (TextUtils.isEmpty(file)) return
        showLoading(false)
        val fileServer = CommServer.getFileServer()
        val localFile = File(file)
        if (localFile.exists()) {
            putDisposable(fileServer.update(localFile, object : IFileServer.OnFileUploaderListener {
                override fun onSuccess(tag: File, url: String) {
                    hideLoading()
                    setValue("upLoadPicSuccess", viewType, url)
                }

                override fun onFailure(tag: File, error: String) {
                    hideLoading()
                    showToast(error)
                    // Flag "1" makes a retry go back into this same method, so each further
                    // failure opens another dialog.
                    showUploadPicDialog(file, "1", viewType)
                }
            }, *booleanArrayOf(true)))
        } else {
            hideLoading()
        }
    }

    /**
     * 文件上传
     */
    fun upLoadPic(file: String?) {
        // Unlike the viewType overloads, there is no empty-path check and no retry dialog. A
        // failure only shows a dialog toast.
        showLoading(false)
        val fileServer = CommServer.getFileServer()
        val localFile = File(file)
        if (localFile.exists()) {
            putDisposable(fileServer.update(localFile, object : IFileServer.OnFileUploaderListener {
                override fun onSuccess(tag: File, url: String) {
                    hideLoading()
                    // This publishes the same key as the viewType overloads, but the first
                    // argument is the File instead of a viewType string.
                    setValue("upLoadPicSuccess", tag, url)
                }

                override fun onFailure(tag: File, error: String) {
                    hideLoading()
                    showDialogToast(error)
                }
            }, *booleanArrayOf(true)))
        } else {
            hideLoading()
        }
    }

    /**
     * Flag "1" retries upLoadPic and flag "2" retries upLoadPicNoZip. Any other flag only
     * dismisses the dialog.
     */
    private fun showUploadPicDialog(file: String, flag: String, viewType: String) {
        val builder = DialogBuilder()
        builder.setTitle("提示")
        builder.setMessage("图片上传失败，请重新上传！")
        builder.setOkListener { dialog1, _ ->
            if (TextUtils.equals(flag, "1")) {
                upLoadPic(file, viewType)
            } else if (TextUtils.equals(flag, "2")) {
                upLoadPicNoZip(file, viewType)
            }
            // The dialog is dismissed after the retry starts, and the new upload shows its own
            // loading indicator.
            dialog1.dismiss()
        }
        showDialog(builder)
    }

    /**
     * 证照上传
     */
    fun uploadExpireDateLicense(req: ReqUploadExpireDateLicense) {
        // Success publishes the server msg. A non-success response shows data.resultMsg, which is
        // a different field, so msg is not shown on that path.
        execute(true, req, object : IResult<BaseRsp<ResultData>> {
            override fun onSuccess(resultDataBaseRsp: BaseRsp<ResultData>) {
                if (resultDataBaseRsp.success()) {
                    setValue("onUploadExpireDateSuccess",  resultDataBaseRsp.msg)
                } else {
                    showDialogToast(resultDataBaseRsp.data?.resultMsg)
                }
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.message)
            }

        })
    }

    /**
     * 证照上传
     */
    fun uploadExpireDateLicenseoNE(picUrlList: List<PicUrlBean>, targetId: String?) {
        // This builds the same request type as uploadExpireDateLicense, but publishes the success
        // key with no payload.
        execute(true, ReqUploadExpireDateLicense(picUrlList, targetId), object : IResult<BaseRsp<ResultData>> {
            override fun onSuccess(resultDataBaseRsp: BaseRsp<ResultData>) {
                if (resultDataBaseRsp.success()) {
                    setValue("onUploadExpireDateSuccess")
                } else {
                    showDialogToast(resultDataBaseRsp.data?.resultMsg)
                }
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.message)
            }

        })
    }

    /**
     * 更换证照提交
     */
    fun saveLicenseExpire(picUrlList: List<PicUrlBean>, targetId: String?) {
        // Same flow as the upload methods, but it sends ReqSaveLicenseExpire and publishes its own
        // success key.
        execute(true, ReqSaveLicenseExpire(picUrlList, targetId), object : IResult<BaseRsp<ResultData>> {
            override fun onSuccess(resultDataBaseRsp: BaseRsp<ResultData>) {
                if (resultDataBaseRsp.success()) {
                    setValue("onSaveLicenseExpireSuccess")
                } else {
                    showDialogToast(resultDataBaseRsp.data?.resultMsg)
                }
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.message)
            }

        })
    }

    /**
     * 校验营业执照和身份证上传法人姓名一致
     */
    fun ocrAndCompareData(businessLicenseUrl: String, idCardFrontLicenseUrl: String) {
        // The request takes the ID-card URL first and the business-license URL second, which is
        // the reverse of this method's parameter order.
        execute(true, ReqOcrAndCompareData(idCardFrontLicenseUrl, businessLicenseUrl), object : IResult<BaseRsp<ResultData>> {
            override fun onSuccess(resultDataBaseRsp: BaseRsp<ResultData>) {
                // The whole response is published whether or not it succeeded, so the observer has
                // to check the result itself.
                setValue("onOcrAndCompareDataResult", resultDataBaseRsp)
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.message)
            }

        })
    }

}
