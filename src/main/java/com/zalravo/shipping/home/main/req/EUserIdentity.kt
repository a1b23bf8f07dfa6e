/*
 * One selectable identity: ship-owner id, user name and selection flag.
 */
package com.zalravo.shipping.home.main.req

data class EUserIdentity(var shipOwnerId: String? = null, var userName: String? = null, var isSelect: Boolean = false)
