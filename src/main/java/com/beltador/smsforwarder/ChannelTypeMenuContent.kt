/*
 * Fills the open channel type menu with one item per ChannelType entry, in declaration order.
 * Clicking an item stores that type and closes the menu.
 */
package com.beltador.smsforwarder

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class ChannelTypeMenuContent(
    private val editChannelTypeState: MutableState<ChannelType>,
    private val editTypeExpandedState: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        ChannelType.entries.forEach { type: ChannelType ->
            DropdownMenuItem(
                text = ChannelTypeItemText(type)::invoke,
                onClick = remember(editChannelTypeState, type, editTypeExpandedState) {
                    ChannelTypeItemClick(type, editChannelTypeState, editTypeExpandedState)
                },
            )
        }
    }
}
