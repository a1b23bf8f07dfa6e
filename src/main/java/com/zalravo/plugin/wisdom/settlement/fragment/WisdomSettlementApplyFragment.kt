/*
 * Shows one of three settlement lists, picked by the settleType argument, and lets the user start
 * a settlement application from the first. In the "1" tab the user picks a platform company first;
 * that choice sets busiSubsidiaryId, triggers a list refresh, and each list result clears any
 * checked items and the total. Checked items go to a pre-check request. Its checkState response
 * either prompts for identity checks, a password or a bank card, or moves on to a
 * confirm-with-password dialog or a submit page. Tabs "2" and "3" load paged lists filtered by a
 * month or a date range returned from a date-picker activity, and they refresh on their own as
 * soon as the view is bound.
 */
package com.zalravo.plugin.wisdom.settlement.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.ui.BaseFragment
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.isNotNull
import com.zalravo.comm.utils.ex.isNull
import com.zalravo.comm.utils.ex.setVisible
import com.zalravo.comm.utils.ex.toDoubleRoundDown
import com.zalravo.comm.utils.ex.toDoubleRoundDownString
import com.zalravo.comm.utils.toJson
import com.zalravo.comm.widget.dialog.MenuDialogV1
import com.zalravo.comm.widget.inputv2.InputViewClick
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.dealErrorMsg
import com.zalravo.plugin.wisdom.date.RxDateSelect
import com.zalravo.plugin.wisdom.date.WisdomSelectDateActivity
import com.zalravo.plugin.wisdom.home.FaceRecognitionActivity
import com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout
import com.zalravo.plugin.wisdom.password.WisdomCheckMobileActivity
import com.zalravo.plugin.wisdom.settlement.WisdomSettlementApplyDetailActivity
import com.zalravo.plugin.wisdom.settlement.WisdomSettlementApplySubmitActivity
import com.zalravo.plugin.wisdom.settlement.adapter.WisdomSettlementApplyAdapter
import com.zalravo.plugin.wisdom.settlement.model.WisdomSettlementApplyModel
import com.zalravo.plugin.wisdom.settlement.req.ReqConfirmSettleSubmit
import com.zalravo.plugin.wisdom.settlement.req.ReqQueryAlreadSettleList
import com.zalravo.plugin.wisdom.settlement.req.ReqQueryNoSettleList
import com.zalravo.plugin.wisdom.settlement.req.ReqQuerySettleRecordList
import com.zalravo.plugin.wisdom.settlement.req.ReqQuerySubsidiaryListWithNoSettle
import com.zalravo.plugin.wisdom.settlement.req.ReqSettleApplyPre
import com.zalravo.plugin.wisdom.settlement.req.RspQueryNoSettleList
import com.zalravo.plugin.wisdom.settlement.req.RspQuerySubsidiaryListWithNoSettle
import com.zalravo.plugin.wisdom.settlement.req.RspSettleApplyPreV1
import com.zalravo.plugin.wisdom.settlement.req.RxBusConfirmSettleSubmit
import com.zalravo.plugin.wisdom.util.Md5Util
import com.zalravo.plugin.wisdom.util.WisdomAddBankUtil
import com.zalravo.plugin.wisdom.util.WisdomUtils
import com.zalravo.plugin.wisdom.util.toCommaString
import com.zalravo.plugin.wisdom.widget.InputPwdDialog
import com.zalravo.plugin.wisdom.widget.WisdomCheckCustomerTotalDebtDialog
import kotlinx.android.synthetic.main.wisdom_settlement_apply_fragment.*

class WisdomSettlementApplyFragment : BaseFragment<WisdomSettlementApplyModel>() {

    // The three tab values are strings, not ints: they are stored in the fragment arguments under
    // SETTLE_TYPE and compared with == everywhere else.
    companion object {
        const val SETTLE_TYPE_V1 = "1" // 未申请
        const val SETTLE_TYPE_V2 = "2" // 待结算
        const val SETTLE_TYPE_V3 = "3" //已结算
        const val SETTLE_TYPE = "settleType"

        @JvmStatic
        fun instance(settlementType: String = SETTLE_TYPE_V1): Fragment {
            return WisdomSettlementApplyFragment().apply {
                val bundle = Bundle()
                bundle.putString(SETTLE_TYPE, settlementType)
                arguments = bundle
            }
        }
    }

    //时间选择结果
    private var mRxDateSelect: RxDateSelect? = null

    // Set only by a platform pick in onQueryPlatFormList, where a missing id becomes "". The list
    // query, the pre-check and the confirm request all send it, and outside the "1" tab it stays
    // null.
    private var busiSubsidiaryId: String? = null

    //时间选择类型：1为月份，2为时间段
    private var timeQueryFlag: String = "1"
    // Holds the items along with their checked state; checkList and totalMoney are read from it
    // each time a selection changes or something is submitted.
    private val mAdapter = WisdomSettlementApplyAdapter()

    //默认当前月份
    private var currentDate: String? = null
    // Read lazily from arguments, so it works only after instance() has attached the bundle; with
    // no argument it falls back to SETTLE_TYPE_V1.
    private val settlementType by lazy { arguments?.getString(SETTLE_TYPE) ?: SETTLE_TYPE_V1 }

    override fun getLayout(): Int = R.layout.wisdom_settlement_apply_fragment

    // Only the "1" tab loads the platform list here, with click=false, so the reply auto-selects
    // the first platform and that triggers the first list load. The other tabs start loading at
    // the end of bindView.
    override fun initData() {
        if (settlementType == SETTLE_TYPE_V1) {
            getViewModel()?.queryPlatFormList(ReqQuerySubsidiaryListWithNoSettle(), false)
        }
    }

    override fun bindView(view: View, bundle: Bundle?) {
        currentDate = WisdomUtils.getCurrentMonth()
        selectDate.tvSelectDate = currentDate
        selectDate.onSelectListener = object : WisdomSelectDateLayout.OnSelectListener {
            override fun onDateSelectListener() {
                val intent = Intent(activity, WisdomSelectDateActivity::class.java)
                // The request code 4121 must match the case in onActivityResult, or the picked
                // date is never applied.
                startActivityForResult(intent, 4121)
            }

            override fun onCarSelectListener() {

            }
        }
        bindClickEvent(imgSelectAll)
        bindClickEvent(tvCommit)
        bindClickEvent(tvAllSelect)
        // Tabs "2" and "3" show only the date filter. Tab "1" instead shows the platform picker
        // and the bottom bar with the total and the submit controls.
        if (settlementType != SETTLE_TYPE_V1) {
            clBottom.setVisible(false)
            inputPlateForm.setVisible(false)
            selectDate.setVisible(true)
        } else {
            clBottom.setVisible(true)
            inputPlateForm.setVisible(true)
            inputPlateForm.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            inputPlateForm.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            selectDate.setVisible(false)
            tvPrompt.text = "说明：\n1、相同平台公司结算单，可以合并提交申请"
        }
        inputPlateForm.setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                // A tap reloads the platform list with click=true, so the reply opens a picker
                // menu rather than auto-selecting.
                getViewModel()?.queryPlatFormList(ReqQuerySubsidiaryListWithNoSettle(), true)
            }
        })
        swipe_refresh_more_layout.run {
            mAdapter.settleType = settlementType
            addItemDecorationSize(ResUtil.dp2px(10f))
            setAdapter(mAdapter, true)
            // Only tabs "2" and "3" pass pageNum on; the tab "1" request carries just the platform
            // id. For those two tabs, month mode ("1") sends the picked month or else the current
            // month, with both day bounds null. Range mode ("2") sends a null month and each
            // non-empty day bound.
            setOnLoadListener2 { pageNum: Int ->
                when (settlementType) {
                    SETTLE_TYPE_V1 -> {
                        getViewModel()?.queryList(ReqQueryNoSettleList(busiSubsidiaryId))
                    }
                    SETTLE_TYPE_V2 -> {
                        getViewModel()?.queryList(
                            ReqQuerySettleRecordList(
                                timeQueryFlag,
                                if (timeQueryFlag == "1") if (mRxDateSelect?.selectMonth.isNullOrEmpty()) currentDate else mRxDateSelect?.selectMonth else null,
                                if (timeQueryFlag == "2") if (mRxDateSelect?.selectDayStart.isNullOrEmpty()) null else mRxDateSelect?.selectDayStart else null,
                                if (timeQueryFlag == "2") if (mRxDateSelect?.selectDayEnd.isNullOrEmpty()) null else mRxDateSelect?.selectDayEnd else null,
                                pageNum
                            )
                        )
                    }
                    SETTLE_TYPE_V3 -> {
                        getViewModel()?.queryList(
                            ReqQueryAlreadSettleList(
                                timeQueryFlag,
                                if (timeQueryFlag == "1") if (mRxDateSelect?.selectMonth.isNullOrEmpty()) currentDate else mRxDateSelect?.selectMonth else null,
                                if (timeQueryFlag == "2") if (mRxDateSelect?.selectDayStart.isNullOrEmpty()) null else mRxDateSelect?.selectDayStart else null,
                                if (timeQueryFlag == "2") if (mRxDateSelect?.selectDayEnd.isNullOrEmpty()) null else mRxDateSelect?.selectDayEnd else null,
                                pageNum
                            )
                        )
                    }
                }
            }
            addOnItemListener { adapter, view, position ->
                if (settlementType == SETTLE_TYPE_V2) {
                    // Only the V2 tab opens details, with the item's batch number.
                    WisdomSettlementApplyDetailActivity.jumpPage(context, mAdapter.data[position].settleBatchNumber)
                }
            }
            addOnItemChildClickListener { adapter, view, position ->
                when (view?.id) {
                    R.id.imgSelect -> {
                        // Items whose not-applied amount rounds down to 0.0 cannot be checked, so
                        // tapping them changes neither the selection nor the total.
                        if (mAdapter.data[position].notApplyMoney.toDoubleRoundDown() == 0.0) {
                            return@addOnItemChildClickListener
                        }
                        mAdapter.setCheckItem(position)
                        setCalculateMoney()
                        // Runs after setCheckItem so the select-all box reflects the new count of
                        // checked items.
                        initAllView()
                    }
                }
            }
            // Tab "1" does not refresh here, because its list needs a platform id first, and that
            // arrives through onQueryPlatFormList.
            if (settlementType == SETTLE_TYPE_V2 || settlementType == SETTLE_TYPE_V3) {
                onAutoRefresh()
            }
        }
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {
            R.id.imgSelectAll, R.id.tvAllSelect -> {
                // The box is flipped first and its new state drives setCheckAll, so the icon and
                // its label both toggle every item at once.
                imgSelectAll.isSelected = !imgSelectAll.isSelected
                mAdapter.setCheckAll(imgSelectAll.isSelected)
                setCalculateMoney()
            }
            R.id.tvCommit -> {
                val checkList = mAdapter.checkList
                // With nothing checked, a toast is shown and no pre-check request goes out.
                if (checkList.isEmpty()) {
                    showDialogToast("请勾选待结算的数据后，再进行操作！")
                    return
                }
                // Checked batch numbers are joined by toCommaString, and a null batch number adds
                // an empty string. The reply arrives in onWisdomSettlementApplySubmit.
                getViewModel()?.queryWisdomSettlementApplySubmit(ReqSettleApplyPre(checkList.toCommaString { it.settleBatchNumber ?: "" }, busiSubsidiaryId), context)
            }
        }
    }

    private fun initAllView() {
        val list = mAdapter.checkList
        // The box counts as selected only when every item is checked. For example, 3 checked out
        // of 5 gives false. An empty list also gives true, since 0 == 0.
        imgSelectAll.isSelected = list.size == mAdapter.data.size
    }

    private fun setCalculateMoney() {
        val builder = SpannableStringBuilder()
        val allTip = SpannableString("合计： ")
        val spannableString = SpannableString("¥" + mAdapter.totalMoney.toString().toDoubleRoundDownString(2))
        context?.let {
            val span = ForegroundColorSpan(ContextCompat.getColor(it, R.color.color_ff602e))
            // The color span covers the whole amount string, including ¥, but not the "合计" label
            // before it. With a null context the amount stays uncolored.
            spannableString.setSpan(span, 0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        builder.append(allTip).append(spannableString)
        tvAllMoney.text = builder
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or one with no data leaves the filter and the list unchanged.
        if (data == null || resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            //选择时间段码
            4121 -> {
                mRxDateSelect = data.getParcelableExtra("selectDate")
                // A missing type falls back to month mode, "1".
                timeQueryFlag = data.getStringExtra("selectDateType") ?: "1"
                if (timeQueryFlag == "1") {
                    mRxDateSelect?.let {
                        if (!it.selectMonth.isNullOrEmpty()) {
                            selectDate.tvSelectDate = it.selectMonth
                        } else {
                            selectDate.tvSelectDate = currentDate
                        }
                    }
                } else if (timeQueryFlag == "2") {
                    mRxDateSelect?.let {
                        // With both bounds set, the label is start, the separator, then end. With
                        // one bound set, only that one shows. With neither, the label shows the
                        // current month, although no month is sent in range mode.
                        if (!it.selectDayStart.isNullOrEmpty() && !it.selectDayEnd.isNullOrEmpty()) {
                            selectDate.tvSelectDate = it.selectDayStart + "  至  " + it.selectDayEnd
                        } else if (!it.selectDayStart.isNullOrEmpty()) {
                            selectDate.tvSelectDate = it.selectDayStart
                        } else if (!it.selectDayEnd.isNullOrEmpty()) {
                            selectDate.tvSelectDate = it.selectDayEnd
                        } else {
                            selectDate.tvSelectDate = currentDate
                        }
                    }
                } else {
                    // An unknown type only resets the label. The flag keeps that value, so the
                    // next query sends null for the month and both day bounds.
                    selectDate.tvSelectDate = currentDate
                }
                // Reloads from the first page with the new flag and dates, which the load listener
                // reads again.
                swipe_refresh_more_layout.onAutoRefresh()
            }
            else -> {

            }
        }
    }

    // 待申请进入结算申请提交页面
    @LiveDataMatch
    fun onWisdomSettlementApplySubmit(data: RspSettleApplyPreV1?) {
        // A null response is ignored without any message.
        data?.run {
            val msg = dealErrorMsg(resultMsg)
            // Each handled state returns right after showing its dialog or navigating. Any other
            // checkState falls through to showDealErrorMsg below.
            when (checkState) {
                //1.实名审核
                "2" -> {
                    // In all three prompts, the extra button dismisses the dialog and asks the
                    // plugin server, if one is present, to openLineServerHaveParams. The OK button
                    // leads to the state's own fix-up screen.
                    showDialog(
                        DialogBuilder()
                            .setTitle("提示")
                            .setOKTextColor("去实名认证!", R.color.color_5086fc)
                            .setMessage(msg)
                            .setViewListener { otherButtonView, _ ->
                                otherButtonView.dismiss()
                                AMainServer.getPluginServer()?.openLineServerHaveParams(context)
                            }
                            .setCancelTextColor("取消", R.color.color_5086fc)
                            .setOkListener { okView, _ ->
                                okView.dismiss()
                                // 跳转去实名认证
                                FaceRecognitionActivity.start(context)
                            })
                    return
                }
                //2.修改密码
                "1" -> {
                    showDialog(
                        DialogBuilder()
                            .setTitle("提示")
                            .setOKTextColor("去设置", R.color.color_5086fc)
                            .setMessage(msg)
                            .setViewListener { otherButtonView, _ ->
                                otherButtonView.dismiss()
                                AMainServer.getPluginServer()?.openLineServerHaveParams(context)
                            }
                            .setCancelTextColor("取消", R.color.color_5086fc)
                            .setOkListener { okView, _ ->
                                okView.dismiss()
                                WisdomCheckMobileActivity.startContentUI(activity, "1")
                            })
                    return
                }
                //4.去绑卡
                "4" -> {
                    showDialog(
                        DialogBuilder()
                            .setTitle("提示")
                            .setOKTextColor("去绑卡", R.color.color_5086fc)
                            .setMessage(msg)
                            .setViewListener { otherButtonView, _ ->
                                otherButtonView.dismiss()
                                AMainServer.getPluginServer()?.openLineServerHaveParams(context)
                            }
                            .setCancelTextColor("取消", R.color.color_5086fc)
                            .setOkListener { okView, _ ->
                                okView.dismiss()
                                //跳转去绑卡
                                WisdomAddBankUtil.addBank(activity, "0")
                            })
                    return
                }
                //0.调用接口确认
                "0" -> {
                    // A missing or unparseable sumSelectMoney counts as 0.0 and takes the
                    // password-only confirm path.
                    val sum = data.sumSelectMoney?.toDoubleOrNull() ?: 0.0
                    if (sum == 0.0) {
                        InputPwdDialog(context) {
                            // The entered password goes through Md5Util.mmd5 before it is sent
                            // with the joined batch numbers and the platform id. The callback's UI
                            // work is posted to the main thread: a true checkState opens the
                            // total-debt dialog with record, and false just refreshes the list.
                            getViewModel()?.confirmSettleSubmit(ReqConfirmSettleSubmit(mAdapter.checkList.toCommaString { it.settleBatchNumber ?: "" }, null, Md5Util.mmd5(it), busiSubsidiaryId, null), context) { checkState, record, msg ->
                                activity?.runOnUiThread {
                                    if (checkState) {
                                        WisdomCheckCustomerTotalDebtDialog.instance(record).show(this@WisdomSettlementApplyFragment)
                                    } else {
                                        swipe_refresh_more_layout.onAutoRefresh()
                                    }
                                }
                            }
                        }.show(tvCommit)
                        return
                    } else {
                        // A non-zero sum opens the submit page instead, passing the pre-check
                        // response as JSON, the joined batch numbers, and the platform id ("" when
                        // null).
                        WisdomSettlementApplySubmitActivity.jumpPage(context, data.toJson(), mAdapter.checkList.toCommaString { it.settleBatchNumber ?: "" },busiSubsidiaryId?: "")
                        return
                    }
                }
            }
            showDealErrorMsg(resultMsg, context)
        }
    }

    //结算提交监听
    @RxBusEvent(from = "结算提交")
    fun onRxSettlementSubmit(event: RxBusConfirmSettleSubmit) {
        // Only a successful submit event reloads the list; a failure leaves it as it is.
        if (event.success) {
            swipe_refresh_more_layout.onAutoRefresh()
        }
    }

    @LiveDataMatch
    fun onQueryList(pageList: PageList<RspQueryNoSettleList>?) {
        // Selection, the select-all box and the total are reset on every result, including a null
        // one, so checks from an earlier platform or filter never carry over.
        mAdapter.clearCheckAll()
        imgSelectAll.isSelected = false
        setCalculateMoney()
        // A null page is reported through onLoadMoreFail; otherwise the layout gets the page to
        // show.
        if (isNull(pageList)) {
            swipe_refresh_more_layout.onLoadMoreFail()
            return
        }
        swipe_refresh_more_layout.onRefreshCompale(pageList)
    }

    @LiveDataMatch
    fun onQueryPlatFormList(pageList: PageList<RspQuerySubsidiaryListWithNoSettle>?, click: Boolean) {
        // click tells a user tap (show a picker) apart from the first load in initData (take the
        // first platform). Both paths set the platform id and reload the list.
        if (click) {
            if (isNotNull(pageList)) {
                // A page with a null rootArray opens an empty menu.
                MenuDialogV1.instance(pageList?.rootArray ?: arrayListOf())
                    .setTitle("请选择平台")
                    .setFlatMap { it.busiSubsidiaryName ?: "" }
                    .setClick { settle, position ->
                        inputPlateForm.setContent(settle?.busiSubsidiaryName ?: "")
                        busiSubsidiaryId = settle?.busiSubsidiaryId ?: ""
                        swipe_refresh_more_layout.onAutoRefresh()
                    }.show(this)
            }
        } else {
            if (isNotNull(pageList)) {
                // An empty platform list sets a blank name and busiSubsidiaryId "", and still
                // refreshes.
                inputPlateForm.setContent(pageList?.rootArray?.firstOrNull()?.busiSubsidiaryName ?: "")
                busiSubsidiaryId = pageList?.rootArray?.firstOrNull()?.busiSubsidiaryId ?: ""
                swipe_refresh_more_layout.onAutoRefresh()
            }
        }
    }

    @LiveDataMatch
    fun onConfirmSettleSubmitSuccess(msg: String) {
        // The list reloads before the result dialog is shown, so settled items are already gone
        // when the user dismisses it.
        swipe_refresh_more_layout.onAutoRefresh()

        val dialogBuilder = DialogBuilder()
        dialogBuilder.setTitle("提示")
        dialogBuilder.setMessage(msg)
        dialogBuilder.setHideCancel(true)
        dialogBuilder.setOKTextListener("确定") { view, tag -> view.dismiss() }
        showDialog(dialogBuilder)
    }

    // The context parameter is used only for the plugin-server call on the dialog's extra button.
    // The message text comes from dealErrorMsg applied to the raw resultMsg.
    private fun showDealErrorMsg(msg: String, context: Context?) {
        val builder = dealErrorMsg(msg)
        showDialog(
            DialogBuilder()
                .setTitle("提示")
                .setMessage(builder)
                .setHideCancel(true)
                .setViewListener { otherButtonView, _ ->
                    otherButtonView.dismiss()
                    AMainServer.getPluginServer()?.openLineServerHaveParams(context)
                }.setOKText("知道了")
        )
    }
}
