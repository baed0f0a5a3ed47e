/*
 * Click handler that switches dialogs through the shared flags: it hides the import dialog first,
 * then shows the paste dialog.
 */
package com.beltador.smsforwarder

import androidx.compose.runtime.MutableState

private class SmsForwarderAppPasteClick(
    private val showImportDialogState: MutableState<Boolean>,
    private val showPasteDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setShowImportDialog(showImportDialogState, false)
        setShowPasteDialog(showPasteDialogState, true)
    }
}
