package androidx.compose.material3

/**
 * Throws what it is given.
 */
internal object ThrowHelpers {
    fun raise(error: Any?): Nothing = throw error as Throwable
}
