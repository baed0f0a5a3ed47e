/*
 * Draws the channel type picker: a read-only outlined field showing the selected type's label,
 * with an arrow icon and a dropdown menu beneath it. Two shared states drive it, the selected type
 * and whether the menu is open. The field and icon only read them, while the menu items and the
 * dismiss handler write them.
 */
package com.beltador.smsforwarder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ChannelTypeMenuBox(
    private val editTypeExpandedState: MutableState<Boolean>,
    private val editChannelTypeState: MutableState<ChannelType>,
) : @Composable (ExposedDropdownMenuBoxScope) -> Unit {
    @Composable
    override fun invoke(scope: ExposedDropdownMenuBoxScope) {
        val editChannelType: ChannelType = editChannelTypeState.value
        val channelTypeLabel: String = editChannelType.getChannelTypeLabel()
        // The menuAnchor modifier is only reachable inside the dropdown box scope, so it is built
        // there to tie the menu to this field.
        val modifier: Modifier = with(scope) { Modifier.menuAnchor() }.fillMaxWidth()
        val shape = RoundedCornerShape(12.dp)
        OutlinedTextField(
            value = channelTypeLabel,
            onValueChange = IgnoredTextChange,
            modifier = modifier,
            readOnly = true,
            label = { Text("通道类型") },
            trailingIcon = ChannelTypeTrailingIcon(editTypeExpandedState)::invoke,
            shape = shape,
        )
        val expanded: Boolean = editTypeExpandedState.value
        // Keyed on the state object, so one dismiss handler is reused across recompositions.
        val onDismissRequest = remember(editTypeExpandedState) { ChannelTypeMenuDismiss(editTypeExpandedState) }
        scope.ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            content = ChannelTypeMenuContent(editChannelTypeState, editTypeExpandedState)::invoke,
        )
    }
}
