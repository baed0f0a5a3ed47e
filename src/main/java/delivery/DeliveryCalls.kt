/*
 * Lets a caller run several handlers in turn, keeping the first failure and attaching later ones
 * as suppressed exceptions.
 */
package delivery

/**
 * Handler calls whose failure is returned instead of thrown.
 */
internal object DeliveryCalls {
    /** Returns the handler's failure, added to [failure] when there is one already, or null. */
    fun callHandlerCatching(handler: (Any?) -> Any?, element: Any?, failure: Throwable?): Throwable? = try {
        handler(element)
        failure
    } catch (e: Throwable) {
        // A later failure is attached to the earlier one via addSuppressed, and the first failure
        // seen is always the one returned.
        failure?.apply { addSuppressed(e) } ?: e
    }
}
