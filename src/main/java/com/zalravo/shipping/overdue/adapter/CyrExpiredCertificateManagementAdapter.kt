/*
 * Shows each expired-license record from the adapter's data list as one ComCertificationForDriver
 * row and sends taps on that row to a detail screen. The row's click listener is attached once,
 * when the holder is created, and reads the current item through adapterPosition only when the tap
 * happens. convert resets the row's shared fields each time it binds. It then picks the status
 * image and right-hand text from licenseState. Routing on tap depends on expireFlag, licenseState
 * and licenseType, and the item is passed to whichever activity opens.
 */
package com.zalravo.shipping.overdue.adapter

import android.text.TextUtils
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.R
import com.zalravo.shipping.overdue.CyrExpiredCertificateUpdateActivityV1
import com.zalravo.shipping.overdue.MissingCertificateActivity
import com.zalravo.shipping.overdue.ShipExpiredCertificateUpdateActivity
import com.zalravo.shipping.overdue.req.RspQueryUserExpireLicenseB
import com.zalravo.shipping.overdue.req.showLicenseTypeDes
import com.zalravo.shipping.overdue.req.showTitle1
import com.zalravo.shipping.overdue.widget.ComCertificationForDriver

/**
 * 过期证照管理适配器
 */
class CyrExpiredCertificateManagementAdapter : BaseQuickAdapter<RspQueryUserExpireLicenseB, BaseViewHolder>(R.layout.cyr_expired_certificate_management_item) {

    /**
     * The listener is registered here rather than in convert, so a recycled holder keeps one
     * listener and reads its item again on every tap.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        holder.getView<ComCertificationForDriver>(R.id.comCertificationForDriverView)
                .listener = (object : ComCertificationForDriver.Listener() {
                    override fun onClickChildView(viewId: Int, licenseStatus: String) {
                        // viewId and licenseStatus are ignored, so the route depends only on the
                        // bound item's fields at the moment of the tap.
                        val item = data[holder.adapterPosition]
                        // expireFlag "2" opens MissingCertificateActivity unless licenseState is
                        // "1". For example, expireFlag "2" with licenseState "1" fails both
                        // branches, so no screen opens. The same happens for a null or empty
                        // expireFlag.
                        if (TextUtils.equals("2", item.expireFlag) && !TextUtils.equals("1", item.licenseState)) {
                            MissingCertificateActivity.jumpPage(mContext, item)
                        } else if (TextUtils.equals("0", item.expireFlag) || TextUtils.equals("1", item.expireFlag)) {
                            // Only licenseType "300004" goes to the ship update screen. Every
                            // other type, including null, goes to the V1 update screen.
                            if (item.licenseType == "300004") {
                                ShipExpiredCertificateUpdateActivity.jumpPage(mContext, item)
                            } else {
                                CyrExpiredCertificateUpdateActivityV1.jumpPage(mContext, item)
                            }
                        }
                    }
                })
        return holder
    }

    /**
     * Either argument being null skips binding and leaves the row showing its previous content.
     */
    override fun convert(helper: BaseViewHolder?, item: RspQueryUserExpireLicenseB?) {
        if (null == helper || null == item) return

        val comCertificationForDriverView = helper.getView<ComCertificationForDriver>(R.id.comCertificationForDriverView)
        // These setters run on every bind, so a recycled row never keeps values set for another
        // item. showTitle1 drives both the header block and the empty view together.
        comCertificationForDriverView
                .setTvTitle1(item.licenseName)
                .setIvStatusVisible(true)
                .setImgVisible2(false)
                .setCl2Bg()
                .setLicenseStatus()
                .setTvDoubt(false) // 不显示可疑状态
                .setGoFinishVisible(false)
                .setTvDescribe(item.showLicenseTypeDes())
                .setClTop1Visible(item.showTitle1())
                .setTvTitle(item.title)
                .setTvIsItRequiredText(null)
                .setEmptyViewVisible(item.showTitle1())
        // The raw expireFlag text is shown as it is. The else branch hides it, so a recycled row
        // does not keep the previous item's flag.
        if (!TextUtils.isEmpty(item.expireFlag)) {
            comCertificationForDriverView.setTvDescribeDisplayVisible(true)
            comCertificationForDriverView.setTvDescribeDisplayText(item.expireFlag.toString())
        } else {
            comCertificationForDriverView.setTvDescribeDisplayVisible(false)
        }
        // 审核状态（0-待完善，1-待审核，2-审核通过，3-审核不通过）
        when (item.licenseState) {
            "0" -> {
                // Only states "0" and "3" show the third image and right-hand action text. The
                // other branches hide both.
                comCertificationForDriverView
                        .setImageV3(R.drawable.certification_wait_perfect)
                        .setImgVisible3(true)
                        .setTvRightTextVisible(true)
                        .setTvRightText("去完善")
            }

            "1" -> {
                comCertificationForDriverView
                        .setImageV3(R.drawable.certification_wait_audit_v1)
                        .setImgVisible3(false)
                        .setTvRightTextVisible(false)
            }

            "2" -> {
                comCertificationForDriverView
                        .setImageV3(R.drawable.certification_carrier_pass)
                        .setImgVisible3(false)
                        .setTvRightTextVisible(false)
            }

            "3" -> {
                // Besides the "重新上传" text, this branch also calls setViewBg2.
                comCertificationForDriverView
                        .setImageV3(R.drawable.certification_carrier_no_pass)
                        .setImgVisible3(true)
                        .setTvRightTextVisible(true)
                        .setTvRightText("重新上传")
                        .setViewBg2()
            }
            else -> {
                // Any other licenseState, including null or an empty string, looks the same as
                // state "2".
                comCertificationForDriverView
                        .setImageV3(R.drawable.certification_carrier_pass)
                        .setImgVisible3(false)
                        .setTvRightTextVisible(false)
            }
        }
    }

}
