/*
 * Shows one ship application passed in through the intent and lets the user agree to it or refuse
 * it. Refusing, or agreeing when examineType is "1", sends ReqUpdateApplyState straight to the
 * view model. Any other agree first fetches face info, stores its five values in fields, checks
 * permissions, runs FaceVerifyManager, then reports through faceRecognitionV2. A successful report
 * sends state "1"; a failed one opens ShipApplyFaceResultActivity, whose RESULT_OK reply can
 * restart the face flow. Every successful update posts an RxBus event and closes the screen.
 */
package com.zalravo.apply

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.zalravo.apply.model.ShipApplyModel
import com.zalravo.apply.req.ReqUpdateApplyState
import com.zalravo.apply.req.RspShipApplyList
import com.zalravo.certificate.R
import com.zalravo.certificate.shipmanage.req.ReqFaceRecognitionV3
import com.zalravo.certificate.widget.ImageSelectViewV1
import com.zalravo.comm.CommServer
import com.zalravo.comm.data.entity.EImage
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.permission.PermissionCallBack
import com.zalravo.comm.permission.PermissionUtil
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.livecard.FaceInfo
import com.zalravo.livecard.FaceVerifyManager
import com.zalravo.livecard.ReqFaceInfo

class ShipApplyDetailActivity : BaseActivity<ShipApplyModel>() {

    /**
     * Keys are shared by jumpPage, which writes the extras, and the lazy properties, which read
     * them back, so renaming one side breaks the other.
     */
    companion object {
        const val EDIT = "edit"
        const val M_RSP_SHIP_APPLY_LIST = "mRspShipApplyList"

        @JvmStatic
        fun jumpPage(context: Context?, mRspShipApplyList: RspShipApplyList, edit: Boolean = false) {
            if (context == null) return
            val intent = Intent(context, ShipApplyDetailActivity::class.java)
            intent.putExtra(M_RSP_SHIP_APPLY_LIST, mRspShipApplyList)
            intent.putExtra(EDIT, edit)
            context?.startActivity(intent)
        }
    }

    override fun getLayout(): Int {
        return R.layout.ship_apply_detail_activity
    }

    /**
     * Read once, on first access. If the extra is missing, an empty RspShipApplyList is used, so
     * the labels and requests below carry its default field values instead of failing.
     */
    private val mRspShipApplyList by lazy {
        intent?.getParcelableExtra<RspShipApplyList>(M_RSP_SHIP_APPLY_LIST) ?: RspShipApplyList()
    }

    private val edit by lazy {
        intent?.getBooleanExtra(EDIT, false) ?: false
    }

    /**
     * cl2 appears only in edit mode. The three views are registered so their taps arrive in
     * onSingleClick.
     */
    override fun bindView(p0: Bundle?) {
        ViewUtil.setVisible(findViewById<ConstraintLayout>(R.id.cl2), edit)
        bindClickEvent(findViewById<TextView>(R.id.tvRefuse))
        bindClickEvent(findViewById<TextView>(R.id.tvAgree))
        bindClickEvent(findViewById<ImageView>(R.id.ivClose))
    }

    /**
     * The screen is filled only from the intent data; no detail request is made here.
     */
    override fun initData() {
        onShipDetailSuccess()
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {
            R.id.tvAgree -> {
                //同意
                val ref = CommServer.getUserServer().login
                // TextUtils.equals accepts null, so a null examineType simply takes the
                // face-verification branch. Only the exact string "1" skips face verification.
                if (TextUtils.equals("1", mRspShipApplyList.examineType)) {
                    viewModel?.update(
                        ReqUpdateApplyState(
                            mRspShipApplyList.shippingNm,
                            mRspShipApplyList.shippingOwner,
                            mRspShipApplyList.applyId, "1")
                    )
                } else {
                    // 其他审核类型需先进行人脸识别
                    viewModel?.getFaceInfo(ReqFaceInfo(ref.userId, ref.memberName, ref.idCardNo))
                }
            }
            // Refusal sends state "2" with no face check, and its success goes through
            // onUpdateSuccess like an approval.
            R.id.tvRefuse -> {
                //拒绝
                viewModel?.update(
                    ReqUpdateApplyState(
                        mRspShipApplyList.shippingNm,
                        mRspShipApplyList.shippingOwner,
                        mRspShipApplyList.applyId, "2")
                )
            }
            // This only hides cl1; the activity and any pending request keep running.
            R.id.ivClose -> {
                ViewUtil.setVisible(findViewById<ConstraintLayout>(R.id.cl1),false)
            }
        }
    }

    /**
     * Each ownRelation branch does the same image work and differs only in the tv5 and tv9 labels.
     * "1" and any unmatched value, including null, produce identical labels.
     */
    private fun onShipDetailSuccess() {
        findViewById<TextView>(R.id.tvMsg).text =
            "您同意该申请后，其他申请添加${mRspShipApplyList.shippingNm}船为非自有船舶的申请默认拒绝。"
        findViewById<TextView>(R.id.tv6).text = mRspShipApplyList.memberName
        findViewById<TextView>(R.id.tv7).text = mRspShipApplyList.shippingNm
        findViewById<TextView>(R.id.tv8).text = mRspShipApplyList.mobile
        findViewById<TextView>(R.id.tv9).apply {
            when (mRspShipApplyList.ownRelation) {
                "2" -> {
                    val tempList = mutableListOf<EImage>()
                    // The second map is used only for its side effect of adding to tempList. A
                    // null certList leaves the list empty, so the image view shows nothing; two
                    // paths yield two EImage entries.
                    mRspShipApplyList.certList?.map {
                        EImage(certPath = it)
                    }?.map {
                        tempList.add(it)
                    }
                    this@ShipApplyDetailActivity.findViewById<ImageSelectViewV1>(R.id.imageSelectView).imgList = ArrayList(tempList)
                    this@ShipApplyDetailActivity.findViewById<TextView>(R.id.tv5).text ="租赁证明："
                    text = "租赁关系"
                    this@ShipApplyDetailActivity.findViewById<ImageSelectViewV1>(R.id.imageSelectView).setCanSelect(false)
                }
                "3" -> {
                    val tempList = mutableListOf<EImage>()
                    mRspShipApplyList.certList?.map {
                        EImage(certPath = it)
                    }?.map {
                        tempList.add(it)
                    }
                    this@ShipApplyDetailActivity.findViewById<ImageSelectViewV1>(R.id.imageSelectView).imgList = ArrayList(tempList)
                    this@ShipApplyDetailActivity.findViewById<TextView>(R.id.tv5).text ="购买证明："
                    text = "购买关系"
                    this@ShipApplyDetailActivity.findViewById<ImageSelectViewV1>(R.id.imageSelectView).setCanSelect(false)
                }
                "1" -> {
                    val tempList = mutableListOf<EImage>()
                    mRspShipApplyList.certList?.map {
                        EImage(certPath = it)
                    }?.map {
                        tempList.add(it)
                    }
                    this@ShipApplyDetailActivity.findViewById<ImageSelectViewV1>(R.id.imageSelectView).imgList = ArrayList(tempList)
                    this@ShipApplyDetailActivity.findViewById<TextView>(R.id.tv5).text ="挂靠证明："
                    text = "挂靠关系"
                    this@ShipApplyDetailActivity.findViewById<ImageSelectViewV1>(R.id.imageSelectView).setCanSelect(false)
                }
                else->{
                    val tempList = mutableListOf<EImage>()
                    mRspShipApplyList.certList?.map {
                        EImage(certPath = it)
                    }?.map {
                        tempList.add(it)
                    }
                    this@ShipApplyDetailActivity.findViewById<ImageSelectViewV1>(R.id.imageSelectView).imgList = ArrayList(tempList)
                    this@ShipApplyDetailActivity.findViewById<TextView>(R.id.tv5).text ="挂靠证明："
                    text = "挂靠关系"
                    this@ShipApplyDetailActivity.findViewById<ImageSelectViewV1>(R.id.imageSelectView).setCanSelect(false)
                }
            }
        }
    }

    @LiveDataMatch
    fun onUpdateSuccess() {
        RxBusEventManager.postEvent("ShipApplyDetailActivity")
        finish()
    }

    /**
     * These five fields are the only link between onFaceInfoSuccess and liveImage. They stay null
     * until the first face info arrives and are overwritten on each retry.
     */
    private var faceId: String? = null
    private var orderNo: String? = null
    private var sign: String? = null
    private var nonce: String? = null
    private var userId: String? = null

    @LiveDataMatch
    fun onFaceInfoSuccess(faceInfo: FaceInfo) {
        faceId = faceInfo.faceId
        orderNo = faceInfo.orderNo
        sign = faceInfo.sign
        nonce = faceInfo.nonceStr
        userId = faceInfo.userId
        liveImage()
    }

    /**
     * Verification starts only in onHasPermission; if permission is not granted, this method
     * starts nothing further.
     */
    private fun liveImage() {
        PermissionUtil.checkPermissions(this,
            "云帆物流需申请您的摄像头和文件存储权限,以便您可以进行人脸识别确认服务。" +
                    "拒绝或取消授权不影响使用其他服务",
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE),
            object : PermissionCallBack() {
                override fun onHasPermission() {
                    FaceVerifyManager()
                        .setFaceId(faceId)
                        .setUserId(userId)
                        .setNonce(nonce)
                        .setSign(sign)
                        .setOrderNo(orderNo)
                        .startOcrDemo(this@ShipApplyDetailActivity, object : FaceVerifyManager.FaceVerifyListener {
                            // Success and failure send the same request with the stored orderNo.
                            // The approval decision therefore comes from the rspBase that
                            // faceRecognitionSuccess later receives, not from which of these two
                            // callbacks fired.
                            override fun onLoginSuccess(result: WbFaceVerifyResult) {
                                val ref = CommServer.getUserServer().login
                                viewModel?.faceRecognitionV2(
                                    ReqFaceRecognitionV3(
                                        orderNo,
                                        ref.memberName,
                                        ref.idCardNo,
                                        "ship",
                                        "7"
                                    )
                                )
                            }

                            // Identical to onLoginSuccess; errorCode and errorMsg are not
                            // forwarded anywhere.
                            override fun onLoginFailed(errorCode: String, errorMsg: String) {
                                val ref = CommServer.getUserServer().login
                                viewModel?.faceRecognitionV2(
                                    ReqFaceRecognitionV3(
                                        orderNo,
                                        ref.memberName,
                                        ref.idCardNo,
                                        "ship",
                                        "7"
                                    )
                                )
                            }

                        })
                }
            })
    }

    @LiveDataMatch
    fun faceRecognitionSuccess(rspBase: BaseRsp<ResultData>) {
        if (rspBase.success()) {
            viewModel?.update(ReqUpdateApplyState(
                mRspShipApplyList.shippingNm,
                mRspShipApplyList.shippingOwner,
                mRspShipApplyList.applyId, "1"))
        } else {
            ShipApplyFaceResultActivity.jumpPage(this, rspBase.data?.resultCode ?: "", mRspShipApplyList.applyId.toString())
        }
    }

    /**
     * Only RESULT_OK with the exact retry string in RESULT_STR restarts the flow at getFaceInfo.
     * Any other string or result code is ignored, leaving the screen as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (data?.getStringExtra("RESULT_STR")) {
                "重做人脸识别" -> {
                    val ref = CommServer.getUserServer().login
                    viewModel?.getFaceInfo(
                        ReqFaceInfo(
                            ref.userId,
                            ref.memberName,
                            ref.idCardNo
                        )
                    )
                }
            }

        }
    }

}
