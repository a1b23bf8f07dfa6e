/*
 * Makes a certificate list item Parcelable: writeToParcel writes its seven nullable strings in
 * field order, and CREATOR reads them back in that same order through the constructor.
 */
package com.zalravo.shipping.overdue.req

import android.os.Parcel
import android.os.Parcelable

/**
licenseName 证件名称
licenseState 证件状态
licenseType 证件类型
title 标题，该值为空则不展示
shippingId 船舶id
shippingName 船舶名字
expireFlag 到期标识
 */
data class RspQueryUserExpireLicenseB(
    var licenseName: String? = null,
    var licenseState: String? = null,
    var licenseType: String? = null,
    var title: String? = null,
    var shippingId: String? = null,
    var shippingName: String? = null,
    var expireFlag: String? = null,
) : Parcelable {

    /**
     * Adding, removing or reordering a field here needs the same change in createFromParcel, or
     * values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(licenseName)
        parcel.writeString(licenseState)
        parcel.writeString(licenseType)
        parcel.writeString(title)
        parcel.writeString(shippingId)
        parcel.writeString(shippingName)
        parcel.writeString(expireFlag)
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RspQueryUserExpireLicenseB> {
        /**
         * readString may return null, which the nullable constructor parameters accept; values are
         * matched by position in write order.
         */
        override fun createFromParcel(parcel: Parcel): RspQueryUserExpireLicenseB {
            return RspQueryUserExpireLicenseB(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<RspQueryUserExpireLicenseB?> {
            return arrayOfNulls(size)
        }
    }
}
