package com.beltador.smsforwarder

/**
 * No-op callback for slots that require an action but should do nothing.
 */
private object SmsForwarderAppEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
