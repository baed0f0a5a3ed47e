package com.beltador.smsforwarder

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.compose.runtime.MutableState
import java.util.UUID

/**
 * Sets the flag to the requested value, so a "close" call always closes (ExpandedToggle flips).
 */
internal class ExpandedSetter(
    private val expandedState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        expandedState.value = value
    }
}

internal class NewChannelTypeHandler(
    private val newChannelTypeState: MutableState<ChannelType>,
) : (ChannelType) -> Unit {
    override fun invoke(value: ChannelType) {
        newChannelTypeState.value = value
    }
}

/**
 * A rule needs a keyword and an existing channel; otherwise this toasts and returns false.
 */
internal fun isValidRule(context: Context, keyword: String, channels: List<Channel>, channelId: String): Boolean {
    val valid = keyword.isNotEmpty() && channels.any { it.id == channelId }
    if (!valid) Toast.makeText(context, "请输入关键词并选择通道", Toast.LENGTH_SHORT).show()
    return valid
}

// Adds a keyword rule for the picked channel; a blank keyword or a missing channel adds nothing.
internal class KeywordSaveHandler(
    private val context: Context,
    private val prefs: SharedPreferences,
    private val channelsState: MutableState<List<Channel>>,
    private val selectedChannelIdState: MutableState<String>,
    private val newKeywordInputState: MutableState<String>,
    private val configsState: MutableState<List<KeywordConfig>>,
) : () -> Unit {
    override fun invoke() {
        val keyword = newKeywordInputState.value.trim()
        val channelId = selectedChannelIdState.value
        if (!isValidRule(context, keyword, channelsState.value, channelId)) return
        configsState.value = configsState.value + KeywordConfig(UUID.randomUUID().toString(), keyword, channelId)
        saveConfigs(prefs, configsState.value)
        LogStore.append(context, "添加规则: $keyword")
        newKeywordInputState.value = ""
    }
}

internal class KeywordDeleteHandler(
    private val prefs: SharedPreferences,
    private val configsState: MutableState<List<KeywordConfig>>,
) : (KeywordConfig) -> Unit {
    override fun invoke(cfg: KeywordConfig) {
        configsState.value = configsState.value.filterNot { it.id == cfg.id }
        saveConfigs(prefs, configsState.value)
    }
}

/**
 * Copies the rule into the edit buffers and opens the config dialog, like EditChannelAction.
 */
internal class KeywordEditHandler(
    private val editingConfigState: MutableState<KeywordConfig?>,
    private val editConfigKeywordState: MutableState<String>,
    private val editConfigChannelIdState: MutableState<String>,
    private val showConfigDialogState: MutableState<Boolean>,
) : (KeywordConfig) -> Unit {
    override fun invoke(cfg: KeywordConfig) {
        editingConfigState.value = cfg
        editConfigKeywordState.value = cfg.keyword
        editConfigChannelIdState.value = cfg.channelId
        showConfigDialogState.value = true
    }
}

// Adds a channel; the first one also becomes the keyword tab's pick while none is picked.
internal class ChannelSaveHandler(
    private val context: Context,
    private val prefs: SharedPreferences,
    private val newChannelNameState: MutableState<String>,
    private val newChannelTargetState: MutableState<String>,
    private val newChannelTypeState: MutableState<ChannelType>,
    private val channelsState: MutableState<List<Channel>>,
    private val selectedChannelIdState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val name = newChannelNameState.value.trim()
        val target = newChannelTargetState.value.trim()
        if (name.isEmpty() || target.isEmpty()) {
            Toast.makeText(context, "请填写通道名称和目标", Toast.LENGTH_SHORT).show()
            return
        }
        val channel = Channel(UUID.randomUUID().toString(), name, newChannelTypeState.value, target)
        channelsState.value = channelsState.value + channel
        saveChannels(prefs, channelsState.value)
        LogStore.append(context, "添加通道: $name")
        newChannelNameState.value = ""
        newChannelTargetState.value = ""
        if (selectedChannelIdState.value.isEmpty()) selectedChannelIdState.value = channel.id
    }
}

/**
 * Revokes the privacy consent and closes the app; the consent dialog shows at the next start.
 */
internal class RevokePrivacyConsentHandler(
    private val prefs: SharedPreferences,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        prefs.edit().remove("privacy_accepted").commit()
        LogStore.append(context, "已撤回隐私同意")
        (context as? Activity)?.finish()
    }
}

// Builds the export JSON from the current states and opens the export dialog.
internal class SettingsSyncHandler(
    private val channels: MutableState<List<Channel>>,
    private val configs: MutableState<List<KeywordConfig>>,
    private val showReceiverPhone: MutableState<Boolean>,
    private val showSenderPhone: MutableState<Boolean>,
    private val highlightVerificationCode: MutableState<Boolean>,
    private val batteryReminderEnabled: MutableState<Boolean>,
    private val lowBatteryReminderEnabled: MutableState<Boolean>,
    private val highBatteryReminderEnabled: MutableState<Boolean>,
    private val chargingReminderEnabled: MutableState<Boolean>,
    private val batteryReminderChannelId: MutableState<String>,
    private val lowBatteryThreshold: MutableState<Int>,
    private val highBatteryThreshold: MutableState<Int>,
    private val customSim1Phone: MutableState<String>,
    private val customSim2Phone: MutableState<String>,
    private val startOnBoot: MutableState<Boolean>,
    private val exportJsonStr: MutableState<String>,
    private val showExportDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        exportJsonStr.value = buildConfigJson(
            channels.value, configs.value, showReceiverPhone.value, showSenderPhone.value,
            highlightVerificationCode.value, batteryReminderEnabled.value, lowBatteryReminderEnabled.value,
            highBatteryReminderEnabled.value, chargingReminderEnabled.value, batteryReminderChannelId.value,
            lowBatteryThreshold.value, highBatteryThreshold.value, customSim1Phone.value, customSim2Phone.value,
            startOnBoot.value,
        )
        showExportDialog.value = true
    }
}

internal class LogClearHandler(
    private val context: Context,
    private val logsState: MutableState<List<String>>,
) : () -> Unit {
    override fun invoke() {
        LogStore.clear(context)
        logsState.value = emptyList()
    }
}

internal class LogExportHandler(
    private val context: Context,
    private val logsState: MutableState<List<String>>,
) : () -> Unit {
    override fun invoke() = shareText(context, "导出日志", logsState.value.joinToString("\n"))
}
