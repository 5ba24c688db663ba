/*
 * Connects a SingleLocationSearchActivity to two use cases: the suggestions use case and the
 * location search use case. bind registers listeners on the suggestions view and on both use
 * cases, and unbind removes them again, so the two calls should be paired over the activity's
 * lifetime. Suggestion events from the view go to the suggestions use case together with the input
 * view, navigator and reporting. The inner UseCaseListener turns the location use case's states
 * into progress visibility. When a selection is made, it hands that selection back to the caller
 * as the activity result.
 */
package at.is24.mobile.locationsearch.ui

import android.app.Activity
import android.content.Intent
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.LocationResult
import at.is24.mobile.locationsearch.LocationSearchUseCase
import at.is24.mobile.locationsearch.SingleLocationSearchActivity
import at.is24.mobile.ui.view.setVisibleOrGone

class LocationSearchPresenter(val useCase: LocationSearchUseCase, val suggestionsPresenter: SuggestionsPresenter) {
    fun bind(activity: SingleLocationSearchActivity) {
        val suggestionsView = activity.suggestionsView
        val inputView = activity.inputView
        val suggestionsUseCase = suggestionsPresenter.useCase
        suggestionsView.listeners.add(
            `SuggestionsPresenter$SuggestionsViewListener`(
                suggestionsUseCase,
                inputView,
                suggestionsPresenter.navigator,
                suggestionsPresenter.reporting
            )
        )
        val suggestionsUseCaseListener =
            `SuggestionsPresenter$UseCaseListener`(suggestionsView, suggestionsPresenter.resources)
        suggestionsUseCase.listeners.add(suggestionsUseCaseListener)
        // Right after each listener is registered, it is passed to state.notify so that it can act
        // on the state the use case already holds, not only on later changes.
        suggestionsUseCase.state.notify(suggestionsUseCaseListener)

        val listener = UseCaseListener(activity)
        useCase.listeners.add(listener)
        useCase.state.notify(listener)
    }

    fun unbind(activity: SingleLocationSearchActivity) {
        // Each list is cleared as a whole, so listeners that other code added to these lists are
        // removed as well.
        activity.suggestionsView.listeners.clear()
        suggestionsPresenter.useCase.listeners.clear()
        useCase.listeners.clear()
    }

    /**
     * Reacts to the location use case on behalf of one activity instance, which it holds until
     * unbind clears the listener list.
     */
    inner class UseCaseListener(
        private val locationSearchView: SingleLocationSearchActivity
    ) : LocationSearchUseCase.Listener {
        /**
         * The progress indicator is visible only while suggestions are loading, and it is hidden
         * again when they are displayed or when an error arrives.
         */
        override fun onDisplaySuggestions(displaySuggestions: LocationSearchUseCase.State.DisplaySuggestions) {
            if (displaySuggestions.locations.isEmpty() && displaySuggestions.selection.isEmpty()) {
            }

            locationSearchView.binding.locationSearchProgress.setVisibleOrGone(false)
        }

        override fun onLoadingSuggestions(loadingSuggestions: LocationSearchUseCase.State.LoadingSuggestions) {
            locationSearchView.binding.locationSearchProgress.setVisibleOrGone(true)

            if (loadingSuggestions.selection.size == 1 || loadingSuggestions.pendingSelection.isNotEmpty()) {
            }
        }

        override fun onError(error: LocationSearchUseCase.State.Error) {
            locationSearchView.binding.locationSearchProgress.setVisibleOrGone(false)
        }

        /**
         * Shows the chosen label in the input, then returns it wrapped in a LocationResult under
         * the extra key "SingleLocationSearchActivity.result" with RESULT_OK and finishes. Any
         * code that reads the result must use the same key.
         */
        override fun onSelected(selection: Location) {
            locationSearchView.selection = selection
            locationSearchView.inputView.displayInitialQuery(selection.label)
            locationSearchView.selection?.let {
                val intent = Intent()
                intent.putExtra("SingleLocationSearchActivity.result", LocationResult(it))
                locationSearchView.setResult(Activity.RESULT_OK, intent)
                locationSearchView.finishAfterTransition()
            } ?: locationSearchView.finishAfterTransition()
        }
    }
}
