/*
 * Accepts a saved search only when the use case's deletion set does not contain it, compared by
 * SavedSearch equality.
 */
package at.is24.mobile.savedsearches

import io.reactivex.functions.Predicate

class UnmarkedSavedSearchPredicate(private val ssuc: SavedSearchesUseCase) : Predicate<SavedSearch> {
    override fun test(savedSearch: SavedSearch): Boolean {
        return !ssuc.markedForDeletion.contains(savedSearch)
    }
}
