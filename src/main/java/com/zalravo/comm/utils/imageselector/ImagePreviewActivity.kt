package com.zalravo.comm.utils.imageselector

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zalravo.certificate.ImagePreviewActivityV1
import com.zalravo.comm.data.entity.EImage

/**
 * Full-screen preview of pictures, optionally with delete. The screen is ImagePreviewActivityV1;
 * this is the entry the comm callers name. A deleting preview answers the caller's
 * onActivityResult, where [onActivityResult] gives the pictures left.
 */
object ImagePreviewActivity {

    @JvmStatic
    @JvmOverloads
    fun start(context: Context, imageData: List<EImage>, selectIndex: Int = 0) =
        ImagePreviewActivityV1.start(context, imageData.toMutableList(), selectIndex)

    @JvmStatic
    @JvmOverloads
    fun start(activity: Activity, imageData: List<EImage>, selectIndex: Int = 0, canDelete: Boolean = false,
              requestCode: Int = ImagePreviewActivityV1.DEF_REQUEST_CODE) =
        ImagePreviewActivityV1.start(activity, imageData.toMutableList(), selectIndex, canDelete, requestCode)

    @JvmStatic
    @JvmOverloads
    fun start(fragment: Fragment, imageData: List<EImage>, selectIndex: Int = 0, canDelete: Boolean = false,
              requestCode: Int = ImagePreviewActivityV1.DEF_REQUEST_CODE) =
        ImagePreviewActivityV1.start(fragment, imageData.toMutableList(), selectIndex, canDelete, requestCode)

    @JvmStatic
    fun onActivityResult(intent: Intent?): List<EImage> = ImagePreviewActivityV1.onActivityResult(intent)
}
