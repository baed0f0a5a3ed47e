package com.beltador.smsforwarder

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Environment
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private fun now(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

/**
 * The AppConfig JSON of the given settings, as the export dialog shares, copies and saves it.
 */
fun buildConfigJson(
    channels: List<Channel>,
    configs: List<KeywordConfig>,
    showReceiverPhone: Boolean,
    showSenderPhone: Boolean,
    highlightVerificationCode: Boolean,
    batteryReminderEnabled: Boolean,
    lowBatteryReminderEnabled: Boolean,
    highBatteryReminderEnabled: Boolean,
    chargingReminderEnabled: Boolean,
    batteryReminderChannelId: String?,
    lowBatteryThreshold: Int,
    highBatteryThreshold: Int,
    customSim1Phone: String?,
    customSim2Phone: String?,
    startOnBoot: Boolean,
): String = JSONObject()
    .put("version", "1.0")
    .put("exportTime", now("yyyy-MM-dd HH:mm:ss"))
    .put("channels", channelsToJson(channels))
    .put("keywordConfigs", configsToJson(configs))
    .put("showReceiverPhone", showReceiverPhone)
    .put("showSenderPhone", showSenderPhone)
    .put("highlightVerificationCode", highlightVerificationCode)
    .put("batteryReminderEnabled", batteryReminderEnabled)
    .put("lowBatteryReminderEnabled", lowBatteryReminderEnabled)
    .put("highBatteryReminderEnabled", highBatteryReminderEnabled)
    .put("chargingReminderEnabled", chargingReminderEnabled)
    .put("batteryReminderChannelId", batteryReminderChannelId.orEmpty())
    .put("lowBatteryThreshold", lowBatteryThreshold)
    .put("highBatteryThreshold", highBatteryThreshold)
    .put("customSim1Phone", customSim1Phone.orEmpty())
    .put("customSim2Phone", customSim2Phone.orEmpty())
    .put("startOnBoot", startOnBoot)
    .toString(2)

/**
 * Reads an exported config back; throws on text that is not such a config.
 */
fun parseConfig(text: String): AppConfig {
    val o = JSONObject(text)
    return AppConfig(
        version = o.getString("version"),
        exportTime = o.optString("exportTime"),
        channels = channelsFromJson(o.getJSONArray("channels")),
        keywordConfigs = configsFromJson(o.getJSONArray("keywordConfigs")),
        showReceiverPhone = o.getBoolean("showReceiverPhone"),
        showSenderPhone = o.getBoolean("showSenderPhone"),
        highlightVerificationCode = o.getBoolean("highlightVerificationCode"),
        batteryReminderEnabled = o.getBoolean("batteryReminderEnabled"),
        lowBatteryReminderEnabled = o.getBoolean("lowBatteryReminderEnabled"),
        highBatteryReminderEnabled = o.getBoolean("highBatteryReminderEnabled"),
        chargingReminderEnabled = o.getBoolean("chargingReminderEnabled"),
        batteryReminderChannelId = o.optString("batteryReminderChannelId"),
        lowBatteryThreshold = o.getInt("lowBatteryThreshold"),
        highBatteryThreshold = o.getInt("highBatteryThreshold"),
        customSim1Phone = o.optString("customSim1Phone"),
        customSim2Phone = o.optString("customSim2Phone"),
        startOnBoot = o.getBoolean("startOnBoot"),
    )
}

/**
 * Writes every stored part of an imported config to the preferences.
 */
fun saveAppConfig(prefs: SharedPreferences, config: AppConfig) {
    saveChannels(prefs, config.channels)
    saveConfigs(prefs, config.keywordConfigs)
    prefs.edit()
        .putBoolean("show_receiver_phone", config.showReceiverPhone)
        .putBoolean("show_sender_phone", config.showSenderPhone)
        .putBoolean("highlight_verification_code", config.highlightVerificationCode)
        .putBoolean("battery_reminder_enabled", config.batteryReminderEnabled)
        .putBoolean("low_battery_reminder_enabled", config.lowBatteryReminderEnabled)
        .putBoolean("high_battery_reminder_enabled", config.highBatteryReminderEnabled)
        .putBoolean("charging_reminder_enabled", config.chargingReminderEnabled)
        .putString("battery_reminder_channel_id", config.batteryReminderChannelId)
        .putInt("low_battery_threshold", config.lowBatteryThreshold)
        .putInt("high_battery_threshold", config.highBatteryThreshold)
        .putString("custom_sim1_phone", config.customSim1Phone)
        .putString("custom_sim2_phone", config.customSim2Phone)
        .putBoolean("start_on_boot", config.startOnBoot)
        .remove("last_charging_state_initialized")
        .apply()
}

/**
 * Hands text to the system share sheet.
 */
fun shareText(context: Context, title: String, text: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun exportConfig(
    context: Context,
    channels: List<Channel>,
    configs: List<KeywordConfig>,
    showReceiverPhone: Boolean,
    showSenderPhone: Boolean,
    highlightVerificationCode: Boolean,
    batteryReminderEnabled: Boolean,
    lowBatteryReminderEnabled: Boolean,
    highBatteryReminderEnabled: Boolean,
    chargingReminderEnabled: Boolean,
    batteryReminderChannelId: String?,
    lowBatteryThreshold: Int,
    highBatteryThreshold: Int,
    customSim1Phone: String?,
    customSim2Phone: String?,
    startOnBoot: Boolean,
) = shareText(
    context, "导出配置",
    buildConfigJson(
        channels, configs, showReceiverPhone, showSenderPhone, highlightVerificationCode, batteryReminderEnabled,
        lowBatteryReminderEnabled, highBatteryReminderEnabled, chargingReminderEnabled, batteryReminderChannelId,
        lowBatteryThreshold, highBatteryThreshold, customSim1Phone, customSim2Phone, startOnBoot,
    ),
)

/**
 * Saves the JSON as a new file in the public Downloads folder and returns it.
 */
fun saveConfigToDownloads(context: Context, json: String): File {
    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    dir.mkdirs()
    val file = File(dir, "sms_forwarder_config_${now("yyyyMMdd_HHmmss")}.json")
    file.writeText(json)
    LogStore.append(context, "配置已保存: ${file.name}")
    return file
}
