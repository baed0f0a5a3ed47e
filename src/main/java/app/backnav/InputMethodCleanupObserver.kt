/*
 * On activity destroy, clears the InputMethodManager's served view through reflected fields if
 * that view is detached from its window; the fields are looked up once, lazily, for all instances.
 */
package app.backnav

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.beltador.smsforwarder.MainActivity

internal class InputMethodCleanupObserver(
    private val activity: MainActivity,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val fields = fieldsLookup.value
        // A null lock means reflection found no fields, and then nothing happens.
        val servedViewLock = fields.servedViewLock(inputMethodManager) ?: return
        val wasClosed: Boolean
        // The check and the clear run under the manager's lock, so another thread cannot change
        // the view between them.
        synchronized(servedViewLock) {
            val servedView = fields.servedView(inputMethodManager) ?: return
            if (servedView.isAttachedToWindow) return
            wasClosed = fields.clearServedView(inputMethodManager)
        }
        if (wasClosed) inputMethodManager.isActive
    }

    companion object {
        val fieldsLookup = lazy(InputMethodFieldsLookup.instance)
    }
}
