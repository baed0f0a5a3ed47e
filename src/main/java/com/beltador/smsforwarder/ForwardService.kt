package com.beltador.smsforwarder

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder

/**
 * 前台转发服务：保持应用常驻，并在运行期间按设置发送电量提醒。
 */
class ForwardService : Service() {
    // 已发过低/高电量提醒后置位，电量回到阈值另一侧才清除，免得每次电量广播都重复提醒。
    private var lowReminded = false
    private var highReminded = false

    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = onBatteryChanged(intent)
    }

    override fun onCreate() {
        super.onCreate()
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "短信转发服务", NotificationManager.IMPORTANCE_LOW)
        )
        val openApp = packageManager.getLaunchIntentForPackage(packageName)?.let {
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE)
        }
        val notification = Notification.Builder(this, CHANNEL_ID)
            .setContentTitle("短信转发助手")
            .setContentText("短信转发服务正在运行")
            .setSmallIcon(android.R.drawable.ic_dialog_email)
            .setContentIntent(openApp)
            .setOngoing(true)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        LogStore.append(this, "转发服务已启动")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        unregisterReceiver(batteryReceiver)
        LogStore.append(this, "转发服务已停止")
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun onBatteryChanged(intent: Intent) {
        val prefs = appPrefs(this)
        if (!prefs.getBoolean("battery_reminder_enabled", false)) return
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        if (level < 0 || scale <= 0) return
        val percent = level * 100 / scale
        val charging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
        val low = prefs.getInt("low_battery_threshold", 20)
        val high = prefs.getInt("high_battery_threshold", 80)
        // 开关改动后的第一次读数只记下状态，不发提醒。
        if (!prefs.contains("last_charging_state_initialized")) {
            prefs.edit().putBoolean("last_charging_state", charging)
                .putBoolean("last_charging_state_initialized", true).apply()
            lowReminded = percent < low
            highReminded = percent >= high
            return
        }
        val messages = mutableListOf<String>()
        if (charging != prefs.getBoolean("last_charging_state", charging)) {
            prefs.edit().putBoolean("last_charging_state", charging).apply()
            if (prefs.getBoolean("charging_reminder_enabled", false)) {
                messages += if (charging) "【充电提醒】已开始充电，当前电量 $percent%" else "【充电提醒】已停止充电，当前电量 $percent%"
            }
        }
        if (percent < low) {
            if (!lowReminded && prefs.getBoolean("low_battery_reminder_enabled", false)) {
                messages += "【低电量提醒】当前电量 $percent%，低于 $low%"
                lowReminded = true
            }
        } else {
            lowReminded = false
        }
        if (percent >= high) {
            if (!highReminded && prefs.getBoolean("high_battery_reminder_enabled", false)) {
                messages += "【高电量提醒】当前电量 $percent%，已达到 $high%"
                highReminded = true
            }
        } else {
            highReminded = false
        }
        if (messages.isEmpty()) return
        val channelId = prefs.getString("battery_reminder_channel_id", null)
        val channels = loadChannels(prefs).filter { channelId.isNullOrEmpty() || it.id == channelId }
        ChannelSender.sendAll(applicationContext, channels, messages.joinToString("\n"))
    }

    companion object {
        private const val CHANNEL_ID = "forward_service"
        private const val NOTIFICATION_ID = 1

        fun start(context: Context) {
            context.startForegroundService(Intent(context, ForwardService::class.java))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, ForwardService::class.java))
        }
    }
}
