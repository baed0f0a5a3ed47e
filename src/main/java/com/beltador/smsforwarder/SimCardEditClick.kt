/*
 * Opens the edit dialog for one SIM card by storing its index plus one, so index 0 becomes 1, and
 * preloads its phone number, using empty text when that is null.
 */
package com.beltador.smsforwarder

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SimCardEditClick(
    private val index: Int,
    private val simInfo: SimCardInfo,
    private val showEditDialog: MutableState<Int>,
    private val editPhoneNumber: MutableState<String>
) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        showEditDialog.value = index + 1
        editPhoneNumber.value = simInfo.phoneNumber ?: ""
    }
}
