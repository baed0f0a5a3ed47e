/*
 * Used as a text field change handler, it replaces the held state's value on every edit.
 */
package com.beltador.smsforwarder

import androidx.compose.runtime.MutableState

/**
 * Stores the value as given; a save trims it.
 */
internal class TextStateChange(
    private val textState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        textState.value = value
    }
}
