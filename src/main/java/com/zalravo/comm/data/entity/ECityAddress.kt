/*
 * Extension helpers that treat an ECityAddress as a province, city and area triple. They pick the
 * deepest non-empty level, shorten its display name, compare addresses by area code and join the
 * level names into one string. getLastECity is the shared step behind getLastECityAreaName, both
 * isEquals overloads and isFather. isEmpty and copyNoChild hand each level to the ECity helpers,
 * which are imported under aliases so they don't clash with the address functions of the same
 * names.
 */
package com.zalravo.comm.data.entity

import android.text.TextUtils

import com.zalravo.comm.data.entity.help.copyNoChild as copyNoChildECity
import com.zalravo.comm.data.entity.help.isEmpty as isEmptyECity

/**
 * Checks area, then city, then pro, and returns the first with a non-empty areaName. For example,
 * an empty area with city "杭州市" returns the city. Returns null for a null receiver or when all
 * levels are empty.
 */
fun ECityAddress?.getLastECity(): ECity? {
    if (this == null) {
        return null
    }
    val area = area
    val city = city
    val pro = pro
    if (area != null && area.areaName.isNotEmpty()) {
        return area
    }
    if (city != null && city.areaName.isNotEmpty()) {
        return city
    }
    if (pro != null && pro.areaName.isNotEmpty()) {
        return pro
    }
    return null
}

/**
 * @desc 获取最后一级地址的简称
 */
@JvmOverloads
fun ECityAddress?.getLastECityAreaName(length: Int = -1): String {
    // Returns "" when no level has a name.
    return getLastECity()?.getECityAreaName() ?: ""
}

/**
 * @desc 获取地址简称
 */
fun ECity?.getECityAreaName(): String {
    var name = this?.areaName ?: ""
    // Keeps the original length, read before the when below rewrites name.
    val limitLength = name.length
    name = when (name) {
        "香港特别行政区" -> {
            "香港"
        }

        "香港岛中西区" -> {
            "中西区"
        }

        "澳门特别行政区" -> {
            "澳门"
        }

        "内蒙古自治区" -> {
            "内蒙古"
        }

        "广西壮族自治区" -> {
            "广西"
        }

        "宁夏回族自治区" -> {
            "宁夏"
        }

        "新疆维吾尔自治区" -> {
            "新疆"
        }

        "西藏自治区" -> {
            "西藏"
        }

        else -> {
            // Drops a trailing 省, so "浙江省" becomes "浙江". "全省" is left whole, and names cut here
            // are never truncated.
            if (name.endsWith("省") && !TextUtils.equals(name, "全省")) {
                name.removeSuffix("省")
            } else {
                // Any other name over 6 characters keeps its first 6 plus "...". An 8-character
                // name gives 6 characters then "...".
                if (limitLength > 6) {
                    name.substring(0, 6) + "..."
                } else {
                    name
                }
            }
        }
    }
    return name
}

/**
 * @desc 是否为空
 */
fun ECityAddress?.isEmpty(): Boolean {
    if (this == null) {
        return true
    }
    val pro = this.pro
    val city = this.city
    val area = this.area
    // Empty only when all three levels are empty. A level counts as empty when both its name and
    // its code are empty.
    return pro.isEmptyECity() && city.isEmptyECity() && area.isEmptyECity()
}

/**
 * @desc 是否不为空
 */
fun ECityAddress?.isNotEmpty(): Boolean {
    return !this.isEmpty()
}

/**
 * @desc 复制一份没有Child的数据
 */
fun ECityAddress?.copyNoChild(): ECityAddress {
    // Always gives a non-null address, even for a null receiver.
    return ECityAddress(
        pro = (this?.pro).copyNoChildECity(),
        city = (this?.city).copyNoChildECity(),
        area = (this?.area).copyNoChildECity()
    )
}

/**
 * @desc 是否等于
 */
fun ECityAddress?.isEquals(city: ECity): Boolean {
    if (this == null) {
        return false
    }
    // A blank code on the given city never matches, even against a blank deepest level.
    val cityCode = city.areaCode ?: ""
    if (cityCode.isEmpty()) {
        return false
    }
    val lastCity = this.getLastECity()
    val areaCode = lastCity?.areaCode
    return cityCode == areaCode
}

/**
 * @desc 是否等于
 */
fun ECityAddress?.isEquals(cityAddress: ECityAddress?): Boolean {
    if (this == null || cityAddress == null) {
        return false
    }
    val lastCity = this.getLastECity()
    val lastCityAddress = cityAddress.getLastECity()
    // Two addresses with no named level are not equal.
    if (lastCity == null && lastCityAddress == null) {
        return false
    }
    val lastCityAreaCode = lastCity?.areaCode
    val lastCityAddressAreaCode = lastCityAddress?.areaCode
    // Only area codes are compared; names are ignored.
    return lastCityAreaCode == lastCityAddressAreaCode
}

/**
 * @desc 当前地址的最后一级是否为cityAddress中的某一级
 */
fun ECityAddress?.isFather(cityAddress: ECityAddress?): Boolean {
    if (this == null || cityAddress == null) {
        return false
    }
    // Only the receiver's deepest level is compared, by code, against each of the other address's
    // levels. A match at the same level also returns true.
    val last = this.getLastECity()
    if (last == null) {
        return false
    }
    val pro = cityAddress.pro
    val city = cityAddress.city
    val area = cityAddress.area
    if (pro != null && pro.areaCode == last.areaCode) {
        return true
    }
    if (city != null && city.areaCode == last.areaCode) {
        return true
    }
    if (area != null && area.areaCode == last.areaCode) {
        return true
    }
    return false
}

/**
 * @desc 格式化字符串
 */
fun ECityAddress?.formatString(): String {
    if (this == null) {
        return ""
    }
    val sb = StringBuilder()
    val area = this.area
    val city = this.city
    val pro = this.pro

    // Joins pro, city and area with no separator, e.g. "浙江省杭州市西湖区".
    if (pro != null && pro.areaName.isNotEmpty()) {
        sb.append(pro.areaName)
    }
    if (city != null && city.areaName.isNotEmpty()) {
        sb.append(city.areaName)
    }
    if (area != null && area.areaName.isNotEmpty()) {
        sb.append(area.areaName)
    }

    return sb.toString()
}
