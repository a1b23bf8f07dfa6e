/*
 * Screen that lists the user's expired certificates and shows a reminder banner for company ship
 * owners. bindView sets up the list, the banner text and the close button, and initData then asks
 * the view model to query the expired licenses. The result arrives in onListSuccess, which
 * refreshes the adapter and decides whether the banner and the empty-state text are shown. The two
 * RxBus handlers run the same query again after a successful event, so the list reloads after the
 * user uploads or updates a certificate.
 */
package com.zalravo.shipping.overdue

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.certificate.req.RxBusUpSuccess
import com.zalravo.comm.CommServer
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ex.visible
import com.zalravo.shipping.R
import com.zalravo.shipping.overdue.adapter.CyrExpiredCertificateManagementAdapter
import com.zalravo.shipping.overdue.model.CyrExpiredCertificateManagementModel
import com.zalravo.shipping.overdue.req.RspQueryUserExpireLicenseB
import com.zalravo.shipping.overdue.req.RxBusUpdatePicSuccess

class CyrExpiredCertificateManagementActivity : BaseActivity<CyrExpiredCertificateManagementModel>() {

    companion object {

        @JvmStatic
        fun jumpPage(context: Context?) {
            // With a null context nothing is started.
            if (context == null) return
            val intent = Intent(context, CyrExpiredCertificateManagementActivity::class.java)
            context?.startActivity(intent)
        }
    }

    /**
     * Created once with the activity; each query result replaces its items through setNewData
     * rather than creating a new adapter.
     */
    private val mAdapter = CyrExpiredCertificateManagementAdapter()

    override fun getLayout(): Int = R.layout.cyr_expired_certificate_management_activity

    override fun bindView(savedInstanceState: Bundle?) {
        initComView()
        findViewById<RecyclerView>(R.id.recyclerView).run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@CyrExpiredCertificateManagementActivity)
        }
        // Closing only hides the banner. onListSuccess recomputes its visibility on every result,
        // so a later refresh can show it again.
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.clRemind).run { visible = false }
        }
    }

    override fun initData() {
        viewModel?.queryUserExpireLicense()
    }

    /**
     * 是否是公司车主
     */
    private fun isCompanyShipOwner(): Boolean {
        // Only the userType values "16" and "5" count. A missing login or a null userType gives
        // false.
        return CommServer.getUserServer().login?.userType?.let {
            TextUtils.equals("16", it) || TextUtils.equals("5", it)
        } ?: false
    }

    private fun initComView() {
        val spannableStringBuilder = SpannableStringBuilder()
        val span1 = SpannableString("您的证件存在异常情况，为保障您的业务不受影响，请")
        // The leading newline puts the call to action on its own line under the notice.
        val span2 = SpannableString("\n及时更新")
        val colorSpan = ForegroundColorSpan(Color.parseColor("#F4615A"))
        // The color covers the whole of span2, newline included. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge from taking on the color.
        span2.setSpan(colorSpan, 0, span2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(span1).append(span2)
        findViewById<TextView>(R.id.tvRemind).text = spannableStringBuilder
    }

    @RxBusEvent(from = "刷新批量货列表")
    fun onSourceRefreshList(evt: RxBusUpSuccess) {
        // Failed events are ignored, so the list is only reloaded after a successful upload.
        if (evt.success) {
            viewModel?.queryUserExpireLicense()
        }
    }

    /**
     * 获取过期证件列表成功查看列表
     */
    @LiveDataMatch
    fun onListSuccess(data: List<RspQueryUserExpireLicenseB>?) {
        findViewById<ConstraintLayout>(R.id.clRemind).run {
            // Both conditions must hold. For example, userType "5" with three expired items shows
            // the banner, while an empty or null list hides it whatever the user type.
            visible = isCompanyShipOwner() && !data.isNullOrEmpty()
        }
        findViewById<TextView>(R.id.tvEmptyText).run {
            // Null and empty results both count as having nothing to show.
            visible = data.isNullOrEmpty()
        }
        // An empty list clears the adapter, while null skips the update entirely.
        data?.let {
            mAdapter.setNewData(it)
        }
    }

    @RxBusEvent(from = "证件更新成功")
    fun onSuccess(data: RxBusUpdatePicSuccess) {
        // As with the other event handler, only a successful picture update triggers a new query.
        if (data.success) {
            viewModel?.queryUserExpireLicense()
        }
    }
}
