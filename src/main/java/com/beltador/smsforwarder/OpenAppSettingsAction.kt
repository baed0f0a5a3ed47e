/*
 * Closes the boot tip dialog and opens the system app-details page for this package, falling back
 * to a toast asking for manual navigation if the launch throws.
 */
package com.beltador.smsforwarder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.compose.runtime.MutableState

class OpenAppSettingsAction(
    private val context: Context,
    private val showBootTipDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Cleared before the launch, so the dialog closes even when starting the activity fails.
        showBootTipDialog.value = false
        try {
            context.startActivity(
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", context.packageName, null)
                },
            )
        } catch (_: Exception) {
            Toast.makeText(context, "请手动打开系统设置", Toast.LENGTH_SHORT).show()
        }
    }
}
