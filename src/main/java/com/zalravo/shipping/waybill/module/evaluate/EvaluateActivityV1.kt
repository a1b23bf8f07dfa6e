/*
 * Screen where the user rates an order. On start it fetches the rating config for the order and
 * builds one RatingComView row per config item in viewContainer. Images picked from a row come
 * back through onActivityResult, are uploaded and then shown in that row. Tapping save walks the
 * rows, checks each one and sends a single request with one item per row. On success it posts
 * RxEvaluate(true) on the bus and closes.
 */
package com.zalravo.shipping.waybill.module.evaluate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.JsonUtil
import com.zalravo.comm.utils.imageselector.ImagePreviewActivity
import com.zalravo.comm.utils.imageselector.ImageSelector
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.evaluate.model.EvaluateModel
import com.zalravo.shipping.waybill.module.evaluate.req.ReqEvaluateAddV1
import com.zalravo.shipping.waybill.module.evaluate.req.ReqEvaluateAddV2
import com.zalravo.shipping.waybill.module.evaluate.req.ReqToEvaluationAdd
import com.zalravo.shipping.waybill.module.evaluate.req.RspToEvaluationAdd
import com.zalravo.shipping.waybill.module.evaluate.req.RspToEvaluationAddV1
import com.zalravo.shipping.waybill.module.evaluate.req.RxEvaluate
import com.zalravo.shipping.waybill.module.evaluate.wight.RatingComView

class EvaluateActivityV1 : BaseActivity<EvaluateModel>() {
    override fun getLayout(): Int {
        return R.layout.evaluate_activity_v1
    }

    companion object {
        private const val ORDER_ID = "orderId"

        @JvmStatic
        fun start(context: Context?, orderId: String?) {
            // With no context the call does nothing; a null orderId is passed along unchanged.
            if (context == null) return
            val intent = Intent(context, EvaluateActivityV1::class.java)
            intent.putExtra(ORDER_ID, orderId)
            context?.startActivity(intent)
        }
    }

    /**
     * Read from the launching intent on first use, and null when the extra is absent.
     */
    private val orderId by lazy { intent.getStringExtra(ORDER_ID) }

    override fun bindView(savedInstanceState: Bundle?) {
        bindClickEvent(findViewById<TextView>(R.id.tvSave))
    }

    override fun onSingleClick(v: android.view.View) {
        super.onSingleClick(v)
        if (v.id == R.id.tvSave) {
            val req = ReqEvaluateAddV1()
            req.businessId = orderId
            val parent = findViewById<LinearLayout>(R.id.viewContainer)
            // The config code is read from the first row only; nothing is saved until the
            // container's first child is a RatingComView.
            val ratingComView = parent.getChildAt(0) as? RatingComView ?: return
            req.configCode = ratingComView.getConfig()?.configCode
            // Children that are not a RatingComView are skipped, so each entry in
            // evaluationItemList matches one rating row in screen order.
            for (i in 0 until parent.childCount) {
                val view = parent.getChildAt(i)
                if (view is RatingComView) {
                    val reqItem = ReqEvaluateAddV2()

                    reqItem.configItemId = view.getConfig()?.itemId
                    // Type "1" needs a score and type "2" a level. Any empty one aborts the whole
                    // save with a toast, so no partial request is sent. Other types send neither
                    // value.
                    if (view.getConfig()?.evaluateType == "1") {
                        if (view.getScore().isEmpty()) {
                            showDialogToast("请选择评分!")
                            return
                        }
                        reqItem.score = view.getScore()
                    } else if (view.getConfig()?.evaluateType == "2") {
                        if (view.getLevel().isEmpty()) {
                            showDialogToast("请选择评分!")
                            return
                        }
                        reqItem.level = view.getLevel()
                    }else{
                        reqItem.score = null
                        reqItem.level = null
                    }
                    // Comment, files and tags are included only when the row's matching config
                    // flag is "1"; otherwise those fields stay unset.
                    if (view.getConfig()?.commentFlag == "1") {
                        reqItem.comment = view.getComment()
                    }
                    if (view.getConfig()?.fileFlag == "1") {
                        reqItem.evaluationFileList = view.getEvaluationFileList()
                    }
                    if (view.getConfig()?.smartTagFlag == "1") {
                        reqItem.evaluationTagList = view.getEvaluationTagList()
                    }
                    req.evaluationItemList.add(reqItem)
                }
            }
            getViewModel(EvaluateModel::class.java).evaluationAdd(req)
        }
    }

    override fun initData() {
        getViewModel(EvaluateModel::class.java).toEvaluationAdd(ReqToEvaluationAdd(orderId))
    }


    private var mRspToEvaluationAdd: RspToEvaluationAdd? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val parent = findViewById<LinearLayout>(R.id.viewContainer)
        // A result goes to the row whose requestCode equals the incoming one, so each row needs a
        // distinct code.
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            // the request code tells which rating item opened the image picker
            if (view is RatingComView) {
                if (view.requestCode == requestCode) {
                    val select = ImageSelector.obtainPathResult(data)
                    // A cancelled or empty pick ends the scan without uploading anything.
                    if (select.isNullOrEmpty()) {
                        return
                    }
                    // The row is updated through runOnUiThread, so the view is touched only on the
                    // main thread whatever thread the upload callback uses.
                    getViewModel().upFile(select) {
                        runOnUiThread {
                            view.setImgUrl(it)
                        }
                    }
                }
            }
        }
    }


    @LiveDataMatch
    open fun evaluationAddSuccess() {
        // Listeners for RxEvaluate learn that the rating was saved before this screen closes.
        RxBusEventManager.postEvent(RxEvaluate(true))
        finish()
    }

    @LiveDataMatch
    open fun toEvaluationAddSuccess(rsp: RspToEvaluationAdd?) {
        mRspToEvaluationAdd = rsp
        JsonUtil.toJson(rsp)
        // A null response or item list adds no rows, and save then stops at the first-row check.
        rsp?.evaluationItemConfigDetailList?.forEach {
            val item = RatingComView(this)
            item.setImgClick({
                // The picker is limited to the remaining slots: for example, maxCount 3 with 1
                // image held allows 2. The argument's hashCode serves as the request code and is
                // also returned to the row.
                ImageSelector.open(this@EvaluateActivityV1, it.maxCount - it.imgList.size, true, it.hashCode())
                it.hashCode()
            }) { showImgList ->
                ImagePreviewActivity.start(this@EvaluateActivityV1, showImgList, 0)
            }
            item.setData(it)
            findViewById<LinearLayout>(R.id.viewContainer).addView(item)
        }
    }
}
