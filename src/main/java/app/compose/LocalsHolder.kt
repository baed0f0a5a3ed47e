/*
 * Holds the composition local for the back dispatcher owner; reading it without a provider yields
 * null.
 */
package app.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * 组合局部变量持有者
 */
object LocalsHolder {
    val localBackDispatcherOwner: ProvidableCompositionLocal<Any?> =
        compositionLocalOf(defaultFactory = NullProvider.instance)
}
