package app.backnav

import app.compose.ComposeBackEntry

/**
 * Kind 0 adds the activity's back-invoker observer; kind 1 takes an entry out of its dispatcher.
 */
internal class BackRegistration(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> ComponentActivity.addObserverForBackInvoker(first as ComponentActivity, second as OnBackDispatcher)
            else -> {
                val dispatcher = first as OnBackDispatcher
                if (dispatcher.current === second) dispatcher.current = null
                dispatcher.callbacks.remove(second as ComposeBackEntry)
                dispatcher.updateEnabledCallbacks()
            }
        }
    }
}
