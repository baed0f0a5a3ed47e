package com.beltador.smsforwarder

import android.content.SharedPreferences

internal class BatteryChannelSelect(
    private val prefs: SharedPreferences,
    private val batteryReminderChannelIdState: androidx.compose.runtime.MutableState<String>
) : (String?) -> Unit {
    override fun invoke(channelId: String?) {
        // A null id ("all channels") is stored as an empty string, which also means every channel.
        batteryReminderChannelIdState.value = channelId.orEmpty()
        prefs.edit().putString("battery_reminder_channel_id", batteryReminderChannelIdState.value).apply()
    }
}
