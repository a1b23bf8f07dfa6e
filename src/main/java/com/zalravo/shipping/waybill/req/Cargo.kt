/*
 * One cargo entry's id, names, weights and category, all kept as strings that default to empty.
 */
package com.zalravo.shipping.waybill.req

data class   Cargo(
        var cargoId: String = "",
        var cargoName: String = "",
        var cargoWeight: String = "",
        var cargoNameAll: String = "",
        var deliverWeight: String = "",

        var cargoCategory: String = "",
)
