/*
 * Forwards to the dispatcher: kind 1 cancels the current back gesture, and every other kind
 * dispatches back.
 */
package app.backnav

internal class CallbackToggleAction(
    private val owner: OnBackDispatcher,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> owner.dispatchBack()
        1 -> owner.cancelBack()
        else -> owner.dispatchBack()
    }
}
