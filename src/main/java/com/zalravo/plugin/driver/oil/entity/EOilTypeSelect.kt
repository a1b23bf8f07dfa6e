/*
 * Pairs an oil type code with its name, both defaulting empty.
 */
package com.zalravo.plugin.driver.oil.entity

class EOilTypeSelect {

    /**
     * 油号
     */
    var oilType: String = ""

    /**
     * 油号说明
     */
    var oilName: String = ""
}
