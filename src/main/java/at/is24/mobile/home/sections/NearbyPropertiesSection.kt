/*
 * Shows nearby search results as a carousel in Compose by inflating a carousel card binding and
 * handing it to a SectionCarouselAndroidView. The factory stores the binding in remembered state
 * so that the update block can reach it. On every update the carousel is rebound to navigation,
 * given a fixed title, has its action hidden, and then shows loading, an error or the items from
 * SearchResults.
 */
package at.is24.mobile.home.sections

import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
fun NearbyPropertiesSection(
    sectionCarouselView: SectionCarouselAndroidView,
    navigation: HomeView.Navigation,
    state: SearchResults
) {
    // Remembered so the binding from the factory survives recompositions; update reads it from
    // here.
    val layoutState: MutableState<ExposeCardSectionCarouselBinding?> = remember {
        mutableStateOf(null)
    }
    AndroidView(
        modifier = Modifier
            .padding(top = 20.dp)
            .fillMaxWidth(),
        factory = {
            val binding = ExposeCardSectionCarouselBinding.inflate(LayoutInflater.from(it))
            layoutState.value = binding
            binding.root
        },
        update = {
            val cardCarouselBinding = layoutState.value
            if (cardCarouselBinding == null) {
                // With no binding stored, the update logs and returns without touching the
                // carousel.
                Logger.e("Wrong state")
                return@AndroidView
            }
            sectionCarouselView.bindView(navigation, cardCarouselBinding)
            with(cardCarouselBinding) {
                carouselCardSectionTitle.setText(R.string.home_section_nearby)
                carouselCardSectionAction.visibility = View.GONE
            }
            with(state) {
                // Loading takes precedence over an error, so results with isLoading true and an
                // exception set still show loading. The items are set only when neither case
                // applies.
                when {
                    isLoading -> sectionCarouselView.showLoading()
                    exception != null -> sectionCarouselView.showError()
                    else -> sectionCarouselView.setItems(results)
                }
            }

        },
    )

}
