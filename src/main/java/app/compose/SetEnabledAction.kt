/*
 * Sets the entry's enabled flag, then invokes its change listener if one is set.
 */
package app.compose

internal class SetEnabledAction(
    private val entry: ComposeBackEntry,
    private val enabled: Boolean,
) : () -> Unit {

    override fun invoke() {
        entry.enabled = enabled

        entry.onChanged?.invoke()
    }
}
