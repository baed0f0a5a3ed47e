/*
 * Deletes a channel together with every keyword config that points to it, and saves each updated
 * list with its helper.
 */
package com.beltador.smsforwarder

import android.content.Context
import android.content.SharedPreferences

internal class ChannelDeleteHandler(
    private val prefs: SharedPreferences,
    private val context: Context,
    private val channelsState: androidx.compose.runtime.MutableState<List<Channel>>,
    private val configsState: androidx.compose.runtime.MutableState<List<KeywordConfig>>
) : (Channel) -> Unit {
    override fun invoke(ch: Channel) {
        // Entries are matched by id, so every entry with that id is removed; an unknown id leaves
        // the lists as they were, but they are still saved and the deletion is still logged.
        channelsState.value = channelsState.value.filterNot { it.id == ch.id }
        saveChannels(prefs, channelsState.value)
        configsState.value = configsState.value.filterNot { it.channelId == ch.id }
        saveConfigs(prefs, configsState.value)
        LogStore.append(context, "删除通道: ${ch.name}")
    }
}
