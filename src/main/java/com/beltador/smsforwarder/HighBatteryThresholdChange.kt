package com.beltador.smsforwarder

import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

class HighBatteryThresholdChange(
    private val onHighBatteryThresholdChange: (Int) -> Unit
) : Lambda<Unit>(1), (Float) -> Unit {

    /**
     * Rounded to the nearest whole, e.g. 99.99999f becomes 100.
     */
    override fun invoke(value: Float) {
        onHighBatteryThresholdChange(value.roundToInt())
    }
}
