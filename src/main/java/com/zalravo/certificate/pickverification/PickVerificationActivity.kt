/*
 * Activity that runs the face check done before picking an order, with its own content hidden. On
 * create it asks the model for the verify status, and the answer decides whether to report
 * success, show a review notice, open the timeout screen or offer face recognition. When face
 * recognition is needed, a face record query leads to getFaceInfo, and onAuthSuccess then stores
 * the parameters. liveImage checks permissions and runs FaceVerifyManager. Its result goes to
 * faceRecognitionV2, whose outcome reaches faceRecognitionSuccess or faceRecognitionFailed. Most
 * error paths end in showCommDialog, which closes the activity.
 */
package com.zalravo.certificate.pickverification

import android.Manifest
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
import com.zalravo.certificate.R
import com.zalravo.certificate.pickverification.bean.FaceRegionBean
import com.zalravo.certificate.pickverification.event.PickEvent
import com.zalravo.certificate.pickverification.model.PickVerificationModel
import com.zalravo.certificate.pickverification.req.ReqFaceRecognition
import com.zalravo.certificate.pickverification.req.RspQueryFaceRecord
import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.permission.PermissionCallBack
import com.zalravo.comm.permission.PermissionUtil
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.livecard.FaceInfo
import com.zalravo.livecard.FaceVerifyManager
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult

class PickVerificationActivity : AbstractLifecycleActivity<PickVerificationModel>() {

    companion object {
        /**
         * Request code for PickRecognitionFailureActivity; onActivityResult acts only on this code
         * with RESULT_OK.
         */
        private const val REQUEST_PICKFAILED_CODE = 1

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PickVerificationActivity::class.java))
        }

        @JvmStatic
        var listenter : AMainServer.ILiveAutoListenter? = null
    }

    // 人脸识别验证参数
    private var nonce: String? = ""
    /**
     * These values are filled by onAuthSuccess and read by liveImage; they stay empty strings
     * until then.
     */
    private var userId: String? = ""
    private var sign: String? = ""
    private var faceId: String? = ""
    /**
     * Also sent back in ReqFaceRecognition after the face check ends.
     */
    var orderNo: String? = ""
    var frameLayout: FrameLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pick_verification_frame_layout)
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg))
        frameLayout = findViewById(R.id.layout_content)
        // The content stays invisible; what the user sees comes from dialogs and the screens this
        // activity opens.
        frameLayout?.alpha = 0f
        viewModel?.queryVerifyStatus()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICKFAILED_CODE) {
            // A missing intent or extra counts as false. Example: the failure screen returns
            // faceRegion=true, so getFaceInfo starts another attempt; false finishes this
            // activity.
            val faceResultBoolean = data?.getBooleanExtra("faceRegion", false)?:false
                if (faceResultBoolean) {
                    viewModel?.getFaceInfo()
                } else {
                    finish()
                }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listenter = null
    }

    @LiveDataMatch
    fun onQueryVerifyStatusFailed(msg: String) {
        // A failed status query shows a dialog whose OK closes the activity.
        showCommDialog(msg)
    }

    @LiveDataMatch
    fun onQueryVerifyStatusSuccess(data: BaseRsp<PickVerificationBean>?) {
        if (data?.success() == true) {
            // The status is nested inside data.data.data. A value that matches no branch does
            // nothing here.
            when (data.data?.data) {
                // 成功
                "0" -> {
                    listenter?.onAutoSuccess()
                    finish()
                }
                // 补录信息审核中
                "2" -> {
                    val dialogBuilder = DialogBuilder()
                    dialogBuilder.isCancelable = false
                    dialogBuilder.isHideCancel = true
                    dialogBuilder.setMessageGravity(
                        "您提交的人脸识别补录信息正在审核中，请等审核通过后再摘单。",
                        Gravity.CENTER
                    )
                    dialogBuilder.title = "提示"
                    dialogBuilder.setOKTextColor("我知道了", R.color.text_blue)
                    // This dialog can only be confirmed, and confirming it also closes the
                    // activity.
                    dialogBuilder.setOkListener { dialog, which ->
                        dialog.dismiss()
                        finish()
                    }
                    dialogBuilder.isCancelable = false
                    showDialog(dialogBuilder)
                }
                // 超时
                "3" -> {
                    // The timeout screen replaces this one.
                    UserFaceTimeOutActivity.start(
                        this@PickVerificationActivity
                    )
                    finish()
                }
                // 未认证
                "1", "4" -> {
                    val dialogBuilder = DialogBuilder()
                    dialogBuilder.title = "提示"
                    dialogBuilder.setGravity(Gravity.CENTER)
                    dialogBuilder.setMessage("请先完成实名认证后再操作！")
                    dialogBuilder.okText = "马上去人脸识别"
                    dialogBuilder.cancelText = "取消"
                    dialogBuilder.isCancelable = false
                    dialogBuilder.setOkListener { dialog, which ->
                        viewModel.queryFaceRecord(
                            "1",
                            CommServer.getUserServer().getLogin().userId
                        )
                        dialog.dismiss()
                    }
                    // Cancelling ends the whole flow.
                    dialogBuilder.setCancelListener { dialog, which ->
                        dialog.dismiss()
                        finish()
                    }
                    showDialog(dialogBuilder)
                }
            }
        } else {
            val bean = data?.data
            // On failure, a dialog appears only when resultMsg is present; otherwise nothing is
            // shown.
            bean?.resultMsg?.let { showCommDialog(it) }
        }
    }

    @LiveDataMatch
    fun onQueryFaceRecordSuccess(rspBase: RspQueryFaceRecord) {

        // "-1" or "4" starts authentication (then onAuthSuccess). "0" or "2" opens
        // CommVidioDetailActivity and this activity stays open. "1" finishes. Any other status
        // does nothing.
        if (TextUtils.equals("-1", rspBase.userVerifyStatus) || TextUtils.equals(
                "4",
                rspBase.userVerifyStatus
            )
        ) {
            viewModel?.getFaceInfo()
        } else if (TextUtils.equals("0", rspBase.userVerifyStatus) || TextUtils.equals(
                "2",
                rspBase.userVerifyStatus
            )
        ) {
            CommVidioDetailActivity.start(
                this,
                "1",
                "1",
                "0",
                ""

            )
        } else if (TextUtils.equals("1", rspBase.userVerifyStatus)) {
            finish()
        }
    }

    /**
     * 人工审核提交成功刷新
     */
    @RxBusEvent(from = "摘单验证提交人工审核成功")
    fun eventSubmitArtificial(success: Boolean) {
        // Only a true flag closes the screen; false is ignored.
        if (success) {
            finish()
        }
    }

    @LiveDataMatch
    fun faceRecognitionFailed(msg: String) {
        showCommDialog(msg)
    }

    @LiveDataMatch
    fun faceRecognitionSuccess(data: BaseRsp<FaceRegionBean>) {
        // A successful server response closes the screen with no further callback.
        if (data.success()) {
            // 人脸识别成功
            finish()
        } else {
            // This one result code shows a closing dialog instead of the failure screen. Any other
            // failure opens PickRecognitionFailureActivity with the name, id number and image from
            // the response, and its answer returns through onActivityResult.
            if (TextUtils.equals(data.data?.resultCode, "MC300183")) {
                showCommDialog("已超过今日检测次数限制，请明天再来！")
            } else {
                PickRecognitionFailureActivity.start(
                    this,
                    data.data?.idCardName,
                    data.data?.idCardNo,
                    data.data?.bestImageUrl,
                    REQUEST_PICKFAILED_CODE
                )
            }
        }
    }


    /**
     * Shared by every error path here: it cannot be cancelled, has no cancel button, and its OK
     * also finishes the activity.
     */
    fun showCommDialog(message: String) {
        val dialog = DialogBuilder()
        dialog.isCancelable = false
        dialog.isHideCancel = true
        dialog.setMessageGravity(message, Gravity.CENTER)
        dialog.setOkListener { dialog, which ->
            dialog.dismiss()
            finish()
        }
        showDialog(dialog)
    }

    /**
     * 放弃人脸识别
     */
    @RxBusEvent(from = "放弃人脸识别")
    fun giveUpFaceRegion(pickEvent: PickEvent) {
        // A false flag leaves the screen open.
        if (pickEvent.isFaceRegion) {
            finish()
        }
    }


    /**
     * 人脸识别参数设置成功
     */
    @LiveDataMatch
    fun onAuthSuccess(faceInfo: FaceInfo) {
        // All five values must be stored before liveImage, because it reads them from these
        // fields.
        faceId = faceInfo.faceId
        orderNo = faceInfo.orderNo
        sign = faceInfo.sign
        nonce = faceInfo.nonceStr
        userId = faceInfo.userId
        liveImage()
    }

    @LiveDataMatch
    fun onAuthFailed(msg: String) {
        showCommDialog(msg)
    }


    private fun liveImage() {
        // 检查相机和存储权限
        PermissionUtil.checkPermissions(
            this, "鸿达物流需申请您的摄像头和文件存储权限," +
                    "以便您可以进行人脸识别确认服务。拒绝或取消授权不影响使用其他服务",
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), object : PermissionCallBack() {
                override fun onHasPermission() {
                    // 人脸识别
                    val faceVerifyManager = FaceVerifyManager()
                    faceVerifyManager.setFaceId(faceId)
                        .setUserId(userId)
                        .setNonce(nonce)
                        .setSign(sign)
                        .setOrderNo(orderNo)
                        .startOcrDemo(this@PickVerificationActivity, object :
                            FaceVerifyManager.FaceVerifyListener {
                            override fun onLoginSuccess(result: WbFaceVerifyResult) {
                                // 人脸识别成功，同步这边的标识状态
                                val recognition = ReqFaceRecognition(orderNo)
                                viewModel?.faceRecognitionV2(recognition)
                            }

                            override fun onLoginFailed(errorCode: String, errorMsg: String) {
                                // Identical to the success path, so a local failure is still
                                // reported to the server.
                                val recognition = ReqFaceRecognition(orderNo)
                                viewModel?.faceRecognitionV2(recognition)
                            }
                        })
                }
            })
    }
}
