/*
 * Holds license type codes as string constants; the update screen treats LicenseType_1 as its
 * two-image type.
 */
package com.zalravo.shipping.overdue

class LicenseTypeCos {
    companion object{
        const val LicenseType_1 = "100001"
        const val LicenseType_2 = "200009"
        const val LicenseType_3 = "100011"
        const val LicenseType_4 = "200001"
        const val LicenseType_5 = "400001"
        const val LicenseType_6 = "100003"
        const val LicenseType_7 = "100004"
    }
}
