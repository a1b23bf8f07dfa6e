package com.zalravo.comm.utils

import java.math.BigDecimal

/**
 * Money arithmetic done in BigDecimal over the decimal text of each Double, so 0.1 + 0.2 gives
 * 0.3 and not 0.30000000000000004.
 */
object NumUtil {

    private fun big(value: Double): BigDecimal = BigDecimal(value.toString())

    @JvmStatic
    fun sum(v1: Double, v2: Double): Double = big(v1).add(big(v2)).toDouble()

    @JvmStatic
    fun sub(v1: Double, v2: Double): Double = big(v1).subtract(big(v2)).toDouble()

    /** A null operand counts as zero. */
    @JvmStatic
    fun sub(v1: BigDecimal?, v2: BigDecimal?): BigDecimal = (v1 ?: BigDecimal.ZERO).subtract(v2 ?: BigDecimal.ZERO)

    @JvmStatic
    fun mul(v1: Double, v2: Double): Double = big(v1).multiply(big(v2)).toDouble()

    /** A null operand counts as zero. */
    @JvmStatic
    fun mul(v1: BigDecimal?, v2: BigDecimal?): BigDecimal = (v1 ?: BigDecimal.ZERO).multiply(v2 ?: BigDecimal.ZERO)

    /** Product kept at full precision; [halfup] rounds it for display. */
    @JvmStatic
    fun mulEgnorNull(v1: Double, v2: Double): BigDecimal = big(v1).multiply(big(v2))

    /** Rounds half up to two places: 12.345 gives 12.35. */
    @JvmStatic
    fun halfup(value: BigDecimal): BigDecimal = value.setScale(2, BigDecimal.ROUND_HALF_UP)

    /** [v1] / [v2] rounded half up to [scale] places. A zero divisor throws ArithmeticException. */
    @JvmStatic
    fun div(v1: Double, v2: Double, scale: Int): Double = big(v1).divide(big(v2), scale, BigDecimal.ROUND_HALF_UP).toDouble()
}
