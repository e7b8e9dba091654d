package unnamed

/**
 * Emits all elements of the [channel] to this collector and cancels the channel afterwards.
 */
public suspend fun <T> FlowCollector<T>.emitAll(channel: ReceiveChannel<T>): Unit =
        emitAllImpl(channel, consume = true)

/**
 * Emits all elements of the [channel]. On failure, or after completion when [consume] is set,
 * the channel is cancelled with the failure cause.
 */
private suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>, consume: Boolean) {
    // Fails fast if the collecting coroutine is already cancelled, before anything is received.
    ensureActive()
    var cause: Throwable? = null
    try {
        for (element in channel) {
            emit(element)
        }
    } catch (e: Throwable) {
        // Recorded so the finally block cancels the channel with the failure that stopped
        // collection.
        cause = e
        throw e
    } finally {
        if (consume) channel.cancelConsumed(cause)
    }
}

/**
 * Represents this channel as a [Flow] without cancelling the channel.
 */
public fun <T> ReceiveChannel<T>.consumeAsFlow(): Flow<T> = ChannelAsFlow(this, false)
