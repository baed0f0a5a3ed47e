package com.beltador.smsforwarder

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Fixed pieces of the app frame and its dialogs, referenced by `ComposableSingletons$MainActivityKt`.

@Composable
fun AppTitle() = Text("短信转发助手")

@Composable
fun HomeTabIcon() = Icon(Icons.Filled.Home, contentDescription = null)

@Composable
fun KeywordTabIcon() = Icon(Icons.Filled.Key, contentDescription = null)

@Composable
fun ChannelTabIcon() = Icon(Icons.Filled.Send, contentDescription = null)

@Composable
fun SettingsTabIcon() = Icon(Icons.Filled.Settings, contentDescription = null)

@Composable
fun LogTabIcon() = Icon(Icons.AutoMirrored.Filled.List, contentDescription = null)

@Composable
fun HomeTabLabel() = Text("首页")

@Composable
fun KeywordTabLabel() = Text("关键词")

@Composable
fun ChannelTabLabel() = Text("通道")

@Composable
fun SettingsTabLabel() = Text("设置")

@Composable
fun LogTabLabel() = Text("日志")

@Composable
fun PermissionDialogTitle() = Text("需要短信权限")

@Composable
fun PermissionDialogText() = Text("开启转发需要接收短信权限，请先授权。")

@Composable
fun PermissionDialogGrantText() = Text("去授权")

@Composable
fun PermissionDialogCancelText() = Text("取消")

@Composable
fun BootTipTitle() = Text("开机自启动")

@Composable
fun BootTipSettingsText() = Text("去设置")

@Composable
fun BootTipDismissText() = Text("知道了")

@Composable
fun EditChannelTitle() = Text("编辑通道")

@Composable
fun ChannelNameLabel() = Text("通道名称")

@Composable
fun ChannelTargetLabel() = Text("目标地址")

@Composable
fun ChannelSaveText() = Text("保存")

@Composable
fun CancelText() = Text("取消")

@Composable
fun EditRuleTitle() = Text("编辑规则")

@Composable
fun KeywordLabel() = Text("关键词")

@Composable
fun RuleSaveText() = Text("保存")

@Composable
fun PasteDialogTitle() = Text("粘贴配置")

@Composable
fun PasteImportText() = Text("导入")

@Composable
fun PasteFieldLabel() = Text("配置内容")
