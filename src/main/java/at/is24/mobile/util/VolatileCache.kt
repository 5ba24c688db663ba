package at.is24.mobile.util

import java.lang.ref.SoftReference
import java.util.HashMap

/**
 * A generic volatile cache strategy for caching values.
 * Values are guaranteed to survive until the JVM garbage collector gets an active need to free up memory.
 *
 * @param <K> Cache key.
 * @param <V> Cache value.
 */
class VolatileCache<K, V>() {

  /**
   * Soft references let the collector drop values under memory pressure. HashMap gives no thread
   * safety.
   */
  private val cache = HashMap<K, SoftReference<V>>(16)

  /** The keys put so far; a key's value may have been collected since. */
  val keys: Set<K>
    get() = cache.keys

  /** Null when the key was never put or its value has been collected. */
  operator fun get(key: K): V? = cache[key]?.get()

  operator fun set(key: K, value: V) {
    cache[key] = SoftReference(value)
  }

  fun containsKey(key: K): Boolean = cache.containsKey(key)

  fun clear() {
    cache.clear()
  }
}
