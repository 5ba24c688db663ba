/*
 * Holds map values through soft references, so the garbage collector may drop them under memory
 * pressure. Writes go through set and reads through get. The entries, size, values and isEmpty
 * members each call cleanUp first, which purges keys whose referent is gone.
 */
package at.is24.mobile.util.cache

import java.lang.ref.SoftReference

class VolatileCache : Map<Any, Any?> {
    val cache = HashMap<Any, SoftReference<Any?>>(16)
    /**
     * This is a live key view of the backing map and is not cleaned first, so it can still hold
     * keys whose values were collected.
     */
    private val cacheKeys = cache.keys

    override val entries: Set<Map.Entry<Any, Any?>>
        get() {
            cleanUp()
            return cache.mapNotNull { get(it.key)?.let { value -> at.is24.mobile.util.cache.Cache.Entry(it.key, value) } }.toSet()
        }

    fun cleanUp() {
        synchronized(cache) {
            // Drops entries whose referent was collected, removing through the iterator
            cache.entries.removeAll { get(it.key) == null }
        }
    }

    fun clear() {
        cache.clear()
    }

    override fun containsKey(key: Any): Boolean {
        return cache.containsKey(key)
    }

    override fun containsValue(value: Any?): Boolean {
        return values.contains(value)
    }

    override val keys: Set<Any>
        get() = cacheKeys

    /**
     * Storing null is allowed, but get then returns null and the next cleanUp removes the key,
     * just as it would for a collected value.
     */
    operator fun set(key: Any, value: Any?) {
        cache[key] = SoftReference(value)
    }

    override val size: Int
        get() {
            cleanUp()
            return cache.size
        }

    override val values: Collection<Any?>
        get() {
            cleanUp()
            return cache.values.mapNotNull { it.get() }
        }

    override fun isEmpty(): Boolean {
        cleanUp()
        return cache.isEmpty()
    }

    override operator fun get(key: Any): Any? {
        return cache[key]?.get()
    }

}
