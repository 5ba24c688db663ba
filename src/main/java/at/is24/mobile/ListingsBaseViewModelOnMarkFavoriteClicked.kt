/*
 * Callback that opens the shortlist through the view model's navigator.
 */
package at.is24.mobile

internal class ListingsBaseViewModelOnMarkFavoriteClicked(
    private val viewModel: ListingsBaseViewModel,
) : (() -> Unit) {
    override fun invoke() {
        viewModel.navigator.navigateToShortlist()
    }
}
