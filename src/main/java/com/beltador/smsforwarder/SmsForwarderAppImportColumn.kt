/*
 * Renders the import dialog's body as a Compose column with a title, a prompt and three full-width
 * buttons. Each button first hides the import dialog through setShowImportDialog. After that, the
 * first button runs the file-import callback, the second opens the paste dialog, and the third
 * does nothing more. Both dialog flags are MutableState objects owned by the caller, so these
 * writes recompose whatever reads them.
 */
package com.beltador.smsforwarder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Card content of the import dialog: choose between importing from a file or from pasted text.
internal class SmsForwarderAppImportColumn(
    private val showImportDialog: MutableState<Boolean>,
    private val onImportFromFile: () -> Unit,
    private val showPasteDialog: MutableState<Boolean>,
) {
    /**
     * Keeps no local state: every effect comes from the click lambdas below, which write the two
     * shared flags or call onImportFromFile.
     */
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // The 20 dp padding applies on every side, and the children stack from the top in the
        // order they are declared, with Spacers giving the fixed gaps.
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // The title is centred with ColumnScope.align, while the other children keep the
            // column's default start alignment.
            Text(
                "导入配置",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
            Spacer(Modifier.height(12.dp))
            Text(
                "选择一种导入方式：",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(20.dp))
            // The import flag is cleared before onImportFromFile runs, so the callback already
            // sees the dialog as closed if it reads that state.
            Button(
                onClick = {
                    setShowImportDialog(showImportDialog, false)
                    onImportFromFile()
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                contentPadding = PaddingValues(vertical = 12.dp),
            ) {
                Text("从文件导入")
            }
            Spacer(Modifier.height(10.dp))
            // Hiding the import dialog and showing the paste dialog happen in one handler, so both
            // writes are in place before the next recomposition.
            OutlinedButton(
                onClick = {
                    setShowImportDialog(showImportDialog, false)
                    setShowPasteDialog(showPasteDialog, true)
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                contentPadding = PaddingValues(vertical = 12.dp),
            ) {
                Text("从粘贴导入")
            }
            Spacer(Modifier.height(16.dp))
            // This only clears the import flag and leaves the paste flag and the file callback
            // untouched.
            TextButton(
                onClick = { setShowImportDialog(showImportDialog, false) },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
            ) {
                Text("取消")
            }
        }
    }
}
