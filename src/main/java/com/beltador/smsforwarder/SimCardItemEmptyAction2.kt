package com.beltador.smsforwarder

/**
 * Does nothing when invoked, serving as a second empty callback.
 */
internal object SimCardItemEmptyAction2 : () -> Unit {
    override fun invoke() = Unit
}
