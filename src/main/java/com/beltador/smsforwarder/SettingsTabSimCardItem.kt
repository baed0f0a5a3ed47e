package com.beltador.smsforwarder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import kotlin.jvm.internal.Lambda

class SettingsTabSimCardItem(private val permissionUpdateTrigger: Int) : Lambda<Unit>(3), @Composable (LazyItemScope) -> Unit {

    /**
     * Only the trigger value is forwarded to the card. The item scope is unused.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        SimCardInfoCard(
            permissionUpdateTrigger = permissionUpdateTrigger
        )
    }
}
