/*
 * Carries a single success flag, false by default, for a pay-state result.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

class EToPayState(var success: Boolean = false)
