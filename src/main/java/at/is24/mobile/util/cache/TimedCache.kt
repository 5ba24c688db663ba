/*
 * Stores each value together with the wall-clock millisecond time it was written, and treats it as
 * expired once its age is strictly greater than the configured duration. A single-key read evicts
 * an expired entry when it finds one, while size, isEmpty, entries and values first sweep out
 * every expired entry through cleanUp. For a five-minute duration of 300000 ms, an entry written
 * at t=0 is still returned at t=300000 and is dropped at t=300001.
 */
package at.is24.mobile.util.cache

import at.is24.mobile.common.CuckooClock
import at.is24.mobile.log.Logger
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

/**
 * Read-only map whose entries expire once they are older than [expireItemsAfter];
 * entries are added through [set].
 */
class TimedCache<K : Any, V>(
    expireItemsAfter: Duration,
    private val cuckooClock: CuckooClock,
) : Map<K, V?> {
    private val cacheTimeValidityInMillis = expireItemsAfter.toMillis()

    private val cache: ConcurrentHashMap<K, TimedEntry<V?>> = ConcurrentHashMap()

    fun cleanUp() {
        synchronized(cache) {
            cache.entries.forEach { (key, value) ->
                if (System.currentTimeMillis() - value.creationTime > cacheTimeValidityInMillis) {
                    cache.remove(key)
                }
            }
        }
    }

    fun clear() {
        cache.clear()
    }

    override fun containsKey(key: K): Boolean = cache.containsKey(key)

    override fun containsValue(value: V?) = values.contains(value)

    override val entries: Set<Map.Entry<K, V?>>
        get() {
            cleanUp()
            // Copies the contents into a new set, so later writes do not show up in the returned
            // entries.
            return cache.entries.map { Cache.Entry(it.key, it.value.value) }.toSet()
        }

    override operator fun get(key: K): V? {
        val cachedEntry = cache[key]
        if (cachedEntry == null) {
            Logger.d("cache miss for key $key")
            return null
        }

        if (System.currentTimeMillis() - cachedEntry.creationTime > cacheTimeValidityInMillis) {
            Logger.d("entry for key $key expired")
            cache.remove(key)
            return null
        } else return cachedEntry.value
    }

    override fun isEmpty(): Boolean {
        cleanUp()
        return cache.isEmpty()
    }

    override val size: Int
        get() {
            cleanUp()
            return cache.size
        }

    override val values: Collection<V?>
        get() {
            cleanUp()
            // mapNotNull drops stored nulls, so containsValue(null) is false even after a null has
            // been set.
            return cache.values.mapNotNull { it.value }
        }

    operator fun set(key: K, value: V?) {
        cache[key] = TimedEntry(value = value, creationTime = System.currentTimeMillis())
    }

    override val keys: Set<K> = cache.keys

    fun remove(key: K) {
        cache.remove(key)
    }

    private data class TimedEntry<V>(
        val value: V,
        val creationTime: Long,
    )
}
