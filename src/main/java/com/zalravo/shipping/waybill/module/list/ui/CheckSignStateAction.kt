/*
 * When invoked, requests the location permission for the fragment's context and hands the outcome
 * to CheckSignStatePermissionCallBack; requireContext throws if the fragment is detached.
 */
package com.zalravo.shipping.waybill.module.list.ui

import com.zalravo.comm.permission.PermissionUtil

class CheckSignStateAction internal constructor(private val fragment: WaybillListCommFragment) : () -> Unit {
    override
    fun invoke() {
        PermissionUtil.location(fragment.requireContext(), CheckSignStatePermissionCallBack(fragment))
    }

}
