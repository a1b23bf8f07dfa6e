package com.zalravo.plugin.wisdom.rsp.settle

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One bond (保证金) freeze or release; financeType "1" 冻结, "2" 释放.
 */
@Parcelize
class RspSettleBond(
    var freezeImei: String? = null,
    var title: String? = null,
    var abstractRemark: String? = null,
    var createTime: String? = null,
    var remark: String? = null,
    var money: String? = null,
    var financeType: String? = null
) : Parcelable
