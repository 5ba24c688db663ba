/*
 * Publishes each received list to the use case's subject, where later subscribers also receive the
 * latest one.
 */
package at.is24.mobile.savedsearches

import io.reactivex.functions.Consumer

class SavedSearchesSourceConsumer(private val ssuc: SavedSearchesUseCase) : Consumer<List<SavedSearch>> {
    override fun accept(searches: List<SavedSearch>) {
        ssuc.savedSearchesSource.onNext(searches)
    }
}
