/*
 * Renders one dropdown menu row's text as the display label of its fixed channel type.
 */
package com.beltador.smsforwarder

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class ChannelTypeItemText(
    private val type: ChannelType,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = type.getChannelTypeLabel())
    }
}
