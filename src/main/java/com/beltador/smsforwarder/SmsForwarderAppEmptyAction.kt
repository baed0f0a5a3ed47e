package com.beltador.smsforwarder

/**
 * Does nothing when invoked, serving as an empty callback for the app.
 */
internal object SmsForwarderAppEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
