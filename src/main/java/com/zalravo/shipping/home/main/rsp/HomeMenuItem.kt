/*
 * Builds the menu lists and updates single entries in place by matching their title. The three
 * builder functions each return a fresh mutable list of HomeMenuItem, setting only title and
 * drawable, so count, index and badge keep their defaults. The lists differ in which titles appear
 * and in their order. The two extension functions find the first item with a given title, mutate
 * it, and return it so the caller can refresh just that entry; they return null when no title
 * matches.
 */
@file:JvmName("HomeMenuItemKt")

package com.zalravo.shipping.home.main.rsp

import com.zalravo.shipping.R

/**
 * menuCount starts as an empty string but may become null through refreshMenuCount; the oil badge
 * is a separate flag from the count.
 */
class HomeMenuItem(var menuTitle:String = "",var menuIcon:Int = 0, var menuCount:String? = "",var index:Int = 0, var showOilConsumptionBadge: Boolean = false)

/**
 * Creates a new list of twelve items on every call, so mutating it does not affect lists returned
 * by earlier calls.
 */
fun initMenuData(): MutableList<HomeMenuItem> {
    val list = mutableListOf<HomeMenuItem>()
    list.add(HomeMenuItem("运费管理", R.drawable.ship_icon_22))
    list.add(HomeMenuItem("船舶管理", R.drawable.ship_icon_2))
    list.add(HomeMenuItem("我要找货", R.drawable.ship_icon_4))
    list.add(HomeMenuItem("船东管理", R.drawable.ship_icon_5))
    list.add(HomeMenuItem("证件管理", R.drawable.ship_icon_6))
    list.add(HomeMenuItem("变更管理", R.drawable.ship_icon_7))
    list.add(HomeMenuItem("优惠加油", R.drawable.ship_icon_9))
    list.add(HomeMenuItem("违约管理", R.drawable.ship_icon_11))
    list.add(HomeMenuItem("账单管理", R.drawable.ship_icon_12))
    list.add(HomeMenuItem("评价管理", R.drawable.ship_icon_13))
    list.add(HomeMenuItem("合同管理", R.drawable.ship_icon_16))
    list.add(HomeMenuItem("我的公告", R.drawable.ship_icon_notice))

    return list
}

/**
 * Returns eleven items in a different order from initMenuData, omitting some of its titles and
 * adding two others.
 */
fun initMenuDataPerson(): MutableList<HomeMenuItem> {
    val list = mutableListOf<HomeMenuItem>()
    list.add(HomeMenuItem("运费管理", R.drawable.ship_icon_22))
    list.add(HomeMenuItem("我要找货", R.drawable.ship_icon_4))
    list.add(HomeMenuItem("船舶管理", R.drawable.ship_icon_2))
    list.add(HomeMenuItem("变更管理", R.drawable.ship_icon_7))
    list.add(HomeMenuItem("证件管理", R.drawable.ship_icon_6))
    list.add(HomeMenuItem("优惠加油", R.drawable.ship_icon_9))
    list.add(HomeMenuItem("违约管理", R.drawable.ship_icon_11))
    list.add(HomeMenuItem("评价管理", R.drawable.ship_icon_13))
    list.add(HomeMenuItem("红运驿站", R.drawable.ship_icon_18))
    list.add(HomeMenuItem("保障金/运力券", R.drawable.ship_icon_21))
    list.add(HomeMenuItem("我的公告", R.drawable.ship_icon_notice))
    return list
}

/**
 * Returns only two items, both titles that also appear in the other two lists.
 */
fun initMenuDataServer(): MutableList<HomeMenuItem> {
    val list = mutableListOf<HomeMenuItem>()
    list.add(HomeMenuItem("变更管理", R.drawable.ship_icon_7))
    list.add(HomeMenuItem("违约管理", R.drawable.ship_icon_11))
    return list
}


/**
 * Only the first item with an equal title is updated; any later duplicates keep their old count.
 */
fun List<HomeMenuItem>.refreshMenuCount(menuTitle:String,count:String?): HomeMenuItem?{
    firstOrNull { it.menuTitle == menuTitle }?.let {
        it.menuCount = count
        return@refreshMenuCount it
    }
    return null
}

/**
 * 优惠加油入口角标显隐（独立于 [HomeMenuItem.menuCount]）
 */
fun List<HomeMenuItem>.refreshOilConsumptionBadge(show: Boolean): HomeMenuItem? {
    // The title literal must exactly equal the one used by the builders, otherwise nothing is
    // updated and null is returned.
    firstOrNull { it.menuTitle == "优惠加油" }?.let {
        it.showOilConsumptionBadge = show
        return@refreshOilConsumptionBadge it
    }
    return null
}
