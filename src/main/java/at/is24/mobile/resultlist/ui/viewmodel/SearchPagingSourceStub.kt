package at.is24.mobile.resultlist.ui.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.log.Logger
import kotlin.coroutines.cancellation.CancellationException

/**
 * The result list's paging source: each page comes from [searchPagingSourceFetcher] for the query
 * current at load time. It registers with the fetcher, whose owner invalidates it on reload.
 */
class SearchPagingSourceStub(
    private val searchQuery: () -> SearchQuery,
    private val searchPagingSourceFetcher: ResultListPagerWrapper
) : PagingSource<Int, ResultListItem>() {

    init {
        searchPagingSourceFetcher.pagingSources.add(this)
    }

    /**
     * Pages build on the ones before them, so a refresh starts again from page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, ResultListItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ResultListItem> = try {
        Logger.d("LoadParams(key=${params.key}, loadSize=${params.loadSize}, placeholdersEnabled=true)")
        searchPagingSourceFetcher.load(
            searchQuery = searchQuery(),
            page = params.key ?: 0
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Failures are returned as LoadResult.Error rather than thrown out of load.
        Logger.e(e)
        LoadResult.Error(e)
    }
}
