/*
 * Sends a picture URL to the server in a ReqPolishing request, and uploads a local image file
 * through the common file server, reporting each result through setValue event keys or toasts.
 */
package com.zalravo.plugin.wisdom.modle.home

import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.CommServer
import com.zalravo.comm.file.IFileServer
import com.zalravo.plugin.wisdom.req.ReqPolishing

import java.io.File

class WisdomPolishingModule : BaseViewModel() {

    fun upLoad(url: String) {
        val polishing =  ReqPolishing()
        polishing.personShipPic=url
        // A successful reply publishes only data?.resultMsg, under the key onSelectBankSuccess,
        // and any other reply shows rsp.msg in a dialog toast.
        execute(false, polishing) { rsp ->

            if (rsp.success()) {
                setValue("onSelectBankSuccess", rsp.data?.resultMsg)
            } else {
                showDialogToast(rsp.msg)
            }
        }
    }

    fun upLoadPic(file: String) {
        showLoading(false)
        val fileServer = CommServer.getFileServer()
        val picFile = File(file)
        // Every path hides the loading shown above: both listener callbacks, and also the
        // missing-file branch, which tells the user nothing.
        if (picFile.exists()) {
            putDisposable(fileServer
                .update(picFile, object : IFileServer.OnFileUploaderListener {
                    override fun onSuccess(tag: File, url: String) {
                        hideLoading()
                        setValue("upLoadPicSuccess", tag, url)
                    }

                    override fun onFailure(tag: File, error: String) {
                        hideLoading()
                        showToast(error)
                    }

                }, true))
        } else {
            hideLoading()
        }
    }

}
