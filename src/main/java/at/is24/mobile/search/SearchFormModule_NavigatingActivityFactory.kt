/*
 * Binds the SearchFormActivity from its provider and returns it unchanged as the navigating
 * activity.
 */
package at.is24.mobile.search

import dagger.internal.Factory

import javax.inject.Provider

class SearchFormModule_NavigatingActivityFactory(
    val activityProvider: Provider<SearchFormActivity>,
) : Factory<SearchFormActivity> {

    override fun get(): SearchFormActivity = activityProvider.get()
}
