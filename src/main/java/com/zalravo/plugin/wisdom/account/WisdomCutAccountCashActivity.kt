/*
 * Lists the user's accounts to pick one, taken from the intent or, when that list is null or
 * empty, from WisdomCutAccountModule.queryData, whose result arrives in onCutAccountSuccess.
 * Tapping a row makes it the only selected one; confirm returns that account with RESULT_OK, and
 * close finishes with no result.
 */
package com.zalravo.plugin.wisdom.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.WisdomBaseTransparentActivity
import com.zalravo.plugin.wisdom.account.adapter.WisdomCutAccountAdapter
import com.zalravo.plugin.wisdom.account.model.WisdomCutAccountModule
import com.zalravo.plugin.wisdom.account.req.RspQueryAccountBooksAllV2

/**
 * Picks the account (subsidiary) money goes into or out of. The caller passes the accounts it
 * already has, or none (they are then queried); the choice comes back through obtain().
 */
class WisdomCutAccountCashActivity : WisdomBaseTransparentActivity<WisdomCutAccountModule>() {

    private val mAdapter = WisdomCutAccountAdapter()

    /**
     * Intent extra keys: the passed list, the recharge flag, and the returned account.
     */
    companion object {
        private const val ACCOUNT_LIST = "accountList"
        private const val FROM_RECHARGE = "fromRecharge"
        private const val ACCOUNT = "account"

        // @JvmOverloads gives Java callers versions without list and fromRecharge; a null list
        // makes the screen query accounts itself.
        @JvmStatic
        @JvmOverloads
        fun startContentUI(
            activity: Activity, requestCode: Int,
            list: ArrayList<RspQueryAccountBooksAllV2>? = null, fromRecharge: Boolean = false
        ) {
            val intent = Intent(activity, WisdomCutAccountCashActivity::class.java)
            intent.putParcelableArrayListExtra(ACCOUNT_LIST, list)
            intent.putExtra(FROM_RECHARGE, fromRecharge)
            activity.startActivityForResult(intent, requestCode)
        }

        /** The account chosen, or null when the picker was closed without one. */
        @JvmStatic
        fun obtain(data: Intent?): RspQueryAccountBooksAllV2? = data?.getParcelableExtra(ACCOUNT)
    }

    override fun getLayout(): Int = R.layout.wisdom_cut_account_activity

    override fun bindView(bundle: Bundle?) {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter.bindToRecyclerView(recyclerView)
        mAdapter.setOnItemClickListener { _, _, position -> mAdapter.select(position) }
        bindClickEvent(findViewById(R.id.tvSure))
        bindClickEvent(findViewById(R.id.tvClose))
    }

    /**
     * An empty list is treated like a missing one and triggers a server query.
     */
    override fun initData() {
        val list = intent.getParcelableArrayListExtra<RspQueryAccountBooksAllV2>(ACCOUNT_LIST)
        if (list.isNullOrEmpty()) {
            viewModel?.queryData()
        } else {
            showAccounts(list)
        }
    }

    private fun showAccounts(list: List<RspQueryAccountBooksAllV2>) {
        mAdapter.setNewData(list)
        // The heading counts the accounts and picks the verb from the recharge flag: 3 accounts
        // with fromRecharge true read 共3个账户，请选择转入账户.
        val verb = if (intent.getBooleanExtra(FROM_RECHARGE, false)) "转入" else "转出"
        findViewById<TextView>(R.id.tvAccountNum).text = "共${list.size}个账户，请选择${verb}账户"
    }

    /**
     * Receives the list that WisdomCutAccountModule posts under the key onCutAccountSuccess, which
     * matches this method's name.
     */
    @LiveDataMatch
    fun onCutAccountSuccess(data: List<RspQueryAccountBooksAllV2>) {
        showAccounts(data)
    }

    override fun onSingleClick(v: View) {
        when (v.id) {
            R.id.tvSure -> {
                // select() leaves one account flagged, so the first flagged one is the choice;
                // none flagged means no choice yet.
                val account = mAdapter.data.firstOrNull { it.booleanSelect }
                if (account == null) {
                    showToast("请选择账户")
                    return
                }
                setResult(Activity.RESULT_OK, Intent().putExtra(ACCOUNT, account))
                finish()
            }
            // Finishing without setResult gives the caller no data, so obtain returns null.
            R.id.tvClose -> finish()
        }
    }
}
