package com.zalravo.comm.data.entity

import java.io.Serializable

/**
 * One node of the area tree: province, city or district, with the level below in [childList].
 */
class ECity : Serializable {
    var areaName: String = ""
    var areaCode: String = ""
    var areaType: String = ""
    var isSelect: String = ""
    var displayType: String = ""
    var childList: MutableList<ECity>? = null
}
