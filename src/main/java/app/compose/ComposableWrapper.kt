package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal class ComposableWrapper(
    private val enabled: Boolean,
    private val action: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    // Runs the composable again with the captured arguments.
    override fun invoke(composer: Composer, ignored: Int) {
        // Bit 0 of changed is set on every rerun; enabled is passed as captured, so no default applies.
        composableLambdaInstance(0, true, ::BackEntryHandler)(enabled, action, composer, changed or 1)
    }
}
