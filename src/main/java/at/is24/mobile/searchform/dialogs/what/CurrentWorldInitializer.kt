/*
 * Supplies a new state flow that starts at the residential world, used as a lazy initializer.
 */
package at.is24.mobile.searchform.dialogs.what

import at.is24.mobile.domain.search.SearchWorld

import kotlinx.coroutines.flow.MutableStateFlow

internal object CurrentWorldInitializer : Function0<MutableStateFlow<SearchWorld>> {
    override fun invoke() =
        MutableStateFlow(SearchWorld.RESIDENTIAL)
}
