/*
 * Runs a face verification flow on a screen whose content container stays transparent. On creation
 * it asks the view model for face session data. onAuthSuccess stores the returned values and, once
 * camera and storage permission is granted, passes them to FaceVerifyManager. When that session
 * ends, the order number goes back through the view model. faceRecognitionSuccess then either
 * notifies the static listener and closes, shows a closing dialog, or opens the failure screen,
 * whose result decides between retrying from the face info request and closing.
 */
package com.zalravo.plugin.wisdom.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.zalravo.certificate.R
import com.zalravo.certificate.pickverification.PickRecognitionFailureActivity
import com.zalravo.certificate.pickverification.bean.FaceRegionBean
import com.zalravo.certificate.pickverification.event.PickEvent
import com.zalravo.certificate.pickverification.model.PickVerificationModel
import com.zalravo.certificate.pickverification.req.ReqFaceRecognition
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.permission.PermissionCallBack
import com.zalravo.comm.permission.PermissionUtil
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.livecard.FaceInfo
import com.zalravo.livecard.FaceVerifyManager

class FaceRecognitionActivity : AbstractLifecycleActivity<PickVerificationModel>() {
    var frameLayout: FrameLayout? = null

    /**
     * Session values are copied from FaceInfo in onAuthSuccess and read by liveImage. They stay
     * empty until a face info response arrives.
     */
    private var nonce = ""
    private var userId = ""
    private var sign = ""
    private var faceId = ""
    var orderNo = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pick_verification_frame_layout)
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg))
        frameLayout = findViewById(R.id.layout_content)
        // The content container starts fully transparent, and nothing in this class raises its
        // alpha again.
        frameLayout?.alpha = 0f
        // This is the first step of the flow, and the same call is repeated when the failure
        // screen asks for a retry.
        viewModel?.getFaceInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the failure screen's result is handled here. A cancelled result or another request
        // code leaves the activity open.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICKFAILED_CODE) {
            // A missing intent or a missing extra counts as false, which closes the activity
            // instead of retrying.
            val isFaceRegion = data?.getBooleanExtra("faceRegion", false) ?: false
            if (isFaceRegion) {
                /**
                 * 重试
                 */
                viewModel?.getFaceInfo()
            } else {
                finish()
            }
        }
    }

    companion object {
        /**
         * The request code is passed to PickRecognitionFailureActivity.start and checked in
         * onActivityResult.
         */
        private const val REQUEST_PICKFAILED_CODE = 1
        /**
         * This static listener is notified only after a successful verification, and it is cleared
         * in onDestroy.
         */
        @JvmStatic
        var listenter: AMainServer.ILiveAutoListenter? = null

        @JvmStatic
        fun start(context: Context?) {
            // A null context starts nothing.
            if (context == null) return
            val intent = Intent(context, FaceRecognitionActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the static field drops the reference to the listener once this screen is
        // destroyed.
        listenter = null
    }

    /**
     * 放弃人识别
     */
    @RxBusEvent(from = "放弃人脸识别")
    fun giveUpFaceRegion(pickEvent: PickEvent) {
        // Events whose isFaceRegion flag is false are ignored.
        if (pickEvent.isFaceRegion) {
            finish()
        }
    }

    @LiveDataMatch
    fun faceRecognitionFailed(msg: String) {
        // Any recognition error message goes to the same dialog, which closes the activity.
        showCommDialog(msg)
    }

    /**
     * 人脸认证成功回调
     */
    @LiveDataMatch
    fun faceRecognitionSuccess(data: BaseRsp<FaceRegionBean>) {
        // On success the listener runs before finish, and the response message is shown as a
        // toast.
        if (data.success()) {
            listenter?.onAutoSuccess()
            showToast(data?.msg)
            finish()
        } else {
            // This result code gets a dialog that closes the activity, instead of the failure
            // screen with its retry option.
            if (TextUtils.equals(data?.data?.resultCode, "MC300183")) {
                showCommDialog("已超过今日检测次数限制，请明天再来！")
            } else {
                // It passes the name, ID number and best image from the response, and the outcome
                // returns to onActivityResult under REQUEST_PICKFAILED_CODE.
                PickRecognitionFailureActivity.start(this, data?.data?.idCardName, data?.data?.idCardNo, data?.data?.bestImageUrl, REQUEST_PICKFAILED_CODE)
            }
        }
    }

    private fun showCommDialog(message: String) {
        val dialogBuilder = DialogBuilder()
        // The dialog cannot be cancelled and has no cancel button. Its only exit is OK, which
        // dismisses it and finishes the activity.
        dialogBuilder.setCancelable(false)
        dialogBuilder.isHideCancel = true
        dialogBuilder.setMessageGravity(message, Gravity.CENTER)
        dialogBuilder.setOkListener { dialog, which ->
            dialog.dismiss()
            finish()
        }
        showDialog(dialogBuilder)
    }

    /**
     * 获取信息成功
     */
    @LiveDataMatch
    fun onAuthSuccess(faceInfo: FaceInfo) {
        // faceId falls back to an empty string when null, while the other fields are assigned as
        // given.
        faceId = faceInfo.faceId ?: ""
        orderNo = faceInfo.orderNo
        sign = faceInfo.sign
        nonce = faceInfo.nonceStr
        userId = faceInfo.userId
        // Verification starts at once. Each new FaceInfo, for example after a retry, first
        // overwrites the stored values.
        liveImage()
    }

    /**
     * 获取信息失败
     */
    @LiveDataMatch
    fun onAuthFailed(msg: String) {
        showCommDialog(msg)
    }

    private fun liveImage() {
        // This requests camera access plus external storage read and write. Only onHasPermission
        // is overridden, so this class reacts only to the granted case.
        PermissionUtil.checkPermissions(this@FaceRecognitionActivity, "中储智运需申请您的摄像头和文件存储权限,以便为您提供人脸识别确认服务。拒绝或取消授权不影响使用其他服务", arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ), object : PermissionCallBack() {
            override fun onHasPermission() {
                // A new manager is built for each attempt and set up with the five stored session
                // values before startOcrDemo.
                val faceVerifyManager = FaceVerifyManager()
                faceVerifyManager.setFaceId(faceId)
                        .setUserId(userId)
                        .setNonce(nonce)
                        .setSign(sign)
                        .setOrderNo(orderNo).startOcrDemo(this@FaceRecognitionActivity, object : FaceVerifyManager.FaceVerifyListener {
                    override fun onLoginSuccess(wbFaceVerifyResult: WbFaceVerifyResult) {
                        // The request carries only the order number from the stored session.
                        val reqFaceRecognition = ReqFaceRecognition(orderNo)
                        viewModel?.faceRecognitionV2(reqFaceRecognition)
                    }

                    // Failure sends the same request as success, so which callback ran does not
                    // change what this activity does next.
                    override fun onLoginFailed(errorCode: String, errorMsg: String) {
                        val reqFaceRecognition = ReqFaceRecognition(orderNo)
                        viewModel?.faceRecognitionV2(reqFaceRecognition)
                    }
                })

            }
        })
    }
}
