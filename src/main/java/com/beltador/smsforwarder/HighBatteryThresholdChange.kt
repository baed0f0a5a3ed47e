package com.beltador.smsforwarder

import kotlin.jvm.internal.Lambda

class HighBatteryThresholdChange(
    private val onHighBatteryThresholdChange: (Int) -> Unit
) : Lambda<Unit>(1), (Float) -> Unit {

    /**
     * toInt truncates toward zero, e.g. 99.6f becomes 99, never 100.
     */
    override fun invoke(p1: Float) {
        onHighBatteryThresholdChange(p1.toInt())
    }
}
