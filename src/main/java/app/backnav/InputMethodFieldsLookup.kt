/*
 * Looks up three private InputMethodManager fields by reflection and makes them accessible, for
 * the lazy lookup used on activity destroy.
 */
package app.backnav

import android.view.inputmethod.InputMethodManager
import java.lang.reflect.Field

internal class InputMethodFieldsLookup : () -> InputMethodFields {
    companion object {
        val instance = InputMethodFieldsLookup()
    }

    override fun invoke(): InputMethodFields = try {
        val servedViewField = InputMethodManager::class.java.getDeclaredField("mServedView")
        servedViewField.isAccessible = true
        val nextServedViewField = InputMethodManager::class.java.getDeclaredField("mNextServedView")
        nextServedViewField.isAccessible = true
        val handlerField = InputMethodManager::class.java.getDeclaredField("mH")
        handlerField.isAccessible = true
        ReflectedInputMethodFields(handlerField, servedViewField, nextServedViewField)
    } catch (e: NoSuchFieldException) {
        NoInputMethodFields
    }
}
