/*
 * Shows a carousel section for top properties, a classic view hosted in Compose. The title, hidden
 * action and navigation binding are set once in the factory, because none of them depends on the
 * state. Only update reacts to SearchResults and switches the carousel between loading, error and
 * items.
 */
package at.is24.mobile.home.sections

import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import at.is24.android.R
import at.is24.mobile.base.expose.databinding.ExposeCardSectionCarouselBinding
import at.is24.mobile.carousel.SectionCarouselAndroidView
import at.is24.mobile.domain.search.SearchResults
import at.is24.mobile.home.HomeView

@Composable
internal fun TopPropertiesSection(
    sectionCarouselView: SectionCarouselAndroidView,
    navigation: HomeView.Navigation,
    state: SearchResults,
) {
    AndroidView(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        factory = { context ->

            val binding = ExposeCardSectionCarouselBinding.inflate(LayoutInflater.from(context))

            sectionCarouselView.bindView(navigation, binding)
            binding.carouselCardSectionTitle.setText(R.string.home_section_top_properties)
            binding.carouselCardSectionAction.visibility = View.GONE

            binding.root
        },
        update = {
            when {
                // Loading is tested before the exception, so a loading state that carries an
                // exception still shows loading, and only a state with neither hands its results
                // to the carousel.
                state.isLoading -> {
                    sectionCarouselView.showLoading()
                }
                state.exception != null -> sectionCarouselView.showError()
                else -> sectionCarouselView.setItems(state.results)
            }
        },
    )
}
