/*
 * Lists the user's account books and offers one action button, whose label and target depend on
 * the login's user type. Fleet ("5") and broker ("16") users go to the settlement application;
 * every other type goes to reconciliation. Before either jump,
 * WisdomHomeModle.checkAuthenticationMac reports whether the user is verified. If not, an SMS code
 * is sent and WisdomAuthenticationDialog collects it, with operationType "1" or "2" deciding the
 * destination once checkAuthenticationCode passes. The first reconciliation also opens a web page,
 * which happens only once because a cache flag records it.
 */
package com.zalravo.plugin.wisdom.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.CommServer
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.data.entity.ELogin
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.widget.itemdecoration.SpaceItemDecoration
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.WisdomBaseTransparentActivity
import com.zalravo.plugin.wisdom.account.adapter.WisdomCutAccountAdapter
import com.zalravo.plugin.wisdom.account.model.WisdomCutAccountModule
import com.zalravo.plugin.wisdom.account.req.RspQueryAccountBooksAllV2
import com.zalravo.plugin.wisdom.cash.authenticationdialog.WisdomAuthenticationDialog
import com.zalravo.plugin.wisdom.home.WisdomX5WebActivity
import com.zalravo.plugin.wisdom.modle.home.WisdomHomeModle
import com.zalravo.plugin.wisdom.reconciliation.WisdomReconciliationActivity
import com.zalravo.plugin.wisdom.req.cash.ReqWisdomAuthenticaton
import com.zalravo.plugin.wisdom.settlement.WisdomSettlementApplyActivity

class WisdomCutAccountActivity : WisdomBaseTransparentActivity<WisdomCutAccountModule>() {

    /**
     * One adapter for the screen's lifetime; onCutAccountSuccess replaces its data.
     */
    private val mAdapter = WisdomCutAccountAdapter()
    /**
     * A single dialog instance is reused across resends, and onSendAuthenticationCodeSuccess
     * replaces its listener on each call.
     */
    var authenticationDialog = WisdomAuthenticationDialog()
    companion object {

        @JvmStatic
        fun startContentUI(
            context: Context
        ) {
            val intent = Intent(context, WisdomCutAccountActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayout() = R.layout.wisdom_cut_account_activity


    override fun bindView(savedInstanceState: Bundle?) {
        // The recycler gets a vertical linear layout and a 3dp item spacing.
        mAdapter.bindToRecyclerView(findViewById(R.id.recyclerView))
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpaceItemDecoration(
                ResUtil.dp2px(3f)
            )
        )
        //userType 0个人 1企业 5车队 16经济人,用户类型
        val server = CommServer.getUserServer()
        val loginData = server.getLogin()
        // "16" or "5" sets the settlement label, and any other user type, including null, sets the
        // reconciliation label. This test must stay the same as the one in onSingleClick, or the
        // label and the action will disagree.
        if(TextUtils.equals("16", loginData.getUserType()) || TextUtils.equals("5", loginData.getUserType())){
           findViewById<TextView>(R.id.tvSure).setText("结算申请")
        }else{
            findViewById<TextView>(R.id.tvSure).setText("去对账")
        }

        // Both buttons go through bindClickEvent, so their taps arrive in onSingleClick.
        bindClickEvent(findViewById<TextView>(R.id.tvClose))

        bindClickEvent(findViewById<TextView>(R.id.tvSure))
    }

    override fun initData() {
        // The account list loaded here comes back through onCutAccountSuccess.
        getViewModel()?.queryData()
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {
            R.id.tvClose -> {
                finish()
            }
            R.id.tvSure -> {
                //userType 0个人 1企业 5车队 16经济人,用户类型
                val server = CommServer.getUserServer()
                val loginData = server.getLogin()
                // Same user-type split as in bindView, so the action matches the label the user
                // sees.
                if(TextUtils.equals("16", loginData.getUserType()) || TextUtils.equals("5", loginData.getUserType())){
                    //进行 结算申请
                    //如果是16经济人 和 5车队 需要实名
                    initViewModel().checkAuthenticationMac {
                        //调用接口之类实名接口，如果已经实名了,直接进行一些操作
                        if (it) {
                            // Each model callback is wrapped in runOnUiThread so that navigation
                            // and dialog work run on the main thread, whichever thread the
                            // callback comes from.
                            runOnUiThread {
                                //已经实名了,直接跳转 结算申请
                                WisdomSettlementApplyActivity.jumpPage(this)
                            }
                        } else {
                            //未实名,触发发送验证码
                            initViewModel().sendAuthenticationSMS {
                                runOnUiThread{
                                    // "2" tells the code dialog to open the settlement application
                                    // after verification.
                                    onSendAuthenticationCodeSuccess("2")
                                }
                            }
                        }
                    }
                }else{
                    //如果是普通用户，直接，打开dialog，触发实名
                    runOnUiThread {
                        // This outer runOnUiThread only starts the check; the result is posted to
                        // the UI thread again inside.
                        initViewModel().checkAuthenticationMac {
                            //调用接口之类实名接口，如果已经实名了,直接进行一些操作
                            if (it) {
                                runOnUiThread {
                                    //已经实名了,直接跳转 对账
                                    val cashText = AppCacheManager.getCache("cash_text_v3", String::class.java)
                                    // The cached value only has to be non-empty. On the first
                                    // visit the flag is stored and the web page opens before
                                    // reconciliation; later visits open reconciliation only.
                                    if (TextUtils.isEmpty(cashText)) {
                                        AppCacheManager.putCache("cash_text_v3", "cash_text_v3")
                                        WisdomX5WebActivity.startContentUI(
                                            this,
                                            HttpURLConfig.getWebUrl() + "form_h5/ship-owner-h5/index.html#/manualSettlement"
                                        )
                                        WisdomReconciliationActivity.jumpPage(this)
                                    } else {
                                        WisdomReconciliationActivity.jumpPage(this)
                                    }
                                }
                            } else {
                                //未实名,触发发送验证码
                                initViewModel().sendAuthenticationSMS {
                                    runOnUiThread{
                                        // "1" tells the code dialog to open reconciliation after
                                        // verification.
                                        onSendAuthenticationCodeSuccess("1")
                                    }
                                }
                            }
                        }
                    }
                }




            }
        }
    }

    /**
     * Authentication calls use WisdomHomeModle, looked up by class, while the account list uses
     * the WisdomCutAccountModule type parameter.
     */
    open fun initViewModel() : WisdomHomeModle{
        return getViewModel(WisdomHomeModle::class.java)
    }


    /**
     * operationType "1" means reconciliation and "2" means settlement application. Any other value
     * closes the dialog after the code check without opening anything.
     */
    open fun onSendAuthenticationCodeSuccess(operationType: String) {
        //1 去对账
        //2 结算申请
        authenticationDialog.setListener(
            object : WisdomAuthenticationDialog.Listener {
                // Resend sends a new SMS and calls back into this method with the same
                // operationType. That installs the listener again but does not show the dialog
                // twice.
                override fun onReSendCode(data: ELogin) {
                    initViewModel()?.sendAuthenticationSMS {
                        runOnUiThread {
                            onSendAuthenticationCodeSuccess(operationType)
                        }
                    }
                }

                override fun onCommit(data: ELogin, code: String) {
                    // The request carries the typed code and the login's mobile, plus fixed module
                    // and code-type values that are sent as they are.
                    val header = ReqWisdomAuthenticaton()
                    header.verifyCode = code
                    header.moduleType = "13"
                    header.verifyCodeType = "1"
                    header.mobile  = data.mobile
                    // The callback closes the dialog, then navigates by the operationType captured
                    // when the dialog was set up.
                    initViewModel()?.checkAuthenticationCode(header) {
                        runOnUiThread {
                            authenticationDialog?.dismiss()
                            // Same one-time cash_text_v3 web-page step as the already-verified
                            // reconciliation path.
                            if(operationType == "1") {
                                val cashText = AppCacheManager.getCache("cash_text_v3", String::class.java)
                                if (TextUtils.isEmpty(cashText)) {
                                    AppCacheManager.putCache("cash_text_v3", "cash_text_v3")
                                    WisdomX5WebActivity.startContentUI(
                                        this@WisdomCutAccountActivity,
                                        HttpURLConfig.getWebUrl() + "form_h5/ship-owner-h5/index.html#/manualSettlement"
                                    )
                                    WisdomReconciliationActivity.jumpPage(this@WisdomCutAccountActivity)
                                } else {
                                    WisdomReconciliationActivity.jumpPage(this@WisdomCutAccountActivity)
                                }
                            }else if(operationType == "2"){
                                WisdomSettlementApplyActivity.jumpPage(this@WisdomCutAccountActivity)
                            }
                        }
                    }
                }

                override fun onClose() {
                }
            }
        )
        //mobile
        val server = CommServer.getUserServer()
        val loginData = server.getLogin()
        // The dialog gets the login only when one exists, and keeps any login it had before
        // otherwise.
        if(loginData!=null){
            authenticationDialog.setLogin(loginData)
        }
        // The isVisible check stops a second show when a resend calls this method while the dialog
        // is open.
        if (!authenticationDialog.isVisible) {
            authenticationDialog.showDialog(this)
        }
    }

    @LiveDataMatch
    fun onCutAccountSuccess(data: List<RspQueryAccountBooksAllV2>) {
        // setNewData replaces the list, and the count label follows its size; for example, 3 books
        // show "共3个账户".
        mAdapter.setNewData(data)
        findViewById<TextView>(R.id.tvAccountNum).setText("共" + data.size + "个账户")
    }


}
