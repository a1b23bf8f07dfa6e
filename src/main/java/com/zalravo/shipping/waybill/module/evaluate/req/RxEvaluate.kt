/*
 * Carries a mutable success flag that stays false until a caller sets it.
 */
package com.zalravo.shipping.waybill.module.evaluate.req

class RxEvaluate(var success: Boolean = false)
