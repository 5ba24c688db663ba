/*
 * Runs MakeFavoriteBlock on the background dispatcher as a non-contact-request favorite, catching
 * API and SQLite failures so they are logged or reported rather than thrown from the coroutine.
 */
package at.is24.mobile.android.services.impl

import android.database.sqlite.SQLiteException

import at.is24.mobile.common.reporting.ShortlistingSourceType
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiException

import kotlinx.coroutines.withContext

/** Coroutine body launched by `makeFavorite`: stores the expose as favorite on the background dispatcher. */
internal class MakeFavoriteLambda(
    val impl: ExposeServiceImpl,
    val exposeId: ExposeId,
    val pageSource: ShortlistingSourceType,
) {

    suspend operator fun invoke() {
        try {
            // The cache lookup, expose load and DAO write run off the caller's dispatcher; the
            // block's Boolean result is discarded.
            withContext(impl.backgroundDispatcherProvider.backgroundDispatcher) {
                MakeFavoriteBlock(impl, exposeId, false, pageSource)()
            }
        } catch (exception: ApiException) {
            Logger.facade.e(exception, "cannot save expose as favorite")
        } catch (exception: SQLiteException) {
            // Only ApiException and SQLiteException are caught; any other exception propagates.
            impl.reportDatabaseError(exception, "")
        }
    }
}
