/*
 * Holds a type string and a vehicle id, both defaulting to empty.
 */
package com.zalravo.shipping.home.main.rsp

class Expire {
    var type: String = ""
    var vehicleId: String =  ""
}
