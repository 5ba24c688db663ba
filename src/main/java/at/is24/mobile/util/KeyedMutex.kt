package at.is24.mobile.util

import android.util.Log

import androidx.room.migration.Migration

import java.util.TreeMap

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class KeyedMutex(kind: Int) {

    // Kind 1 keeps its entries in access order, every other kind in insertion order.
    val mutexes: LinkedHashMap<Any, Any> =
        if (kind == 1) LinkedHashMap(0, 0.75f, true) else LinkedHashMap()

    /**
     * Keys are migration start versions; each value is a TreeMap of that start version's
     * migrations, ordered by end version.
     */
    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            val startVersion = migration.startVersion
            @Suppress("UNCHECKED_CAST")
            val targetMap = mutexes.getOrPut(startVersion) { TreeMap<Int, Migration>() } as TreeMap<Int, Migration>
            val endVersion = migration.endVersion
            // A later migration with the same start and end version replaces the earlier one, with
            // a warning.
            if (targetMap.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration ${targetMap[endVersion]} with $migration")
            }
            targetMap[endVersion] = migration
        }
    }

    /**
     * Runs [block] while holding the mutex that belongs to [key], creating it on first use.
     */
    suspend fun <T> withLock(key: String, block: suspend () -> T): T {
        // One Mutex per key string, so calls with the same key run one at a time, while different
        // keys run concurrently.
        val mutex = synchronized(mutexes) { mutexes.getOrPut(key) { Mutex() } } as Mutex
        mutex.withLock { return block() }
    }
}
