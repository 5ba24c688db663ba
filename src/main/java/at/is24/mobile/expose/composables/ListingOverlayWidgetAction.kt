/*
 * Wraps a callback and a listing as a no-argument function. Whatever classId holds, invoke passes
 * the listing to onShowSimilarClicked and discards its result, returning Unit.
 */
package at.is24.mobile.expose.composables

import at.is24.mobile.expose.Listing

import kotlin.jvm.internal.Lambda

class ListingOverlayWidgetAction(
    val onShowSimilarClicked: (Listing) -> Any?,
    val listing: Listing,
    val classId: Int,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (classId) {
            0 -> {
                onShowSimilarClicked.invoke(listing)
            }
            else -> {
                onShowSimilarClicked.invoke(listing)
            }
        }
    }
}
