/*
 * Renders one lazy-list item: a card of battery reminder settings with a master switch, low-level,
 * full-level and charging-state switches, two threshold sliders and a channel row. Every value
 * comes in through the constructor and every change goes out through a callback, so the item keeps
 * no state of its own and shows new values only when the caller builds it again with them. The
 * master flag gates the rest: the three sub-switches get it as switchEnabled, and each slider and
 * the channel row are composed only while it is true. The one shared state is
 * showChannelSelectionDialog, which the channel row passes to ShowDialogAction.
 */
package com.beltador.smsforwarder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

/**
 * Thresholds are plain Ints: the sliders show them as floats and report back whole numbers, so
 * callers never receive fractional percentages.
 */
class BatteryReminderItem(
    private val batteryReminderEnabled: Boolean,
    private val lowBatteryReminderEnabled: Boolean,
    private val highBatteryReminderEnabled: Boolean,
    private val onBatteryReminderEnabledChange: (Boolean) -> Unit,
    private val onLowBatteryReminderEnabledChange: (Boolean) -> Unit,
    private val lowBatteryThreshold: Int,
    private val onLowBatteryThresholdChange: (Int) -> Unit,
    private val onHighBatteryReminderEnabledChange: (Boolean) -> Unit,
    private val highBatteryThreshold: Int,
    private val onHighBatteryThresholdChange: (Int) -> Unit,
    private val chargingReminderEnabled: Boolean,
    private val onChargingReminderEnabledChange: (Boolean) -> Unit,
    private val showChannelSelectionDialog: MutableState<Boolean>,
    private val batteryReminderChannelId: String,
    private val channels: List<Channel>
) : Lambda<Unit>(3), @Composable (LazyItemScope) -> Unit {

    /**
     * The LazyItemScope argument is not used; the card lays out the same in any list.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        ModernCard(
            modifier = Modifier.fillMaxWidth()
        ) {
            // 总开关
            SettingsTabSwitchItem(
                title = "启用电池提醒",
                enabled = batteryReminderEnabled,
                onEnabledChange = onBatteryReminderEnabledChange
            )

            HorizontalDivider()

            // 电量不足提醒
            SettingsTabSwitchItem(
                title = "电量不足提醒",
                enabled = lowBatteryReminderEnabled,
                onEnabledChange = onLowBatteryReminderEnabledChange,
                switchEnabled = batteryReminderEnabled
            )

            // 电量不足阈值设置
            if (batteryReminderEnabled && lowBatteryReminderEnabled) {
                // Both flags must be on, so with the master off this slider is hidden even though
                // the low flag itself stays true.
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = "电量阈值：$lowBatteryThreshold%",
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.Bold
                    )
                    // steps = 9 adds nine stops between the ends, giving 11 positions 5% apart: 0,
                    // 5 … 50. A stop's value can land a hair off it, so it is rounded to the nearest whole.
                    Slider(
                        value = lowBatteryThreshold.toFloat(),
                        onValueChange = Slider@{
                            // Fires on every drag movement, so the callback may get the same whole
                            // number many times during one drag.
                            onLowBatteryThresholdChange(it.roundToInt())
                        },
                        valueRange = 0f..50f,
                        steps = 9,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // Separates the low-level block, slider included when shown, from the full-level
            // switch.
            HorizontalDivider()

            // 电量满提醒
            SettingsTabSwitchItem(
                title = "电量满提醒",
                enabled = highBatteryReminderEnabled,
                onEnabledChange = onHighBatteryReminderEnabledChange,
                switchEnabled = batteryReminderEnabled
            )

            // 电量满阈值设置
            if (batteryReminderEnabled && highBatteryReminderEnabled) {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = "电量阈值：$highBatteryThreshold%",
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.Bold
                    )
                    // Same nine steps over 50..100 give stops at 50, 55 … 100; a stop reported as
                    // 74.99998 rounds to 75.
                    Slider(
                        value = highBatteryThreshold.toFloat(),
                        onValueChange = Slider@{
                            onHighBatteryThresholdChange(it.roundToInt())
                        },
                        valueRange = 50f..100f,
                        steps = 9,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            HorizontalDivider()

            // 充电状态变化提醒
            SettingsTabSwitchItem(
                title = "充电状态变化提醒",
                enabled = chargingReminderEnabled,
                onEnabledChange = onChargingReminderEnabledChange,
                switchEnabled = batteryReminderEnabled
            )

            // 电池提醒通道选择
            if (batteryReminderEnabled) {
                // The divider sits inside the check so no divider is left hanging under the
                // charging switch when the row is hidden.
                HorizontalDivider()
                // enabled can stay fixed at true because this row only exists while the master
                // switch is on.
                SettingsTabClickableItem(
                    title = "电池提醒发送通道",
                    subtitle = if (batteryReminderChannelId.isEmpty()) {
                        "未选择"
                    } else {
                        // The first channel whose id matches supplies the name; for an id such as
                        // "x" with no channel "x" in channels, the not-found text shows instead of
                        // a blank.
                        channels.find { it.id == batteryReminderChannelId }?.name ?: "未找到通道"
                    },
                    onClick = ShowDialogAction(showChannelSelectionDialog),
                    enabled = true
                )
            }
        }
    }
}
