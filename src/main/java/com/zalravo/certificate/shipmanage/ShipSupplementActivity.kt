/*
 * Shows and submits supplementary license images, either for one shipment (distinguishType "1"
 * with a shippingId) or without one ("0"). The companion start methods set the extras. bindView
 * reads those extras and sets up the embedded file fragment. initData queries any existing images,
 * which onQuerySuccess passes to the fragment. The confirm button collects file entries from the
 * fragment and submits them, and onSubmitSuccess posts an event and closes the screen.
 */
package com.zalravo.certificate.shipmanage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.certificate.R
import com.zalravo.certificate.shipmanage.bean.RXSubmitSupplementLicense
import com.zalravo.certificate.shipmanage.fragment.SupplementFileFragment
import com.zalravo.certificate.shipmanage.model.SupplementModel
import com.zalravo.certificate.shipmanage.req.ReqQuerySupplementLicenseDetail
import com.zalravo.certificate.shipmanage.req.ReqSubmitSupplementLicense
import com.zalravo.certificate.shipmanage.req.RspQuerySupplementLicenseDetail
import com.zalravo.comm.ui.BaseActivity

class ShipSupplementActivity : BaseActivity<SupplementModel>() {
    /**
     * Stays "" when the activity was opened without a shippingId extra, because bindView applies
     * orEmpty.
     */
    private var shippingId = ""
    private var distinguishType: String? = ""
    var fragmentFile: SupplementFileFragment? = null

    override fun getLayout(): Int = R.layout.ship_supplement_activity

    override fun bindView(bundle: Bundle?) {
        shippingId = intent.getStringExtra("shippingId").orEmpty()
        distinguishType = intent.getStringExtra("distinguishType")
        // The layout must contain a SupplementFileFragment under this id, since the non-null cast
        // throws if the lookup returns null or another type.
        fragmentFile = supportFragmentManager.findFragmentById(com.zalravo.shipping.waybill.R.id.fragment_file) as SupplementFileFragment
        fragmentFile?.setTitle("上传补充资料")
        fragmentFile?.setTv1(true)
        // Caps the fragment at 5 files.
        fragmentFile?.setMaxCount(5)
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            val list = ArrayList<String>()
            // The fragment fills the list, so only a list with at least one entry is submitted; an
            // empty list sends nothing.
            fragmentFile?.checkParams(list, "请上传补充资料")
            if (list.size > 0) {
                viewModel.submitSupplementLicense(ReqSubmitSupplementLicense(list, distinguishType, shippingId))
            }
        }
    }

    override fun initData() {
        val detail = ReqQuerySupplementLicenseDetail()
        // TextUtils.equals accepts null, so any value other than "1", including a missing extra,
        // queries as "0" with no shippingId.
        if (TextUtils.equals("1", distinguishType)) {
            detail.distinguishType = "1"
            detail.shippingId = shippingId
        } else {
            detail.distinguishType = "0"
        }
        viewModel.querySupplementLicenseDetail(detail)
    }

    @LiveDataMatch
    fun onQuerySuccess(data: RspQuerySupplementLicenseDetail) {
        // A null URL list from the response is shown as an empty one.
        fragmentFile?.showImageData(data.supplementLicenseUrlList.orEmpty())
    }

    @LiveDataMatch
    fun onSubmitSuccess() {
        // The event is posted before finish() so subscribers hear of the submission as the screen
        // closes.
        postEvent(RXSubmitSupplementLicense())
        finish()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, shippingId: String) {
            val intent = Intent(context, ShipSupplementActivity::class.java)
            intent.putExtra("shippingId", shippingId)
            intent.putExtra("distinguishType", "1")
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ShipSupplementActivity::class.java)
            intent.putExtra("distinguishType", "0")
            context.startActivity(intent)
        }
    }
}
