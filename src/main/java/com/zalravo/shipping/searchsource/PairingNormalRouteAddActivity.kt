/*
 * Lets the user create or edit a regular shipping route made of origin places, destination places
 * and required ship types, then submits it as an add or update request. The presence of the id
 * extra decides two things: which query initData runs, and whether tapping tvAdd calls editRoute
 * or addRoute. The query callbacks store the selectable place tree in originalData and the
 * ship-type options, then fill the three route widgets. onChooseRoute later passes originalData to
 * the pop window. After a successful save, the screen opens PairingNormalRouteActivity with
 * CLEAR_TOP and finishes itself.
 */
package com.zalravo.shipping.searchsource

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.ui.widget.bean.EPort
import com.zalravo.comm.util.splitComma
import com.zalravo.comm.util.toCommaString
import com.zalravo.comm.widget.AppToolber
import com.zalravo.shipping.R
import com.zalravo.shipping.searchsource.model.PairingCargoModel
import com.zalravo.shipping.searchsource.popwindow.ChooseRoutePopWindow
import com.zalravo.shipping.searchsource.req.ReqAddShipRunLine
import com.zalravo.shipping.searchsource.req.ReqUpdateShipRunLine
import com.zalravo.shipping.searchsource.req.RouteZipData
import com.zalravo.shipping.searchsource.req.RspDetailShipRunLineV1
import com.zalravo.shipping.searchsource.req.reversal
import com.zalravo.shipping.searchsource.widget.ChooseRouteViewPathV1
import com.zalravo.shipping.searchsource.widget.ChooseRouteViewPathV2
import com.zalravo.shipping.waybill.module.evaluate.req.isNotNullOrNotEmpty

/**
 * 配货中心 常跑线路-新增线路
 */
class PairingNormalRouteAddActivity : BaseActivity<PairingCargoModel>() {

    companion object {

        private const val ID = "id"

        @JvmStatic
        fun jumpPage(context: Context?, id: String?) {
            // A null context does nothing. A null or empty id opens the screen in add mode, and
            // any other id opens it in edit mode.
            if (context == null) return
            val intent = Intent(context, PairingNormalRouteAddActivity::class.java)
            intent.putExtra(ID, id)
            context?.startActivity(intent)
        }
    }

    /**
     * Read lazily from the launching intent. It is null when the extra is absent, and that selects
     * add mode.
     */
    private val id: String? by lazy { intent.getStringExtra(ID) }

    /**
     * The place tree from the last successful query, handed to the route pop window as its
     * selectable data. It stays null until a query callback runs.
     */
    private var originalData: List<EPort>? = null

    /**
     * Every ship type offered by the query result, given to route_path_3 as its options.
     */
    private var shipTypeList = mutableListOf<String>()

    /**
     * The ship types currently picked. The widget callback replaces the whole list, and on submit
     * it is joined with "/" into req.shipType.
     */
    private var shipTypeSelectedList = mutableListOf<String>()


    override fun bindView(savedInstanceState: Bundle?) {
        findViewById<ChooseRouteViewPathV1>(R.id.route_path_1).also {
            it.setTitleName("起始地")
            // Tapping the origin widget opens the pop window for target 0 in onChooseRoute. Change
            // events are ignored.
            it.listener = (object : ChooseRouteViewPathV1.Listener {
                override fun onChooseRoute() {
                    onChooseRoute(0)
                }

                override fun onChooseChange() {

                }
            })
            it.setChooseData()
        }
        findViewById<ChooseRouteViewPathV1>(R.id.route_path_2).also {
            it.setTitleName("目的地")
            it.listener = (object : ChooseRouteViewPathV1.Listener {
                override fun onChooseRoute() {
                    onChooseRoute(1)
                }

                override fun onChooseChange() {

                }
            })
            it.setChooseData()
        }
        findViewById<ChooseRouteViewPathV2>(R.id.route_path_3).also {
            it.setTitle("船型要求")
            it.listener = (object : ChooseRouteViewPathV2.Listener {
                override fun onChooseEPort(port: List<String>) {
                    // Keeps the widget's own list instance as the selection through a cast,
                    // without copying it.
                    shipTypeSelectedList = port as MutableList<String>
                }
            })
        }

        // Registers tvAdd so that its taps reach onSingleClick.
        bindClickEvent(findViewById<TextView>(R.id.tvAdd))
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {
            R.id.tvAdd -> {
                // Edit mode when an id was passed in. Both branches build the same place lists and
                // differ only in request type and req.id.
                if (id.isNotNullOrNotEmpty()) {
                    editRoute()
                } else {
                    addRoute()
                }
            }
        }
    }

    /**
     * Checks that origin and destination each have at least one entry, turns every chosen path
     * into a place object, and posts ReqAddShipRunLine. If either list is empty, a toast is shown
     * and no request is sent.
     */
    private fun addRoute() {
        val req = ReqAddShipRunLine()

        // 起始地
        val path1SelectedData = findViewById<ChooseRouteViewPathV1>(R.id.route_path_1).chooseList
        if (path1SelectedData.isEmpty()) {
            showDialogToast("请添加起始地")
            return
        }
        req.despatchPlaceList = mutableListOf()
        // Each chooseList entry is a path of EPort levels. Index 0 fills the province fields,
        // index 1 fills the port fields, and any deeper levels are dropped. For example, path [P,
        // C] gives consProvince = P.portName and consPort = C.portName.
        path1SelectedData.forEach {
            val shipPlace = RspDetailShipRunLineV1()
            it.forEachIndexed { index, ePort ->
                when (index) {
                    0 -> {
                        shipPlace.consProvince = ePort.portName
                        shipPlace.consProCode = ePort.portCode
                    }
                    1 -> {
                        shipPlace.consPort = ePort.portName
                        shipPlace.consPortCode = ePort.portCode
                    }
                    else -> {
                    }
                }
            }
            // 省与市相同时不保留市一级
            if (TextUtils.equals(shipPlace.consPort, shipPlace.consProvince) && TextUtils.equals(
                    shipPlace.consProCode,
                    shipPlace.consPortCode
                )
            ) {
                // For example, a path whose two levels have the same name and code keeps only its
                // province fields. A one-level path already leaves the port fields null.
                shipPlace.consPort = null
                shipPlace.consPortCode = null
            }
            req.despatchPlaceList?.add(shipPlace)
        }
        // 目的地
        val path2SelectedData = findViewById<ChooseRouteViewPathV1>(R.id.route_path_2).chooseList
        // Checked only after the origin list is built, so a missing destination still stops before
        // any request is sent.
        if (path2SelectedData.isEmpty()) {
            showDialogToast("请添加目的地")
            return
        }
        req.deliverPlaceList = mutableListOf()
        path2SelectedData.forEach {
            val shipPlace = RspDetailShipRunLineV1()
            it.forEachIndexed { index, ePort ->
                when (index) {
                    0 -> {
                        shipPlace.consProvince = ePort.portName
                        shipPlace.consProCode = ePort.portCode
                    }
                    1 -> {
                        shipPlace.consPort = ePort.portName
                        shipPlace.consPortCode = ePort.portCode
                    }
                    else -> {
                    }
                }
            }
            // 省与市相同时不保留市一级
            if (TextUtils.equals(shipPlace.consPort, shipPlace.consProvince) && TextUtils.equals(
                    shipPlace.consProCode,
                    shipPlace.consPortCode
                )
            ) {
                shipPlace.consPort = null
                shipPlace.consPortCode = null
            }
            req.deliverPlaceList?.add(shipPlace)
        }
        //船型
        req.shipType = shipTypeSelectedList.toCommaString("/")

        // Sends the request through a generic BaseViewModel. On success it brings up
        // PairingNormalRouteActivity, drops activities above an existing instance, and closes this
        // screen. Otherwise it shows the response message.
        getViewModel(BaseViewModel::class.java).execute(req) {
            if (it.success()) {
                startActivity(Intent(this, PairingNormalRouteActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    /**
     * Same validation and conversion as addRoute, but it builds ReqUpdateShipRunLine and carries
     * the route id.
     */
    private fun editRoute() {
        val req = ReqUpdateShipRunLine()
        // 起始地
        val path1SelectedData = findViewById<ChooseRouteViewPathV1>(R.id.route_path_1).chooseList
        if (path1SelectedData.isEmpty()) {
            showDialogToast("请添加起始地")
            return
        }
        // Set only after the origin check passes.
        req.id = id
        req.despatchPlaceList = mutableListOf()
        path1SelectedData.forEach {
            val shipPlace = RspDetailShipRunLineV1()
            it.forEachIndexed { index, ePort ->
                when (index) {
                    0 -> {
                        shipPlace.consProvince = ePort.portName
                        shipPlace.consProCode = ePort.portCode
                    }
                    1 -> {
                        shipPlace.consPort = ePort.portName
                        shipPlace.consPortCode = ePort.portCode
                    }
                    else -> {
                    }
                }
            }
            // 省与市相同时不保留市一级
            if (TextUtils.equals(shipPlace.consPort, shipPlace.consProvince) && TextUtils.equals(
                    shipPlace.consProCode,
                    shipPlace.consPortCode
                )
            ) {
                shipPlace.consPort = null
                shipPlace.consPortCode = null
            }
            req.despatchPlaceList?.add(shipPlace)
        }
        // 目的地
        val path2SelectedData = findViewById<ChooseRouteViewPathV1>(R.id.route_path_2).chooseList
        if (path2SelectedData.isEmpty()) {
            showDialogToast("请添加目的地")
            return
        }
        req.deliverPlaceList = mutableListOf()
        path2SelectedData.forEach {
            val shipPlace = RspDetailShipRunLineV1()
            it.forEachIndexed { index, ePort ->
                when (index) {
                    0 -> {
                        shipPlace.consProvince = ePort.portName
                        shipPlace.consProCode = ePort.portCode
                    }
                    1 -> {
                        shipPlace.consPort = ePort.portName
                        shipPlace.consPortCode = ePort.portCode
                    }
                    else -> {
                    }
                }
            }
            // 省与市相同时不保留市一级
            if (TextUtils.equals(shipPlace.consPort, shipPlace.consProvince) && TextUtils.equals(
                    shipPlace.consProCode,
                    shipPlace.consPortCode
                )
            ) {
                shipPlace.consPort = null
                shipPlace.consPortCode = null
            }
            req.deliverPlaceList?.add(shipPlace)
        }
        //船型
        req.shipType = shipTypeSelectedList.toCommaString("/")

        getViewModel(BaseViewModel::class.java).execute(req) {
            if (it.success()) {
                startActivity(Intent(this, PairingNormalRouteActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    override fun initData() {
        if (id.isNotNullOrNotEmpty()) {
            // Edit mode loads the stored route along with the option data, while add mode loads
            // only the options.
            getViewModel(PairingCargoModel::class.java).queryDetail(id)
        } else {
            getViewModel(PairingCargoModel::class.java).queryData()
        }
    }

    @LiveDataMatch
    fun onQuerySuccess(data: RouteZipData?) {
        // Null data leaves an empty ship-type list and a null originalData, so the pop window then
        // has no places to offer.
        shipTypeList = data?.shipTypeList ?: mutableListOf()
        originalData = data?.data
        findViewById<ChooseRouteViewPathV2>(R.id.route_path_3).also {
            // Sets the options without touching the widget's selected list.
            it.setData(shipTypeList)
        }
    }

    /**
     * Does the same work as onQuerySuccess, then pre-fills origin, destination and ship-type
     * selection from the stored route.
     */
    @LiveDataMatch
    fun onQueryDetailSuccess(data: RouteZipData?) {
        shipTypeList = data?.shipTypeList ?: mutableListOf()
        originalData = data?.data
        data?.mRspDetailShipRunLine?.run {
            // 起始地
            findViewById<ChooseRouteViewPathV1>(R.id.route_path_1).also {
                // reversal takes 0 for the origin widget and 1 for the destination widget, the
                // same indices onChooseRoute uses.
                it.setChooseData(reversal(0))
            }
            // 目的地
            findViewById<ChooseRouteViewPathV1>(R.id.route_path_2).also {
                it.setChooseData(reversal(1))
            }
            // 船型
            shipTypeSelectedList = this.shipType.splitComma("/") as MutableList<String>
            findViewById<ChooseRouteViewPathV2>(R.id.route_path_3).also {
                // The selection is assigned before setData supplies the full option list.
                it.selected = shipTypeSelectedList
                it.setData(shipTypeList)
            }
        }
    }

    /**
     * Opens the route pop window anchored at the toolbar, using originalData as its source. The
     * picked path is appended as a new entry to the chooseList of the origin widget (0) or
     * destination widget (1), and that widget is then refreshed. Any other index does nothing.
     */
    private fun onChooseRoute(fromOrTo: Int) {
        ChooseRoutePopWindow().show(this, ChooseRoutePopWindow.Builder(
            true,
            originalData,
            PopupWindow.OnDismissListener {

            },
            { item ->
                when (fromOrTo) {
                    // Appending instead of replacing lets the user collect several origins. The
                    // picked path is copied into a new mutable list first.
                    0 -> {
                        (findViewById<ChooseRouteViewPathV1>(R.id.route_path_1).chooseList as MutableList<List<EPort>>)
                            .addAll(mutableListOf(item).map { it.toMutableList() }.toMutableList())
                        // Called after chooseList is changed in place.
                        findViewById<ChooseRouteViewPathV1>(R.id.route_path_1).refreshData()
                    }
                    1 -> {
                        (findViewById<ChooseRouteViewPathV1>(R.id.route_path_2).chooseList as MutableList<List<EPort>>)
                            .addAll(mutableListOf(item).map { it.toMutableList() }.toMutableList())
                        findViewById<ChooseRouteViewPathV1>(R.id.route_path_2).refreshData()
                    }
                    else -> {

                    }
                }
            },
            false
        ), findViewById<AppToolber>(R.id.appToolbar))
    }

    override fun getLayout(): Int {
        // The layout must contain route_path_1 to route_path_3, tvAdd and appToolbar, since this
        // class looks them up by id.
        return R.layout.pairing_normal_route_add_activity
    }
}
