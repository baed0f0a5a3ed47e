/*
 * Shows the active SIM cards and lets the user override each slot's phone number. Permission state
 * and the SIM list are reloaded only when permissionUpdateTrigger changes, while the two custom
 * numbers are read from preferences once and then kept in Compose state. Edit opens a dialog keyed
 * by slot plus one, and saving writes both the state and the preference, so the card and the
 * stored value stay in step.
 */
package com.beltador.smsforwarder

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.SubscriptionManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** One active SIM: zero-based slot, the name the system gives it and its number, if known. */
data class SimCardInfo(val slot: Int, val displayName: String, val phoneNumber: String?)

/**
 * Callers must check the phone-state permission first, as SimCardInfoCard does, because the
 * missing-permission lint is silenced here. A null subscription list gives an empty result.
 */
@SuppressLint("MissingPermission")
@Suppress("DEPRECATION")
private fun loadSimCards(context: Context): List<SimCardInfo> =
    (context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager).activeSubscriptionInfoList.orEmpty().map {
        /**
         * A null display name becomes an empty string and an empty number becomes null, so callers
         * only need a null check for a missing number.
         */
        SimCardInfo(it.simSlotIndex, it.displayName?.toString() ?: "", it.number?.ifEmpty { null })
    }

/**
 * Lists the active SIMs with their numbers; a custom number (custom_sim1_phone / custom_sim2_phone)
 * is shown over the system's and can be edited or reset per slot.
 */
@Composable
fun SimCardInfoCard(permissionUpdateTrigger: Int) {
    val context = LocalContext.current
    val prefs = remember { appPrefs(context) }
    // Read again whenever permissionUpdateTrigger changes.
    val hasPermission = remember(permissionUpdateTrigger) { phoneGrantedCheck(context)() }
    // Without permission, this skips the system call and yields an empty list.
    val simCards = remember(permissionUpdateTrigger) { if (hasPermission) loadSimCards(context) else emptyList() }
    // These are read once on first composition, so later changes made outside this card are not
    // picked up until it leaves and re-enters composition.
    val customSim1Phone = remember { mutableStateOf(prefs.getString("custom_sim1_phone", null)) }
    val customSim2Phone = remember { mutableStateOf(prefs.getString("custom_sim2_phone", null)) }
    // 0: no dialog, else the edited slot plus one (set by SimCardEditClick).
    val showEditDialog = remember { mutableStateOf(0) }
    val editPhoneNumber = remember { mutableStateOf("") }

    ModernCard(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(20.dp)) {
            Text("SIM卡信息", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(16.dp))
            // Order matters: missing permission is reported before the no-SIM case, because an
            // unpermitted load is also empty.
            when {
                !hasPermission -> Text("未授予读取手机状态权限", color = MaterialTheme.colorScheme.error)
                simCards.isEmpty() -> Text("未检测到SIM卡")
                else -> simCards.forEach { sim ->
                    val custom = (if (sim.slot == 0) customSim1Phone else customSim2Phone).value
                    // A custom number wins over the system one; slot 0 reads the first custom
                    // value and any other slot reads the second. A saved empty string is not null,
                    // so it still wins and prints empty.
                    val shown = custom ?: sim.phoneNumber
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Column(modifier = Modifier.weight(1f)) {
                            // The slot is shown one-based, so slot 0 prints as card 1.
                            Text("卡${sim.slot + 1}：${sim.displayName}", fontWeight = FontWeight.Bold)
                            Text(shown ?: "未知号码", style = MaterialTheme.typography.bodySmall)
                        }
                        // The dialog opens with the number shown.
                        TextButton(onClick = SimCardEditClick(sim.slot, sim.copy(phoneNumber = shown), showEditDialog, editPhoneNumber)) {
                            Text("编辑")
                        }
                        // Reset appears only while this slot has a custom value.
                        if (custom != null) {
                            TextButton(onClick = SimCardResetPhoneAction(sim.slot, prefs, customSim1Phone, customSim2Phone)) {
                                Text("重置")
                            }
                        }
                    }
                }
            }
        }
    }

    // For example, editing the SIM in slot 1 stores 2 here, so the title says card 2 and saving
    // writes custom_sim2_phone.
    if (showEditDialog.value != 0) {
        val slot = showEditDialog.value
        // Dismissing or cancelling closes the dialog without touching the stored number; only Save
        // trims the input and writes it.
        AlertDialog(
            onDismissRequest = { showEditDialog.value = 0 },
            title = { Text("编辑卡${slot}号码") },
            text = {
                OutlinedTextField(
                    value = editPhoneNumber.value,
                    onValueChange = { editPhoneNumber.value = it },
                    label = { Text("手机号码") },
                    singleLine = true,
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    // SmsForwarderApp listens to these keys, so an export carries the new number.
                    val number = editPhoneNumber.value.trim()
                    (if (slot == 1) customSim1Phone else customSim2Phone).value = number
                    prefs.edit().putString(if (slot == 1) "custom_sim1_phone" else "custom_sim2_phone", number).apply()
                    showEditDialog.value = 0
                }) { Text("保存") }
            },
            dismissButton = { TextButton(onClick = { showEditDialog.value = 0 }) { Text("取消") } },
        )
    }
}
