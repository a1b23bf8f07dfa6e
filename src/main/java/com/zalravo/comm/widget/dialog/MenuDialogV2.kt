package com.zalravo.comm.widget.dialog

/**
 * MenuDialogV1 of plain texts with a "取消" row under the choices.
 */
class MenuDialogV2 : MenuDialogV1<String>() {

    companion object {
        @JvmStatic
        fun instance(data: List<String>): MenuDialogV2 = MenuDialogV2().apply { this.data = data }
    }

    override fun showCancel(): Boolean = true
}
