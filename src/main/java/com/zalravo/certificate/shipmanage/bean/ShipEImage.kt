/*
 * Holds an image URL and a risk string, both empty by default.
 */
package com.zalravo.certificate.shipmanage.bean

class ShipEImage(
        var picUrl: String = "",
        var risk: String = ""
)
