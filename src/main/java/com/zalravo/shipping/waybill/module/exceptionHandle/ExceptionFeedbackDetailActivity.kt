/*
 * Shows a submitted exception feedback record with its proof files and review time. The flow
 * matches the feedback screen: start passes the exception id, bindView sets up the file fragment
 * and reads the id, and initData requests the detail that queryExceptionDetailSuccess writes into
 * the views. This screen has no submit button. Its file fragment is configured with
 * setEditImage(false) instead of a maximum count.
 */
package com.zalravo.shipping.waybill.module.exceptionHandle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.exceptionHandle.model.HandleExceptionBillModel
import com.zalravo.shipping.waybill.module.exceptionHandle.model.req.ReqQueryExceptionDetail
import com.zalravo.shipping.waybill.module.exceptionHandle.model.rsp.RspQueryExceptionDetail
import com.zalravo.shipping.waybill.module.shipment.WaybillShipmentFileFragment
import kotlin.jvm.JvmStatic

/**
 * 反馈记录详情
 */
open class ExceptionFeedbackDetailActivity : BaseActivity<HandleExceptionBillModel>() {
    companion object {
        @JvmStatic
        fun start(context: Context?, exceptionId: String?) {
            // Returns without starting anything when context is null.
            if (context == null) {
                return
            }
            Intent(context, ExceptionFeedbackDetailActivity::class.java).let { intent ->
                intent.putExtra("exceptionId", exceptionId)
                context.startActivity(intent)
            }
        }
    }

    override fun getLayout() = R.layout.waybill_feedback_detail_activity


    var exceptionId: String? = null
    var fragment_file: WaybillShipmentFileFragment? = null



    override fun bindView(bundle: Bundle?) {


        // The cast is non-null, so the layout must contain this fragment.
        fragment_file = supportFragmentManager.findFragmentById(R.id.fragment_file) as WaybillShipmentFileFragment
        fragment_file?.setTitle("上传证明材料：")
        fragment_file?.setEditImage(false)
        fragment_file?.setIcon(false)

        fragment_file?.setTv1(false)

        // This must be read here, before initData builds its request from it.
        exceptionId = intent.getStringExtra("exceptionId")

        // The label text is set from code rather than taken from the layout;
        // queryExceptionDetailSuccess fills the matching tv_return_time value.
        findViewById<TextView>(R.id.tv_return_title).text = "审核时间："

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
        // A null detail leaves each view with null text and hands the fragment an empty list.
        val exceptionDetail = rspQueryExceptionDetail.exceptionDetail

        // 异常单号
        findViewById<TextView>(R.id.tv_exception_id_value).text = exceptionDetail?.orderId
        // 装货地址
        findViewById<TextView>(R.id.tv_despatchAddress).setText(exceptionDetail?.despatchAddress)
        // 收货地址
        findViewById<TextView>(R.id.et_deliverAddress).setText(exceptionDetail?.deliverAddress)
        // 押运员
        findViewById<TextView>(R.id.tv_carrierName).setText(exceptionDetail?.carrierName)
        // 押运员手机号
        findViewById<TextView>(R.id.tv_carrier_mobile_value).setText(exceptionDetail?.carrierMobile)
        // 船名船号
        findViewById<TextView>(R.id.tv_ship_name_value).setText(exceptionDetail?.shipName)
        // 异常节点
        findViewById<TextView>(R.id.tv_exception_node_value).setText(exceptionDetail?.exceptionNode)
        // 异常原因
        findViewById<TextView>(R.id.tv_exception_reason_value).setText(exceptionDetail?.message)
        //对应图片
        fragment_file?.showImageData(exceptionDetail?.fileList?:mutableListOf())
        //审核时间
        findViewById<TextView>(R.id.tv_return_time).text = exceptionDetail?.examineTime
    }


}
