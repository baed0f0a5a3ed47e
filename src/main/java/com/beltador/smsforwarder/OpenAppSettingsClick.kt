package com.beltador.smsforwarder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import kotlin.jvm.internal.Lambda

internal class OpenAppSettingsClick(private val context: Context) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        // If starting the settings screen throws, a toast is shown instead.
        try {
            context.startActivity(Intent().apply {
                setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                setData(Uri.fromParts("package", context.packageName, null as String?))
            })
        } catch (e: Exception) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, "请手动打开系统设置", 0).show()
        }
    }
}
