/*
 * Buffers clickstream events under one lock and passes them in batches to the one listener set
 * while subscribeToEvents is collected. A flush happens on an immediate event, when the buffer
 * reaches the maximum size, or when the timer fires. Each flush schedules the timer again.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class EventBuffer(
    private val settings: Settings2,
    private val timer: Timer2
) : EventsStorage {
    private val pendingEvents: MutableList<ClickstreamEvent> = mutableListOf()
    private var flushListener: FlushListener? = null
    private val lock = Any()

    interface FlushListener {
        fun onEventsFlushed(events: List<ClickstreamEvent>)
    }

    init {
        scheduleFlush()
    }

    /**
     * Collecting sets the listener and closing clears it, so a second collector replaces the
     * first.
     */
    override fun subscribeToEvents(): Flow<List<ClickstreamEvent>> = callbackFlow {
        val listener = object :FlushListener{
            override fun onEventsFlushed(events: List<ClickstreamEvent>) {
                trySend(events)
            }
        }
        assignListener(listener)
        awaitClose { assignListener(null) }
    }

    override fun recordEvent(event: ClickstreamEvent) {
        synchronized(lock) {
            pendingEvents.add(event)
            if (event.isImmediate) {
                flush()
            } else {
                flushIfFull()
            }
        }
    }

    private fun flushIfFull() {
        // With a maximum of 50, adding the 50th event flushes the buffer.
        if (pendingEvents.size >= settings.maxBufferSize()) flush()
    }

    private fun flush() {
        synchronized(lock) {
            // When no listener is set, the safe call skips drainEvents, so events stay buffered
            // for a later flush.
            if (pendingEvents.isNotEmpty()) flushListener?.onEventsFlushed(drainEvents())
            scheduleFlush()
        }
    }

    private fun drainEvents(): List<ClickstreamEvent> {
        // The batch is copied before clearing, so the listener gets a list that later events
        // cannot change.
        val snapshot = pendingEvents.toList()
        pendingEvents.clear()
        return snapshot
    }

    private fun assignListener(listener: FlushListener?) {
        flushListener = listener
    }

    private fun scheduleFlush() {
        timer.schedule(
            1,
            settings.flushIntervalMs(),
            ::flushFromTimer
        )
    }

    private fun flushFromTimer() {
        flush()
    }
}
