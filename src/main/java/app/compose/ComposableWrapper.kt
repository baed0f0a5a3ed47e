package app.compose

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.LifecycleEventEffect

internal class ComposableWrapper(
    private val enabled: Boolean,
    private val action: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    // Runs the composable again with the captured arguments.
    override fun invoke(composer: Composer, ignored: Int) {
        // Bit 0 of changed is set on every rerun; defaults are passed through as captured.
        LifecycleEventEffect(enabled, action, composer, changed or 1, defaults)
    }
}
