/*
 * Lets the user send one test message through the same ChannelSender the SMS receiver uses. The
 * dialog's only state is the selected channel id. Confirming logs the attempt, sends on a new
 * thread, shows the result as a Toast via the main looper and closes the dialog at once without
 * waiting. The title and button texts come from singleton fields cast to composable lambdas.
 */
package com.beltador.smsforwarder

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * 测试发送对话框：选一个通道，通过同一个发送器发一条测试消息，结果以 Toast 提示并写入日志。
 */
@Composable
fun TestSendDialog(channels: List<Channel>, onDismiss: () -> Unit) {
    // The application context is used because the background thread and the Toast outlive the
    // dialog.
    val context = LocalContext.current.applicationContext
    // The default is the first channel, or null when there are none. remember has no key, so this
    // initial choice is not redone if channels changes while the dialog is open.
    var selectedId by remember { mutableStateOf(channels.firstOrNull()?.id) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = (`ComposableSingletons$MainActivityKt`.testDialogTitle as @Composable () -> Unit),
        text = {
            Column {
                if (channels.isEmpty()) Text("暂无通道，请先添加通道")
                channels.forEach { channel ->
                    Row(
                        Modifier.fillMaxWidth()
                            .selectable(selected = channel.id == selectedId, onClick = { selectedId = channel.id })
                            .padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = channel.id == selectedId, onClick = { selectedId = channel.id })
                        Text("${channel.name}（${channel.type.getChannelTypeLabel()}）")
                    }
                }
            }
        },
        confirmButton = {
            TextButton(
                enabled = channels.any { it.id == selectedId },
                onClick = {
                    val channel = channels.first { it.id == selectedId }
                    LogStore.append(context, "测试发送到通道「${channel.name}」")
                    Thread {
                        val ok = ChannelSender.send(context, channel, "这是一条来自短信转发助手的测试消息")
                        // Toast is shown from the main looper because this code runs on the worker
                        // thread.
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(context, if (ok) "测试消息已发送" else "测试消息发送失败", Toast.LENGTH_SHORT).show()
                        }
                    }.start()
                    onDismiss()
                }
            ) { (`ComposableSingletons$MainActivityKt`.testDialogSendText as @Composable () -> Unit)() }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { (`ComposableSingletons$MainActivityKt`.testDialogCancelText as @Composable () -> Unit)() }
        }
    )
}

/** 测试发送对话框的标题。 */
@Composable
internal fun TestDialogTitle() {
    Text("测试发送")
}

/** 测试发送对话框的发送按钮文字。 */
@Composable
internal fun TestDialogSendText() {
    Text("发送")
}

/** 测试发送对话框的取消按钮文字。 */
@Composable
internal fun TestDialogCancelText() {
    Text("取消")
}
