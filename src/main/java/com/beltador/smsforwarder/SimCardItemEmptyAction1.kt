package com.beltador.smsforwarder

/**
 * Does nothing when invoked, serving as an empty click callback.
 */
internal object SimCardItemEmptyAction1 : () -> Unit {
    override fun invoke() = Unit
}
