package com.zalravo.plugin.wisdom.settlement.req

/**
 * Bus event: a settlement was submitted.
 */
class RxBusConfirmSettleSubmit(var success: Boolean)
