/*
 * Wraps a single mutable layout integer, zero when not given.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

class RxBusLayout(var layout: Int = 0)
