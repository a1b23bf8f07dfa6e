/*
 * Shows one exception record and lets the user submit feedback with proof files for it. start puts
 * the exception id in the intent. bindView reads the id, and initData uses it to ask
 * HandleExceptionBillModel for the detail. queryExceptionDetailSuccess then fills the text views
 * and the file fragment. The feedback button checks the files through the fragment and sends a
 * ReqExceptionFeedback. exceptionFeedbackSuccess posts an RxBus event and closes the screen.
 */
package com.zalravo.shipping.waybill.module.exceptionHandle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.exceptionHandle.model.HandleExceptionBillModel
import com.zalravo.shipping.waybill.module.exceptionHandle.model.req.ReqExceptionFeedback
import com.zalravo.shipping.waybill.module.exceptionHandle.model.req.ReqQueryExceptionDetail
import com.zalravo.shipping.waybill.module.exceptionHandle.model.rsp.RspQueryExceptionDetail
import com.zalravo.shipping.waybill.module.shipment.WaybillShipmentFileFragment
import kotlin.jvm.JvmStatic

/**
 * 反馈异常
 */
open class ExceptionFeedbackActivity : BaseActivity<HandleExceptionBillModel>() {
    companion object {
        @JvmStatic
        fun start(context: Context?, exceptionId: String?) {
            // A null context makes this a silent no-op.
            if (context == null) {
                return
            }
            // This extra key must match the one bindView reads.
            Intent(context, ExceptionFeedbackActivity::class.java).let { intent ->
                intent.putExtra("exceptionId", exceptionId)
                context.startActivity(intent)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.waybill_feedback_activity
    }




    var exceptionId: String? = null
    var fragment_file: WaybillShipmentFileFragment? = null



    override fun bindView(bundle: Bundle?) {

        // initData builds its request from this field, so it has to be set here first.
        exceptionId = intent.getStringExtra("exceptionId")

        // The cast is non-null, so the layout must contain this fragment or bindView throws.
        fragment_file = supportFragmentManager.findFragmentById(R.id.fragment_file) as WaybillShipmentFileFragment
        fragment_file?.setTitle("上传证明材料：")
        fragment_file?.setMaxCount(10)
        fragment_file?.setIcon(false)

        fragment_file?.setTv1(false)



        findViewById<TextView>(R.id.btn_close).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.btn_feedback).setOnClickListener {
            val mReqExceptionFeedback = ReqExceptionFeedback()
            mReqExceptionFeedback.exceptionId = exceptionId
            // The request holds this same list object, so anything checkParams adds to it is what
            // gets sent.
            val fileList = ArrayList<String>()
            // If the fragment is null the check counts as failed and nothing is submitted.
            val checkParams = fragment_file?.checkParams(fileList, "上传证明材料！") ?: false
            mReqExceptionFeedback.fileList = fileList
            if (checkParams) {
                getViewModel(HandleExceptionBillModel::class.java).carrierChangeApply(
                    mReqExceptionFeedback
                )
            }
        }


    }

    override fun initData() {
        val reqQueryExceptionDetail = ReqQueryExceptionDetail()
        reqQueryExceptionDetail.exceptionId = exceptionId
        getViewModel(HandleExceptionBillModel::class.java).queryExceptionDetail(reqQueryExceptionDetail)

    }

    /**
     * 查询异常详情成功
     */
    @LiveDataMatch
    fun queryExceptionDetailSuccess(rspQueryExceptionDetail: RspQueryExceptionDetail) {
        // exceptionDetail may be null; each view then gets null text, and the fragment gets an
        // empty list instead of null.
        val exceptionDetail = rspQueryExceptionDetail.exceptionDetail

        // 异常单号
        findViewById<TextView>(R.id.tv_exception_id).text = exceptionDetail?.orderId
        // 装货地址
        findViewById<TextView>(R.id.tv_despatchAddress_value).setText(exceptionDetail?.despatchAddress)
        // 收货地址
        findViewById<TextView>(R.id.et_deliverAddress_value).setText(exceptionDetail?.deliverAddress)
        // 押运员
        findViewById<TextView>(R.id.tv_carrierName_value).setText(exceptionDetail?.carrierName)
        // 押运员手机号
        findViewById<TextView>(R.id.tv_carrier_mobile).setText(exceptionDetail?.carrierMobile)
        // 船名船号
        findViewById<TextView>(R.id.tv_ship_name).setText(exceptionDetail?.shipName)
        // 异常节点
        findViewById<TextView>(R.id.tv_exception_node).setText(exceptionDetail?.exceptionNode)
        // 异常原因
        findViewById<TextView>(R.id.tv_exception_reason).setText(exceptionDetail?.message)
        //对应图片
        fragment_file?.showImageData(exceptionDetail?.fileList?:mutableListOf())
    }

    /**
     * 异常反馈 申请成功
     */
    @LiveDataMatch
    fun exceptionFeedbackSuccess() {
        RxBusEventManager.postEvent("queryExceptionDetailSuccess")
        finish()
    }
}
