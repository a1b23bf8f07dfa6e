/*
 * Shows a second paged, pull-to-refresh list of ship applications. It works like
 * ShipApplyListFragmentV1 but sends "0" in the request, uses ShipApplyAdapterV2, and opens the
 * detail screen from tvDeal with an extra true flag. Loads go through ShipApplyModel.queryList,
 * and the result comes back to the @LiveDataMatch methods named after the model's "onListSuccess"
 * and "onListError" keys. A message from ShipApplyDetailActivity refreshes the list again.
 */
package com.zalravo.apply.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.apply.ShipApplyDetailActivity
import com.zalravo.apply.adapter.ShipApplyAdapterV2
import com.zalravo.apply.model.ShipApplyModel
import com.zalravo.apply.req.ReqShipApplyList
import com.zalravo.apply.req.RspShipApplyList
import com.zalravo.certificate.R
import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.BaseFragment
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout

class ShipApplyListFragmentV2 : BaseFragment<BaseViewModel>() {

    companion object {
        fun newFragment() = ShipApplyListFragmentV2()
    }

    override fun getLayout() = R.layout.ship_apply_list_fragment

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).apply {
            addItemDecorationSize(ResUtil.dp2px(7f))
            setAdapter(ShipApplyAdapterV2(), false)
            setOnLoadListener2 {
                // The value from the load listener is the first argument, and the user id is read
                // from the current login. The fifth argument, "0", is what separates this list's
                // request from the one in ShipApplyListFragmentV1.
                getViewModel(ShipApplyModel::class.java).queryList(ReqShipApplyList(it, 0, null, CommServer.getUserServer().login.userId,"0", 6,null))
            }
            addOnItemChildClickListener { adapter, view, index ->
                if (view.id == R.id.tvDeal) {
                    // Only the tvDeal child view reacts to taps. The third argument, true, is
                    // passed to jumpPage here but not from ShipApplyListFragmentV1.
                    val item: RspShipApplyList = adapter.data[index] as RspShipApplyList
                    ShipApplyDetailActivity.jumpPage(this@ShipApplyListFragmentV2.context, item, true)
                }
            }

            // This is called after the adapter and load listener are attached, so the first
            // automatic refresh can request and show rows.
            onAutoRefresh()
        }
    }

    override fun initData() {
    }

    @LiveDataMatch
    fun onListSuccess(data: PageList<RspShipApplyList>?) {
        // A null page is handled like a failed load, so the layout still leaves its refresh state.
        if (data != null) {
            requireView().findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onRefreshCompale(data)
        } else {
            requireView().findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onLoadMoreFail()
        }
    }

    @LiveDataMatch
    fun onListError() {
        // The model has already shown the failure message as a toast before it posts this key.
        requireView().findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onLoadMoreFail()
    }


    @RxBusEvent(from = "ShipApplyDetailActivity")
    fun onUpdateSuccess(str: String) {
        // The payload must equal "ShipApplyDetailActivity" exactly. Other strings leave the list
        // as it is.
        if (TextUtils.equals("ShipApplyDetailActivity", str)) {
            requireView().findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout).onAutoRefresh()
        }
    }

}
