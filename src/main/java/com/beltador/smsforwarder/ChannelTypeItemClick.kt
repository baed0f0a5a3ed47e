package com.beltador.smsforwarder

import androidx.compose.runtime.MutableState

// Selects the clicked channel type and closes the menu.
internal class ChannelTypeItemClick(
    private val type: ChannelType,
    private val editChannelTypeState: MutableState<ChannelType>,
    private val editTypeExpandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        editChannelTypeState.value = type
        // The menu does not close itself on item click, so collapse it here.
        editTypeExpandedState.value = false
    }
}
