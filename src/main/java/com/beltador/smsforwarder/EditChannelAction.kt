/*
 * Puts a channel into edit mode by copying its name, target and type into the dialog's form states
 * and then showing the channel dialog.
 */
package com.beltador.smsforwarder

internal class EditChannelAction(
    private val editingChannelState: androidx.compose.runtime.MutableState<Channel?>,
    private val editChannelNameState: androidx.compose.runtime.MutableState<String>,
    private val editChannelTargetState: androidx.compose.runtime.MutableState<String>,
    private val editChannelTypeState: androidx.compose.runtime.MutableState<ChannelType>,
    private val showChannelDialogState: androidx.compose.runtime.MutableState<Boolean>
) : (Channel) -> Unit {
    override fun invoke(ch: Channel) {
        // Keeping the original channel lets the dialog save over that entry instead of adding a
        // new one.
        editingChannelState.value = ch
        editChannelNameState.value = ch.name
        editChannelTargetState.value = ch.target
        editChannelTypeState.value = ch.type
        // The dialog is shown last, after every form field already holds this channel's values.
        showChannelDialogState.value = true
    }
}
