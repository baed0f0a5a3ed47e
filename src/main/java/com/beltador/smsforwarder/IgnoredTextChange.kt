/*
 * Discards every text change, so a read-only field keeps its value.
 */
package com.beltador.smsforwarder

internal object IgnoredTextChange : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
