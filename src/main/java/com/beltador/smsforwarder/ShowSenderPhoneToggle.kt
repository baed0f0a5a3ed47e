/*
 * Handles the switch for showing the sender's number: it updates the Compose state, saves the flag
 * to preferences and logs an on or off message.
 */
package com.beltador.smsforwarder

import android.content.Context
import android.content.SharedPreferences

internal class ShowSenderPhoneToggle(
    private val prefs: SharedPreferences,
    private val context: Context,
    private val showSenderPhoneState: androidx.compose.runtime.MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        showSenderPhoneState.value = value
        prefs.edit().putBoolean("show_sender_phone", showSenderPhoneState.value).apply()
        // The log text is picked from the state after it has been updated.
        val message = if (showSenderPhoneState.value) "已开启显示发送者号码" else "已关闭显示发送者号码"
        LogStore.append(context, message)
    }
}
