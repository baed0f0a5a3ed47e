/*
 * Function reference that calls updateEnabledCallbacks on the receiver it was built with; the
 * receiver must be an OnBackDispatcher or the cast throws.
 */
package app.backnav

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EnabledCallbacksUpdater(
    receiver: Any?,
    private val kind: Int,
) : FunctionReferenceImpl(0, receiver, OnBackDispatcher::class.java, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0),
    () -> Any? {
    override fun invoke() = (receiver as OnBackDispatcher).updateEnabledCallbacks()
}
