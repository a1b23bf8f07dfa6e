/*
 * Declares the request for one operating route's detail by id, plus an extension that reshapes the
 * returned route into EPort lists. reversal picks one side of the route and turns each of its
 * places into a two-entry list, province first and port second.
 */
package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.ui.widget.bean.EPort

/**
 * 运营航线详情
 * */
class ReqDetailShipRunLine(val id: String? = null) :
    BaseNewRequest<BaseRsp<RspDetailShipRunLine>>("ship-app/carrier/shipRunline/detailShipRunLine")

/**
 * Type 0 reads despatchPlaceList and 1 reads deliverPlaceList; any other value, or a null list,
 * yields an empty result. Example: a place with consProCode "01", consProvince "A" and no port
 * gives [EPort("01","A"), EPort("01","A")].
 */
fun RspDetailShipRunLine.reversal(type: Int): MutableList<MutableList<EPort>> {
    val place = mutableListOf<MutableList<EPort>>()
    when (type) {
        0 -> {
            despatchPlaceList?.forEach {
                val line = mutableListOf<EPort>()
                line.add(
                    EPort(
                        id = it.consProCode.orEmpty(),
                        portName = it.consProvince.orEmpty()
                    )
                )
                // Falls back to the province only when both port fields are null or empty; if just
                // one is set, the port entry gets an empty string for the other.
                if (it.consPort.isNullOrEmpty() && it.consPortCode.isNullOrEmpty()) {
                    line.add(
                        EPort(
                            id = it.consProCode.orEmpty(),
                            portName = it.consProvince.orEmpty()
                        )
                    )
                } else {
                    line.add(
                        EPort(
                            id = it.consPortCode.orEmpty(),
                            portName = it.consPort.orEmpty()
                        )
                    )
                }


                place.add(line)
            }
        }
        1 -> {
            // Same pairing as the despatch branch, applied to the delivery side.
            deliverPlaceList?.forEach {
                val line = mutableListOf<EPort>()
                line.add(
                    EPort(
                        id = it.consProCode.orEmpty(),
                        portName = it.consProvince.orEmpty()
                    )
                )
                if (it.consPort.isNullOrEmpty() && it.consPortCode.isNullOrEmpty()) {
                    line.add(
                        EPort(
                            id = it.consProCode.orEmpty(),
                            portName = it.consProvince.orEmpty()
                        )
                    )
                } else {
                    line.add(
                        EPort(
                            id = it.consPortCode.orEmpty(),
                            portName = it.consPort.orEmpty()
                        )
                    )
                }
                place.add(line)
            }
        }
    }
    return place
}
