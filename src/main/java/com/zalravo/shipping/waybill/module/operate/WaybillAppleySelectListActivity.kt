/*
 * Shows a pull-to-refresh list of fee-application entries for one waybill detail, lets the user
 * pick one entry, and on commit opens a follow-up screen chosen by the entry's kind and flags,
 * then closes itself. start() puts the order and detail ids into the intent. initData() triggers
 * the first refresh, whose load listener clears the selection and asks WaybillFreeApplyModel to
 * query by detail id. The returned PageList reaches onCarrierPayApplyList, which fills the list
 * and sets the footer. The current choice lives in mAdapter.select, and the commit button reads
 * it. For node types "5" and "6", a server check must pass before the next screen opens.
 */
package com.zalravo.shipping.waybill.module.operate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ex.AnyUtil
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.operate.model.EFreeApplyListItem
import com.zalravo.shipping.waybill.module.operate.model.PayNodesItem
import com.zalravo.shipping.waybill.module.operate.model.WaybillFreeApplyModel
import com.zalravo.shipping.waybill.module.operate.widget.WaybillFreeApplySelectListFooterView
import com.zalravo.shipping.waybill.module.unload.WaybillPayDemurrageActivity
import com.zalravo.shipping.waybill.module.unload.WaybillPayDemurrageZhuanHuoActivity
import com.zalravo.shipping.waybill.module.unload.WaybillPayMoneyTailActivity

class WaybillAppleySelectListActivity : BaseActivity<WaybillFreeApplyModel>() {

    companion object {

        private const val EXTRA_WAYBILL_ORDER_ID = "extra_waybill_order_id"
        private const val EXTRA_WAYBILL_DETAIL_ID = "extra_waybill_detail_id"

        @JvmStatic
        fun start(context: Context?, orderId: String, detailId: String) {
            // A null context returns silently and starts nothing.
            context ?: return
            Intent(context, WaybillAppleySelectListActivity::class.java).apply {
                putExtra(EXTRA_WAYBILL_ORDER_ID, orderId)
                putExtra(EXTRA_WAYBILL_DETAIL_ID, detailId)
                context.startActivity(this)
            }
        }
    }

    /**
     * The adapter also holds the user's current choice in its select field, which the commit
     * handler reads.
     */
    val mAdapter = WaybillFreeApplyListAdapter()
    /**
     * Lazy, so the intent is read only after the activity exists; a missing extra becomes ""
     * rather than null.
     */
    private val mOrderId by lazy {
        intent.getStringExtra(EXTRA_WAYBILL_ORDER_ID) ?: ""
    }
    private val mDetailId by lazy {
        intent.getStringExtra(EXTRA_WAYBILL_DETAIL_ID) ?: ""
    }
    /**
     * Evaluated once when the activity is constructed, from the logged-in user's type; when true,
     * the footer is never shown.
     */
    var company = TextUtils.equals("16", CommServer.getUserServer().login.userType) ||
                    TextUtils.equals("5", CommServer.getUserServer().login.userType)

    override fun getLayout(): Int = R.layout.waybill_free_apply_selectlist_activity

    override fun bindView(bundle: Bundle?) {

        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).setAdapter(mAdapter, true)
        // The cast assumes every top-level row is an EFreeApplyListItem; taps on items whose
        // isEnableAll is false are ignored, leaving the previous choice.
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).addOnItemListener { adapter, view, i ->
            val select = mAdapter.getItem(i) as EFreeApplyListItem
            if (select.isEnableAll) {
                mAdapter.setSelect(select)
            }
        }
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).setOnLoadListener2 {
            // Clearing the choice before reloading keeps a row from the old page from being
            // committed after the list changes.
            mAdapter.select = null
            getViewModel(WaybillFreeApplyModel::class.java).queryFreeApplyList(mDetailId)

        }
        findViewById<TextView>(R.id.btn_close).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.btn_commit).setOnClickListener {

            val select = mAdapter.select
            // With nothing chosen, a toast is shown and the screen stays open.
            if (select == null) {
                showToast("请选择")
                return@setOnClickListener
            }
            // The choice can be a top-level EFreeApplyListItem or a PayNodesItem; an item with
            // extraFlag "1" goes to the same node screen as a PayNodesItem, and any other type
            // does nothing.
            if (select is EFreeApplyListItem) {
                if (TextUtils.equals("1", select.extraFlag)) {
                    gotoNewUIV1(select)
                } else {
                    gotoUI(select)
                }
            } else if (select is PayNodesItem) {
                gotoNewUI(select)
            }
        }
    }

    /**
     * Null fields are passed on as "" so the next screen always receives non-null strings.
     */
    private fun gotoNewUI(select: PayNodesItem) {
        WaybillFreeApplyNewNodesActivity.start(
            this, mOrderId, mDetailId, select.payNodeType ?: "",
            select.payNodeTypeName ?: "", select.payNo ?: ""
        )
        finish()
    }
    /**
     * Same destination as gotoNewUI, but taking its fields from a top-level item flagged with
     * extraFlag "1".
     */
    private fun gotoNewUIV1(select: EFreeApplyListItem) {
        WaybillFreeApplyNewNodesActivity.start(
            this, mOrderId, mDetailId, select.payNodeType ?: "",
            select.payNodeTypeName ?: "", select.payNo ?: ""
        )
        finish()
    }

    private fun gotoUI(select: EFreeApplyListItem) {
        // A payNodeType outside "1" to "6", or null, matches no branch, so nothing opens and this
        // screen stays open.
        when (select.payNodeType) {
            "1" -> {
                WaybillFreeApplySailActivity.start(
                    this, mOrderId, mDetailId, select.payNodeType,
                    select.payNodeTypeName, select.payNo ?: ""
                )
                finish()
            }

            "2" -> {
                // isPayNodeFlag picks the add-new variant; either way this screen finishes
                // afterwards.
                if(select.isPayNodeFlag) {
                    WaybillFreeApplySailAddNewActivity.start(
                        this,
                        mOrderId,
                        mDetailId,
                        select.payNodeType,
                        select.payNo ?: ""
                    )
                } else {
                    WaybillFreeApplySailNewActivity.start(
                        this, mOrderId, mDetailId, select.payNodeType,
                        select.payNo ?: ""
                    )
                }

                finish()
            }

            "3" -> {
                if(select.isPayNodeFlag) {
                    WaybillFreeDischargeApplySailAddNewActivity.start(
                        this, mOrderId, mDetailId, select.payNodeType,
                        select.payNo ?: ""
                    )
                } else {
                    WaybillFreeDischargeApplySailActivity.start(
                        this, mOrderId, mDetailId, select.payNodeType,
                        select.payNo ?: ""
                    )
                }
                finish()
            }

            "4" -> {
                // Unlike the other branches, this screen receives only the detail id and pay
                // number, not the order id.
                WaybillPayMoneyTailActivity.start(this, mDetailId, select.payNo ?: "")
                finish()
            }

            "5" -> { //承运凭证-滞期费
                // Navigation waits for the asynchronous check: only success opens the screen and
                // finishes; code "SCOPE1001" shows a dialog with its message and just an OK
                // button, and any other failure shows the message through showDialogToast.
                getViewModel(WaybillFreeApplyModel::class.java).apply {
                    this.checkCarrierPayApplyDemurrageMoney(mOrderId) {
                        if (it.success()) {
                            WaybillPayDemurrageActivity.start(
                                this@WaybillAppleySelectListActivity,
                                mOrderId,
                                mDetailId,
                                select.payNodeType,
                                select.payNo ?: ""
                            )
                            finish()
                        } else if (TextUtils.equals(
                                "SCOPE1001",
                                it.code
                            )
                        ) {
                            val builder: DialogBuilder = DialogBuilder()
                                .setTitle("提示")
                                .setMessage(it.msg)
                                .setHideCancel(true)
                                .setOKText("我知道了")
                            showDialog(builder)
                        } else showDialogToast(it.msg)
                    }
                }
            }

            "6" -> {//转货滞期费
                getViewModel(WaybillFreeApplyModel::class.java).apply {
                    // Same pattern as type "5", but using checkDespatchAddressScope, with
                    // "SCOPE1002" as the code that gets the OK-only dialog.
                    this.checkDespatchAddressScope(mOrderId) {
                        if (it.success()) {
                            WaybillPayDemurrageZhuanHuoActivity.start(
                                this@WaybillAppleySelectListActivity,
                                mOrderId,
                                mDetailId,
                                select.payNodeType,
                                select.payNo ?: ""
                            )
                            finish()
                        } else if (TextUtils.equals("SCOPE1002", it.code)) {
                            val builder: DialogBuilder = DialogBuilder()
                                .setTitle("提示")
                                .setMessage(it.msg)
                                .setHideCancel(true)
                                .setOKText("我知道了")
                            showDialog(builder)
                        } else showDialogToast(it.msg)
                    }
                }
            }
        }
    }

    override fun initData() {
        // The automatic refresh fires the load listener set in bindView, so the first query is
        // made here.
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).onAutoRefresh()
    }

    /**
     * Receives the PageList result and hands it to the refresh layout, which ends the refresh
     * state.
     */
    @LiveDataMatch
    fun onCarrierPayApplyList(list: PageList<EFreeApplyListItem>) {
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).onRefreshCompale(list)

        // The footer is set only for non-company users with a non-null list; otherwise it is
        // removed, so a later refresh clears a footer set earlier.
        if (!company && AnyUtil.isNotNull(list)) {
            mAdapter.setFooterView(WaybillFreeApplySelectListFooterView(this))
        } else {
            mAdapter.setFooterView(null)
        }

    }
}
