/*
 * Draws the standard dropdown arrow, reading the shared expanded flag at each composition so the
 * arrow follows whether the menu is open.
 */
package com.beltador.smsforwarder

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ChannelTypeTrailingIcon(
    private val editTypeExpandedState: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = editTypeExpandedState.value)
    }
}
