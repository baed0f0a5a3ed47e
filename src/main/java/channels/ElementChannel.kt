package channels

/**
 * A channel with the handler of its undelivered elements.
 */
internal interface ElementChannel {
    val elementHandler: ((Any?) -> Unit)?
}
