/*
 * Opens the trade password from settings. When the intent says no password is set, bindView
 * forwards at once to WisdomCheckMobileActivity with type "1" and closes. Otherwise it shows the
 * change form, whose forget link opens the same check with type "2". A valid change sends both
 * passwords hashed with Md5Util through WisdomPasswordModle.updatePassword.
 * onUpdatePasswordSuccess then closes the screen.
 */
package com.zalravo.plugin.wisdom.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.widget.AppToolber
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.WisdomBaseActivity
import com.zalravo.plugin.wisdom.modle.password.WisdomPasswordModle
import com.zalravo.plugin.wisdom.req.ReqUpdatePassword
import com.zalravo.plugin.wisdom.util.Md5Util

/**
 * 资金密码 (from the wallet settings): with a password set (isSet) it is changed here with the
 * current one, or replaced through the SMS check when forgotten; without one the SMS check sets it.
 */
class WisdomManagePwdActivity : WisdomBaseActivity<WisdomPasswordModle>() {

    companion object {
        private const val IS_SET = "isSet"

        @JvmStatic
        fun startContentUI(context: Context, isSet: Boolean) {
            val intent = Intent(context, WisdomManagePwdActivity::class.java)
            intent.putExtra(IS_SET, isSet)
            context.startActivity(intent)
        }
    }

    override fun getLayout(): Int = R.layout.wisdom_manage_pwd_activity

    override fun bindView(bundle: Bundle?) {
        // A missing extra counts as not set, so the set flow opens.
        if (!intent.getBooleanExtra(IS_SET, false)) {
            WisdomCheckMobileActivity.startContentUI(this, "1")
            finish()
            // The return keeps the toolbar and click binding from running on a screen that is
            // finishing.
            return
        }
        findViewById<AppToolber>(R.id.appToolber).setTitle("修改资金密码")
        bindClickEvent(findViewById(R.id.tv_forget_pwd))
        bindClickEvent(findViewById(R.id.tv_manage_pwd_commit))
    }

    override fun initData() {
    }

    override fun onSingleClick(v: View) {
        // Both bound buttons share this handler. The forget link opens the check on top and leaves
        // this screen open underneath.
        if (v.id == R.id.tv_forget_pwd) {
            WisdomCheckMobileActivity.startContentUI(this, "2")
            return
        }
        val old = findViewById<EditText>(R.id.et_old_pwd).text.toString()
        val pwd = findViewById<EditText>(R.id.et_new_pwd).text.toString()
        val confirm = findViewById<EditText>(R.id.et_confirm_pwd).text.toString()
        // The checks stop at the first failure: the old password's length, the new one's length,
        // then the confirmation.
        if (old.length != 6) {
            showToast("请输入6位数字原资金密码")
            return
        }
        if (pwd.length != 6) {
            showToast("请输入6位数字新资金密码")
            return
        }
        if (!TextUtils.equals(pwd, confirm)) {
            showToast("两次输入的密码不一致")
            return
        }
        val req = ReqUpdatePassword()
        req.oldPassword = Md5Util.mmd5(old)
        req.newPassword = Md5Util.mmd5(pwd)
        viewModel?.updatePassword(req)
    }

    /**
     * An empty server message falls back to the local text, and the screen closes in either case.
     */
    @LiveDataMatch
    fun onUpdatePasswordSuccess(msg: String) {
        showToast(if (TextUtils.isEmpty(msg)) "资金密码修改成功" else msg)
        finish()
    }
}
