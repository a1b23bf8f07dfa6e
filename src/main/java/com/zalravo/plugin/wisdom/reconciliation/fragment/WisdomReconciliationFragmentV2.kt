/*
 * Shows a paged list of statement batches in a SwipeRefreshMoreLayout, where every page load must
 * first pass a security check run through WisdomHomeModle. If that check fails, an SMS code is
 * sent and a verification dialog is shown, and submitting a valid code runs the pending page load.
 * List results and the resubmission answer come back through the LiveDataMatch-tagged methods, and
 * the sign of the returned amount picks the cash page, the recharge page or the protocol dialog.
 * The list refreshes on its own only once, the first time the fragment is both resumed and
 * visible.
 */
package com.zalravo.plugin.wisdom.reconciliation.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.utils.UtilTool
import com.zalravo.comm.CommServer
import com.zalravo.comm.data.entity.ELogin
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.BaseFragment
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.cash.authenticationdialog.WisdomAuthenticationDialog
import com.zalravo.plugin.wisdom.modle.home.WisdomHomeModle
import com.zalravo.plugin.wisdom.reconciliation.WisdomReconcileBatchesDetailActivity
import com.zalravo.plugin.wisdom.reconciliation.WisdomReconciliationCashActivityV1
import com.zalravo.plugin.wisdom.reconciliation.WisdomReconciliationRechargeActivity
import com.zalravo.plugin.wisdom.reconciliation.adapter.WisdomReconciliationAdapterV2
import com.zalravo.plugin.wisdom.reconciliation.model.WisdomReconciliationModelV2
import com.zalravo.plugin.wisdom.reconciliation.req.ReqAgainStatementShow
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryStatementingList
import com.zalravo.plugin.wisdom.reconciliation.req.RspConfirmStatement
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryStatementingList
import com.zalravo.plugin.wisdom.reconciliation.req.RxBusPaySuccess
import com.zalravo.plugin.wisdom.reconciliation.widget.WisdomReconciliationProtocolDialog
import com.zalravo.plugin.wisdom.req.cash.ReqWisdomAuthenticaton
import com.zalravo.plugin.wisdom.surplus.WisdomSurplusBackDetailActivity

class WisdomReconciliationFragmentV2 : BaseFragment<WisdomReconciliationModelV2>() {

    companion object {
        @JvmStatic
        fun instance(): Fragment = WisdomReconciliationFragmentV2()
    }

    /** 认证弹窗：安全认证弹窗：使用频率只有一个位置，没必要每次new对象 */
    private var authenticationDialog: WisdomAuthenticationDialog? = null

    /**
     * Set to true when the first auto refresh is posted and never reset here, so later resumes or
     * visibility changes do not reload the list again.
     */
    private var didInitialAutoRefresh = false

    override fun getLayout(): Int = R.layout.wisdom_reconciliation_fragment_v2

    /**
     * One adapter is shared by the click handlers, the result callbacks and the dialog's close
     * handler, which empties it.
     */
    private val mAdapter = WisdomReconciliationAdapterV2()

    override fun bindView(view: View, bundle: Bundle?) {
        val swipeRefreshMoreLayout = findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout)
        swipeRefreshMoreLayout.addItemDecorationSize(ResUtil.dp2px(7f))
        swipeRefreshMoreLayout.setAdapter(mAdapter, true)

        mAdapter.blockViewClick = {
            WisdomSurplusBackDetailActivity.start(context,it.depositProgress,it.tradeRemark,"1")
        }

        mAdapter.blockViewClick1 = {
            WisdomReconcileBatchesDetailActivity.jumpPage(context, it.packId ?: "")
        }

        // A tap on the whole row opens the same batch detail as tvDetail; a missing packId is
        // passed as an empty string.
        swipeRefreshMoreLayout.addOnItemListener{ adapter, view, position ->

            mAdapter.data[position]?.let {
                WisdomReconcileBatchesDetailActivity.jumpPage(context, it.packId ?: "")
            }
        }

        swipeRefreshMoreLayout.addOnItemChildClickListener{ adapter, view, position ->
            when(view?.id){

                R.id.tvDetail -> {
                    // Rows whose data entry is null are ignored in every child-click branch.
                    mAdapter.data[position]?.let {
                        WisdomReconcileBatchesDetailActivity.jumpPage(context, it.packId ?: "")
                    }
                }

                R.id.tvCopy -> {
                    mAdapter.data[position]?.let {
                        UtilTool.setCopyText(context,"",it.batchNumber)
                        showToast("复制成功")
                    }
                }

                R.id.textMore -> {
                    mAdapter.data[position]?.let {
                        // The expanded state lives on the item itself and only that row is
                        // rebound, so it is lost whenever the list gets new data.
                        it.showMore = !it.showMore
                        mAdapter.notifyItemChanged(position)
                    }
                }

                R.id.tvReconciliation-> {
                    mAdapter.data[position]?.let {
                        // Asks the server whether this batch can be resubmitted; the answer
                        // arrives in onAgainStatementShowSuccess.
                        viewModel?.againStatementShow(ReqAgainStatementShow(it.packId ?: ""),context)
                    }
                }
            }
        }


        /** 分页加载前先校验安全认证 */
        swipeRefreshMoreLayout.setOnLoadListener2 { page: Int ->
            checkAuthenticationAndRefreshList {
                // The page number comes from the layout and is only requested after the
                // authentication check passes.
                refreshList(page)
            }
        }
    }

    /**
     * Both this and onResume try the first refresh, because either one can be the last to make the
     * fragment resumed and visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) tryInitialAutoRefresh()
    }

    override fun onResume() {
        super.onResume()
        tryInitialAutoRefresh()
    }

    private fun tryInitialAutoRefresh() {
        // Skips the refresh if it has already run or if the fragment has no view or is not
        // attached yet.
        if (didInitialAutoRefresh || !isAdded || view == null) return
        if (!isResumed) return
        if (!userVisibleHint) return
        didInitialAutoRefresh = true
        // Posting waits until the layout's message queue runs; isAdded is checked again because
        // the fragment can be detached before the runnable runs.
        findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).post {
            if (!isAdded) return@post
            findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onAutoRefresh()
        }
    }

    /**
     * Empty on purpose here: the first load is started by tryInitialAutoRefresh.
     */
    override fun initData() {

    }

    /**
     * Builds a request for one page; the result goes to queryStatementingListSuccess or
     * queryStatementingListError.
     */
    fun refreshList(page: Int) {
        val reqQueryStatementingList = ReqQueryStatementingList()
        reqQueryStatementingList.nowPage = page
        getViewModel(WisdomReconciliationModelV2::class.java)
            .queryStatementingList(reqQueryStatementingList)
    }

    /**
     * A passing check calls onPass at once. A failing check sends an SMS code first and opens the
     * dialog only after that call returns, with onPass held until the code is accepted.
     */
    private fun checkAuthenticationAndRefreshList(onPass : () -> Unit){
        getViewModel(WisdomHomeModle::class.java).run {
            getActivity()?.runOnUiThread {
                checkAuthenticationMac {
                    if(it){
                        onPass.invoke()
                    }else{
                        sendAuthenticationSMS {
                            //刷新页面需要在ui线程执行
                            getActivity()?.runOnUiThread {
                                showAuthenticationDialog(this,onPass)
                            }
                        }
                    }
                }
            }
        }
    }

    /** 显示安全认证弹窗 */
    fun showAuthenticationDialog(homeViewModel: WisdomHomeModle, onPass : () -> Unit) {
        // The dialog is created once and reused for every failed check.
        if (authenticationDialog == null) {
            authenticationDialog = WisdomAuthenticationDialog()
        }
        val dialog = authenticationDialog!!
        // The listener is replaced on each call, so it always holds the latest view model and
        // onPass.
        dialog.setListener(object : WisdomAuthenticationDialog.Listener {
            override fun onClose() {

                //刷新页面需要在ui线程执行
                getActivity()?.runOnUiThread {
                    // Closing the dialog without a valid code ends the load as failed and clears
                    // the list, which stays empty until the next refresh.
                    findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onLoadMoreFail()
                    mAdapter.setNewData(arrayListOf())
                }
            }

            override fun onReSendCode(data: ELogin) {
                homeViewModel.sendAuthenticationSMS {
                    //刷新页面需要在ui线程执行
                    getActivity()?.runOnUiThread {
                        // After a new code is sent the dialog is shown again; if it is still
                        // visible, only its listener is replaced.
                        showAuthenticationDialog(homeViewModel,onPass)
                    }
                }
            }

            override fun onCommit(data: ELogin, code: String) {
                val authenticaton = ReqWisdomAuthenticaton()
                authenticaton.verifyCode = code
                authenticaton.moduleType = "13"
                authenticaton.verifyCodeType = "1"
                authenticaton.mobile = data.mobile
                homeViewModel.checkAuthenticationCode(authenticaton){
                    //刷新页面需要在ui线程执行
                    getActivity()?.runOnUiThread {
                        // The dialog is dismissed before onPass runs, so the page load starts with
                        // the dialog already closed.
                        dialog.dismiss()
                        onPass.invoke()
                    }
                }
            }
        })

        // The current login, if there is one, is handed to the dialog; its mobile number comes
        // back in onCommit.
        CommServer.getUserServer().login?.let {
            dialog.setLogin(it)
        }
        // Keeps the dialog from being shown twice when it is already visible.
        if (!dialog.isVisible) {
            dialog.show(this)
        }
    }

    @LiveDataMatch(tag = "对账单重新提交确认显示")
    fun onAgainStatementShowSuccess(data: RspConfirmStatement?){

        data?.let {
            //后台返回的是提现的钱   正数就是提现   负数就是充值
            var cashMoney = it.sumSelectMoney

            // An empty or null amount becomes "0.00". For example "30" opens the cash page,
            // "-12.50" opens the recharge page, and "" becomes 0.0 and opens the protocol dialog.
            if (TextUtils.isEmpty(cashMoney)) {
                cashMoney = "0.00"
            }
            var amount = cashMoney?.toDouble() ?: 0.0
            when {
                amount > 0 ->{
                    WisdomReconciliationCashActivityV1.jumpUi(fragment = this, packId = it.packId)
                }

                amount < 0 ->{
                    // The recharge page opens only while the fragment has a context, and
                    // reUpCommit marks it as a resubmission.
                    context?.let { context ->
                        WisdomReconciliationRechargeActivity.startContentUI(
                                context = context,
                                packId = it.packId,
                                reUpCommit = true)
                    }
                }
                else ->{
                    WisdomReconciliationProtocolDialog(data = it).show(this)
                }
            }

        }
    }
/******************************************************************************************************************************************************

                                                            运费对账{支付成功}监听

*******************************************************************************************************************************************************/

        @RxBusEvent(from = "运费对账 支付成功")
    fun onPaySuccess(pay: RxBusPaySuccess) {
        // A failed payment leaves the list as it is; a successful one reloads it with an auto
        // refresh.
        if (pay.success) findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onAutoRefresh()
    }


    /******************************************************************************************************************************************************

                                                            运费对账列表查询

    *******************************************************************************************************************************************************/

    @LiveDataMatch(tag = "运费对账列表查询")
    fun queryStatementingListSuccess(data: PageList<RspQueryStatementingList>?) {
        // The page, even when null, is passed to the layout, which merges it into the adapter.
        findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onRefreshCompale(data)
    }

    @LiveDataMatch(tag = "运费对账列表查询")
    fun queryStatementingListError() {
        // A failed query only ends the layout's loading state; rows already shown are kept.
        findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onLoadMoreFail()
    }



}
