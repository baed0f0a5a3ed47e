/*
 * Opens the test dialog by setting its visibility state to true.
 */
package com.beltador.smsforwarder

internal class ShowTestDialogAction(
    private val showTestDialogState: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showTestDialogState.value = true
    }
}
