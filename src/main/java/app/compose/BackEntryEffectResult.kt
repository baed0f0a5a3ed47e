package app.compose

import androidx.compose.runtime.DisposableEffectResult

/**
 * Leaving the composition takes the entry out of its dispatcher.
 */
internal class BackEntryEffectResult(
    private val entry: ComposeBackEntry,
) : DisposableEffectResult {
    override fun dispose() {
        entry.removal?.run()
    }
}
