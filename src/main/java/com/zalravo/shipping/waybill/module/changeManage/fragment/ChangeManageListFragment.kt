/*
 * Shows one paged list of change records, chosen by listType, and lets the user view a record's
 * reason, confirm it or reject it. Pages come through ChangeWayBillModel ten at a time and are
 * handed to SwipeRefreshMoreLayout. A child click stores the record in current and branches on
 * changeSourceType: "3" opens ChangeWaybillExamineActivity, "4" goes through an amount check and
 * franchiseChangeHandle, and any other value goes through a contract-state check and
 * queryCarrierChangeHandle. Each successful handling ends in afterHandleSuccess, which reloads the
 * list and, once that load finishes, asks a hosting ChangeManageActivity to reload its badge.
 */
package com.zalravo.shipping.waybill.module.changeManage.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.rx.IResult
import com.calvidor.lib.ui.AbstractLifecycleFragment
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener2
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.changeManage.ChangeManageActivity
import com.zalravo.shipping.waybill.module.changeManage.adapter.ChangeManageAdapter
import com.zalravo.shipping.waybill.module.changeManage.model.ReqFranchiseChangeHandle
import com.zalravo.shipping.waybill.module.changeManage.model.ReqQueryCarrierAllChangeList
import com.zalravo.shipping.waybill.module.changeWayBill.ChangeWaybillExamineActivity
import com.zalravo.shipping.waybill.module.changeWayBill.model.ChangeWayBillModel
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqCarrierChangeHandle
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqCheckAmountControl
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.RspCheckAmountControl
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeList
import com.zalravo.shipping.waybill.module.changeWayBill.widget.HandelDialog
import com.zalravo.shipping.waybill.module.detail.WaybillDetailCommActivity
import com.zalravo.shipping.waybill.module.list.req.ReqCheckSignContractState
import com.zalravo.shipping.waybill.module.list.req.RspCheckSignContractState
import com.zalravo.shipping.waybill.module.list.ui.WaybillContractWebActivity
import java.util.ArrayList

/** 变更管理列表，按 listType 区分列表类型。 */
class ChangeManageListFragment : AbstractLifecycleFragment<ChangeWayBillModel>(),
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * ARG_TYPE is the argument key that newInstance writes and listType reads, so the two must
     * stay in step.
     */
    companion object {
        private const val ARG_TYPE = "listType"
        /**
         * Request code for ChangeWaybillExamineActivity, matched in onActivityResult to detect a
         * finished examine step.
         */
        private const val REQ_EXAMINE = 1000
        fun newInstance(type: Int) = ChangeManageListFragment().apply {
            arguments = Bundle().apply { putInt(ARG_TYPE, type) }
        }
    }

    /**
     * Read once on first use; if arguments are absent or lack the key, the list type falls back to
     * 1.
     */
    private val listType: Int by lazy { arguments?.getInt(ARG_TYPE, 1) ?: 1 }
    private lateinit var refreshLayout: SwipeRefreshMoreLayout
    /**
     * Record from the last child click. submitFranchise reads this rather than a parameter, so
     * franchise submissions act on whichever row was clicked last.
     */
    private var current: RspQueryCarrierChangeList? = null
    /**
     * Set by afterHandleSuccess and consumed by the next list load, whether that load succeeds or
     * fails, so the badge reloads once per handled record.
     */
    private var refreshBadgeAfterList = false

    override fun getLayout() = R.layout.fragment_waybill_change_my

    /**
     * Wires the list: empty view, adapter, page loading, and row and child clicks. It refreshes at
     * once only if the fragment is already visible; otherwise setUserVisibleHint triggers the
     * first load.
     */
    override fun initData(view: View) {
        refreshLayout = view.findViewById(R.id.swipeRefreshMoreLayout)
        refreshLayout.setBackgroundColor(0xFFF5F5F5.toInt())
        refreshLayout.addItemDecorationSize(12)
        refreshLayout.setEmptyView(CommEmptyView.creatorDef(context))
        refreshLayout.setAdapter(ChangeManageAdapter(), true)
        // Each page the layout asks for, whether from a refresh or loading more, goes through
        // loadList with the layout's page number.
        refreshLayout.setOnLoadListener2(object : OnLoadingListener2 {
            override fun onLoadUI(nowPage: Int) = loadList(nowPage)
        })
        refreshLayout.addOnItemChildClickListener(this)
        // A row tap opens the waybill detail with the record's orderId and hugeFlag. Items of any
        // other type are ignored.
        refreshLayout.addOnItemListener { adapter, _, position ->
            val item = adapter.getItem(position) as? RspQueryCarrierChangeList ?: return@addOnItemListener
            WaybillDetailCommActivity.start(activity, item.orderId, item.hugeFlag)
        }
        if (userVisibleHint) {
            refreshLayout.onAutoRefresh()
        }
    }

    /**
     * Refreshes every time the page becomes visible. The isInitialized guard covers calls that
     * arrive before initData has created the layout.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && ::refreshLayout.isInitialized) {
            refreshLayout.onAutoRefresh()
        }
    }

    /**
     * Callable from outside. It does nothing until initData has run.
     */
    fun autoRefresh() {
        if (::refreshLayout.isInitialized) {
            refreshLayout.onAutoRefresh()
        }
    }

    /**
     * The flag is set before the refresh is posted, so the load's callback sees it. If the view
     * does not exist yet, no load will follow, so the badge is notified straight away.
     */
    fun afterHandleSuccess() {
        refreshBadgeAfterList = true
        if (::refreshLayout.isInitialized) {
            // Posting runs the refresh after the current UI work, such as closing the dialog that
            // triggered it.
            refreshLayout.post { refreshLayout.onAutoRefresh() }
        } else {
            notifyBadgeIfNeeded()
        }
    }

    /**
     * Clears the flag before calling, so later page loads do not reload the badge again. If the
     * host is not a ChangeManageActivity, the flag is still cleared and nothing is called.
     */
    private fun notifyBadgeIfNeeded() {
        if (!refreshBadgeAfterList) return
        refreshBadgeAfterList = false
        (activity as? ChangeManageActivity)?.reloadBadge()
    }

    /**
     * The page size of 10 here must match emptyPage. listType becomes the request's type, so each
     * instance queries its own list.
     */
    private fun loadList(nowPage: Int) {
        val req = ReqQueryCarrierAllChangeList().apply {
            this.nowPage = nowPage
            this.pageSize = 10
            this.type = listType
        }
        getViewModel(ChangeWayBillModel::class.java).queryCarrierAllChangeList(
            req, object : IResult<BaseRsp<PageList<RspQueryCarrierChangeList>>> {
                // On failure the layout still gets a page, empty and with totalPage 0, so its
                // refresh or load-more state always ends.
                override fun onFail(e: HandleException?) {
                    finishList(emptyPage(nowPage))
                    notifyBadgeIfNeeded()
                }

                override fun onSuccess(rsp: BaseRsp<PageList<RspQueryCarrierChangeList>>?) {
                    // A null response or one whose success() is false counts as no data. For
                    // example, a failed check on page 2 yields emptyPage(2).
                    val page = rsp?.takeIf { it.success() }?.data
                    if (page != null) {
                        // A null rootArray is replaced with an empty list so the layout always
                        // receives a non-null list.
                        if (page.rootArray == null) {
                            page.rootArray = ArrayList()
                        }
                        finishList(page)
                    } else {
                        finishList(emptyPage(nowPage))
                    }
                    notifyBadgeIfNeeded()
                }
            }
        )
    }

    /**
     * Builds a page with nowPage kept and zero totals, used whenever real data is unavailable.
     */
    private fun emptyPage(nowPage: Int): PageList<RspQueryCarrierChangeList> {
        return PageList<RspQueryCarrierChangeList>().apply {
            this.nowPage = nowPage
            this.pageSize = 10
            this.totalPage = 0
            this.totalSize = 0
            this.rootArray = ArrayList()
        }
    }

    /**
     * Drops results that arrive before the layout exists. Otherwise it completes the layout's
     * refresh with the page.
     */
    private fun finishList(page: PageList<RspQueryCarrierChangeList>) {
        if (!::refreshLayout.isInitialized) return
        refreshLayout.onRefreshCompale(page)
    }

    /**
     * Ends any pending load by showing an empty first page.
     */
    fun finishEmpty() {
        finishList(emptyPage(1))
    }

    /**
     * Items that are not RspQueryCarrierChangeList are ignored. Otherwise the item is stored in
     * current before dispatching, because the franchise path later depends on it.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as? RspQueryCarrierChangeList ?: return
        current = item
        when (view.id) {
            R.id.btn_reason -> showReasonDialog(item)
            R.id.btn_sure -> onConfirm(item)
            R.id.btn_repulse -> onReject(item)
        }
    }

    /**
     * Confirmation path by source type. "3" defers to the examine screen, whose result comes back
     * through onActivityResult.
     */
    private fun onConfirm(item: RspQueryCarrierChangeList) {
        when (item.changeSourceType) {
            "3" -> ChangeWaybillExamineActivity.start(
                this, item.recordId, item.orderId, REQ_EXAMINE
            )
            "4" -> confirmFranchise(item)
            else -> checkContractThenConfirmCargo(item)
        }
    }

    /**
     * Rejection follows the same split, but "4" and all other values share the reason dialog and
     * differ only in isFranchise.
     */
    private fun onReject(item: RspQueryCarrierChangeList) {
        when (item.changeSourceType) {
            "3" -> ChangeWaybillExamineActivity.start(
                this, item.recordId, item.orderId, REQ_EXAMINE
            )
            "4" -> showRejectDialog(item, isFranchise = true)
            else -> showRejectDialog(item, isFranchise = false)
        }
    }

    /**
     * 确认前校验合同认证/签署状态，未完成则引导去 H5 处理。
     */
    private fun checkContractThenConfirmCargo(item: RspQueryCarrierChangeList) {
        // Success goes straight to the confirm dialog. Codes SCM0000012, SCM0000013 and SCM0000014
        // open the contract dialog. Any other non-success shows rsp.msg. A null response does
        // nothing.
        val req = ReqCheckSignContractState(item.orderId)
        getViewModel(ChangeWayBillModel::class.java).checkSignContractState(
            req, object : IResult<BaseRsp<RspCheckSignContractState>> {
                override fun onFail(e: HandleException?) = showToast(e?.msg)

                override fun onSuccess(rsp: BaseRsp<RspCheckSignContractState>?) {
                    rsp ?: return
                    if (rsp.success()) {
                        confirmCargo(item)
                    } else if (TextUtils.equals("SCM0000012", rsp.code) ||
                        TextUtils.equals("SCM0000013", rsp.code) ||
                        TextUtils.equals("SCM0000014", rsp.code)
                    ) {
                        showContractErrorDialog(item, rsp.data, rsp.code, rsp.msg)
                    } else {
                        showToast(rsp.msg)
                    }
                }
            }
        )
    }

    /**
     * Button text depends on code: SCM0000012 gets one label, and SCM0000013 or SCM0000014 get the
     * other.
     */
    private fun showContractErrorDialog(
        item: RspQueryCarrierChangeList,
        data: RspCheckSignContractState?,
        code: String?,
        tip: String?
    ) {
        val okText = if (TextUtils.equals("SCM0000012", code)) {
            "去认证"
        } else {
            "去签署"
        }
        // Message priority is the response message, then data.resultMsg, then a fixed fallback
        // text.
        val message = when {
            !TextUtils.isEmpty(tip) -> tip
            !TextUtils.isEmpty(data?.resultMsg) -> data?.resultMsg
            else -> "请先完成认证或签署后再确认变更"
        }
        val builder = DialogBuilder()
            .setTitle("提示")
            .setMessage(message)
            .setOKTextListener(okText) { di, _ ->
                di.dismiss()
                // Opens the web page with signUrl, orderId and the fixed value "3". It is skipped
                // if the fragment is detached.
                context?.let {
                    WaybillContractWebActivity.startContentUI(it, data?.signUrl, item.orderId, "3")
                }
            }
        showDialog(builder)
    }

    /**
     * True only when the login's userType is "16" or "5". A missing login gives false.
     */
    private fun isCompanyUser(): Boolean {
        val login = CommServer.getUserServer().getLogin()
        val userType = login?.userType
        return TextUtils.equals("16", userType) ||
            TextUtils.equals("5", userType)
    }

    /**
     * The amount check is skipped for those user types, or when the cached IDENTITI_MODE string
     * equals "2".
     */
    private fun shouldSkipCheckAmountControl(): Boolean {
        if (isCompanyUser()) {
            return true
        }
        val identityMode = AppCacheManager.getCache(
            "IDENTITI_MODE",
            String::class.java
        )
        return TextUtils.equals("2", identityMode)
    }

    /**
     * The request must be a BaseNewRequest, because the cast is unchecked. Which handle endpoint
     * is used is chosen by isCompanyUser.
     */
    private fun applyCargoHandlePath(req: ReqCarrierChangeHandle) {
        if (isCompanyUser()) {
            (req as BaseNewRequest<*>).setPath("ship-app/ship/bigCarrier/change/manage/bigCarrierChangeHandle")
        } else {
            (req as BaseNewRequest<*>).setPath("/ship-app/ship/change/manage/carrierChangeHandle")
        }
    }

    /**
     * Nothing is sent until the user presses OK in the dialog.
     */
    private fun confirmCargo(item: RspQueryCarrierChangeList) {
        val dialog = DialogBuilder().apply {
            setTitle("提示")
            setMessage("是否确认变更？")
            setOkListener { di, _ ->
                di.dismiss()
                val req = ReqCarrierChangeHandle().apply {
                    recordId = item.recordId
                    // handleType 1 marks a confirmation; showRejectDialog sends the same request
                    // with 2.
                    handleType = 1
                    applyCargoHandlePath(this)
                }
                getViewModel(ChangeWayBillModel::class.java).queryCarrierChangeHandle(
                    req, object : IResult<BaseRsp<ResultData>> {
                        override fun onFail(e: HandleException?) = showToast(e?.msg)

                        // Any non-null response shows rsp.msg, or a default text when it is empty,
                        // and then triggers the list and badge refresh.
                        override fun onSuccess(rsp: BaseRsp<ResultData>?) {
                            rsp ?: return
                            showToast(if (TextUtils.isEmpty(rsp.msg)) "操作成功" else rsp.msg)
                            afterHandleSuccess()
                        }
                    }
                )
            }
        }
        showDialog(dialog)
    }

    /**
     * 确认变更：先做额度校验（type=5），通过且无提示则直接同意；
     * 有提示或额度告警时弹窗，用户点击"继续变更"后再提交同意。
     * 公司用户或身份模式为 2 时跳过校验。
     */
    private fun confirmFranchise(item: RspQueryCarrierChangeList) {
        // When the check is skipped, the agreement is submitted at once for the record held in
        // current.
        if (shouldSkipCheckAmountControl()) {
            submitFranchise(agree = true)
            return
        }
        // A null orderId is sent as an empty string. The operation value "5" selects the check
        // type.
        val req = ReqCheckAmountControl(
            orderId = item.orderId.orEmpty(),
            operation = "5",
            changeId = item.changeId
        )
        getViewModel(ChangeWayBillModel::class.java).checkAmountControl(
            req, object : IResult<BaseRsp<RspCheckAmountControl>> {
                override fun onFail(e: HandleException?) = showToast(e?.msg)

                override fun onSuccess(rsp: BaseRsp<RspCheckAmountControl>?) {
                    // Success goes to onCheckAmountPassed with data.notice. Code SCM0000018 shows
                    // the warning dialog with rsp.msg. Other failures just toast.
                    rsp ?: return
                    if (rsp.success()) {
                        onCheckAmountPassed(rsp.data?.notice)
                    } else if (TextUtils.equals("SCM0000018", rsp.code)) {
                        onCheckAmountWarn(rsp.msg)
                    } else {
                        showToast(rsp.msg)
                    }
                }
            }
        )
    }

    /** 校验通过；若 notice 非空，按警示方式提示 */
    private fun onCheckAmountPassed(notice: String?) {
        // An empty or null notice submits directly. Otherwise the user must confirm through the
        // warning dialog first.
        if (TextUtils.isEmpty(notice)) {
            submitFranchise(agree = true)
        } else {
            onCheckAmountWarn(notice)
        }
    }

    /**
     * Cancel leaves the record unhandled. Only the OK button submits the agreement.
     */
    private fun onCheckAmountWarn(msg: String?) {
        val builder = DialogBuilder().apply {
            setTitle("提示")
            setCancelText("取消变更")
            setOKTextColor("继续变更", R.color.text_blue)
            setMessageGravity(msg, Gravity.CENTER)
            setOkListener { di, _ ->
                di.dismiss()
                submitFranchise(agree = true)
            }
        }
        showDialog(builder)
    }

    /**
     * Returns silently if no record was clicked. carrierAgreeResult is "2" when agreeing and "1"
     * when rejecting, and reason is sent only on rejection.
     */
    private fun submitFranchise(agree: Boolean, reason: String? = null) {
        val item = current ?: return
        val req = ReqFranchiseChangeHandle().apply {
            changeId = item.changeId
            carrierAgreeResult = if (agree) "2" else "1"
            carrierHandleRemarks = reason
        }
        getViewModel(ChangeWayBillModel::class.java).franchiseChangeHandle(
            req, object : IResult<BaseRsp<ResultData>> {
                override fun onFail(e: HandleException?) = showToast(e?.msg)

                override fun onSuccess(rsp: BaseRsp<ResultData>?) {
                    // Unlike the cargo path, the refresh runs only when success() is true.
                    // Otherwise rsp.msg is shown, or null if there is no response.
                    if (rsp != null && rsp.success()) {
                        showToast("操作成功")
                        afterHandleSuccess()
                    } else {
                        showToast(rsp?.msg)
                    }
                }
            }
        )
    }

    /**
     * Returns if the fragment has no context. isFranchise chooses the titles, hints and the
     * request that is sent.
     */
    private fun showRejectDialog(item: RspQueryCarrierChangeList, isFranchise: Boolean) {
        val context = context ?: return
        val dialog = HandelDialog(context, R.style.MyDialog)
        dialog.setTitle(if (isFranchise) "拒绝原因" else "打回原因")
        dialog.setEditHint(if (isFranchise) "请输入备注信息" else "请输入打回原因")
        // Input is limited to 30 characters.
        dialog.setMaxLength(30)
        dialog.setYesOnclickListener {
            // Surrounding whitespace is trimmed, so input made only of spaces counts as empty.
            val input = dialog.getEditText()?.trim()
            // Empty input shows a toast and keeps the dialog open for another attempt.
            if (TextUtils.isEmpty(input)) {
                showToast(if (isFranchise) "请输入备注信息" else "请填写打回原因")
                return@setYesOnclickListener
            }
            // Franchise rejections go through submitFranchise with the reason. Other rejections
            // send handleType 2 with the reason to the path that applyCargoHandlePath picks.
            if (isFranchise) {
                submitFranchise(agree = false, reason = input)
            } else {
                val req = ReqCarrierChangeHandle().apply {
                    recordId = item.recordId
                    handleType = 2
                    reason = input
                    applyCargoHandlePath(this)
                }
                getViewModel(ChangeWayBillModel::class.java).queryCarrierChangeHandle(
                    req, object : IResult<BaseRsp<ResultData>> {
                        override fun onFail(e: HandleException?) = showToast(e?.msg)

                        override fun onSuccess(rsp: BaseRsp<ResultData>?) {
                            rsp ?: return
                            showToast(if (TextUtils.isEmpty(rsp.msg)) "操作成功" else rsp.msg)
                            afterHandleSuccess()
                        }
                    }
                )
            }
            // The dialog closes as soon as the request is sent, without waiting for the response.
            dialog.dismiss()
        }
        dialog.setNoOnclickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The dialog cannot be dismissed by back or outside touch, and it has only a close button.
     */
    private fun showReasonDialog(item: RspQueryCarrierChangeList) {
        val builder = DialogBuilder().apply {
            setTitle("查看原因")
            setCancelable(false)
            setHideCancel(true)
            setOKTextColor("关闭", R.color.text_blue)
            // When rejectTypeName is present, the message is name, a colon, then the reason.
            // Otherwise it is just the reason, and a null reason becomes an empty string.
            val name = item.rejectTypeName
            setMessage(
                if (TextUtils.isEmpty(name)) {
                    item.reason ?: ""
                } else {
                    "$name：${item.reason ?: ""}"
                }
            )
            setOkListener { di, _ -> di.dismiss() }
        }
        showDialog(builder)
    }

    /**
     * Only a RESULT_OK return from the examine screen counts as handled. Any other result leaves
     * the list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_EXAMINE && resultCode == Activity.RESULT_OK) {
            showToast("操作成功")
            afterHandleSuccess()
        }
    }
}
