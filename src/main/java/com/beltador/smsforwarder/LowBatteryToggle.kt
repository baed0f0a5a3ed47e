/*
 * Handles the low-battery reminder switch: it updates the Compose state, saves the flag to
 * preferences and logs a message that depends on the new value.
 */
package com.beltador.smsforwarder

import android.content.Context
import android.content.SharedPreferences

internal class LowBatteryToggle(
    private val prefs: SharedPreferences,
    private val context: Context,
    private val lowBatteryReminderEnabledState: androidx.compose.runtime.MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        lowBatteryReminderEnabledState.value = value
        prefs.edit().putBoolean("low_battery_reminder_enabled", lowBatteryReminderEnabledState.value).apply()
        // Unlike the battery and charging switches, this one neither clears the initialization key
        // nor starts the service.
        val message = if (lowBatteryReminderEnabledState.value) "已开启低电量提醒" else "已关闭低电量提醒"
        LogStore.append(context, message)
    }
}
