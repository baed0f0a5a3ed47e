/*
 * Shared default factory that always returns null, used for an unprovided composition local.
 */
package app.compose

internal class NullProvider : () -> Any? {
    companion object {
        val instance = NullProvider()
    }

    override fun invoke() = null
}
