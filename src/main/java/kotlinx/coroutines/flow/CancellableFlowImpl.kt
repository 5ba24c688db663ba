/*
 * Collects the wrapped flow through a mode-0 collector, checking for cancellation before each
 * emission.
 */
package kotlinx.coroutines.flow

internal class CancellableFlowImpl<out T>(
    @JvmField public val flow: Flow<T>,
) : CancellableFlow<T>, Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(CancellableFlowCollector(collector, 0))
    }
}
