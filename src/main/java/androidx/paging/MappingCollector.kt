/*
 * Routes each upstream value through one of several fixed transformations and forwards the result
 * to the wrapped downstream collector. The branch is chosen by classId, which is set once at
 * construction, so one instance acts as a single map or filter step for its whole life. Some
 * branches map every value one to one. Others filter, emitting nothing for null pair values,
 * unavailable networks or missing URLs. Each branch casts the value to the type it expects, so an
 * upstream value of the wrong type makes the cast throw at emit time.
 */
package androidx.paging

import android.location.Location
import android.webkit.WebBackForwardList
import at.is24.android.R
import at.is24.mobile.android.services.impl.ExposeIdLastSeen
import at.is24.mobile.common.domain.GeoCoordinates
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.expose.ui.ListingsViewState
import at.is24.mobile.lifecycle.UserNotification.SnackBarTextOnly
import at.is24.mobile.networking.connectivity.ConnectivityObserver
import at.is24.mobile.searchform.logic.modes.PriceDialogMode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector shared by several map/filter flow operators; [classId] selects the
 * transformation applied before a value is passed on to [downstream].
 */
class MappingCollector(
  val downstream: FlowCollector<Any?>,
  val classId: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Any classId outside 0 to 11 falls through to the web history branch at the end.
    when (this.classId) {
      0 -> {
        val upstreamData: MulticastedPagingData = value as MulticastedPagingData
        downstream.emit(upstreamData.asPagingData())
      }

      1 -> {
        // The pair's first element is dropped, and a null second element emits nothing, so
        // downstream never receives null from this branch.
        val state = (value as Pair<*, *>).second
        if (state != null) {
          downstream.emit(state)
        }
      }

      // Entries are ordered by last-seen timestamp, smallest first, before only their ids are
      // kept.
      2 ->
        downstream.emit(
          (value as List<ExposeIdLastSeen>)
            .sortedWith(compareBy(ExposeIdLastSeen::lastSeenTimestamp))
            .map(ExposeIdLastSeen::id)
        )

      3 -> {
        val items = value as List<Nothing>
        downstream.emit(
          if (items.isEmpty()) ListingsViewState.Empty
          else ListingsViewState.Loaded(items)
        )
      }

      4 -> {
        val status = value as ConnectivityObserver.NetworkStatus
        // Statuses whose isAvailable is false are swallowed rather than forwarded.
        if (status.isAvailable) {
          downstream.emit(status)
        }
      }

      5 ->
        downstream.emit(
          GeoCoordinates(
            (value as Location).latitude,
            value.longitude,
            10.0,
          )
        )

      6 -> {
        val status = value as ConnectivityObserver.NetworkStatus
        if (status.isAvailable) {
          downstream.emit(status)
        }
      }

      7 ->
        downstream.emit(
          (value as SearchQuery).locations ?: GeoHierarchies(emptyList())
        )

      8 -> {
        val textOnly: SnackBarTextOnly? =
          when (value as ConnectivityObserver.NetworkStatus) {
            is ConnectivityObserver.NetworkStatus.Available -> null
            is ConnectivityObserver.NetworkStatus.Unavailable ->
              SnackBarTextOnly(R.string.snackbar_msg_no_connection, 3)
          }
        // Unlike branches 1 and 4, null is emitted here for an available network, so every status
        // produces exactly one value.
        downstream.emit(textOnly)
      }

      9 -> {
        // sortedWith is a stable sort, so filters with equal ids keep their upstream order.
        val filters = (value as List<Nothing>).sortedWith(compareBy(ListingInputFilter::id))
        downstream.emit(filters)
      }

      10 -> {
        val searchQuery = value as SearchQuery
        // The query is paired with the price dialog mode derived from that same query.
        downstream.emit(Pair(searchQuery, PriceDialogMode.of(searchQuery)))
      }

      11 -> {
        val filters = (value as List<Nothing>).sortedWith(compareBy(FilterRangeData::id))
        downstream.emit(filters)
      }

      else -> {
        // If the history is null, has no current item, or that item has a null URL, nothing is
        // emitted.
        val history = value as WebBackForwardList?
        val url = history?.currentItem?.url
        if (url != null) {
          downstream.emit(url)
        }
      }
    }
  }
}
