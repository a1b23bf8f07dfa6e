/*
 * Holds a license review result delivered as ResultData and sorts the licenseState codes into
 * three checks: normal for empty or "1", update for "2" or "4", and examine for "0" or "3".
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import android.text.TextUtils
import com.zalravo.comm.http.entity.ResultData

/**
 * A licenseState outside these codes, such as "5", makes all three checks return false, so callers
 * need a fallback branch.
 */
class EQualificationLicenseState : ResultData() {
    /**
     * "", "1" 审核通过
     * 0    审核中
     * 2    待提交
     * 3    审核拒绝
     * 4    审核驳回
     */
    var licenseState:String? = null
    /**
     * 失败信息
     */
    var msg:String? = null
    /**
     * 过期车辆有效证数量
     */
    var expireLicenseCount:String? = null
    /**
     * 过期车辆有效证描述
     */
    var expireLicenseText:String? = null
    /**
     * 通行证审核通过，或未上传通行证
     */
    fun normal():Boolean = TextUtils.isEmpty(licenseState) || TextUtils.equals("1",licenseState)

    /**
     * 通行证待提交，审核驳回
     */
    fun update():Boolean = TextUtils.equals("2",licenseState) || TextUtils.equals("4",licenseState)


    /**
     * 通行证审核中，审核拒绝
     */
    fun examine():Boolean = TextUtils.equals("0",licenseState) || TextUtils.equals("3",licenseState)
}
