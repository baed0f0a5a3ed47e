/*
 * Click handler that closes the import dialog first and then runs the file-import callback.
 */
package com.beltador.smsforwarder

import androidx.compose.runtime.MutableState

private class SmsForwarderAppImportFileClick(
    private val onImportFromFile: () -> Unit,
    private val showImportDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setShowImportDialog(showImportDialogState, false)
        onImportFromFile()
    }
}
