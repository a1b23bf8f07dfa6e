/*
 * Five string counts, each empty by default, in a ResultData subclass; data class equality and
 * copy use only these five.
 */
package com.zalravo.certificate.shipmanage.bean

import com.zalravo.comm.http.entity.ResultData

data class VehicleExamineTypeCount(
        var ing: String = "",
        var pass: String = "",
        var reject: String = "",
        var apply: String = "",
        var improve: String = "",
) : ResultData()
