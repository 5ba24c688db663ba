/*
 * Exposes the existing SearchFormViewModel of the activity as the search-form-changed listener
 * binding, instead of building a new one.
 */
package at.is24.mobile.search

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

class `SearchFormModule_SearchFormChangedListener$feature_search_form_releaseFactory`(
    val activityProvider: Provider<SearchFormActivity>,
) : Factory<SearchFormViewModel> {

    override fun get(): SearchFormViewModel {
        val value = activityProvider.get().viewModel
        // A null viewModel throws with this message instead of being returned.
        return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method")
    }
}
