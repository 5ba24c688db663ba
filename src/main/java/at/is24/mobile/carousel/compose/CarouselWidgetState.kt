/*
 * Models a carousel widget's loading, error and loaded states as a sealed hierarchy; every state
 * exposes a title and a search query, so callers can read them without matching the subtype.
 */
package at.is24.mobile.carousel.compose

import androidx.compose.runtime.Immutable
import at.is24.mobile.carousel.CarouselItem
import at.is24.mobile.domain.search.SearchQuery
import kotlinx.collections.immutable.ImmutableList

@Immutable
sealed class CarouselWidgetState {

  abstract val title: String
  abstract val searchQuery: SearchQuery?

  data class Loading(override val title: String, override val searchQuery: SearchQuery?) : CarouselWidgetState()

  data class Error(
    val error: Exception,
    override val title: String,
    override val searchQuery: SearchQuery?
  ) : CarouselWidgetState()

  /**
   * Narrows searchQuery to non-null, unlike Loading and Error.
   */
  data class Loaded(
    val carouselItems: ImmutableList<CarouselItem>,
    val totalResultsCount: Int,
    val hasNewResults: Boolean,
    override val title: String,
    override val searchQuery: SearchQuery
  ) : CarouselWidgetState()
}
