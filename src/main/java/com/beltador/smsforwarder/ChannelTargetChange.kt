/*
 * Writes each new target text typed in the dialog into the shared target state.
 */
package com.beltador.smsforwarder

import androidx.compose.runtime.MutableState

internal class ChannelTargetChange(
    private val editChannelTargetState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        editChannelTargetState.value = value
    }
}
