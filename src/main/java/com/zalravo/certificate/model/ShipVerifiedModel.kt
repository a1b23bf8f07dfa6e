/*
 * Wraps three server actions for a verification screen: fetching member details, uploading one
 * picture file and changing the contact phone. Each runs asynchronously and reports back through
 * setValue under a string key on success, or through a dialog toast with the server or local
 * message on failure.
 */
package com.zalravo.certificate.model

import android.text.TextUtils
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.certificate.req.ReqModContacterPhone
import com.zalravo.certificate.req.ReqQueryMemberDetail
import com.zalravo.comm.CommServer
import com.zalravo.comm.file.IFileServer
import com.zalravo.comm.http.entity.BaseRsp
import java.io.File

class ShipVerifiedModel : BaseViewModel() {


    /**
     * 查询会员详情
     */
    fun queryMemberDetail() {
        execute(ReqQueryMemberDetail()) {
            if (it.success()) {
                setValue("onQueryMemberSuccess", it.getData())
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    /**
     * Loading is shown first and hidden on each of the three exits: upload success, upload
     * failure, or a path with no file behind it, which uploads nothing.
     */
    fun upLoadPic(file: String?) {
        showLoading(false)
        val fileServer = CommServer.getFileServer()
        val picFile = File(file)
        if (picFile.exists()) {
            putDisposable(
                fileServer.update(
                    picFile,
                    object : IFileServer.OnFileUploaderListener {
                        override fun onSuccess(tag: File, url: String) {
                            hideLoading()
                            // Publishes both the uploaded File and its URL so observers can tell
                            // which file the URL belongs to.
                            setValue("upLoadPicSuccess", tag, url)
                        }

                        override fun onFailure(tag: File, error: String) {
                            hideLoading()
                            showDialogToast(error)
                        }
                    },
                    true
                )
            )
        } else {
            hideLoading()
            showDialogToast("文件不存在")
        }
    }

    /**
     * 修改联系人电话
     */
    fun modContacterPhone(phone: String) {
        // Only empty numbers and ones over 11 characters stop here; for example a 12-digit string
        // is rejected, while a shorter one is sent as is.
        if (TextUtils.isEmpty(phone) || phone.length > 11) {
            showDialogToast("请输入正确号码！")
            return
        }
        execute(false, ReqModContacterPhone(phone)) {
            if (it.success()) {
                setValue("onModContacterPhoneSuccess")
            } else {
                showDialogToast(it.msg)
            }
        }
    }
}
