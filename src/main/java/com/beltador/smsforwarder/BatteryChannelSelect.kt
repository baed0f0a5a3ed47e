package com.beltador.smsforwarder

import android.content.SharedPreferences

internal class BatteryChannelSelect(
    private val prefs: SharedPreferences,
    private val batteryReminderChannelIdState: androidx.compose.runtime.MutableState<String?>
) : (String?) -> Unit {
    override fun invoke(channelId: String?) {
        batteryReminderChannelIdState.value = channelId
        // A null id stores null, which SharedPreferences treats as removing the key.
        prefs.edit().putString("battery_reminder_channel_id", batteryReminderChannelIdState.value).apply()
    }
}
