/*
 * Opens this app's details page in the system settings, and shows a short toast asking the user to
 * open settings by hand if starting that activity throws.
 */
package com.beltador.smsforwarder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import kotlin.jvm.internal.Lambda

internal class OpenAppSettingsClick(private val context: Context) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        try {
            context.startActivity(Intent().apply {
                setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The "package" scheme with this app's package name picks which app's page opens.
                setData(Uri.fromParts("package", context.packageName, null))
            })
        } catch (e: Exception) {
            Toast.makeText(context, "请手动打开系统设置", Toast.LENGTH_SHORT).show()
        }
    }
}
