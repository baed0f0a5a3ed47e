/*
 * Handles the charging reminder switch by updating its Compose state, saving it to preferences and
 * writing a log entry, and it starts the service only when the reminder is being turned on.
 */
package com.beltador.smsforwarder

import android.content.Context
import android.content.SharedPreferences

internal class ChargingReminderToggle(
    private val prefs: SharedPreferences,
    private val context: Context,
    private val onStartService: () -> Unit,
    private val chargingReminderEnabledState: androidx.compose.runtime.MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        chargingReminderEnabledState.value = value
        prefs.edit().putBoolean("charging_reminder_enabled", chargingReminderEnabledState.value).apply()
        // This clears the same initialization key that the battery reminder switch clears, so
        // changing either switch makes the saved charging state start over.
        prefs.edit().remove("last_charging_state_initialized").apply()
        if (chargingReminderEnabledState.value) {
            LogStore.append(context, "已开启充电提醒")
            onStartService()
        } else {
            LogStore.append(context, "已关闭充电提醒")
        }
    }
}
