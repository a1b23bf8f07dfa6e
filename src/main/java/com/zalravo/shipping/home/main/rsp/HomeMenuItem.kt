package com.zalravo.shipping.home.main.rsp

/**
 * Only menuCount is nullable, because refreshMenuCount may store a null count into it.
 */
class HomeMenuItem(var menuTitle:String = "",var menuIcon:Int = 0, var menuCount:String? = "",var index:Int = 0, var showOilConsumptionBadge: Boolean = false)
