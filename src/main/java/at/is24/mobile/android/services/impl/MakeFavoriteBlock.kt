package at.is24.mobile.android.services.impl

import at.is24.mobile.common.reporting.ShortlistingSourceType
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.ShortlistExpose
import at.is24.mobile.domain.expose.type.ShortListTagType

/**
 * Adds the expose to the favorites cache and persists it.
 * Returns `true` if the favorite was newly created, `false` if it was already cached or the expose could not be loaded.
 */
internal class MakeFavoriteBlock(
    val impl: ExposeServiceImpl,
    val exposeId: ExposeId,
    val fromContactRequest: Boolean,
    val pageSource: ShortlistingSourceType,
) {

    suspend operator fun invoke(): Boolean {
        // A snapshot of the cache taken now; isNew is derived from it before the cache is changed.
        val cachedFavorite = impl.favoritesCache.flow.value[exposeId.value]

        val isNew = cachedFavorite == null

        // A cached favorite already serves as the expose, so a network load happens only on a
        // cache miss.
        val expose: Expose = cachedFavorite ?: impl.getExpose(exposeId) ?: return false

        val favorite =
            cachedFavorite ?: ShortlistExpose.createFavorite(expose, System.currentTimeMillis())
        // For an already cached favorite, this mutates the cached instance in place.
        if (fromContactRequest) {
            favorite.tags.add(ShortListTagType.REALTOR_CONTACTED)
        }
        impl.favoritesCache.set(favorite, favorite.id)
        if (isNew) {
            impl.saveFavoriteSynchronous(favorite, pageSource)
        } else {
            // Existing favorites are still written back so an added tag is persisted, though false
            // is returned.
            impl.exposeDAO.updateFavorite(favorite)
        }
        return isNew
    }
}
