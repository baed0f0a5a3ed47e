/*
 * Renders one of five tab screens for an animated tab host, which calls this object as a
 * composable with an animation scope and a tab index. Each call reads the current values of the
 * state holders captured in the constructor and passes them to the chosen tab. It also builds
 * callback objects on the spot from those same holders, the Context and SharedPreferences. Several
 * holders, such as channels, configs and selectedChannelIdForNewCfg, are handed to more than one
 * tab, so a change through one tab's callbacks is what the others read next. Values are read
 * through .value during composition, so a change makes Compose run this again and build fresh
 * callbacks.
 */
package com.beltador.smsforwarder

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

// Content of the animated tab host: renders the screen for the selected tab index (0..4).
class TabContent(
    private val onRequestSmsPermission: UnitAction,
    private val onRequestNotificationPermission: UnitAction,
    private val newKeywordInput: MutableState<String>,
    private val selectedChannelIdForNewCfg: MutableState<String>,
    private val configChannelDropdownExpanded: MutableState<Boolean>,
    private val editingConfig: MutableState<KeywordConfig?>,
    private val editConfigKeyword: MutableState<String>,
    private val editConfigChannelId: MutableState<String>,
    private val showConfigDialog: MutableState<Boolean>,
    private val newChannelName: MutableState<String>,
    private val newChannelTarget: MutableState<String>,
    private val newChannelType: MutableState<ChannelType>,
    private val channelTypeExpanded: MutableState<Boolean>,
    private val editingChannel: MutableState<Channel?>,
    private val editChannelName: MutableState<String>,
    private val editChannelTarget: MutableState<String>,
    private val editChannelType: MutableState<ChannelType>,
    private val showChannelDialog: MutableState<Boolean>,
    private val showTestDialog: MutableState<Boolean>,
    private val showPrivacyDialog: MutableState<Boolean>,
    private val permissionUpdateTrigger: Int,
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
    private val showImportDialog: MutableState<Boolean>,
    private val onStartService: UnitAction,
    private val isEnabled: MutableState<Boolean>,
    private val context: Context,
    private val prefs: SharedPreferences,
    private val onStopService: UnitAction,
    private val showPermissionDialog: MutableState<Boolean>,
    private val showBootTipDialog: MutableState<Boolean>,
    private val smsGranted: State<Boolean>,
    private val notifGranted: State<Boolean>,
    private val isIgnoringBatteryOptimizations: State<Boolean>,
    private val logs: MutableState<List<String>>
) : Lambda<Unit>(4), @Composable (AnimatedContentScope, Int) -> Unit {
    // Called by the tab host with the animation scope and the selected tab index. The
    // Compose compiler adds the Composer and flags, so the arity of 4 given to Lambda still holds.
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        selectedTab: Int
    ) {
    // Only the indices 0 to 4 have a branch; any other value matches nothing, so no screen is
    // emitted for it. The when is used as a statement, so no else branch is required.
    when (selectedTab) {
        // The home screen gets plain snapshots of the enable flag, the boot flag and the three
        // permission states. HomeEnableHandler receives both the start and stop service actions,
        // the showPermissionDialog flag and isEnabled itself. The SMS and notification requests go
        // straight to the actions passed into the constructor. The battery request is instead an
        // OpenAppSettingsClick built here from the context.
        0 -> HomeTab(isEnabled = isEnabled.value,
            onEnableChange = HomeEnableHandler(context, prefs, onStartService, onStopService, showPermissionDialog, isEnabled),
            startOnBoot = startOnBoot.value,
            onBootChange = StartOnBootToggle(prefs, context, startOnBoot, showBootTipDialog),
            smsGranted = smsGranted.value,
            notifGranted = notifGranted.value,
            isBatteryOptimizationIgnored = isIgnoringBatteryOptimizations.value,
            onRequestSms = onRequestSmsPermission,
            onRequestNotification = onRequestNotificationPermission,
            onRequestBattery = OpenAppSettingsClick(context))

        // Each keyword-tab input callback wraps the same holder its value is read from, for
        // example newKeywordInput for both the text and its change handler. KeywordSaveHandler
        // receives channels, the selected channel id, the typed keyword and configs. The edit
        // handler only gets the editing holders and the showConfigDialog flag; this class itself
        // renders no dialog.
        1 -> KeywordTab(channels = channels.value,
            configs = configs.value,
            newKeywordInput = newKeywordInput.value,
            onNewKeywordInputChange = TextStateChange(newKeywordInput),
            selectedChannelId = selectedChannelIdForNewCfg.value,
            onSelectedChannelIdChange = TextStateChange(selectedChannelIdForNewCfg),
            dropdownExpanded = configChannelDropdownExpanded.value,
            onDropdownExpandedChange = ExpandedSetter(configChannelDropdownExpanded),
            onSaveConfig = KeywordSaveHandler(context, prefs, channels, selectedChannelIdForNewCfg, newKeywordInput, configs),
            onDeleteConfig = KeywordDeleteHandler(prefs, configs),
            onEditConfig = KeywordEditHandler(editingConfig, editConfigKeyword, editConfigChannelId, showConfigDialog))

        // The channel target field uses ChannelTargetChange rather than TextStateChange, unlike
        // the name field. ChannelSaveHandler also receives selectedChannelIdForNewCfg, the holder
        // the keyword tab reads for its channel choice. ChannelDeleteHandler receives configs as
        // well as channels, so it has access to the keyword configs when a channel is removed.
        2 -> ChannelTab(channels = channels.value,
            newChannelName = newChannelName.value,
            onNewChannelNameChange = TextStateChange(newChannelName),
            newChannelTarget = newChannelTarget.value,
            onNewChannelTargetChange = ChannelTargetChange(newChannelTarget),
            newChannelType = newChannelType.value,
            onNewChannelTypeChange = NewChannelTypeHandler(newChannelType),
            channelTypeExpanded = channelTypeExpanded.value,
            onChannelTypeExpandedChange = ExpandedSetter(channelTypeExpanded),
            onSaveChannel = ChannelSaveHandler(context, prefs, newChannelName, newChannelTarget, newChannelType, channels, selectedChannelIdForNewCfg),
            onDeleteChannel = ChannelDeleteHandler(prefs, context, channels, configs),
            onEditChannel = EditChannelAction(editingChannel, editChannelName, editChannelTarget, editChannelType, showChannelDialog))

        // Only the battery reminder and charging reminder toggles receive onStartService; the low
        // and high battery toggles get just prefs, context and their flag. permissionUpdateTrigger
        // is a plain Int fixed when this object was built, not a State read here.
        // SettingsSyncHandler is given every settings holder plus exportJsonStr and
        // showExportDialog. Import only sets its dialog flag through ShowDialogAction.
        3 -> SettingsTab(showReceiverPhone = showReceiverPhone.value,
            onShowReceiverPhoneChange = ShowReceiverPhoneToggle(prefs, context, showReceiverPhone),
            showSenderPhone = showSenderPhone.value,
            onShowSenderPhoneChange = ShowSenderPhoneToggle(prefs, context, showSenderPhone),
            highlightVerificationCode = highlightVerificationCode.value,
            onHighlightVerificationCodeChange = HighlightCodeToggle(prefs, context, highlightVerificationCode),
            batteryReminderEnabled = batteryReminderEnabled.value,
            onBatteryReminderEnabledChange = BatteryReminderToggle(prefs, context, onStartService, batteryReminderEnabled),
            lowBatteryEnabled = lowBatteryReminderEnabled.value,
            onLowBatteryEnabledChange = LowBatteryToggle(prefs, context, lowBatteryReminderEnabled),
            highBatteryEnabled = highBatteryReminderEnabled.value,
            onHighBatteryEnabledChange = HighBatteryToggle(prefs, context, highBatteryReminderEnabled),
            chargingEnabled = chargingReminderEnabled.value,
            onChargingEnabledChange = ChargingReminderToggle(prefs, context, onStartService, chargingReminderEnabled),
            batteryChannelId = batteryReminderChannelId.value,
            onBatteryChannelIdChange = BatteryChannelSelect(prefs, batteryReminderChannelId),
            channels = channels.value,
            lowThreshold = lowBatteryThreshold.value,
            onLowThresholdChange = LowThresholdHandler(prefs, lowBatteryThreshold),
            highThreshold = highBatteryThreshold.value,
            onHighThresholdChange = HighThresholdHandler(prefs, highBatteryThreshold),
            onShowTestDialog = ShowTestDialogAction(showTestDialog),
            onRevokePrivacyConsent = RevokePrivacyConsentHandler(prefs, context),
            onShowPrivacyPolicy = ShowDialogAction(showPrivacyDialog),
            permissionUpdateTrigger = permissionUpdateTrigger,
            onExport = SettingsSyncHandler(channels, configs, showReceiverPhone, showSenderPhone,
                highlightVerificationCode, batteryReminderEnabled, lowBatteryReminderEnabled,
                highBatteryReminderEnabled, chargingReminderEnabled, batteryReminderChannelId,
                lowBatteryThreshold, highBatteryThreshold, customSim1Phone, customSim2Phone,
                startOnBoot, exportJsonStr, showExportDialog),
            onShowImportDialog = ShowDialogAction(showImportDialog),
            onStartService = onStartService
        )

        // Both log handlers receive the context and the same logs holder the list is read from.
        4 -> LogTab(logs = logs.value,
            onClearLogs = LogClearHandler(context, logs),
            onExportLogs = LogExportHandler(context, logs))
    }
    }
}
