/*
 * Keeps a persistent map of shortlist exposes, keyed by string, inside a MutableStateFlow, and is
 * itself a MutableStateFlow with helpers to put or remove one entry. Each change swaps in a new
 * immutable map, and that new map is what collectors of flow and observeKeys receive.
 */
package at.is24.mobile.coroutines

import at.is24.mobile.domain.expose.ShortlistExpose
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentHashMapOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class StateFlowMap : MutableStateFlow<PersistentMap<String, ShortlistExpose>> {

    val flow = MutableStateFlow<PersistentMap<String, ShortlistExpose>>(persistentHashMapOf())

    override fun tryEmit(value: PersistentMap<String, ShortlistExpose>): Boolean {
        // Assigning the value cannot fail, so tryEmit always reports success.
        flow.value = value
        return true
    }

    override suspend fun emit(value: PersistentMap<String, ShortlistExpose>) {
        flow.value = value
    }

    override suspend fun collect(collector: FlowCollector<PersistentMap<String, ShortlistExpose>>): Nothing {
        flow.collect(collector)
    }

    fun remove(key: String): PersistentMap<String, ShortlistExpose> {
        // Removing a key that is absent yields an equal map, so the StateFlow emits nothing new.
        flow.value = flow.value.remove(key)
        return flow.value
    }

    /**
     * The ids of the held favorites, again on every change of the map.
     */
    fun observeKeys(): Flow<Set<String>> = flow.map { it.keys }

    fun set(expose: ShortlistExpose, key: String) {
        // The builder returns a new map with the entry added or replaced. The old map stays
        // unchanged for anyone still holding it.
        flow.value = flow.value.builder().apply { put(key, expose) }.build()
    }

    // Rest delegates to flow
    override val subscriptionCount: StateFlow<Int> get() = flow.subscriptionCount

    override val replayCache: List<PersistentMap<String, ShortlistExpose>>
        get() = flow.replayCache

    override var value: PersistentMap<String, ShortlistExpose>
        get() = flow.value
        set(value) {
            flow.value = value
        }

    override fun compareAndSet(
        expect: PersistentMap<String, ShortlistExpose>,
        update: PersistentMap<String, ShortlistExpose>,
    ): Boolean = flow.compareAndSet(expect, update)

    override fun resetReplayCache() {
        flow.resetReplayCache()
    }
}
