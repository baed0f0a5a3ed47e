/*
 * Saves a new high-battery threshold to Compose state and preferences as given, with no range
 * check, so a value of 150 is stored as 150.
 */
package com.beltador.smsforwarder

import android.content.SharedPreferences

internal class HighThresholdHandler(
    private val prefs: SharedPreferences,
    private val highBatteryThresholdState: androidx.compose.runtime.MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        highBatteryThresholdState.value = value
        prefs.edit().putInt("high_battery_threshold", highBatteryThresholdState.value).apply()
    }
}
