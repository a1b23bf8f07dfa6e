/*
 * Drives the screen where the user confirms, or adjusts, delivery of a waybill's cargo. It loads
 * the pre-delivery detail through the view model and builds one goods view per cargo entry. It
 * also sets up the delivery-document and demurrage-proof uploaders and a settlement-way picker.
 * Submission runs in stages: a tap validates the inputs and sends a pre-check, and a passing or
 * confirmed pre-check calls proceedWithConfirmDeliverGoods, which rebuilds the request, has the
 * summed delivery weight checked and only then calls confirmDeliverGoods. The fields detail,
 * chooseFlag, readPayType and the popup's bank views are shared between the loaded-data handler,
 * the settlement popup and the bank dialog callbacks. The enter flag selects first confirmation
 * (0) or adjustment (anything else), which changes the title, endpoint, date field and demurrage
 * section.
 */
package com.zalravo.shipping.waybill.module.shipment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.pluginserver.ACertificateServer
import com.zalravo.comm.pluginserver.AWisdomServer
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.ui.ShipAccountAbnormalDialog
import com.zalravo.comm.utils.ex.AnyUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.utils.imgloader.ImgUtil
import com.zalravo.comm.widget.AppToolber
import com.zalravo.comm.widget.inputv2.InputViewClick
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.event.EventWaybillPickSuccess
import com.zalravo.shipping.waybill.module.pick.widget.WayBillBankSelectDialog
import com.zalravo.shipping.waybill.module.shipment.model.WaybillShipmentModel
import com.zalravo.shipping.waybill.module.shipment.widget.WaybillShipmentDateView
import com.zalravo.shipping.waybill.module.shipment.widget.WaybillShipmentGoodsInfoView
import com.zalravo.shipping.waybill.req.Cargo
import com.zalravo.shipping.waybill.req.ImageUrl
import com.zalravo.shipping.waybill.req.PayType
import com.zalravo.shipping.waybill.req.ReqCheckConfirmDeliverGoods
import com.zalravo.shipping.waybill.req.ReqCheckDeliverWeight
import com.zalravo.shipping.waybill.req.ReqConfirmDeliverGoods
import com.zalravo.shipping.waybill.req.RspBank
import com.zalravo.shipping.waybill.req.RspConfirmDeliverGoodsDetail

import kotlin.jvm.JvmStatic

class WaybillShipmentActivity : BaseActivity<WaybillShipmentModel>() {

    companion object {
        /**
         * These keys are written by start and read back by the lazy fields below, so each pair
         * must stay identical.
         */
        private const val EXTRA_WAYBILL_ORDER_ID = "extra_waybill_order_id"
        private const val EXTRA_WAYBILL_DETAIL_ID = "extra_waybill_detail_id"
        private const val EXTRA_WAYBILL_FLAG = "extra_waybill_flag"

        /**
         * Packs the enter flag and both ids into the launch intent; a null context makes the call
         * a no-op.
         */
        @JvmStatic
        fun start(enterFlag: Int, context: Context?, orderId: String, detailId: String) {
            if (context == null) {
                return
            }
            val intent = Intent(context, WaybillShipmentActivity::class.java)
            intent.putExtra(EXTRA_WAYBILL_FLAG, enterFlag)
            intent.putExtra(EXTRA_WAYBILL_ORDER_ID, orderId)
            intent.putExtra(EXTRA_WAYBILL_DETAIL_ID, detailId)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the launch intent on first use; a missing extra becomes an empty string, which is
     * then sent as-is in every request.
     */
    private val mOrderId by lazy { intent.getStringExtra(EXTRA_WAYBILL_ORDER_ID) ?: "" }
    private val mDetailId by lazy { intent.getStringExtra(EXTRA_WAYBILL_DETAIL_ID) ?: "" }
    /**
     * 0, also the default when the extra is absent, means first confirmation; any other value is
     * handled as an adjustment.
     */
    private val mEnterFlag by lazy { intent.getIntExtra(EXTRA_WAYBILL_FLAG, 0) }
    override fun getLayout() = R.layout.waybill_shipment_activity

    /**
     * Last loaded pre-delivery detail; the settlement popup reads its sub-account and read-only
     * pay settings, and the success handler reads its delivery address.
     */
    var detail : RspConfirmDeliverGoodsDetail? = null

    var fragmentFile: WaybillShipmentFileFragment? = null
    var fragment_file_demurrage: WaybillShipmentFileFragment? = null

    override fun bindView(bundle: Bundle?) {

        // 定位
        viewModel.initLocation(this)

        // 上传发货单据
        fragmentFile = supportFragmentManager.findFragmentById(R.id.fragment_file) as WaybillShipmentFileFragment
        val btnCommit = findViewById<TextView>(R.id.btn_commit)
        // Stays disabled until onBeforeDeliverCargoQuery receives a detail, so nothing can be
        // submitted before the cargo views exist.
        btnCommit.isEnabled = false
        fragmentFile?.setTv1(false)
        fragmentFile?.needWater(true, mOrderId)

        // Only first confirmation asks for the actual delivery date; in adjustment mode the date
        // view is hidden and never read.
        if(mEnterFlag == 0){
            findViewById<AppToolber>(R.id.toolbar_free_apply).setTitle("确认发货")
            findViewById<WaybillShipmentDateView>(R.id.input_choose_date).visibility = View.VISIBLE
        }else {
            findViewById<AppToolber>(R.id.toolbar_free_apply).setTitle("确认发货调整")
            findViewById<WaybillShipmentDateView>(R.id.input_choose_date).visibility = View.GONE
        }

        // 滞期证明
        fragment_file_demurrage = supportFragmentManager.findFragmentById(R.id.fragment_file_demurrage) as WaybillShipmentFileFragment
        // The demurrage uploader starts with a limit of three images; onBeforeDeliverCargoQuery
        // lowers it to the existing file count when editing is off.
        fragment_file_demurrage?.setTitle("滞期证明")
        fragment_file_demurrage?.setMaxCount(3)
        bindClickEvent(btnCommit)

        //选择支付方式
        val inputviewClick = findViewById<InputViewClick>(R.id.input_choose_pay_way)
        // When the loaded readPayType is "1" the pay way is read-only: the tap is ignored and
        // onBeforeDeliverCargoQuery also hides the arrow.
        inputviewClick.setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                if(TextUtils.equals("1", readPayType)) return
                initPopWindow(view)
            }
        })
    }

    override fun initData() {
      // The answer arrives in onBeforeDeliverCargoQuery, which fills the whole form.
      viewModel?.beforeDeliverCargoQuery(this, mOrderId)

    }

    /**
     * Bound only to the commit button. It runs every validation in order and stops silently at the
     * first failure: each goods view's own check, the delivery documents, the demurrage proof when
     * that section is visible, and, on first confirmation, a non-empty delivery date. Only if all
     * pass does it send the pre-check with order id, detail id and cargo list. Its result lands in
     * onCheckConfirmDeliverGoodsSuccess or onCheckConfirmDeliverGoodsFail.
     */
    override fun onSingleClick(v: View) {

        val reqDeliver = ReqConfirmDeliverGoods()

        if(mEnterFlag == 0){
            reqDeliver.setPath("ship-app/shipOrder/transportDeliver/confirmDeliverGoods")
        }else {
            reqDeliver.setPath("ship-app/shipOrder/transportDeliver/updateConfirmDeliverGoods")
        }

        // 货物列表
        val arrayList = mutableListOf<Cargo>()
        val linearLayout = findViewById<LinearLayout>(R.id.refresh_waybill_shipment)
        val childSize = linearLayout.childCount
        for (i in 0 until childSize){
            val childAt = linearLayout.getChildAt(i)
            // Every child is cast to a goods view; onBeforeDeliverCargoQuery adds nothing else to
            // this layout.
            val waybillShipmentGoodsInfoView = childAt as WaybillShipmentGoodsInfoView
            if (!waybillShipmentGoodsInfoView.check()) {
                return
            }
            arrayList.add(waybillShipmentGoodsInfoView.getValue())
        }
        reqDeliver.cargoList = arrayList

        //发货单据数据
        val imageUrls = arrayListOf<ImageUrl>()
        val ok = fragmentFile?.checkParamsNew(imageUrls,"请上传发货单据！") ?: false
        if (!ok) {
            return
        }
        reqDeliver.orderId = mOrderId
        reqDeliver.detailId=mDetailId
        reqDeliver.deliverFileArrayList = imageUrls           //发货图片集合

        //滞期证明数据
        if(fragment_file_demurrage?.isVisibility() == true){
            val imageStrs = arrayListOf<String>()

            // A missing fragment counts as passing here.
            val  has = fragment_file_demurrage?.checkParams(imageStrs) ?: true
            if(!has){
                return
            }
            reqDeliver.showDemurrageProveFlag = true
            reqDeliver.updateUploadFlag = fragment_file_demurrage?.edit ?: false
            reqDeliver.demurrageProveFileList = imageStrs      //滞期图片集合
        }else {
            //隐藏滞期证明上传框
            reqDeliver.showDemurrageProveFlag = false
        }
        // The chosen settlement becomes the pay type string, e.g. auto settlement gives "3"; with
        // nothing chosen it is "0".
        reqDeliver.payType = "$chooseFlag"
        reqDeliver.cardId = viewModel?.selectData?.cid.toString()

        //实际发货时间
        if(mEnterFlag == 0){
            val date = findViewById<WaybillShipmentDateView>(R.id.input_choose_date).getDate()
            reqDeliver.shipownerDeliveryTime = date
            if(TextUtils.isEmpty(reqDeliver.shipownerDeliveryTime)){
                showToast("实际发货时间不能为空")
                return
            }
        }
        // 特殊校验
        var req = ReqCheckConfirmDeliverGoods()
        req.orderId = mOrderId
        req.detailId=mDetailId
        req.cargoList = arrayList
        viewModel?.checkConfirmDeliverGoods(req)
    }
    private var ivBankIcon: ImageView? = null
    private var tvBankInfo: TextView? = null
    private var viewLine2: View? = null
    private var llChooseBank: LinearLayout? = null
    /**
     * Builds a new full-screen popup on every call and keeps its bank-row views in fields, so
     * onQueryBankSuccess can fill them once a bank is picked. Because the bank row starts hidden
     * and empty in each new popup, the first tap on the auto option only asks for the bank list.
     */
    fun initPopWindow(inputViewClick: InputViewClick){
        val child = LayoutInflater.from(this).inflate(R.layout.waybill_pick_popu, null, false)
        val view1 = child.findViewById<View>(R.id.view1)
        viewLine2 = child.findViewById(R.id.view_line2)
        llChooseBank = child.findViewById(R.id.ll_choose_bank)
        val tvChooseBank = child.findViewById<TextView>(R.id.tv_choose_bank)
        val ivClose = child.findViewById<ImageView>(R.id.iv_close)
        ivBankIcon = child.findViewById(R.id.iv_bank_icon)
        tvBankInfo = child.findViewById(R.id.tv_bank_info)
        val tvHandlePay = child.findViewById<TextView>(R.id.tv_handle_pay)
        val flHandle: RelativeLayout = child.findViewById(R.id.rl_handle)
        val flAuto: RelativeLayout = child.findViewById(R.id.rl_auto)
        val ivHandleChoose: ImageView = child.findViewById(R.id.iv_handle_choose)
        val ivAutoChoose: ImageView = child.findViewById(R.id.iv_auto_choose)
        val popupWindow = PopupWindow(child, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        llChooseBank?.visibility = View.GONE
        viewLine2?.visibility = View.GONE
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A transparent background plus view1 and the close icon give the user two ways to dismiss
        // the full-screen popup.
        popupWindow.showAtLocation(findViewById<View>(R.id.input_choose_pay_way), Gravity.CENTER, 0, 0)

        view1.setOnClickListener { popupWindow.dismiss() }
        ivClose.setOnClickListener { popupWindow.dismiss() }

        tvHandlePay.setOnClickListener { AWisdomServer.getPluginServer().tryItNow(this) }

        tvChooseBank.setOnClickListener {
            viewModel?.queryBank()
        }
        if(TextUtils.equals("1", detail?.subsidiaryFlag)){
            //支持子母账户时不允许选择手动结算
            if(TextUtils.equals("2",detail?.readPayType)){
                flHandle.visibility = View.GONE
                tvHandlePay.visibility = View.GONE
            }
        }
        // Restores the highlight of the current choice; with chooseFlag 0 both options keep their
        // layout defaults.
        if (chooseFlag == 1) {
            flHandle.setBackgroundResource(R.drawable.waybill_popu_shape_select)
            ivHandleChoose.setBackgroundResource(R.drawable.popu_select)
            flAuto.setBackgroundResource( R.drawable.waybill_popu_shape)
            ivAutoChoose.setBackgroundResource(R.drawable.popu_unselect)

        } else if (chooseFlag == 3) {

            flAuto.setBackgroundResource( R.drawable.waybill_popu_shape_select)
            ivAutoChoose.setBackgroundResource(R.drawable.popu_select)
            ivHandleChoose.setBackgroundResource(R.drawable.popu_unselect)
        }
        // Choosing manual settlement needs no bank: it sets the field text, records 1 and closes
        // the popup.
        flHandle.setOnClickListener {
            flHandle.setBackgroundResource(R.drawable.waybill_popu_shape_select)
            flAuto.setBackgroundResource(R.drawable.waybill_popu_shape)
            ivHandleChoose.setBackgroundResource(R.drawable.popu_select)
            ivAutoChoose.setBackgroundResource(R.drawable.popu_unselect)
            inputViewClick.setContent("手动结算")
            chooseFlag = 1
            popupWindow.dismiss()
        }

        // Auto settlement needs a bank shown in the popup. While the bank text is empty, the tap
        // only queries banks, and the answer goes to onQueryBankSuccess. Once the text is filled,
        // the tap marks the selected bank's pay type as bank pay, records 3 and closes the popup.
        flAuto.setOnClickListener {
            if (TextUtils.isEmpty(tvBankInfo?.text)) {
                viewModel?.queryBank()
            } else {

                flAuto.setBackgroundResource(R.drawable.waybill_popu_shape_select)
                flHandle.setBackgroundResource(R.drawable.waybill_popu_shape)
                ivAutoChoose.setBackgroundResource(R.drawable.popu_select)
                ivHandleChoose.setBackgroundResource(R.drawable.popu_unselect)
                val data: RspBank? = viewModel?.selectData
                data?.payType = PayType.PAY_TYPE_BANK.info()
                inputViewClick.setContent("自动结算")
                chooseFlag = 3
                popupWindow.dismiss()
            }
        }

    }

    /**
     * 0 = nothing chosen, 1 = manual, 3 = auto; seeded from the loaded detail's payType and
     * changed by the popup.
     */
    private var chooseFlag = 0
    /**
     * Copied from the loaded detail; "1" makes the pay way read-only.
     */
    private var readPayType : String? = ""

    @LiveDataMatch(tag = "发货信息")
    fun onBeforeDeliverCargoQuery(detail: RspConfirmDeliverGoodsDetail) {

        this.detail = detail
        if (AnyUtil.isNull(detail)) {
            findViewById<TextView>(R.id.btn_commit).isEnabled = false
            return
        } else {
            findViewById<TextView>(R.id.btn_commit).isEnabled = true
        }
        findViewById<TextView>(R.id.tv_order_id).text = detail.orderId
        //动态加载货物列表数据
        val linearLayout = findViewById<LinearLayout>(R.id.refresh_waybill_shipment)
        linearLayout.removeAllViews()
        // Example: two cargo entries give true, while one entry or a null list gives false; each
        // goods view is told whether it shares the screen with others.
        var  isMultiCargo = detail.cargoList?.size ?: 0 > 1
        detail.cargoList?.forEach { cargo ->
            val view = WaybillShipmentGoodsInfoView(this)
            linearLayout.addView(view)
            view.setIsMultiCargo(isMultiCargo)
            view.showNameData(cargo)
        }

        //发货单据图片
        fragmentFile?.showImageDataNew(detail.deliverFileArrayList ?: mutableListOf())

        //处理滞期证明
        val showDemurrage = detail.showDemurrageProveFlag ?: false
        // Demurrage proof is shown only on first confirmation; in adjustment mode the section is
        // hidden, so submissions send showDemurrageProveFlag false.
        if (showDemurrage && mEnterFlag == 0) {
            fragment_file_demurrage?.setVisibility(View.VISIBLE)

            //滞期证明可编辑
            if (detail.updateUploadFlag ?: false) {
                fragment_file_demurrage?.setEditImage(true)
            } else {
                fragment_file_demurrage?.setEditImage(false)
                // Read-only proof: the limit equals the existing file count, e.g. two files cap it
                // at two, so nothing can be added.
                fragment_file_demurrage?.setMaxCount(detail.demurrageProveFileList?.size ?: 0)
            }

            //不显示图标
            fragment_file_demurrage?.setIcon(false)

            //隐藏头部信息
            fragment_file_demurrage?.setTv1(false)


            fragment_file_demurrage?.showImageData(detail.demurrageProveFileList ?: mutableListOf())
        } else {
            fragment_file_demurrage?.setVisibility(View.GONE)
        }

        readPayType = detail.readPayType
        //获取支付方式的
        ViewUtil.setVisible(findViewById(R.id.input_choose_pay_way), TextUtils.equals("1", detail.showPayType))
        // A payType other than "1" or "3" leaves chooseFlag and the field text unchanged.
        if (TextUtils.equals("1", detail.payType)) {
            chooseFlag = 1
            findViewById<InputViewClick>(R.id.input_choose_pay_way).setContent("手动结算")
        } else if (TextUtils.equals("3", detail.payType)) {
            findViewById<InputViewClick>(R.id.input_choose_pay_way).setContent("自动结算")
            chooseFlag = 3
        }
        findViewById<InputViewClick>(R.id.input_choose_pay_way).setArrowVisible(!(TextUtils.equals("1", detail.readPayType)))
    }

    @LiveDataMatch(tag = "校验成功")
    fun onCheckConfirmDeliverGoodsSuccess(rsp: BaseRsp<ResultData>?) {
        // A null response is ignored; otherwise the pre-check passed and the real submission
        // starts.
        if (rsp == null) return
        proceedWithConfirmDeliverGoods()
    }

    @LiveDataMatch(tag = "校验失败")
    fun onCheckConfirmDeliverGoodsFail(rsp: BaseRsp<ResultData>?) {

        if(rsp == null) return
        val code = rsp.data?.resultCode ?: ""
        // For this result code, the server message is shown as a warning: confirming continues
        // with submission, and cancelling closes the screen. Any other code only shows the
        // message.
        if (TextUtils.equals("SCM0000027", code)) {
            val builder = DialogBuilder()
            builder.setTitle("提醒")
            builder.setMessage(rsp.data?.resultMsg ?: "")
            builder.setOKTextListener("确认") { d, _ ->
                d.dismiss()
                //继续执行其他逻辑
                proceedWithConfirmDeliverGoods()
            }
            builder.setCancelTextListener("取消") { d, _ ->
                d.dismiss()
                finish()
            }
            showDialog(builder)
            return
        }
        showDialogToast(rsp.data?.resultMsg)
    }

    /**
     * Rebuilds the same request as onSingleClick from the current views, so edits made while a
     * dialog was open are included. The check calls have no early returns here; they run only to
     * fill the image lists.
     */
    private fun proceedWithConfirmDeliverGoods() {
        val reqDeliver = ReqConfirmDeliverGoods()

        if(mEnterFlag == 0){
            reqDeliver.setPath("ship-app/shipOrder/transportDeliver/confirmDeliverGoods")
        }else {
            reqDeliver.setPath("ship-app/shipOrder/transportDeliver/updateConfirmDeliverGoods")
        }

        // 货物列表
        val arrayList = mutableListOf<Cargo>()
        val linearLayout = findViewById<LinearLayout>(R.id.refresh_waybill_shipment)
        val childSize = linearLayout.childCount
        for (i in 0 until childSize){
            val childAt = linearLayout.getChildAt(i)
            val waybillShipmentGoodsInfoView = childAt as WaybillShipmentGoodsInfoView
            arrayList.add(waybillShipmentGoodsInfoView.getValue())
        }
        reqDeliver.cargoList = arrayList

        //发货单据数据
        val imageUrls = arrayListOf<ImageUrl>()
        fragmentFile?.checkParamsNew(imageUrls,"请上传发货单据！")
        reqDeliver.orderId = mOrderId
        reqDeliver.detailId=mDetailId
        reqDeliver.deliverFileArrayList = imageUrls           //发货图片集合

        //滞期证明数据
        if(fragment_file_demurrage?.isVisibility() == true){
            val imageStrs = arrayListOf<String>()
            fragment_file_demurrage?.checkParams(imageStrs)
            reqDeliver.showDemurrageProveFlag = true
            reqDeliver.updateUploadFlag = fragment_file_demurrage?.edit ?: false
            reqDeliver.demurrageProveFileList = imageStrs      //滞期图片集合
        }else {
            //隐藏滞期证明上传框
            reqDeliver.showDemurrageProveFlag = false
        }
        reqDeliver.payType = "$chooseFlag"
        reqDeliver.cardId = viewModel?.selectData?.cid.toString()

        //实际发货时间
        if(mEnterFlag == 0){
            val date = findViewById<WaybillShipmentDateView>(R.id.input_choose_date).getDate()
            reqDeliver.shipownerDeliveryTime = date
        }
        // Sums each cargo's delivery weight; unparseable or null weights count as 0. Example:
        // "12.5", "abc" and "7.5" give 20.0, sent as "20.0".
        val sum = reqDeliver.cargoList?.sumOf { it.deliverWeight?.toDoubleOrNull() ?: 0.0 } ?: 0.0
        // The weight check decides the final step. Code SCM0000026 shows the server message with a
        // choice between going back to edit, which only dismisses, and submitting anyway. Any
        // other code submits directly.
        viewModel.execute(ReqCheckDeliverWeight(mOrderId,sum.toString()))  { rsp ->
            if(TextUtils.equals("SCM0000026",rsp.code)){
                val builder = DialogBuilder()
                builder.setTitle("提醒")
                builder.setMessage(rsp.msg)
                builder.setOKTextListener("重新填写") { d, _ ->
                    d.dismiss()
                }
                // The cancel-side button is the one that submits, so the OK button leaves the form
                // open for editing.
                builder.setCancelTextListener("填写无误，确认发货") { d, _ ->
                    d.dismiss()
                    viewModel?.confirmDeliverGoods(mEnterFlag,reqDeliver)
                }
                showDialog(builder)
            } else {
                viewModel?.confirmDeliverGoods(mEnterFlag, reqDeliver)
            }
        }
    }

    @LiveDataMatch(tag = "发货成功")
    fun onConfirmDeliverGoodsSuccess() {
        RxBusEventManager.postEvent(EventWaybillPickSuccess())
        val address = detail?.deliverAddress
        address?.apply {
            WaybillDeliverSuccessActivity.start(this@WaybillShipmentActivity, mOrderId, this)
        }?:let {
            Toast.makeText(this, "发货成功", Toast.LENGTH_LONG).show()
        }
        finish()
    }

    @LiveDataMatch(tag = "发货失败")
    fun onConfirmDeliverGoodsFail(rsp: BaseRsp<ResultData>?) {

        if(rsp == null) return
        // For this result code, a dialog that can't be cancelled offers the ship management screen
        // through the cancel-side button; the OK button only dismisses.
        if(TextUtils.equals("OTS014049", rsp.data?.resultCode)){

            val builder = DialogBuilder()
            builder.setCancelable(false)

            builder.setMessage(rsp.data?.resultMsg)
            builder.setCancelText("去完善")
            builder.setOKText("确定")
            builder.setCancelListener { d, _ ->
                ACertificateServer.getPluginServer()?.openShipManagementActivity(this, "4")
                d.dismiss()
            }
            builder.setOkListener { d, _ ->
                d.dismiss()
            }
            showDialog(builder)
        } else {
            val message = rsp.msg
            // Other failures use the account-abnormal dialog when hasOnlineServiceEntry accepts
            // the message, else a plain message dialog.
            if (ShipAccountAbnormalDialog.hasOnlineServiceEntry(message)) {
                ShipAccountAbnormalDialog.newInstance(message ?: "")
                    .show(this)
            } else {
                showDialogToast(message)
            }
        }

    }


    @LiveDataMatch()
    fun onQueryBankSuccess(bankList: PageList<RspBank>){
        val buidler = WayBillBankSelectDialog(this).setIOnItemClick(object : WayBillBankSelectDialog.IOnItemClick{
            override fun onSelectPay(dialog: WayBillBankSelectDialog, data: RspBank) {
                dialog?.dismiss()
                viewModel?.selectData = data ?: RspBank()
            }

            override fun onSelectBank(dialog: WayBillBankSelectDialog, data: RspBank) {
                dialog?.dismiss()
                val cardNo = data?.bankCardNo
                viewModel?.selectData = data ?: RspBank()
                val sb = StringBuffer().append(data?.bankName).append(cardNo?.substring(cardNo.length - 4));
                llChooseBank?.visibility = View.VISIBLE
                viewLine2?.visibility = View.VISIBLE
                tvBankInfo?.text = sb.toString()
                if (!TextUtils.isEmpty(data?.logo)) {
                    // ivBankIcon is set by initPopWindow, so this path relies on the popup having
                    // been opened first.
                    ImgUtil.loadUrl(ivBankIcon!!, HttpURLConfig.getUrlImage(data?.logo))
                } else {
                    ivBankIcon?.setImageResource(R.drawable.waybill_bankpay)
                }
            }

            override fun onSelectAdd(dialog: WayBillBankSelectDialog) {
                dialog?.dismiss()
                AWisdomServer.getPluginServer()?.openAddBank(this@WaybillShipmentActivity, "0")
           }
        })
            .setData(bankList.rootArray, viewModel?.selectData)
        buidler.show(findViewById<InputViewClick>(R.id.input_choose_pay_way))
    }

}
