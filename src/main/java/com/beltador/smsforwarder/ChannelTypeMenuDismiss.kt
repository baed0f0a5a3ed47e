/*
 * Closes the channel type menu by clearing its expanded flag on dismissal.
 */
package com.beltador.smsforwarder

import androidx.compose.runtime.MutableState

internal class ChannelTypeMenuDismiss(
    private val editTypeExpandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        editTypeExpandedState.value = false
    }
}
