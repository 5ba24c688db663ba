package at.is24.mobile.android.services.impl

import at.is24.mobile.common.reporting.ShortlistingSourceType
import at.is24.mobile.domain.expose.ShortlistExpose

/** Coroutine body launched by `deleteFavorite`: removes the single [favorite] from the shortlist. */
internal class DeleteFavoriteLambda(
    val impl: ExposeServiceImpl,
    val favorite: ShortlistExpose,
    val pageSource: ShortlistingSourceType,
) {

    suspend operator fun invoke() {
        // Wraps the single favorite in a one-element list so the batch removal path handles it.
        impl.removeFromShortlist(listOf(favorite), pageSource)
    }
}
