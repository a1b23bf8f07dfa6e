/*
 * Maps an image to its imageId, for use when joining bargain images.
 */
package com.zalravo.shipping.waybill.module.list.ui

import com.zalravo.comm.data.entity.EImage

class BargainImageIdMapper  : (EImage) -> String {
    override fun invoke(it: EImage): String {
        return it.imageId
    }
}
