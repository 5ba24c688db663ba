// Stand-in for androidx.paging:paging-compose (not served for the Compose version in pom.xml):
// the members the app calls, presenting a Flow<PagingData> to Compose through paging-common's
// PagingDataPresenter.
package androidx.paging.compose

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.Dispatchers
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) {

    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = Unit
    }.apply { addOnPagesUpdatedListener { items = snapshot(); itemCount = size } }

    /** The presented items as state, so that rows recompose when new pages (a new search) replace them. */
    private var items: ItemSnapshotList<T> by mutableStateOf(presenter.snapshot())

    var itemCount: Int by mutableStateOf(0)
        private set

    var loadState: CombinedLoadStates by mutableStateOf(
        CombinedLoadStates(IDLE, IDLE, IDLE, LoadStates(IDLE, IDLE, IDLE)),
    )
        internal set

    /** Tells the presenter which item is in view (so that it loads further pages), and returns it. */
    operator fun get(index: Int): T? {
        presenter[index]
        return items[index]
    }

    fun peek(index: Int): T? = items[index]

    fun retry() = presenter.retry()

    fun refresh() = presenter.refresh()

    /** Each new PagingData (a new search, or the same pages mapped to new listing states) replaces the one presented. */
    internal suspend fun collectPagingData() = flow.collectLatest { presenter.collectFrom(it) }

    internal suspend fun collectLoadState(): Nothing = presenter.loadStateFlow.collect { if (it != null) loadState = it }

    private companion object {
        val IDLE = LoadState.NotLoading(false)
    }
}

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> {
    val items = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(items) { items.collectPagingData() }
    LaunchedEffect(items) { items.collectLoadState() }
    return items
}

/** Key for a lazy list row: the given key of the loaded item, or the index while it is a placeholder. */
fun <T : Any> LazyPagingItems<T>.itemKey(key: ((T) -> Any)? = null): (Int) -> Any = { index ->
    val item = peek(index)
    if (item == null || key == null) PagingPlaceholderKey(index) else key(item)
}

fun <T : Any> LazyPagingItems<T>.itemContentType(contentType: ((T) -> Any?)? = null): (Int) -> Any? = { index ->
    val item = peek(index)
    if (item == null || contentType == null) null else contentType(item)
}

/** Parcelable, as lazy lists keep the state of their rows in a Bundle under these keys. */
private data class PagingPlaceholderKey(val index: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(index)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PagingPlaceholderKey> {
            override fun createFromParcel(parcel: Parcel) = PagingPlaceholderKey(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<PagingPlaceholderKey>(size)
        }
    }
}
