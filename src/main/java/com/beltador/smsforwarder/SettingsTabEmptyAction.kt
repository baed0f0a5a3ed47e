/*
 * Provides a shared do-nothing callback for places needing a () -> Unit.
 */
package com.beltador.smsforwarder

import kotlin.jvm.internal.Lambda

object SettingsTabEmptyAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
