/*
 * View contract for the keyfacts section: shows mortgage offer and favorite state, reports clicks.
 */
package at.is24.mobile.expose.section.keyfacts

interface KeyfactsSectionView {
    fun displayMortgage(calculatedOffer: Double, providedData: Boolean)

    interface Listener {
        fun onFavoriteIconClicked()
        fun onFinanceLeadClicked()
    }

    fun setFavoriteState(isFavorite: Boolean)
}
