/*
 * Zero-argument click handler that closes the paste dialog by passing false to setShowPasteDialog.
 */
package com.beltador.smsforwarder

import androidx.compose.runtime.MutableState

internal class SmsForwarderAppClosePasteClick(
    private val showPasteDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() = setShowPasteDialog(showPasteDialogState, false)
}
