package com.zalravo.comm.ui

/**
 * Buttons of PayingInfoDialog: give up the pending payment, or report it as paid.
 */
interface OnPayingInfoClickListener {

    fun onCancel()

    fun onSubmit()
}
