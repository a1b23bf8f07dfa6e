package com.zalravo.plugin.wisdom.reconciliation.req

/**
 * Bus event: a reconciliation payment or take-out finished.
 */
class RxBusPaySuccess(var success: Boolean)
