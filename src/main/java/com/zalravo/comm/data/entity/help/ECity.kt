/*
 * Per-level helpers for ECity. copyNoChild builds a fresh ECity with only its plain fields, and
 * isEmpty tests for a missing name and code.
 */
package com.zalravo.comm.data.entity.help

import com.zalravo.comm.data.entity.ECity

/**
 * @desc 复制一份没有Child的数据
 */
fun ECity?.copyNoChild(): ECity {
    return ECity().apply {
        // Null fields become "", so the copy never holds nulls.
        areaName = this@copyNoChild?.areaName ?: ""
        areaCode = this@copyNoChild?.areaCode ?: ""
        areaType = this@copyNoChild?.areaType ?: ""
        isSelect = this@copyNoChild?.isSelect ?: ""
        displayType = this@copyNoChild?.displayType ?: ""
    }
}

/**
 * @desc 是否为空
 */
fun ECity?.isEmpty(): Boolean {
    if (this == null) {
        return true
    }
    return this.areaName.isEmpty() && this.areaCode.isEmpty()
}
