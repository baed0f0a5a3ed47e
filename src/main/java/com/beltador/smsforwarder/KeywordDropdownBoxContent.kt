/*
 * Renders a read-only channel picker inside an exposed dropdown menu box and keeps no state of its
 * own. The caller owns the expanded flag and the selected channel id, and learns of changes only
 * through the two callbacks. Picking an item reports its id and then closes the menu.
 */
package com.beltador.smsforwarder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class KeywordDropdownBoxContent(
    private val channels: List<Channel>,
    private val configChannelDropdownExpanded: Boolean,
    private val onConfigChannelDropdownExpandedChange: (Boolean) -> Unit,
    private val selectedChannelIdForNewCfg: String,
    private val onSelectedChannelIdForNewCfgChange: (String) -> Unit
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    public fun Content(boxScope: ExposedDropdownMenuBoxScope) {
        // A linear scan takes the first channel whose id matches; with no match or an empty list,
        // channel stays null.
        var channel: Channel? = null
        for (candidate in channels) {
            if (candidate.id == selectedChannelIdForNewCfg) {
                channel = candidate
                break
            }
        }
        // Null means nothing is selected, so the field shows the prompt text instead of a channel
        // name.
        val label: String = channel?.name ?: "选择转发通道"

        // onValueChange does nothing because readOnly blocks typing; menuAnchor places the menu
        // against this field.
        OutlinedTextField(
            value = label,
            onValueChange = {},
            modifier = with(boxScope) { Modifier.menuAnchor() }.fillMaxWidth(),
            readOnly = true,
            label = `ComposableSingletons$MainActivityKt`.channelFieldLabel as @Composable () -> Unit,
            shape = RoundedCornerShape(12.dp),
            leadingIcon = `ComposableSingletons$MainActivityKt`.channelFieldIcon as @Composable () -> Unit,
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = configChannelDropdownExpanded)
            }
        )

        // Any dismissal, such as a tap outside, only reports false; the parent must update the
        // flag for the menu to close.
        boxScope.ExposedDropdownMenu(
            expanded = configChannelDropdownExpanded,
            onDismissRequest = { onConfigChannelDropdownExpandedChange(false) },
            content = {
                for (item in channels) {
                    DropdownMenuItem(
                        text = { Text(item.name) },
                        onClick = {
                            onSelectedChannelIdForNewCfgChange(item.id)
                            onConfigChannelDropdownExpandedChange(false)
                        }
                    )
                }
                if (channels.isEmpty()) {
                    // With no channels, one placeholder item is shown, and its click only closes
                    // the menu without changing the selection.
                    DropdownMenuItem(
                        text = `ComposableSingletons$MainActivityKt`.noChannelItem as @Composable () -> Unit,
                        onClick = {
                            onConfigChannelDropdownExpandedChange(false)
                        }
                    )
                }
            }
        )
    }
}
