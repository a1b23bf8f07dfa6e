/*
 * Collects a breach application for one order and submits it through the view model. The order id
 * arrives as an intent extra. It is displayed and also drives a config query, whose result fills
 * selectNameItems. Picking a breach side from that list fills selectTypeItem, which the type
 * picker requires first. Every picker and check listener writes into the single shared req object.
 * The commit button then adds the order id, remark and relation before submitting, and a
 * successful submit closes the screen.
 */
package com.zalravo.shipping.waybill.module.violate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding2.widget.RxTextView
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.zalravo.comm.CommServer
import com.zalravo.comm.data.role.IRelation
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.comm.widget.AppToolber
import com.zalravo.comm.widget.dialog.MenuDialogV1
import com.zalravo.comm.widget.inputv2.InputViewCheckV2
import com.zalravo.comm.widget.inputv2.InputViewClick
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.req.ConfigInfo
import com.zalravo.shipping.waybill.req.ReqViolateApply
import com.zalravo.shipping.waybill.req.ShipBreachType

import io.reactivex.android.schedulers.AndroidSchedulers

class WaybillViolateAddActivity : AbstractLifecycleActivity<WaybillViolateListModel>() {


    companion object {

        /**
         * A null s is stored as-is; orderId later turns a missing value into an empty string.
         */
        @JvmStatic
        fun startContentUI(context: Context, s: String?) {
            val intent = Intent(context, WaybillViolateAddActivity::class.java)
            intent.putExtra("orderId", s)
            context.startActivity(intent)
        }
    }
//view
    val tv_waybill_no by lazy { findViewById<TextView>(R.id.tv_waybill_no) }
    val view_name by lazy { findViewById<InputViewClick>(R.id.view_name) }
    val viewType by lazy { findViewById<InputViewClick>(R.id.view_type) }

    val fl_reason by lazy { findViewById<FrameLayout>(R.id.fl_reason) }

    val edDescription by lazy { findViewById<EditText>(R.id.ed_description) }
    val tvMoreSize by lazy { findViewById<TextView>(R.id.tv_more_size) }
    val btnCommit by lazy { findViewById<Button>(R.id.btn_commit) }
    val appToolber by lazy { findViewById<AppToolber>(R.id.appToolber) }
    /**
     * Resolved on first access; a missing extra yields "", so neither the query nor req.orderId
     * receives null.
     */
    val orderId :String by lazy { intent.getStringExtra("orderId")?:"" }
    /**
     * One request instance is mutated by all listeners and reused on every commit press, so fields
     * set earlier carry into later submits.
     */
    val req: ReqViolateApply = ReqViolateApply()
    val relation: IRelation by lazy { CommServer.getUserServer().login.relation }
    /**
     * Null until a breach side is picked; the type listener treats null as no side chosen yet.
     */
    var selectTypeItem: List<ShipBreachType>? = null
    public val view_stop by lazy { findViewById<InputViewCheckV2>(R.id.view_stop) }
    public val view_money by lazy { findViewById<InputViewCheckV2>(R.id.view_money) }
    /**
     * Filled by onQueryConfigInfoSuccess; the capacity of 2 is only an initial size, and the list
     * grows past it.
     */
    val selectNameItems: MutableList<ConfigInfo> = ArrayList(2)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.waybill_violate_add_activity)
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg))
        initListener()
        tv_waybill_no.text = orderId
        // Runs after the listeners are wired; its result arrives through onQueryConfigInfoSuccess.
        viewModel?.queryConfigInfo(orderId)
    }



    private fun initListener() {
        putDisposable(
            RxTextView.textChanges(edDescription)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Shows the live length against 100, e.g. 37 typed characters display as
                    // 37/100.
                    tvMoreSize.text = "${it.length}/100"
                }
        )
        appToolber.setRightOnClickListener(View.OnClickListener {
            AMainServer.getPluginServer()?.openLineServerHaveParams(this@WaybillViolateAddActivity,
                "{\"customField25\":\"个体船东-违约申请\"}")
        })

        view_name.setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                MenuDialogV1.instance(selectNameItems)
                    .setTitle("选择违约方")
                    .setFlatMap { it.breachSideName?:"" }
                    .setClick{ t, which ->
                    req.breachType=t?.breachSideId
                        var s=t?.breachSideName
                    view_name.setContent(s!!)
                    // Choosing a new side clears the previously chosen type and hides the reason
                    // frame, so no type from an earlier side survives into req.
                    req.leafBreachTypeId = ""
                    req.leafBreachTypeName = ""
                    viewType.setContent("")
                    fl_reason.visibility = View.GONE
                    // The type picker now offers only the types belonging to this side.
                    selectTypeItem=t!!.shipBreachTypeList.toMutableList()
                }
                    .show(this@WaybillViolateAddActivity)
            }
        })

        viewType.setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                // Blocks the type picker until a side has been picked.
                if (selectTypeItem == null) {
                    showDialogToast("请选择违约方!")
                    return
                }
                MenuDialogV1.instance(selectTypeItem!!).setTitle("选择违约类型")
                    .setFlatMap { it.shipBreachTypeName?:"" }.setClick{ t, which ->
                        if (TextUtils.equals(t.shipBreachTypeName, "其他")) {
                            fl_reason.visibility = View.VISIBLE
                        } else {
                            fl_reason.visibility = View.GONE
                        }
                        req.leafBreachTypeId = t.shipBreachTypeId
                        req.leafBreachTypeName=t.shipBreachTypeName
                        viewType.setContent(t.shipBreachTypeName?:"")

                    }.show(this@WaybillViolateAddActivity)

            }

        })

        view_stop.setListener(object : InputViewCheckV2.Listener() {
            override fun onClickCheck(viewId: Int, view: InputViewCheckV2, check: Int, radioStr: String): Boolean {
                // Check 1 sets stopFlag "1" and check 2 sets "0"; any other value leaves the
                // previous flag in req.
                when (check) {
                    2 -> req.stopFlag = "0"
                    1 -> req.stopFlag = "1"
                }
                return true
            }
        })
        view_money.setListener(object : InputViewCheckV2.Listener() {
            override fun onClickCheck(viewId: Int, view: InputViewCheckV2, check: Int, radioStr: String): Boolean {
                // Unlike view_stop, each check value here maps to the same digit, so 2 gives "2".
                when (check) {
                    2 -> req.breachMoneyFlag = "2"
                    1 -> req.breachMoneyFlag = "1"
                }
                return true
            }
        })

        btnCommit.setOnClickListener {
            req.orderId = orderId
            // The remark is trimmed of leading and trailing whitespace before sending.
            req.remark = edDescription.text.trim().toString()
            // shipRelation is set only when the cached value equals "2"; otherwise the existing
            // field is left untouched, not cleared.
            if (TextUtils.equals(AppCacheManager.getCache("IDENTITI_MODE", String::class.java),
                    "2")) {
                req.shipRelation = "1"
            }
            viewModel?.submitViolateApply(req)
        }
    }

    @LiveDataMatch
    fun onSubmitViolateApplySuccess(resultData: BaseRsp<ResultData>) {
        finish()
    }

    @LiveDataMatch
    fun onQueryConfigInfoSuccess(pageList: PageList<ConfigInfo>) {
        // Merges the result by index: positions inside the current size are overwritten and the
        // rest are appended. For example, with 2 items and 3 results, indexes 0 and 1 are replaced
        // and index 2 is added. A shorter result leaves the old tail entries in place.
        pageList.rootArray.forEachIndexed { index, configInfo ->
            if (index >= selectNameItems.size) {
                selectNameItems.add(index, configInfo)
            } else {
                selectNameItems.set(index, configInfo)
            }
        }
    }
}
