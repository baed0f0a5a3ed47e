package com.beltador.smsforwarder

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager

internal class HomeEnableHandler(
    private val context: Context,
    private val prefs: SharedPreferences,
    private val onStartService: () -> Unit,
    private val onStopService: () -> Unit,
    private val showPermissionDialogState: androidx.compose.runtime.MutableState<Boolean>,
    private val isEnabledState: androidx.compose.runtime.MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            // Without the SMS permission only the dialog is raised; the switch stays off.
            if (context.checkSelfPermission(Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialogState.value = true
                return
            }
            isEnabledState.value = true
            prefs.edit().putBoolean("forwarding_enabled", true).apply()
            onStartService()
            LogStore.append(context, "已开启短信转发")
        } else {
            isEnabledState.value = false
            prefs.edit().putBoolean("forwarding_enabled", false).apply()
            onStopService()
            LogStore.append(context, "已关闭短信转发")
        }
    }
}
