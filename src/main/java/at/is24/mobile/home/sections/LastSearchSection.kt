/*
 * Shows the last search's results as a carousel inside Compose. The factory inflates the carousel
 * binding and stores it in remembered state, and each update reads it back, binds the carousel to
 * navigation, and then takes one of three paths from SearchResults: loading, error, or loaded
 * items with a header action text. The factory must have run before update for the binding to be
 * present.
 */
package at.is24.mobile.home.sections

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import at.is24.android.R
import at.is24.mobile.base.expose.databinding.ExposeCardSectionCarouselBinding
import at.is24.mobile.carousel.SectionCarouselAndroidView
import at.is24.mobile.domain.search.SearchResults
import at.is24.mobile.home.HomeView
import at.is24.mobile.log.Logger

@Composable
fun LastSearchSection(
    sectionCarouselView: SectionCarouselAndroidView,
    navigation: HomeView.Navigation,
    state: SearchResults,
) {
    // Remembered state keeps the binding across recompositions, since update receives only the
    // root view, not the binding.
    val bindingState = remember { mutableStateOf<ExposeCardSectionCarouselBinding?>(null) }

    AndroidView(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
        ,
        factory = { context ->
            Logger.d("LastSearchSection factory")
            ExposeCardSectionCarouselBinding
                .inflate(LayoutInflater.from(context))
                .also { binding -> bindingState.value = binding }
                .root
        },
        update = { view ->
            Logger.d("LastSearchSection update")
            val binding = bindingState.value
            if (binding == null) {
                // Reached only if update runs without a binding from the factory; the section then
                // stays unbound for that pass.
                Logger.e("Wrong state")
            } else  {
                sectionCarouselView.bindView(
                    navigation = navigation,
                    binding = binding,
                )
                binding.carouselCardSectionTitle.setText(R.string.home_section_last_search)

                // Loading is checked before the error; while loading, the action shows the generic
                // all-results label, and on error the action text is left as it was.
                if (state.isLoading) {
                    sectionCarouselView.showLoading()
                    binding.carouselCardSectionAction.setText(R.string.home_section_header_action_result_all)
                } else if (state.exception != null) {
                    sectionCarouselView.showError()
                } else {
                    val context = view.context
                    // Zero results shows the all-results label; otherwise the count both picks the
                    // plural form and fills its placeholder, for example 3 new results use the
                    // new-results plural with 3.
                    binding.carouselCardSectionAction.text = state.totalResultsCount.run {
                        if (state.totalResultsCount == 0) {
                            context.resources.getString(R.string.home_section_header_action_result_all)
                        } else if (!state.isNewResults) {
                            context.resources.getQuantityString(
                                R.plurals.expose_carousel_section_header_action_results,
                                this,
                                this
                            )
                        } else {
                            context.resources.getQuantityString(
                                R.plurals.expose_carousel_section_header_action_new_results,
                                this,
                                this
                            )
                        }
                    }
                    sectionCarouselView.setItems(state.results)
                }

            }
            return@AndroidView
        }
    )
}
