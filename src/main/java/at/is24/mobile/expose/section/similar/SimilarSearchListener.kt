/*
 * Renders the similar-search state into the carousel section. Loading shows the carousel's loading
 * view. Errors are logged and show the error view. Loaded results set the header action text and
 * the carousel items.
 */
package at.is24.mobile.expose.section.similar

import at.is24.android.R
import at.is24.mobile.domain.search.SearchResults
import at.is24.mobile.log.Logger
import at.is24.mobile.mvp.State

class SimilarSearchListener(
    private val view: SimilarSearchSectionViewHolder,

) : State.Listener<SearchResults> {
    override fun onLoading(data: SearchResults) {
        view.sectionCarouselView.showLoading()
    }

    override fun onLoaded(data: SearchResults) {
        val resources = view.resources
        // Resources stay null until the view holder's create runs, so results that arrive earlier
        // are dropped with a warning.
        if (resources == null) {
            Logger.w("invalid state for showResult()")
            return
        }
        val results = data

        // Zero results use the plain "all" label. Otherwise a plural is chosen by count, with a
        // separate wording when isNewResults is true; for example, 3 new results use the
        // new_results plural with 3.
        view.binding.carouselCardSectionAction.text = when {
            results.totalResultsCount == 0 -> resources.getString(R.string.expose_carousel_header_action_result_all)
            results.isNewResults.not() -> {
                resources.getQuantityString(
                    R.plurals.expose_carousel_section_header_action_results,
                    results.totalResultsCount,
                    results.totalResultsCount
                )
            }
            else -> {
                resources.getQuantityString(
                    R.plurals.expose_carousel_section_header_action_new_results,
                    results.totalResultsCount,
                    results.totalResultsCount
                )
            }

        }
        view.sectionCarouselView.setItems(results.results)
    }

    override fun onError(throwable: Throwable) {
        Logger.e(throwable)
        view.sectionCarouselView.showError()
    }

}
