/*
 * Hosts a management screen with three entries: the bank card list, withdrawal password setup, and
 * adding a relative's bank card. Clicks call the WisdomManageModle view model, and its results
 * come back through the methods marked @LiveDataMatch, which open dialogs or other screens. Adding
 * a relative's card runs as a chain: check verify status, fetch face-verification parameters into
 * this activity's fields, request camera and storage permissions, run the face check, report it,
 * then query the relative's card state and branch on its result code. A failed face check opens a
 * failure screen, whose result either restarts the face flow or closes this activity.
 */
package com.zalravo.plugin.wisdom.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.zalravo.certificate.pickverification.PickRecognitionFailureActivity
import com.zalravo.certificate.pickverification.bean.FaceRegionBean
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.permission.PermissionCallBack
import com.zalravo.comm.permission.PermissionUtil
import com.zalravo.livecard.FaceInfo
import com.zalravo.livecard.FaceVerifyManager
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.bank.WisdomBankListActivity
import com.zalravo.plugin.wisdom.bank.WisdomFamilyAddBankApplyActivity
import com.zalravo.plugin.wisdom.modle.password.WisdomManageModle
import com.zalravo.plugin.wisdom.password.WisdomManagePwdActivity
import com.zalravo.plugin.wisdom.req.ReqFaceRecognitionForVideo
import com.zalravo.plugin.wisdom.req.RspQueryMemberVerifyStatus
import com.zalravo.plugin.wisdom.rsp.home.RspCheckSetPassWord

class WisdomManageActivity : AbstractLifecycleActivity<WisdomManageModle>(), View.OnClickListener {

    private val rlManageBank: RelativeLayout by lazy { findViewById(R.id.rl_manage_bank) }
    private val rlSetPwd: RelativeLayout by lazy { findViewById(R.id.rl_set_pwd) }
    private val addLovedOnesBank: RelativeLayout by lazy { findViewById(R.id.add_loved_ones_bank) }
    /**
     * Request code for the face-failure screen; onActivityResult matches it to know which result
     * it is handling.
     */
    private val REQUEST_PICKFAILED_CODE = 0x01

    /**
     * These five values are filled only by onAuthSuccess and read by liveImage, so the face check
     * must not start before onAuthSuccess has run; until then they are empty strings.
     */
    private var nonce = ""
    private var sign = ""
    private var faceId = ""
    /**
     * orderNo is also sent in the face-recognition report after the check, so it must stay
     * unchanged between starting the check and its callback.
     */
    internal var orderNo = ""
    private var userId = ""

    companion object {
        /**
         * Starts the screen with no extras; everything it shows comes from view model calls made
         * after creation.
         */
        fun startContentUI(context: Context) {
            context.startActivity(Intent(context, WisdomManageActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wisdom_manage_activity)
        initView()
        // initData runs after initView, so the views exist before any result handler touches them.
        initData()
    }

    private fun initView() {
        rlManageBank.setOnClickListener(this)
        rlSetPwd.setOnClickListener(this)
        addLovedOnesBank.setOnClickListener(this)
    }

    fun initData() {
        // Its success result lands in onHaveAuthSuccess, the only code here that shows the
        // relative-card entry.
        viewModel?.haveAuth()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.rl_manage_bank) {
            WisdomBankListActivity.startContentUI(this)
        }
        if (view.id == R.id.rl_set_pwd) {
            // The answer arrives in onCheckSetPassWordSuccess, which picks the password screen's
            // mode.
            viewModel?.checkCashOptEnable()

        }
        if (view.id == R.id.add_loved_ones_bank) {
            // First step of the relative-card chain; the result is handled in
            // onQueryMemberVerifyStatusSuccess.
            viewModel?.queryMemberVerifyStatus()
        }
    }

    @LiveDataMatch
    fun onQueryMemberVerifyStatusSuccess(data: RspQueryMemberVerifyStatus) {
        // TextUtils.equals accepts null, so only the exact status "1" offers face recognition; any
        // other value, null included, shows the real-name notice, whose buttons only dismiss it.
        if (TextUtils.equals("1", data.userVerifyStatus)) {
            DialogBuilder().apply {
                isCancelable = false
                title = "提示"
                message = "请先完成人脸识别，再添加亲人银行卡！"
                cancelText = "取消"
                okText = "马上人脸识别"
                setCancelListener { dialogInterface, which -> dialogInterface.dismiss() }
                setOkListener { dialogInterface, which ->
                    viewModel?.getFaceInfo()
                    dialogInterface.dismiss()
                }
            }.let {
                showDialog(it)
            }
        } else {
            //未实名
            DialogBuilder().apply {
                isCancelable = false
                title = "提示"
                message = "请先完成实名认证，再添加亲人银行卡"
                cancelText = "取消"
                okText = "我知道了"
                setCancelListener { dialogInterface, which -> dialogInterface.dismiss() }
                setOkListener { dialogInterface, which ->
                    dialogInterface.dismiss()
                }
            }.let {
                showDialog(it)
            }
        }
    }

    @LiveDataMatch
    fun onAuthSuccess(faceInfo: FaceInfo) {
        faceId = faceInfo.faceId.toString()
        orderNo = faceInfo.orderNo
        sign = faceInfo.sign
        nonce = faceInfo.nonceStr
        userId = faceInfo.userId
        // The fields are assigned before liveImage because it reads them when building the
        // verification request.
        liveImage()
    }

    @LiveDataMatch
    fun onCheckSetPassWordSuccess(data: RspCheckSetPassWord) {
        // Only the flag "0" opens the password screen with false; any other value, null included,
        // opens it with true.
        if (TextUtils.equals(data.setPwdFlag,"0")){
            WisdomManagePwdActivity.startContentUI(this, false)
        }else{
            WisdomManagePwdActivity.startContentUI(this, true)
        }
    }

    @LiveDataMatch
    fun onHaveRelativeSuccess(data: BaseRsp<ResultData>) {
        // Checks run in order: overall success shows the message, then the result codes "0002",
        // "0003", "0007" and "0001" are tried, then the response code. If data.data is null, every
        // result-code check is false and control falls through to the code checks, e.g. code "200"
        // shows the null resultMsg and any other code shows msg.
        if (data.success()) {
            commDialog(data.data?.resultMsg)
        } else if (TextUtils.equals("0002", data.data?.resultCode)) {
            // "0002" and "0003" share the materials dialog and differ only in the flag passed on
            // to the apply screen.
            applyRelative(false)
        } else if (TextUtils.equals("0003", data.data?.resultCode)) {
            applyRelative(true)
        } else if (TextUtils.equals("0007", data.data?.resultCode)) {
            //银行卡已失效
            DialogBuilder().apply {
                isCancelable = false
                title = "提示"
                message = "该用户银行卡已失效，请先删除后再添加"
                cancelText = "知道了"
                okText = "去删除"
                setCancelListener { dialogInterface, which -> dialogInterface.dismiss() }
                setOkListener { dialogInterface, which ->
                    WisdomBankListActivity.startContentUI(this@WisdomManageActivity)
                    dialogInterface.dismiss()
                }
            }.let {
                showDialog(it)
            }
        } else if (TextUtils.equals("0001", data.data?.resultCode)) {
            //审核中
            DialogBuilder().apply {
                isCancelable = false
                title = "提示"
                message = "该用户亲人卡在审核中，是否需要撤回修改？"
                cancelText = "等待审核"
                okText = "撤回修改"
                setCancelListener { dialogInterface, which -> dialogInterface.dismiss() }
                setOkListener { dialogInterface, which ->
                    viewModel?.reqRecall()
                    dialogInterface.dismiss()
                }
            }.let {
                showDialog(it)
            }
        } else if (TextUtils.equals("200", data.code)) {
            //错误
            commDialog(data.data?.resultMsg)
        } else {
            //错误
            commDialog(data.msg)
        }
    }

    @LiveDataMatch
    fun onReqRecallSuccess(data: BaseRsp<ResultData>) {
        //撤回成功
        commDialog(data.data?.resultMsg)
    }

    /**
     * Single-button notice; msg may be null when the response has no data.
     */
    private fun commDialog(msg: String?) {
        DialogBuilder()
                .setTitle("温馨提示")
                .setHideCancel(true)
                .setGravity(Gravity.CENTER)
                .setOKTextColor("知道了", R.color.text_blue)
                .setOkListener { dialogInterface, i -> dialogInterface.dismiss() }
                .setMessage(msg)
                .let {
                    showDialog(it)
                }
    }

    private fun applyRelative(isApply: Boolean) {
        // Builds the materials list piece by piece so each part keeps its own colour: the heading
        // dark, labels grey, key terms orange. For example "1、与本人关系为：" is grey and the next piece
        // "配偶" is orange, then the grey requirement text follows.
        val builder = SpannableStringBuilder()
        val foregroundColorSpanHead: SpannableString
        val foregroundColorSpan1: SpannableString
        val foregroundColorSpan2: SpannableString
        val foregroundColorSpan3: SpannableString
        val foregroundColorSpan4: SpannableString
        val foregroundColorSpan5: SpannableString
        val foregroundColorSpan6: SpannableString
        val foregroundColorSpan7: SpannableString

        foregroundColorSpanHead = SpannableString("添加亲人银行卡申请需要以下材料及注意事项：\n\n")
        // Each span covers its whole piece with EXCLUSIVE_EXCLUSIVE, and appending a
        // SpannableString to the builder carries its span along.
        foregroundColorSpanHead.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0, foregroundColorSpanHead.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        foregroundColorSpan1 = SpannableString("1、与本人关系为：")
        foregroundColorSpan1.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, foregroundColorSpan1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        foregroundColorSpan2 = SpannableString("配偶")
        foregroundColorSpan2.setSpan(ForegroundColorSpan(Color.parseColor("#FB6B40")), 0, foregroundColorSpan2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        foregroundColorSpan3 = SpannableString("：结婚证，户口本，关系证明（需盖公安局公章）三者提供其一。关系证明需本人手持身份证照片。\n")
        foregroundColorSpan3.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, foregroundColorSpan3.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        foregroundColorSpan4 = SpannableString("2、与本人关系为：")
        foregroundColorSpan4.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, foregroundColorSpan4.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        foregroundColorSpan5 = SpannableString("父母、子女、兄弟姐妹")
        foregroundColorSpan5.setSpan(ForegroundColorSpan(Color.parseColor("#FB6B40")), 0, foregroundColorSpan5.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        foregroundColorSpan6 = SpannableString("：户口本，关系证明（需盖公安局公章）两者提供其一。关系证明需本人手持身份证照片。\n")
        foregroundColorSpan6.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, foregroundColorSpan6.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        foregroundColorSpan7 = SpannableString("3、身份证正反面：")
        foregroundColorSpan7.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, foregroundColorSpan7.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val foregroundColorSpan8: SpannableString = SpannableString("收款人与注册人本人的身份证正反面照片。\n")
        foregroundColorSpan8.setSpan(ForegroundColorSpan(Color.parseColor("#FB6B40")), 0, foregroundColorSpan8.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val foregroundColorSpan9: SpannableString = SpannableString("4、银行卡：需提现亲属银行卡正面照片。")
        foregroundColorSpan9.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, foregroundColorSpan9.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(foregroundColorSpanHead)
                .append(foregroundColorSpan1)
                .append(foregroundColorSpan2)
                .append(foregroundColorSpan3)
                .append(foregroundColorSpan4)
                .append(foregroundColorSpan5)
                .append(foregroundColorSpan6)
                .append(foregroundColorSpan7)
                .append(foregroundColorSpan8)
                .append(foregroundColorSpan9)
        DialogBuilder()
                .setTitle("温馨提示")
                .setHideCancel(true)
                .setOKTextColor("我知道了", R.color.text_blue)
                .setOkListener { dialogInterface, i ->
                    dialogInterface.dismiss()
                    // The dialog is dismissed before the apply screen opens; isApply is false for
                    // result code "0002" and true for "0003".
                    WisdomFamilyAddBankApplyActivity.startUI(this, isApply)
                }
                .setGravity(Gravity.LEFT)
                .setMessage(builder)
                .let {
                    showDialog(it)
                }
    }

    private fun liveImage() {
        // Only onHasPermission is handled here, so if permission is refused this class takes no
        // further step.
        PermissionUtil.checkPermissions(this, "中储智运需申请您的摄像头和文件存储权限,以便为您提供人脸识别确认服务。拒绝或取消授权不影响使用其他服务", arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE), object : PermissionCallBack() {
            override fun onHasPermission() {
                FaceVerifyManager()
                        .setFaceId(faceId)
                        .setUserId(userId)
                        .setNonce(nonce)
                        .setSign(sign)
                        .setOrderNo(orderNo)
                        .startOcrDemo(this@WisdomManageActivity, object : FaceVerifyManager.FaceVerifyListener {
                            // Both this success callback and the failure one send the same report
                            // with the stored orderNo, so the outcome is decided from the reply in
                            // faceRecognitionSuccess, not by the SDK callback.
                            override fun onLoginSuccess(result: WbFaceVerifyResult) {
                                viewModel?.faceRecognitionV2(ReqFaceRecognitionForVideo(orderNo, "9"))
                            }

                            override fun onLoginFailed(errorCode: String, errorMsg: String) {
                                viewModel?.faceRecognitionV2(ReqFaceRecognitionForVideo(orderNo, "9"))
                            }
                        })
            }

        })

    }

    @LiveDataMatch
    fun faceRecognitionSuccess(data: FaceRegionBean) {
        if (data.success()) {
            // A passed face check goes on to query the relative's card state, handled in
            // onHaveRelativeSuccess.
            viewModel?.haveRelative()
        } else {
            // Started with REQUEST_PICKFAILED_CODE so its result comes back to onActivityResult.
            PickRecognitionFailureActivity.start(this, data.idCardName, data.idCardNo, data.bestImageUrl, REQUEST_PICKFAILED_CODE)
        }
    }

    @LiveDataMatch
    fun onAuthFailed(msg: String?) {
        // Shows the failure message from fetching auth or face parameters; the chain stops there.
        showDialogToast(msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with this request code acts; any other result leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICKFAILED_CODE) {
            // An extra "faceRegion" of true restarts the chain at getFaceInfo; false or missing
            // closes this screen.
            if (data!!.getBooleanExtra("faceRegion", false)) {
                //去人脸识别
                viewModel?.getFaceInfo()
            } else {
                //关闭
                finish()
            }
        }
    }

    @LiveDataMatch
    fun faceRecognitionFailed(msg: String) {
        // Opens the same failure screen with fixed argument values instead of values from a
        // response, so its result is also handled in onActivityResult.
        PickRecognitionFailureActivity.start(this@WisdomManageActivity, "1", "2", "1", REQUEST_PICKFAILED_CODE)
    }

    @LiveDataMatch
    fun onHaveAuthSuccess() {
        // The relative-card entry becomes visible only here, after the auth check succeeds.
        addLovedOnesBank.visibility = View.VISIBLE
    }


}
