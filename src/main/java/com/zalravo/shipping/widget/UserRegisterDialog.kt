/*
 * Asks the user to confirm registering under a role. The caller sets a role code and an agree
 * listener through chained setters, and bindView picks the description and info texts from that
 * code. OK notifies the listener and then dismisses; reject only dismisses.
 */
package com.zalravo.shipping.widget

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.zalravo.comm.ui.BaseDialog
import com.zalravo.shipping.R

class UserRegisterDialog : BaseDialog() {

    /**
     * Stores the code that bindView reads, so call it before the view is bound. It returns this
     * for chaining.
     */
    fun setRoleType(roleType: String): UserRegisterDialog {
        mRoleType = roleType
        return this
    }

    var listener: SelectUserListener? = null
    /**
     * Empty by default. Any code other than "1" or "2" skips both branches and leaves the two text
     * views as the layout sets them.
     */
    var mRoleType = ""

    override fun getDialogLayout(): Int {
        return R.layout.user_register_dialogs
    }

    override fun getDialogTag(): String {
        return "UserRegisterDialog"
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun bindView(view: View, p1: Bundle?) {
        view.run {
            val tvDescription = findViewById<TextView>(R.id.tv_description)
            val tvInfo = findViewById<TextView>(R.id.tv_info)
            val tvReject = findViewById<TextView>(R.id.tv_reject)
            val tvOk = findViewById<TextView>(com.zalravo.comm.R.id.tv_ok)

            //2 企业船东 1个体船东
            if (TextUtils.equals(mRoleType, "2")) {
                tvDescription.text = "您现在注册的会员角色是企业船东，选择后不可变更，是否确认注册？"
                tvInfo.text = "注册此角色，后期运费结算前，需向平台开具增值税专用发票"
            } else if (TextUtils.equals(mRoleType, "1")) {
                tvDescription.text = "您现在注册的会员角色是个体船东，选择后不可变更，是否确认注册？"
                tvInfo.text = "由个体船东本人驾驶船舶运输，运费结算至摘牌人至智运宝账户内"
            }
            tvReject.setOnClickListener {
                dismiss()
            }
            tvOk.setOnClickListener {
                // With no listener set, the ?. call skips the notification and OK only closes the
                // dialog.
                listener?.agree()
                dismiss()
            }
        }
    }


    fun setUserSelectListener(listener: SelectUserListener): UserRegisterDialog {
        this.listener = listener
        return this
    }

    interface SelectUserListener {
        fun agree()
    }


}
