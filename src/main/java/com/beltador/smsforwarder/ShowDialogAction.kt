/*
 * A callback object that sets a shared MutableState flag to true, so a click can open a dialog
 * whose owner resets the flag.
 */
package com.beltador.smsforwarder

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

class ShowDialogAction(
    private val showDialog: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {

    /**
     * Only ever opens the dialog; this action never sets the flag back to false.
     */
    override fun invoke() {
        showDialog.value = true
    }
}
