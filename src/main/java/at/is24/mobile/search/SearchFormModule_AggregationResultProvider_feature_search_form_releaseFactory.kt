/*
 * Supplies the AggregationResultProvider binding by reading the viewModel of the
 * SearchFormActivity taken from the provider. get delegates to the static companion function,
 * which can also be called with an activity directly.
 */
package at.is24.mobile.search

import at.is24.mobile.search.aggregation.AggregationResultProvider

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

class `SearchFormModule_AggregationResultProvider$feature_search_form_releaseFactory`(
    val activityProvider: Provider<SearchFormActivity>,
) : Factory<AggregationResultProvider> {

    override fun get(): AggregationResultProvider =
        `aggregationResultProvider$feature_search_form_release`(activityProvider.get())

    companion object {
        @JvmStatic
        fun `aggregationResultProvider$feature_search_form_release`(activity: SearchFormActivity): AggregationResultProvider {
            val value = activity.viewModel
            // A null viewModel throws a NullPointerException with this message instead of being
            // returned, because the binding must not yield null.
            return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
