/*
 * Shows the results of one saved search as a classic view carousel inside Compose, headed by the
 * search's name and a result count. The factory inflates the card binding and stores it in
 * remembered state, because the update lambda only receives the root view and needs the title and
 * action views. On each update the carousel is bound to navigation and the title is restyled. The
 * SearchResults then pick loading, error or a list of items for the carousel, and the action label
 * is set to match.
 */
package at.is24.mobile.home.sections

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import at.is24.android.R
import at.is24.mobile.base.expose.databinding.ExposeCardSectionCarouselBinding
import at.is24.mobile.carousel.SectionCarouselAndroidView
import at.is24.mobile.common.extensions.ifEmpty
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchResults
import at.is24.mobile.domain.search.util.SearchQueryHelper
import at.is24.mobile.home.HomeView
import at.is24.mobile.log.Logger

@Composable
internal fun SingleSavedSearchSection(
    sectionCarouselView: SectionCarouselAndroidView,
    navigation: HomeView.Navigation,
    state: SearchResults,
    searchQuery: SearchQuery,
) {
    // Holds null until the factory has run, so update must check it before use.
    var bindingState by remember { mutableStateOf<ExposeCardSectionCarouselBinding?>(null) }
    AndroidView(
        modifier = Modifier
            .padding(top = 4.dp)
            .fillMaxWidth(),
        factory = { context ->
            Logger.d("SingleSavedSearchSection factory")
            bindingState = ExposeCardSectionCarouselBinding.inflate(LayoutInflater.from(context))
            bindingState!!.root
        },
        update = { view ->
            if (bindingState == null) {
                // Update is expected to run after the factory, so reaching this means no binding
                // was stored, and the section stays as inflated.
                Logger.e("Wrong state")
            } else {
                val binding = bindingState!!
                // bindView runs on every update rather than once, so the carousel is rebound to
                // the current navigation whenever the inputs change.
                sectionCarouselView.bindView(navigation, binding)
                binding.carouselCardSectionTitle.setText(R.string.home_section_last_search)
                // The saved search's own name is used, and only an empty name falls back to a
                // label built from the query.
                binding.carouselCardSectionTitle.text = searchQuery.savedSearchName.ifEmpty {
                    SearchQueryHelper.getSearchQueryLabel(
                        StringResourceLoader.fromContext(binding.carouselCardSectionTitle.context),
                        searchQuery,
                        true
                    )
                }
                // getDimension returns pixels, so the unit must be COMPLEX_UNIT_PX, and a scaled
                // unit here would apply the density a second time.
                binding.carouselCardSectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.carouselCardSectionTitle.resources.getDimension(R.dimen.font_size_h2))
                // Keeps the family of the inflated typeface and only forces a normal style.
                binding.carouselCardSectionTitle.setTypeface(Typeface.create(binding.carouselCardSectionTitle.typeface, Typeface.NORMAL), Typeface.NORMAL)
                binding.carouselCardSectionAction.visibility = View.VISIBLE
                // Branches are checked in order, so a state that is loading and also carries an
                // exception shows loading.
                when {
                    state.isLoading -> {
                        sectionCarouselView.showLoading()
                        // While loading, the action shows the generic all-results label instead of
                        // a count.
                        binding.carouselCardSectionAction.setText(R.string.home_section_header_action_result_all)
                    }
                    state.exception != null -> sectionCarouselView.showError()
                    else -> {
                        binding.carouselCardSectionAction.text = with(view.context.resources) {
                            val count = state.totalResultsCount
                            when {
                                // A zero count uses the plain label rather than a plural with 0.
                                // For example, count 3 with isNewResults true selects the
                                // new-results plural for quantity 3, and 3 is also passed as the
                                // format argument.
                                count == 0 -> getString(R.string.home_section_header_action_result_all)
                                state.isNewResults -> getQuantityString(R.plurals.expose_carousel_section_header_action_new_results, count, count)
                                else -> getQuantityString(R.plurals.expose_carousel_section_header_action_results, count, count)
                            }
                        }
                        sectionCarouselView.setItems(state.results)
                    }
                }
            }
        },
    )
}
