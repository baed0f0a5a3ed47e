package com.beltador.smsforwarder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Bodies of the `ComposableSingletons$MainActivityKt` fields: each one fixed piece of a screen,
// named as its field.

/** Title line of a tab, with a muted hint under it. */
@Composable
private fun TabHeader(title: String, hint: String) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp)) {
        Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        Text(hint, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Small bold title above a group of cards. */
@Composable
private fun SectionTitle(title: String) {
    Text(
        title,
        modifier = Modifier.padding(start = 4.dp, top = 8.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
    )
}

/** Muted line shown in place of an empty list. */
@Composable
private fun EmptyHint(text: String) {
    Text(
        text,
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium
    )
}

/** Policy paragraph, same style as the other policy bodies. */
@Composable
private fun PolicyText(text: String) {
    Text(text, style = MaterialTheme.typography.bodyMedium, lineHeight = 20.sp)
}

// Home tab header
@Composable
internal fun HomeHeader(scope: LazyItemScope) {
    TabHeader("短信转发", "收到包含关键词的短信时，自动转发到对应通道")
}

// State line under the forwarding switch
@Composable
internal fun ForwardingStateLine(enabled: Boolean) {
    Text(
        if (enabled) "转发已开启" else "转发已关闭",
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
}

// Home tab, title above the permission rows
@Composable
internal fun PermissionStatusTitle(scope: LazyItemScope) {
    SectionTitle("权限状态")
}

// Keyword tab header
@Composable
internal fun KeywordHeader(scope: LazyItemScope) {
    TabHeader("关键词规则", "短信内容包含关键词时，转发到所选通道")
}

// Keyword tab, title above the rule list
@Composable
internal fun RuleListTitle(scope: LazyItemScope) {
    SectionTitle("规则列表")
}

// Keyword tab, empty rule list
@Composable
internal fun EmptyRuleList(scope: LazyItemScope) {
    EmptyHint("暂无规则")
}

// Channel tab header
@Composable
internal fun ChannelHeader(scope: LazyItemScope) {
    TabHeader("通道管理", "Webhook 的目标地址是网址，短信的目标地址是手机号码")
}

// Channel tab, title above the channel list
@Composable
internal fun ChannelListTitle(scope: LazyItemScope) {
    SectionTitle("通道列表")
}

// Channel tab, empty channel list
@Composable
internal fun EmptyChannelList(scope: LazyItemScope) {
    EmptyHint("暂无通道")
}

// Settings tab header
@Composable
internal fun SettingsHeader(scope: LazyItemScope) {
    TabHeader("应用设置", "消息格式、电池提醒、配置与权限")
}

// Settings tab, title above the battery card
@Composable
internal fun BatteryReminderTitle(scope: LazyItemScope) {
    SectionTitle("电池提醒")
}

// Settings tab, title above the test/export/import card
@Composable
internal fun TestAndBackupTitle(scope: LazyItemScope) {
    SectionTitle("测试与备份")
}

// Words of the show-policy button
@Composable
internal fun ShowPrivacyPolicyText(scope: RowScope) {
    Text("查看隐私政策")
}

// Words of the revoke-consent button
@Composable
internal fun RevokePrivacyConsentText(scope: RowScope) {
    Text("撤回隐私同意")
}

// lambda_23 .. lambda_27: no screen takes PaddingValues; each leaves that much room.
@Composable
internal fun MainActivityLambda16(padding: PaddingValues) {
    Spacer(Modifier.padding(padding))
}

@Composable
internal fun MainActivityLambda17(padding: PaddingValues) {
    Spacer(Modifier.padding(padding))
}

@Composable
internal fun MainActivityLambda18(padding: PaddingValues) {
    Spacer(Modifier.padding(padding))
}

@Composable
internal fun MainActivityLambda19(padding: PaddingValues) {
    Spacer(Modifier.padding(padding))
}

@Composable
internal fun MainActivityLambda20(padding: PaddingValues) {
    Spacer(Modifier.padding(padding))
}

// Policy paragraphs of PolicyBody, taken from PrivacyPolicyDialogContent's text.
// 概述
@Composable
internal fun PolicyOverview() {
    PolicyText("我们非常重视并保护您的个人信息与隐私安全。在您使用本应用及相关服务前，请您务必仔细阅读并充分理解本隐私政策。")
}

// 核心原则
@Composable
internal fun PolicyPrinciples() {
    PolicyText("本应用严格遵守您的个人授权。所有数据转发的接收方均由您自行指定和控制，本应用不设置任何中心化服务器，不收集、不存储、不上传您的任何数据。")
}

// 信息收集与使用
@Composable
internal fun PolicyDataUse() {
    PolicyText("点对点传输：您的数据仅在您的手机与您指定的远程接收端之间点对点传输。\n无中间环节：数据传输全程不经过本应用开发者的任何服务器。")
}

// 权限说明
@Composable
internal fun PolicyPermissions() {
    PolicyText("RECEIVE_SMS：仅监听新接收的短信消息。READ_SMS：仅查询符合您转发规则的短信内容。\n最小权限原则：遵循最小必要原则，只使用功能必须的权限。")
}

// 数据存储
@Composable
internal fun PolicyStorage() {
    PolicyText("本地存储：仅在您的设备上本地存储应用配置信息（规则、接收端设置）。\n无数据中心：我们不存在管理您数据的任何数据中心或数据库。")
}

// 您的权利
@Composable
internal fun PolicyRights() {
    PolicyText("您的控制权：您可以随时手动删除或备份这些本地配置。卸载应用将永久清除所有相关数据。")
}

// Log tab header
@Composable
internal fun LogHeader(scope: LazyItemScope) {
    TabHeader("运行日志", "最新的记录在最上面")
}

// Log tab, empty log
@Composable
internal fun EmptyLog(scope: LazyItemScope) {
    EmptyHint("暂无日志")
}

// lambda_40, lambda_43, lambda_50, lambda_59 .. lambda_62, lambda_75 .. lambda_81, lambda_83: list
// items no screen needs; each is an 8dp spacer.
@Composable
internal fun MainActivityLambda35(scope: LazyItemScope) {
    Spacer(Modifier.height(8.dp))
}

@Composable
internal fun MainActivityLambda38(scope: LazyItemScope) {
    Spacer(Modifier.height(8.dp))
}

@Composable
internal fun MainActivityLambda46(scope: LazyItemScope) {
    Spacer(Modifier.height(8.dp))
}

@Composable
internal fun MainActivityLambda55(scope: LazyItemScope) {
    Spacer(Modifier.height(8.dp))
}

@Composable
internal fun MainActivityLambda57(scope: LazyItemScope) {
    Spacer(Modifier.height(8.dp))
}

@Composable
internal fun MainActivityLambda58(scope: LazyItemScope) {
    Spacer(Modifier.height(8.dp))
}

@Composable
internal fun MainActivityLambda59(scope: LazyItemScope) {
    Spacer(Modifier.height(8.dp))
}

@Composable
internal fun MainActivityLambda73(scope: LazyItemScope) {
    Spacer(Modifier.height(8.dp))
}

@Composable
internal fun MainActivityLambda74(scope: LazyItemScope) {
    Spacer(Modifier.height(8.dp))
}

@Composable
internal fun MainActivityLambda75(scope: LazyItemScope) {
    Spacer(Modifier.height(8.dp))
}

@Composable
internal fun MainActivityLambda76(scope: LazyItemScope) {
    Spacer(Modifier.height(8.dp))
}

@Composable
internal fun MainActivityLambda77(scope: LazyItemScope) {
    Spacer(Modifier.height(8.dp))
}

@Composable
internal fun MainActivityLambda79(scope: LazyItemScope) {
    Spacer(Modifier.height(8.dp))
}

@Composable
internal fun MainActivityLambda80(scope: LazyItemScope) {
    Spacer(Modifier.height(8.dp))
}

@Composable
internal fun MainActivityLambda82(scope: LazyItemScope) {
    Spacer(Modifier.height(8.dp))
}

// lambda_49, lambda_68: no screen takes a TextFieldValue; each shows its text.
@Composable
internal fun MainActivityLambda44(value: TextFieldValue) {
    Text(value.text)
}

@Composable
internal fun MainActivityLambda65(value: TextFieldValue) {
    Text(value.text)
}

// Label of the keyword tab's channel field
@Composable
internal fun ChannelFieldLabel() {
    Text("转发通道")
}

// Leading icon of the keyword tab's channel field
@Composable
internal fun ChannelFieldIcon() {
    Icon(Icons.AutoMirrored.Outlined.Send, contentDescription = null)
}

// The only menu item while no channel exists
@Composable
internal fun NoChannelItem() {
    Text("暂无通道，请先添加")
}
