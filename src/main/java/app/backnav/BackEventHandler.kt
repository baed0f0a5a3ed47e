/*
 * Handles a back event for an OnBackDispatcher, with the action chosen by kind.
 */
package app.backnav

internal class BackEventHandler(
    private val owner: OnBackDispatcher,
    private val kind: Int,
) : (BackEvent) -> Unit {
    override fun invoke(backEvent: BackEvent) {
        when (kind) {
            0 -> {
                // Kind 0 starts a gesture: any unfinished one is cancelled first, then the topmost
                // enabled callback, or null if none is enabled, becomes current.
                val enabledCallback = owner.callbacks.lastOrNull { it.enabled }
                if (owner.current != null) {
                    owner.cancelBack()
                }
                owner.current = enabledCallback
            }
            else -> {
                if (owner.current == null) {
                    owner.callbacks.lastOrNull { it.enabled }
                }
            }
        }
    }
}
