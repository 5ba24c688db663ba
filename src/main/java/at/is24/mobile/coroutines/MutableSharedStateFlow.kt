/*
 * Forwards every member to a MutableSharedFlow that replays its latest value to new collectors.
 * When the buffer is full it drops the oldest value instead of suspending.
 */
package at.is24.mobile.coroutines

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class MutableSharedStateFlow<T> : SharedFlow<T>, MutableSharedFlow<T> {

    /**
     * With replay 1 and DROP_OLDEST, emit never waits and tryEmit always returns true.
     */
    private val delegate = MutableSharedFlow<T>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override val subscriptionCount: StateFlow<Int>
        get() = delegate.subscriptionCount

    override val replayCache: List<T>
        get() = delegate.replayCache

    override fun resetReplayCache() {
        delegate.resetReplayCache()
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        delegate.collect(collector)
    }

    override suspend fun emit(value: T) {
        delegate.emit(value)
    }

    override fun tryEmit(value: T): Boolean {
        return delegate.tryEmit(value)
    }
}
