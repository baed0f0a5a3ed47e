package com.beltador.smsforwarder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import kotlin.jvm.internal.Lambda

class SettingsTabSimCardItem(private val permissionUpdateTrigger: Int) : Lambda<Unit>(3), (LazyItemScope, Composer?, Int) -> Unit {

    /**
     * Only the trigger value is forwarded to the card. The item scope and composer are unused.
     */
    override fun invoke(p1: LazyItemScope, p2: Composer?, p3: Int) {
        SimCardInfoCard(
            permissionUpdateTrigger = permissionUpdateTrigger
        )
    }
}
