/*
 * Passes each favorite flag emitted by an RxJava stream to the view.
 */
package at.is24.mobile.expose.section.keyfacts

import io.reactivex.functions.Consumer

class FavoriteStateConsumer(private val view: KeyfactsSectionView) : Consumer<Boolean> {
    override fun accept(isFavorite: Boolean) {
        view.setFavoriteState(isFavorite)
    }
}
