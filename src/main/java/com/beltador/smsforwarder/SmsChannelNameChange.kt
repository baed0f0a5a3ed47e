package com.beltador.smsforwarder

import androidx.compose.runtime.MutableState

/**
 * Stores the raw typed name; trimming happens only when the channel is saved.
 */
internal class SmsChannelNameChange(
    private val editChannelNameState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        editChannelNameState.value = value
    }
}
