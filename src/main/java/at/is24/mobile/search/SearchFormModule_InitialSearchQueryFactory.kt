/*
 * Supplies the starting SearchQuery for the search form, read from the launch intent of the
 * activity.
 */
package at.is24.mobile.search

import at.is24.mobile.domain.search.SearchQuery

import dagger.internal.Factory

import javax.inject.Provider

class SearchFormModule_InitialSearchQueryFactory(
    val activityProvider: Provider<SearchFormActivity>,
) : Factory<SearchQuery> {

    override fun get(): SearchQuery {
        val activity = activityProvider.get()
        // searchQuery is an Intent extension declared in SearchFormActivity's companion
        val value = with(SearchFormActivity) { activity.intent.searchQuery }
        // An intent without a query falls back to SearchQuery.empty(), so this binding does not
        // return null.
        return value ?: SearchQuery.empty()
    }
}
