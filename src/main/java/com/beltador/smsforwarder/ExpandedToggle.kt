/*
 * Flips the menu's expanded flag on each call, ignoring the value it is passed.
 */
package com.beltador.smsforwarder

import androidx.compose.runtime.MutableState

internal class ExpandedToggle(
    private val editTypeExpandedState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        editTypeExpandedState.value = !editTypeExpandedState.value
    }
}
