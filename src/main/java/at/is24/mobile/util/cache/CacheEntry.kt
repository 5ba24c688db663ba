/*
 * Holds the key-value pair type that TimedCache uses to build its entry snapshots.
 */
package at.is24.mobile.util.cache

interface Cache {
    data class Entry<Key, Value>(override val key: Key, override val value: Value) : Map.Entry<Key, Value>
}
