package com.zalravo.plugin.wisdom.util

import com.calvidor.lib.utils.UtilMd5

/**
 * The trade password is sent as its MD5.
 */
object Md5Util {

    @JvmStatic
    fun mmd5(pwd: String?): String = UtilMd5.mmd5(pwd)
}
