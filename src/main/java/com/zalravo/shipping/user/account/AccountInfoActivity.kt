/*
 * Shows the accounts tied to a real name and ID card number that startUI puts into the launching
 * Intent. initData sends both values to the view model's queryAccountInfo.
 * onQueryAccountInfoSuccess then handles the returned list: it fills the adapter and updates the
 * header from the first entry. Taps on a row either open the phone-change screen for that row's
 * user or copy its name or phone number. The next button moves on to the login account screen.
 */
package com.zalravo.shipping.user.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.utils.UtilTool
import com.zalravo.certificate.Utils
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.shipping.R
import com.zalravo.shipping.user.account.adapter.AccountInfoAdapter
import com.zalravo.shipping.user.account.model.AccountModel
import com.zalravo.shipping.user.login.UserLoginAccountActivity
import com.zalravo.user.account.req.AccountInfoBean
import com.zalravo.user.account.req.AccountInfoList
import com.zalravo.user.account.req.ReqAccountInfo

import kotlin.jvm.JvmStatic

class AccountInfoActivity : BaseActivity<AccountModel>() {


    /**
     * Read lazily from the Intent, with the keys startUI writes. A missing extra becomes an empty
     * string, so the query is still sent with blank values.
     */
    val idCard: String by lazy { intent.getStringExtra("idCard") ?: "" }
    val realName: String by lazy { intent.getStringExtra("realName") ?: "" }

    override fun initData() {
        // viewModel is nullable. When it is null no query is made and the list stays empty.
        viewModel?.queryAccountInfo(ReqAccountInfo().apply {
            this.idCard = this@AccountInfoActivity.idCard
            this.realName = this@AccountInfoActivity.realName
        })
    }

    private val tvDriverName: TextView by lazy { findViewById<TextView>(R.id.tv_driver_name) }
    private val tvDriverIdCard: TextView by lazy { findViewById<TextView>(R.id.tv_driver_idcard) }
    private val tvAccountInfo: TextView by lazy { findViewById<TextView>(R.id.tv_account_info) }
    /**
     * This id comes from the common module's R, not the shipping one, so account_info_activity
     * must include a view with that id.
     */
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(com.zalravo.comm.R.id.recyclerView) }
    private val tvNext: TextView by lazy { findViewById<TextView>(R.id.tv_next) }

    override fun bindView(savedInstanceState: Bundle?) {
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            isFocusable = false
            // accountInfoAdapter is declared further down, but its initializer runs during
            // construction, so it is already set by the time bindView runs.
            adapter = accountInfoAdapter
        }
        // The cast assumes every entry in the adapter's data is an AccountInfoBean.
        accountInfoAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as AccountInfoBean
            when (view.id) {
                // 修改手机号
                R.id.iv_carrier_change_phone -> AccountSetPhoneActivity.start(this, realName, idCard, item.userId)
                // 复制姓名
                R.id.tv_carrier_name_copy -> {
                    UtilTool.setCopyText(this, "姓名", item.userNm)
                    showToast("复制成功")
                }
                // 复制手机号码
                R.id.tv_carrier_phone_copy -> {
                    UtilTool.setCopyText(this, "手机号码", item.serialNumber)
                    showToast("复制成功")
                }
                else -> {
                }
            }
        }
        // This opens the login account screen without passing any data from this page.
        tvNext.setOnClickListener { UserLoginAccountActivity.start(this) }
    }

    val accountInfoAdapter = AccountInfoAdapter()

    /**
     * Handles the account list result from the query.
     */
    @LiveDataMatch
    fun onQueryAccountInfoSuccess(accountInfoList: AccountInfoList<AccountInfoBean>) {
        val userInfoList = accountInfoList.userInfoList
        // The list goes to the adapter even when it is null, but the header views below only
        // change for a non-null list.
        accountInfoAdapter.setNewData(userInfoList)
        if (userInfoList != null) {
            // For example, three accounts give the header "账号信息(3)".
            tvAccountInfo.text = "账号信息(" + userInfoList.size + ")"
            // With an empty list, the name and ID card views keep whatever text they had.
            val item = userInfoList.firstOrNull() ?: return
            if (!TextUtils.isEmpty(item.customerNm)) {
                tvDriverName.text = item.customerNm
            }
            if (!TextUtils.isEmpty(item.idCardNo)) {
                // The ID number goes through Utils.hideIdCard before display instead of being
                // shown as stored.
                tvDriverIdCard.text = Utils.hideIdCard(item.idCardNo)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.account_info_activity
    }

    companion object {
        /**
         * JvmStatic lets Java callers write AccountInfoActivity.startUI without going through
         * Companion.
         */
        @JvmStatic
        fun startUI(context: Context, realName: String, idCard: String) {
            val intent = Intent(context, AccountInfoActivity::class.java)
            // These extra keys must match the ones the lazy idCard and realName properties read.
            intent.putExtra("realName", realName)
            intent.putExtra("idCard", idCard)
            context.startActivity(intent)
        }
    }
}
