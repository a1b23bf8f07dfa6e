/*
 * Shows a list of waybills waiting for settlement in a child container and lets the user filter it
 * by a status chosen in a dialog. initData places the first, unfiltered list. Each confirmed
 * choice stores the code in type, relabels the header through getType, and swaps in a new list
 * built with that code.
 */
package com.zalravo.shipping.waybill.module.list.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.ui.AbstractLifecycleFragment
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.bean.EWaybillQueryType
import com.zalravo.shipping.waybill.module.list.pop.SelectOrderTypeDialog

class WaybillListSettlementFragment : AbstractLifecycleFragment<BaseViewModel>() {

    companion object {

        @JvmStatic
        fun instance(context: Context): WaybillListSettlementFragment {
            return Fragment.instantiate(context, WaybillListSettlementFragment::class.java.name, Bundle()) as WaybillListSettlementFragment
        }
    }

    override fun getLayout(): Int = R.layout.waybill_list_settlement_fragment

    override fun initData(contentView: View?) {
        contentView ?: return
        // If the fragment is detached and has no context, no list is placed.
        val fragment = WaybillListCommFragment.instance(context ?: return, EWaybillQueryType.待结算.orderType)
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_list_settlement, fragment)
            .hide(fragment)
            .show(fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Starts empty and holds the last confirmed code, which is passed back into the dialog on its
     * next opening.
     */
    var type = "" // 已选的结算筛选类型

    override fun onResume() {
        super.onResume()
        activateLifecycleEvent()
        // Because this runs in onResume, the click listener is set again on every resume.
        requireView().findViewById<TextView>(R.id.tv_all_list).setOnClickListener {
            SelectOrderTypeDialog(context ?: return@setOnClickListener, type, object : SelectOrderTypeDialog.Callback {

                override fun onClickOK(dialog: Dialog, type: String) {
                    dialog?.dismiss()
                    this@WaybillListSettlementFragment.type = type ?: ""
                    requireView().findViewById<TextView>(R.id.tv_all_list).text = getType(type)
                    var queryType = ""
                    // For "0" queryType stays empty, so the list is unfiltered; for "2" it becomes
                    // "2".
                    if (!TextUtils.equals("0", type)){ // 全部 时不传类型
                        queryType = type ?: ""
                    }
                    // The replace drops whichever child list was shown before.
                    val fragment = WaybillListCommFragment.instance(context ?: return, EWaybillQueryType.待结算.orderType, queryType)
                    childFragmentManager.beginTransaction()
                        .replace(R.id.fragment_list_settlement, fragment)
                        .hide(fragment)
                        .show(fragment)
                        .commitAllowingStateLoss()
                }
            }).show()
        }
    }

    /**
     * Any other code, null included, gives an empty label and clears the header text.
     */
    internal fun getType(type: String?): String {
        return when (type) {
            "0" -> "全部"
            "1" -> "待货主确认回单"
            "2" -> "待后台回单审核"
            "3" -> "待结算"
            else -> ""
        }
    }
}
