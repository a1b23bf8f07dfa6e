/*
 * Confirmation screen shown after a pick succeeds. It shows a hint with one bold bracketed term,
 * then asks the model for recommended run lines. If the answer has entries, it adds a
 * recommendation list view to the content. OK closes the screen.
 */
package com.zalravo.shipping.waybill.module.pick

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.pick.model.WaybillPickModel
import com.zalravo.shipping.waybill.req.RspShipRunLineRecommendList
import com.zalravo.shipping.waybill.views.RecommendCargoListView

class WaybillPickSuccessActivity : BaseActivity<WaybillPickModel>() {

    companion object {

        fun start(context: Context?) {
            // A null context makes start return without doing anything.
            context ?: return
            context.startActivity(Intent(context, WaybillPickSuccessActivity::class.java))
        }

    }

    override fun getLayout(): Int = R.layout.waybill_pick_success_activity
    override fun bindView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_hint_2).text = SpannableStringBuilder("2.发货时如需").apply {
            // The bold span covers the whole bracketed term, from 0 to its length, and exclusive
            // bounds keep text appended later from picking up the bold style.
            append(SpannableString("【发货单】").apply { setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) })
            append("请拍照留存上传")
        }
        bindClickEvent(findViewById<TextView>(R.id.btn_ok))
    }

    override fun initData() {
        viewModel?.queryShipRunLineRecommend()
    }

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        if (view.id == R.id.btn_ok) {
            finish()
        }
    }

    @LiveDataMatch
    fun onQueryShipRunLineRecommendSuccess(rsp: RspShipRunLineRecommendList) {
        // A null or empty list adds nothing, so the screen shows only the fixed hints.
        if (rsp.rootArray.isNullOrEmpty()) {
            return
        }
        // Each success callback adds another RecommendCargoListView to ll_content, below any view
        // already there.
        val view = RecommendCargoListView(this)
        view.setData(rsp.rootArray)
        findViewById<LinearLayout>(R.id.ll_content).addView(view)
    }

}
