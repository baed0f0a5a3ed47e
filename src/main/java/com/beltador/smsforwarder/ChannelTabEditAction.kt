/*
 * Wraps an edit callback and its channel into a no-argument function.
 */
package com.beltador.smsforwarder

internal class ChannelTabEditAction(
    private val onEditChannel: (Channel) -> Unit,
    private val channel: Channel
) : () -> Unit {
    override fun invoke() {
        onEditChannel.invoke(channel)
    }
}
