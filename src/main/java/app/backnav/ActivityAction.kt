package app.backnav

/**
 * Kind 1 is the activity's own back, the dispatcher's fallback: it finishes the activity.
 */
internal class ActivityAction(
    private val activity: ComponentActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 1) activity.finish()
    }
}
