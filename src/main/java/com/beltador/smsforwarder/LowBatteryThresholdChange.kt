package com.beltador.smsforwarder

import kotlin.jvm.internal.Lambda

class LowBatteryThresholdChange(
    private val onLowBatteryThresholdChange: (Int) -> Unit
) : Lambda<Unit>(1), (Float) -> Unit {

    /**
     * toInt truncates toward zero, e.g. 24.9f becomes 24, never 25.
     */
    override fun invoke(p1: Float) {
        onLowBatteryThresholdChange(p1.toInt())
    }
}
