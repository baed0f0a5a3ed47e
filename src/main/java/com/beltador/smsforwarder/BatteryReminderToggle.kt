/*
 * Handles the battery reminder switch by updating its Compose state, saving it to preferences and
 * writing a log entry, and it starts the service only when the reminder is being turned on.
 */
package com.beltador.smsforwarder

import android.content.Context
import android.content.SharedPreferences

internal class BatteryReminderToggle(
    private val prefs: SharedPreferences,
    private val context: Context,
    private val onStartService: () -> Unit,
    private val batteryReminderEnabledState: androidx.compose.runtime.MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        batteryReminderEnabledState.value = value
        prefs.edit().putBoolean("battery_reminder_enabled", batteryReminderEnabledState.value).apply()
        // This key is removed in its own edit after the flag is saved, so whatever reads it next
        // finds it absent and must initialize again.
        prefs.edit().remove("last_charging_state_initialized").apply()
        if (batteryReminderEnabledState.value) {
            LogStore.append(context, "已开启电量提醒")
            onStartService()
        } else {
            LogStore.append(context, "已关闭电量提醒")
        }
    }
}
