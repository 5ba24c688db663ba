package kotlinx.coroutines.flow

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.internal.SafeCollector

/**
 * Applies either [catch] (classId 0) or [onStart] (any other classId) to [thisCatch].
 * The catch variant only handles exceptions thrown by [thisCatch] itself.
 */
internal class CatchOrOnStartFlow private constructor(
    @JvmField val classId: Int,
    @JvmField val thisCatch: Flow<*>,
    @JvmField val action: Any
) : Flow<Any> {

    /**
     * A classId of 1 selects the start path, though any non-zero id would behave the same.
     */
    constructor(action: suspend FlowCollector<*>.() -> Unit, thisCatch: Flow<*>) : this(1, thisCatch, action)

    constructor(thisCatch: Flow<*>, action: suspend FlowCollector<*>.(Throwable) -> Unit) : this(0, thisCatch, action)

    override suspend fun collect(collector: FlowCollector<Any>) {
        when (classId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val e = (thisCatch as Flow<Any>).catchImpl(collector)
                if (e != null) {
                    @Suppress("UNCHECKED_CAST")
                    (action as suspend FlowCollector<Any>.(e: Throwable) -> Unit)(collector, e) // It is [FlowCollector]
                }
            }
            else -> {
                val safeCollector = SafeCollector(collector, currentCoroutineContext())
                // The start action emits through a context-checking collector before the upstream is collected
                try {
                    @Suppress("UNCHECKED_CAST")
                    (action as suspend FlowCollector<*>.() -> Unit)(safeCollector)
                } finally {
                    // Runs even when the start action throws.
                    safeCollector.releaseIntercepted()
                }
                // Reached only if the start action completed normally; upstream values go to the
                // original collector.
                thisCatch.collect(collector)
            }
        }
    }
}
