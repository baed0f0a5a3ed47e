package app.backnav

import android.os.Build
import android.window.OnBackAnimationCallback
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.compose.ComposeBackEntry

/**
 * 返回分发器: the topmost enabled callback takes a back press; with none, [fallback] does.
 */
internal class OnBackDispatcher(
    private val fallback: () -> Unit,
) {
    val callbacks = ArrayList<ComposeBackEntry>()

    /** The callback picked when a back gesture started, until it ends. */
    var current: ComposeBackEntry? = null

    /** The platform's dispatcher on API 33+, set once the activity is created. */
    var invokedDispatcher: OnBackInvokedDispatcher? = null
        set(value) {
            field = value
            updateEnabledCallbacks()
        }
    private var invokedCallback: OnBackInvokedCallback? = null

    /** The entry stays until the owner is destroyed or its removal runs. */
    fun addCallback(owner: LifecycleOwner, entry: ComposeBackEntry) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        callbacks.add(entry)
        entry.onChanged = EnabledCallbacksUpdater(this, 0)
        val removal = BackRegistration(1, this, entry)
        entry.removal = removal
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) removal.run()
        })
        updateEnabledCallbacks()
    }

    fun dispatchBack() {
        val entry = current ?: callbacks.lastOrNull { it.enabled }
        current = null
        if (entry != null) entry.handleBack() else fallback()
    }

    fun cancelBack() {
        current = null
    }

    /**
     * The platform callback is registered only while some callback is enabled, so that otherwise
     * the system's own back applies.
     */
    fun updateEnabledCallbacks() {
        val platform = invokedDispatcher ?: return
        val enabled = callbacks.any { it.enabled }
        val registered = invokedCallback
        if (enabled && registered == null) {
            val callback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                object : OnBackAnimationCallback {
                    override fun onBackStarted(backEvent: android.window.BackEvent) =
                        BackEventHandler(this@OnBackDispatcher, 0)(BackEvent(backEvent.progress))
                    override fun onBackProgressed(backEvent: android.window.BackEvent) =
                        BackEventHandler(this@OnBackDispatcher, 1)(BackEvent(backEvent.progress))
                    override fun onBackInvoked() = CallbackToggleAction(this@OnBackDispatcher, 0)()
                    override fun onBackCancelled() = CallbackToggleAction(this@OnBackDispatcher, 1)()
                }
            } else {
                OnBackInvokedCallback(CallbackToggleAction(this, 0))
            }
            platform.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)
            invokedCallback = callback
        } else if (!enabled && registered != null) {
            platform.unregisterOnBackInvokedCallback(registered)
            invokedCallback = null
        }
    }
}
