/*
 * Builds and submits a request to change an order's unloading port and unloading address, with a
 * two-level change reason. Clicks on the input rows fill the activity's state: the port picker
 * sets startCities, and the reason menus set oneLevelReason and twoLevelReason. For the 其他 reason,
 * the free-text note sets twoLevelReason instead. On commit, that state is packed into a
 * ReqCarrierChangeApply. queryShipOrderIsHaveInsuredFlag runs first, and its callback sends
 * carrierChangeApply, whose outcome is handled in carrierChangeApplySuccess.
 */
package com.zalravo.shipping.waybill.module.list.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.ui.widget.bean.EPort
import com.zalravo.comm.util.toCommaString
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.widget.dialog.MenuDialogV1
import com.zalravo.comm.widget.inputv2.InputViewClick
import com.zalravo.comm.widget.inputv2.InputViewEdit
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.changeWayBill.model.ChangeWayBillModel
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqCarrierChangeApply
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspQueryCarrierChangeInfoChangeInfo
import com.zalravo.shipping.waybill.module.list.model.WaybillListModel
import com.zalravo.shipping.waybill.module.widget.pop.SourceChoosePortPopWindowV1

class WayBillDialogActivityV2 : BaseActivity<WaybillListModel>() {

    companion object {
        const val ORDER_ID: String = "orderId"
        const val ORDER_ADDRESS: String = "order_address"

        /**
         * Each jumpPage overload silently does nothing when its host is null. Otherwise it stores
         * both values under ORDER_ID and ORDER_ADDRESS, which the lazy orderId and orderAddress
         * fields read back.
         */
        fun jumpPage(fragment: Fragment?, orderId: String, orderAddress: String) {
            if (fragment == null) return
            val intent = Intent(fragment.activity, WayBillDialogActivityV2::class.java)
            intent.putExtra(ORDER_ID, orderId)
            intent.putExtra(ORDER_ADDRESS, orderAddress)
            fragment.startActivity(intent)
        }

        fun jumpPage(activity: Activity?, orderId: String, orderAddress: String) {
            if (activity == null) return
            val intent = Intent(activity, WayBillDialogActivityV2::class.java)
            intent.putExtra(ORDER_ID, orderId)
            intent.putExtra(ORDER_ADDRESS, orderAddress)
            activity.startActivity(intent)
        }

        fun jumpPage(context: Context?, orderId: String, orderAddress: String) {
            if (context == null) return
            val intent = Intent(context, WayBillDialogActivityV2::class.java)
            intent.putExtra(ORDER_ID, orderId)
            intent.putExtra(ORDER_ADDRESS, orderAddress)
            context.startActivity(intent)
        }
    }

    //订单ID
    private val orderId: String? by lazy { intent.getStringExtra(ORDER_ID) }

    //订单原卸货地址
    private val orderAddress: String? by lazy { intent.getStringExtra(ORDER_ADDRESS) }

    /**
     * Holds the port levels chosen in the picker, one inner list per level. It stays null until a
     * choice is made; in that case commit sends the port entry with no item ids or names.
     */
    private var startCities: List<List<EPort>>? = null

    override fun getLayout(): Int = R.layout.waybill_dialog_v2

    /**
     * Maps each first-level reason to its second-level options. LinkedHashMap keeps insertion
     * order, so the first-level menu lists keys in the order initData puts them.
     */
    var reasonMap: LinkedHashMap<String, List<String>> = LinkedHashMap()
    /**
     * Commit needs both reasons to be non-empty. twoLevelReason comes from the second-level menu,
     * or from the note text when the first level is 其他.
     */
    var oneLevelReason: String = ""
    var twoLevelReason: String = ""

    override fun bindView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tvCommit).setOnClickListener {
            // Blocks submission until both reason levels are set. Switching the first-level reason
            // clears twoLevelReason, so a stale second-level choice cannot pass this check.
            if (TextUtils.isEmpty(oneLevelReason) || TextUtils.isEmpty(twoLevelReason)) {
                showToast("变更原因不能为空")
                return@setOnClickListener
            }
            val reqCarrierChangeApply = ReqCarrierChangeApply()
            reqCarrierChangeApply.orderId = orderId

            val changeInfo = RspQueryCarrierChangeInfoChangeInfo()
            changeInfo.properName = "卸货港"
            changeInfo.changeType = 4L
            // The flattened ports fill item1 to item3 by position, and any port past the third is
            // dropped. For example, levels [[A],[B,C]] flatten to A,B,C, giving item1=A, item2=B,
            // item3=C.
            startCities.map().forEachIndexed { index, ePort ->
                when (index) {
                    0 -> {
                        changeInfo.item1Id = ePort.portCode
                        changeInfo.item1Name = ePort.portName
                    }
                    1 -> {
                        changeInfo.item2Id = ePort.portCode
                        changeInfo.item2Name = ePort.portName
                    }
                    2 -> {
                        changeInfo.item3Id = ePort.portCode
                        changeInfo.item3Name = ePort.portName
                    }
                }
            }

            // A second entry with the same changeType carries the typed address in item1Name;
            // properName is what tells it apart from the port entry.
            val addressChangeInfo = RspQueryCarrierChangeInfoChangeInfo()
            addressChangeInfo.item1Name = findViewById<InputViewEdit>(R.id.inputView3).content
            addressChangeInfo.changeType = 4L
            addressChangeInfo.properName = "卸货地址"
            reqCarrierChangeApply.changeInfo = listOf(changeInfo, addressChangeInfo)
            // Joins both levels with a dash, for example "政策因素-环保限行". For 其他, the second part is
            // the note text.
            reqCarrierChangeApply.changeReason = oneLevelReason + "-" + twoLevelReason

            // The apply request is sent only from inside this query's callback, so the query
            // always runs first. runOnUiThread starts the apply call on the main thread, whichever
            // thread the callback arrives on.
            getViewModel(WaybillListModel::class.java).queryShipOrderIsHaveInsuredFlag(orderId) {
                runOnUiThread {
                    getViewModel(ChangeWayBillModel::class.java).carrierChangeApply(reqCarrierChangeApply)
                }
            }
        }
        findViewById<InputViewEdit>(R.id.inputView1).setTitle2(orderAddress)
        // Shows the original unloading address as read-only context next to the new port and
        // address.
        findViewById<InputViewEdit>(R.id.inputView1).isEnabled = false
        findViewById<InputViewClick>(R.id.inputView2).setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                // This click only requests the port list; the picker itself is opened by
                // onGetPortInfoList, which takes that list.
                viewModel?.getPortInfoList()
            }
        })
        findViewById<InputViewClick>(R.id.inputView4).setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                val levelReasonList: MutableList<String> = mutableListOf()
                reasonMap.iterator().forEach {
                    levelReasonList.add(it.key)
                }
                MenuDialogV1.instance(levelReasonList).setTitle("请选择一级原因").setClick { t, pos ->
                    findViewById<InputViewClick>(R.id.inputView4).setContent(t.toString())
                    // This compares against the previous oneLevelReason before it is overwritten.
                    // When the choice changes, the second-level row, the note and twoLevelReason
                    // are all reset. Re-picking the same reason keeps them.
                    if (t.toString() != oneLevelReason) {
                        findViewById<InputViewClick>(R.id.inputView5).setContent("")
                        findViewById<EditText>(R.id.noteTv).setText("")
                        twoLevelReason = ""
                    }
                    oneLevelReason = t.toString()
                    // 其他 has an empty option list in reasonMap, so its second-level row is hidden
                    // and the note field collects the second-level text instead.
                    if (t.equals("其他")) {
                        ViewUtil.setVisible(findViewById<InputViewClick>(R.id.inputView5), false)
                        findViewById<LinearLayout>(R.id.noteLayout).visibility = View.VISIBLE
                    } else {
                        ViewUtil.setVisible(findViewById<InputViewClick>(R.id.inputView5), true)
                        findViewById<LinearLayout>(R.id.noteLayout).visibility = View.GONE
                    }
                }.show(this@WayBillDialogActivityV2)
            }
        })
        findViewById<InputViewClick>(R.id.inputView5).setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                // This expects oneLevelReason to already be a key of reasonMap. Until a
                // first-level reason is picked, the lookup returns null and nothing is shown.
                val levelReasonList: List<String> = reasonMap[oneLevelReason] ?: return
                MenuDialogV1.instance(levelReasonList).setTitle("请选择二级原因").setClick { t, pos ->
                    findViewById<InputViewClick>(R.id.inputView5).setContent(t.toString())
                    twoLevelReason = t.toString()
                }.show(this@WayBillDialogActivityV2)
            }
        })

        findViewById<EditText>(R.id.noteTv).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Text longer than 100 characters leaves the counter and twoLevelReason at their
                // last values, so at most 100 characters are ever used as the reason.
                if (s.length > 100) {
                    return
                }
                findViewById<TextView>(R.id.sizeTv).text = "(" + s.length + "/100)"
                twoLevelReason = s.toString()
            }
        })
    }

    // Flattens the selected port levels into a single list
    private fun List<List<EPort>>?.map(): List<EPort> {
        // Collects every port of every level in order through the lambda's side effect and returns
        // poting. A null receiver yields an empty list.
        val poting = mutableListOf<EPort>()
        this?.mapTo(mutableListOf()) { poting.addAll(it) }
        return poting
    }

    override fun initData() {
        // Each key becomes a first-level menu entry and its list the matching second-level menu.
        reasonMap["自然环境因素"] = listOf("气象突变", "航道临时管制")
        reasonMap["政策因素"] = listOf("环保限行", "行程管控")
        reasonMap["商业运营需求"] = listOf("客户需求变更，流向临时变更", "港口拥堵规避")
        reasonMap["船舶与货物因素"] = listOf("船舶故障", "货物状态异常")
        reasonMap["其他"] = emptyList()
    }

    @LiveDataMatch
    fun carrierChangeApplySuccess(info: ResultData) {
        // Handles three outcomes. Success shows a dialog that closes the screen. The one listed
        // result code shows an info dialog that only dismisses and leaves the form open. Any other
        // failure shows resultMsg inline under the form.
        if (info.success()) {
            showResultDialog(info.resultMsg)
        } else if (TextUtils.equals("SCM0000007", info.resultCode)) {
            val builder = DialogBuilder()
            builder.setTitle("温馨提示")
            builder.setMessage(info.resultMsg)
            builder.setHideCancel(true)
            builder.setOKTextListener("我知道了") { dialog, _ -> dialog.dismiss() }
            showDialog(builder)
        } else {
            findViewById<TextView>(R.id.inputErrorMsg).text = info.resultMsg
            ViewUtil.setVisible(findViewById<TextView>(R.id.inputErrorMsg), true)
        }
    }

    private fun showResultDialog(msg: String) {
        val builder = DialogBuilder()
        // The dialog cannot be cancelled and has no cancel button, so OK is the only way out, and
        // OK also finishes the activity.
        builder.setCancelable(false)
        builder.setHideCancel(true)
        builder.setTitle("提示")
        builder.setOKTextColor("确定", R.color.text_blue)
        builder.setMessageGravity(msg, Gravity.CENTER)
        builder.setOkListener { dialog, which ->
            dialog.dismiss()
            finish()
        }
        showDialog(builder)
    }

    @LiveDataMatch
    fun onGetPortInfoList(data: List<EPort>) {
        // The picker is anchored to inputView2. Its choose callback stores the full levels for
        // commit but displays only the last port name of each non-empty level. For example,
        // [[A,B],[C]] displays B and C joined by toCommaString, while commit still sends A, B and
        // C.
        val sourcePopWindowBuilderV1 = SourceChoosePortPopWindowV1.Builder(false,
                data,
                null,
                onDismissListener = {},
                onChooseListener = {
                    startCities = it
                    findViewById<InputViewClick>(R.id.inputView2).setContent(
                            it.filter { it.isNotEmpty() }.map { it.last().portName }.toCommaString()
                                    ?: "")
                })
        val sourcePopWindowV1 = SourceChoosePortPopWindowV1()
        sourcePopWindowV1.show(this, sourcePopWindowBuilderV1, findViewById(R.id.inputView2))
    }
}
