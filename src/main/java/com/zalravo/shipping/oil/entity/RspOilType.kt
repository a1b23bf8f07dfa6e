/*
 * Holds one oil type's display name, its type value and a selection flag.
 */
package com.zalravo.shipping.oil.entity

class RspOilType {

    var select = false
    var oilName:String = ""
    var oilType:String = ""

}
