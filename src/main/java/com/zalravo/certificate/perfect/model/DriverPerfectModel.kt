/*
 * View model for uploading driver license pictures and submitting the finished request. Pictures
 * go up through the common file server in two ways. upLoadPic shows a loading indicator, publishes
 * "upLoadPicSuccess" and, on failure, offers a retry dialog that calls upLoadPic again. upFile
 * uses this class as the listener and publishes "onFileSuccess" or "onFileFailure" for each file,
 * with no loading indicator. submit sends a ReqDriverPerfect and publishes "OnSubmitSuccess" or
 * shows the server message. Each upload's disposable is handed to putDisposable.
 */
package com.zalravo.certificate.perfect.model

import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.certificate.perfect.model.req.ReqDriverPerfect
import com.zalravo.comm.CommServer
import com.zalravo.comm.file.IFileServer
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import java.io.File

class DriverPerfectModel : BaseViewModel(), IFileServer.OnFileUploaderListener {


    /**
     * Each path starts its own upload, so results arrive separately through onSuccess/onFailure
     * and are told apart by their File tag; an empty list does nothing.
     */
    fun upFile(file: List<String>) {

        for (path in file) {
            upFile(path)
        }

    }

    fun upLoadPic(file: String) {
        // Loading is shown before the existence check, so the missing-file branch below must hide
        // it again.
        showLoading(false)
        val picFile = File(file)
        if (picFile.exists()) {
            val disposable = CommServer.getFileServer()
                .update(picFile, object : IFileServer.OnFileUploaderListener {
                    override fun onSuccess(tag: File, url: String) {
                        hideLoading()
                        setValue("upLoadPicSuccess", tag, url)
                    }

                    override fun onFailure(tag: File, error: String) {
                        hideLoading()
                        showToast(error)
                        // The retry dialog reuses the original path, so the same file is uploaded
                        // again.
                        showUploadPicDialog(file)
                    }

                }, true)
            putDisposable(disposable)
        } else {
            hideLoading()
        }
    }


    /**
     * 上传图片失败，请重新上传对话框
     */
    private fun showUploadPicDialog(path: String) {
        val dialog = DialogBuilder()
        dialog.title = "提示"
        dialog.message = "图片上传失败，请重新上传！"
        // OK restarts the whole upload for the same path, including a fresh loading indicator.
        dialog.setOkListener { dialog, which ->
            upLoadPic(path)
            dialog.dismiss()
        }
        showDialog(dialog)

    }




    /**
     * Unlike upLoadPic, there is no existence check and no loading indicator here.
     */
    fun upFile(file: String) {
        putDisposable(CommServer.getFileServer().update(File(file), this))
    }



    /**
     * The File tag lets observers match this result to one of several upFile calls.
     */
    override fun onSuccess(tag: File, url: String) {
        setValue("onFileSuccess", tag, url)
    }

    /**
     * A failure is toasted and also published, so the observer can mark that particular file.
     */
    override fun onFailure(tag: File, error: String) {
        showToast(error)
        setValue("onFileFailure", tag, error)
    }


    fun submit(req: ReqDriverPerfect) {
        // execute sends the request and hands the parsed response to this lambda.
        execute(req) { resultData: BaseRsp<ResultData?>? ->
            if (resultData!!.success()) {
                setValue("OnSubmitSuccess")
            } else {
                showDialogToast(resultData.msg)
            }
        }
    }


}
