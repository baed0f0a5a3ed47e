/*
 * Handles the start-on-boot switch: it updates the Compose state, saves the flag to preferences
 * and logs an on or off message.
 */
package com.beltador.smsforwarder

import android.content.Context
import android.content.SharedPreferences

internal class StartOnBootToggle(
    private val prefs: SharedPreferences,
    private val context: Context,
    private val startOnBootState: androidx.compose.runtime.MutableState<Boolean>,
    private val showBootTipDialogState: androidx.compose.runtime.MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        startOnBootState.value = value
        prefs.edit().putBoolean("start_on_boot", startOnBootState.value).apply()
        if (startOnBootState.value) {
            LogStore.append(context, "已开启开机启动")
            // The tip dialog opens only when the setting is turned on; turning it off only logs
            // and leaves the dialog state unchanged.
            showBootTipDialogState.value = true
        } else {
            LogStore.append(context, "已关闭开机启动")
        }
    }
}
