package channels

/**
 * 通道符号: the marker of "no element".
 */
internal object ChannelSymbols {
    val NO_ELEMENT = Any()
}
