package app.compose

import androidx.compose.runtime.State

/**
 * A back callback of the Compose back handler; [onBack] holds the handler's latest action.
 */
internal class ComposeBackEntry(
    var enabled: Boolean,
    private val onBack: State<() -> Unit>,
) {
    /** Set by the dispatcher the entry is added to: it updates the enabled callbacks. */
    var onChanged: (() -> Any?)? = null

    /** Set by the dispatcher the entry is added to: it takes the entry out again. */
    var removal: Runnable? = null

    fun handleBack() = onBack.value()
}
