/*
 * Builds an updated channel from the dialog's edit fields, keeps the original id, and swaps it
 * into the channel list by that id before persisting the list.
 */
package com.beltador.smsforwarder

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

// Replaces the edited channel in the list, persists the list and closes the dialog.
internal class SaveChannelAction(
    private val prefs: SharedPreferences,
    private val context: Context,
    private val editingChannelState: MutableState<Channel?>,
    private val editChannelNameState: MutableState<String>,
    private val editChannelTypeState: MutableState<ChannelType>,
    private val editChannelTargetState: MutableState<String>,
    private val channelsState: MutableState<List<Channel>>,
    private val showChannelDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // With no channel being edited, nothing is saved and the dialog stays open.
        val channel = editingChannelState.value ?: return
        // Name and target are trimmed, so " Home " is stored as "Home".
        val updatedChannel = Channel(
            id = channel.id,
            name = editChannelNameState.value.trim(),
            type = editChannelTypeState.value,
            target = editChannelTargetState.value.trim(),
        )
        // Every entry with the same id is replaced; if none matches, the list is saved unchanged.
        channelsState.value = channelsState.value.map { savedChannel ->
            if (savedChannel.id == channel.id) updatedChannel else savedChannel
        }
        // Runs after the state update, so the new list is what gets persisted.
        saveChannels(prefs, channelsState.value)
        LogStore.append(context, "编辑通道: ${updatedChannel.name}")
        showChannelDialogState.value = false
        editingChannelState.value = null
    }
}
