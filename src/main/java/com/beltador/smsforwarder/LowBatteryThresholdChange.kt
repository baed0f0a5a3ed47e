package com.beltador.smsforwarder

import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

class LowBatteryThresholdChange(
    private val onLowBatteryThresholdChange: (Int) -> Unit
) : Lambda<Unit>(1), (Float) -> Unit {

    /**
     * Rounded to the nearest whole, e.g. 24.99999f becomes 25.
     */
    override fun invoke(value: Float) {
        onLowBatteryThresholdChange(value.roundToInt())
    }
}
