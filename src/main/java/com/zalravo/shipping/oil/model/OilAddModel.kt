/*
 * Submits a request to add an oil station and reports the result.
 */
package com.zalravo.shipping.oil.model

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.shipping.oil.model.request.ReqAddOilStation
import com.calvidor.lib.mvvm.service.BaseViewModel

class OilAddModel: BaseViewModel() {

    fun addOilStation(reqAddOilStation: ReqAddOilStation) {
        execute(false, reqAddOilStation) { baseRsp: BaseRsp<*> ->
            hideLoading()
            // On success it posts "onAddSuccess" for observers. Otherwise it shows the response
            // message.
            if (baseRsp.success()) {
                setValue("onAddSuccess")
            } else {
                showDialogToast(baseRsp.msg)
            }
        }
    }

}
