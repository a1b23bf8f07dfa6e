/*
 * Debounces taps using two separate timestamps, one for items and one for child views, which
 * implementers store; each check returns true (blocked) if its own previous call was under 1500 ms
 * ago.
 */
package com.zalravo.comm.ui

interface AdapterClickHelp {

    var simpleItemClickTime: Long
    var itemChildClick: Long

    /**
     * item的子控件是否可以点击
     * @return true: 不可以点击；false:可以点击
     */
    fun fastItemClickCheck(): Boolean {
        val time = System.currentTimeMillis()
        // The stamp is updated either way, so taps at 0, 1000 and 2000 ms all block after the
        // first.
        return if (time - itemChildClick < TIME) {
            itemChildClick = time
            true
        } else {
            itemChildClick = time
            false
        }
    }

    /**
     * item是否可以点击
     * @return true: 不可以点击；false:可以点击
     */
    fun fastSimpleItemClickCheck() : Boolean{
        val time = System.currentTimeMillis()
        return if (time - simpleItemClickTime < TIME) {
            simpleItemClickTime = time
            true
        } else {
            simpleItemClickTime = time
            false
        }
    }

    companion object {
        private const val TIME = 1500
    }


}
