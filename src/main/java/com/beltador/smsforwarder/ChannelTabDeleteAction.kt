/*
 * Wraps a delete callback and its channel into a no-argument function.
 */
package com.beltador.smsforwarder

internal class ChannelTabDeleteAction(
    private val onDeleteChannel: (Channel) -> Unit,
    private val channel: Channel
) : () -> Unit {
    override fun invoke() {
        onDeleteChannel.invoke(channel)
    }
}
