/*
 * Holds a socket message's fields with string defaults; only type is read-only, and userId,
 * location fields, ssoTokenId and compPosition may be null.
 */
package com.zalravo.comm.socket

class ZczyWebSocketMessage(
    var bannerPosition: String = "",
    var newVersion: String = "1",
    var clientType: String = "ANDROID",
    var appNameType: String ="7",
    var userId: String? = "",
    var versionType: String = "5",
    val type: String = "ANDROID_CARRIER",
    var longitude: String? = "",
    var latitude: String? = "",
    var frameLocation: String? = "",
    var ssoTokenId: String? = "",
    var compPosition :String?="",
)
