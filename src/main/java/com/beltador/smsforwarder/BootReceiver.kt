package com.beltador.smsforwarder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 开机完成后，开机启动与转发都开启时启动转发服务。
 */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        val prefs = appPrefs(context)
        if (prefs.getBoolean("start_on_boot", false) && prefs.getBoolean("forwarding_enabled", false)) {
            LogStore.append(context, "开机自动启动转发服务")
            ForwardService.start(context)
        }
    }
}
