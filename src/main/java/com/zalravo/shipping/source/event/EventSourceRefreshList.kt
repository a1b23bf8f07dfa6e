/*
 * Carries a single mutable type string, empty by default, as an event payload.
 */
package com.zalravo.shipping.source.event

data class EventSourceRefreshList(var type: String = "")
