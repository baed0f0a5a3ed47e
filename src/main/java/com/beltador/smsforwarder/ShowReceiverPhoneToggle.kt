/*
 * Handles the switch for showing the receiving phone's own number: it updates the Compose state,
 * saves the flag and logs an on or off message.
 */
package com.beltador.smsforwarder

import android.content.Context
import android.content.SharedPreferences

internal class ShowReceiverPhoneToggle(
    private val prefs: SharedPreferences,
    private val context: Context,
    private val showReceiverPhoneState: androidx.compose.runtime.MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        showReceiverPhoneState.value = value
        prefs.edit().putBoolean("show_receiver_phone", showReceiverPhoneState.value).apply()
        // The log text is picked from the state after it has been updated.
        val message = if (showReceiverPhoneState.value) "已开启显示本机号码" else "已关闭显示本机号码"
        LogStore.append(context, message)
    }
}
