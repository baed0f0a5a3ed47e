/*
 * Renders a padded column with a title and four permission rows. Each row pairs a remembered
 * granted flag with a request action built from the current context. The integer trigger is the
 * only key for the remembered states, so a caller must pass a different value for the rows to show
 * newly granted permissions. With the same value, the cached states are reused across
 * recompositions.
 */
package com.beltador.smsforwarder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Message
import androidx.compose.material.icons.outlined.BatteryFull
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class PermissionSectionContent(private val permissionUpdateTrigger: Int) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    Column(
      modifier = Modifier.padding(20.dp),
      verticalArrangement = Arrangement.Top,
    ) {
      Text("权限管理", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
      Spacer(Modifier.height(16.dp))
      // Read once per composition; every check and request below is built from this same context.
      val context = LocalContext.current
      // Permission states are re-evaluated whenever permissionUpdateTrigger changes
      val isSmsGranted = remember(permissionUpdateTrigger) {
        // derivedStateOf takes a calculation lambda, so smsGrantedCheck(context) must return one.
        // Its result is computed on first read and cached until a Compose state it reads changes.
        derivedStateOf(smsGrantedCheck(context))
      }
      val isNotifGranted = remember(permissionUpdateTrigger) {
        derivedStateOf(notifGrantedCheck(context))
      }
      val isPhoneGranted = remember(permissionUpdateTrigger) {
        derivedStateOf(phoneGrantedCheck(context))
      }
      val isBatteryGranted = remember(permissionUpdateTrigger) {
        derivedStateOf(batteryGrantedCheck(context))
      }
      // Reading .value here subscribes this composition to the derived state. The request action
      // is not remembered, so it is rebuilt on every recomposition.
      PermissionManagementItem(
        Icons.AutoMirrored.Outlined.Message,
        "短信权限",
        "用于接收并识别短信内容",
        isSmsGranted.value,
        smsRequest(context),
      )
      Spacer(Modifier.height(12.dp))
      PermissionManagementItem(
        Icons.Outlined.Notifications,
        "通知权限",
        "用于显示服务运行状态和提醒",
        isNotifGranted.value,
        notifRequest(context),
      )
      Spacer(Modifier.height(12.dp))
      PermissionManagementItem(
        Icons.Outlined.Phone,
        "读取手机状态",
        "用于识别双卡手机的SIM卡信息（可选）",
        isPhoneGranted.value,
        phoneRequest(context)
      )
      Spacer(Modifier.height(12.dp))
      PermissionManagementItem(
        Icons.Outlined.BatteryFull,
        "忽略电池优化",
        "防止系统杀死后台服务（可选）",
        isBatteryGranted.value,
        batteryRequest(context),
      )
    }
  }
}
