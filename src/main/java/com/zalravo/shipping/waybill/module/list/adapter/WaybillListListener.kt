/*
 * Routes taps on a waybill list to detail screens, follow-up activities and host callbacks. A row
 * tap opens one of two detail screens by item type. A child-view tap on a type-0 row dispatches by
 * view id, and the more button shows a drop-down whose chosen label onChildClick dispatches along
 * largely the same routes. Many actions are gated by the login user type or a cached mode string,
 * falling back to callbackLimit on mCallwkBack. Unloading confirmation passes location permission
 * and GPS checks before calling the replaceable dischargeBlock, so the host must assign
 * mCallwkBack and dischargeBlock before those actions do anything.
 */
package com.zalravo.shipping.waybill.module.list.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.utils.UtilTool
import com.zalravo.comm.CommServer
import com.zalravo.comm.permission.PermissionCallBack
import com.zalravo.comm.permission.PermissionUtil
import com.zalravo.comm.ui.AdapterClickHelp
import com.zalravo.comm.utils.LocationUtil
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.bean.EWaybill
import com.zalravo.shipping.waybill.bean.showAddress
import com.zalravo.shipping.waybill.module.backorder.WaybillBackOrderActivity
import com.zalravo.shipping.waybill.module.changeWayBill.ChangeWaybillActivity
import com.zalravo.shipping.waybill.module.changeWayBill.InitiateChangeNewActivity
import com.zalravo.shipping.waybill.module.detail.WaybillDetailCommActivity
import com.zalravo.shipping.waybill.module.detail.WaybillDetailPushActivity
import com.zalravo.shipping.waybill.module.detail.WaybillDetailStatusActivity
import com.zalravo.shipping.waybill.module.list.ui.CallwkBack
import com.zalravo.shipping.waybill.module.list.ui.WayBillDialogActivityV2
import com.zalravo.shipping.waybill.module.list.widget.SelectButtonView
import com.zalravo.shipping.waybill.module.operate.WaybillAppleySelectListActivity
import com.zalravo.shipping.waybill.module.payrecord.WaybillPayRecordActivity
import com.zalravo.shipping.waybill.module.pick.WaybillPickCompanyActivity
import com.zalravo.shipping.waybill.module.shipment.WaybillShipmentActivity
import com.zalravo.shipping.waybill.module.unload.WaybillUnloadActivity
import com.zalravo.shipping.waybill.module.violate.WaybillViolateAddActivity
import com.zalravo.shipping.waybill.module.withdraw.WaybillWithdrawActivity

/**
 * Extends the adapter library's OnItemClickListener and implements AdapterClickHelp, whose
 * fast-click checks each handler consults before acting; one instance holds the callback and
 * discharge block for every row it serves.
 */
class WaybillListListener : OnItemClickListener(), AdapterClickHelp {

    /**
     * Both start at 0L and exist to satisfy AdapterClickHelp; nothing in this class reads or
     * writes them directly.
     */
    override var simpleItemClickTime: Long = 0L
    override var itemChildClick: Long = 0L

    /**
     * Java-style accessor pair for mCallwkBack; the field stays null until setMCallwkBack or
     * initCallwkBack assigns it.
     */
    fun getMCallwkBack(): CallwkBack? {
        return mCallwkBack
    }

    fun setMCallwkBack(mCallwkBack: CallwkBack?) {
        this.mCallwkBack = mCallwkBack
    }

    /**
     * Receives sign-state checks, permission-limit notices and attention updates; every use is a
     * safe call, so while it is null those actions are dropped silently.
     */
    private var mCallwkBack: CallwkBack? = null

    /**
     * Called with orderId and the showAddress() text once location permission is held and GPS is
     * on; the default body ignores both arguments, so discharge confirmation does nothing until
     * the host replaces it.
     */
    var dischargeBlock: (orderId: String, deliveryAddress: String) -> Unit = { orderId, deliveryAddress -> }

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItem may return null or a non-EWaybill item; either is ignored, and the fast-click
        // check only runs for real waybills.
        val eWaybill = adapter.getItem(position)
        if (eWaybill is EWaybill) {
            if (fastSimpleItemClickCheck()) return
            // Type 0 opens WaybillDetailCommActivity and type 1 opens WaybillDetailPushActivity,
            // both with orderId and hugeFlag; any other itemType does nothing.
            when (eWaybill.itemType) {
                0 -> WaybillDetailCommActivity.start(view.context, eWaybill.orderId, eWaybill.hugeFlag)
                1 -> WaybillDetailPushActivity.start(view.context, eWaybill.orderId, eWaybill.hugeFlag)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The super call runs first, then non-waybill items and fast repeats are dropped before
        // any dispatch.
        super.onItemChildClick(adapter, view, position)
        val eWaybill = adapter.getItem(position)
        if (eWaybill !is EWaybill) return
        if (fastItemClickCheck()) return
        // Read again on every tap, so the current login decides; true only when the login userType
        // is "16" or "5".
        val userType =
            TextUtils.equals("16", CommServer.userServer.login.userType) || TextUtils.equals("5", CommServer.userServer.login.userType)
        // May be null; TextUtils.equals then returns false against "2", so the gated branches
        // below fall to callbackLimit unless userType is true.
        val cache = AppCacheManager.getCache("IDENTITI_MODE", String::class.java)
        // Only type-0 rows carry the action buttons; type-1 rows react just to the waybill-id
        // copy.
        when (eWaybill.itemType) {
            0 -> when (view.id) {
                // Copies orderId to the clipboard and picks the success or failure long toast from
                // setCopyText's boolean result.
                R.id.view_waybill_id -> if (UtilTool.setCopyText(view.context, "运单号", eWaybill.orderId)) Toast.makeText(
                    view.context,
                    "复制成功",
                    Toast.LENGTH_LONG
                ).show() else Toast.makeText(view.context, "复制失败，请重试", Toast.LENGTH_LONG).show()
                R.id.btn_que_ren_xie_huo ->
                    PermissionUtil.location(view.context, object : PermissionCallBack() {
                        // Runs once PermissionUtil reports location permission; GPS state is read
                        // when this callback fires, not when the button was tapped.
                        override fun onHasPermission() {
                            if (LocationUtil.isOpenGPS(view.context)) {
                                dischargeBlock(eWaybill.orderId, eWaybill.showAddress())
                            } else {
                                // The prompt and openGPS need an Activity; with any other context
                                // the tap ends without feedback.
                                val context = view.context
                                if (context is Activity) {
                                    Toast.makeText(
                                        context,
                                        "请打开手机定位服务，并选择高准确度模式，不要选择低耗电模式",
                                        Toast.LENGTH_LONG
                                    ).show()
                                    LocationUtil.openGPS(context)
                                }
                            }
                        }
                    })
                R.id.btn_qi_hang_fei -> {
                    // When orderQueryType is "4" the host checks sign state for this fee action;
                    // otherwise WaybillAppleySelectListActivity opens with orderId and detailId.
                    if (TextUtils.equals("4", eWaybill.orderQueryType)) {
                        mCallwkBack?.callbackCheckSignState(eWaybill, "费用申请")
                    } else {
                        WaybillAppleySelectListActivity.start(
                            view.context,
                            eWaybill.orderId,
                            eWaybill.detailId
                        )
                    }
                }
                R.id.btn_que_ren_fa_huo -> {
                    // Gate shared by several buttons: userType true or cache equal to "2" runs the
                    // action, otherwise callbackLimit gets the waybill and a label; e.g. userType
                    // "3" with a null cache ends in callbackLimit(eWaybill, "确认发货").
                    if (userType || TextUtils.equals("2", cache)) {
                        mCallwkBack?.callbackCheckSignState(eWaybill, "确认发货")
                    } else {
                        mCallwkBack?.callbackLimit(eWaybill, "确认发货")
                    }
                }
                // The refusal label matches the menu label "费用进度", so the host sees the same text
                // from either path.
                R.id.btn_fu_kuan_xin_xi -> {
                    if (userType || TextUtils.equals("2", cache)) {
                        WaybillPayRecordActivity.start(
                            view.context,
                            eWaybill.orderId,
                            eWaybill.detailId
                        )
                    } else {
                        mCallwkBack?.callbackLimit(eWaybill, "费用进度")
                    }
                }
                R.id.btn_yun_dan_zhuang_tai ->{
                    if (userType || TextUtils.equals("2", cache)) {
                        WaybillDetailStatusActivity.start(view.context, eWaybill.orderId)
                    } else {
                        mCallwkBack?.callbackLimit(eWaybill, "运单状态")
                    }
                }
                // No user-type gate: any user reaches WaybillBackOrderActivity with orderId and
                // detailId.
                R.id.btn_hui_dan_yi_jia_que_ren -> {
                    WaybillBackOrderActivity.start(
                        view.context, eWaybill.orderId, eWaybill.detailId
                    )
                }
                R.id.btn_yun_dan_weiyue -> {
                    if (userType || TextUtils.equals("2", cache)) {
                        WaybillViolateAddActivity.startContentUI(view.context, eWaybill.orderId)
                    } else {
                        mCallwkBack?.callbackLimit(eWaybill, "违约申请")
                    }
                }
                R.id.btn_more -> {
                    // The tag must hold the menu labels; a tag that is not a List shows no menu.
                    val tag = view.tag
                    if (tag is List<*>) {
                        // The cast does not check element types, so the tag must hold Strings
                        // spelled exactly as onChildClick's labels; an unmatched label is ignored
                        // there.
                        val entity: List<String> = tag as? MutableList<String> ?: emptyList()
                        // A new drop-down is built on each tap and anchored under the more button;
                        // the chosen label goes to onChildClick with this row's waybill.
                        SelectButtonView(view.context, entity)
                            .setOnChildClickListener {
                                onChildClick(view, it, eWaybill)
                            }
                            .showAsDropDown(view)
                    }
                }
                // These two adjustment buttons start their screens directly, while the menu
                // versions of the same actions first require location permission and GPS; the
                // leading 1 is passed through unchanged.
                R.id.btn_yun_dan_fahuotiaozheng -> WaybillShipmentActivity.start(
                    1,
                    view.context,
                    eWaybill.orderId,
                    eWaybill.detailId
                )
                R.id.btn_yun_dan_xiehuotiaozheng -> WaybillUnloadActivity.start(
                    1,
                    view.context,
                    eWaybill.orderId
                )
                R.id.btn_change_waybill ->{
                    if (userType|| TextUtils.equals("2", cache)) {
                        InitiateChangeNewActivity.start(view.context,eWaybill.orderId)
                    } else {
                        mCallwkBack?.callbackLimit(eWaybill, "运单变更")
                    }
                }
                // Only changeTagType is passed here, not orderId.
                R.id.tv_change_tag ->{
                    //查看变更信息
                    ChangeWaybillActivity.start(view.context,eWaybill.changeTagType)
                }
                /**
                 * 待指派下一节点按钮
                 */
                R.id.btn_wait_appoint -> WaybillPickCompanyActivity.start(
                    view.context, eWaybill, true
                )
                // Both this and the assignment button above hand the whole EWaybill to the next
                // screen, with no gate.
                R.id.btn_withdraw -> WaybillWithdrawActivity.start(
                    view.context, eWaybill
                )
                // Passes orderId and deliverConsDetailAddr to jumpPage, with no user-type gate.
                R.id.btn_change_address -> WayBillDialogActivityV2.jumpPage(
                    view.context,
                    eWaybill.orderId,
                    eWaybill.deliverConsDetailAddr
                )
            }
            // Type-1 rows support only the id copy; every other child id is ignored.
            1 -> if (view.id == R.id.view_waybill_id) if (UtilTool.setCopyText(
                    view.context, "运单号", eWaybill.orderId
                )
            ) Toast.makeText(
                view.context, "复制成功", Toast.LENGTH_LONG
            ).show() else Toast.makeText(
                view.context, "复制失败，请重试", Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * 更多操作按钮点击
     */
    private fun onChildClick(view: View, name: String, eWaybill: EWaybill) {
        // Same gate inputs as onItemChildClick, recomputed for each menu choice so the current
        // login and cache decide.
        val userType =
            TextUtils.equals("16", CommServer.userServer.login.userType) || TextUtils.equals("5", CommServer.userServer.login.userType)
        val cache = AppCacheManager.getCache("IDENTITI_MODE", String::class.java)
        // Matches the exact label text chosen in the drop-down; a label not listed here falls
        // through with no effect.
        when (name) {
            "确认卸货" ->{
                // Like the other location-gated actions in this menu, this branch requests
                // permission before checking GPS.
                PermissionUtil.location(view.context, object : PermissionCallBack() {
                    override fun onHasPermission() {
                        if (LocationUtil.isOpenGPS(view.context)) {
                            // Same end point as the btn_que_ren_xie_huo branch, so both paths feed
                            // dischargeBlock identical arguments.
                            dischargeBlock(eWaybill.orderId, eWaybill.showAddress())
                        } else {
                            val context = view.context
                            if (context is Activity) {
                                Toast.makeText(context, "请打开手机定位服务，并选择高准确度模式，不要选择低耗电模式", Toast.LENGTH_LONG)
                                    .show()
                                LocationUtil.openGPS(context)
                            }
                        }
                    }
                })

            }
            "确认发货" -> {
                // Mirrors the btn_que_ren_fa_huo branch, including the label passed to either
                // callback.
                if (userType || TextUtils.equals("2", cache)) {
                    mCallwkBack?.callbackCheckSignState(eWaybill, "确认发货")
                } else {
                    mCallwkBack?.callbackLimit(eWaybill, "确认发货")
                }
            }
            "费用进度" -> {
                if (userType || TextUtils.equals("2", cache)) {
                    WaybillPayRecordActivity.start(view.context, eWaybill.orderId, eWaybill.detailId)
                } else {
                    mCallwkBack?.callbackLimit(eWaybill, "费用进度")
                }
            }
            "运单状态" ->{
                if (userType || TextUtils.equals("2", cache)) {
                    WaybillDetailStatusActivity.start(view.context,eWaybill.orderId)
                }else{
                    mCallwkBack?.callbackLimit(eWaybill, "运单状态")
                }
            }
            "回单议价确认" -> {
                // Ungated here, as on the button path.
                WaybillBackOrderActivity.start(view.context, eWaybill.orderId, eWaybill.detailId)
            }
            "运单变更" -> {
                if (userType|| TextUtils.equals("2", cache)){
                    InitiateChangeNewActivity.start(view.context,eWaybill.orderId)
                }else{
                    mCallwkBack?.callbackLimit(eWaybill, "运单变更")
                }
            }
            "违约申请" ->{
                if (userType|| TextUtils.equals("2", cache)) {
                    WaybillViolateAddActivity.startContentUI(view.context, eWaybill.orderId)
                }else{
                    mCallwkBack?.callbackLimit(eWaybill, "违约申请")
                }
            }
            "费用申请" ->
                if (TextUtils.equals("4", eWaybill.orderQueryType)) {
                    mCallwkBack?.callbackCheckSignState(eWaybill, "费用申请")
                } else {
                    WaybillAppleySelectListActivity.start(
                    view.context,
                    eWaybill.orderId,
                    eWaybill.detailId
                )
            }
            "卸货调整" ->
                PermissionUtil.location(view.context, object : PermissionCallBack() {
                    // Only with GPS on does the unload adjustment open; otherwise an Activity
                    // context gets the prompt and openGPS, and any other context gets nothing.
                    override fun onHasPermission() {
                        if (LocationUtil.isOpenGPS(view.context)) {
                            WaybillUnloadActivity.start(
                                1,
                                view.context,
                                eWaybill.orderId
                            )
                        } else {
                            val context = view.context
                            if (context is Activity) {
                                Toast.makeText(
                                    context,
                                    "请打开手机定位服务，并选择高准确度模式，不要选择低耗电模式",
                                    Toast.LENGTH_LONG
                                ).show()
                                LocationUtil.openGPS(context)
                            }
                        }
                    }
                })
            "发货调整" ->
                PermissionUtil.location(view.context, object : PermissionCallBack() {
                    override fun onHasPermission() {
                        // Same permission and GPS sequence as the unload adjustment, but passes
                        // detailId as well.
                        if (LocationUtil.isOpenGPS(view.context)) {
                            WaybillShipmentActivity.start(
                                1,
                                view.context,
                                eWaybill.orderId,
                                eWaybill.detailId
                            )
                        } else {
                            val context = view.context
                            if (context is Activity) {
                                Toast.makeText(
                                    context,
                                    "请打开手机定位服务，并选择高准确度模式，不要选择低耗电模式",
                                    Toast.LENGTH_LONG
                                ).show()
                                LocationUtil.openGPS(context)
                            }
                        }
                    }
                })
            "变更地址" -> WayBillDialogActivityV2.jumpPage(
                view.context,
                eWaybill.orderId,
                eWaybill.deliverConsDetailAddr
            )
            "指派承运" -> WaybillPickCompanyActivity.start(
                view.context, eWaybill, true
            )
            "撤回申请" -> WaybillWithdrawActivity.start(
                view.context, eWaybill
            )
            "关注货主" -> mCallwkBack?.updateShipAttention(eWaybill, "1")

            "取消关注" -> mCallwkBack?.updateShipAttention(eWaybill, "2")
        }
    }

    /**
     * Assigns the same field as setMCallwkBack, replacing any earlier callback; being private,
     * only this class can call it.
     */
    private fun initCallwkBack(callwkBack: CallwkBack?) {
        mCallwkBack = callwkBack
    }
}
