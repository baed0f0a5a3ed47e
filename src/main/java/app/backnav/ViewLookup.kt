/*
 * Kind 0 yields the view's parent when it is a View; other kinds yield the dispatcher-owner tag
 * when it is an OnBackPressedHolder; otherwise null.
 */
package app.backnav

import android.view.View
import com.beltador.smsforwarder.R

internal class ViewLookup(
    private val kind: Int,
) : (View) -> Any? {
    companion object {
        val parentLookup = ViewLookup(0)
        val tagLookup = ViewLookup(1)
    }

    override fun invoke(view: View): Any? = when (kind) {
        0 -> view.parent as? View
        else -> view.getTag(R.id.on_back_pressed_dispatcher_owner) as? OnBackPressedHolder
    }
}
