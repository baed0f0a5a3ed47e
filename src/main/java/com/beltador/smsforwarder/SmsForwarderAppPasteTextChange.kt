/*
 * Text-change handler that writes each new paste-field value into pasteTextState unchanged.
 */
package com.beltador.smsforwarder

import androidx.compose.runtime.MutableState

internal class SmsForwarderAppPasteTextChange(
    private val pasteTextState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) = setPasteText(pasteTextState, value)
}
