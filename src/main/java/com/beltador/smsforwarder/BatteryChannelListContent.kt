/*
 * Fills a lazy list with a radio-button picker for the battery reminder channel: one leading "all
 * channels" entry, then one entry per channel. Tapping a row or its radio button passes the chosen
 * id to the change callback, with null meaning all channels, and then closes the dialog by setting
 * the shared flag to false. Which entry shows as selected is decided from the id captured when
 * this object was built, so the list does not update by itself when the callback changes that id.
 */
package com.beltador.smsforwarder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

internal class BatteryChannelListContent(
    private val channels: List<Channel>,
    private val onBatteryReminderChannelIdChange: (String?) -> Unit,
    private val showChannelSelectionDialog: MutableState<Boolean>,
    private val batteryReminderChannelId: String?
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
    /**
     * Runs against the list's scope whenever the list content is built, and passes no item keys,
     * so entries are identified only by their position.
     */
    override operator fun invoke(listScope: LazyListScope) {
        // Leading entry clears the selection so that every channel is used
        listScope.item { AllChannelsItem() }
        // One entry per channel in list order; an empty list leaves only the leading entry.
        for (channel in channels) {
            listScope.item { ChannelItem(channel) }
        }
    }

    @Composable
    private fun AllChannelsItem() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Reports null rather than an empty string to mean every channel.
                    onBatteryReminderChannelIdChange(null)
                    showChannelSelectionDialog.value = false
                }
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Counts as selected for both a null and an empty id, so "" also shows as all
            // channels.
            RadioButton(
                selected = batteryReminderChannelId.isNullOrEmpty(),
                onClick = {
                    onBatteryReminderChannelIdChange(null)
                    showChannelSelectionDialog.value = false
                }
            )
            Spacer(Modifier.width(12.dp))
            Text("所有通道")
        }
    }

    @Composable
    private fun ChannelItem(channel: Channel) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    onBatteryReminderChannelIdChange(channel.id)
                    showChannelSelectionDialog.value = false
                }
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Selected only on an exact id match with the captured current id.
            RadioButton(
                selected = batteryReminderChannelId == channel.id,
                onClick = {
                    onBatteryReminderChannelIdChange(channel.id)
                    showChannelSelectionDialog.value = false
                }
            )
            Spacer(Modifier.width(12.dp))
            // Weight 1f lets the text column take the width left after the button and spacer.
            Column(modifier = Modifier.weight(1f)) {
                Text(channel.name)
                // A second, smaller line in a muted colour shows the name of the channel's type
                // under the channel name.
                Text(
                    channel.type.name,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
