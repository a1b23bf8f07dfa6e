package com.zalravo.plugin.wisdom.postdata

/**
 * Bus event: a take-out (转出) finished.
 */
class RxCashSuccess(var isSuccess: Boolean = false)
