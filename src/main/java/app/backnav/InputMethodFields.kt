package app.backnav

import android.view.View
import android.view.inputmethod.InputMethodManager
import java.lang.reflect.Field

/**
 * 输入法管理器的内部字段: the lock, the served view, and the clearing of the next served view.
 */
internal interface InputMethodFields {
    fun servedViewLock(manager: InputMethodManager): Any?
    fun servedView(manager: InputMethodManager): View?
    fun clearServedView(manager: InputMethodManager): Boolean
}

/** The handler mH is the lock the manager guards its served views with. */
internal class ReflectedInputMethodFields(
    private val handlerField: Field,
    private val servedViewField: Field,
    private val nextServedViewField: Field,
) : InputMethodFields {
    override fun servedViewLock(manager: InputMethodManager): Any? = handlerField.get(manager)
    override fun servedView(manager: InputMethodManager) = servedViewField.get(manager) as View?
    override fun clearServedView(manager: InputMethodManager): Boolean {
        nextServedViewField.set(manager, null)
        return true
    }
}

/** Used where the platform lacks the fields: nothing is cleaned. */
internal object NoInputMethodFields : InputMethodFields {
    override fun servedViewLock(manager: InputMethodManager): Any? = null
    override fun servedView(manager: InputMethodManager): View? = null
    override fun clearServedView(manager: InputMethodManager) = false
}
