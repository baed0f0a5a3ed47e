/*
 * Renders the body of the export dialog as a Compose column with three export actions and a cancel
 * button. Every setting comes from MutableState holders that the caller owns and shares. The first
 * button passes the current values of those states to exportConfig. The clipboard and downloads
 * buttons instead use the already-built JSON string in exportJsonStr. Each button writes false to
 * showExportDialog when it finishes, so the caller hides the dialog once that flag turns false;
 * instances are called like functions through the invoke operator.
 */
package com.beltador.smsforwarder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Keeps references to the state holders rather than their values, so each click reads whatever the
 * states contain at that moment, not what they held when this object was built.
 */
class ExportDialogColumnContent(
    private val showExportDialog: MutableState<Boolean>,
    private val context: Context,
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
) {
    @Composable
    operator fun invoke(
        cardScope: ColumnScope,
    ) {
        // Fixed 20 dp inner padding; the spacers below put 12, 20, 10, 10, 20 and 16 dp between
        // the items.
        Column(modifier = Modifier.padding(20.dp)) {
            Text(
                text = "导出配置",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = "配置内容已生成，选择一种方式导出：",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(20.dp))
            // Each state's value is read inside the click lambda, so the arguments reflect the
            // settings at click time. The dialog flag is reset only after exportConfig returns, so
            // if that call throws, the flag is not reset.
            Button(
                onClick = {
                    exportConfig(
                        context,
                        channels.value,
                        configs.value,
                        showReceiverPhone.value,
                        showSenderPhone.value,
                        highlightVerificationCode.value,
                        batteryReminderEnabled.value,
                        lowBatteryReminderEnabled.value,
                        highBatteryReminderEnabled.value,
                        chargingReminderEnabled.value,
                        batteryReminderChannelId.value,
                        lowBatteryThreshold.value,
                        highBatteryThreshold.value,
                        customSim1Phone.value,
                        customSim2Phone.value,
                        startOnBoot.value,
                    )
                    showExportDialog.value = false
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                contentPadding = PaddingValues(vertical = 12.dp),
            ) {
                Text("导出配置文件")
            }
            Spacer(Modifier.height(10.dp))
            // Copies whatever exportJsonStr currently holds as plain text under a fixed label,
            // then confirms with a short toast; unlike the first button it does not read the
            // individual setting states.
            OutlinedButton(
                onClick = {
                    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                        ClipData.newPlainText("短信转发配置", exportJsonStr.value),
                    )
                    Toast.makeText(context, "配置已复制到剪贴板", Toast.LENGTH_SHORT).show()
                    showExportDialog.value = false
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                contentPadding = PaddingValues(vertical = 12.dp),
            ) {
                Text("复制到剪贴板")
            }
            Spacer(Modifier.height(10.dp))
            // The flag reset comes after the try/catch, so the dialog closes whether saving
            // succeeded or failed.
            OutlinedButton(
                onClick = {
                    try {
                        // Any exception from saveConfigToDownloads is caught and reported in a
                        // toast; because the message is joined with plus, an exception without a
                        // message shows the text "null".
                        saveConfigToDownloads(
                            context,
                            exportJsonStr.value,
                        )
                        Toast.makeText(
                            context,
                            "已保存到系统下载目录",
                            Toast.LENGTH_SHORT,
                        ).show()
                    } catch (e: Exception) {
                        Toast.makeText(
                            context,
                            "保存失败: " + e.message,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                    showExportDialog.value = false
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                contentPadding = PaddingValues(vertical = 12.dp),
            ) {
                Text("保存到下载目录")
            }
            Spacer(Modifier.height(20.dp))
            Text(
                text = "💡 配置文件包含所有通道、规则和设置，可用于备份或迁移到其他设备",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(16.dp))
            // Keyed on the showExportDialog holder, so the same lambda survives recompositions and
            // a new one is made only when a different state object is passed in.
            val dismiss: () -> Unit = remember(showExportDialog) {
                { showExportDialog.value = false }
            }
            TextButton(
                onClick = dismiss,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
            ) {
                Text("取消")
            }
        }
    }
}
