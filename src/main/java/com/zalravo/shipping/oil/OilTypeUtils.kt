/*
 * Builds and restores oil-type choice lists as RspOilType objects. Two builders return fixed lists
 * whose oilType codes are the strings "0", "1" and so on, in list order. Two getSaveSearch
 * overloads read a per-user list back from AppCacheManager as JSON. The overloads differ only in
 * whether an activity or a fragment is the receiver for isLogin, and each returns an empty list
 * unless a non-empty cached string was found and parsed.
 */
package com.zalravo.shipping.oil

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.calvidor.lib.ui.AbstractLifecycleFragment
import com.zalravo.comm.CommServer
import com.zalravo.comm.data.help.isLogin
import com.zalravo.shipping.oil.entity.RspOilType

/**
 * 油品类型数据
 */

object OilTypeUtils {

    /**
     * Each call builds a new ArrayList of seven entries, so a caller can change its copy without
     * affecting later calls; oilType runs from "0" on the first entry to "6" on the last.
     */
    fun creatDielesData(): List<RspOilType> {
        var list = ArrayList<RspOilType>()
        var type1 = RspOilType().apply {
            oilName = "0#"
            oilType = "0"
        }
        list.add(type1)
        var type2 = RspOilType().apply {
            oilName = "-10#"
            oilType = "1"
        }
        list.add(type2)
        var type3 = RspOilType().apply {
            oilName = "-20#"
            oilType = "2"
        }
        list.add(type3)
        var type4 = RspOilType().apply {
            oilName = "-30#"
            oilType = "3"
        }
        list.add(type4)
        var type5 = RspOilType().apply {
            oilName = "-35#"
            oilType = "4"
        }
        list.add(type5)
        var type6 = RspOilType().apply {
            oilName = "-50#"
            oilType = "5"
        }
        list.add(type6)
        var type7 = RspOilType().apply {
            oilName = "普通"
            oilType = "6"
        }
        list.add(type7)
        return list
    }

    /**
     * Uses the same pattern with two entries: LNG is code "0" and CNG is code "1".
     */
    fun creatGasTaxData(): List<RspOilType> {
        var list = ArrayList<RspOilType>()
        var type1 = RspOilType().apply {
            oilName = "LNG"
            oilType = "0"
        }
        list.add(type1)
        var type2 = RspOilType().apply {
            oilName = "CNG"
            oilType = "1"
        }
        list.add(type2)
        return list
    }

    /**
     * 获取当前用户缓存的油品类型列表
     *
     * @param activity
     * @param typeName 缓存键（拼接在用户 id 之后）
     * @return
     */
    fun getSaveSearch(activity: AbstractLifecycleActivity<*>, typeName: String): List<RspOilType> {
        // This stays empty unless the isLogin block runs before the return and finds a cached
        // string.
        var array: List<RspOilType> = emptyList<RspOilType>()
        activity.isLogin {
            val gson = Gson()
            // The key is the userId followed directly by typeName with no separator, so userId
            // "42" and typeName "oil" read the key "42oil".
            var string = AppCacheManager.getCache(CommServer.getUserServer().login.userId + typeName, String::class.java)
            if (!TextUtils.isEmpty(string)) {
                // The TypeToken keeps the List<RspOilType> element type, so Gson builds RspOilType
                // objects rather than generic maps.
                var type = object : TypeToken<List<RspOilType>>() {}.type
                array = gson.fromJson<List<RspOilType>>(string, type)
            }
        }

        return array
    }


    /**
     * This is the fragment twin of the activity overload; its key format and parsing must stay
     * identical, or the two screens read different caches.
     */
    fun getSaveSearch(fragment: AbstractLifecycleFragment<*>, typeName: String): List<RspOilType> {
        var array: List<RspOilType> = emptyList<RspOilType> ()
        fragment.isLogin {
            val gson = Gson()
            var string = AppCacheManager.getCache(CommServer.getUserServer().login.userId + typeName, String::class.java)
            if (!TextUtils.isEmpty(string)) {
                var type = object : TypeToken<List<RspOilType>>() {}.type
                array = gson.fromJson<List<RspOilType>>(string, type)
            }
        }

        return array
    }

}
