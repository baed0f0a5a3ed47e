/*
 * Handles the high-battery reminder switch: it updates the Compose state, saves the flag to
 * preferences and logs a message that depends on the new value.
 */
package com.beltador.smsforwarder

import android.content.Context
import android.content.SharedPreferences

internal class HighBatteryToggle(
    private val prefs: SharedPreferences,
    private val context: Context,
    private val highBatteryReminderEnabledState: androidx.compose.runtime.MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        highBatteryReminderEnabledState.value = value
        prefs.edit().putBoolean("high_battery_reminder_enabled", highBatteryReminderEnabledState.value).apply()
        // The message is chosen from the state that was just written, which matches the value
        // passed in.
        val message = if (highBatteryReminderEnabledState.value) "已开启高电量提醒" else "已关闭高电量提醒"
        LogStore.append(context, message)
    }
}
