/*
 * Renders the app's tab screens from hoisted state. Every value shown, including text inputs,
 * dropdown expansion and selections, comes in as a parameter, and every change goes back through a
 * callback, so a screen updates only when its caller recomposes it with new values. Small wrapper
 * objects bind a callback to one rule or channel and are passed where a no-argument click handler
 * is expected. SettingsTab alone keeps local state: the flag that opens the battery channel
 * dialog, shared between the battery card and the dialog.
 */
package com.beltador.smsforwarder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Message
import androidx.compose.material.icons.outlined.BatteryFull
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.beltador.smsforwarder.`ComposableSingletons$MainActivityKt` as Pieces

// The five screens TabContent shows. Each is a LazyColumn of cards; fixed pieces (headers, section
// titles, empty-list lines) come from the `ComposableSingletons$MainActivityKt` fields.

/** A LazyItemScope field of the singletons as item content. */
private fun piece(field: Function3<LazyItemScope, Composer, Int, Any?>): @Composable LazyItemScope.() -> Unit =
    slot(field)

/** Padding and spacing shared by the five lists. */
@Composable
private fun TabList(content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit) {
    // All five tabs build their lists here, so changing padding or spacing in this one place
    // changes every screen alike.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content
    )
}

@Composable
fun HomeTab(
    isEnabled: Boolean,
    onEnableChange: (Boolean) -> Unit,
    startOnBoot: Boolean,
    onBootChange: (Boolean) -> Unit,
    smsGranted: Boolean,
    notifGranted: Boolean,
    isBatteryOptimizationIgnored: Boolean,
    onRequestSms: () -> Unit,
    onRequestNotification: () -> Unit,
    onRequestBattery: () -> Unit
) {
    // HomeTab only renders: switches and permission buttons call straight back to the caller, and
    // the granted flags shown are whatever the caller last passed in.
    TabList {
        item(content = piece(Pieces.homeHeader))
        item {
            ModernCard(Modifier.fillMaxWidth()) {
                SettingsTabSwitchItem(title = "启用短信转发", enabled = isEnabled, onEnabledChange = onEnableChange)
                // forwardingStateLine is fetched typed as a composable taking a Boolean and is
                // invoked with isEnabled, so the line under the switch follows the same flag.
                slot<@Composable (Boolean) -> Unit>(Pieces.forwardingStateLine)(isEnabled)
            }
        }
        item {
            ModernCard(Modifier.fillMaxWidth()) {
                SettingsTabSwitchItem(title = "开机自启动", enabled = startOnBoot, onEnabledChange = onBootChange)
            }
        }
        item(content = piece(Pieces.permissionStatusTitle))
        item {
            ModernCard(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    PermissionManagementItem(Icons.AutoMirrored.Outlined.Message, "短信权限", "用于接收并识别短信内容", smsGranted, onRequestSms)
                    PermissionManagementItem(Icons.Outlined.Notifications, "通知权限", "用于显示服务运行状态和提醒", notifGranted, onRequestNotification)
                    // For this row, "granted" means the app is already excluded from battery
                    // optimization.
                    PermissionManagementItem(Icons.Outlined.BatteryFull, "忽略电池优化", "防止系统杀死后台服务（可选）", isBatteryOptimizationIgnored, onRequestBattery)
                }
            }
        }
    }
}

@Composable
fun KeywordTab(
    channels: List<Channel>,
    configs: List<KeywordConfig>,
    newKeywordInput: String,
    onNewKeywordInputChange: (String) -> Unit,
    selectedChannelId: String,
    onSelectedChannelIdChange: (String) -> Unit,
    dropdownExpanded: Boolean,
    onDropdownExpandedChange: (Boolean) -> Unit,
    onSaveConfig: () -> Unit,
    onDeleteConfig: (KeywordConfig) -> Unit,
    onEditConfig: (KeywordConfig) -> Unit
) {
    TabList {
        item(content = piece(Pieces.keywordHeader))
        item {
            ModernCard(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedTextField(
                        value = newKeywordInput,
                        onValueChange = onNewKeywordInputChange,
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("关键词") },
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp)
                    )
                    // Expansion is hoisted: the box reports open and close through
                    // onDropdownExpandedChange and only looks open once the caller passes the new
                    // dropdownExpanded back.
                    ExposedDropdownMenuBox(expanded = dropdownExpanded, onExpandedChange = onDropdownExpandedChange) {
                        // The content object carries the channel list, the expansion and the
                        // selection. Its Content runs in the dropdown box's scope (this) to build
                        // the anchored field and its menu.
                        KeywordDropdownBoxContent(
                            channels, dropdownExpanded, onDropdownExpandedChange, selectedChannelId, onSelectedChannelIdChange
                        ).Content(this)
                    }
                    // onSaveConfig takes no arguments, so the caller must build the rule from its
                    // own newKeywordInput and selectedChannelId state.
                    Button(onClick = onSaveConfig, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
                        Text("添加规则")
                    }
                }
            }
        }
        item(content = piece(Pieces.ruleListTitle))
        // With no rules, the empty-list line takes the rows' place, and items(configs) below adds
        // nothing.
        if (configs.isEmpty()) item(content = piece(Pieces.emptyRuleList))
        items(configs) { cfg ->
            // A rule whose channel was deleted stays listed and says so.
            val channel = channels.find { it.id == cfg.channelId }
            // The edit and delete objects each bind the callback to this cfg, so a tap reports
            // which rule it came from.
            ListRow(
                title = cfg.keyword,
                lines = listOf(channel?.name ?: "通道已删除"),
                onEdit = EditConfigAction(onEditConfig, cfg),
                onDelete = DeleteConfigAction(onDeleteConfig, cfg)
            )
        }
    }
}

@Composable
fun ChannelTab(
    channels: List<Channel>,
    newChannelName: String,
    onNewChannelNameChange: (String) -> Unit,
    newChannelTarget: String,
    onNewChannelTargetChange: (String) -> Unit,
    newChannelType: ChannelType,
    onNewChannelTypeChange: (ChannelType) -> Unit,
    channelTypeExpanded: Boolean,
    onChannelTypeExpandedChange: (Boolean) -> Unit,
    onSaveChannel: () -> Unit,
    onDeleteChannel: (Channel) -> Unit,
    onEditChannel: (Channel) -> Unit
) {
    TabList {
        item(content = piece(Pieces.channelHeader))
        item {
            ModernCard(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedTextField(
                        value = newChannelName,
                        onValueChange = onNewChannelNameChange,
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("通道名称") },
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp)
                    )
                    // The same hoisting as the keyword dropdown: the shown expansion is
                    // channelTypeExpanded, which only the caller changes.
                    ExposedDropdownMenuBox(expanded = channelTypeExpanded, onExpandedChange = onChannelTypeExpandedChange) {
                        // with makes the content object the receiver, so Content runs with both
                        // that object and the dropdown box scope available.
                        with(ChannelTabTypeFieldContent(newChannelType, channelTypeExpanded, onChannelTypeExpandedChange, onNewChannelTypeChange)) {
                            Content()
                        }
                    }
                    // The target field sits below the type picker, and what it must contain
                    // depends on the chosen type. It is stored exactly as typed, with no checks in
                    // this screen.
                    OutlinedTextField(
                        value = newChannelTarget,
                        onValueChange = onNewChannelTargetChange,
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("目标地址") },
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp)
                    )
                    // As with rules, the caller reads name, type and target from its own state
                    // when saving.
                    Button(onClick = onSaveChannel, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
                        Text("添加通道")
                    }
                }
            }
        }
        item(content = piece(Pieces.channelListTitle))
        if (channels.isEmpty()) item(content = piece(Pieces.emptyChannelList))
        // Each row shows the type label and the raw target under the channel name.
        items(channels) { channel ->
            ListRow(
                title = channel.name,
                lines = listOf(channel.type.getChannelTypeLabel(), channel.target),
                onEdit = ChannelTabEditAction(onEditChannel, channel),
                onDelete = ChannelTabDeleteAction(onDeleteChannel, channel)
            )
        }
    }
}

/** Card of one rule or channel: bold title, muted lines, edit and delete buttons. */
@Composable
private fun ListRow(title: String, lines: List<String>, onEdit: () -> Unit, onDelete: () -> Unit) {
    ModernCard(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column all width left over, keeping the two icon buttons
            // at the row's end however long the title is.
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
                for (line in lines) {
                    Text(line, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
            }
            IconButton(onClick = onEdit) { Icon(Icons.Outlined.Edit, contentDescription = "编辑") }
            IconButton(onClick = onDelete) { Icon(Icons.Outlined.Delete, contentDescription = "删除") }
        }
    }
}

/**
 * Most parameters are preference value and change-callback pairs passed straight to the sections
 * below, so this function adds no logic of its own to them.
 */
@Composable
fun SettingsTab(
    showReceiverPhone: Boolean,
    onShowReceiverPhoneChange: (Boolean) -> Unit,
    showSenderPhone: Boolean,
    onShowSenderPhoneChange: (Boolean) -> Unit,
    highlightVerificationCode: Boolean,
    onHighlightVerificationCodeChange: (Boolean) -> Unit,
    batteryReminderEnabled: Boolean,
    onBatteryReminderEnabledChange: (Boolean) -> Unit,
    lowBatteryEnabled: Boolean,
    onLowBatteryEnabledChange: (Boolean) -> Unit,
    highBatteryEnabled: Boolean,
    onHighBatteryEnabledChange: (Boolean) -> Unit,
    chargingEnabled: Boolean,
    onChargingEnabledChange: (Boolean) -> Unit,
    batteryChannelId: String,
    onBatteryChannelIdChange: (String?) -> Unit,
    channels: List<Channel>,
    lowThreshold: Int,
    onLowThresholdChange: (Int) -> Unit,
    highThreshold: Int,
    onHighThresholdChange: (Int) -> Unit,
    onShowTestDialog: () -> Unit,
    onRevokePrivacyConsent: () -> Unit,
    onShowPrivacyPolicy: () -> Unit,
    permissionUpdateTrigger: Int,
    onExport: () -> Unit,
    onShowImportDialog: () -> Unit,
    onStartService: () -> Unit
) {
    // Written by the battery card's channel row, read by the pick dialog below.
    val showChannelSelectionDialog = remember { mutableStateOf(false) }
    // Each section object is built with its values and invoked with the item scope (this), so it
    // composes inside that list item.
    TabList {
        item(content = piece(Pieces.settingsHeader))
        item {
            MessageFormatSection(
                showReceiverPhone, onShowReceiverPhoneChange,
                showSenderPhone, onShowSenderPhoneChange,
                highlightVerificationCode, onHighlightVerificationCodeChange
            ).invoke(this)
        }
        item(content = piece(Pieces.batteryReminderTitle))
        // The item classes are called directly: passed as the item's content, their invoke bridge
        // (Composer kept in its signature) fails at run time.
        item {
            // The shared dialog flag is passed in, so this card can open the channel pick dialog
            // that SettingsTab itself draws.
            BatteryReminderItem(
                batteryReminderEnabled, lowBatteryEnabled, highBatteryEnabled,
                onBatteryReminderEnabledChange, onLowBatteryEnabledChange,
                lowThreshold, onLowThresholdChange,
                onHighBatteryEnabledChange, highThreshold, onHighThresholdChange,
                chargingEnabled, onChargingEnabledChange,
                showChannelSelectionDialog, batteryChannelId, channels
            ).invoke(this)
        }
        item(content = piece(Pieces.testAndBackupTitle))
        item {
            ModernCard(Modifier.fillMaxWidth()) {
                SettingsTabClickableItem(title = "测试发送", subtitle = "向通道发送一条测试消息", onClick = onShowTestDialog, enabled = true)
                HorizontalDivider()
                SettingsTabClickableItem(title = "导出配置", subtitle = "导出通道、规则和设置", onClick = onExport, enabled = true)
                HorizontalDivider()
                SettingsTabClickableItem(title = "导入配置", subtitle = "从文件或文本导入配置", onClick = onShowImportDialog, enabled = true)
            }
        }
        // permissionUpdateTrigger is the only argument of these two items. A new value from the
        // caller changes their input, which is how it makes them compose again.
        item { PermissionSection(permissionUpdateTrigger).invoke(this) }
        item { SettingsTabSimCardItem(permissionUpdateTrigger).invoke(this) }
        item { PrivacySection(onShowPrivacyPolicy, onRevokePrivacyConsent).invoke(this) }
    }
    // Battery reminder channel pick: a row per channel, or every channel.
    if (showChannelSelectionDialog.value) {
        // The dialog is composed beside the list, not inside an item, so it shows whatever the
        // list has scrolled to.
        AlertDialog(
            onDismissRequest = ChannelDialogDismiss(showChannelSelectionDialog),
            title = { Text("电池提醒发送通道") },
            text = {
                LazyColumn(content = BatteryChannelListContent(channels, onBatteryChannelIdChange, showChannelSelectionDialog, batteryChannelId))
            },
            confirmButton = {
                TextButton(onClick = ChannelDialogDismiss(showChannelSelectionDialog)) { Text("取消") }
            },
            dismissButton = {
                TextButton(onClick = ChannelSelectedDismiss(onBatteryChannelIdChange, showChannelSelectionDialog)) { Text("清除选择") }
            }
        )
    }
}

@Composable
fun LogTab(logs: List<String>, onClearLogs: () -> Unit, onExportLogs: () -> Unit) {
    // The log screen only shows the list it is given; clearing and exporting are done by the
    // caller.
    TabList {
        item(content = piece(Pieces.logHeader))
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Both buttons take weight(1f), so they split the row's width equally.
                OutlinedButton(onClick = onClearLogs, modifier = Modifier.weight(1f), shape = RoundedCornerShape(12.dp)) {
                    Text("清空日志")
                }
                Button(onClick = onExportLogs, modifier = Modifier.weight(1f), shape = RoundedCornerShape(12.dp)) {
                    Text("导出日志")
                }
            }
        }
        // Only the empty-log line is shown when there are no entries, and the items call below
        // adds no cards.
        if (logs.isEmpty()) item(content = piece(Pieces.emptyLog))
        // Entries come newest first.
        items(logs) { line ->
            ModernCard(Modifier.fillMaxWidth()) {
                Text(line, modifier = Modifier.padding(12.dp), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
