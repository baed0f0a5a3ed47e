/*
 * Saves a new low-battery threshold to Compose state and preferences as given, with no range
 * check, so a value of -5 is stored as -5.
 */
package com.beltador.smsforwarder

import android.content.SharedPreferences

internal class LowThresholdHandler(
    private val prefs: SharedPreferences,
    private val lowBatteryThresholdState: androidx.compose.runtime.MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        lowBatteryThresholdState.value = value
        prefs.edit().putInt("low_battery_threshold", lowBatteryThresholdState.value).apply()
    }
}
