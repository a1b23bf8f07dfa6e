/*
 * Opens for a result with an account code and a mode, then loads data through
 * WisdomCutAccountModule once the screen initializes. Tapping the "now use" view collapses the top
 * panel. startContentUI writes the extras that initData reads back.
 */
package com.zalravo.plugin.wisdom.account

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.WisdomBaseTransparentActivity
import com.zalravo.plugin.wisdom.account.model.WisdomCutAccountModule
import com.zalravo.plugin.wisdom.account.req.RspWisdomCutAccountV1

class WisdomAddAccountActivity : WisdomBaseTransparentActivity<WisdomCutAccountModule>() {

    companion object {



        /**
         * fundMode: 模式 modleType
         * bookNo 账户编码
         */
        fun startContentUI(
            activity: FragmentActivity,
            bookNo: String?,
            fundMode: String?,
            requesCode: Int
        ) {
            // The extra keys "bookNo" and "fundMode" must match the keys read in initData. The
            // outcome goes back to the caller under requesCode.
            val intent = Intent(activity, WisdomAddAccountActivity::class.java)
            intent.putExtra("bookNo", bookNo) //账户编码
            intent.putExtra("fundMode", fundMode) //modleType
            activity.startActivityForResult(intent, requesCode)
        }
    }

    override fun getLayout() = R.layout.wisdom_add_account_activity

    override fun bindView(savedInstanceState: Bundle?) {
        // Tapping hides cl_Top through ViewUtil, and nothing in this class shows it again.
        findViewById<TextView>(R.id.nowUse).setOnClickListener {
            val cl_Top = findViewById<ConstraintLayout>(R.id.cl_Top)
            ViewUtil.setVisible(cl_Top, false)
        }
    }

    override fun initData() {
        // Both extras may be null when the caller passed null.
        val mod = intent.getStringExtra("fundMode")
        val bookNo = intent.getStringExtra("bookNo")
        if (TextUtils.isEmpty(mod)) {
        }

        if (TextUtils.isEmpty(bookNo)) {

        }

        // queryData runs whatever values the extras hold.
        getViewModel()?.queryData()
    }

    @LiveDataMatch
    fun onCutAccountSuccess(data: RspWisdomCutAccountV1) {


    }
}
