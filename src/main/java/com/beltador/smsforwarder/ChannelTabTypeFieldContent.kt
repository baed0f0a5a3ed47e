/*
 * Renders a read-only outlined text field that shows the current channel type's label and anchors
 * an exposed dropdown menu whose content is built by ChannelTabMenuContent. The caller holds the
 * selected type and the expanded flag. Changes flow back only through the two callbacks.
 */
package com.beltador.smsforwarder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ChannelTabTypeFieldContent(
    private val newChannelType: ChannelType,
    private val channelTypeExpanded: Boolean,
    private val onChannelTypeExpandedChange: (Boolean) -> Unit,
    private val onNewChannelTypeChange: (ChannelType) -> Unit,
) {
    @Composable
    fun ExposedDropdownMenuBoxScope.Content() {
        val channelTypeLabel = newChannelType.getChannelTypeLabel()
        // Because the field is read-only, its label changes only when the caller passes a new
        // type. menuAnchor positions the dropdown against this field.
        OutlinedTextField(
            value = channelTypeLabel,
            onValueChange = IgnoredTextChange,
            modifier = Modifier.menuAnchor().fillMaxWidth(),
            readOnly = true,
            label = { Text("Channel type") },
            leadingIcon = { Icon(Icons.Filled.Settings, contentDescription = null) },
            trailingIcon = ChannelTabTrailingIcon(channelTypeExpanded),
            shape = RoundedCornerShape(12.dp),
        )
        // The handler is remembered per callback, so it keeps the same identity across
        // recompositions until the callback itself changes.
        val onDismissRequest =
            remember(onChannelTypeExpandedChange) { ChannelTabDismissAction(onChannelTypeExpandedChange) }
        val menuContent = ChannelTabMenuContent(onNewChannelTypeChange, onChannelTypeExpandedChange)
        // The menu is shown only while channelTypeExpanded is true. Dismiss requests are routed to
        // the caller's expanded-change callback.
        ExposedDropdownMenu(
            expanded = channelTypeExpanded,
            onDismissRequest = onDismissRequest,
            content = menuContent,
        )
    }
}
