/*
 * Zero-argument click handler that closes the import dialog by passing false to
 * setShowImportDialog.
 */
package com.beltador.smsforwarder

import androidx.compose.runtime.MutableState

internal class SmsForwarderAppCloseImportClick(
    private val showImportDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() = setShowImportDialog(showImportDialogState, false)
}
