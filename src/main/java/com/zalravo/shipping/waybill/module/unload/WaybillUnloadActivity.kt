/*
 * Drives the unload-confirmation screen for one waybill. It loads the order's receive-goods detail
 * through WaybillUnloadModel, fills the form, and submits a single ReqConfirmReceiveGoods built
 * from the inputs. Data goes out from initData and comes back through the @LiveDataMatch handlers
 * onInitReq and onQueryExpectedPrice, which store detail and the three price offsets that later
 * calculations read. The tail-payment block (wk_layout) appears only when the detail allows it,
 * and each edit of its amount fields re-runs calculateExpectedPrice and queryTailOilMoneyIfNeed.
 * Submission is validated in onSingleClick, may pass through a fee-limit check and a confirmation
 * dialog, and ends in onconfirmReceiveSuccess.
 */
package com.zalravo.shipping.waybill.module.unload

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.rx.ui.UtilRxView
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.CommServer
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.ui.widget.InputViewEditV1
import com.zalravo.comm.utils.NumUtil
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.SpannableHepler
import com.zalravo.comm.utils.ex.setGradientShape
import com.zalravo.comm.utils.ex.setVisible
import com.zalravo.comm.widget.inputv2.InputViewCheckV2
import com.zalravo.comm.widget.inputv2.InputViewEdit
import com.zalravo.comm.widget.itemdecoration.SpaceItemDecoration
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.event.EventWaybillPickSuccess
import com.zalravo.shipping.waybill.module.evaluate.req.isNotNullOrNotEmpty
import com.zalravo.shipping.waybill.module.shipment.WaybillShipmentFileFragment
import com.zalravo.shipping.waybill.module.unload.model.WaybillUnloadModel
import com.zalravo.shipping.waybill.module.unload.widget.FeeConfirmationDialog
import com.zalravo.shipping.waybill.req.ImageUrl
import com.zalravo.shipping.waybill.req.ReqCheckTailOilMoneyLimit
import com.zalravo.shipping.waybill.req.ReqConfirmReceiveGoods
import com.zalravo.shipping.waybill.req.ReqQueryTailOilMoney
import com.zalravo.shipping.waybill.req.RspConfirmReceiveGoodsDetail
import com.zalravo.shipping.waybill.req.RspQueryTailOilMoney
import com.zalravo.shipping.waybill.req.WaybillUnloadInitData
import com.zalravo.shipping.waybill.util.DecimalDigitsInputFilter

import kotlinx.android.synthetic.main.waybill_unload_activity.*

import java.math.BigDecimal

class WaybillUnloadActivity : BaseActivity<WaybillUnloadModel>() {

    companion object {

        /**
         * 订单ID
         */
        private const val EXTRA_WAYBILL_DATA = "extra_waybill_data"

        /**
         * 进入标记：0确认卸货，其他为修改卸货
         */
        private const val EXTRA_WAYBILL_FLAG = "extra_waybill_flag"

        /**
         * Returns without doing anything when context is null. enterFlag travels as an Int extra
         * and later decides both the toolbar title and the second argument passed to
         * viewModel.init.
         */
        @JvmStatic
        fun start(enterFlag: Int, context: Context?, orderId: String) {
            context ?: return
            context.startActivity(Intent(context, WaybillUnloadActivity::class.java).apply {
                putExtra(EXTRA_WAYBILL_FLAG, enterFlag)
                putExtra(EXTRA_WAYBILL_DATA, orderId)
            })
        }
    }

    override fun getLayout(): Int = R.layout.waybill_unload_activity

    val TAG1: String = "UnloadActivity"

    /**
     * One request object is reused for every submit tap. onSingleClick and the two confirm methods
     * fill its fields in place before handing it to the view model.
     */
    private val req = ReqConfirmReceiveGoods()

    private val mAdapter: MyAdapter by lazy { MyAdapter() }

    /**
     * Falls back to an empty string when the extra is missing. It is also the fallback id in
     * queryTailOilMoneyIfNeed before detail arrives.
     */
    private val mOrderId: String by lazy { intent.getStringExtra(EXTRA_WAYBILL_DATA) ?: "" }

    /**
     * Reads 0 when the extra is absent, so a start without the flag behaves as the first-time
     * confirmation. req.code sends its string form.
     */
    private val mEnterFlag: Any by lazy { intent.getIntExtra(EXTRA_WAYBILL_FLAG, 0) }

    /**
     * Evaluated once, when the activity object is constructed, by checking whether the logged-in
     * user's userType equals "16" or "5". It gates the expected-price query and the
     * delist-difference branch of isCalculateExpectedPrice.
     */
    val company =
        TextUtils.equals("16", CommServer.getUserServer().login.userType) || TextUtils.equals(
            "5",
            CommServer.getUserServer().login.userType
        )
    /**
     * Also read once at construction. Only the value "1" lets the weight stream request
     * expected-price data, and the value is passed through to viewModel.init.
     */
    val usetIndetityMode = AppCacheManager.getCache("IDENTITI_MODE", String::class.java)

    /**
     * Wires views, fragments, input filters and reactive listeners. Nothing here depends on detail
     * yet, so every handler that reads detail treats it as possibly null until onInitReq has run.
     */
    override fun bindView(savedInstanceState: Bundle?) {
        viewModel.initLocation(this)
        if (mEnterFlag == 0) appToolber.setTitle("确认卸货") else appToolber.setTitle("确认卸货修改")
        findViewById<RecyclerView>(R.id.refresh_waybill_unload).run {
            layoutManager = LinearLayoutManager(this@WaybillUnloadActivity)
            addItemDecoration(SpaceItemDecoration(ResUtil.dp2px(10f)))
            adapter = mAdapter

            isNestedScrollingEnabled = false
        }
        // The cast assumes the layout hosts a WaybillShipmentFileFragment under this id. The
        // receipt fragment allows up to 9 images and later supplies the receipt list that
        // onSingleClick checks.
        fragmentFile =
            supportFragmentManager.findFragmentById(R.id.fragment_file) as WaybillShipmentFileFragment
        fragmentFile?.run {
            setTitle("回单信息")
            setMaxCount(9)
            needWater(true, mOrderId)
        }


        fragment_shipment_file =
            supportFragmentManager.findFragmentById(R.id.fragment_shipment_file) as WaybillShipmentFileFragment


        // The shipping-document fragment is display-only here: icon and image editing are switched
        // off, and bindConfirmReceiveGoodsDetail fills it from deliverFileArrayList.
        fragment_shipment_file?.run {
            setTitle("发货单据")
            setIcon(false)
            setEditImage(false)
        }


        // LengthFilter caps the weight at 14 characters. DecimalDigitsInputFilter receives 3 here,
        // while the money fields receive 2.
        et_real_unload_value.filters =
            arrayOf(DecimalDigitsInputFilter(3), InputFilter.LengthFilter(14))
        et_real_unload_value.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Shows the warning only when the text parses to exactly zero, so "0", "0.0" and
            // "0.000" all trigger it. Empty text maps to -1.0, and any other value hides the
            // warning. onSingleClick repeats the zero check on its own before submitting.
            override fun afterTextChanged(s: Editable) {

                val content = s.toString()
                val contentNumber = if (!TextUtils.isEmpty(content)) {
                    content.toDouble()
                } else {
                    -1.0
                }
                if (!TextUtils.isEmpty(content)) {
                    if (contentNumber == 0.0) {
                        try {
                            tv_warming.visibility = View.VISIBLE
                            tv_warming.text = "吨位不能为0"
                            tv_warming.setTextColor(Color.parseColor("#d9676b"))

                        } catch (e: Exception) {
                            tv_warming.visibility = View.GONE
                        }


                    } else {
                        tv_warming.visibility = View.GONE
                    }
                } else {
                    tv_warming.visibility = View.GONE
                }
            }
        })

        findViewById<EditText>(R.id.edt_remarks).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // When a paste or keystroke pushes the length past 30, setText with the first 30
            // characters fires this watcher again with length 30, and that second pass sets the
            // counter to (30/30).
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (s.length > 30) {
                    edt_remarks.setText(s.subSequence(0, 30))
                    showToast("备注信息最多30个字")
                } else {
                    show_number.text = "(${s.length}/30)"
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        bindClickEvent(btn_commit)


        // Runs on each text-change event that UtilRxView emits for the weight field with the 1000
        // argument. map is used only for its side effects and its result is discarded. Empty text
        // or a hidden tail block stops processing at this point.
        putDisposable(
            UtilRxView.afterTextChangeEvents(et_real_unload_value, 1000)
                .map {
                    if (TextUtils.isEmpty(it)) {
                        return@map
                    }
                    if (wk_layout.visibility != View.VISIBLE) {
                        return@map
                    }
                    //运费类型
                    if (TextUtils.equals(detail?.freightType, "1")) {
                        //尾款金额
                        var totalFreight = NumUtil.sub(
                            NumUtil.mul(
                                detail?.pbCarrierNotaxUnitMoney?.toBigDecimalOrNull(),
                                it.toString().toBigDecimalOrNull()
                            ),
                            detail?.settleAllNoOtherMoney?.toBigDecimalOrNull()
                        ).setScale(2, BigDecimal.ROUND_HALF_UP)
                        // Only freight type "1" derives the tail amount from the weight: unit
                        // money times weight, minus the already settled amount, rounded half-up to
                        // 2 places. For example, 50.00 × 12.345 = 617.25, and subtracting 600.00
                        // gives 17.25, which is written into wk_moneny.
                        wk_moneny.setContent(totalFreight.toString())

                        //尾款金额为负
                        if (totalFreight.toDouble() < 0) {
                            DialogBuilder().apply {
                                setMessageGravity(
                                    SpannableHepler()
                                        .append(
                                            SpannableHepler.Txt("尾款金额为$totalFreight" + "元，请确认吨位是否填错，若货主已" + "多付，则联系平台在线客服进行违约处理。", "#FF602E")
                                        )
                                        .builder(),
                                    Gravity.CENTER
                                )
                                setTitle("提示")
                                setCancelText("知道了")
                                setOKTextColor("联系在线客服", R.color.text_blue)
                                setOkListener { dialog: DialogBuilder.DialogInterface, _: Int ->
                                    dialog.dismiss()
                                    (AMainServer.getPluginServer())?.openLineServerHaveParams(
                                        this@WaybillUnloadActivity,
                                        "{\"customField24\":\"个体船东-尾款待处理\"}"
                                    )
                                }
                                setCancelable(false)
                                showDialog(this)
                            }
                        }

                    }
                    // The expected-price query is skipped for company users, for any identity mode
                    // other than "1", and when the tail block is hidden. Its response arrives in
                    // onQueryExpectedPrice.
                    if (company || usetIndetityMode != "1" || wk_layout.visibility != View.VISIBLE) return@map
                    // Sends the current weight text together with the tail amount, the other-fee
                    // amount, and a "1"/"0" flag taken from whether wk_exist_other.check equals 1.
                    viewModel.queryExpectedPriceApis(
                        mOrderId,
                        it.toString(),
                        company,
                        wk_moneny.content,
                        wk_exist_other_money.content,
                        if (wk_exist_other.check != 1) "0" else "1",
                        detail?.consignorUserId,
                        detail?.carrierCheckMoney ?: null
                    )

                }
                .subscribe()
        )

        //其他费用变化后重新计算预计到手金额
        val existOtherDisPosable =
            UtilRxView.afterTextChangeEvents(wk_exist_other_money.editText, 1000).map {
                // Both amount fields recompute the displayed expected price and refresh the
                // tail-oil tip after each emitted change. The two subscriptions are registered
                // with putDisposable just below.
                calculateExpectedPrice()
                queryTailOilMoneyIfNeed()
            }.subscribe()
        //尾款金额变化后重新计算预计到手金额
        val walletDisPosable =
            UtilRxView.afterTextChangeEvents(wk_moneny.editText, 1000).map {
                calculateExpectedPrice()
                queryTailOilMoneyIfNeed()
            }.subscribe()

        putDisposable(existOtherDisPosable)
        putDisposable(walletDisPosable)
        // The demurrage-proof fragment accepts up to 3 images here. bindConfirmReceiveGoodsDetail
        // may later hide it or lower its maximum to the number of existing files.
        fragment_file_demurrage =
            supportFragmentManager.findFragmentById(R.id.fragment_file_demurrage) as WaybillShipmentFileFragment
        fragment_file_demurrage?.run {
            setTitle("滞期证明")
            setMaxCount(3)
        }
        //油品金额输入限制
        input_oil_money.setTypeNum()
        // The oil field gets a 2-digit DecimalDigitsInputFilter and an 11-character cap. onShowWK
        // applies the same pair to the tail and other-fee fields, and all three are put into
        // numeric mode.
        input_oil_money.editText.filters = arrayOf(
            DecimalDigitsInputFilter(2),
            InputFilter.LengthFilter(11)
        )
        wk_exist_other_money.setTypeNum()
        wk_moneny.setTypeNum()
    }


    /**
     * Called at the end of bindConfirmReceiveGoodsDetail, so detail is already set. oilFlag "0"
     * turns the field's title into a toggle, "1" pre-fills the stored oilMoney, and any other
     * value leaves the field untouched.
     */
    fun initOil() {
        if (detail?.oilFlag == "0") {
            input_oil_money.setTypeNum()
            input_oil_money.isEnabled = false
            input_oil_money.tvTitle.setGradientShape(
                ContextCompat.getColor(this, R.color.color_87A3FF),
                ContextCompat.getColor(this, R.color.color_556CF0),
                radius = 3f
            )
            input_oil_money.tvTitle.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )//设置文字颜色为白色
            // Tapping the title enables input and shows a clear icon on the right. Tapping that
            // icon disables the field, empties its content and restores the gradient title, so
            // req.oilMoney is empty again on the next submit.
            input_oil_money.setListener(object : InputViewEditV1.Listener() {
                override fun onClickTitle(viewId: Int, view: InputViewEditV1) {
                    super.onClickTitle(viewId, view)
                    input_oil_money.isEnabled = true
                    input_oil_money.setTitle("含油品金额(元)")
                    input_oil_money.setTitleRightImg(
                        ContextCompat.getDrawable(
                            this@WaybillUnloadActivity,
                            R.drawable.order_clear_oil
                        )
                    )
                    input_oil_money.tvTitle.setGradientShape(
                        ContextCompat.getColor(this@WaybillUnloadActivity, R.color.white),
                        ContextCompat.getColor(this@WaybillUnloadActivity, R.color.white),
                        radius = 3f
                    )
                    input_oil_money.tvHintTextView.text = "请输入"
                    input_oil_money.tvTitle.setTextColor(
                        ContextCompat.getColor(
                            this@WaybillUnloadActivity,
                            R.color.text_33
                        )
                    )//设置文字颜色为灰色

                }

                override fun onClickTitleRight(viewId: Int, view: InputViewEditV1) {
                    super.onClickTitleRight(viewId, view)
                    input_oil_money.isEnabled = false
                    input_oil_money.setTitle("申请油品")
                    input_oil_money.tvHintTextView.text = ""
                    findViewById<InputViewEditV1>(R.id.input_oil_money).setContent("")

                    input_oil_money.setTitleRightImg(null)
                    input_oil_money.tvTitle.setGradientShape(
                        ContextCompat.getColor(this@WaybillUnloadActivity, R.color.color_87A3FF),
                        ContextCompat.getColor(this@WaybillUnloadActivity, R.color.color_556CF0),
                        radius = 3f
                    )
                    input_oil_money.tvTitle.setTextColor(
                        ContextCompat.getColor(
                            this@WaybillUnloadActivity,
                            R.color.white
                        )
                    )//设置文字颜色为白色

                }

                override fun onTextChanged(viewId: Int, view: InputViewEditV1, s: String) {

                }
            })
        } else if (detail?.oilFlag == "1") {
            input_oil_money.setTitle("油品金额(元)")
            input_oil_money.setContent(detail!!.oilMoney)
            input_oil_money.tvHintTextView.text = "请输入"
        }
    }


    /**
     * Validates in a fixed order: detail loaded, weight present and above zero, receipts uploaded,
     * tail and other-fee amounts when the tail box is checked, remark length, and demurrage files
     * when that fragment is visible. It returns at the first failure after showing a message, and
     * only then is req filled and sent.
     */
    override fun onSingleClick(v: View) {
        detail ?: return
        req.code = "$mEnterFlag"
        req.receiveWeight = et_real_unload_value.text.toString()
        val receiveWeightValSize = req.receiveWeight.length
        if (receiveWeightValSize == 0) {
            showToast("请输入实际卸货量！")
            return
        }
        if (req.receiveWeight.toDouble() <= 0) {
            showDialogToast("实际卸货量不能为0")
            return
        }

        val receiptFileArrayList = ArrayList<ImageUrl>()
        // checkParamsNew fills receiptFileArrayList as it validates. A null fragment makes the
        // comparison false, which also stops the submit.
        if (fragmentFile?.checkParamsNew(receiptFileArrayList, "请上传回单") != true) {
            return
        }
        //判断尾款选框是否展示
        if (wk_layout.visibility == View.VISIBLE && wk_cb_select.isChecked) {
            // Tail fields are sent only when the block is visible and its box is checked. The tail
            // amount is then required, and checkBoxShowFlag reports whether the box could be
            // changed.
            req.showApplyPayMoneyFlag = true
            req.checkBoxValue = true
            //尾款复选框是否可用
            req.checkBoxShowFlag = wk_cb_select.isEnabled
            //尾款值
            val wk_money: String = wk_moneny.content
            if (TextUtils.isEmpty(wk_money)) {
                showToast("请输入尾款费用金额！")
                return
            }
            req.taxPayMoney = wk_money
            //其他费用是否存在
            if (wk_exist_other.check == 1) {
                // A check value of 1 means other fees exist, so the amount becomes required and
                // otherMoneyFlag is "1". Any other value sends "0" with an empty amount.
                val wk__money_other = wk_exist_other_money.content
                ly_free_other_tip.visibility = View.VISIBLE
                if (TextUtils.isEmpty(wk__money_other)) {
                    showToast("请输入其他费用金额！")
                    return
                }
                req.otherMoneyFlag = "1"
                req.otherMoney = wk__money_other
            } else {
                ly_free_other_tip.visibility = View.GONE
                req.otherMoneyFlag = "0"
                req.otherMoney = ""
            }
        } else {
            // When the tail block is hidden or unchecked, the three flags are cleared and the tail
            // and other-fee money fields are not assigned on this tap.
            req.showApplyPayMoneyFlag = false
            req.checkBoxValue = false
            req.checkBoxShowFlag = false
        }
        if (findViewById<EditText>(R.id.edt_remarks).text.length > 30) {
            showToast("备注信息最多30个字")
            return
        }
        req.orderId = detail?.orderId ?: ""
        req.detailId = detail?.detailId ?: ""
        req.shipId = detail?.shipId ?: ""
        req.shipName = detail?.shipName ?: ""
        req.receiptFileArrayList = receiptFileArrayList
        req.remark = findViewById<EditText>(R.id.edt_remarks).text.toString()
        req.oilMoney = input_oil_money.content
        req.payNo = detail?.payNo ?: ""
        // When the demurrage fragment is showing, checkParams fills demurrageProveFileList, and a
        // false result stops the submit. updateUploadFlag mirrors the fragment's edit state.
        if (null != fragment_file_demurrage && fragment_file_demurrage!!.isVisibility() == true) {
            val demurrageProveFileList = ArrayList<String>()
            val isVisibility =
                fragment_file_demurrage?.run { checkParams(demurrageProveFileList) } ?: true
            if (!isVisibility) {
                return
            }
            req.showDemurrageProveFlag = true
            req.updateUploadFlag = fragment_file_demurrage?.edit ?: false
            req.demurrageProveFileList = demurrageProveFileList
        } else {
            req.showDemurrageProveFlag = false
        }
        req.oilFlag = "${detail?.oilFlag}"
        if (input_oil_money.visibility == View.VISIBLE) {
            req.oilMoney = input_oil_money.content
        }
        // With the tail box checked and no oil money entered, the limit check goes to the view
        // model first, with confirmReceiveGoods as its callback. Every other case submits
        // directly. onCheckTailOilMoneyLimit handles the message path, where a dialog chooses
        // between the two confirm methods.
        if (wk_layout.visibility == View.VISIBLE && wk_cb_select.isChecked && TextUtils.isEmpty(
                req.oilMoney
            )
        ) {
            //上报多付扣款后的回调 实现提交操作
            viewModel.checkTailOilMoneyLimit(
                ReqCheckTailOilMoneyLimit(
                    req.orderId, req.detailId, true,
                    req.oilMoney,
                    req.taxPayMoney,
                    req.otherMoneyFlag,
                    req.otherMoney
                )
            ) {
                confirmReceiveGoods()
            }
        } else {
            confirmReceiveGoods()

        }
    }

    /**
     * Enter flag 0 passes null as the second argument, and any other flag passes "1". company and
     * the identity mode are forwarded as they were read at construction.
     */
    override fun initData() {
        if (mEnterFlag == 0) {
            viewModel.init(mOrderId, null,company,usetIndetityMode)
        } else {
            viewModel.init(mOrderId, "1",company,usetIndetityMode)
        }
    }

    /**
     * Both confirm methods send the same req and differ only in refundOilFlag: "2" here and "1" in
     * confirmReceiveGoods2, which only the fee dialog's cash option calls.
     */
    fun confirmReceiveGoods() {
        req.refundOilFlag = "2"
        viewModel.confirmReceiveGoods(req)

    }

    fun confirmReceiveGoods2() {
        req.refundOilFlag = "1"
        viewModel.confirmReceiveGoods(req)
    }

    /**
     * Binds nothing when the detail part is null, so the price offsets also stay unset in that
     * case. Otherwise the detail is bound before the offsets, so the recalculation sees the tail
     * fields already filled.
     */
    @LiveDataMatch
    fun onInitReq(data: WaybillUnloadInitData) {
        val detailData = data.confirmReceiveGoodsDetail ?: return
        bindConfirmReceiveGoodsDetail(detailData)
        bindExpectedPriceData(data)
    }

    /**
     * Replaces only the three price offsets and recalculates. detail and the form are left as they
     * are.
     */
    @LiveDataMatch
    fun onQueryExpectedPrice(data: WaybillUnloadInitData) {
        bindExpectedPriceData(data)
    }

    /**
     * sixPrice, fivePrice and delistDifference are subtracted from the tail total in the
     * expected-price formula. Each is null until a price response sets it, and a null or
     * unparsable value counts as 0 in the sum.
     */
    var sixPrice: String? = null

    var fivePrice: String? = null

    var delistDifference: String? = null

    var fragmentFile: WaybillShipmentFileFragment? = null

    var fragment_shipment_file: WaybillShipmentFileFragment? = null

    var fragment_file_demurrage: WaybillShipmentFileFragment? = null

    /**
     * Stays null until the first init response. onSingleClick returns immediately while it is
     * null, and most other readers use safe calls.
     */
    var detail: RspConfirmReceiveGoodsDetail? = null

    /**
     * A missing nested section leaves the matching field null, which calculateExpectedPrice treats
     * as 0.
     */
    private fun bindExpectedPriceData(data: WaybillUnloadInitData) {
        sixPrice = data.centrProcureSixConfig?.sixPrice
        fivePrice = data.moneyFive?.money
        delistDifference = data.shipOrderDelistMoney?.transportMoneyDifference
        calculateExpectedPrice()
    }

    /**
     * detail is assigned first because onShowWK, initOil and the checkbox listener all read it.
     * The unit label is "方" for cargoCategory "0" and "吨" for anything else, and it is used for
     * both the delivered total and the unload unit.
     */
    private fun bindConfirmReceiveGoodsDetail(it: RspConfirmReceiveGoodsDetail) {
        detail = it
        //订单编号
        findViewById<TextView>(R.id.tv_order_id).text = it.orderId
        //货物明细
        mAdapter.setNewData(it.cargoList)
        //计量单位 0方 其他为吨  发货总量
        var cargoCategory = when (it.cargoCategory) {
            "0" -> "方"
            else -> "吨"
        }
        findViewById<TextView>(R.id.tv_goods_total_value).run {
            text = "${it.deliverWeight} ${cargoCategory}"
        }
        //实际卸货量 单位

        findViewById<TextView>(R.id.et_real_unload_unit).text = cargoCategory
        //回单信息 图片列表
        fragmentFile?.showImageDataNew(it.receiptFileArrayList?.toMutableList() ?: mutableListOf())
        //发货单据 图片列表
        fragment_shipment_file?.showImageDataNew(it.deliverFileArrayList?.toMutableList() ?: mutableListOf())

        // The tail block is set up before the weight text is restored below, so the weight
        // watchers and stream find wk_layout already at its final visibility.
        onShowWK(it)

        //实际卸货量 内容
        findViewById<EditText>(R.id.et_real_unload_value).setText(it.receiveWeight)
        //备注信息
        if (!TextUtils.isEmpty(it.remark)) {
            findViewById<EditText>(R.id.edt_remarks).setText(it.remark)
        }
        //滞期证明
        if (it.showDemurrageProveFlag == true) {
            // With showDemurrageProveFlag true, the fragment shows the existing proofs. When
            // updates are not allowed, editing is switched off and the maximum equals the existing
            // file count, so 2 files give a maximum of 2.
            fragment_file_demurrage?.setVisibility(View.VISIBLE)
            if (it.updateUploadFlag == true) {
                fragment_file_demurrage?.setEditImage(true)
            } else {
                fragment_file_demurrage?.setEditImage(false)
                fragment_file_demurrage?.setMaxCount(it.demurrageProveFileList?.size ?: 0)
            }
            fragment_file_demurrage?.setIcon(false)
            fragment_file_demurrage?.setTv1(false)
            fragment_file_demurrage?.showImageData(it.demurrageProveFileList?.toMutableList() ?: mutableListOf())
        } else {
            fragment_file_demurrage?.setVisibility(View.GONE)
        }

        initOil()
    }

    /**
     * Every listener here is installed before the stored state is applied. setChecked below
     * therefore triggers the checkbox listener, but only if it changes the box's current checked
     * state. When tail payment is not offered, the block is hidden and the oil tip cleared.
     */
    fun onShowWK(it: RspConfirmReceiveGoodsDetail) {
        //尾款是否展示
        if (it.showApplyPayMoneyFlag == true) {
            wk_layout.visibility = View.VISIBLE
            //尾款金额输入框输入限制
            findViewById<InputViewEdit>(R.id.wk_moneny).editText.filters = arrayOf(
                DecimalDigitsInputFilter(2),
                InputFilter.LengthFilter(11)
            )
            //其他金额输入框输入限制
            findViewById<InputViewEdit>(R.id.wk_exist_other_money).editText.filters = arrayOf(
                DecimalDigitsInputFilter(2),
                InputFilter.LengthFilter(11)
            )
            //勾选是否添加尾款
            findViewById<CheckBox>(R.id.wk_cb_select)
                .setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // Checking the box shows the tail amount and the other-fee selector. The
                        // oil field appears only when addOilButton is true or oilFlag is "1", and
                        // the other-fee amount and tip follow the selector's current value.
                        findViewById<InputViewEdit>(R.id.wk_moneny).visibility = View.VISIBLE
                        findViewById<InputViewEditV1>(R.id.input_oil_money).visibility =
                            if (detail?.addOilButton == true || TextUtils.equals(
                                    "1",
                                    detail?.oilFlag
                                )
                            ) View.VISIBLE else View.GONE
                        findViewById<InputViewCheckV2>(R.id.wk_exist_other).visibility =
                            View.VISIBLE

                        if (findViewById<InputViewCheckV2>(R.id.wk_exist_other).check == 1) {
                            ly_free_other_tip.visibility = View.VISIBLE
                            findViewById<InputViewEdit>(R.id.wk_exist_other_money).visibility =
                                View.VISIBLE
                        } else {
                            findViewById<InputViewEdit>(R.id.wk_exist_other_money).visibility =
                                View.GONE
                            ly_free_other_tip.visibility = View.GONE
                        }
                        calculateExpectedPrice()
                        queryTailOilMoneyIfNeed()

                    } else {
                        // Unchecking hides all tail inputs and the oil tip. calculateExpectedPrice
                        // then hides the expected price, since isCalculateExpectedPrice requires
                        // the box to be checked.
                        findViewById<InputViewEdit>(R.id.wk_moneny).visibility = View.GONE
                        findViewById<InputViewEditV1>(R.id.input_oil_money).visibility = View.GONE
                        findViewById<InputViewCheckV2>(R.id.wk_exist_other).visibility = View.GONE
                        findViewById<InputViewEdit>(R.id.wk_exist_other_money).visibility =
                            View.GONE
                        showTailOilTip(null)
                        calculateExpectedPrice()
                    }
                }

            //选择框中有无其他费用
            findViewById<InputViewCheckV2>(R.id.wk_exist_other).setListener(object :
                InputViewCheckV2.Listener() {
                // The recalculation uses the check value passed into this callback rather than
                // reading the widget. queryTailOilMoneyIfNeed, by contrast, reads
                // wk_exist_other.check itself.
                override fun onClickCheck(
                    viewId: Int,
                    view: InputViewCheckV2,
                    check: Int,
                    radioStr: String
                ): Boolean {
                    if (check == 1) {
                        ly_free_other_tip.visibility = View.VISIBLE
                        findViewById<InputViewEdit>(R.id.wk_exist_other_money).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<InputViewEdit>(R.id.wk_exist_other_money).visibility =
                            View.GONE
                        ly_free_other_tip.visibility = View.GONE
                    }
                    calculateExpectedPriceV2(check == 1)
                    queryTailOilMoneyIfNeed()
                    return true
                }
            })

            //此选框是否可操作
            findViewById<CheckBox>(R.id.wk_cb_select).setEnabled(it.checkBoxShowFlag)

            //默认选择是否需要添加尾款
            findViewById<CheckBox>(R.id.wk_cb_select).setChecked(it.checkBoxValue)
            //默认展示尾款金额
            findViewById<InputViewEdit>(R.id.wk_moneny).setContent(it.taxPayMoney)
            //默认展示其他费用金额
            findViewById<InputViewEdit>(R.id.wk_exist_other_money).setContent(it.otherMoney)
            //默认其他费用状态是否展示
            if (TextUtils.equals("1", it.otherMoneyFlag)) {
                // A stored otherMoneyFlag of "1" selects option 1 and shows the amount field. Any
                // other value selects option 2 and hides it.
                findViewById<InputViewCheckV2>(R.id.wk_exist_other).setCheck(1)
                findViewById<InputViewEdit>(R.id.wk_exist_other_money).visibility = View.VISIBLE
                ly_free_other_tip.visibility = View.VISIBLE
            } else {
                findViewById<InputViewCheckV2>(R.id.wk_exist_other).setCheck(2)
                findViewById<InputViewEdit>(R.id.wk_exist_other_money).visibility = View.GONE
                ly_free_other_tip.visibility = View.GONE
            }

            // Fetches the tail-oil tip once for the restored amounts, or clears it when the box
            // ended up unchecked.
            queryTailOilMoneyIfNeed()

        } else {
            wk_layout.visibility = View.GONE
            showTailOilTip(null)
        }
    }

    /**
     * Posts EventWaybillPickSuccess tagged "unload" with the order id (empty if detail is null),
     * opens the success screen and closes this one.
     */
    @LiveDataMatch
    fun onconfirmReceiveSuccess() {
        RxBusEventManager.postEvent(
            EventWaybillPickSuccess(
                detail?.orderId ?: "",
                "unload"
            )
        )
        Toast.makeText(this, "确认卸货成功", Toast.LENGTH_LONG).show()
        WaybillUnloadSuccessActivity.start(this, detail?.orderId ?: "")
        finish()
    }

    /**
     * Receives the limit-check message, showing null as empty text. The dialog's OK submits with
     * refundOilFlag "2", and its cash option submits with "1".
     */
    @LiveDataMatch
    fun onCheckTailOilMoneyLimit(msg: String?) {
        val feeConfirmationDialog =
             FeeConfirmationDialog(true, "费用提交确认", msg ?: "")
        feeConfirmationDialog.setListener(object: FeeConfirmationDialog.Listener() {
            override fun onClickOkListener() {
                confirmReceiveGoods()
            }

            override fun onClickCashListener() {
                confirmReceiveGoods2()
            }
        })
        feeConfirmationDialog.show(this)
    }

    @LiveDataMatch
    fun onQueryTailOilMoney(data: RspQueryTailOilMoney) {
        showTailOilTip(data)
    }

    /**
     * Clears the tip unless the tail block is visible and checked. The order id, taken from detail
     * or the intent, is parsed as a Long after trimming, so " 123 " gives 123. A non-numeric id or
     * an unusable tail amount also clears the tip instead of querying.
     */
    private fun queryTailOilMoneyIfNeed() {
        if (wk_layout.visibility != View.VISIBLE || !wk_cb_select.isChecked) {
            showTailOilTip(null)
            return
        }
        val payNodeMoney = payNodeMoneyAllOrNull()
        val orderId = detail?.orderId ?: mOrderId
        val cargoInfoId = orderId.trim().toLongOrNull()
        if (payNodeMoney == null || cargoInfoId == null) {
            showTailOilTip(null)
            return
        }
        viewModel.queryTailOilMoney(
            ReqQueryTailOilMoney(
                cargoInfoId,
                payNodeMoney
            )
        )
    }

    /**
     * Adds the other fees to the tail amount only when other fees are selected (check 1), so
     * "120." and "30.5" give 150.5. An empty other amount counts as zero, but an unusable tail
     * amount makes the whole result null.
     */
    private fun payNodeMoneyAllOrNull(): BigDecimal? {
        val walletMoney = toMoneyOrNull(wk_moneny.content) ?: return null
        if (wk_exist_other.check != 1) {
            return walletMoney
        }
        val otherMoney = toMoneyOrNull(wk_exist_other_money.content) ?: BigDecimal.ZERO
        return walletMoney.add(otherMoney)
    }

    /**
     * Trims spaces and trailing dots so that partly typed values still parse: " 12.50 " gives
     * 12.50 and "12." gives 12. Empty text, a lone sign, or anything BigDecimal cannot read gives
     * null.
     */
    private fun toMoneyOrNull(value: String?): BigDecimal? {
        val text = value?.trim()?.trimEnd('.') ?: ""
        if (text.isEmpty() || text == "-" || text == "+") return null
        return text.toBigDecimalOrNull()
    }

    /**
     * The tip appears only for a positive waitApplyOilMoney. A null response, a null amount, zero,
     * or a negative value empties and hides it.
     */
    private fun showTailOilTip(data: RspQueryTailOilMoney?) {
        val waitApplyOilMoney = data?.waitApplyOilMoney
        if (waitApplyOilMoney == null || waitApplyOilMoney <= BigDecimal.ZERO) {
            findViewById<TextView>(R.id.tv_tail_oil_tip).text = ""
            findViewById<TextView>(R.id.tv_tail_oil_tip).setVisible(false)
            return
        }
        findViewById<TextView>(R.id.tv_tail_oil_tip).text = data?.tip ?: ""
        findViewById<TextView>(R.id.tv_tail_oil_tip).setVisible(true)
    }

    /**
     * True when the tail block is visible and checked with a tail amount entered, and either
     * sixPrice is present or delistDifference is present for a non-company user.
     */
    private fun isCalculateExpectedPrice(): Boolean {
        return ((sixPrice).isNotNullOrNotEmpty()
                && (findViewById<InputViewEdit>(R.id.wk_moneny).content).isNotNullOrNotEmpty()
                && wk_layout.visibility == View.VISIBLE
                && wk_cb_select.isChecked
                )
                ||
                //非企业用户需要算上发货差
                ((delistDifference).isNotNullOrNotEmpty()
                        && (findViewById<InputViewEdit>(R.id.wk_moneny).content).isNotNullOrNotEmpty()
                        && wk_layout.visibility == View.VISIBLE
                        && wk_cb_select.isChecked
                        && !company
                        )
    }

    /**
     * Other fees count only when they are both selected (check 1) and entered, and otherwise count
     * as 0.00. Example: a tail of 1000 plus other fees of 200, minus fivePrice 30, sixPrice 20 and
     * delistDifference 50, gives 1100.0, shown as 预计到手1100.0元.
     */
    fun calculateExpectedPrice() {
        if (isCalculateExpectedPrice()) {
            var moneny = findViewById<InputViewEdit>(R.id.wk_moneny).content

            var otherMoney = if ((findViewById<InputViewEdit>(R.id.wk_exist_other_money).content).isNotNullOrNotEmpty() && findViewById<InputViewCheckV2>(
                    R.id.wk_exist_other
                ).check == 1
            ) {
                findViewById<InputViewEdit>(R.id.wk_exist_other_money).content
            } else {
                "0.00"
            }
            // 预计到手 =（尾款金额+其他费用金额）- fivePrice - sixPrice - 发货差
            val expectedPrice =
                ((moneny.toDouble() + otherMoney.toDouble()) - (fivePrice?.toDoubleOrNull() ?: 0.0) - (sixPrice?.toDoubleOrNull()
                    ?: 0.0) - (delistDifference?.toDoubleOrNull() ?: 0.0)).roundTo2DecimalPlaces()

            findViewById<TextView>(R.id.expected_price).setVisible(true)
            findViewById<TextView>(R.id.expected_price).text = "预计到手${expectedPrice}元"
        } else {
            findViewById<TextView>(R.id.expected_price).setVisible(false)
        }
    }

    // 保留两位小数
    private fun Double.roundTo2DecimalPlaces(): Double {

        // BigDecimal.valueOf rounds the value as it prints, so 2.675 rounds half-up to 2.68.
        return BigDecimal.valueOf(this).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * Uses the same formula as calculateExpectedPrice, but whether other fees count comes from
     * isHaveOther, which the other-fee selector's click callback supplies.
     */
    fun calculateExpectedPriceV2(isHaveOther: Boolean) {
        if (isCalculateExpectedPrice()) {
            var moneny = findViewById<InputViewEdit>(R.id.wk_moneny).content

            var otherMoney = if ((findViewById<InputViewEdit>(R.id.wk_exist_other_money).content).isNotNullOrNotEmpty() && isHaveOther
            ) {
                findViewById<InputViewEdit>(R.id.wk_exist_other_money).content
            } else {
                "0.00"
            }
            // 预计到手 =（尾款金额+其他费用金额）- fivePrice - sixPrice - 发货差
            val expectedPrice =
                ((moneny.toDouble() + otherMoney.toDouble()) - (fivePrice?.toDoubleOrNull() ?: 0.0) - (sixPrice?.toDoubleOrNull()
                    ?:0.0) - (delistDifference?.toDoubleOrNull() ?: 0.0)).roundTo2DecimalPlaces()

            findViewById<TextView>(R.id.expected_price).setVisible(true)
            findViewById<TextView>(R.id.expected_price).text = "预计到手${expectedPrice}元"
        } else {
            findViewById<TextView>(R.id.expected_price).setVisible(false)
        }
    }


    /**
     * Each row shows a 1-based label beside the item string, so the item at adapter position 1 is
     * labelled 货物明细(2).
     */
    private class MyAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.waybill_unload_goods_info_item) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tv_name, "货物明细(${helper.adapterPosition + 1})")
                    .setText(R.id.tv_name_value, item)
        }
    }


}
