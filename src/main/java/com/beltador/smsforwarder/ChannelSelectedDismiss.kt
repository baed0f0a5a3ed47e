/*
 * Callable that first reports a null battery reminder channel id to the callback, then hides the
 * selection dialog.
 */
package com.beltador.smsforwarder

import androidx.compose.runtime.MutableState

class ChannelSelectedDismiss(
  val onBatteryReminderChannelIdChange: (String?) -> Unit,
  val showChannelSelectionDialog: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    onBatteryReminderChannelIdChange.invoke(null)
    showChannelSelectionDialog.value = false
  }
}
