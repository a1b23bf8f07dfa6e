/*
 * Item of the expire-date license query response; both fields default empty.
 */
package com.zalravo.certificate.req

class ExpireDate {

    var vehicleId = ""

    var type = ""
}
