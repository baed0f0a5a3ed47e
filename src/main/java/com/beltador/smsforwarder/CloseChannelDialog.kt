/*
 * Dismisses the channel dialog without saving, clearing the edited channel so no stale edit
 * remains.
 */
package com.beltador.smsforwarder

import androidx.compose.runtime.MutableState

internal class CloseChannelDialog(
    private val showChannelDialogState: MutableState<Boolean>,
    private val editingChannelState: MutableState<Channel?>,
) : () -> Unit {
    override fun invoke() {
        showChannelDialogState.value = false
        editingChannelState.value = null
    }
}
