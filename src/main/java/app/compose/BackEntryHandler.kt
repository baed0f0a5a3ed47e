package app.compose

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.backnav.OnBackPressedHolder
import app.backnav.ViewLookup

/**
 * 返回处理: while [enabled], a back press runs [onBack] instead of the activity's own back.
 */
@Composable
fun BackEntryHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack = rememberUpdatedState(onBack)
    val entry = remember { ComposeBackEntry(enabled, currentOnBack) }
    SideEffect(SetEnabledAction(entry, enabled))
    // Without a provided owner, the dispatcher is the one tagged on the nearest view up the tree.
    val view = LocalView.current
    val owner = LocalsHolder.localBackDispatcherOwner.current
        ?: generateSequence(view) { ViewLookup.parentLookup(it) as View? }.firstNotNullOfOrNull(ViewLookup.tagLookup)
    val dispatcher = (owner as OnBackPressedHolder).dispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, dispatcher) {
        EffectHandler(dispatcher, lifecycleOwner, entry, 0)(this) as DisposableEffectResult
    }
}
