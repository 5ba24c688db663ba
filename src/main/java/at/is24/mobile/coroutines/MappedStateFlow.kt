/*
 * Presents another StateFlow through a mapping function and recomputes value and replayCache from
 * upstream on every read.
 */
package at.is24.mobile.coroutines

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MappedStateFlow<T, O>(
    private val upstream: StateFlow<T>,
    private val mapper: (T) -> O,
) : StateFlow<O> {

    override val value: O
        get() = mapper(upstream.value)

    override val replayCache: List<O>
        get() = listOf(mapper(upstream.value))

    object Unset

    override suspend fun collect(collector: FlowCollector<O>): Nothing {
        // Unset makes the first mapped value emit every time. After that, a result equal to the
        // last one is skipped, so upstream 1 then 3 mapped by it % 2 emits only 1.
        var last: Any? = Unset
        upstream.collect { value ->
            val mapped = mapper(value)
            when (last) {
                Unset -> {
                    last = mapped
                    collector.emit(mapped)
                }

                mapped -> Unit

                else -> {
                    last = mapped
                    collector.emit(mapped)
                }
            }
        }
    }
}
