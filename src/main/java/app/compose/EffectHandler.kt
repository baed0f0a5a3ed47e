/*
 * Runs one of three effects chosen by kind, with three untyped inputs whose types depend on kind:
 * kind 0 adds a back entry to a dispatcher, kind 1 raises when an element is present, and other
 * kinds call a handler and report its failure.
 */
package app.compose

import androidx.compose.material3.ThrowHelpers
import androidx.lifecycle.LifecycleOwner
import app.backnav.OnBackDispatcher
import channels.ChannelSymbols
import channels.ElementChannel
import delivery.DeliveryCalls
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

internal class EffectHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            // The casts fix the slot order for kind 0, and a wrong type throws ClassCastException.
            val dispatcher = first as OnBackDispatcher
            val owner = second as LifecycleOwner
            val entry = third as ComposeBackEntry
            dispatcher.addCallback(owner, entry)
            BackEntryEffectResult(entry)
        }
        1 -> {
            if (first !== ChannelSymbols.NO_ELEMENT) {
                val handler = (second as ElementChannel).elementHandler
                ThrowHelpers.raise(third)
            }
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val handler = first as (Any?) -> Any?
            val context = third as CoroutineContext
            // A handler failure goes to the context's coroutine exception handling rather than
            // being thrown here.
            val failure = DeliveryCalls.callHandlerCatching(handler, second, null)
            if (failure != null) {
                @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class) handleCoroutineException(context, failure)
            }
            Unit
        }
    }
}
