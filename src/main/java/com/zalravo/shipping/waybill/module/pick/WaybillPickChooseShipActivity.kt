/*
 * Lets the user pick a ship from a paged list and returns the choice to the calling screen as JSON
 * in the result intent. A page loads through queryShipList, is held in shipData, and is shown only
 * after queryCaptainDelistHaveFirst answers, which may filter the page first. Tapping an unfrozen
 * ship starts a certificate check chosen by the type extra, and the result is set only when that
 * check calls back. Callers start the screen with start and read the picked ship with obtain.
 */
package com.zalravo.shipping.waybill.module.pick

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.json.JsonUtil
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.bean.EShipping
import com.zalravo.shipping.waybill.module.pick.model.ReqQueryExpiredCertificateForCarrierChange
import com.zalravo.shipping.waybill.module.pick.model.ReqQueryExpiredCertificateForCarrierDelist
import com.zalravo.shipping.waybill.module.pick.model.WaybillPickChooseShipModel
import com.zalravo.shipping.waybill.req.RspCaptainDelistHaveFirst

class WaybillPickChooseShipActivity : BaseActivity<WaybillPickChooseShipModel>() {

    companion object {
        private const val EXTRA_CHOOSE_DATA = "extra_choose_data"

        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, requestCode: Int, selectedUserId: String? = "",orderId:String?="",type:String?="") {
            activity.startActivityForResult(Intent(activity, WaybillPickChooseShipActivity::class.java).apply {
                putExtra("selectedUserId" , selectedUserId)
                putExtra("orderId" , orderId)
                putExtra("type" , type)
            }, requestCode)
        }

        @JvmStatic
        fun obtain(intent: Intent?): EShipping? {
            if (intent == null) {
                return null
            }
            var data = intent.getStringExtra(EXTRA_CHOOSE_DATA) ?: return null
            return JsonUtil.toJsonObject(data, EShipping::class.java)
        }

    }

    private val adapter = MyAdapter()
    private var shipData: PageList<EShipping>? = null
    override fun getLayout(): Int = R.layout.waybill_pick_choose_ship_activity
    var orderId: String? = ""
    var type: String? = ""

    override fun bindView(savedInstanceState: Bundle?) {
        val userType = CommServer.getUserServer().login.userType
        // For user types "16" and "5" the logged-in user's own id filters the list and the
        // selectedUserId extra is ignored; otherwise the extra is used, or an empty string when it
        // is absent.
        val isFlag = userType == "16" || userType == "5"
        var selectedUserId = if (isFlag) {
            CommServer.getUserServer().login.userId
        } else {
            intent.getStringExtra("selectedUserId").orEmpty()
        }
        orderId = intent.getStringExtra("orderId")
        type = intent.getStringExtra("type")

        findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_choose_ship).apply {
            setAdapter(adapter, true)
            setEmptyView(R.layout.waybill_list_empty_view)
            // The layout passes the page index to load, and each load goes through queryShipList
            // with the same selectedUserId.
            setOnLoadListener2 { index: Int ->
                viewModel?.queryShipList(index, selectedUserId=selectedUserId)
            }
            addOnItemListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    var item = adapter.getItem(position)
                    if (item is EShipping) {
                        // Frozen ships (freezeType "1") cannot be picked, so the tap is ignored
                        // and the screen stays open.
                        if (item.freezeType == "1") {
                            return
                        }

                        var intent=Intent()


                        // The result is set and the screen finished only inside the callback, so a
                        // check that never calls back leaves the screen open.
                        queryExpiredCertificateForCarrier(type,item.shippingId){
                            intent.putExtra(EXTRA_CHOOSE_DATA, JsonUtil.toJson(item))
                            setResult(Activity.RESULT_OK, intent )
                            finish()
                        }
                    }
                }
            })
        }
    }

    override fun initData() {
        findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_choose_ship).onAutoRefresh()
    }

    /**
     * Type "1" sends a delist query with code "2" and type "2" sends a change query with code "7",
     * both carrying this screen's orderId. For any other type neither query runs and next is never
     * invoked. runOnUiThread makes next run on the main thread, whichever thread the model calls
     * back on.
     */
    fun queryExpiredCertificateForCarrier(type:String?,shippingId:String?,next: () -> Unit){

        if(TextUtils.equals(type,"1")){
            viewModel.queryExpiredCertificateForCarrierDelist(ReqQueryExpiredCertificateForCarrierDelist("2",shippingId,orderId=orderId), this@WaybillPickChooseShipActivity){
                runOnUiThread {
                    next.invoke()
                }
            }
        }else if(TextUtils.equals(type,"2")){
            viewModel.queryExpiredCertificateForCarrierChange(ReqQueryExpiredCertificateForCarrierChange("7",shippingId,orderId=orderId), this@WaybillPickChooseShipActivity){
                runOnUiThread {
                    next.invoke()
                }
            }
        }
    }

    @LiveDataMatch
    fun onQueryListSuccess(rsp: PageList<EShipping>?) {
        shipData = rsp
        viewModel?.queryCaptainDelistHaveFirst()
    }

    @LiveDataMatch
    fun onQueryCaptainDelistHaveFirst(rspCaptainDelistHaveFirst: RspCaptainDelistHaveFirst) {
        // Walking from the last index down keeps removals from shifting entries not yet visited.
        // With haveFirstOrder false and statuses [1, 3, 3], index 2 and then index 1 are removed,
        // leaving [1].
        for (i in (shipData?.rootArray?.size?.minus(1) ?: 1) downTo 0) {
            if (!rspCaptainDelistHaveFirst.haveFirstOrder && shipData?.rootArray?.get(i)?.examineStatus == "3") {
                shipData?.rootArray?.remove(shipData?.rootArray?.get(i))
            }
        }
        findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_choose_ship).onRefreshCompale(
            shipData
        )

    }

    @LiveDataMatch
    fun onQueryCaptainDelistHaveFirstFail() {
        findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_choose_ship).onRefreshCompale(
            shipData
        )

    }

    private inner class MyAdapter :
        BaseQuickAdapter<EShipping, BaseViewHolder>(R.layout.waybill_pick_choose_ship_item) {

        /**
         * The colors are resolved once per adapter rather than on each bind.
         */
        val color33 = ResUtil.getResColor(R.color.text_33)
        val color99 = ResUtil.getResColor(R.color.text_99)

        override fun convert(helper: BaseViewHolder, item: EShipping) {
            helper.setText(R.id.tv_ship_name, item.shippingNm)
            helper.setGone(R.id.divider, helper.adapterPosition != 0)
            if (item.freezeType == "1") {
                helper.setTextColor(R.id.tv_ship_name, color99)
                    .setText(R.id.tv_ship_free, "已冻结")
            } else {
                helper.setTextColor(R.id.tv_ship_name, color33)
                    .setText(R.id.tv_ship_free, "")
            }
            // This runs after the frozen branch, so for examineStatus "3" its label replaces the
            // frozen label in the same text view.
            if (item.examineStatus == "3")  {
                helper.setText(R.id.tv_ship_free, "待完善")
            }
        }
    }

}
