/*
 * Creates a new shipowner account from a name, an 11-character phone number, an SMS verification
 * code and a chosen set of permissions. On creation the screen asks ShipownerModel for the
 * permission list, which the adapter shows as toggleable rows. The send-code path is a chain:
 * tapping the code button checks the phone, then checks the user, then opens an image-code dialog,
 * then sends the code. The @LiveDataMatch handlers continue that chain, and reqSendCode carries
 * the request between its steps. Confirming submits the form through ShipownerModel.add, and
 * onAutoRefresh returns RESULT_OK to the caller.
 */
package com.zalravo.shipping.shipowner

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.widget.ImageCodeDialog
import com.zalravo.comm.widget.inputv2.InputViewEdit
import com.zalravo.comm.widget.itemdecoration.SpaceItemDecoration
import com.zalravo.plugin.wisdom.modle.password.WisdomSendMessageModle
import com.zalravo.plugin.wisdom.req.ReqSendCodeWisdom
import com.zalravo.plugin.wisdom.util.WisdomVerificationCodeUtil
import com.zalravo.shipping.R

class ShipownerNewActivity : AbstractLifecycleActivity<ShipownerModel>(){

    /**
     * Assigned in initListener, so it is null before that; onSendCode uses a safe call and does
     * nothing while it is null.
     */
    private var codeUtil: WisdomVerificationCodeUtil? = null
    /**
     * The rows' isSelect flags are the only record of which permission ids the confirm button
     * submits.
     */
    private val mAdapter = ShipownerAssignPermissionAdapter()
    /**
     * Recomputed only by the item-click handler, and mirrored into the select-all icon's selected
     * state.
     */
    private var isAllSelect = false
    /**
     * Kept so that onCheckUser, which runs after the asynchronous user check, can reuse the
     * request; each tap of the code button overwrites it.
     */
    private var reqSendCode: ReqSendCodeWisdom? = null

    companion object {
        @JvmStatic
        fun start(context: Activity, requestCode: Int) {
            val intent = Intent(context, ShipownerNewActivity::class.java)
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shipowner_new_activity)
        UtilStatus.initStatus(this, Color.WHITE)

        findViewById<InputViewEdit>(R.id.et_name).setInputType(InputType.TYPE_CLASS_TEXT)
        findViewById<InputViewEdit>(R.id.et_phone).setInputType(InputType.TYPE_CLASS_PHONE)
        // The 11-character cap matches the exact-length checks in onClickCode and in the confirm
        // handler.
        findViewById<InputViewEdit>(R.id.et_name).setMaxLength(20)
        findViewById<InputViewEdit>(R.id.et_phone).setMaxLength(11)
        initView()
        initListener()
    }


    private fun initView() {

        mAdapter.run {
            bindToRecyclerView(findViewById(R.id.recyclerView))
            // Toggles the tapped row, then rescans all rows: the flag becomes false at the first
            // unselected row, otherwise true. For [selected, unselected, selected] the result is
            // false. An empty list leaves the previous value unchanged.
            onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                val permission = adapter?.data?.get(position) as RspPermission
                val listData = mAdapter.data
                permission.isSelect = !permission.isSelect
                notifyItemChanged(position)
                for (temp in listData) {
                    if (!temp.isSelect) {
                        isAllSelect = false
                        break
                    }
                    isAllSelect = true
                }
                findViewById<ImageView>(R.id.iv_select_all).isSelected = isAllSelect
            }
        }

        findViewById<RecyclerView>(R.id.recyclerView).run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@ShipownerNewActivity)
            addItemDecoration(SpaceItemDecoration(ResUtil.dp2px(10F)))
        }
        // The rows appear when onQueryRolePermissionListSuccess receives the list.
        getViewModel(ShipownerModel::class.java).queryRolePermissionList()
    }

    private fun initListener() {
        codeUtil = WisdomVerificationCodeUtil("10", object : WisdomVerificationCodeUtil.IOnCallback {
            override fun getPhone(): String {
                return findViewById<InputViewEdit>(R.id.et_phone).getContent()
            }

            override fun onClickCode(req: ReqSendCodeWisdom) {
                // Any length other than exactly 11 stops the request with a toast, and reqSendCode
                // keeps its previous value.
                if (findViewById<InputViewEdit>(R.id.et_phone).getContent().length != 11) {
                    showToast("请输入11位手机号码")
                    return
                }
                reqSendCode = req
                // The name is not validated here, so an empty name can reach checkUser.
                getViewModel(ShipownerModel::class.java).checkUser(
                    ECheckUser(
                        findViewById<InputViewEdit>(
                            R.id.et_name
                        ).getContent(), findViewById<InputViewEdit>(R.id.et_phone).getContent()
                    )
                )

            }

            override fun showToast(toast: CharSequence) {
                this@ShipownerNewActivity.showToast(toast.toString())
            }
        }).build(
            findViewById(R.id.tv_send_code),
            findViewById(R.id.tvVoiceTime),
            findViewById<LinearLayout>(R.id.lyVoice)
        )
        //全选权限
        findViewById<ImageView>(R.id.iv_select_all).setOnClickListener {
            // Works from the icon's own selected state rather than isAllSelect. A selected icon
            // clears every row; otherwise every row is selected. The icon then flips and the whole
            // list redraws.
            val listData = mAdapter.data
            if (findViewById<ImageView>(R.id.iv_select_all).isSelected) {
                for (temp in listData) {
                    temp.isSelect = false
                }
            } else {
                for (temp in listData) {
                    temp.isSelect = true
                }
            }
            findViewById<ImageView>(R.id.iv_select_all).isSelected =
                !findViewById<ImageView>(R.id.iv_select_all).isSelected
            mAdapter.notifyDataSetChanged()
        }
        //确定
        findViewById<Button>(R.id.bt_ok).setOnClickListener {
            // Checks run in order: name, phone, verification code. The first failure shows a toast
            // and returns without sending anything.
            val name = findViewById<InputViewEdit>(R.id.et_name).getContent()
            if (TextUtils.isEmpty(name)) {
                showToast("请输入船东姓名！")
                return@setOnClickListener
            }
            val mobile = findViewById<InputViewEdit>(R.id.et_phone).getContent()
            if (TextUtils.isEmpty(mobile) || mobile.length != 11) {
                showToast("请输入正确的联系电话！")
                return@setOnClickListener
            }
            val verifyCode = findViewById<InputViewEdit>(R.id.et_verify_code).getContent()
            if (TextUtils.isEmpty(verifyCode)) {
                showToast("请输入验证码！")
                return@setOnClickListener
            }
            // Collects the ids of the selected rows in list order; an empty selection is still
            // submitted.
            val ids = mutableListOf<String>()
            mAdapter.data.forEach {
                if (it.isSelect) {
                    ids.add(it.permissionId.toString())
                }
            }
            val rsn = ReqShipownerNew().apply {
                userName = name
                this.mobile = mobile
                this.verifyCode = verifyCode
                verifyCodeType = "1"
                permissionIds = ids
            }
            // The mobile number is passed both inside the request and as a separate argument.
            getViewModel(ShipownerModel::class.java).add(rsn, mobile)
        }
    }

    @LiveDataMatch
    fun onAutoRefresh() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    @LiveDataMatch
    fun onQueryRolePermissionListSuccess(data: List<RspPermission>) {
        // Replaces every row. Selection comes from the new objects' isSelect values, and the
        // select-all icon is not reset.
        mAdapter.setNewData(data)
    }

    /**
     * 校验是否为系统用户
     */
    @LiveDataMatch
    fun onCheckUser(data: BaseRsp<ResultData>) {
        // Fills in the stored request before it is forwarded. If no request was stored, the safe
        // calls set nothing and null is passed on.
        reqSendCode?.moduleType = "0"
        reqSendCode?.plateFormType = "-1"
        // On success the image code is requested at once. Code "0002" first shows the server
        // message in a dialog, and only its OK button continues. Any other failure shows the
        // message, and the flow stops.
        if (data.success()) {
            getViewModel(WisdomSendMessageModle::class.java).showImageVerifyCode(reqSendCode)
        } else {
            if (data.code == "0002") {
                var builder = DialogBuilder()
                builder.message = data.msg
                builder.isCancelable = true
                builder.cancelText = "取消"
                builder.setOKText("同意")
                builder.setOkListener { dialog, _ ->
                    dialog.dismiss()
                    getViewModel(WisdomSendMessageModle::class.java).showImageVerifyCode(
                        reqSendCode
                    )
                }
                showDialog(builder)
            } else {
                showDialogToast(data.msg)
            }
        }
    }

    /**
     * 显示图片验证码
     */
    @LiveDataMatch
    fun onShowImageVerifyCode(type: String) {
        // Builds a new request instead of reusing reqSendCode, with the same moduleType and
        // plateFormType. The phone is read again when the code is entered, and type comes from
        // this handler's argument.
        ImageCodeDialog(this,
            findViewById<InputViewEdit>(R.id.et_phone).getContent()) { _, code ->
            val wisdom =
                com.zalravo.plugin.wisdom.req.ReqSendCodeWisdom()
            wisdom.moduleType = "0"
            wisdom.plateFormType = "-1"
            wisdom.mobile = findViewById<InputViewEdit>(R.id.et_phone).getContent()
            wisdom.imageCode = code
            wisdom.type = type
            getViewModel(WisdomSendMessageModle::class.java).sendVerifyCode(wisdom)
        }.show()
    }

    @LiveDataMatch
    fun onSendCode(success: Boolean, type: String) {
        // Passes the send result back to codeUtil, which was built in initListener.
        codeUtil?.onSendCodeResult(success, type)
    }

}
