package at.is24.mobile.resultlist.ui.viewmodel

import android.os.Build
import android.util.Log
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.log.Logger
import com.adcolony.sdk.r
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class SearchPagingSourceStub(
    private val searchQuery: SearchQuery,
    private val searchPagingSourceFetcher: ResultListPagerWrapper
) {
    private val invalidateCallbackTracker = r(1)

    fun invalidate() {
        val tracker = invalidateCallbackTracker
        var invalidated = false
        // Marks the tracker invalid once and runs the registered callbacks outside the lock
        if (!tracker.c) {
            val lock = tracker.a_4 as ReentrantLock
            val callbacks: List<() -> Unit>? = lock.withLock {
                // Checked again under the lock because another thread may have set it since the
                // unlocked check; only one caller may take the callbacks.
                if (tracker.c) {
                    null
                } else {
                    invalidated = true
                    tracker.c = true
                    @Suppress("UNCHECKED_CAST")
                    val registered = tracker.b as ArrayList<() -> Unit>
                    // Copying before clearing lets the callbacks run once, outside the lock, over
                    // a list nobody else mutates.
                    val copy = registered.toList()
                    registered.clear()
                    copy
                }
            }
            callbacks?.forEach { it() }
        }

        // Logs only for the call that actually invalidated.
        if (invalidated && Build.ID != null && Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Invalidated PagingSource $this")
        }
    }

    suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> = try {
        Logger.d("LoadParams(key=${params.key}, loadSize=${params.loadSize}, placeholdersEnabled=true)")
        @Suppress("UNCHECKED_CAST")
        searchPagingSourceFetcher.load(
            searchQuery = searchQuery,
            offset = params.key ?: 0
        ) as LoadResult<Int, Any>
    } catch (e: Exception) {
        // Failures are returned as LoadResult.Error rather than thrown out of load.
        Logger.e(e)
        LoadResult.Error(e)
    }
}

private const val TAG = "Paging"
