package app.backnav

/**
 * What the decor view's tag holds: it hands out the activity's back dispatcher.
 */
internal class OnBackPressedHolder(private val activity: ComponentActivity) {
    val dispatcher get() = activity.backDispatcher
}
