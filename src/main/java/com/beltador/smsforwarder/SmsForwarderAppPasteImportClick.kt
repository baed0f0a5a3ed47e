/*
 * Submit handler for the paste dialog. For non-blank input, the original text is captured, the
 * field is cleared and the dialog is closed, and then the untrimmed text goes to onPasteImport.
 */
package com.beltador.smsforwarder

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

internal class SmsForwarderAppPasteImportClick(
    private val onPasteImport: (String) -> Unit,
    private val context: Context,
    private val pasteTextState: MutableState<String>,
    private val showPasteDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Whitespace-only input such as "  \n" counts as blank, so only the Toast appears and the
        // dialog stays open.
        if (getPasteText(pasteTextState).isNotBlank()) {
            val text = getPasteText(pasteTextState)
            setPasteText(pasteTextState, "")
            setShowPasteDialog(showPasteDialogState, false)
            onPasteImport(text)
        } else {
            Toast.makeText(context, "请粘贴配置文本", Toast.LENGTH_SHORT).show()
        }
    }
}
