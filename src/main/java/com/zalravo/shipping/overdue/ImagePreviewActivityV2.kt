/*
 * Forwards to ImagePreviewActivityV1 with a mutable copy of the image list. Only an Activity
 * context gets delete support and the request code, because only an Activity can receive the
 * result back.
 */
package com.zalravo.shipping.overdue

import android.app.Activity
import android.content.Context
import com.zalravo.certificate.ImagePreviewActivityV1
import com.zalravo.comm.data.entity.EImage

/**
 * 证件图片预览：由 ComCertificationUploadImgView 从其所在页面打开，预览页即 ImagePreviewActivityV1，
 * 可删除时删除结果以 requestCode 回到该页面。
 */
object ImagePreviewActivityV2 {

    @JvmStatic
    fun start(context: Context, imageData: List<EImage>, selectIndex: Int, canDelete: Boolean, requestCode: Int) {
        if (context is Activity) {
            ImagePreviewActivityV1.start(context, imageData.toMutableList(), selectIndex, canDelete, requestCode)
        } else {
            // Any other context opens a view-only preview, and canDelete and requestCode are
            // dropped.
            ImagePreviewActivityV1.start(context, imageData.toMutableList(), selectIndex)
        }
    }
}
