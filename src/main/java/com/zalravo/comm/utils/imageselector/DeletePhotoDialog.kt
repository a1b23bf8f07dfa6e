/*
 * Shows a confirmation whose delete button dismisses the dialog and then calls the stored
 * callback. The constructor is private, so each one comes from instance().
 */
package com.zalravo.comm.utils.imageselector

import android.app.Activity
import android.app.AlertDialog

/**
 * Asks before a picture is deleted; [onDelete] runs only on confirm.
 */
class DeletePhotoDialog private constructor(private val onDelete: () -> Unit) {

    fun show(activity: Activity) {
        // A finishing activity is skipped, as its window can no longer show a dialog.
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage("确定删除这张图片吗？")
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .setPositiveButton("删除") { dialog, _ ->
                dialog.dismiss()
                onDelete()
            }
            .show()
    }

    companion object {
        @JvmStatic
        fun instance(onDelete: () -> Unit): DeletePhotoDialog = DeletePhotoDialog(onDelete)
    }
}
