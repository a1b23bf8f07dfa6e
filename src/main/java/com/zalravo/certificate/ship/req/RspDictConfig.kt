/*
 * Carries one dictionary entry's fields as non-null strings, each defaulting to empty when not
 * supplied.
 */
package com.zalravo.certificate.ship.req

class RspDictConfig (
    var createdTime:String = "",
    var description:String = "",
    var dictKey:String = "",
    var id:String = "",
    var lastUptTime:String = "",
    var memo:String= "",
    var orderDesc:String = "",
    var value: String = ""
        )
