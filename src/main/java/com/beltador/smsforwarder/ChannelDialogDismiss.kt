/*
 * Callable that hides the channel selection dialog by setting its shared flag to false.
 */
package com.beltador.smsforwarder

import androidx.compose.runtime.MutableState

class ChannelDialogDismiss(val showChannelSelectionDialog: MutableState<Boolean>) :
  () -> Unit {
  override fun invoke() {
    showChannelSelectionDialog.value = false
  }
}
