/*
 * Handles taps on source list rows. A row click, after the AdapterClickHelp debounce check, opens
 * the waybill detail screen through a CC component call with the row's orderId and hugeFlag. A
 * child-view click only runs its own debounce check. The two timestamp properties are the state
 * that AdapterClickHelp declares.
 */
package com.zalravo.shipping.source.module.list.adapter

import android.view.View

import com.billy.cc.core.component.CC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalravo.comm.ui.AdapterClickHelp
import com.zalravo.shipping.source.bean.ESource

class SourceListListener : OnItemClickListener(), AdapterClickHelp {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter.getItem(position).let {
            // Items that are not ESource, including null, are ignored before any debounce check.
            if (it !is ESource) return
            if (fastSimpleItemClickCheck()) return
            CC.obtainBuilder("ComponentWaybill")
                    .setContext(view.context)
                    .setActionName("openWaybillDetailPushActivity")
                    .addParam("orderId", it.orderId)
                    .addParam("hugeFlag", it.hugeFlag)
                    .build().call()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        adapter.getItem(position)?.let {
            if (fastItemClickCheck()) return
        }
    }

    /**
     * Both timestamps start at 0 and are overridden here because AdapterClickHelp declares them.
     */
    override var simpleItemClickTime: Long = 0
    override var itemChildClick: Long = 0
    /**
     * Both checks delegate to AdapterClickHelp's own implementations through an explicit super
     * qualifier.
     */
    override fun fastItemClickCheck() = super<AdapterClickHelp>.fastItemClickCheck()

    override fun fastSimpleItemClickCheck(): Boolean = super<AdapterClickHelp>.fastSimpleItemClickCheck()
}
