/*
 * Maps a pay-node type code to its display text, giving empty text for unknown codes.
 */
package com.zalravo.shipping.waybill.module.pick

class PayNodeTypeTextFunction(
    private val payNodeTypeMap: Map<String, String>
) : Function1<String, CharSequence> {
    override fun invoke(type: String): CharSequence {
        return payNodeTypeMap[type] ?: ""
    }
}
